/*
 * Fetches the homework status of every class for a school from getClassHomeworkStatus.php. Each
 * object in the reply's top-level class array becomes a map of strings. The Activity kept by the
 * constructor is used only to show a connection-error Toast, with text from
 * R.string.server_conn_error, on the main thread. A non-OK status returns an empty list without a
 * message.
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

public class ApiGetClassHomeWorkStatus
{


    Activity mActivity;
    /**
     * Compared with api_status ignoring case, so "OK", "ok" and "Ok" all succeed.
     */
    String API_STATUS = "OK";

    public ApiGetClassHomeWorkStatus(Activity c)
    {
        mActivity = c;
    }


    /**
     * Each map keeps whatever keys the server sends, so these constants are not used here. They
     * only name fields for callers.
     */
    public static String KEY_class_name = "class_name";

    public static String KEY_homework = "homework";

    public static String KEY_section = "section";

    public static String KEY_subjects_count = "subjects_count";

    public static String KEY_status = "status";

    public static String KEY_homework_date = "homework_date";

    public static String KEY_section_id = "section_id";

    public static String KEY_subjects = "subjects";

    public static String KEY_class_id = "class_id";

    public static String KEY_subject_name = "subject_name";

    public static String KEY_section_name = "section_name";





    /**
     * Only school_code is sent. The result is empty on a null body or a non-OK status, and a
     * malformed reply throws JSONException to the caller.
     */
    public ArrayList<HashMap<String, String>> getClassHomeWorkStatus(String school_code) throws JSONException
    {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<HashMap<String, String>>();


        // Uri.encode escapes school_code, so a code with spaces or "&" stays one parameter.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getClassHomeworkStatus.php?&school_code=" + Uri.encode(school_code) ;
        Log.d("URL>>>>>>>", url);
        String jsonString = new ApiReader().getjsonFromUrl(url);

        if(jsonString != null)
        {
            JSONObject jsonObj = new JSONObject(jsonString);
            String status = jsonObj.getString("api_status");
            Log.d("status", status);
            if (status.equalsIgnoreCase(API_STATUS))
            {
                // Rows sit in a class array at the top level, not under data or response. If that
                // array is missing, JSONException is thrown.
                JSONArray array = jsonObj.getJSONArray("class");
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
                        // Nested values such as subjects, if sent as arrays, are stored as their
                        // JSON text, and a count like 5 becomes "5".
                        record.put(key, value.toString());
                    }
                    dataList.add(record);
                }
            }
        }
        else
        {
            // runOnUiThread lets the method run on a worker thread while the Toast still appears
            // on the main thread.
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
     * Logs a declaration line, for example public static String KEY_homework="homework"; for
     * "homework".
     */
    private void genetrateKeys(String keyName) {
        Log.i(">>>>>", "public static String KEY_" + keyName + "=" + "\"" + keyName + "\";");
    }

}
