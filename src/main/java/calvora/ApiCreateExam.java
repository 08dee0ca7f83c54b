/*
 * Creates an exam on the server for a session, school and participating class, and reports whether
 * the server accepted it. createExam collects the five values in a HashMap keyed by field name and
 * hands them with the createExam.php URL to ApiReaderWithPost.hitWebservice. It returns true only
 * for an api_status of OK in any letter case.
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

public class ApiCreateExam {

	Activity mActivity;
	String API_STATUS_OK = "OK";

	public ApiCreateExam(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean createExam(String session_id, String exam_name, String exam_date, String participating_class, String school_code)
			throws JSONException {

		String WEB_SERVICE_URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "createExam.php";

		HashMap<String, String> data = new HashMap<String, String>();

		data.put("session_id", session_id);
		data.put("exam_name", exam_name);
		data.put("exam_date", exam_date);
		data.put("participating_class", participating_class);
		data.put("school_code", school_code);

		String result = new ApiReaderWithPost().hitWebservice(WEB_SERVICE_URL, data);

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
			// A null result means no reply came back; the toast is posted through runOnUiThread
			// and the method still returns false.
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
