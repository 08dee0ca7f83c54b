/*
 * Registers a new applicable fee for a school by POSTing four fields to the AddNewApplicableFee
 * endpoint. It returns true only when the reply's api_status is OK in any letter case. A null
 * reply shows a connection Toast on the held Activity's UI thread and returns false.
 */
package ralrania;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddNewApplicableFee {
    String API_STATUS_OK = "OK" ;
    Activity mActivity;

    public ApiAddNewApplicableFee(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public boolean addNewApplicableFee(String fee_name,    String fee_type,    String is_special_fee,    String school_code)
            throws JSONException {

        new ArrayList<>();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddNewApplicableFee.php?";

        Log.d("URL>>>>>>>", url);

        // These go out as the POST body through ApiReaderWithPost, so the values are not passed
        // through Uri.encode as they are in the GET calls.
        HashMap<String,String> postData = new HashMap<>();
        postData.put("fee_name",fee_name);
        postData.put("fee_type",fee_type);
        postData.put("is_special_fee",is_special_fee);
        postData.put("school_code",school_code);
        ApiReaderWithPost apiReader = new ApiReaderWithPost();
        String responce = apiReader.hitWebservice(url, postData);

        if (responce!=null){
            // Unparsable JSON or a missing api_status throws JSONException to the caller rather
            // than returning false.
            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            // A non-OK status returns false with no message to the user, unlike the null-reply
            // path.
            if (api_status.equalsIgnoreCase(API_STATUS_OK))
                return true;
            else
                return false;

        }else {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(mActivity, "Problem in connecting server " , Toast.LENGTH_SHORT).show();
                }
            });

        }
        return false;
    }

}
