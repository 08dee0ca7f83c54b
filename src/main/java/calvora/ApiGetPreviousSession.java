/*
 * Fetches a school's earlier sessions from the server and returns them as a list of string maps,
 * one map per element of the reply's data array. getPreviousSession builds a GET URL from the
 * school code, reads the reply through ApiReader, checks api_status and copies every field of each
 * row into a HashMap. Problems are reported with a toast posted to the UI thread through the
 * stored Activity, and in those cases the returned list is empty. genetrateKeys only logs a
 * constant declaration for each field name it meets.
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

public class ApiGetPreviousSession {

    /**
     * Supplies both the thread for runOnUiThread and the context for every toast this class shows.
     */
    Activity mActivity;

    /**
     * Success marker for api_status, compared with equalsIgnoreCase, so "ok" or "Ok" are accepted
     * too.
     */
    String API_STATUS = "OK";

    public ApiGetPreviousSession(Activity mActivity) {
        this.mActivity = mActivity;
    }
   public ArrayList<HashMap<String, String>> getPreviousSession( String school_code) throws JSONException {
        /************************************************************ HIT WEBSERVICE *************************************************************/
        ArrayList<HashMap<String, String>> listPreviousSession = new ArrayList<HashMap<String, String>>();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR +"getPreviousSession.php?";
        // Uri.encode escapes the code so a space or & cannot break the query; for code ABC the URL
        // ends in getPreviousSession.php?&school_code=ABC.
        url = url+"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>",url);
       ApiReader apiReaderr = new ApiReader();

        String json = apiReaderr.getjsonFromUrl(url);

        // A null reply is the only case treated as no response. Malformed JSON or a missing
        // api_status or data field makes org.json throw JSONException, which leaves this method
        // uncaught.
        if(json!=null) { // if server responds
            JSONObject jsonMainObj = new JSONObject(json);
            String api_status = jsonMainObj.getString("api_status");
            if (api_status.equalsIgnoreCase(API_STATUS)) { // if response says OK
                JSONArray jsonDataArray = jsonMainObj.getJSONArray("data");

                for(int i = 0; i < jsonDataArray.length(); i++) {
                    JSONObject obj = jsonDataArray.getJSONObject(i);
                    HashMap<String, String> mPreviousSession = new HashMap<String, String>();
                    Iterator<String> iter = obj.keys();
                    while (iter.hasNext()) {

                        String key = iter.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }
                        // toString flattens every value: the number 3 becomes "3", a JSON null
                        // becomes "null", and a nested object or array becomes its JSON text.
                        mPreviousSession.put(key, value.toString());
                        // Runs once per field of every row, so each field name is logged again for
                        // each row.
                        genetrateKeys(key);
                    }
                    listPreviousSession.add(mPreviousSession);
                }
            } else { // if response doesnt say OK
                final String api_remark = jsonMainObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else { // if server dont responds
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // On no response or a non-OK status this list is empty, so only the toast tells failure
        // apart from a school with no earlier sessions.
        return listPreviousSession;
    }

    /**************************************************** GENERATE KEYS ****************************************************/
    private void genetrateKeys(String key) {
        String strMsg = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i("lll>", strMsg);
    }
}
