/*
 * Renames a subject on the server, sending subject_id, the new name and the school code, and
 * reports whether the reply's api_status is OK. The arguments are encoded into a URL, fetched
 * through ApiReader and one JSON field is checked. A null reply shows a resource-based error toast
 * on the UI thread and returns false.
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

public class ApiUpdateSubjectName {

    Activity mActivity;
    String API_STATUS = "OK";

    public ApiUpdateSubjectName(Activity activity) {

        mActivity = activity;
    }


    /**
     * Returns true for api_status "OK" in any case, false for other statuses or no reply; a
     * malformed reply throws JSONException.
     */
    public boolean updateSubjectName(String subject_id,String subject_name, String school_code)
            throws JSONException {
        String encoded_subject_id =Uri.encode(subject_id);
        // Encoding lets a name such as "Maths & Science" arrive as one value,
        // Maths%20%26%20Science, instead of splitting at the ampersand.
        String encoded_subject_name = Uri.encode(subject_name);
        String encoded_school_code = Uri.encode(school_code);

        String urlString = MyApplication.SERVER_NAME +
                MyApplication.TARGET_DIR +
                "updateSubjectName.php?&subject_id=" + encoded_subject_id +
                "&subject_name=" + encoded_subject_name +
                "&school_code=" + encoded_school_code;
                Log.d("URL>>>>>>>", urlString);

        ApiReader jsonParser = new ApiReader();

        // null here is taken as a failed connection; parsing runs only on non-null text.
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
                    String msg =  mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        return false;
    }

    /**
     * For name "subject_name" logs public static String KEY_subject_name="subject_name";.
     */
    private void genetrateKeys(String name) {
        String msg = "public static String KEY_" + name + "=\"" + name + "\";";
        Log.i(">>>>>", msg);
    }
}
