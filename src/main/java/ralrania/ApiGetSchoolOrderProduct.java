/*
 * Fetches a school's product list from the server with a GET request and turns each object in the
 * response's "data" array into a map of strings. The one public method builds the URL from the
 * shared server name and target directory, reads the body through ApiReader, and checks
 * "api_status" against "OK". If the status is not OK or the body is null, it shows a short toast
 * on the held activity's UI thread and returns an empty list. Bad JSON, or a missing "api_status",
 * is thrown to the caller as JSONException. Each key it reads is also logged as a KEY_ constant
 * declaration.
 */
package ralrania;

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

public class ApiGetSchoolOrderProduct {
    Activity mActivity;
    /**
     * The comparison ignores case, so "ok" or "Ok" from the server also counts as success.
     */
    String API_STATUS="OK";

    public  ApiGetSchoolOrderProduct(Activity activity){
        mActivity = activity;
    }


    public ArrayList<HashMap<String, String>> getMyOrderProduct(String strSchoolCode) throws JSONException {

          ArrayList<HashMap<String, String>> mArrList = new ArrayList<>();

            // The "?&" gives an empty first parameter before school_code. Uri.encode
            // percent-escapes the code, so "AB 12" is sent as "AB%2012".
            String link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getSchoolProduct.php?&school_code="
                    + Uri.encode(strSchoolCode);

            Log.d("URL>>>>>>>", link);
            String stringResponse = new ApiReader().getjsonFromUrl(link);

            if (stringResponse!= null) {
                JSONObject mainJsonObj = new JSONObject(stringResponse);
                String status = mainJsonObj.getString("api_status");
                if (status.equalsIgnoreCase(API_STATUS)) {
                    JSONArray arrJson = mainJsonObj.getJSONArray("data");

                    // Each element becomes one map, in array order. An empty "data" array gives an
                    // empty list, which is the same result the error branches return.
                    for (int index = 0; index < arrJson.length(); index++) {
                        JSONObject childJSONObject = arrJson.getJSONObject(index);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator iter = childJSONObject.keys();
                        while (iter.hasNext()) {
                            String key = (String) iter.next();
                            Object obj;
                            try {
                                obj = childJSONObject.get(key);
                            } catch (JSONException e) {
                                obj = null;
                            }
                            // The value's toString is stored, so the number 5 becomes "5" and a
                            // nested object becomes its JSON text.
                            map.put(key, obj.toString());
                            // This runs for every key of every element, so a key shared by all
                            // rows is logged once per row.
                            genetrateKeys(key);
                        }
                        mArrList.add(map);
                    }
                }else {
                    // The value is final so the anonymous Runnable can capture it. If "api_remark"
                    // is missing, getString throws before any toast is queued.
                    final String api_remark= mainJsonObj.getString("api_remark");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }else {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The string resource is looked up inside the runnable, so it runs on the
                        // UI thread along with the toast.
                        String msg= mActivity.getResources().getString(R.string.server_conn_error);
                        Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        return mArrList;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }


}
