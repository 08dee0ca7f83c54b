/*
 * Fetches the class list from getClassMaster.php and returns each class as a map of string values.
 * getClassMaster builds the URL from MyApplication's server name and target directory, reads the
 * reply through ApiReader, and copies each object of the "data" array into its own HashMap. A
 * non-OK status or a missing reply is shown to the user as a Toast on the UI thread, and the
 * caller then gets an empty list.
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

public class ApiGetClassMaster {

    /**
     * Expected api_status value; it is compared without regard to case, so "ok" or "Ok" also count
     * as success.
     */
    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetClassMaster(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getClassMaster() throws JSONException {
        // Create an array
        final ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();
        String mUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassMaster.php";
        Log.d("URL>>>>>>>",mUrl);
        ApiReader reader = new ApiReader();
        // Only a null result is treated as a connection failure; any other text must parse as a
        // JSON object, or JSONException goes to the caller.
        String jsonStr = reader.getjsonFromUrl(mUrl);
        if (jsonStr != null) {
            JSONObject jsonObj = new JSONObject(jsonStr);
            final String status = jsonObj.getString("api_status");
            Log.d("status",status );
            if (status.equalsIgnoreCase(API_STATUS)) {

                JSONArray dataArray = jsonObj.getJSONArray("data");

                for (int i = 0; i < dataArray.length(); i++) {
                    JSONObject c = dataArray.getJSONObject(i);


                    HashMap<String, String> data = new HashMap<String, String>();

                    for (Iterator<String> iter = c.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Object value = null;
                        try {
                            value = c.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }

                        // Every value is stored in its toString form: a row {"id":7,"name":"V"}
                        // becomes the map id="7", name="V", and nested objects or arrays become
                        // their JSON text.
                        data.put(key, value.toString());
                    }
                    dataList.add(data);
                }

            } else {
                final String api_remark = jsonObj.getString("api_remark");
                // Toasts are posted through runOnUiThread so that this method can run on a worker
                // thread that does the network read.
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
                    String server_conn_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
        return dataList;
    }


    // Logs a ready-made KEY_ field declaration for a response key
    private void genetrateKeys(String s) {
        Log.i(">>>>>", "public static String KEY_" + s + "=" + "\"" + s + "\";");
    }
}
