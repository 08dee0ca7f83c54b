/*
 * Records an outstanding due amount from an earlier session for one student by calling the
 * AddOldDue endpoint with a GET query. It returns true only for an OK api_status in any letter
 * case. A missing reply shows the connection error Toast from resources on the held Activity's UI
 * thread, and an unparsable reply throws JSONException to the caller.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddOldDue {
    String API_STATUS = "OK";
    Activity mActivity;

    public ApiAddOldDue(Activity activity) {
        mActivity=activity;
    }

    public boolean addOldDue(String student_id,
                                    String session_name,String due_amount,String remark,
                                    String school_code)
            throws JSONException {


        // due_amount and remark are sent as text; Uri.encode keeps a remark such as "fee & fine"
        // from splitting the query by sending it as "fee%20%26%20fine".
        String URL =MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddOldDue.php?&student_id="+ Uri.encode(student_id)+ "&session_name="+ Uri.encode(session_name)+ "&due_amount="+ Uri.encode(due_amount)+ "&remark="+ Uri.encode(remark)+ "&school_code="+ Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(URL);

        if (responce!=null){

            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            // A non-OK status returns false silently, with no Toast.
            if (api_status.equalsIgnoreCase(API_STATUS))
                return true;
            else
                return false;

        }else {

            // Posted to the UI thread because Toasts must be shown there; the method returns false
            // at once.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    String serverConnError = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, serverConnError, Toast.LENGTH_SHORT).show();
                }
            });

        }


        return false;
    }

    private void genetrateKeys(String keyName){
        String data = "public static String KEY_"+keyName+"="+"\""+keyName+"\"" +";";
        Log.i(">>>>>", data);
    }
}
