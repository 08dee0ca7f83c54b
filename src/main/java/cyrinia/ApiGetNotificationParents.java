/*
 * Fetches one page of a student's notifications from the parents API and returns each row as a map
 * from field name to text. The method builds a query URL from its arguments and reads the reply.
 * On a null reply it posts a toast to the UI thread and returns an empty list. When api_status is
 * "OK" in any letter case, each object in the "notification" array is copied key by key. Any other
 * status yields an empty list.
 */
package cyrinia;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import calvora.ApiGetAllNotification;
import network.ApiReader;

/**
 * One page of the notifications sent to a student (to the student, the class and section, or the
 * whole school); the row keys are ApiGetAllNotification's.
 */
public class ApiGetNotificationParents extends ApiGetAllNotification {

    /**
     * Kept so the method can post the error toast and read the string resource. The super
     * constructor receives the same activity.
     */
    Activity mActivity;

    public ApiGetNotificationParents(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    /** limit and offset page the results, as in ApiGetAllNotification. */
    public ArrayList<HashMap<String, String>> getNotification(String enrollment_no, String class_id, String section_id,
                                                              String limit, String offset, String school_code) throws JSONException {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        // Each argument goes through Uri.encode, so spaces, ampersands and other reserved
        // characters in a value cannot split the query.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_FOR_PARENTS + "getStudentNotifications.php?"
                + "&enrollment_no=" + Uri.encode(enrollment_no) + "&class_id=" + Uri.encode(class_id)
                + "&section_id=" + Uri.encode(section_id) + "&limit=" + Uri.encode(limit)
                + "&offset=" + Uri.encode(offset) + "&school_code=" + Uri.encode(school_code);
        Log.d("URL>>>>>>>", url);
        String json = new ApiReader().getjsonFromUrl(url);
        if (json == null) {
            // runOnUiThread lets this method run on a background thread and still show the toast
            // on the main thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
                }
            });
            return list;
        }
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.getString("api_status").equalsIgnoreCase("OK")) {
            JSONArray data = jsonObject.getJSONArray("notification");
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                Iterator<String> keys = row.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // Every value is stored as its toString text, so a number becomes a decimal
                    // string and a JSON null becomes "null".
                    map.put(key, row.get(key).toString());
                }
                list.add(map);
            }
        }
        return list;
    }
}
