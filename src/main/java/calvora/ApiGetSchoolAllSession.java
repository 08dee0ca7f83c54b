/*
 * Loads every academic session of a school and returns them as string maps, one per element of the
 * reply's data array. getSchoolAllSession sends the school code in a GET URL through ApiReader,
 * checks api_status and copies each row's fields into a map. A toast on the UI thread, through the
 * stored Activity, appears only when no reply arrives.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetSchoolAllSession {
    /**
     * Raw JSON field names keying each session map, so row.get(KEY_session_name) reads a session's
     * name.
     */
    public static String KEY_session_id   = "session_id";
    public static String KEY_session_name = "session_name";
    public static String KEY_start_date   = "start_date";
    public static String KEY_end_date     = "end_date";

    Activity mActivity;

    /**
     * Compared with equalsIgnoreCase against the reply's api_status.
     */
    String API_STATUS = "OK";

    public ApiGetSchoolAllSession(Activity mActivity) {
        this.mActivity = mActivity;
    }
    public ArrayList<HashMap<String, String>> getSchoolAllSession(String school_code) throws JSONException {

        /************************************************************ HIT WEBSERVICE *************************************************************/
        ArrayList<HashMap<String, String>> listSession = new ArrayList<HashMap<String, String>>();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR +"getSchoolAllSession.php?";
        // Uri.encode escapes the code; code ABC gives getSchoolAllSession.php?&school_code=ABC.
        url = url+"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>>>", url);

        ApiReader apiReader = new ApiReader();

        String json = apiReader.getjsonFromUrl(url);

        // A null reply counts as no response; malformed JSON throws JSONException from the
        // constructor to the caller.
        if(json != null) { // if server responds
            JSONObject jsonMainObj = new JSONObject(json);
            String api_status = jsonMainObj.getString("api_status");
            Log.d("status", api_status);

            // Any status other than OK falls through with no message, so the caller just receives
            // an empty list.
            if (api_status.equalsIgnoreCase(API_STATUS)) { // if response says OK
                JSONArray jsonDataArray = jsonMainObj.getJSONArray("data");

                for(int i = 0; i < jsonDataArray.length(); i++) {
                    JSONObject obj = jsonDataArray.getJSONObject(i);
                    HashMap<String, String> mSession = new HashMap<String, String>();
                    Iterator<String> iter = obj.keys();
                    while (iter.hasNext()) {

                        String key = iter.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                        // Dates and names are kept as received text; numbers become decimal
                        // strings and JSON null becomes "null".
                        mSession.put(key, value.toString());
                    }
                    listSession.add(mSession);
                }
            }
        } else { // if server dont responds
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Empty after any failure as well as for a school with no sessions.
        return listSession;
    }

    /**************************************************** GENERATE KEYS ****************************************************/
    private void genetrateKeys(String key) {
        String strMsg = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i(">>>>>", strMsg);
    }
}
