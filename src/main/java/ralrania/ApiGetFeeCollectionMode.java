/*
 * Fetches the list of fee collection modes from the server and turns the JSON reply into a list of
 * string maps. getFeeCollectionMode builds a URL with no query values, reads the reply through
 * ApiReader, checks api_status, and copies each object of the data array into its own HashMap
 * keyed by the JSON field names. A null reply counts as a connection failure and is reported as a
 * toast through the Activity given to the constructor.
 */
package ralrania;

import android.app.Activity;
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

public class ApiGetFeeCollectionMode {

    /**
     * Each constant holds a field name of the server's JSON records, so it can look up a value in
     * the returned maps; KEY_fee_mode holds "mode", not "fee_mode".
     */
    public static String KEY_mode_id="mode_id";
    public static String KEY_remark="remark";
    public static String KEY_fee_mode = "mode";
    public static String KEY_fee_name="fee_name";
    public static String KEY_fee_id="fee_id";
    public static String KEY_fee_type="fee_type";
    public static String KEY_is_special_fee="is_special_fee";
    public static String KEY_service_name="service_name";


    /**
     * Matched with equalsIgnoreCase, so a status of "ok" or "Ok" also counts as success.
     */
    String API_STATUS="OK";
    Activity mActivity;

    public ApiGetFeeCollectionMode(Activity mActivity){
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getFeeCollectionMode() throws JSONException {
        ArrayList<HashMap<String, String>> mHashMap = new ArrayList<>();
        String urlString = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getFeeCollectionMode.php?";
        Log.d("URL>>>>>>>",urlString);

        ApiReader api = new ApiReader();
        String apidata = api.getjsonFromUrl(urlString);
        // A null reply is treated as a connection failure; any non-null text must be JSON with an
        // api_status string, or a JSONException leaves this method.
        if (apidata!=null) {

            JSONObject jobj = new JSONObject(apidata);
            String api_status = jobj.getString("api_status");
            Log.d("status",api_status);
            // On any other status nothing is shown and the empty list is returned, so the caller
            // cannot tell a failed request from an empty one.
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                JSONArray userdetails = jobj.getJSONArray("data");

                for (int i = 0; i < userdetails.length(); i++) {
                    JSONObject mJsonObject = userdetails.getJSONObject(i);
                    HashMap<String, String> mHashMapObject = new HashMap<>();
                    for (Iterator<String> iter = mJsonObject.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Object value=null;
                        try {
                            value = mJsonObject.get(key);
                        } catch (JSONException e) {
                            //Something went wrong!
                        }
                        // Each value is stored as its toString text, so
                        // {"fee_id":3,"fee_name":"Tuition"} becomes "fee_id"->"3" and
                        // "fee_name"->"Tuition", and a nested object becomes its JSON text.
                        mHashMapObject.put(key, value.toString());
                    }
                    mHashMap.add(mHashMapObject);
                }


            }
        } else{

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    String message = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

        return mHashMap;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String str) {
        Log.i(">>>>>","public static String KEY_"+str+"=\""+str+"\";");
    }
}
