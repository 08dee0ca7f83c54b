/*
 * Fetches the day-book expense entries for one school and session and returns them as a list of
 * string maps, one per entry in reply order. The list is created before the request, so the caller
 * gets a non-null list on every path that does not throw. That list is empty after a null reply or
 * a non-OK status, and a null reply also shows a connection toast.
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

public class ApiGetDayBookExpenseList {
    String API_STATUS = "OK";
    Activity mActivity;

    /**
     * Each constant equals its own name after KEY_, e.g. KEY_entry_date is "entry_date", so it can
     * be used to read the returned maps.
     */
    public static String KEY_session_id = "session_id";
    public static String KEY_amount = "amount";
    public static String KEY_entry_id = "entry_id";
    public static String KEY_entry_type = "entry_type";
    public static String KEY_entry_date = "entry_date";
    public static String KEY_category_name = "category_name";
    public static String KEY_category_id = "category_id";
    public static String KEY_party_id = "party_id";
    public static String KEY_party_name = "party_name";
    public static String KEY_remark = "remark";
    public static String KEY_school_code = "school_code";



    public ApiGetDayBookExpenseList(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * school_code comes first and session_id second, the same order they take in the URL.
     */
    public ArrayList<HashMap<String, String>> getDaybookExpenseList(String school_code,String session_id) throws JSONException {

        ArrayList<HashMap<String, String>> mplist = new ArrayList<HashMap<String, String>>();


        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                +"getDaybookExpenseList.php?" +"&school_code="+Uri.encode(school_code)+"&session_id="+Uri.encode(session_id)   ;

        Log.d("URL>>>>>>>", url);
        ApiReader jsonParser = new ApiReader();
        String json = jsonParser.getjsonFromUrl(url);

        if (json != null) {
            // Malformed text or a missing api_status throws JSONException out of the method.
            JSONObject jParentObject = new JSONObject(json);
            String status = jParentObject.getString("api_status");

            if (status.equalsIgnoreCase(API_STATUS)) {

                // The entries sit in a top-level data array of the reply; a missing data key
                // throws.
                JSONArray jMainArray1 = jParentObject.getJSONArray("data");
                for (int i = 0; i < jMainArray1.length(); i++) {
                    JSONObject jSubObject = jMainArray1.getJSONObject(i);
                    // Each field value is stored through toString, so
                    // {"amount":250.5,"entry_id":42} becomes amount="250.5", entry_id="42".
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

                    // Entries are appended in the order the array lists them.
                    mplist.add(hashMap);
                }


            } else {
                jParentObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
        // The list is returned on every path that does not throw.
        return mplist ;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }
}
