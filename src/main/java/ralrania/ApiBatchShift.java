/*
 * Moves a group of students from an old session to a new one by calling the BatchShift endpoint
 * with a GET query. The query also names the target class, section, board and medium. batchShift
 * returns the case-insensitive match of api_status against OK. When no reply arrives, it posts a
 * retry message Toast to the held Activity's UI thread and returns false.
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

public class ApiBatchShift {
    String API_STATUS = "OK";
    Activity mActivity;

    public ApiBatchShift(Activity activity) {
        mActivity=activity;
    }

    /**
     * student_ids carries all students in a single string that is only percent-encoded here; for
     * example "12,15" is sent as "12%2C15".
     */
    public boolean batchShift(String student_ids,
                                   String class_id,String section_id,
                                   String board_id,String medium_id,
                                   String old_session_id,String new_session_id,
                                   String school_code)
            throws JSONException {


        // Both session ids travel in the same request, so the server gets the source and target
        // session together.
        String URL =MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"BatchShift.php?&student_ids="+ Uri.encode(student_ids)+ "&class_id="+ Uri.encode(class_id)+ "&section_id="+ Uri.encode(section_id)+ "&board_id="+ Uri.encode(board_id)+ "&medium_id="+ Uri.encode(medium_id)+ "&old_session_id="+ Uri.encode(old_session_id)+ "&new_session_id="+ Uri.encode(new_session_id)+ "&school_code="+ Uri.encode(school_code);

        Log.d("URL>>>>>>>", URL);

        ApiReader reader = new ApiReader();
        String responce = reader.getjsonFromUrl(URL);

        if (responce!=null){

            JSONObject mainObject = new JSONObject(responce);
            String api_status = mainObject.getString("api_status");
            Log.d("status", api_status);
            // Returns the comparison directly: "OK" or "ok" gives true, and anything else gives
            // false.
            return api_status.equalsIgnoreCase(API_STATUS);

        }else {

            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    // The message is a fixed English string, not read from the app's resources.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry" , Toast.LENGTH_SHORT).show();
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
