/*
 * Fetches the full module list from the getAllModule endpoint and turns each JSON object in its
 * data array into a map of string values. getModule builds the URL from MyApplication's server
 * name and directory and reads the body through ApiReader. It then checks api_status and returns
 * the list. Server and connection problems are reported as toasts on the activity given to the
 * constructor, while JSON parsing errors propagate to the caller. The KEY_ constants name the JSON
 * fields callers read from each map.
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

public class ApiGetAllModuleList {

    /**
     * Field names callers use to read the returned maps; each value is the literal JSON key.
     */
    public static String KEY_module_id = "module_id";
    public static String KEY_module_name = "module_name";
    public static String KEY_status = "status";
    public static String KEY_module_index = "module_index";
    public static String KEY_granted_status = "granted_status";
    public static String KEY_module_type = "module_type";
    public static String KEY_icon_img = "icon_img";
    public static String KEY_parent_id = "parent_id";
    public static String KEY_icons_dir = "icons_dir";
    public static String KEY_module_icon = "module_icon";
    public static String KEY_grade_id = "grade_id";

    /**
     * Compared with api_status ignoring case, so "ok" or "Ok" also counts as success.
     */
    String API_STATUS = "OK";
    Activity mActivity;
    public ApiGetAllModuleList(Activity mActivity) {

        this.mActivity = mActivity;
    }

    /**
     * Returns one map per element of data, in server order. The list is empty when the response is
     * null, when api_status is not OK, or when data is empty. Throws JSONException if the body is
     * not JSON or lacks api_status or data.
     */
    public ArrayList<HashMap<String, String>> getModule() throws JSONException {

        ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();

        String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllModule.php";

        Log.d("URL>>>>>>>", URL);

        ApiReader apiReader = new ApiReader();
        String response = apiReader.getjsonFromUrl(URL);
        if (response != null) {
            JSONObject jsonObject = new JSONObject(response);
            String api_status = jsonObject.getString("api_status");
            Log.d("status",api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {
                JSONArray data = jsonObject.getJSONArray("data");

                for (int i = 0; i < data.length(); i++) {
                    JSONObject dataArray = data.getJSONObject(i);

                    HashMap<String, String> myMap = new HashMap<String, String>();

                    //to traverse the JSON data
                    for(Iterator iterator = dataArray.keys(); iterator.hasNext();) {
                        // Every value is stored in its toString form: a number 5 becomes "5", JSON
                        // null becomes "null", and a nested object or array becomes its JSON text.
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = dataArray.get(key);
                        } catch (JSONException e) {
                        }

                        myMap.put(key, value.toString());
                    }
                    resultList.add(myMap);
                }


            } else {
                // On a non-OK status the server's api_remark is shown and the empty list is
                // returned; getString throws if api_remark is absent. The variable is final so the
                // Runnable can capture it.
                final String api_remark = jsonObject.getString("api_remark");
                // runOnUiThread makes the toast show on the UI thread whichever thread calls
                // getModule.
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
                    String server_con_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_con_error, Toast.LENGTH_SHORT).show();
                }
            });
        }

        return resultList;
    }


    /**
     * Builds a Java field declaration such as public static String KEY_grade_id="grade_id"; for
     * the given key and logs it at info level; it returns nothing and changes no state.
     */
    private void genetrateKeys(String key){
        String newKey = "public static String KEY_"+key+"="+"\""+key+"\";";

        Log.i(">>>>>",newKey);
    }
}
