/*
 * Asks the server to delete a student notice by id within a school, and returns whether it
 * succeeded. deleteStudentNotice puts notice_id and school_code in a HashMap for
 * ApiReaderWithPost.hitWebservice, logs the raw reply and parses its api_status; OK in any case
 * gives true.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiDeleteStudentNotice {

	Activity mActivity;
	String API_STATUS_OK = "OK";

	public ApiDeleteStudentNotice(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean deleteStudentNotice(String notice_id, String school_code) throws JSONException {

		String WEB_SERVICE_URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "delStudentNotice.php";

		HashMap<String, String> data = new HashMap<String, String>();

		data.put("notice_id", notice_id);
		data.put("school_code", school_code);

		String result = new ApiReaderWithPost().hitWebservice(WEB_SERVICE_URL, data);
		// String.valueOf lets a null reply be logged as "null".
		Log.d("responce>>>>>", String.valueOf(result));

		if (result != null) {
			JSONObject jobj = new JSONObject(result);
			String status = jobj.getString("api_status");
			Log.d("status", status);
			if (status.equalsIgnoreCase(API_STATUS_OK)) {
				return true;
			} else {
				return false;
			}

		} else {
			// A null reply is the only case with a message; a refusal simply returns false.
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
