/*
 * Refreshes the shared ad settings list MyApplication.mAdsData for one school. The list is emptied
 * first, then refilled with one string map per object in the reply's data array.
 * ApiGetAdminMainDashboard writes to the same list, so the later of the two calls decides what it
 * holds.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetAdsControl {

    Activity mActivity;
    String API_STATUS = "OK";


    public ApiGetAdsControl(Activity context) {
        mActivity = context;
    }

    /**
     * No toast is shown here: an unreachable server or a non-OK status just leaves mAdsData empty.
     * A malformed body still throws JSONException.
     */
    public void getAdsControl(String school_code) throws JSONException {

        MyApplication.mAdsData.clear();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getAdsControl.php?" +

                "&school_code=" + Uri.encode(school_code);

        Log.d("URL>>>>>>>", url);

        ApiReader jService = new ApiReader();
        String json = jService.getjsonFromUrl(url);


        if (json != null) {

            JSONObject jsonObject = new JSONObject(json);
            String api_status = jsonObject.getString("api_status");
            Log.d("status", api_status);

            if (api_status.equalsIgnoreCase(API_STATUS)) {

                JSONArray jsonarray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject obj = jsonarray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    Iterator<?> keys = obj.keys();

                    while (keys.hasNext()) {

                        String key = (String) keys.next();
                        String val = null;
                        try {
                            // Values are stored as text, and a JSON null becomes "null".
                            val = obj.get(key).toString();
                        } catch (JSONException e) {
                        }

                        map.put(key, val);
                    }

                    MyApplication.mAdsData.add(map);
                }
            }
        }
    }

    private void genetrateKeys(String nodeName) {
        Log.i(">>>>>", "public static String KEY_" + nodeName + "=\"" + nodeName + "\";");
    }



    /**
     * These names match the JSON keys stored in each map of mAdsData.
     */
    public static String KEY_school_code = "school_code";
    public static String KEY_ads_type = "ads_type";
    public static String KEY_ads_network = "ads_network";
    public static String KEY_ads_name = "ads_name";
    public static String KEY_status = "status";


}
