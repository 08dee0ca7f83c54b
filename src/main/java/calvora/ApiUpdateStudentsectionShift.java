/*
 * Asks the server to move a list of students in a class from one section to another, on behalf of
 * a staff member and school. It reports whether the JSON reply has api_status OK.
 * updateSectionShift encodes the six arguments, builds the URL, fetches it through ApiReader and
 * checks one field. A null reply posts a toast to the UI thread and returns false.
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

public class ApiUpdateStudentsectionShift {

    Activity mActivity;
    String API_STATUS = "OK";

    public ApiUpdateStudentsectionShift(Activity activity) {

        mActivity = activity;
    }


    /**
     * Returns true only for a reply whose api_status equals OK ignoring case; throws JSONException
     * for text that is not JSON or lacks that key.
     */
    public boolean updateSectionShift(String staff_id,String existing_section_id,String new_section_id,
                                      String class_id,String student_list,String school_code)
            throws JSONException {
        String encoded_staff_id = Uri.encode(staff_id);
        String encoded_existing_section_id = Uri.encode(existing_section_id);
        String encoded_new_section_id = Uri.encode(new_section_id);
        String encoded_class_id = Uri.encode(class_id);
        // student_list goes as one parameter, so separators inside it are encoded; e.g. "12,15"
        // becomes 12%2C15.
        String encoded_student_list = Uri.encode(student_list);
        String encoded_school_code = Uri.encode(school_code);

        String urlString = MyApplication.SERVER_NAME +
                MyApplication.TARGET_DIR +
                "updateStudentSectionShift.php?&staff_id=" + encoded_staff_id +
                "&existing_section_id=" + encoded_existing_section_id +
                "&new_section_id=" + encoded_new_section_id +
                "&class_id=" + encoded_class_id +
                "&student_list=" + encoded_student_list +
                "&school_code=" + encoded_school_code;

        Log.d("URL>>>>>>>", urlString);

        ApiReader jsonParser = new ApiReader();

        // null stands for no reply and leads to the toast and the final false.
        String jsonresponse = jsonParser.getjsonFromUrl(urlString);
        if (jsonresponse != null) {
            JSONObject json = new JSONObject(jsonresponse);

            String status = json.getString("api_status");
            Log.d("status", status);

            if (status.equalsIgnoreCase(API_STATUS)) {
                return true;
            } else {
                return false;
            }

        } else {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // A fixed message is used here, not a string resource.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }

        return false;
    }

    /**
     * For name "class_id" logs public static String KEY_class_id="class_id";.
     */
    private void genetrateKeys(String name) {
        String msg = "public static String KEY_" + name + "=\"" + name + "\";";
        Log.i(">>>>>", msg);
    }
}
