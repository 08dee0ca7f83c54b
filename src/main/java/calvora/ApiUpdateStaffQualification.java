/*
 * Sends qualification, university, passing year and percentage for one record id to
 * updateStaffQualification.php as an encoded query string. It returns true only when api_status is
 * OK, ignoring case. A null result shows the server_conn_error string resource as a toast and
 * returns false. A bad reply reaches the caller as JSONException.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUpdateStaffQualification {

    String API_STATUS="OK";
    Activity mActivity;
    public ApiUpdateStaffQualification(Activity a){
        mActivity=a;
    }

    public boolean updateStaffQualification(
            String id,
            String qualification,
            String university,
            String passing_year,
            String percentage
    ) throws JSONException {

        // No school_code is added to this URL; the record is chosen by id alone. percentage and
        // passing_year are sent as the caller passed them, with no range check here.
        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateStaffQualification.php?"+
                                "&id="+Uri.encode(id)+
                                "&qualification="+Uri.encode(qualification)+
                                "&university="+Uri.encode(university)+
                                "&passing_year="+Uri.encode(passing_year)+
                                "&percentage="+Uri.encode(percentage);
        Log.d("URL>>>>>>>",url);
        ApiReader reader=new ApiReader();

        // null is the only result treated as a connection failure.
        String json=reader.getjsonFromUrl(url);

        if(json!=null){
            JSONObject jObj=new JSONObject(json);
            String status=jObj.getString("api_status");
            Log.d("status",status);
            // Matching ignores case; anything other than OK returns false silently.
            if(status.equalsIgnoreCase(API_STATUS)){
                return true;
            }
            return false;
        }else{
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The resource string is read on the UI thread, inside the Runnable posted by
                    // runOnUiThread.
                    String ConnMsg=mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,ConnMsg,Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }

    /**
     * Logs a constant declaration for key. For key "university" it logs public static String
     * KEY_university="university";
     */
    private void genetrateKeys(String key){
        String data="public static String KEY_"+key+"=\""+key+"\";";
        Log.i(">>>>>",data);
    }

}
