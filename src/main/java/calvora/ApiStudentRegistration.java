/*
 * Submits a new student's admission form to the server and returns the enrollment number it
 * assigns. registerStudent percent-encodes thirty-two form values into one GET query and reads the
 * JSON reply through ApiReader. On an OK api_status, the reply's enrollment_no is stored in a
 * field and returned. A non-OK status toasts the server's api_remark. No response toasts the app's
 * server_conn_error string, and both toasts are posted to the Activity's UI thread.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiStudentRegistration {
    Activity mActivity;
    String API_STATUS = "OK";

    /**
     * Set only on success and never cleared. A fresh instance returns null on failure, while a
     * reused instance returns the last number it received.
     */
    String enrollment_no ;


    public ApiStudentRegistration(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Arguments are positional Strings, so swapping two of them compiles and silently sends wrong
     * fields. The query order below follows the same sequence, which makes it the easiest check.
     */
    public String registerStudent(String school_code, String admission_date,String session_id,String student_name,String birthday,String gender, String community, String religion, String adhaar_card_no,String nationality, String board_id,String medium_id,String class_id,String section_id,String cr_address,String pr_address,String contact_no1,String contact_person_relation1,String contact_person_name1,String contact_no2,String contact_person_relation2,String contact_person_name2,String email_id,String father_name,String father_occupation,String mother_name,String mother_occupation,String staff_id,String admission_type, String academics_mode,String caste,String admission_no) throws JSONException {


        // Several values are renamed on the wire: admission_date is sent as admDate, birthday as
        // dob, adhaar_card_no as aadhar_no, cr_address and pr_address as curAddress and
        // perAddress, and academics_mode as academic_mode.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "registerStudent.php?&school_code=" + Uri.encode(school_code)
                + "&admDate=" + Uri.encode(admission_date)
                + "&session_id=" + Uri.encode(session_id)
                + "&student_name=" + Uri.encode(student_name)
                + "&dob=" + Uri.encode(birthday)
                + "&gender=" + Uri.encode(gender)
                + "&community=" + Uri.encode(community)
                + "&religion=" + Uri.encode(religion)
                + "&aadhar_no=" + Uri.encode(adhaar_card_no)
                + "&nationality=" + Uri.encode(nationality)
                + "&board_id=" + Uri.encode(board_id)
                + "&medium_id=" + Uri.encode(medium_id)
                + "&class_id=" + Uri.encode(class_id)
                + "&section_id=" + Uri.encode(section_id)
                + "&curAddress=" + Uri.encode(cr_address)
                + "&perAddress=" + Uri.encode(pr_address)
                + "&contact1=" + Uri.encode(contact_no1)
                + "&contact_person1=" + Uri.encode(contact_person_relation1)
                + "&contact_person_name1=" + Uri.encode(contact_person_name1)
                + "&contact2=" + Uri.encode(contact_no2)
                + "&contact_person2=" + Uri.encode(contact_person_relation2)
                + "&contact_person_name2=" + Uri.encode(contact_person_name2)
                + "&email=" + Uri.encode(email_id)
                + "&father_name=" + Uri.encode(father_name)
                + "&father_occupation=" + Uri.encode(father_occupation)
                + "&mother_name=" + Uri.encode(mother_name)
                + "&mother_occupation=" + Uri.encode(mother_occupation)
                + "&staff_id=" + Uri.encode(staff_id)
                + "&admission_type=" + Uri.encode(admission_type)
                + "&academic_mode=" + Uri.encode(academics_mode)
                + "&caste=" + Uri.encode(caste)
                + "&admission_no=" + Uri.encode(admission_no);

        Log.d("URL>>>>>>>", url);

        final ApiReader apiReader = new ApiReader();
        String json = apiReader.getjsonFromUrl(url);

        if (json != null) {
            JSONObject jsonObj = new JSONObject(json);
            String status = jsonObj.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS)) {
                // A success reply must contain enrollment_no. Otherwise getString throws
                // JSONException, and the stored field is left unchanged.
                enrollment_no= jsonObj.getString("enrollment_no");
            } else {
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
                    // The message is read from resources inside run(), so it uses the app's
                    // translated string rather than the fixed English text used by some other
                    // calls.
                    String error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, error, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return enrollment_no;
    }

    private void genetrateKeys(String s) {
       Log.i(">>>>>","public static String KEY_"+s+"=\""+s+"\";");
    }
}
