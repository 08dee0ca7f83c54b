package app;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

/**
 * App-wide constants: the login types that staffLogin.php returns, the api_status of a
 * successful call, the LMS document type ids and the upload endpoints.
 */
public class Config {

    // login_type values; callers compare them ignoring case.
    public static final String LOGIN_TYPE_ADMIN = "admin";
    public static final String LOGIN_TYPE_CLERK = "clerk";
    public static final String LOGIN_TYPE_TEACHER = "teacher";
    public static final String LOGIN_TYPE_STUDENT = "student";

    public static final String API_STATUS_OK = "OK";

    // How often a timed-out call is tried again before the screen gives up.
    public static final int MAX_API_HITS = 3;

    // document_type_id of an LMS attachment.
    public static final String IMAGE = "1";
    public static final String VIDEO = "2";
    public static final String AUDIO = "3";
    public static final String DOCUMENT_FILE = "4";
    public static final String YoutubeVideoURL = "5";
    public static final String WebPage = "6";

    // question_type_id of a multiple-choice question.
    public static final String TYPE_MCQ = "1";

    // Built from MyApplication.SERVER_NAME when this class is first used.
    public static String FILE_UPLOAD_URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "uploadStudentImage.php";
    public static String ATTACHMENT_FILE_UPLOAD_URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS + "uploadClassAttachment.php";
    public static String ATTACHMENT_SOLUTION_UPLOAD_URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS + "uploadExerciseSolution.php";
    public static String HOMEWORK_SOLUTION_UPLOAD_URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_FOR_PARENTS + "uploadHomeworkSolution.php";
    // The caller appends "&enrollment_no=...", so the query is already open.
    public static String GARDIAN_CARD_API = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_PRINTABLE + "gardianCard.php?";
}
