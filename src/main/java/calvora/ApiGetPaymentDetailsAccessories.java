/*
 * Retrieves the details of one payment transaction from the getOldDuePaymentDetails endpoint and
 * converts each object in its data array into a map of field names to string values.
 * getPaymentDetails builds the query from transaction_id and school_code, reads the reply through
 * ApiReader, and parses rows only when api_status is OK, ignoring case. On a non-OK status it
 * shows the server's api_remark, and on a missing reply it shows the connection-error resource.
 * Both are toasts posted to the Activity's UI thread and leave the returned list empty. The KEY_
 * constants name fields such as amount_paid and remark.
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

public class ApiGetPaymentDetailsAccessories {


    /**
     * Each constant holds the same text as its name after KEY_, for looking up values in the
     * returned maps.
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
     * api_status is compared with this ignoring case, so "ok" also succeeds.
     */
    String API_STATUS_OK = "OK";


    public ApiGetPaymentDetailsAccessories(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Synchronous: an empty list results from no reply, a non-OK status or an empty data array.
     * Unparsable text, or a missing api_status, data or api_remark, throws JSONException.
     */
    public ArrayList<HashMap<String, String>> getPaymentDetails
            (String transaction_id, String school_code) throws JSONException {

        //creating array list where we will store hashmap objects
        ArrayList<HashMap<String, String>> arrayPaymentHistory = new ArrayList<>();

        // The two query values pass through Uri.encode, so spaces and reserved characters are
        // escaped. For example, "A&B" is sent as A%26B.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
                + "getOldDuePaymentDetails.php" + "?" + "&transaction_id="
                + Uri.encode(transaction_id) + "&school_code=" + Uri.encode(school_code);

        Log.d("URL>>>>>", URL);
        ApiReader util = new ApiReader();
        String json = util.getjsonFromUrl(URL);

        // A null reply from ApiReader is handled as a connection failure.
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

                    // The map gets exactly the keys present in this row, so fields differ from row
                    // to row if the server's rows differ.
                    Iterator<String> iter = c.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object jobject = null;
                        try {
                            jobject = c.get(key);
                        } catch (JSONException e) {
                        }
                        // toString turns 1500 into "1500" and JSON null into "null", so callers
                        // always get strings.
                        map.put(key, jobject.toString());
                        // One log line is written per key per row, so 3 rows of 10 fields give 30
                        // lines.
                        genetrateKeys(key);

                    }

                    arrayPaymentHistory.add(map);
                }

            } else {
                // Final so the Runnable can capture it. getString throws if the reply carries no
                // api_remark.
                final String api_remark = jObject.getString("api_remark");

                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });

            }
        } else {
            // The toast is posted because it must be created on the UI thread, and the method
            // returns the empty list without waiting.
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
     * Logs the declaration public static String KEY_<key>="<key>"; for the key passed in.
     */
    private void genetrateKeys(String key) {

        Log.i(">>>>>Key", "public static String KEY_" + key + "=\"" + key + "\";");
    }


}
