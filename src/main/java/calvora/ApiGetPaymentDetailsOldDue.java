/*
 * Fetches the old-due payment details of one transaction and returns each object of the response's
 * data array as a map from field name to string value. getPaymentDetails encodes transaction_id
 * and school_code into the getOldDuePaymentDetails query, reads the reply through ApiReader, and
 * converts rows only when api_status equals OK, ignoring case. A non-OK status posts the server's
 * api_remark, and a missing reply posts the connection-error string. Both appear as toasts on the
 * Activity's UI thread and both return an empty list. The KEY_ constants name fields such as
 * session_name, amount_paid and remark.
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

public class ApiGetPaymentDetailsOldDue {


    /**
     * Each constant's value matches the text after KEY_, so it can be passed straight to get on a
     * returned map.
     */
    public static String KEY_transaction_id = "transaction_id";
    public static String KEY_transaction_date = "transaction_date";
    public static String KEY_date_added = "date_added";
    public static String KEY_student_id = "student_id";
    public static String KEY_payment_details = "payment_details";
    public static String KEY_fee_payable = "fee_payable";
    public static String KEY_fee_id = "fee_id";
    public static String KEY_class_id = "class_id";
    public static String KEY_section_id = "section_id";
    public static String KEY_session_id = "session_id";
    public static String KEY_session_name = "session_name";
    public static String KEY_fee_name = "fee_name";
    public static String KEY_amount_paid = "amount_paid";
    public static String KEY_remark = "remark";


    Activity mActivity;
    /**
     * Checked against api_status with equalsIgnoreCase.
     */
    String API_STATUS_OK = "OK";


    public ApiGetPaymentDetailsOldDue(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Blocks until the reply is read. The result has one map per data row, and is empty after
     * either failure toast or when data is empty. A parse error, or a missing api_status, data or
     * api_remark, throws JSONException.
     */
    public ArrayList<HashMap<String, String>> getPaymentDetails
            (String transaction_id, String school_code) throws JSONException {

        //creating array list where we will store hashmap objects
        ArrayList<HashMap<String, String>> arrayPaymentHistory = new ArrayList<>();

        // Uri.encode keeps a value such as "7 8" from breaking the query by sending it as 7%208.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getOldDuePaymentDetails.php" + "?" + "&transaction_id="
                + Uri.encode(transaction_id) + "&school_code=" + Uri.encode(school_code);

        Log.d("URL>>>>>", URL);
        ApiReader util = new ApiReader();
        String json = util.getjsonFromUrl(URL);

        // A null reply means ApiReader could not obtain a response.
        if (json != null) {

            JSONObject jObject = new JSONObject(json);
            String status = jObject.getString("api_status");

// Check if the api status is ok  then only we will get the result
            if (status.equalsIgnoreCase(API_STATUS_OK)) {

                // looping through All data
                JSONArray mData = jObject.getJSONArray("data");

                for (int i = 0; i < mData.length(); i++) {
                    JSONObject c = mData.getJSONObject(i);

                    // creating new HashMap
                    HashMap<String, String> map = new HashMap<>();

                    // Walks every key of the row, so the map carries all fields the server sent,
                    // including any not listed as KEY_ constants.
                    Iterator<String> iter = c.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object jobject = null;
                        try {
                            jobject = c.get(key);
                        } catch (JSONException e) {
                        }
                        // Every value is kept as text: the number 300 becomes "300", JSON null
                        // becomes "null", and a nested object becomes its JSON string.
                        map.put(key, jobject.toString());
                        // Logs one declaration per key for every row, so repeated keys are logged
                        // once per row.
                        genetrateKeys(key);

                    }

                    arrayPaymentHistory.add(map);
                }

            } else {
                // Final so the UI-thread Runnable can read it. This throws if api_remark is
                // absent.
                final String api_remark = jObject.getString("api_remark");

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else {
            // Posting keeps the Toast on the UI thread. The empty list is returned straight after.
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
     * Writes a line like public static String KEY_remark="remark"; to the log for the given key.
     */
    private void genetrateKeys(String key) {

        Log.i(">>>>>Key", "public static String KEY_" + key + "=\"" + key + "\";");
    }


}
