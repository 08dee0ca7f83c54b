/*
 * Sends a student's personal record (name, date of birth, gender, community, religion, aadhar_no,
 * nationality and both addresses) with the enrollment number and staff_id to the server. It then
 * reports whether the JSON reply has api_status OK. update encodes every field, joins them into
 * one query URL, fetches it through ApiReader and checks a single field. When no reply arrives, a
 * fixed-text toast is posted to the UI thread and the method returns false.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUpdateStudentPersonalDetails {

    Activity mActivity;
    String API_STATUS = "OK";

    public ApiUpdateStudentPersonalDetails(Activity activity) {

        mActivity = activity;
    }


    /**
     * Every argument is sent as given; no field is checked for empty or well-formed values before
     * the request.
     */
    public boolean update(String  enrollment_no,String  student_name,
                           String  dob,String  gender,
                           String  community,String  religion,
                           String  aadhar_no,String  nationality,
                           String  curAddress,String  perAddress,
                           String  staff_id)
            throws JSONException {
        // Encoding keeps spaces, commas and slashes in addresses or dates from being read as URL
        // syntax; for example "12/05" becomes 12%2F05.
        String encoded_enrollment_no = Uri.encode(enrollment_no);
        String encoded_student_name = Uri.encode(student_name);
        String encoded_dob = Uri.encode(dob);
        String encoded_gender = Uri.encode(gender);
        String encoded_community = Uri.encode(community);
        String encoded_religion = Uri.encode(religion);
        String encoded_aadhar_no = Uri.encode(aadhar_no);
        String encoded_nationality = Uri.encode(nationality);
        String encoded_curAddress = Uri.encode(curAddress);
        String encoded_perAddress = Uri.encode(perAddress);
        String encoded_staff_id = Uri.encode(staff_id);

        // The query begins with ?& so every parameter, the first included, follows an ampersand.
        String urlString = MyApplication.SERVER_NAME +
                MyApplication.TARGET_DIR +
                "updateStudentPersonalDetails.php?&enrollment_no=" + encoded_enrollment_no +
                "&student_name=" + encoded_student_name +
                "&dob=" + encoded_dob +
                "&gender=" + encoded_gender +
                "&community=" + encoded_community +
                "&religion=" + encoded_religion +
                "&aadhar_no=" + encoded_aadhar_no +
                "&nationality=" + encoded_nationality +
                "&curAddress=" + encoded_curAddress +
                "&perAddress=" + encoded_perAddress +
                "&staff_id=" + encoded_staff_id;

        Log.d("URL>>>>>>>", urlString);

        ApiReader jsonParser = new ApiReader();

        // A null result means no reply; any non-null text must be a JSON object, or the
        // constructor below throws JSONException.
        String jsonresponse = jsonParser.getjsonFromUrl(urlString);
        if (jsonresponse != null) {
            JSONObject json = new JSONObject(jsonresponse);

            String status = json.getString("api_status");
            Log.d("status", status);

            // The match ignores case; "OK" or "ok" give true, and any other status gives false.
            if (status.equalsIgnoreCase(API_STATUS)) {
                return true;
            } else {
                return false;
            }

        } else {

            // Posted with runOnUiThread so the toast can be raised from a worker thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }

        // Reached only when the reply was null.
        return false;
    }

    /**
     * Logs a constant line built from name, e.g. "dob" gives public static String KEY_dob="dob";.
     */
    private void genetrateKeys(String name) {
        String msg = "public static String KEY_" + name + "=\"" + name + "\";";
        Log.i(">>>>>", msg);
    }
}
