/*
 * Fetches the homework set for one class section in a given month and year, and turns each record
 * the server returns into a map from field name to string value. getClassHomeWork builds the query
 * URL, gets the response text from ApiReader, checks api_status, and then copies every key of
 * every object in the result array. When no response arrives, it posts a connection-error toast to
 * the Activity's UI thread and returns an empty list. Each KEY_ constant holds a field name that
 * callers can use as a lookup key.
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

public class ApiGetParticularClassHomeWork {

    /**
     * Each KEY_ constant holds exactly the text after its KEY_ prefix, so callers can use it as a
     * key into the returned maps.
     */
    public static String KEY_status = "status";

    public static String KEY_home_work = "home_work";
    public static String KEY_homework_id = "homework_id";
    public static String KEY_session_id = "session_id";
    public static String KEY_subject_id = "subject_id";
    public static String KEY_subject_name = "subject_name";
    public static String KEY_class_name = "class_name";
    public static String KEY_section = "section";
    public static String KEY_homework_date = "homework_date";
    public static String KEY_day = "day";
    public static String KEY_class_id = "class_id";
    public static String KEY_section_id = "section_id";
    public static String KEY_class_homework = "class_homework";
    public static String KEY_section_name = "section_name";
    public static String KEY_homework_img = "homework_img";
    public static String KEY_subjects = "subjects";

    /**
     * This is compared with api_status ignoring case, so "ok" or "Ok" also count as success.
     */
    String API_STATUS = "OK";
    /**
     * The Activity is used to post toasts to its UI thread and to read the connection-error string
     * resource.
     */
    Activity mActivity;


    public ApiGetParticularClassHomeWork(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Runs synchronously and returns one map per result row. An empty list means no rows, a non-OK
     * status or no response. Unparsable text, or a missing api_status or result, throws
     * JSONException to the caller and shows no toast.
     */
    public ArrayList<HashMap<String, String>> getClassHomeWork(String class_id, String section_id, String month, String year, String school_code)
            throws JSONException {


        ArrayList<HashMap<String, String>> arr_data_list = new ArrayList<>();
        // Each query value is escaped with Uri.encode, so a section value of "A B" is sent as
        // A%20B.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getParticularClassHomeWork.php" + "?"
                + "&class_id=" + Uri.encode(class_id) + "&section_id=" + Uri.encode(section_id)
                + "&month=" + Uri.encode(month) + "&year=" + Uri.encode(year) + "&school_code=" + Uri.encode(school_code);


        Log.d("URL>>>>>>>", URL);
        ApiReader util = new ApiReader();
        String json = util.getjsonFromUrl(URL);

        // A null result from ApiReader is treated as a failure to reach the server.
        if (json != null) {

            JSONObject jObject = new JSONObject(json);
            // getString throws if api_status is absent. Any status other than OK falls through and
            // returns the empty list with no message.
            String status = jObject.getString("api_status");
            Log.d("status", status);

            // Check if the api status is ok  then only we will get the result
            if (status.equalsIgnoreCase(API_STATUS)) {
                // looping through All
                final JSONArray result = jObject.getJSONArray("result");

                for (int i = 0; i < result.length(); i++) {
                    JSONObject c = result.getJSONObject(i);

                    // creating new HashMap
                    HashMap<String, String> arr_map_data = new HashMap<>();

                    // Keys come from the row itself, so the map mirrors whatever fields the server
                    // sent for that row.
                    Iterator<String> iter = c.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object jobject = null;
                        try {
                            jobject = c.get(key);
                        } catch (JSONException e) {
                        }
                        // Values are stored through toString: the number 12 becomes "12", JSON
                        // null becomes "null", and a nested array such as subjects stays as JSON
                        // text that the caller must parse again.
                        arr_map_data.put(key, jobject.toString());

                    }


                    arr_data_list.add(arr_map_data);
                }
            }
        } else {
            // A Toast has to be shown on the UI thread, so it is posted there, and this method
            // returns the empty list at once.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String no_server_access = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, no_server_access, Toast.LENGTH_SHORT).show();


                }
            });

        }
        return arr_data_list;
    }

    /**
     * Logs a ready-made constant declaration for a key. For example, the key day logs public
     * static String KEY_day="day";.
     */
    private void genetrateKeys(String key) {

        Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
    }

}
