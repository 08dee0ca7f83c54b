/*
 * Posts one student fee payment to submitFeeDetails.php as form fields and reports whether the
 * server accepted it. The Activity passed to the constructor is used only to show a
 * connection-failure toast. On acceptance the server's transaction_id is written into the static
 * PaymentStatusActivity.TRANSACTION_ID, so code that reads it after a true return sees this
 * submission's id. A null reply gives false plus a toast, and a reply with any other api_status
 * gives false with no message. A reply that is not JSON, or lacks api_status, reaches the caller
 * as a JSONException.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.cms.PaymentStatusActivity;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSubmitFee {

    /**
     * Compared with equalsIgnoreCase, so a reply of "ok" or "Ok" also counts as success.
     */
    String API_STATUS="OK";
    Activity mActivity;
    public ApiSubmitFee(Activity a){
        mActivity=a;
    }

    public boolean submitFeeDetails(String student_id,
                                    String class_id,
                                    String section_id,
                                    String session_id,
                                    String staff_id,
                                    String jsonFeeDetails,
                                    String remark,
                                    String transaction_date,
                                    String payment_mode,
                                    String total_payable_amount,
                                    String school_code
                                 ) throws JSONException {




        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"submitFeeDetails.php?";

        Log.d("URL>>>>>>>",url);

        // These values go to ApiReaderWithPost as a map, not in the URL. Two are renamed on the
        // way: jsonFeeDetails is sent as fee_details and total_payable_amount as amount.
        HashMap<String,String> data=new HashMap<>();
        data.put("student_id",student_id);
        data.put("class_id",class_id);
        data.put("section_id",section_id);
        data.put("session_id",session_id);
        data.put("staff_id",staff_id);
        data.put("fee_details",jsonFeeDetails);
        data.put("remark",remark);
        data.put("transaction_date",transaction_date);
        data.put("payment_mode",payment_mode);
        data.put("amount",total_payable_amount);
        data.put("school_code",school_code);
        ApiReaderWithPost reader=new ApiReaderWithPost();

        // Only a null result takes the connection-failure branch; any other text must parse as a
        // JSON object with api_status, or the JSONObject constructor or getString throws
        // JSONException.
        String json=reader.hitWebservice(url,data);
        Log.d("responce>>",String.valueOf(json));

        if(json!=null){

            JSONObject jObj=new JSONObject(json);
            String status=jObj.getString("api_status");
            if(status.equalsIgnoreCase(API_STATUS)){
                // Set only on success, and getString throws if transaction_id is missing even when
                // api_status is OK. A false return leaves the earlier value in place.
                PaymentStatusActivity.TRANSACTION_ID=jObj.getString("transaction_id");
                return true;
            }
            return false;
        }else{
            // The toast is posted with runOnUiThread so it is shown on the main thread even when
            // this method runs on a worker thread.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity,"Problem in Connecting  server. Please Retry",Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }

    /**
     * Logs a Java constant declaration built from key. For key "amount" the logged text is public
     * static String KEY_amount="amount";
     */
    private void genetrateKeys(String key){

        String data="public static String KEY_"+key+"=\""+key+"\";";
        Log.i(">>>>>",data);
    }
}
