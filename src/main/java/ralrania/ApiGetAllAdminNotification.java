/*
 * Fetches one page of admin notifications for a session and school and returns it as a new list of
 * string maps. limit and offset are passed through as text for paging on the server. Each object
 * in the reply's notification array becomes one map. Only a connection failure is shown to the
 * user; a non-OK status returns an empty list.
 */
package ralrania;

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

public class ApiGetAllAdminNotification {

    Activity mActivity;
    String API_STATUS = "OK";

    public ApiGetAllAdminNotification(Activity context) {
        mActivity = context;
    }

    /**
     * All four arguments are URL-encoded as given and not checked as numbers here. For example,
     * limit "20" and offset "40" are sent as &limit=20&offset=40.
     */
    public ArrayList<HashMap<String, String>> getNotification(
            String mSessionId,
            String limit,
            String offset,
            String mSchoolCode) throws JSONException {

        ArrayList<HashMap<String, String>> mNotificationList = new ArrayList<>();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getAllAdminNotification.php?" +

                "&session_id=" + Uri.encode(mSessionId) +
                "&limit=" + Uri.encode(limit) +
                "&offset=" + Uri.encode(offset) +
                "&school_code=" + Uri.encode(mSchoolCode);


        Log.d("URL>>>>>>>", url);

        ApiReader jService = new ApiReader();
        String json = jService.getjsonFromUrl(url);


        if (json != null) {

            JSONObject jsonObject = new JSONObject(json);
            String api_status = jsonObject.getString("api_status");
            Log.d("status", api_status);

            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // The rows sit under the key notification, which is the same word as the field
                // KEY_notification inside each row.
                JSONArray jsonarray = jsonObject.getJSONArray("notification");

                for (int i = 0; i < jsonarray.length(); i++) {
                    final JSONObject obj = jsonarray.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<String, String>();
                    Iterator<?> keys = obj.keys();

                    while( keys.hasNext() ) {

                        String key = (String)keys.next();
                        String val = null;
                        try {
                            // Values are kept as text: a JSON null becomes "null", and nested
                            // values become JSON text.
                            val = obj.get(key).toString();
                        } catch (JSONException e) { }

                        map.put(key, val);
                    }

                    mNotificationList.add(map);
                }
            } else {
                // The remark is read but not kept, so a rejected reply must still contain
                // api_remark or getString throws JSONException.
                jsonObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }

        } else {
            // Only this branch shows a toast, using the server_conn_error resource on the UI
            // thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String mConnError = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, mConnError, Toast.LENGTH_SHORT).show();
                }
            });
        }

        return mNotificationList;
    }

    private void genetrateKeys(String nodeName) {
        Log.i(">>>>>", "public static String KEY_" + nodeName + "=\"" + nodeName + "\";");
    }


    /**
     * These names match the JSON keys stored in each notification map, such as notification_id and
     * date_added.
     */
    public static String KEY_notification_id = "notification_id";
    public static String KEY_notification_title = "notification_title";
    public static String KEY_notification = "notification";
    public static String KEY_date_added = "date_added";
    public static String KEY_department = "department";
    public static String KEY_recipient_id = "recipient_id";
}
