/*
 * Asks the server for the current version record of an application, sending the application id,
 * the caller's version code and an in-app flag as encoded query parameters of a GET through
 * ApiReader. When api_status matches, each object of the data array becomes a string map, and
 * genetrateKeys also logs each of its keys as a constant declaration. Any other status yields an
 * empty list without a message. A null reply shows the server_conn_error string resource as a
 * toast on the Activity's UI thread.
 */
package elsanor;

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

public class ApiGetCurrentAppVersionPremium {


    String API_STATUS = "OK";
    Activity mActivity;


    public ApiGetCurrentAppVersionPremium(Activity mActivity) {

        this.mActivity = mActivity;

    }

    /**
     * JSON keys of a version record, used to read values from the returned maps.
     */
    public static String KEY_version_code = "version_code";
    public static String KEY_version_name = "version_name";
    public static String KEY_version_title = "version_title";
    public static String KEY_version_description = "version_description";
    public static String KEY_version_details = "version_details";
    public static String KEY_update_mode = "update_mode";

    /**
     * All arguments are strings; application id "x", version code "12" and flag "1" give
     * getCurrentAppVersion.php?&application_id=x&current_version_code=12&is_in_app_call=1 after
     * the server prefix.
     */
    public ArrayList<HashMap<String, String>> getCurrentAppVersion(String application_id, String current_version_code, String is_in_app_call) throws JSONException {


        ArrayList<HashMap<String, String>> arrData = new ArrayList<HashMap<String, String>>();

        String server_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getCurrentAppVersion.php?&application_id=" + Uri.encode(application_id) + "&current_version_code=" +Uri.encode(current_version_code)+ "&is_in_app_call=" + Uri.encode(is_in_app_call);
        Log.d("URL>>>>>", server_url);

        ApiReader apiReader = new ApiReader();

        String strJsonArray = apiReader.getjsonFromUrl(server_url);
        if (strJsonArray != null) {
            JSONObject response_json_object = new JSONObject(strJsonArray);

            String strAPIStatusText = response_json_object.getString("api_status");

            // A non-OK status skips to the return and yields an empty list; a missing api_status
            // or data field throws JSONException instead.
            if (strAPIStatusText.equalsIgnoreCase(API_STATUS)) {

                JSONArray message_detail_arr = response_json_object.getJSONArray("data");

                for (int i = 0; i < message_detail_arr.length(); i++) {
                    JSONObject JObject = message_detail_arr.getJSONObject(i);
                    HashMap<String, String> hmKeyValue = new HashMap<String, String>();

                    Iterator<String> iterator = JObject.keys();
                    while (iterator.hasNext()) {
                        String strKey = iterator.next();
                        Object objIntData = null;
                        try {
                            objIntData = JObject.get(strKey);
                        } catch (JSONException ex) {

                        }

                        hmKeyValue.put(strKey, objIntData.toString());

                        // Called once per key of every record, so a reply with two records of six
                        // keys writes twelve log lines.
                        genetrateKeys(strKey);

                    }
                    arrData.add(hmKeyValue);
                }  //end  of for loop
            }//end  of if STATUS success


        }
        else {
            mActivity.runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The message comes from the app's string resources,
                                            // resolved when the Runnable runs on the UI thread.
                                            String toast_message = mActivity.getResources().getString(R.string.server_conn_error);

                                            Toast.makeText(mActivity, toast_message, Toast.LENGTH_SHORT).show();
                                        }
                                    }
            );

        }
        return arrData;
    }


    /**
     * Logs public static String KEY_<key>="<key>"; for the key, so "update_mode" yields the
     * KEY_update_mode line.
     */
    private void genetrateKeys(String strKey) {

        Log.i(">>>>>Key", "public static String KEY_" + strKey + "=\"" + strKey + "\";");
    }

}
