/*
 * Holds one leaving-certificate record as Gson reads it from JSON. Each private String field is
 * filled from the JSON key named in its @SerializedName annotation, and the getters return those
 * values unchanged. There is no constructor or setter, so values arrive only through
 * deserialization. Any key absent from the JSON leaves its field null.
 */
package DataModels;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implementing Serializable lets a whole record go through Java serialization, which works because
 * every field is a String.
 */
public class DataItemLeavingStudent implements Serializable {
    /**
     * Date of birth is carried twice, in words here and as digits in dobInFigure. Both stay as the
     * server's text, with no parsing and no check that the two agree.
     */
    @SerializedName("dob_in_words")
    private String dobInWords;

    @SerializedName("gender")
    private String gender;

    @SerializedName("student_id")
    private String studentId;

    @SerializedName("session_id")
    private String sessionId;

    @SerializedName("remark")
    private String remark;

    /**
     * Passing, admission and leaving dates are plain strings, so callers must parse them before
     * comparing or sorting.
     */
    @SerializedName("passing_date")
    private String passingDate;

    @SerializedName("passed_class_name")
    private String passedClassName;

    @SerializedName("conduct")
    private String conduct;

    @SerializedName("student_admission_no")
    private String studentAdmissionNo;

    @SerializedName("father_name")
    private String fatherName;

    @SerializedName("admission_date")
    private String admissionDate;

    @SerializedName("passed_class_id")
    private String passedClassId;

    @SerializedName("leaving_date")
    private String leavingDate;

    @SerializedName("progress")
    private String progress;

    @SerializedName("stu_name")
    private String stuName;

    @SerializedName("certificate_no")
    private String certificateNo;

    @SerializedName("dob_in_figure")
    private String dobInFigure;

    @SerializedName("reason_for_leaving")
    private String reasonForLeaving;

    @SerializedName("student_img_path")
    private String studentImgPath;

    public String getDobInWords() {
        return dobInWords;
    }

    public String getGender() {
        return gender;
    }

    public String getStudentId() {
        return studentId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getRemark() {
        return remark;
    }

    public String getPassingDate() {
        return passingDate;
    }

    public String getPassedClassName() {
        return passedClassName;
    }

    public String getConduct() {
        return conduct;
    }

    public String getStudentAdmissionNo() {
        return studentAdmissionNo;
    }

    public String getFatherName() {
        return fatherName;
    }

    public String getAdmissionDate() {
        return admissionDate;
    }

    public String getPassedClassId() {
        return passedClassId;
    }

    public String getLeavingDate() {
        return leavingDate;
    }

    public String getProgress() {
        return progress;
    }

    public String getStuName() {
        return stuName;
    }

    public String getCertificateNo() {
        return certificateNo;
    }

    public String getDobInFigure() {
        return dobInFigure;
    }

    public String getReasonForLeaving() {
        return reasonForLeaving;
    }

    public String getStudentImgPath() {
        return studentImgPath;
    }
}
