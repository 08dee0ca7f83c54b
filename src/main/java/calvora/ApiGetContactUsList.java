/*
 * Downloads the contact list and returns each object of the top-level "data" array as a map from
 * field name to string value. One call does the request, the status check and the parsing in that
 * order, on the calling thread. A non-OK status toasts the server's "api_remark", and a null body
 * toasts the connection-error string; both toasts are posted to the UI thread. Every key read is
 * also logged as a constant declaration.
 */
package calvora;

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

//getContactUsList
public class ApiGetContactUsList {

    /**
     * Keys expected in each returned map. A field the server omits is simply absent, so get
     * returns null for it.
     */
    public static String KEY_contact_id="contact_id";
    public static String KEY_contact_name="contact_name";
    public static String KEY_contact_number="contact_number";
    public static String KEY_designation="designation";
    public static String KEY_on_call="on_call";
    public static String KEY_on_whatsapp="on_whatsapp";
    public static String KEY_languages="languages";

    String API_STATUS = "OK";

    Activity mActivity;

    public ApiGetContactUsList(Activity activity){
        this.mActivity = activity;
    }


    /**
     * Returns an empty list when the status is not OK, when the body is null, or when "data" is
     * empty. The result alone does not tell these cases apart.
     */
    public ArrayList<HashMap<String, String>> getContactUsList()throws JSONException {

        ArrayList<HashMap<String, String>> itemList;
        itemList = new ArrayList<HashMap<String, String>>();

        String requestURL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getContactUsList.php?";

        android.util.Log.d("URL>>>>>>>", requestURL);

        ApiReader sh = new ApiReader();

        // Making a request to url and getting response
        String jsonStr = sh.getjsonFromUrl(requestURL);

        if (jsonStr != null) {
            JSONObject jsonObject = new JSONObject(jsonStr);
            String status = jsonObject.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS)) {

                // Contacts are read from top-level "data", not from a "response" object. A missing
                // array throws JSONException.
                JSONArray data_array = jsonObject.getJSONArray("data");

                for (int i = 0; i < data_array.length(); i++) {

                    JSONObject c = data_array.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();

                    Iterator<?> keys = c.keys();

                    while (keys.hasNext()) {
                        String key = (String) keys.next();
                        // Values become strings through toString, so a JSON true under on_call is
                        // stored as "true" and a JSON null as "null".
                        Object obj = null;
                        try {
                            obj = c.get(key);
                        } catch (JSONException exception) {

                        }

                        map.put(key, obj.toString());
                        genetrateKeys(key);
                    }


                    itemList.add(map);
                }

            }else {
                // "api_remark" is required on the failure path; if it is missing, getString throws
                // before any toast. It is final so the Runnable can capture it.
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

                    String server_conn_error_text = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, server_conn_error_text, Toast.LENGTH_SHORT).show();

                }
            });

        }
        return itemList;
    }


    /**
     * For the key "designation" this logs public static String KEY_designation="designation";.
     */
    private void genetrateKeys(String key) {
        String buffer = "public static String KEY_" + key + "=\"" + key + "\";";
        Log.i(">>>>>", buffer);
    }
}
