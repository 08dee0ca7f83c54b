/*
 * Reads one page of notifications for a session and school and returns each notification as a
 * string map. getNotification encodes session_id, limit, offset and school_code into the URL,
 * fetches it through ApiReader, and logs the status. When the status matches API_STATUS, every
 * field of each element of the "notification" array is copied into a HashMap. A null reply posts
 * the connection-error toast from resources, and both failure paths return an empty list.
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

public class ApiGetAllNotification {

    /**
     * The comparison with api_status ignores case.
     */
    String API_STATUS ="OK";

    Activity mActivity;

    public ApiGetAllNotification(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * These are field names for one notification map, usable as keys in map.get.
     */
    public static String  KEY_recipient_id="recipient_id",
                KEY_notification_id="notification_id",
                KEY_date_added="date_added",
                KEY_notification="notification",
                KEY_department="department",
                KEY_sender_id="sender_id",
                KEY_notification_title="notification_title";

    /**
     * limit and offset are strings passed through unchanged apart from encoding, so a caller moves
     * to the next page by changing offset. JSONException propagates for malformed or incomplete
     * replies.
     */
    public ArrayList<HashMap<String, String>> getNotification(String session_id,String limit,String offset,String school_code) throws JSONException {

        final ArrayList<HashMap<String, String>> students_list = new ArrayList<HashMap<String, String>>();


        // Uri.encode keeps each value within its own parameter; a title-like value "a b" would be
        // sent as a%20b.
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllNotifications.php?" +
                "&session_id=" + Uri.encode(session_id)+
                "&limit=" + Uri.encode(limit) +
                "&offset=" + Uri.encode(offset)+
                "&school_code="+Uri.encode(school_code);



        Log.d("URL>>>>>>>", url);

        String result = new ApiReader().getjsonFromUrl(url);

        if (result != null) {
            JSONObject reply_obj = new JSONObject(result);
            String stud_api_status = reply_obj.getString("api_status");
            // Logging here shows the raw status even when it is not OK.
            Log.d("status", stud_api_status);
            if (stud_api_status.equalsIgnoreCase(API_STATUS)) {

                // The records are under the "notification" key; a successful reply without that
                // array throws JSONException.
                JSONArray data_array = reply_obj.getJSONArray("notification");
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject cc = data_array.getJSONObject(i);

                    HashMap<String, String> map = new HashMap<String, String>();

                    // Each field is converted with toString, so notification_id 3 is stored as
                    // "3".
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
                    students_list.add(map);

                }
            } else {
                // getString throws JSONException if a non-OK reply has no api_remark.
                String msg =reply_obj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        } else {
            // The resource string is looked up inside the Runnable, on the UI thread.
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


        // The rows keep the server's order from the notification array.
        return students_list;


    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        // For the key "department" this logs public static String KEY_department="department"; as
        // one line.
        Log.i(">>>>>", "public static String KEY_" + key + "=" + "\"" + key + "\";");
    }

}
