/*
 * Sends a student's father and mother names and occupations, keyed by enrollment number, to the
 * server and reports whether api_status came back as OK. update encodes the arguments, builds the
 * URL, fetches the reply through ApiReader and reads one JSON field. A null reply shows a
 * connection-error toast on the UI thread and yields false.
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

public class ApiUpdateStudentFamilyDetails {

    Activity mActivity;
    String API_STATUS = "OK";

    public ApiUpdateStudentFamilyDetails(Activity activity) {

        mActivity = activity;
    }


    /**
     * Returns true for api_status "OK" in any letter case and false for any other status or for no
     * reply. A reply that is not JSON, or that lacks api_status, raises JSONException instead.
     */
    public boolean update(String enrollment_no,
                          String father_name,
                          String father_occupation,
                          String mother_name,
                          String mother_occupation)
            throws JSONException {
        // Each value is percent-encoded on its own, so a name like "A & B" travels as A%20%26%20B
        // and does not split into extra parameters.
        String encoded_enrollment_no = Uri.encode(enrollment_no);
        String encoded_father_name = Uri.encode(father_name);
        String encoded_father_occupation = Uri.encode(father_occupation);
        String encoded_mother_name = Uri.encode(mother_name);
        String encoded_mother_occupation = Uri.encode(mother_occupation);


        String urlString = MyApplication.SERVER_NAME +
                MyApplication.TARGET_DIR +
                "updateStudentFamilyDetails.php?&enrollment_no=" + encoded_enrollment_no +
                "&father_name=" + encoded_father_name +
                "&father_occupation=" + encoded_father_occupation +
                "&mother_name=" + encoded_mother_name +
                "&mother_occupation=" + encoded_mother_occupation ;

        Log.d("URL>>>>>>>", urlString);

        ApiReader jsonParser = new ApiReader();

        // null here means no reply; that case skips parsing and ends at the final return false.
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

            // The message comes from string resources, so mActivity must still be alive when the
            // runnable runs.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String msg =  mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        return false;
    }

    /**
     * For name "father_name" logs public static String KEY_father_name="father_name";.
     */
    private void genetrateKeys(String name) {
        String msg = "public static String KEY_" + name + "=\"" + name + "\";";
        Log.i(">>>>>", msg);
    }
}
