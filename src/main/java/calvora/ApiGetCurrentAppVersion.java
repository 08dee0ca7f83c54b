/*
 * Sends the installed version code and a second flag string to the version endpoint, and returns
 * each object of the "data" array as a string map. The two values are URL-encoded, and the body is
 * fetched synchronously through ApiReader. An "OK" status, in any letter case, leads to parsing;
 * otherwise the server's remark or the connection-error text is toasted on the UI thread. Each
 * parsed key is logged as a constant declaration.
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

//getCurrentAppVersion
public class ApiGetCurrentAppVersion {


    /**
     * Matched with equalsIgnoreCase against "api_status".
     */
    String API_STATUS = "OK";

    Activity mActivity;

    public ApiGetCurrentAppVersion(Activity activity){
        this.mActivity = activity;
    }


    /**
     * Field names for the returned maps. Every value is a string even when the server sends a
     * number, so version_code 12 arrives as "12" and must be parsed before any numeric comparison.
     */
    public static String KEY_version_name="version_name";
    public static String KEY_version_code="version_code";
    public static String KEY_version_title="version_title";
    public static String KEY_version_details="version_details";
    public static String KEY_update_mode="update_mode";
    public static String KEY_version_description="version_description";

    /**
     * Both arguments are encoded as given. An empty result means a non-OK status, a null body or
     * an empty "data" array, and a body that is not JSON throws JSONException.
     */
    public ArrayList<HashMap<String, String>> getCurrentAppVersion(String current_version_code,String is_in_app_call)throws JSONException {

        ArrayList<HashMap<String, String>> itemList;
        itemList = new ArrayList<HashMap<String, String>>();

        String requestURL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getCurrentAppVersion.php?&current_version_code="+ Uri.encode(current_version_code)+ "&is_in_app_call="+ Uri.encode(is_in_app_call);

        android.util.Log.d("URL>>>>>", requestURL);

        ApiReader sh = new ApiReader();

        // Making a request to url and getting response
        String jsonStr = sh.getjsonFromUrl(requestURL);

        if (jsonStr != null) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String status = jsonObject.getString("api_status");
            if (status.equalsIgnoreCase(API_STATUS)) {

                JSONArray responseArray = jsonObject.getJSONArray("data");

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

                        // Storing toString keeps a number as its JSON text: 12 becomes "12" and
                        // 1.5 becomes "1.5".
                        map.put(key, obj.toString());
                        genetrateKeys(key);
                    }


                    itemList.add(map);
                }

            }else {
                final String api_remark = jsonObject.getString("api_remark");

                // The toast runs on the UI thread and may appear after this method has already
                // returned its empty list.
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

                    String server_conn_error_text = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error_text, Toast.LENGTH_SHORT).show();

                }
            });

        }
        return itemList;
    }

    /**
     * Logged under the tag ">>>>>Key". For "update_mode" it logs public static String
     * KEY_update_mode="update_mode";.
     */
    private void genetrateKeys(String key) {
        String buffer = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i(">>>>>Key", buffer);
    }
}
