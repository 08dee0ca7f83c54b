/*
 * Fetches a school's fee receipt settings with a GET request and flattens each entry of the
 * response's data array into a map of string values. The caller gets a new list that is empty when
 * no response arrives or the status is not OK. Only the no-response case shows a toast, posted to
 * the UI thread through the stored Activity.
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

public class ApiGetFeeReceiptSettingsData {

    Activity mActivity;
    String API_STATUS="OK";
    /**
     * Each constant's value is the JSON field name itself, so a caller can use it as a key into
     * the returned maps, as in map.get(KEY_setting_value).
     */
    public static String KEY_setting_type="setting_type";
    public static String KEY_setting_value="setting_value";
    public static String KEY_setting_id="setting_id";
    public static String KEY_setting_name="setting_name";
    public static String KEY_school_code="school_code";

    public ApiGetFeeReceiptSettingsData(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getFeeReceiptSettingsData(String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> myList = new ArrayList<HashMap<String,String>>();

        // The school code is URI-encoded, so characters such as a space or & cannot split the
        // value or add query parameters.
        String URL= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getFeeReceiptSettingsData.php?" +
                "&school_code="+ Uri.encode(school_code);

        Log.d("URL>>>>>>>",URL);
        ApiReader mApiReader=new ApiReader();
        String response= mApiReader.getjsonFromUrl(URL);
        if(response!=null) {
            JSONObject jsonObject = new JSONObject(response);
            String status = jsonObject.getString("api_status");
            Log.d("status",status);
            // The status check ignores case, so "ok" also passes; any other status returns the
            // empty list with no message.
            if (status.equalsIgnoreCase(API_STATUS)) {
                JSONArray jsonArray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject sub_jsonObj = jsonArray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    Iterator<?> keys = sub_jsonObj.keys();
                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        Object key_value = null;
                        try {
                            key_value = sub_jsonObj.get(key);
                        } catch (JSONException e) {
                        }
                        // Every value is stored in its toString form: a number 5 becomes "5", and
                        // a nested object or array becomes its JSON text.
                        map.put(key, key_value.toString());
                    }
                    myList.add(map);
                }
            }
        }else {
            // Toasts must be shown on the UI thread, so the message is posted there in case this
            // method runs on a worker thread.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });

        }

        return myList;
    }

    private void genetrateKeys(String ss) {

        Log.i(">>>>>","public static String KEY_"+ss+"=\""+ss+"\";");

    }

}
