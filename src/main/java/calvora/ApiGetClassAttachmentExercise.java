/*
 * Loads the exercises linked to one class attachment, for a class, section and school, from
 * getClassAttachmentExercise.php. Each row of the reply's data array becomes a map of strings. The
 * Activity passed to the constructor is kept only so that a null response can raise a
 * connection-error Toast on the main thread. A reply whose status is not OK produces no message
 * and yields an empty list.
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

public class ApiGetClassAttachmentExercise
{


    Activity mActivity;
    /**
     * Compared with the reply's api_status ignoring case, so "ok" also passes.
     */
    String API_STATUS = "OK";

    public ApiGetClassAttachmentExercise(Activity c)
    {
        mActivity = c;
    }


    /**
     * Each record's keys come straight from the server JSON. These constants are never used for
     * parsing here and only name the fields that callers read.
     */
    public static String KEY_class_id = "class_id";

    public static String KEY_section_id = "section_id";

    public static String KEY_exercise_id = "exercise_id";

    public static String KEY_exercise = "exercise";

    public static String KEY_exercise_date = "exercise_date";

    public static String KEY_subject_id = "subject_id";

    public static String KEY_staff_id = "staff_id";

    public static String KEY_exercise_img = "exercise_img";

    public static String KEY_attachment_id = "attachment_id";

    public static String KEY_session_id = "session_id";




    /**
     * Returns an empty list on a null body or a non-OK status. Throws JSONException when the body
     * is malformed or lacks api_status, or when a success reply lacks a data array.
     */
    public ArrayList<HashMap<String, String>> getClassAttachmentExercise(String class_id, String section_id ,String attachment_id, String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();


        // The parameters are sent in the order class_id, section_id, attachment_id, school_code.
        // Each passes through Uri.encode, so spaces or ampersands stay inside their own value.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getClassAttachmentExercise.php?&class_id=" + Uri.encode(class_id) + "&section_id=" + Uri.encode(section_id)
                +"&attachment_id="+Uri.encode(attachment_id)+"&school_code="+Uri.encode(school_code) ;
        Log.d("URL>>>>>>>", url);
        String jsonString = new ApiReader().getjsonFromUrl(url);

        if(jsonString != null)
        {
            JSONObject jsonObj = new JSONObject(jsonString);
            String status = jsonObj.getString("api_status");
            // The raw status is logged before the check, so a rejected request still leaves a
            // trace in logcat even though the caller only sees an empty list.
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS))
            {
                JSONArray array = jsonObj.getJSONArray("data");
                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = array.getJSONObject(i);
                    HashMap<String, String> record = new HashMap<String, String>();
                    Iterator<?> iterator = obj.keys();
                    while (iterator.hasNext()) {
                        String key = (String) iterator.next();
                        Object value = null;
                        try {
                            value = obj.get(key);
                        } catch (JSONException e) {
                        }
                        // toString turns numbers into text, so 12 is stored as "12" and callers
                        // must parse numeric fields themselves.
                        record.put(key, value.toString());
                    }
                    dataList.add(record);
                }
            }
        }
        else
        {
            // runOnUiThread lets this method run on a worker thread while the Toast, with text
            // from R.string.server_conn_error, still shows on the main thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String message = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();

                }
            });
        }
        return dataList;
    }

    /**
     * Logs a constant declaration for a key name. For example, "exercise" gives public static
     * String KEY_exercise="exercise";.
     */
    private void genetrateKeys(String keyName) {
        Log.i(">>>>>", "public static String KEY_" + keyName + "=" + "\"" + keyName + "\";");
    }

}
