/*
 * Updates a special fee amount for one student, sending both the old and the new fee value along
 * with staff, session, class, fee and school identifiers in an encoded GET request. The return
 * value is true only when the server reports OK. With no response, a short toast is posted to the
 * UI thread and false is returned.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUpdateStudentSpacialFee {
    String API_STATUS_OK = "OK";
    Activity mActivity;

    public  ApiUpdateStudentSpacialFee(Activity pActivity){
        this.mActivity = pActivity;
    }

    /**
     * pFee_value_old and pFee_value are plain strings; nothing here compares them, so equal old
     * and new values are still sent.
     */
    public boolean updateStudentSpacialFee(String pStaff_id,   String pSession_id, String pStudent_id, String pClass_id, String pFee_id, String pFee_value_old, String pFee_value,String pSchool_code) throws JSONException {

        String url = MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+"updateSpecialFee.php?" +
                "&staff_id="+Uri.encode(pStaff_id)+"&session_id="+Uri.encode(pSession_id)+"&student_id="+Uri.encode(pStudent_id)+"&class_id="+Uri.encode(pClass_id)+"&fee_id="+Uri.encode(pFee_id)+"&fee_value_old="+Uri.encode(pFee_value_old)+"&fee_value="+Uri.encode(pFee_value)+
                "&school_code="+ Uri.encode(pSchool_code);

        Log.d("URL>>>>>",url);

        String jsonResult = new ApiReader().getjsonFromUrl(url);

        if(jsonResult!=null) {
            JSONObject jobject = new JSONObject(jsonResult);

            // getString throws JSONException if api_status is missing from the reply.
            String status = jobject.getString("api_status");
            Log.d("status", status);

            if (status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;


            } else {
                return false;
            }


        }
        else{
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity,"Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });

            return false;
        }



    }

}
