/*
 * Fetches the departments of one school and returns each one as a map from field name to string,
 * in reply order. A non-OK status toasts the server's remark and a null reply toasts the
 * connection-error resource; both cases return an empty list. JSON errors propagate to the caller.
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

public class ApiGetDepartment {
    String API_STATUS = "OK";
    Activity mActivity;

    /**
     * Each constant equals its name after KEY_, e.g. KEY_department_id is "department_id".
     */
    public static  String KEY_department_head="department_head";
    public static  String KEY_department_name="department_name";
    public static  String KEY_department_id="department_id";
    public static  String KEY_staff_name="staff_name";

    public ApiGetDepartment(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * The result is never null; an empty list can mean either no departments or a failed request,
     * and the two look the same to the caller.
     */
    public ArrayList<HashMap<String, String>> getDepartment(String school_code) throws JSONException {

        ArrayList<HashMap<String, String>> mplist = new ArrayList<HashMap<String, String>>();


        // Only school_code is sent, encoded with Uri.encode.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                +"getDepartment.php?" +"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>>>", url);
        ApiReader jsonParser = new ApiReader();
        String json = jsonParser.getjsonFromUrl(url);
        if (json != null) {
            JSONObject jParentObject = new JSONObject(json);
            String status = jParentObject.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS)) {

                // Departments are read from the top-level department array; a missing key throws
                // JSONException.
                JSONArray jMainArray1 = jParentObject.getJSONArray("department");
                for (int i = 0; i < jMainArray1.length(); i++) {
                    JSONObject jSubObject = jMainArray1.getJSONObject(i);
                    // A JSON null field is stored as "null" and a number as its text, e.g. a
                    // department_id of 3 becomes "3".
                    HashMap hashMap = new HashMap();
                    Iterator<String> keys1 = jSubObject.keys();
                    while (keys1.hasNext()) {
                        String keyValue = keys1.next();
                        Object value = null;
                        try {
                            value = jSubObject.get(keyValue);
                        } catch (JSONException e) {
                        }
                        hashMap.put(keyValue, value.toString());
                    }

                    mplist.add(hashMap);
                }


            } else {
                // api_remark is required here; without it the method throws instead of toasting.
                final String api_remark = jParentObject.getString("api_remark");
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
                    // The message comes from the server_conn_error string resource of the
                    // activity.
                    String server_error = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_error, Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The list is empty unless an OK reply was parsed.
        return mplist ;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }
}
