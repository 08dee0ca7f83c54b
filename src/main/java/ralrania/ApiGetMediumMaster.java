/*
 * Fetches the full medium master list, with no request values, and returns each record as a string
 * map. getMediumMaster reads the reply through ApiReader and, when api_status is OK, copies every
 * field of each object in the data array into its own HashMap keyed by the JSON field names. A
 * non-OK status shows the server's api_remark as a toast, and a null reply shows a connection
 * error toast, both on the given Activity's UI thread; in both cases an empty list is returned.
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

public class ApiGetMediumMaster {

    /**
     * Field name of the medium records, usable as a key into the returned maps.
     */
    public static String KEY_medium_name="medium_name";


    /**
     * Matched with equalsIgnoreCase, so "ok" also counts as success.
     */
    String API_STATUS="OK";
    Activity mActivity;

    public ApiGetMediumMaster(Activity mActivity){
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getMediumMaster() throws JSONException {
        ArrayList<HashMap<String, String>> mHashMap = new ArrayList<>();
        // This URL ends at the script name with no query string, since the request takes no
        // parameters.
        String urlString =MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+"getMediumMaster.php";
        Log.d("URL>>>>>>>",urlString);

        ApiReader api = new ApiReader();
        String apidata = api.getjsonFromUrl(urlString);
        if (apidata!=null) {

            JSONObject jobj = new JSONObject(apidata);
            String api_status = jobj.getString("api_status");
            Log.d("status",api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // An empty data array yields an empty list; every element must be a JSON object,
                // or getJSONObject throws a JSONException.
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
                        // Values are kept as their toString text, so {"medium_name":"English"}
                        // becomes "medium_name"->"English" and a JSON null becomes the text
                        // "null".
                        mHashMapObject.put(key, value.toString());
                    }
                    mHashMap.add(mHashMapObject);
                }


            }
            else{
                // The reply must carry api_remark on a non-OK status, or getString throws; it is
                // final so the anonymous Runnable can capture it.
                final String api_remark = jobj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else{

            // Posted to the UI thread so the toast can be shown whatever thread calls this method.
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
