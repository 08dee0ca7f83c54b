/*
 * Sends a student's class, section, session, staff id, fee details, remark and amount to
 * submitOldDueCollection.php as a GET query string and returns true only when api_status comes
 * back OK, in any letter case. Every value is percent-encoded with Uri.encode before it is
 * appended, and the URL is fetched through ApiReader.getjsonFromUrl. A null result counts as a
 * connection failure and shows a toast on the held Activity. Bad JSON or a missing api_status
 * reaches the caller as JSONException.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSubmitOldDueCollection {

    String API_STATUS="OK";
    Activity mActivity;
    public ApiSubmitOldDueCollection(Activity a){
        mActivity=a;
    }

    public boolean submitOldDueCollection(String student_id,
                                          String class_id,
                                          String section_id,
                                          String session_id,
                                          String staff_id,
                                          String fee_details,
                                          String remark,
                                          String pay_amount,
                                          String school_code
    ) throws JSONException {




        // Uri.encode escapes characters such as &, = and spaces inside values, so a remark like
        // "paid & done" cannot split into an extra parameter. pay_amount goes out under the name
        // amount.
        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"submitOldDueCollection.php?"+
                "&student_id="+Uri.encode(student_id)+
                "&class_id="+Uri.encode(class_id)+
                "&section_id="+Uri.encode(section_id)+
                "&session_id="+Uri.encode(session_id)+
                "&staff_id="+Uri.encode(staff_id)+
                "&fee_details="+Uri.encode(fee_details)+
                "&remark="+Uri.encode(remark)+
                "&amount="+Uri.encode(pay_amount)+
                "&school_code="+Uri.encode(school_code)
                ;
        Log.d("URL>>>>>>>",url);


        ApiReader reader=new ApiReader();

        // A null result is the only case treated as a failed connection; any other text is parsed
        // as JSON below.
        String json=reader.getjsonFromUrl(url);

        if(json!=null){

            JSONObject jObj=new JSONObject(json);
            String status=jObj.getString("api_status");
            Log.d("status",status);
            // A non-OK status returns false with no toast, so the caller cannot tell it apart from
            // a connection failure by the return value alone.
            if(status.equalsIgnoreCase(API_STATUS)){
                return true;
            }
            return false;
        }else{
            // runOnUiThread keeps the toast on the main thread whichever thread called this
            // method.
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
     * Logs a constant declaration for key. For key "remark" it logs public static String
     * KEY_remark="remark";
     */
    private void genetrateKeys(String key){

        String data="public static String KEY_"+key+"=\""+key+"\";";
        Log.i(">>>>>",data);
    }

}
