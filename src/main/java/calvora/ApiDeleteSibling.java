/*
 * Asks the server to delete one sibling link for a student in a session and school, and returns
 * whether the server reported OK. DeleteSibling sends staff_id, student_id, session_id, id and
 * school_code as encoded query parameters through ApiReader.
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

public class ApiDeleteSibling {

	Activity mActivity;
	String API_STATUS_OK = "OK";

	public ApiDeleteSibling(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean DeleteSibling(String staff_id, String id, String student_id, String session_id,
			String school_code) throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "deleteSiblings.php?";

		target += "&staff_id=" + Uri.encode(staff_id) + "&student_id=" + Uri.encode(student_id) + "&session_id="
				+ Uri.encode(session_id) + "&id=" + Uri.encode(id) + "&school_code=" + Uri.encode(school_code);

		Log.d("URL>>>>>", target);

		String result = new ApiReader().getjsonFromUrl(target);
		if (result != null) {
			// new JSONObject throws JSONException if the reply is not JSON, and getString does so
			// if api_status is missing; both reach the caller.
			JSONObject jobj = new JSONObject(result);
			String status = jobj.getString("api_status");
			Log.d("status", status);
			// equalsIgnoreCase lets "ok" count as success too.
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
