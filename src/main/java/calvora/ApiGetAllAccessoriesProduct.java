/*
 * Fetches the accessories product list for one session and school and turns each JSON record into
 * a map of strings. getAllProduct builds the query URL, reads the reply through ApiReader, and
 * checks api_status against API_STATUS. On success it copies every field of each element of the
 * data array into a HashMap keyed by the JSON field name, and the KEY_ constants name those fields
 * for callers. A null reply or a non-OK status shows a toast on the held Activity's UI thread and
 * returns an empty list.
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

public class ApiGetAllAccessoriesProduct {

    /**
     * The expected api_status value; the comparison ignores case, so "ok" also counts as success.
     */
    String API_STATUS = "OK";

    /**
     * Used only in the failure branches, to post toasts and to read the connection-error string
     * resource, so it must be non-null whenever those branches run.
     */
    Activity mActivity;

    public ApiGetAllAccessoriesProduct(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * These are JSON field names as they appear in each returned map, so a caller reads a value
     * with map.get(KEY_product_name); they are public static but not final.
     */
    public static String KEY_category_name="category_name",
                    KEY_product_name="product_name",
                    KEY_remark="remark",
                    KEY_session_id="session_id",
                    KEY_category="category",
                    KEY_for_class="for_class",
                    KEY_in_stock="in_stock",
                    KEY_product_id="product_id";

    /**
     * Throws JSONException if the reply is not valid JSON or has no api_status, or, on success,
     * has no data array. A null reply or a non-OK status returns the list empty instead.
     */
    public ArrayList<HashMap<String, String>> getAllProduct(String session_id, String school_code) throws JSONException {


        final ArrayList<HashMap<String, String>> students_list = new ArrayList<HashMap<String, String>>();


        // Uri.encode percent-encodes each value, so a code like "A&B" is sent as A%26B and stays a
        // single parameter.
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllAccessoriesProduct.php?" +
                "&session_id=" + Uri.encode(session_id)+
                "&school_code=" + Uri.encode(school_code);



        Log.d("url>>>>>", url);

        String result = new ApiReader().getjsonFromUrl(url);

        if (result != null) {
            JSONObject reply_obj = new JSONObject(result);
            String stud_api_status = reply_obj.getString("api_status");
            if (stud_api_status.equalsIgnoreCase(API_STATUS)) {

                JSONArray data_array = reply_obj.getJSONArray("data");
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject cc = data_array.getJSONObject(i);

                    HashMap<String, String> map = new HashMap<String, String>();

                    // Copies every field of the record, not only those with a KEY_ constant. Each
                    // value is stored via toString, so {"product_id":7,"in_stock":true} gives "7"
                    // and "true", and a nested object or array is kept as its JSON text.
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
                    students_list.add(map);
                }
            } else {
                // getString throws JSONException if api_remark is absent, before any toast is
                // posted.
                String msg =reply_obj.getString("api_remark");
                // runOnUiThread lets the toast appear even when this method runs on a worker
                // thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, msg,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String msg = mActivity.getResources()
                            .getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, msg,
                            Toast.LENGTH_SHORT).show();
                }
            });


        }


        return students_list;

    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        // For the key "in_stock" this logs public static String KEY_in_stock="in_stock"; as one
        // line.
        Log.i(">>>>>Key", "public static String KEY_" + key + "=" + "\"" + key + "\";");
    }

}
