/*
 * Sends a delete request for one transaction to the server and reports whether the server accepted
 * it. All seven arguments are URL-encoded into a GET query and fetched through ApiReader, and the
 * boolean comes only from the reply's api_status field.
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

public class ApiDeleteTransaction {

    Activity mActivity;
    String API_STATUS_OK = "OK";


    public ApiDeleteTransaction(Activity context) {
        mActivity = context;
    }

    public boolean deleteTransaction(String mTransactionID, String mTransactionAmount, String mStudentID, String mTransactionFor, String mSessionId, String mStaffId, String schoolCode) throws JSONException {

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "deleteTransaction.php?" +
                "&transaction_id=" + Uri.encode(mTransactionID) +
                "&transaction_amount=" + Uri.encode(mTransactionAmount) +
                "&student_id=" + Uri.encode(mStudentID) +
                "&transaction_for=" + Uri.encode(mTransactionFor) +
                "&session_id=" + Uri.encode(mSessionId) +
                "&staff_id=" + Uri.encode(mStaffId) +
                "&school_code=" + Uri.encode(schoolCode);

        Log.d("URL>>>>>", url);

        ApiReader jService = new ApiReader();
        // A null reply counts as a connection failure: a fixed toast is posted and the method
        // falls through to return false.
        String json = jService.getjsonFromUrl(url);


        if (json != null) {

            // A malformed body, or one without api_status, throws JSONException to the caller
            // instead of returning false.
            JSONObject jsonObject = new JSONObject(json);
            String api_status = jsonObject.getString("api_status");
            Log.d("status", api_status);

            // The match ignores case, so "ok" also counts as success; any other status returns
            // false with no message.
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {
                return true;
            } else {
                return false;
            }

        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
        }

        return false;
    }

}
