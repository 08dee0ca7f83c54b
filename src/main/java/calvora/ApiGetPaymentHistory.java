/*
 * Fetches one student's payment history for a session and school and returns each object of the
 * response's data array as a map from field name to string value. getPaymentHistory encodes
 * student_id, session_id and school_code into the getPaymentHistory query, reads the reply through
 * ApiReader, and parses rows only when api_status is OK, ignoring case. For every key it meets, it
 * also logs a constant declaration through genetrateKeys. A non-OK status posts the server's
 * api_remark, and a missing reply posts the connection-error string. Both are toasts on the
 * Activity's UI thread, and both return an empty list. The KEY_ constants name fields such as
 * stu_name, paid_amount and reciept_no.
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

public class ApiGetPaymentHistory {


    /**
     * Each constant holds exactly the text after its KEY_ prefix. Nested fields such as
     * student_details and payment_history arrive in the maps as JSON text, not as parsed objects.
     */
    public static String KEY_student_details = "student_details";
    public static String KEY_student_id = "student_id";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_class_id = "class_id";
    public static String KEY_section_id = "section_id";
    public static String KEY_session_id = "session_id";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_father_name = "father_name";
    public static String KEY_gender = "gender";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_board_id = "board_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_class = "class";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_section_name = "section_name";
    public static String KEY_board_name = "board_name";
    public static String KEY_payment_history = "payment_history";
    public static String KEY_date_added = "date_added";
    public static String KEY_transaction_id = "transaction_id";
    public static String KEY_paid_amount = "paid_amount";
    public static String KEY_remark = "remark";
    public static String KEY_reciept_no = "reciept_no";
    public static String KEY_payment_mode = "payment_mode";
    public static String KEY_transaction_for = "transaction_for";
    public static String KEY_transaction_date = "transaction_date";

    /**
     * Used to post toasts onto its UI thread and to read the connection-error string resource.
     */
    Activity mActivity;
    /**
     * Compared with api_status ignoring case, so "OK", "ok" and "Ok" all count as success.
     */
    String API_STATUS_OK = "OK";


    public ApiGetPaymentHistory(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Synchronous; it returns one map per data row. The list is empty after a failure toast or
     * when data is empty. Unparsable text, or a missing api_status, data or api_remark, throws
     * JSONException to the caller without any toast.
     */
    public ArrayList<HashMap<String, String>> getPaymentHistory(String student_id, String session_id, String school_code) throws JSONException {

        //creating array list where we will store hashmap objects
        ArrayList<HashMap<String, String>> arrayPaymentHistory = new ArrayList<HashMap<String, String>>();

        // All three parameters are passed through Uri.encode. For example, a session value of
        // "2/3" is sent as 2%2F3.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getPaymentHistory.php" + "?" + "&student_id=" + Uri.encode(student_id) + "&session_id=" + Uri.encode(session_id) + "&school_code=" + Uri.encode(school_code);

        Log.d("URL>>>>>", URL);
        ApiReader util = new ApiReader();
        String json = util.getjsonFromUrl(URL);

        // A null response from ApiReader is taken as a failure to reach the server.
        if (json != null) {

            JSONObject jObject = new JSONObject(json);
            String status = jObject.getString("api_status");

// Check if the api status is ok  then only we will get the result
            if (status.equalsIgnoreCase(API_STATUS_OK)) {

                // looping through All data
                JSONArray mData = jObject.getJSONArray("data");

                // The rows are read in array order, so the list keeps the order the server sent
                // them in.
                for (int i = 0; i < mData.length(); i++) {
                    JSONObject c = mData.getJSONObject(i);

                    // creating new HashMap
                    HashMap<String, String> map = new HashMap<String, String>();

                    // Every key of the row is copied, so any field the server adds later also
                    // appears in the map.
                    Iterator<String> iter = c.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object jobject = null;
                        try {
                            jobject = c.get(key);
                        } catch (JSONException e) {
                        }
                        // Values are stored via toString: 500 becomes "500", JSON null becomes
                        // "null", and a nested array becomes its JSON text.
                        map.put(key, jobject.toString());
                        // Logs a line per key per row, so 4 rows of 12 fields give 48 log lines.
                        genetrateKeys(key);

                    }

                    arrayPaymentHistory.add(map);
                }

            } else {
                // Final so the Runnable can capture it. getString throws if api_remark is missing,
                // before any toast is posted.
                final String api_remark = jObject.getString("api_remark");

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else {
            // The Toast is posted to the UI thread, and the empty list is returned without waiting
            // for it.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String no_server_access = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, no_server_access, Toast.LENGTH_SHORT).show();


                }
            });

        }
        return arrayPaymentHistory;

    }

    /**
     * Logs the declaration line public static String KEY_<key>="<key>"; for the key passed in.
     */
    private void genetrateKeys(String key) {
        Log.i("lll>", "public static String KEY_" + key + "=\"" + key + "\";");
    }

}
