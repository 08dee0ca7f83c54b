package network;

/**
 * JSON keys of the exam paper rows that several exam screens and adapters share.
 */
public class ApiKeys {
    public static String KEY_subject_paper = "subject_paper";
    public static String KEY_exam_paper_name = "exam_paper_name";
    public static String KEY_exam_paper_details = "exam_paper_details";
    public static String KEY_is_mark_system = "is_mark_system";
    public static String KEY_is_grade_system = "is_grade_system";
    public static String KEY_max_mark = "max_mark";
    public static String KEY_max_grade = "max_grade";
    public static String KEY_mark = "mark";
    public static String KEY_subject_part_name = "subject_part_name";
}
