/*
 * Sends a student's two contact numbers, contact-person names and relations, email and school code
 * to the server as query parameters, then reports whether the server answered with an api_status
 * of OK. update percent-encodes each argument, appends it to the server base path, passes the URL
 * to ApiReader and parses the returned text as JSON. A null response counts as a connection
 * failure: a toast is posted to the UI thread and false is returned.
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

public class ApiUpdateStudentContactDetails {

    /**
     * Used only to reach the UI thread and the string resources for the failure toast.
     */
    Activity mActivity;
    /**
     * The status that counts as success; the check ignores case, so "ok" also passes.
     */
    String API_STATUS = "OK";

    public ApiUpdateStudentContactDetails(Activity activity) {

        mActivity = activity;
    }


    /**
     * Returns true only when a response arrives and its api_status matches API_STATUS. Throws
     * JSONException if the text is not a JSON object or has no api_status.
     */
    public boolean update(String enrollment_no,
                          String contact1, String contact2,
                          String contact_person_name1,
                          String contact_person_name2,
                          String contact_person_relation1,
                          String contact_person_relation2,
                          String email,
                          String school_code)
            throws JSONException {
        // Encoding each value stops characters such as &, = or spaces in a name from breaking the
        // query; Uri.encode returns null for a null argument, which is then sent as the text null.
        String encoded_enrollment_no = Uri.encode(enrollment_no);
        String encoded_contact1 = Uri.encode(contact1);
        String encoded_contact2 = Uri.encode(contact2);
        String encoded_contact_person_name1 = Uri.encode(contact_person_name1);
        String encoded_contact_person_name2 = Uri.encode(contact_person_name2);
        String encoded_contact_person_relation1 = Uri.encode(contact_person_relation1);
        String encoded_contact_person_relation2 = Uri.encode(contact_person_relation2);
        String encoded_email = Uri.encode(email);
        String encoded_school_code = Uri.encode(school_code);

        String urlString = MyApplication.SERVER_NAME +
                MyApplication.TARGET_DIR +
                "updateStudentContactDetails.php?&enrollment_no=" + encoded_enrollment_no +
                "&contact1=" + encoded_contact1 +
                "&contact2=" + encoded_contact2 +
                "&contact_person_name1=" + encoded_contact_person_name1 +
                "&contact_person_name2=" + encoded_contact_person_name2 +
                "&contact_person_relation1=" + encoded_contact_person_relation1 +
                "&contact_person_relation2=" + encoded_contact_person_relation2 +
                "&email=" + encoded_email +
                "&school_code=" + encoded_school_code;

        Log.d("URL>>>>>>>", urlString);

        ApiReader jsonParser = new ApiReader();

        // A null result is the only case treated as a failed connection; any other text goes to
        // the parser.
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

            // runOnUiThread lets the toast work whether update runs on a worker thread or on the
            // main thread.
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
     * Logs a constant declaration built from name, e.g. "email" gives public static String
     * KEY_email="email";.
     */
    private void genetrateKeys(String name) {
        String msg = "public static String KEY_" + name + "=\"" + name + "\";";
        Log.i(">>>>>", msg);
    }
}
