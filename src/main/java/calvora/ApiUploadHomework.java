/*
 * Posts a homework text for a class, section and subject on a given date to the server, with the
 * school code, and reports whether api_status came back OK. uploadHomework encodes the six values,
 * builds the query URL, fetches it through ApiReader and checks one JSON field. A null reply shows
 * a toast on the UI thread and gives false.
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

public class ApiUploadHomework {

    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiUploadHomework(Activity activity) {
        mActivity = activity;
    }

    /**
     * Unlike the attachment upload, this sends no staff_id or session_id. Returns true only for an
     * OK status in any case; a malformed reply throws JSONException.
     */
    public boolean uploadHomework(String homework_date,
                                  String class_id,
                                  String section_id,
                                  String subject_id,
                                  String homework,
                                  String school_code) throws JSONException {

        String encoded_homework_date = Uri.encode(homework_date);
        String encoded_class_id = Uri.encode(class_id);
        String encoded_section_id = Uri.encode(section_id);
        String encoded_subject_id = Uri.encode(subject_id);
        // The homework text is encoded, so line breaks and ampersands do not cut the query; "Read
        // p.5\nWrite" becomes Read%20p.5%0AWrite.
        String encoded_homework = Uri.encode(homework);
        String encoded_school_code = Uri.encode(school_code);

        String url = MyApplication.SERVER_NAME +
                MyApplication.TARGET_DIR + "uploadHomework.php?"
                + "&homework_date=" + encoded_homework_date
                + "&class_id=" + encoded_class_id
                + "&section_id=" + encoded_section_id
                + "&subject_id=" + encoded_subject_id
                + "&homework=" + encoded_homework
                + "&school_code=" + encoded_school_code;

        Log.d("URL>>>>>>>", url);

        ApiReader jsonParser = new ApiReader();
        // A null result means no reply; that case ends in the toast and the final false.
        String jsonResponse = jsonParser.getjsonFromUrl(url);
        if (jsonResponse != null) {
            JSONObject json = new JSONObject(jsonResponse);
            String status = json.getString("api_status");
            Log.d("status", status);

            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;
            }
        } else {
            // The toast is posted to the UI thread because this method may be running on a worker
            // thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return false;
    }


}
