/*
 * Fetches the sub-modules of one administration module and returns them as a new list of string
 * maps, one per object in the reply's data array. The moduleId argument is sent as the system_code
 * query parameter. Every key met while parsing is also logged as a ready-made Java constant
 * declaration through genetrateKeys.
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

public class ApiGetAdministrationSubModule {

    Activity mActivity;
    String API_STATUS = "OK";


    public ApiGetAdministrationSubModule(Activity context) {
        mActivity = context;
    }

    /**
     * The returned list is freshly built on each call and is empty when the server is unreachable
     * or rejects the request. Only a malformed body or a missing required field throws.
     */
    public ArrayList<HashMap<String, String>> getSubModule(String moduleId) throws JSONException {

        ArrayList<HashMap<String, String>> mModuleList = new ArrayList<>();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getAdministrationSubModule.php?" +

                "&system_code=" + Uri.encode(moduleId);

        Log.d("URL>>>>>>>", url);

        ApiReader jService = new ApiReader();
        String json = jService.getjsonFromUrl(url);


        if (json != null) {

            JSONObject jsonObject = new JSONObject(json);
            String api_status = jsonObject.getString("api_status");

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
                            // A JSON null becomes the string "null", and nested values become JSON
                            // text.
                            val = obj.get(key).toString();
                        } catch (JSONException e) {
                        }

                        map.put(key, val);
                        // This runs once per key per row, so a field shared by ten rows is logged
                        // ten times.
                        genetrateKeys(key);
                    }

                    mModuleList.add(map);
                }
            } else {
                // A rejected reply must include api_remark, or getString throws before the toast.
                final String api_remark = jsonObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // The connection-error text comes from resources and is shown on the UI thread.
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
     * For nodeName "module_id" it logs public static String KEY_module_id="module_id"; at tag
     * ">>>>>".
     */
    private void genetrateKeys(String nodeName) {
        Log.i(">>>>>", "public static String KEY_" + nodeName + "=\"" + nodeName + "\";");
    }
}
