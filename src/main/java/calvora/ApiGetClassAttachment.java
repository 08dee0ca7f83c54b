/*
 * Fetches a class's attachments for one session and school from getClassAttachment.php and turns
 * each JSON row into a map of string values. The constructor stores the Activity that both failure
 * paths later use to show a Toast on the main thread. getClassAttachment builds the query URL,
 * reads the body through ApiReader and checks api_status. On success it returns the rows;
 * otherwise it shows the server's api_remark or a connection error and returns an empty list.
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

public class ApiGetClassAttachment
{


    /**
     * Used by both failure paths: runOnUiThread posts the Toast to the main thread and
     * getResources supplies the connection-error text, so it must not be null when a request
     * fails.
     */
    Activity mActivity;
    /**
     * Matched with equalsIgnoreCase, so a status of "ok" or "Ok" also counts as success.
     */
    String API_STATUS_OK = "OK";

    public ApiGetClassAttachment(Activity c)
    {
        mActivity = c;
    }


    /**
     * No KEY_ constant is read during parsing, because each record keeps whatever keys the server
     * row has. These constants only give callers fixed names for reading values from the returned
     * maps.
     */
    public static String KEY_attachment_date = "attachment_date";

    public static String KEY_description = "description";

    public static String KEY_document_dir = "document_dir";

    public static String KEY_document_name = "document_name";

    public static String KEY_attachment_id = "attachment_id";

    public static String KEY_topic = "topic";

    public static String KEY_document_type_id = "document_type_id";

    public static String KEY_document_type_name = "document_type_name";

    public static String KEY_file_url = "file_url";

    public static String KEY_subject_id = "subject_id";

    public static String KEY_subject_name = "subject_name";

    public static String KEY_server_ip = "server_ip";

    public static String KEY_session_id = "session_id";

    public static String KEY_recipient_id = "recipient_id";





    /**
     * Returns an empty list when the body is null or the status is not OK. Throws JSONException if
     * the body is not a JSON object, lacks api_status, or, on success, has no data array.
     */
    public ArrayList<HashMap<String, String>> getClassAttachment(String session_id,String class_id, String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();


        // Uri.encode percent-escapes each argument, so a value such as "A B&C" is sent as
        // "A%20B%26C" and cannot split into extra query parameters.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getClassAttachment.php?&session_id=" + Uri.encode(session_id) + "&class_id=" + Uri.encode(class_id) +"&school_code="+Uri.encode(school_code) ;
        Log.d("URL>>>>>", url);
        String jsonString = new ApiReader().getjsonFromUrl(url);

        if(jsonString != null)
        {
            JSONObject jsonObj = new JSONObject(jsonString);
            String status = jsonObj.getString("api_status");

            if (status.equalsIgnoreCase(API_STATUS_OK))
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
                            // Each key comes from obj's own key set. A JSON null arrives as
                            // JSONObject.NULL and is stored as the string "null", while nested
                            // arrays or objects are stored as their JSON text.
                            value = obj.get(key);
                        } catch (JSONException e) {
                        }
                        record.put(key, value.toString());
                    }
                    dataList.add(record);
                }
            }
            else
            {
                // getString throws JSONException when api_remark is absent, so a failure reply
                // without it reaches the caller as an exception instead of a Toast. The local is
                // final so the anonymous Runnable can capture it.
                final String message = jsonObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();

                    }
                });
            }
        }
        else
        {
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
     * Logs a ready-made constant declaration for a key name under the tag >>>>>Key. For example,
     * "topic" logs public static String KEY_topic="topic";.
     */
    private void genetrateKeys(String keyName) {
        Log.i(">>>>>Key", "public static String KEY_" + keyName + "=" + "\"" + keyName + "\";");
    }

}
