/*
 * Posts one class-fee record to the AddClassFee endpoint and reports whether the server accepted
 * it. addClassFee packs its nine arguments into a form map, hands them to ApiReaderWithPost and
 * reads the api_status field of the JSON reply. The only state kept is the Activity, which is used
 * to show a Toast on the UI thread when no reply arrives.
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

public class ApiAddClassFee {
    String API_STATUS_OK = "OK" ;
    Activity mActivity;

    public ApiAddClassFee(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public boolean addClassFee(String session_id,String class_id,    String fee_id,    String fee_value,    String fee_value_for_existing_student,    String applicable_month,    String mode_id,    String is_special_fee,    String school_code)throws JSONException {

        new ArrayList<>();

        // The trailing "?" carries no query here, because every field travels in the POST body
        // instead.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddClassFee.php?";

        Log.d("URL>>>>>>>", url);
        // Keys are the field names sent to the endpoint; HashMap accepts null values, so a null
        // argument is stored here rather than rejected.
        HashMap<String,String> postData = new HashMap<>();
        postData.put("session_id",session_id);
        postData.put("class_id",class_id);
        postData.put("fee_id",fee_id);
        postData.put("fee_value",fee_value);
        postData.put("fee_value_for_existing_student",fee_value_for_existing_student);
        postData.put("applicable_month",applicable_month);
        postData.put("mode_id",mode_id);
        postData.put("is_special_fee",is_special_fee);
        postData.put("school_code",school_code);
        ApiReaderWithPost apiReader = new ApiReaderWithPost();
        String responce = apiReader.hitWebservice(url, postData);

        // A null reply is treated as a connection failure; a reply that is not JSON or lacks
        // api_status throws JSONException to the caller instead of returning false.
        if (responce!=null){
            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");

            // Compared case-insensitively, so "ok" and "Ok" count as success; any other status
            // returns false without a message to the user.
            if (api_status.equalsIgnoreCase(API_STATUS_OK))
                return true;
            else
                return false;

        }else {

            // A Toast must be shown on the UI thread, so it is posted there; the method returns
            // false at once without waiting for it.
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
