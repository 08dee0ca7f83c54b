/*
 * Pages through the queries sent by one sender in a session for a school and returns them as
 * string maps, one per element of the reply's data array. getQueryBySender puts sender, session,
 * limit, offset and school code into a GET URL, reads the reply through ApiReader, checks
 * api_status and copies each row's fields into a map. When the server does not answer, the app's
 * server_conn_error string is shown in a toast on the UI thread through the stored Activity; every
 * failure returns an empty list.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetSchoolAllQueryBySender {

    /**
     * Raw JSON field names; each query map is keyed by them, so row.get(KEY_query) reads the query
     * text.
     */
    public static String KEY_query_id = "query_id";
    public static String KEY_query_type = "query_type";
    public static String KEY_query = "query";
    public static String KEY_date_added = "date_added";
    public static String KEY_sender_id = "sender_id";
    public static String KEY_query_to = "query_to";
    public static String KEY_session_id = "session_id";

    Activity mActivity;

    String API_STATUS = "OK";

    public ApiGetSchoolAllQueryBySender(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * limit and offset arrive as strings and are passed through unchanged, so the caller decides
     * page size and start.
     */
    public ArrayList<HashMap<String,String>> getQueryBySender(String data_sender, String session_id,String limit, String offset, String school_code) throws JSONException {

        /************************************************************ HIT WEBSERVICE *************************************************************/
        ArrayList<HashMap<String, String>> listQueries = new ArrayList<HashMap<String, String>>();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getSchoolAllQueryBySender.php?";
        url = url + "&sender_id" + "=" + Uri.encode(data_sender);
        // Each value is escaped with Uri.encode; limit 10 and offset 20 add &limit=10&offset=20,
        // asking for the page after the first twenty queries if the server reads them that way.
        url = url + "&session_id" + "=" + Uri.encode(session_id)+"&limit"+"="+Uri.encode(limit)+"&offset"+"="+Uri.encode(offset);

        // School code goes last; the full query begins ?&sender_id=.
        url = url+"&school_code"+"="+ Uri.encode(school_code);

        Log.d("URL>>>>>>>", url);
        ApiReader apiReader = new ApiReader();

        String json = apiReader.getjsonFromUrl(url);

        // Null marks no response; a malformed body, or a missing api_status or data field, throws
        // JSONException to the caller.
        if (json != null) { // if server responds
            JSONObject jsonMainObj = new JSONObject(json);
            String api_status = jsonMainObj.getString("api_status");
            Log.d("status", api_status);

            // Case-insensitive, so "ok" also passes.
            if (api_status.equalsIgnoreCase(API_STATUS)) { // if response says OK
                JSONArray jsonDataArray = jsonMainObj.getJSONArray("data");

                for (int i = 0; i < jsonDataArray.length(); i++) {
                    JSONObject obj = jsonDataArray.getJSONObject(i);
                    HashMap<String, String> mAnnouncement = new HashMap<String, String>();
                    Iterator<String> iter = obj.keys();
                    while (iter.hasNext()) {

                        String key = iter.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                        // Stored as text: numbers as decimal strings, JSON null as "null", nested
                        // values as JSON text.
                        mAnnouncement.put(key, value.toString());

                        // Logs a KEY_ declaration for each field of each row.
                        genetrateKeys(key);
                    }
                    listQueries.add(mAnnouncement);
                }
            } else { // if response doesnt say OK
                jsonMainObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        } else { // if server dont responds
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                   // Loaded from resources inside the runnable, so the lookup happens on the UI
                   // thread.
                   String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);
                Toast.makeText(mActivity, server_conn_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Empty on failure and also when the requested page holds no queries, so a caller paging
        // by offset sees the same empty list in both cases.
        return listQueries;
    }

    /**************************************************** GENERATE KEYS ****************************************************/
    private void genetrateKeys(String key) {
        String strMsg = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i(">>>>>", strMsg);
    }

}
