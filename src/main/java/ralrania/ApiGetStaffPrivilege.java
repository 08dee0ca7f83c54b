/*
 * Fetches the privilege modules granted to a staff member with a GET request, and returns each
 * element of the response's "data" array as a map of strings. The staff id is URL-encoded into the
 * query, and ApiReader reads the body. An "OK" status, ignoring case, fills the list. Any other
 * status toasts the server's "api_remark" on the held activity's UI thread. A null body skips
 * parsing and returns an empty list with no toast. JSON errors are thrown as JSONException.
 */
package ralrania;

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

public class ApiGetStaffPrivilege {
    Activity mActivity;
    String API_STATUS_OK="OK";

    public ApiGetStaffPrivilege(Activity activity){
        mActivity = activity;
    }


    public ArrayList<HashMap<String, String>> getStaffPrevileadge(String strStaffID) throws JSONException {
        ArrayList<HashMap<String, String>> mArrList = new ArrayList<>();
        String link;
        // The only parameter is staff_id. Uri.encode escapes it, so an id such as "A 1" is sent as
        // "A%201".
        link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStaffPrivilege.php?&staff_id="
                + Uri.encode(strStaffID);
            Log.d("URL>>>>>>>", link);

            String stringResponse = new ApiReader().getjsonFromUrl(link);
            // There is no else branch. A null body falls straight through to returning the empty
            // list, with no toast.
            if (stringResponse!= null) {
                JSONObject mainJsonObj = new JSONObject(stringResponse);
                String status = mainJsonObj.getString("api_status");
                Log.d("status",status);
                if (status.equalsIgnoreCase(API_STATUS_OK)) {
                    // One map per module entry, in array order. An empty array gives an empty
                    // list.
                    JSONArray arrStaff = mainJsonObj.getJSONArray("data");
                    for (int i = 0; i < arrStaff.length(); i++) {
                        JSONObject child = arrStaff.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator iter = child.keys();
                        while (iter.hasNext()) {
                            String key = (String) iter.next();
                            Object obj;
                            try {
                                obj = child.get(key);
                            } catch (JSONException e) {
                                obj = null;
                            }
                            // Values such as module_icon or icons_dir are stored as their toString
                            // text. Callers combine these strings themselves.
                            map.put(key, obj.toString());
                        }
                        mArrList.add(map);
                    }
                }else {
                    // getString throws if "api_remark" is absent, so the exception reaches the
                    // caller and no toast is shown.
                    final String api_remark= mainJsonObj.getString("api_remark");
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
            }
        return mArrList;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }

    /**
     * The values equal the JSON keys, so map.get(KEY_module_activity) reads that field from a
     * module row.
     */
    public static String KEY_module_id="module_id";
    public static String KEY_module_name="module_name";
    public static String KEY_status="status";
    public static String KEY_grade_id="grade_id";
    public static String KEY_module_activity="module_activity";
    public static String KEY_module_type="module_type";
    public static String KEY_package_name="package_name";
    public static String KEY_module_icon="module_icon";
    public static String KEY_icons_dir="icons_dir";

}
