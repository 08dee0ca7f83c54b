/*
 * Registers a study-material entry that points at a document already stored at a URL, as an
 * encoded GET query to AddStudyMaterialsTypeUrl.php. It passes server address, directory, document
 * URL, file type, document type id and name, recipient, subject, topic, description, date,
 * session, staff and school code. ApiReader performs the request. The result is true only for an
 * api_status of OK, and a null reply shows a fixed connection toast on the Activity's UI thread.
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

public class ApiAddStudyMaterialsTypeUrl {
    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiAddStudyMaterialsTypeUrl(Activity activity) {
        mActivity = activity;
    }

    public boolean addStudyMaterialsTypeUrl(String server_ip, String document_dir, String
            document_url, String file_type, String document_type_id, String document_type_name, String recipient_id, String subject_id, String topic, String description, String
                                                        attachment_date, String session_id, String staff_id, String school_code) throws
            JSONException {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddStudyMaterialsTypeUrl.php?";
        String str_param = "&server_ip=" + Uri.encode(server_ip)
                + "&document_dir=" + Uri.encode(document_dir)
                + "&document_url=" + Uri.encode(document_url)
                + "&file_type=" + Uri.encode(file_type)
                + "&document_type_id=" + Uri.encode(document_type_id)
                + "&document_type_name=" + Uri.encode(document_type_name)
                + "&recipient_id=" + Uri.encode(recipient_id)
                + "&subject_id=" + Uri.encode(subject_id)
                + "&topic=" + Uri.encode(topic)
                + "&description=" + Uri.encode(description)
                + "&attachment_date=" + Uri.encode(attachment_date)
                + "&session_id=" + Uri.encode(session_id)
                + "&staff_id=" + Uri.encode(staff_id)
                + "&school_code=" + Uri.encode(school_code);

        URL = URL + str_param;
        ApiReader mr = new ApiReader();
        String responce = mr.getjsonFromUrl(URL);
        // The URL is logged after the request, so its entry in the log follows the network call.
        Log.d("URL>>>>>", URL);
        // A null reply is treated as a connection failure. Any non-null body must be a JSON object
        // with api_status, or JSONException reaches the caller.
        if (responce != null) {
            JSONObject jObject = new JSONObject(responce);
            String api_status = jObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }

    }
}
