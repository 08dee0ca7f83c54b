/*
 * Fetches the full list of active clerk modules and returns it as a new list of string maps. The
 * request carries no parameters, so nothing in the query ties the reply to a school or session.
 * Parsing checks api_status, walks the data array, and copies every field of each object into a
 * HashMap as text.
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

public class ApiGetAllActiveModuleOfClerk {

    Activity mActivity;
    String API_STATUS = "OK";



    public ApiGetAllActiveModuleOfClerk(Activity context) {
        mActivity = context;
    }

    /**
     * On connection failure or a rejected status, a toast is posted and an empty list is returned.
     * A malformed reply, or a missing data or api_status node, throws JSONException instead.
     */
    public ArrayList<HashMap<String, String>> getModule() throws JSONException {

        ArrayList<HashMap<String, String>> mModuleList = new ArrayList<>();

        // No query string is appended, so repeated calls send the same URL.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getAllActiveModulesOfClerk.php";


        Log.d("URL>>>>>>>", url);

        ApiReader jService = new ApiReader();
        String json = jService.getjsonFromUrl(url);


        if (json != null) {

            JSONObject jsonObject = new JSONObject(json);
            String api_status = jsonObject.getString("api_status");
            Log.d("status", api_status);

            // The comparison ignores case, so any casing of "OK" is accepted.
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                JSONArray jsonarray = jsonObject.getJSONArray("data");

                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject obj = jsonarray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    Iterator<?> keys = obj.keys();

                    while(keys.hasNext()) {

                        String key = (String) keys.next();
                        String val = null;
                        try {
                            // A JSON null is stored as the string "null"; if get throws, the key
                            // is kept with a Java null.
                            val = obj.get(key).toString();
                        } catch (JSONException e) {}

                        map.put(key, val);
                    }

                    mModuleList.add(map);

                }

            } else {
                // A rejected reply must still carry api_remark, or getString throws before
                // anything is shown.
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
                    String mConnError = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, mConnError, Toast.LENGTH_SHORT).show();
                }
            });
        }

        return mModuleList;
    }

    /**
     * It logs a constant declaration such as public static String KEY_status="status"; for the
     * given name.
     */
    private void genetrateKeys(String nodeName) {
        Log.i(">>>>>", "public static String KEY_" + nodeName + "=\"" + nodeName + "\";");
    }



    /**
     * These are key names for the rows of the returned list. All of them except software_section
     * also appear among ApiGetAdminMainDashboard's keys.
     */
    public static String KEY_status = "status";
    public static String KEY_software_section = "software_section";
    public static String KEY_module_index = "module_index";
    public static String KEY_module_name = "module_name";
    public static String KEY_module_type = "module_type";
    public static String KEY_icon_img = "icon_img";
    public static String KEY_icons_dir = "icons_dir";
    public static String KEY_module_id = "module_id";
    public static String KEY_parent_id = "parent_id";
    public static String KEY_granted_status = "granted_status";
    public static String KEY_grade_id = "grade_id";
    public static String KEY_module_icon = "module_icon";
}
