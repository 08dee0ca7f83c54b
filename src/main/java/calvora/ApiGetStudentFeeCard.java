/*
 * Fetches a student's fee card for a session and school from getStudentFeeCard.php and returns the
 * fee_details rows of the fee_card object as string maps. It also assigns each student_details
 * record to the static fields FeeCardActivity.SelectedStudent and
 * FeeSettlementAdvanceActivity.mSingleStudent, so both screens share it as global state. Fee rows
 * are parsed before student details. A non-OK status or a null reply shows a toast through the
 * stored Activity and returns an empty list.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.admin.FeeSettlementAdvanceActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeCardActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetStudentFeeCard {

   String API_STATUS = "OK";


    public ArrayList<HashMap<String, String>> getFeeCard(String enrollment_id, String session_id,String school_code) throws JSONException {

        ArrayList<HashMap<String, String>> entry_list = new ArrayList<HashMap<String, String>>();

        // The enrollment_id argument is sent under the query name enrollment_no, and all three
        // values are percent-encoded.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentFeeCard.php?&enrollment_no=" + Uri.encode(enrollment_id)+"&session_id="+ Uri.encode(session_id)+"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>>>",url);
        ApiReader apiReader = new ApiReader();
        String json = apiReader.getjsonFromUrl(url);

       //PARSE RESPONSE
        if (json != null) {
            final JSONObject jObj = new JSONObject(json);
            String status = jObj.getString("api_status");

            Log.d("status",status);
            if(status.equalsIgnoreCase(API_STATUS))
            {
                // The rows sit two levels down, under fee_card and then fee_details. A missing
                // fee_card makes getJSONObject throw JSONException.
                JSONObject fee_card= jObj.getJSONObject("fee_card");    //fee_card_object parsing

                ///////////////// STORING fee_details in return////////////////////////////////////
                JSONArray fee_details = fee_card.getJSONArray("fee_details");
                // Each fee_details object becomes one map in the returned list; three fee rows
                // give a list of size three.
                for (int i = 0; i < fee_details.length(); i++)
                {
                    JSONObject entry = fee_details.getJSONObject(i);
                    HashMap<String, String> arg1 = new HashMap<String, String>();

                    Iterator<?> iterator1 = entry.keys();

                    while (iterator1.hasNext()) {
                        String key = (String) iterator1.next();  //in single opr 1 key is fetched from obj
                        Object content = null;
                        try {
                            content = entry.get(key);          // in signle oper 1 obj is fetched from obj
                        } catch (JSONException e) {

                        }

                        // Values become text, so a fee_value of 1500 is stored as "1500" and a
                        // JSON null as "null".
                        arg1.put(key, content.toString());
                    }
                    entry_list.add(arg1);
                }
                ///////// storing student_details in SELECTED Student /////////////
                JSONArray student_details = fee_card.getJSONArray("student_details");

                // If student_details is absent, getJSONArray above throws JSONException after the
                // fee rows are built. The caller then gets the exception and no list.
                for (int i = 0; i < student_details.length(); i++)
                {
                    JSONObject entry = student_details.getJSONObject(i);
                    HashMap<String, String> arg1 = new HashMap<String, String>();

                    Iterator<?> iterator1 = entry.keys();

                    while (iterator1.hasNext()) {
                        String key = (String) iterator1.next();  //in single opr 1 key is fetched from obj
                        Object content = null;
                        try {
                            content = entry.get(key);          // in signle oper 1 obj is fetched from obj
                        } catch (JSONException e) {

                        }

                        // Both static fields are reassigned after every key is added, so after the
                        // loops they point at the fully filled map of the last student_details
                        // entry; with two entries they end up on the second. An empty array, or an
                        // entry with no keys, leaves them holding their previous value.
                        arg1.put(key, content.toString()); //// storing in single student
                        FeeCardActivity.SelectedStudent=arg1;
                        FeeSettlementAdvanceActivity.mSingleStudent=arg1;
                    }
                }
            }
            else
            {
                // A non-OK reply must carry api_remark, or getString throws JSONException before
                // the toast is queued.
                final String api_remark=jObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mActivity,api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
        else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();

                }
            });
        }

        return entry_list;
    }

    /////////////////////////////////////////////// X_NOTES /////////////////////////////////////////////////////////////////////////
    Activity mActivity;

    //fee_card:- ALL KEYS
    public static String KEY_fee_details = "fee_details";
    /**
     * These name fee_card fields outside fee_details. The returned list holds only fee_details
     * rows, so these values appear in its maps only if a row itself carries them.
     */
    public static String KEY_payment_status = "payment_status";
    public static String KEY_applicable_fee = "applicable_fee";
    public static String KEY_amount_paid = "amount_paid";
    public static String KEY_outstanding = "outstanding";
    public static String KEY_amount_settled = "amount_settled";

    //fee_card:- fee_details:- Fee KEYS
    public static String KEY_month = "month";
    /**
     * Keys for each fee_details row in the returned list. They are spelled like the JSON fields
     * because keys are copied unchanged.
     */
    public static String KEY_month2 = "month2";
    public static String KEY_fee_name = "fee_name";
    public static String KEY_fee_fee_id = "fee_id";
    public static String KEY_fee_value = "fee_value";

    //student_details:- ALL KEYS
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    /**
     * Keys for reading SelectedStudent and mSingleStudent, which are filled from student_details.
     */
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_gender = "gender";
    public static String KEY_class = "class";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_board_name = "board_name";
    public static String KEY_father_name = "father_name";
    public static String KEY_board_id = "board_id";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_student_img_path = "student_img_path";




    /**
     * The Activity is stored for posting toasts from getFeeCard and must be set for its failure
     * branches.
     */
    public ApiGetStudentFeeCard(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /////////////////////////////////////////////// X_DEBUG /////////////////////////////////////////////////////////////////////////////


    private void genetrateKeys(String fieldName)
    {
        // Logs a declaration such as public static String KEY_month="month"; in the same form as
        // the constants above.
        Log.i(">>>>>","public static String KEY_" + fieldName + "=\"" + fieldName + "\";");
    }




}
