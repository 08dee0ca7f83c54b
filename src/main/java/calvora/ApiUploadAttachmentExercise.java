/*
 * Records an exercise with an attachment on the server for a class, section and subject on a given
 * date, together with staff, session and school identifiers. It reports whether the reply's
 * api_status is OK. uploadAttachmentExercise sends only text parameters, including attachment_id,
 * in one encoded query URL fetched through ApiReader. A null reply posts a toast to the UI thread
 * and returns false.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiUploadAttachmentExercise {
    Activity mActivity;
    String API_STATUS_OK = "OK";

    public ApiUploadAttachmentExercise(Activity activity) {
        mActivity = activity;
    }

    /**
     * Returns true only when a reply arrives and its api_status matches OK ignoring case. Throws
     * JSONException if the reply is not a JSON object or has no api_status.
     */
    public boolean
    uploadAttachmentExercise(String staff_id,
                             String attachment_id,
                             String exercise_date,
                             String class_id,
                             String section_id,
                             String subject_id,
                             String exercise,
                             String session_id,
                             String school_code) throws JSONException {

        String encoded_staff_id = Uri.encode(staff_id);
        // Only the attachment's id goes into the URL; the attachment itself is not sent by this
        // method.
        String encoded_attachment_id = Uri.encode(attachment_id);
        String encoded_exercise_date = Uri.encode(exercise_date);
        String encoded_class_id = Uri.encode(class_id);
        String encoded_section_id = Uri.encode(section_id);
        String encoded_subject_id = Uri.encode(subject_id);
        // The exercise text may hold spaces, newlines or ampersands; encoding turns "Q1 & Q2" into
        // Q1%20%26%20Q2 so it stays one value.
        String encoded_exercise = Uri.encode(exercise);
        String encoded_session_id = Uri.encode(session_id);
        String encoded_school_code = Uri.encode(school_code);

        String url = MyApplication.SERVER_NAME +
                MyApplication.TARGET_DIR + "uploadAttachmentExercise.php?"
                + "&staff_id=" + encoded_staff_id
                + "&attachment_id=" + encoded_attachment_id
                + "&exercise_date=" + encoded_exercise_date
                + "&class_id=" + encoded_class_id
                + "&section_id=" + encoded_section_id
                + "&subject_id=" + encoded_subject_id
                + "&exercise=" + encoded_exercise
                + "&session_id=" + encoded_session_id
                + "&school_code=" + encoded_school_code;

        Log.d("URL>>>>>>>", url);

        ApiReader jsonParser = new ApiReader();
        // null marks no reply; any other text is parsed as JSON below.
        String jsonResponse = jsonParser.getjsonFromUrl(url);
        if (jsonResponse != null) {
            JSONObject json = new JSONObject(jsonResponse);
            String status = json.getString("api_status");
            Log.d("status", status);

            if (status.equalsIgnoreCase(API_STATUS_OK)) {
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
        // Reached only after the no-reply toast.
        return false;
    }

}
