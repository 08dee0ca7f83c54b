/*
 * Creates an academic session through the AddNewSession endpoint as one GET query. The query
 * carries the session's dates, board, medium, student and staff ID numbering, admission number and
 * class. On an OK status it reads staff_id from the reply into a field and returns that field;
 * otherwise it shows api_remark, or a fixed connection message when there is no reply, as a Toast
 * on the Activity's UI thread. The field outlives the call, so a failed call returns the staff_id
 * of an earlier successful call on the same instance, or null if there was none.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddNewSession {
    String API_STATUS_OK = "OK" ;
    Activity mActivity;
    /**
     * Set only on an OK reply and returned by every path of addNewSession, so it holds the last
     * successful value for the life of this object.
     */
    String staff_id;

    public ApiAddNewSession(Activity mActivity) {
        this.mActivity=mActivity;
    }

    public String addNewSession(String session_name,
                                             String start_date,
                                             String end_date,
                                             String board_name,
                                             String medium_name,

                                             String student_id_prefix,
                                             String student_id_start_from,
                                             String student_id_start_digit,
                                             String staff_id_prefix,

                                             String staff_id_start_from,
                                             String staff_id_start_digit,
                                             String admission_no,
                                             String strClass,
                                             String school_code)
            throws JSONException {

        new ArrayList<>();

        // Fourteen values, each percent-encoded; for example a session_name of "Term 1" is sent as
        // "Term%201". The "?&" start gives an empty first pair, and strClass is sent under that
        // same name as its key.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR +
                "AddNewSession.php?&session_name=" +
                Uri.encode(session_name) + "&start_date=" +
                Uri.encode(start_date) + "&end_date=" +
                Uri.encode(end_date) + "&board_name=" +
                Uri.encode(board_name) + "&medium_name=" +
                Uri.encode(medium_name) + "&student_id_prefix=" +
                Uri.encode(student_id_prefix) + "&student_id_start_from=" +
                Uri.encode(student_id_start_from) + "&student_id_start_digit=" +
                Uri.encode(student_id_start_digit) + "&staff_id_prefix=" +
                Uri.encode(staff_id_prefix) + "&staff_id_start_from=" +
                Uri.encode(staff_id_start_from) + "&staff_id_start_digit=" +
                Uri.encode(staff_id_start_digit) + "&admission_no=" +
                Uri.encode(admission_no) + "&strClass=" +
                Uri.encode(strClass) + "&school_code=" +
                Uri.encode(school_code);

        Log.d("URL>>>>>>>", url);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(url);

        if (responce!=null){
            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS_OK)){
                // getString throws JSONException if an OK reply lacks staff_id, so in that case
                // the caller gets an exception rather than an older value.
                staff_id = mainObject.getString("staff_id");
            } else{
                // Captured as final for the Runnable; staff_id is left unchanged, so the return
                // below gives the previous value.
                final String api_remark = mainObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        }else {
            // When there is no reply, a fixed English message is shown rather than a string
            // resource, and the field again stays as it was.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
                }
            });
        }
        return staff_id;
    }

}
