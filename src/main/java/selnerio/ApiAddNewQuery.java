/*
 * Posts a new query, or a reply to one, to the server's AddNewQuery.php endpoint and reports
 * whether it was accepted. addQuery builds an encoded GET query, reads the reply through ApiReader
 * and checks api_status. On a non-OK status it shows the server's api_remark in a toast. On no
 * reply it shows a connection-error toast; both are posted on the UI thread through the Activity
 * held since construction.
 */
package selnerio;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddNewQuery {

    String API_STATUS = "OK";
    Activity mActivity;
    /**
     * Public field-name constant for a student enrollment number; addQuery itself does not read
     * it.
     */
    public static String KEY_student_enrollment_no = "student_enrollment_no";

    public ApiAddNewQuery(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * parentQueryId is sent as parent_query_id; the value passed decides what the server links the
     * query to. Returns true only for an OK status.
     */
    public boolean addQuery(String senderId, String query, String queryTo, String queryType, String parentQueryId, String schoolCode) throws JSONException {
        // This call targets the CRM directory rather than the LMS one, and each value is
        // percent-encoded with Uri.encode.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_CRM + "AddNewQuery.php?" +
                "&sender_id=" + Uri.encode(senderId) +
                "&query=" + Uri.encode(query) +
                "&query_to=" + Uri.encode(queryTo) +
                "&query_type=" + Uri.encode(queryType) +
                "&parent_query_id=" + Uri.encode(parentQueryId) +
                "&school_code=" + Uri.encode(schoolCode);

        Log.d("URL>>>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String responce = apiReader.getjsonFromUrl(URL);
        if (responce != null) {
            JSONObject jsonObject = new JSONObject(responce);
            String api_status = jsonObject.getString("api_status");
            Log.d("status", api_status);
            // Status comparison ignores case, so "ok" is accepted.
            if (api_status.equalsIgnoreCase(API_STATUS)) {
                return true;
            } else {
                // Declared final so the anonymous Runnable below can capture it; a reply without
                // api_remark throws JSONException here.
                final String api_remark = jsonObject.getString("api_remark");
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
                    // Fixed English message used when ApiReader returns null.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Reached for both a non-OK status and no reply, after the matching toast has been queued.
        return false;
    }

    private void genetrateKeys(String key) {
        // For "query" this logs public static String KEY_query="query";.
        String statement = "public static String KEY_" + key + "=" + "\"" + key + "\";";
        Log.i(">>>>>", statement);
    }


}
