/*
 * Asks the server to remove a student from a transport service for a session and school, and
 * returns whether it succeeded. DeleteTransportStudent encodes the staff, student, session,
 * service and school values into the DeleteTransportStudent.php query URL and reads it through
 * ApiReader.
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

public class ApiDeleteTransportStudent {

	Activity mActivity;
	String API_STATUS_OK = "OK";

	public ApiDeleteTransportStudent(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean DeleteTransportStudent(String staff_id, String student_id, String session_id, String service_id,
			String school_code) throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "DeleteTransportStudent.php?";

		target += "&staff_id=" + Uri.encode(staff_id) + "&student_id=" + Uri.encode(student_id) + "&session_id="
				+ Uri.encode(session_id) + "&service_id=" + Uri.encode(service_id) + "&school_code="
				+ Uri.encode(school_code);

		Log.d("URL>>>>>", target);

		String result = new ApiReader().getjsonFromUrl(target);
		if (result != null) {
			JSONObject jobj = new JSONObject(result);
			String status = jobj.getString("api_status");
			Log.d("status", status);
			// Status is compared with equalsIgnoreCase, so "ok" also returns true; any other value
			// returns false with no message.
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

		return false;

	}
}
