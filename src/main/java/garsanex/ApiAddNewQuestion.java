/*
 * Sends a new question and its details to the server's AddNewQuestion.php endpoint as a POST and
 * reports whether the server accepted it. addNewQuestion puts the sixteen arguments into a
 * parameter map and hands it with the endpoint URL to ApiReaderWithPost. It then reads api_status
 * from the JSON reply. The Activity passed to the constructor is used only to show a toast on the
 * UI thread when no reply arrives.
 */
package garsanex;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddNewQuestion {

    /**
     * Success marker for api_status; the comparison ignores case, so "ok" and "Ok" also count as
     * success.
     */
    String API_STATUS = "OK";
    Activity mActivity;


    public ApiAddNewQuestion(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * Returns true only when a reply arrives and its api_status equals OK; a reply without
     * api_status, or one that is not JSON, throws JSONException to the caller.
     */
    public boolean addNewQuestion(String staff_id, String session_id, String is_eduok_official, String question_type_id, String class_standard_id, String subject_id, String chapter_id, String chapter_name, String topic_id, String topic_name, String question, String solution_description, String reference_url, String level, String str_options, String school_code) throws JSONException {
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS + "AddNewQuestion.php?";

        Log.d("URL>>>>>>>", URL);
        // Parameters go in a map for the POST body rather than into the URL, which is why the URL
        // ends at the bare "?"; str_options is sent as one string.
        HashMap<String, String> mParams = new HashMap<String, String>();
        mParams.put("staff_id", staff_id);
        mParams.put("session_id", session_id);
        mParams.put("is_eduok_official", is_eduok_official);
        mParams.put("question_type_id", question_type_id);
        mParams.put("class_standard_id", class_standard_id);
        mParams.put("subject_id", subject_id);
        mParams.put("chapter_name", chapter_name);
        mParams.put("chapter_id", chapter_id);
        mParams.put("topic_id", topic_id);
        mParams.put("topic_name", topic_name);
        mParams.put("question", question);
        mParams.put("solution_description", solution_description);
        mParams.put("reference_url", reference_url);
        mParams.put("level", level);
        mParams.put("str_options", str_options);
        mParams.put("school_code", school_code);


        ApiReaderWithPost apiReaderWithPost = new ApiReaderWithPost();
        String responce = apiReaderWithPost.hitWebservice(URL, mParams);
        Log.d("responce>>>>>", String.valueOf(responce));
        if (responce != null) {
            JSONObject jsonObject = new JSONObject(responce);

            String api_status = jsonObject.getString("api_status");
            Log.d("status", api_status);
            // A non-OK status returns false silently, with no toast, so the caller must report it.
            if (!api_status.equalsIgnoreCase(API_STATUS)) {
                return false;
            }
        } else {
            //no responce
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Toast must be shown on the UI thread, so it is posted through runOnUiThread;
                    // this also lets the method itself run on a worker thread.
                    String msg = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
                }
            });
            return false;
        }

        return true;
    }

    /*
    to genarate Static Keys
    */
    private void genetrateKeys(String key) {
        // For key "level" this logs the line public static String KEY_level="level";, ready to
        // paste as a constant.
        String statement = "public static String KEY_" + key + "=" + "\"" + key + "\";";
        Log.i(">>>>>", statement);
    }


}
