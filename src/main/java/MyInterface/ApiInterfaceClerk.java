/*
 * Declares the Retrofit endpoints a clerk screen uses to read school data and to send SMS messages
 * and notices. A Retrofit instance turns the interface into a proxy whose methods each build a
 * Call, and nothing reaches the server until the caller executes or enqueues that Call. Each path
 * is relative, so it resolves against that instance's base URL. Nearly every request carries
 * school_code to pick the school's records. The GET methods put their arguments in the URL query
 * string, while addStudentNotice sends a form-encoded body.
 */
package MyInterface;

import DataModels.ResAccount;
import DataModels.ResReceiptNo;
import DataModels.ResSmsGateway;
import DataModels.ResSmsService;
import DataModels.ResSmsTemplate;
import DataModels.ResStudentContactList;
import DataModels.ResponseItemSms;
import DataModels.ResponseLeavingStudent;
import DataModels.ResponseModelHashMap;
import DataModels.ResponseModelPost;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ApiInterfaceClerk {
    /**
     * Retrofit leaves a null query value out of the URL, so passing null drops that parameter
     * instead of sending the text null.
     */
    @GET("getProductAccountStatus.php?")
    Call<ResAccount> getProductAccountStatus(@Query("school_code") String school_code,
                                         @Query("system_code") String system_code);

    @GET("getAllStudentContactList.php?")
    Call<ResStudentContactList> getAllStdentContactList(
            @Query("session_id") String session_id,
            @Query("class_id") String class_id,
            @Query("section_id") String section_id,
            @Query("single_contact") String single_contact,
            @Query("school_code") String school_code);

    @GET("getSmsServices.php")
    Call<ResSmsService> getSchoolSmsServices(
            @Query("staff_id") String staff_id,
            @Query("school_code") String school_code);

    @GET("getSchoolSmsGateway.php")
    Call<ResSmsGateway> getSchoolSmsGateway(@Query("school_code") String school_code);

    @GET("getLeavingStudentList.php")
    Call<ResponseLeavingStudent> getLeavingStudentList(
            @Query("session_id") String session_id,
            @Query("school_code") String school_code);

    @GET("getSmsTemplate.php")
    Call<ResSmsTemplate> getSmsTemplate(
            @Query("template_group")String template_group,
            @Query("school_code")String school_code);

    @GET("getStudentNoticeBoard.php")
    Call<ResponseModelHashMap> getStudentNotice(
            @Query("school_code")String school_code,
            @Query("session_id") String session_id,
            @Query("staff_id") String staff_id,
            @Query("login_type") String login_type);

    @GET("getFeeReceiptNo.php?")
    Call<ResReceiptNo> getFeeReceiptNo(
            @Query("school_code") String school_code,
            @Query("transaction_id") String transaction_id);


    /**
     * Unlike the other endpoints this one takes no school_code and answers with a JSON array,
     * hence the List of ResponseItemSms; the message text and the numbers are URL-encoded into the
     * query string.
     */
    @GET("sendSMS.php?")
     Call<List<ResponseItemSms>> sendSMS(
            @Query("username") String username,
            @Query("message") String message,
            @Query("sendername") String sendername,
            @Query("smstype") String smstype,
            @Query("numbers") String numbers,
            @Query("apikey") String apikey);


    @GET("getStudentContactList.php?")
    Call<ResStudentContactList> getStudentContactList(
            @Query("student_id") String student_id,
            @Query("session_id") String session_id,
            @Query("class_id") String class_id,
            @Query("section_id") String section_id,
            @Query("single_contact") String single_contact,
            @Query("school_code") String school_code);


    /**
     * FormUrlEncoded is required for the Field parameters, and each argument becomes one
     * name=value pair of the request body.
     */
    @FormUrlEncoded
    @POST("addNotice.php")
    Call<ResponseModelPost> addStudentNotice(
            @Field("notice") String notice,
            @Field("recipient") String recipient,
            @Field("staff_id") String staff_id,
            @Field("ordered_by") String ordered_by,
            @Field("session_id") String session_id,
            @Field("school_code") String school_code
    );
}
