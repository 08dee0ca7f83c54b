/*
 * Fetches the fee settlement dashboard for one session and school. getFeeSettlementDashboard
 * builds the URL, reads the reply through ApiReader and, when api_status is OK, writes three
 * totals from the dashboard object into static fields of SettlementActivity before turning the
 * nested settlement_request_list into a list of string maps. So the call has two outputs: the
 * returned list and the shared static totals, which are set first. A non-OK status shows the
 * server's api_remark as a toast, and a null reply shows a connection error toast, both on the UI
 * thread of the given Activity.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.SettlementActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetFeeSettlementDashboard {

    /**
     * Matched with equalsIgnoreCase, so "ok" also counts as success.
     */
    String API_STATUS_OK="OK";
    Activity mActivity;


    /**
     * Field names that can appear in each settlement request record, usable as keys into the
     * returned maps; the blank lines only group related names.
     */
    public static String KEY_sender_id="sender_id";
    public static String KEY_settlement_request_id="settlement_request_id";
    public static String KEY_fee_id="fee_id";
    public static String KEY_fee_name="fee_name";
    public static String KEY_due_amount="due_amount";
    public static String KEY_applicable_month="applicable_month";

    public static String KEY_due_payment_status="due_payment_status";
    public static String KEY_student_id="student_id";
    public static String KEY_stu_name="stu_name";
    public static String KEY_father_name="father_name";
    public static String KEY_class_id="class_id";
    public static String KEY_class_name="class_name";
    public static String KEY_section_id="section_id";
    public static String KEY_section_name="section_name";
    public static String KEY_student_img_path="student_img_path";
    public static String KEY_student_enrollment_no="student_enrollment_no";
    public static String KEY_student_roll_no="student_roll_no";
    public static String KEY_adharcard_no="adharcard_no";
    public static String KEY_gender="gender";
    public static String KEY_settlement_status="settlement_status";

    public static String KEY_board_id="board_id";
    public static String KEY_board_name="board_name";
    public static String KEY_medium_id="medium_id";
    public static String KEY_medium_name="medium_name";
    public static String KEY_approved_by="approved_by";
    public static String KEY_session_id="session_id";
    public static String KEY_school_code="school_code";
    public static String KEY_student_details="student_details";
    public static String KEY_class="class";


    public ApiGetFeeSettlementDashboard(Activity mActivity){
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getFeeSettlementDashboard(
            String mSessionID, String mSchoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> mHashMap = new ArrayList<>();
        // Both values are percent-encoded; with school code "S1" and session "5" the URL ends in
        // "getFeeSettlementDashboard.php?&school_code=S1&session_id=5".
        String urlString = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getFeeSettlementDashboard.php?"
                +"&school_code="+ Uri.encode(mSchoolCode)
                +"&session_id="+ Uri.encode(mSessionID);
        Log.d("URL>>>>>",urlString);

        ApiReader api = new ApiReader();
        String apidata = api.getjsonFromUrl(urlString);
        if (apidata!=null) {

            JSONObject jobj = new JSONObject(apidata);
            String api_status = jobj.getString("api_status");
            Log.d("status",api_status);
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                 // get the 'dashboard' json
                JSONObject details = jobj.getJSONObject("dashboard");
                // The totals arrive as strings and are parsed by Integer.valueOf, so "1500"
                // becomes 1500 while "1500.50" or an empty string throws an unchecked
                // NumberFormatException. Because they are written before the list is read, a
                // JSONException while reading the list still leaves them updated.
                SettlementActivity.request_amount =Integer.valueOf(details.getString("settlement_request"));
                SettlementActivity.settled_due_amount =Integer.valueOf(details.getString("due_settled_amount"));
                SettlementActivity.settled_fee_amount =Integer.valueOf(details.getString("fee_settled_amount"));

                // The request list sits inside the dashboard object, not at the top level as in
                // the other fetchers.
                JSONArray userdetails = details.getJSONArray("settlement_request_list");

                for (int i = 0; i < userdetails.length(); i++) {
                    JSONObject mJsonObject = userdetails.getJSONObject(i);
                    HashMap<String, String> mHashMapObject = new HashMap<>();
                    for (Iterator<String> iter = mJsonObject.keys(); iter.hasNext(); ) {
                        String key = iter.next();
                        Object value=null;
                        try {
                            value = mJsonObject.get(key);
                        } catch (JSONException e) {
                            //Something went wrong!
                        }
                        // Values are stored as their toString text, so a numeric due_amount 250
                        // becomes "250".
                        mHashMapObject.put(key, value.toString());
                        // Logs one declaration line per field of every record, so 10 records with
                        // 20 fields each produce 200 log lines.
                        genetrateKeys(key);
                    }
                    mHashMap.add(mHashMapObject);
                }

            } else {
                // Read only on a non-OK status; the reply must then carry api_remark or getString
                // throws. It is final so the anonymous Runnable can capture it.
                final String api_remark = jobj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run()
                    {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else{

            // The connection error text comes from the app's string resources and is shown on the
            // UI thread, after which the empty list is returned.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run()
                {
                    String message = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
                }
            });
        }

        return mHashMap;
    }

    // Logs a KEY_ constant declaration for the given JSON key
    private void genetrateKeys(String str) {
        Log.i("key>>>>>","public static String KEY_"+str+"=\""+str+"\";");
    }
}
