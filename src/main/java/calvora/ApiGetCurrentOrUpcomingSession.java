/*
 * Fetches the session data for a school code and returns each object of the response's "data"
 * array as a map of strings. Parsing happens on the calling thread. A non-OK status toasts the
 * server's "api_remark", and a null body toasts a fixed retry prompt; both toasts go through
 * runOnUiThread, and both cases return an empty list. Parsed keys are logged as constant
 * declarations.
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

//getCurrentOrUpcomingSession.php?
public class ApiGetCurrentOrUpcomingSession {


    String API_STATUS = "OK";

    Activity mActivity;

    public ApiGetCurrentOrUpcomingSession(Activity activity){
        this.mActivity = activity;
    }


    /**
     * Throws JSONException when the body is not JSON or lacks "api_status", or when an OK body
     * lacks "data" or lacks "api_remark" on failure.
     */
    public ArrayList<HashMap<String, String>> getCurrentOrUpcomingSession(String school_code)throws JSONException {

        ArrayList<HashMap<String, String>> itemList;
        itemList = new ArrayList<HashMap<String, String>>();

        String requestURL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getCurrentOrUpcomingSession.php?&school_code="+ Uri.encode(school_code);

        android.util.Log.d("URL>>>>>", requestURL);

        ApiReader sh = new ApiReader();

        // Making a request to url and getting response
        String jsonStr = sh.getjsonFromUrl(requestURL);

        if (jsonStr != null) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String status = jsonObject.getString("api_status");
            if (status.equalsIgnoreCase(API_STATUS)) {

                JSONArray responseArray = jsonObject.getJSONArray("data");

                // Each object in "data" becomes one map, and the list keeps the array's order.
                for (int i = 0; i < responseArray.length(); i++) {

                    JSONObject c = responseArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();

                    Iterator<?> keys = c.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Object obj = null;
                        try {
                            obj = c.get(key);
                        } catch (JSONException exception) {

                        }

                        map.put(key, obj.toString());
                        genetrateKeys(key);
                    }


                    itemList.add(map);
                }

            }else {
                // Final so the Runnable below can capture it.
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

                    // The message here is a literal, not read from string resources.
                    Toast.makeText(mActivity, "Please Retry", Toast.LENGTH_SHORT).show();

                }
            });

        }
        return itemList;
    }


    /**
     * For "school_code" it logs public static String KEY_school_code="school_code"; under the tag
     * "lll>".
     */
    private void genetrateKeys(String key) {
        String buffer = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i("lll>", buffer);
    }
}
