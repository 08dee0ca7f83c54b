/*
 * Retrieves the line items of one payment transaction and returns them as a list of string maps,
 * one for each object in the response's data array. getPaymentDetails sends transaction_id and
 * school_code, checks api_status ignoring case, and then copies every key of every row as text. A
 * non-OK status shows the server's api_remark and a missing response shows the connection-error
 * string. Both appear as toasts posted to the Activity's UI thread, and both leave the returned
 * list empty. The KEY_ constants name fields such as fee_payable and fee_paid for callers that
 * read the maps.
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

public class ApiGetPaymentDetails {


    /**
     * Each constant's value equals the text after its KEY_ prefix, for use as a map key.
     */
    public static String KEY_transaction_id = "transaction_id";
    public static String KEY_transaction_date = "transaction_date";
    public static String KEY_date_added = "date_added";
    public static String KEY_student_id = "student_id";
    public static String KEY_payment_details = "payment_details";
    public static String KEY_fee_payable = "fee_payable";
    public static String KEY_fee_paid = "fee_paid";
    public static String KEY_fee_id = "fee_id";
    public static String KEY_class_id = "class_id";
    public static String KEY_section_id = "section_id";
    public static String KEY_session_id = "session_id";
    public static String KEY_year_month = "year_month";
    public static String KEY_fee_name = "fee_name";


    Activity mActivity;
    /**
     * Matched against api_status with equalsIgnoreCase.
     */
    String API_STATUS_OK = "OK";


    public ApiGetPaymentDetails(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Blocks until ApiReader returns. The list holds one map per data row, or is empty after a
     * failure toast or when data is empty. A parse failure, or a missing api_status, data or
     * api_remark, throws JSONException.
     */
    public ArrayList<HashMap<String, String>> getPaymentDetails(String transaction_id, String school_code) throws JSONException {

        //creating array list where we will store hashmap objects
        ArrayList<HashMap<String, String>> arrayPaymentHistory = new ArrayList<HashMap<String, String>>();

        // Uri.encode escapes the values, so a transaction id of "T/1" is sent as T%2F1.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getPaymentDetails.php" + "?" + "&transaction_id=" + Uri.encode(transaction_id)
                + "&school_code=" + Uri.encode(school_code);
        Log.d("URL>>>>>", URL);
        ApiReader util = new ApiReader();
        String json = util.getjsonFromUrl(URL);

        // A null result from ApiReader means the server could not be reached.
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
                    HashMap<String, String> map = new HashMap<String, String>();

                    // Each value is turned into a string: the number 250 becomes "250", and a
                    // nested object stays as its JSON text.
                    Iterator<String> iter = c.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object jobject = null;
                        try {
                            jobject = c.get(key);
                        } catch (JSONException e) {
                        }
                        map.put(key, jobject.toString());
                        // Logs a KEY_ declaration line for every key of every row.
                        genetrateKeys(key);

                    }

                    arrayPaymentHistory.add(map);
                }

            } else {
                // Final so the UI-thread Runnable can capture it. If the reply has no api_remark,
                // this throws before any toast is shown.
                final String api_remark = jObject.getString("api_remark");

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else {
            // Toasts must be shown on the UI thread, so the message is posted there, and the empty
            // list is returned at once.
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
     * Logs a declaration such as public static String KEY_fee_id="fee_id"; for the given key.
     */
    private void genetrateKeys(String key) {

        Log.i(">>>>>Key", "public static String KEY_" + key + "=\"" + key + "\";");
    }


}
