/*
 * Moves a transaction to a new date on the server, sending the new date next to the old one, plus
 * staff, student, session, transaction and school identifiers, as encoded GET parameters. True
 * means the server answered with an OK api_status; no response leads to a toast through the stored
 * Activity and a false result.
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

public class ApiUpdateTransactionDate {

  Activity mActivity;
  String API_STATUS_OK = "OK";
   public ApiUpdateTransactionDate(Activity pActivity){
     this.mActivity = pActivity;
        }
    /**
     * Dates are passed as strings and sent unchanged apart from encoding; their format is not
     * checked here.
     */
    public boolean updateTransactionDate(String pStaff_id,String pStudent_id, String pSession_id, String pTransaction_id, String pTransaction_date, String pTransaction_date_old,String pSchool_code) throws JSONException {

        // Uri.encode also escapes '/', so a date like 01/04 is sent as 01%2F04.
        String url = MyApplication.SERVER_NAME+ MyApplication.TARGET_DIR+"updateTransactionDate.php?" +
                "&staff_id="+Uri.encode(pStaff_id)+"&student_id="+Uri.encode(pStudent_id)+"&session_id="+Uri.encode(pSession_id)+"&transaction_id="+Uri.encode(pTransaction_id)+"&transaction_date="+Uri.encode(pTransaction_date)+"&transaction_date_old="+Uri.encode(pTransaction_date_old)+
                "&school_code="+ Uri.encode(pSchool_code);

        Log.d("URL>>>>>",url);

        String jsonResult = new ApiReader().getjsonFromUrl(url);

        if(jsonResult!=null) {
            JSONObject jobject = new JSONObject(jsonResult);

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
