/*
 * Fetches the fine structure for one session and school and stores it in shared state instead of
 * returning it. getFineStructure reads the reply through ApiReader and, when api_status is OK,
 * turns each object of data.file_rule into a string map appended to
 * FineStructureActivity.mFineRule, then each object of data.fee_day into a map appended to
 * FineStructureActivity.mFeeDay. The rules are always processed before the fee days. A null reply
 * shows a connection error toast on the given Activity's UI thread; a non-OK status does nothing.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.FineStructureActivity;

import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetFineStructure {

    // fine_rule
    public static String KEY_fine_rule_id = "fine_rule_id";
    public static String KEY_fine_rule_name = "fine_rule_name";
    public static String KEY_fine_rule_mode = "fine_rule_mode";
    // fee_day
    public static String KEY_fine_day = "fine_day";
    public static String KEY_close_day = "close_day";
    public static String KEY_open_day = "open_day";
    public static String KEY_session_id = "session_id";
    public static String KEY_school_code = "school_code";

    String API_STATUS="OK";
    Activity mActivity;

    public ApiGetFineStructure(Activity mActivity){
        this.mActivity=mActivity;
    }

    /**
     * Returns nothing, so the parsed rows are reachable only through the two static lists after
     * this returns.
     */
    public void getFineStructure(String mSessionId, String mSchoolCode) throws JSONException {
        // Both values are percent-encoded; session "5" and school "S1" give
        // "getFineStructure.php?&session_id=5&school_code=S1".
        String urlString = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getFineStructure.php?"
                +"&session_id="+ Uri.encode(mSessionId)
                +"&school_code="+ Uri.encode(mSchoolCode);
        Log.d("URL>>>>>>>",urlString);

        ApiReader api = new ApiReader();
        String apidata = api.getjsonFromUrl(urlString);
        if (apidata!=null) {

            JSONObject jobj = new JSONObject(apidata);
            String api_status = jobj.getString("api_status");
            Log.d("status",api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                JSONObject data = jobj.getJSONObject("data");
                // The rules are read from the key "file_rule" inside data; both this array and
                // fee_day must exist, or getJSONArray throws a JSONException.
                JSONArray mFIneRule = data.getJSONArray("file_rule");
                for (int i = 0; i < mFIneRule.length(); i++) {
                    JSONObject mJsonObject = mFIneRule.getJSONObject(i);
                    HashMap<String, String> mHashMapObject = new HashMap<>();
                    for (Iterator<String> iter = mJsonObject.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Object value=null;
                        try {
                            value = mJsonObject.get(key);
                        } catch (JSONException e) {
                            //Something went wrong!
                        }
                        // Values are kept as their toString text, so fine_rule_mode 2 is stored as
                        // "2".
                        mHashMapObject.put(key, value.toString());
                    }
                    // Rows are appended: nothing here clears mFineRule, so each call adds to
                    // whatever the list already holds.
                    FineStructureActivity.mFineRule.add(mHashMapObject);
                }

                // Parsed after the rules, so a missing or malformed fee_day array throws after the
                // rule rows have already been appended.
                JSONArray mFeeDay = data.getJSONArray("fee_day");
                for (int i = 0; i < mFeeDay.length(); i++) {
                    JSONObject mJsonObject = mFeeDay.getJSONObject(i);
                    HashMap<String, String> mHashMapObject = new HashMap<>();
                    for (Iterator<String> iter = mJsonObject.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Object value=null;
                        try {
                            value = mJsonObject.get(key);
                        } catch (JSONException e) {
                            //Something went wrong!
                        }
                        mHashMapObject.put(key, value.toString());
                        // Logs a declaration line for each field of each fee day record.
                        genetrateKeys(key);
                    }
                    FineStructureActivity.mFeeDay.add(mHashMapObject);
                }


            }
        } else{

            // Shown on the UI thread whatever thread calls this method; in this case neither
            // static list is touched.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    String message = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String str) {
        Log.i(">>>>>","public static String KEY_"+str+"=\""+str+"\";");
    }
}
