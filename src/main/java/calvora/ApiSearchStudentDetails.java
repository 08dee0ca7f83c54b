/*
 * Fetches one student's full record from the server's student-details endpoint and flattens each
 * returned JSON object into a string map. searchStudent builds a GET URL from the enrollment
 * number, Aadhaar number, session and school code, reads the body through ApiReader, and checks
 * the top-level api_status. On success, every element of the "student" array becomes one HashMap.
 * On a server refusal or no response, it shows a toast on the UI thread and returns an empty list.
 * The public KEY_ constants give the JSON field names that these maps carry.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiSearchStudentDetails {
    Activity mActivity;
    /**
     * Expected api_status value for success; it is compared with equalsIgnoreCase, so "ok" or "Ok"
     * also count as success.
     */
    String API_STATUS = "OK";


    /**
     * JSON field names for a student record; each constant's value equals the text after KEY_,
     * e.g. KEY_class holds "class" and KEY_stu_name holds "stu_name". They are non-final statics,
     * so any code can reassign them.
     */
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_adharcard_no = "adharcard_no";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_gender = "gender";
    public static String KEY_board_id = "board_id";
    public static String KEY_board_name = "board_name";
    public static String KEY_class = "class";
    public static String KEY_session_id = "session_id";
    public static String KEY_session_name = "session_name";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_father_img_path = "father_img_path";
    public static String KEY_mother_img_path = "mother_img_path";
    public static String KEY_birthday = "birthday";
    public static String KEY_religion = "religion";
    public static String KEY_community = "community";
    public static String KEY_nationality = "nationality";
    public static String KEY_contact_person_name = "contact_person_name";
    public static String KEY_contact_person_relation = "contact_person_relation";
    public static String KEY_contact_number = "contact_number";
    public static String KEY_email_id = "email_id";
    public static String KEY_father_name = "father_name";
    public static String KEY_mother_name = "mother_name";
    public static String KEY_father_occupation = "father_occupation";
    public static String KEY_mother_occupation = "mother_occupation";
    public static String KEY_permanent_address = "permanent_address";
    public static String KEY_current_address = "current_address";
    public static String KEY_payment_status = "payment_status";
    public static String KEY_outstanding = "outstanding";


    public static String KEY_amount_paid = "amount_paid";
    public static String KEY_total_due = "total_due";
    public static String KEY_amount_settled = "amount_settled";

    public static String KEY_all_session_pay_details = "all_session_pay_details";
    public static String KEY_siblings_pay_details = "siblings_pay_details";
    public static String KEY_due_settlement = "due_settlement";
    public static String KEY_old_due = "old_due";
    public static String KEY_total_recieved = "total_recieved";


    public static String KEY_contact_details = "contact_details";
    public static String KEY_family_details = "family_details";

    //payment details json keys
    public static String KEY_fee_details = "fee_details";
    /**
     * Per the note above, these are the field names inside payment detail entries rather than
     * top-level student fields.
     */
    public static String KEY_fee_id = "fee_id";
    public static String KEY_fee_name = "fee_name";
    public static String KEY_fee_value = "fee_value";



    public static String KEY_total_fee = "total_fee";
    public static String KEY_applicable_fee = "applicable_fee";
    public static String KEY_pay_details = "pay_details";
    public static String KEY_month = "month";
    public static String KEY_month2 = "month2";
    public static String KEY_current_due = "current_due";



    /**
     * The Activity is kept so failure toasts can be posted to its UI thread and shown against it.
     */
    public ApiSearchStudentDetails(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Returns one map per element of the response's "student" array, in array order. It throws
     * JSONException when the body is not a JSON object, or when it lacks api_status (or api_remark
     * on failure, or "student" on success).
     */
    public ArrayList<HashMap<String, String>> searchStudent(String enrollment_no, String aadhar_no, String session_id, String school_code) throws JSONException {
        ArrayList<HashMap<String, String>> student_details = new ArrayList<>();

        // Uri.encode percent-encodes each value, so spaces, '&' and '=' inside an argument cannot
        // break the query. The query begins with "?&", which sends an empty first parameter before
        // enrollment_no.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "searchStudentDetails.php?&enrollment_no=" + Uri.encode(enrollment_no)
                + "&aadhar_no=" + Uri.encode(aadhar_no)
                + "&session_id=" + Uri.encode(session_id)
                + "&school_code=" + Uri.encode(school_code);

        // Only the endpoint path is logged, without the query, so the identifiers passed in do not
        // reach the log here.
        Log.d("URL>>>>>>>", MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "searchStudentDetails.php");

        final ApiReader apiReader = new ApiReader();
        String json = apiReader.getjsonFromUrl(url);

        Log.d("responce>>>>>", String.valueOf(json));

        // A null body stands for no usable response from ApiReader. That case gets the fixed
        // connection-error toast instead of JSON parsing.
        if (json != null) {
            JSONObject jsonObj = new JSONObject(json);
            String status = jsonObj.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS)) {
                JSONArray jsonArray = jsonObj.getJSONArray("student");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jresult = jsonArray.getJSONObject(i);
                    HashMap<String, String> pair0 = new HashMap<>();
                    // Each key of the student object is copied across. HashMap keeps no order, so
                    // callers must look fields up by key rather than by position.
                    Iterator iter = jresult.keys();
                    while (iter.hasNext()) {
                        String key = (String) iter.next();
                        Object o = null;
                        try {
                            o = jresult.get(key);
                        } catch (JSONException e) {
                        }
                        // Every value is turned into text with toString. For example,
                        // {"class_id":5,"fee_details":[{"fee_id":2}]} gives class_id "5" and
                        // fee_details as its JSON text '[{"fee_id":2}]'. A JSON null becomes the
                        // string "null".
                        pair0.put(key, o.toString());
                    }
                    student_details.add(pair0);
                }

            } else {
                // On a non-OK status, the server's api_remark is shown as the toast. It is read
                // here, on the calling thread, and captured as final for the Runnable.
                final String api_remark = jsonObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The result is empty after a refusal, a missing response, or a zero-length "student"
        // array. Only the toast tells the first two apart from no match.
        return student_details;
    }

    /**
     * Logs a ready-made Java declaration for a key name. For example, s = "gender" logs public
     * static String KEY_gender="gender"; under the tag ">>>>>".
     */
    private void genetrateKeys(String s) {
       Log.i(">>>>>","public static String KEY_"+s+"=\""+s+"\";");
    }


}
