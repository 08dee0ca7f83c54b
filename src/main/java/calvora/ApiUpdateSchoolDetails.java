/*
 * Sends a school's name, address, tagline, registration number, year, two contacts, email and
 * website, keyed by school_code, to updateSchoolDetails.php as an encoded query string. It returns
 * true only when the server's api_status is OK, compared ignoring case. A null result shows the
 * server_conn_error string resource as a toast and returns false. Malformed JSON or a missing
 * api_status reaches the caller as JSONException.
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

public class ApiUpdateSchoolDetails {

    String API_STATUS="OK";
    Activity mActivity;
    public ApiUpdateSchoolDetails(Activity a){
        mActivity=a;
    }

    public boolean update(
            String school_name,
            String address,
            String tagline,
            String registration_no,
            String established_year,
            String contact1,
            String contact2,
            String email,
            String website,
            String school_code

    ) throws JSONException {

        // Parameters are named, so the order here differs from the method's argument order without
        // effect. Uri.encode escapes characters such as : and / in website and @ in email, so a
        // URL value cannot end the query string early.
        String url= MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"updateSchoolDetails.php?"+
                                "&school_name="+Uri.encode(school_name)+
                                "&contact1="+Uri.encode(contact1)+
                                "&contact2="+Uri.encode(contact2)+
                                "&address="+Uri.encode(address)+
                                "&tagline="+Uri.encode(tagline)+
                                "&registration_no="+Uri.encode(registration_no)+
                                "&established_year="+Uri.encode(established_year)+
                                "&email="+Uri.encode(email)+
                                "&website="+Uri.encode(website)+
                                "&school_code="+Uri.encode(school_code)

                ;
        Log.d("URL>>>>>>>",url);
        ApiReader reader=new ApiReader();

        // Only a null result is handled as a failed connection.
        String json=reader.getjsonFromUrl(url);

        if(json!=null){
            JSONObject jObj=new JSONObject(json);
            String status=jObj.getString("api_status");
            Log.d("status",status);
            // A non-OK status returns false without a message.
            if(status.equalsIgnoreCase(API_STATUS)){
                return true;
            }
            return false;
        }else{
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The message string is resolved on the UI thread inside run().
                    String ConnMsg=mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,ConnMsg,Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }
    }

    /**
     * Logs a constant declaration for key. For key "email" it logs public static String
     * KEY_email="email";
     */
    private void genetrateKeys(String key){
        String data="public static String KEY_"+key+"=\""+key+"\";";
        Log.i(">>>>>",data);
    }
}
