/*
 * Declares form-encoded POST endpoints through which a clerk records SMS usage, issues a leaving
 * certificate and changes a fee receipt number, each answering with a ResponseModelPost. Every
 * value, counts and dates included, travels as a String, so callers format numbers and dates
 * before the call. The returned Call sends nothing until it is executed or enqueued.
 */
package MyInterface;

import DataModels.ResponseModelPost;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiInterfaceClerkPost {
    /**
     * Records one sending against the school's SMS account: gateway, service and message ids, the
     * text, the count, the contacts, and the remaining credit, which the caller works out and
     * passes in.
     */
    @FormUrlEncoded
    @POST("updateSmsAccount.php")
    Call<ResponseModelPost> updateSmsAccount(
            @Field("staff_id") String staff_id,
            @Field("session_id") String session_id,
            @Field("sms_gateway_id") String sms_gateway_id,
            @Field("msg_id") String msg_id,
            @Field("sms_service_id") String sms_service_id,
            @Field("sms") String sms,
            @Field("sms_count") String sms_count,
            @Field("contacts") String contacts,
            @Field("remaining_sms_credit") String remaining_sms_credit,
            @Field("school_code") String school_code);

    @FormUrlEncoded
    @POST("issueLeavingCertificate.php")
    Call<ResponseModelPost> issueLeavingCertificate(
            @Field("certificate_no") String certificate_no,
            @Field("issued_by") String issued_by,
            @Field("checked_by") String checked_by,
            @Field("student_id") String student_id,
            @Field("admission_date") String admission_date,
            @Field("passing_date") String passing_date,
            @Field("leaving_date") String leaving_date,
            @Field("passed_class_id") String passed_class_id,
            @Field("passed_class_name") String passed_class_name,
            @Field("reason_for_leaving") String reason_for_leaving,
            @Field("conduct") String conduct,
            @Field("progress") String progress,
            @Field("language") String language,
            @Field("remark") String remark,
            @Field("session_id") String session_id,
            @Field("school_code") String school_code);

    /**
     * Sends the current and the new receipt number together with the transaction_id and the staff
     * member making the change.
     */
    @FormUrlEncoded
    @POST("updateReceiptNo.php")
    Call<ResponseModelPost> updateReceiptNo(
            @Field("staff_id") String staff_id,
            @Field("transaction_id") String transaction_id,
            @Field("receipt_no") String receipt_no,
            @Field("receipt_no_new") String receipt_no_new,
            @Field("school_code") String school_code);


}
