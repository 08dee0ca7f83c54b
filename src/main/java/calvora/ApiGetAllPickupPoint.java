/*
 * Retrieves all pickup points for one school and returns each record as a map of JSON field name
 * to string. getAllPickupPoint sends only school_code, logs the URL and reply, and on an OK status
 * flattens every field of each element of the data array into a HashMap, logging each key. A
 * non-OK status toasts the server's api_remark, and a null reply toasts a literal connection
 * message; both return an empty list.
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

public class ApiGetAllPickupPoint {


    /**
     * Matched against api_status with equalsIgnoreCase.
     */
    String API_STATUS_OK = "OK";

    Activity mActivity;

    public ApiGetAllPickupPoint(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * The only named field; every other field stays reachable in the maps under its raw JSON name.
     */
    public static String KEY_student="student";

    /**
     * Throws JSONException for malformed JSON, a missing api_status, or a missing data array on
     * success.
     */
    public ArrayList<HashMap<String, String>> getAllPickupPoint(String school_code) throws JSONException {

        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllPickupPoint.php?" +
                "&school_code=" +  Uri.encode(school_code);


        Log.d("URL>>>>>", url);

        String result = new ApiReader().getjsonFromUrl(url);
        // String.valueOf makes a null reply log as "null".
        Log.d("responce>>>>>", String.valueOf(result));
        final ArrayList<HashMap<String, String>> holder = new ArrayList<HashMap<String, String>>();

        if (result != null) {
            JSONObject reply_object = new JSONObject(result);
            String api_status = reply_object.getString("api_status");
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                // If an element's "student" field holds an array or object, the map keeps its JSON
                // text, which the caller has to parse again.
                JSONArray data_array = reply_object.getJSONArray("data");
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject cc = data_array.getJSONObject(i);

                    HashMap<String, String> map = new HashMap<String, String>();

                    // The key comes from keys(), so the lookup succeeds, and each value is stored
                    // via toString.
                    Iterator<String> iterator = cc.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        Object val = null;

                        try {
                            val = cc.get(key);
                        } catch (JSONException e) {
                        }
                        map.put(key, val.toString());
                        genetrateKeys(key);
                    }
                    holder.add(map);

                }
            } else {
               // This is final so the Runnable can capture it, and getString throws if api_remark
               // is absent.
               final String api_remark = reply_object.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark,
                                Toast.LENGTH_SHORT).show();
                    }
                });


            }

        }else{
            // Uses a literal message rather than the R.string resource.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry",
                            Toast.LENGTH_SHORT).show();
                }
            });

        }


        return holder;

    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {

        // For the key "student" this logs public static String KEY_student="student"; as one line.
        Log.i(">>>>>Key", "public static String KEY_" + key + "=" + "\"" + key + "\";");
    }

}
