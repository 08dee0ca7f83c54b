/*
 * Fetches a student's attendance for one month and returns each day as a map keyed by the KEY_
 * constants. getStudenceAttendence only builds the query URL. getRows makes the request and parses
 * the reply, and it is shared with the subclass that fetches recent days. On a null reply getRows
 * posts a toast and returns an empty list. When api_status matches API_STATUS, each object in the
 * "data" array is copied field by field.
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

import network.ApiReader;

/**
 * One student's attendance for each day of a month: the day's status (Taken, Not Taken, Sunday,
 * Holiday, OnLeave), the student's P/A/L on taken days and the holiday details.
 */
public class ApiGetParticularStudentAttendence_for_monthParents {

    /**
     * Compared to api_status ignoring case, so a reply status of "ok" also counts as success.
     */
    String API_STATUS = "OK";
    Activity mActivity;

    /**
     * Keys for reading the row maps. getRows copies whatever fields the reply has, so a key is
     * present in a row only when the server sends that field.
     */
    public static String KEY_attendence_date = "attendence_date";
    public static String KEY_status = "status";
    public static String KEY_attendence = "attendence";
    public static String KEY_holidays = "holidays";
    public static String KEY_holiday_Occasion = "holiday_Occasion";
    public static String KEY_holiday_remark = "holiday_remark";
    public static String KEY_start_holiday_date = "start_holiday_date";
    public static String KEY_end_holiday_date = "end_holiday_date";
    public static String KEY_date_added = "date_added";

    public ApiGetParticularStudentAttendence_for_monthParents(Activity activity) {
        this.mActivity = activity;
    }

    public ArrayList<HashMap<String, String>> getStudenceAttendence(String enrollment_no, String class_id, String section_id,
                                                                    String month, String year, String school_code) throws JSONException {
        // Every argument, month and year included, is URL-encoded before it is appended to the
        // query.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_FOR_PARENTS + "getParticularStudentAttendence_for_month.php?"
                + "&enrollment_no=" + Uri.encode(enrollment_no) + "&class_id=" + Uri.encode(class_id)
                + "&section_id=" + Uri.encode(section_id) + "&month=" + Uri.encode(month)
                + "&year=" + Uri.encode(year) + "&school_code=" + Uri.encode(school_code);
        return getRows(url);
    }

    /** The rows under "data" of the reply, each as a map of its fields. */
    protected ArrayList<HashMap<String, String>> getRows(String url) throws JSONException {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        Log.d("URL>>>>>>>", url);
        String json = new ApiReader().getjsonFromUrl(url);
        if (json == null) {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, mActivity.getResources().getString(R.string.server_conn_error), Toast.LENGTH_SHORT).show();
                }
            });
            return list;
        }
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.getString("api_status").equalsIgnoreCase(API_STATUS)) {
            JSONArray data = jsonObject.getJSONArray("data");
            for (int i = 0; i < data.length(); i++) {
                JSONObject row = data.getJSONObject(i);
                HashMap<String, String> map = new HashMap<>();
                Iterator<String> keys = row.keys();
                while (keys.hasNext()) {
                    String key = keys.next();
                    // A nested object or array in a row is stored as its JSON text through
                    // toString, so a caller must parse that text again to read the inner fields.
                    map.put(key, row.get(key).toString());
                }
                list.add(map);
            }
        }
        return list;
    }
}
