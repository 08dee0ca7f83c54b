/*
 * Loads one page of comments for a session and school and turns each comment record into a map of
 * strings. getComment puts session_id, limit, offset and school_code into the URL, fetches it
 * through ApiReader, and logs the returned status. When the status matches API_STATUS, it copies
 * every field of each element of the "comment" array into a HashMap and logs each key. A null
 * reply posts a connection toast, and every non-success path returns an empty list.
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

public class ApiGetAllComment {

    /**
     * Success is detected by comparing api_status to this value while ignoring case.
     */
    String API_STATUS = "OK";

    Activity mActivity;

    public ApiGetAllComment(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * These name the fields of one comment map; reply and parent_comment_id are read as strings
     * like every other field.
     */
    public static String KEY_parent_comment_id="parent_comment_id",
            KEY_sender_id="sender_id",
            KEY_comment_type="comment_type",
            KEY_reply="reply",
            KEY_sender_name="sender_name",
            KEY_comment_for="comment_for",
            KEY_date_added="date_added",
            KEY_session_id="session_id",
            KEY_staff_image_path="staff_image_path",
            KEY_comment_id="comment_id",
            KEY_comment="comment";

    /**
     * limit and offset are sent as given, with no numeric check, so limit "20" with offset "40"
     * yields &limit=20&offset=40 after encoding. Throws JSONException on malformed JSON or when
     * api_status is missing.
     */
    public ArrayList<HashMap<String, String>> getComment(String session_id, String limit, String offset,String school_code) throws JSONException {

        final ArrayList<HashMap<String, String>> students_list = new ArrayList<HashMap<String, String>>();


        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAllComments.php?" +
                "&session_id=" + Uri.encode(session_id)+
                "&limit=" + Uri.encode(limit) +
                "&offset=" + Uri.encode(offset)+
                "&school_code=" + Uri.encode(school_code);



        Log.d("URL>>>>>>>", url);

        String result = new ApiReader().getjsonFromUrl(url);

        if (result != null) {
            JSONObject reply_obj = new JSONObject(result);
            String stud_api_status = reply_obj.getString("api_status");
            // The status is logged before the comparison, so a non-OK value can still be seen in
            // the log.
            Log.d("status", stud_api_status);
            if (stud_api_status.equalsIgnoreCase(API_STATUS)) {

                // The records sit under the "comment" key, not "data"; the call throws if a
                // successful reply has no such array.
                JSONArray data_array = reply_obj.getJSONArray("comment");
                for (int i = 0; i < data_array.length(); i++) {
                    JSONObject cc = data_array.getJSONObject(i);

                    HashMap<String, String> map = new HashMap<String, String>();

                    // Every field is copied through toString, so the numeric comment_id 12 becomes
                    // "12".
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
                // A missing api_remark throws JSONException here, on a non-OK reply.
                String msg =reply_obj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        } else {
            // runOnUiThread posts the toast to the main thread, so this method can be called from
            // a background thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry",
                            Toast.LENGTH_SHORT).show();
                }
            });


        }


        return students_list;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String key) {
        // For the key "comment_id" this logs public static String KEY_comment_id="comment_id"; as
        // one line.
        Log.i(">>>>>", "public static String KEY_" + key + "=" + "\"" + key + "\";");
    }

}
