/*
 * Fetches a student's fee records from the server and returns them as a list of string maps, one
 * per element of the response's "student" array. getStudentFeeDetails builds a GET URL from the
 * server base, the target directory and four percent-encoded query values, then reads the JSON
 * through ApiReader. It flattens each row object into a HashMap keyed by its own JSON field names,
 * which the KEY_ constants name for callers. Connection failures and non-OK statuses are shown as
 * toasts posted to the Activity's UI thread, and an empty list is returned unless a JSONException
 * escapes to the caller.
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

public class ApiGetStudentFeeDetails {
    /**
     * Supplies the UI thread for toasts and the resources for the connection-error text; it is
     * held for the object's whole lifetime.
     */
    Activity mActivity;
    /**
     * Compared with equalsIgnoreCase, so "ok" or "Ok" from the server also counts as success.
     */
    String API_STATUS ="OK";

    /**
     * These mirror JSON field names in the response rows. A row map holds only the keys the server
     * actually sent, so a lookup with any of them can return null.
     */
    public static String KEY_fee_details ="fee_details";
    public static String KEY_stu_name ="stu_name";
    public static String KEY_father_name ="father_name";
    public static String KEY_class_name ="class_name";
    public static String KEY_section_name ="section_name";
    public static String KEY_student_roll_no ="student_roll_no";
    public static String KEY_fee_fee_id ="fee_id";
    public static String KEY_fee_name ="fee_name";
    public static String KEY_fee_value ="fee_value";
    public static String KEY_amount_paid ="amount_paid";
    public static String KEY_outstanding ="outstanding";
    public static String KEY_month ="month";
    public static String KEY_applicable_fee ="applicable_fee";
    public static String KEY_board_name ="board_name";
    public static String KEY_medium_name ="medium_name";
    public static String KEY_nationality ="nationality";
    public static String KEY_religion ="religion";
    public static String KEY_community ="community";
    public static String KEY_gender ="gender";
    public static String KEY_class ="class";
    public static String KEY_student_enrollment_no ="student_enrollment_no";
    public static String KEY_payment_status ="payment_status";
    public static String KEY_month2 ="month2";
    public static String KEY_board_id ="board_id";
    public static String KEY_medium_id ="medium_id";
    public static String KEY_class_id ="class_id";
    public static String KEY_section_id ="section_id";
    public static String KEY_birthday ="birthday";
    public static String KEY_adharcard_no="adharcard_no";
    public static String KEY_student_img_path ="student_img_path";
    public static String KEY_permanent_address ="permanent_address";
    public static String KEY_current_address ="current_address";


    public ApiGetStudentFeeDetails(Activity activity) {
        mActivity = activity;
    }

    /**
     * Blocks the calling thread until ApiReader returns, because the JSON string is used
     * synchronously. A JSONException from parsing propagates and no partial list is returned.
     */
    public ArrayList<HashMap<String,String>> getStudentFeeDetails(String enrollment_no,String aadhar_no,String session_id,String school_code)throws JSONException {
        ArrayList<HashMap<String, String>> list= new ArrayList<>();


        // Uri.encode percent-encodes each value, so an enrollment number "A/12 B" is sent as
        // "A%2F12%20B" and cannot break the query string.
        String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getStudentFeeDetails.php?&enrollment_no="+ Uri.encode(enrollment_no)+"&aadhar_no="
                +Uri.encode(aadhar_no)+"&session_id="+Uri.encode(session_id)+"&school_code="+Uri.encode(school_code);
        // Only the endpoint is logged, not the query values.
        Log.d("URL>>>>>>>", MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getStudentFeeDetails.php");
        ApiReader apiReader = new ApiReader();
        String resultJson = apiReader.getjsonFromUrl(URL);
        // A null result from getjsonFromUrl is handled as a connection failure in the else branch.
        if (resultJson != null) {

            JSONObject mainJSONObject = new JSONObject(resultJson);
            // getString throws JSONException when api_status is absent, so such a reply ends the
            // call with an exception rather than an empty list.
            String api_status = mainJSONObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {
                JSONArray jsonArray = mainJSONObject.getJSONArray("student");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<>();
                    // Keys are copied as the server sends them, so a new field reaches callers
                    // without any change here.
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        Object object = null;
                        try {
                            object = jsonObject.get(next);
                        } catch (JSONException e) {
                        }
                        // Every value becomes text: 1500 becomes "1500", nested objects or arrays
                        // become their JSON text, and a JSON null becomes "null".
                        hashMap.put(next, object.toString());

                    }
                    // Rows keep the order of the "student" array.
                    list.add(hashMap);
                }

            }else{
                // Read into a final local so that the Runnable can capture it. A missing
                // api_remark throws before any toast is posted.
                final String api_remark=mainJSONObject.getString("api_remark");
                // Toast must run on the UI thread, and this method may be running on a worker
                // thread.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String con_err_msg = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, con_err_msg, Toast.LENGTH_SHORT).show();
                }
            });
        }

        // This is empty after a non-OK status, a null response or an empty "student" array.
        return list;
    }
    /**
     * Logs a Java field declaration for a key, for example "month2" becomes public static String
     * KEY_month2="month2"; in the same form as the constants above.
     */
    private void genetrateKeys(String key){
        Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";");
    }

}
