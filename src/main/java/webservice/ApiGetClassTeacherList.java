/*
 * Requests the class-teacher candidates of a session and school from the server and returns each
 * element of the "data" array as a map of field name to string. The URL joins MyApplication's
 * server name and target directory with the encoded parameters; ApiReader fetches it, and a
 * missing reply or a non-OK status is reported with a toast posted through runOnUiThread, so the
 * call can run on a worker thread. In every failure case an empty list is returned, while
 * malformed JSON throws to the caller.
 */
package webservice;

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

/**
 * Fetches the staff who can be made class teacher in a session. Each object of the response's
 * "data" array becomes one map of field name to string value.
 */
public class ApiGetClassTeacherList {

    /**
     * Field names a caller reads from each returned map.
     */
    public static String KEY_staff_id = "staff_id";
    public static String KEY_staff_name = "staff_name";

    String API_STATUS = "OK";
    Activity mActivity;

    public ApiGetClassTeacherList(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns an empty list, after a toast, when there is no reply or the status is not OK.
     */
    public ArrayList<HashMap<String, String>> getClassTeacherList(String session_id, String school_code) throws JSONException {
        ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

        // Uri.encode escapes the values so spaces or ampersands can't break the query; the "?&"
        // just adds an empty first parameter.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getClassTeacherList.php?&session_id=" + Uri.encode(session_id) + "&school_code=" + Uri.encode(school_code);
        Log.d("URL>>>>>>>", URL);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(URL);

        // A null reply means no answer from the server; it is reported with the connection error
        // string.
        if (responce != null) {
            JSONObject mainObject = new JSONObject(responce);
            // A reply without api_status throws JSONException out of this method instead of
            // returning.
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            // Compared case-insensitively, so "ok" also passes.
            if (api_status.equalsIgnoreCase(API_STATUS)) {
                JSONArray data = mainObject.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    JSONObject object = data.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    Iterator<String> keys = object.keys();
                    while (keys.hasNext()) {
                        String key = keys.next();
                        // Every value is turned into text: numbers become e.g. "12", nested
                        // objects or arrays their JSON text, and JSON null the string "null".
                        map.put(key, object.get(key).toString());
                    }
                    result.add(map);
                }
            } else {
                // A non-OK reply must carry api_remark; if it doesn't, JSONException is thrown
                // before any toast.
                final String api_remark = mainObject.getString("api_remark");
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
                    String serverConnError = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, serverConnError, Toast.LENGTH_SHORT).show();
                }
            });
        }
        // Empty both on failure and when the server lists no staff; only the toast tells them
        // apart.
        return result;
    }
}
