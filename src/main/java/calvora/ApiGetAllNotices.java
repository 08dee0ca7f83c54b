/*
 * Fetches all notices for a school and session and returns each notice as a map from JSON field
 * name to string. getStudentAllNotice builds the URL, logs the raw reply, and checks api_status
 * against API_STATUS_OK. On success it copies every field of each element of the data array into a
 * HashMap. On a non-OK status it toasts the server's api_remark, and on a null reply it toasts the
 * connection-error resource; in both cases the returned list is empty.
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

public class ApiGetAllNotices {

    /**
     * The success marker for api_status, matched ignoring case.
     */
    String API_STATUS_OK = "OK";

    Activity mActivity;

    public ApiGetAllNotices(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * These are field names in each notice map; recipient_count, for example, arrives as a string
     * and must be parsed before doing arithmetic.
     */
    public static String KEY_status="status",
            KEY_date_added="date_added",
            KEY_recipient_id="recipient_id",
            KEY_recipient_count="recipient_count",
            KEY_notice_id="notice_id",
            KEY_ordered_by="ordered_by",
            KEY_notice="notice",
            KEY_staff_id="staff_id";

    /**
     * Takes school_code first and session_id second. JSONException propagates when the reply is
     * malformed or lacks api_status, or lacks data on success.
     */
    public ArrayList<HashMap<String, String>> getStudentAllNotice(String school_code,String session_id) throws JSONException {

        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getStudentAllNotice.php?" +
                "&school_code=" +  Uri.encode(school_code)+
                "&session_id=" +Uri.encode(session_id);

        String result = new ApiReader().getjsonFromUrl(url);
        // String.valueOf logs the text "null" when no reply came back, rather than throwing.
        Log.d("responce>>>>>", String.valueOf(result));
        final ArrayList<HashMap<String, String>> holder = new ArrayList<HashMap<String, String>>();

        if (result != null) {
            JSONObject reply_object = new JSONObject(result);
            String api_status = reply_object.getString("api_status");
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                // Notices are read from the "data" array, in server order.
                JSONArray data_array = reply_object.getJSONArray("data");
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject cc = data_array.getJSONObject(i);

                    HashMap<String, String> map = new HashMap<String, String>();

                    // Every field of the notice is kept; a JSON null becomes the string "null",
                    // not a missing key.
                    Iterator<String> iterator = cc.keys();
                    while (iterator.hasNext()) {
                        String key = iterator.next();

                        Object val = null;

                        try {
                            val = cc.get(key);
                        } catch (JSONException e) {
                        }
                        map.put(key, val.toString());

                    }
                    holder.add(map);

                }
            } else {
               // This is declared final so the anonymous Runnable can capture it; getString throws
               // if api_remark is absent.
               final String api_remark = reply_object.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark,
                                Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }else{
            // The message comes from R.string.server_conn_error, resolved on the UI thread inside
            // the Runnable.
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


        return holder;

    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        // For the key "notice_id" this logs public static String KEY_notice_id="notice_id"; as one
        // line.
        Log.i(">>>>>Key", "public static String KEY_" + key + "=" + "\"" + key + "\";");
    }

}
