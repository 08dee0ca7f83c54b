/*
 * Fetches one page of fee settlement requests filtered by session, class, section and settlement
 * status for a school, and returns each request as a string map. getFeeSettlementRequest sends
 * every argument as an encoded query value, reads the reply through ApiReader, and when api_status
 * is OK copies every field of each object in the data array into its own HashMap. A non-OK status
 * shows the server's api_remark as a toast; a null reply shows a connection error toast. Both
 * toasts go through the given Activity on its UI thread, and both cases return an empty list.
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

public class ApiGetFeeSettlementRequest {

    /**
     * Matched with equalsIgnoreCase, so "ok" also counts as success.
     */
    String API_STATUS_OK="OK";
    Activity mActivity;


    /**
     * Field names that can appear in each request record, usable as keys into the returned maps.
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




    public ApiGetFeeSettlementRequest(Activity mActivity){
        this.mActivity=mActivity;
    }

    public ArrayList<HashMap<String, String>> getFeeSettlementRequest(
            String mSessionID,String mClass_id, String mSectioin_id, String mLimit, String mOffset,
            String mSettlementStatus, String mSchoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> mHashMap = new ArrayList<>();
        // All seven arguments are strings, percent-encoded and appended in this fixed order, so
        // paging values go out exactly as given: limit "20" and offset "40" become
        // "&limit=20&offset=40".
        String urlString = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getFeeSettlementRequest.php?"
                +"&school_code="+ Uri.encode(mSchoolCode)
                +"&session_id="+ Uri.encode(mSessionID)
                +"&class_id="+ Uri.encode(mClass_id)
                +"&section_id="+ Uri.encode(mSectioin_id)
                +"&limit="+ Uri.encode(mLimit)
                +"&offset="+ Uri.encode(mOffset)
                +"&settlement_status="+Uri.encode(mSettlementStatus);
        Log.d("URL>>>>>",urlString);

        ApiReader api = new ApiReader();
        String apidata = api.getjsonFromUrl(urlString);
        if (apidata!=null) {

            JSONObject jobj = new JSONObject(apidata);
            String api_status = jobj.getString("api_status");
            Log.d("status",api_status);
            // Only an OK status reads the data array; any other status goes to the remark toast
            // below.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {

                // An empty data array yields an empty list; every element must be a JSON object,
                // or getJSONObject throws a JSONException.
                JSONArray userdetails = jobj.getJSONArray("data");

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
                        // Each value is kept as its toString text, so a number becomes its digits
                        // and a nested student_details object becomes its JSON text.
                        mHashMapObject.put(key, value.toString());
                    }
                    mHashMap.add(mHashMapObject);
                }

            } else {
                // The reply must carry api_remark when the status is not OK, or getString throws;
                // it is final so the anonymous Runnable can capture it.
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

            // Shown on the UI thread whatever thread calls this method; the empty list is returned
            // right after the toast is posted.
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
