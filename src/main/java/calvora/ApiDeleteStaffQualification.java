/*
 * Asks the server to delete one staff qualification record by its id within a school, and returns
 * whether it succeeded. deleteStaffQualification sends both values as encoded query parameters
 * through ApiReader. It returns true for an api_status of OK in any case and false for any other
 * status.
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

public class ApiDeleteStaffQualification {

	Activity mActivity;
	String API_STATUS_OK = "OK";

	public ApiDeleteStaffQualification(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean deleteStaffQualification(String school_code, String id) throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "deleteStaffQualification.php?";

		target += "&school_code=" + Uri.encode(school_code) + "&id=" + Uri.encode(id);

		Log.d("URL>>>>>", target);

		String result = new ApiReader().getjsonFromUrl(target);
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
			// When no reply comes, the user is told by a toast posted to the UI thread, and false
			// is returned.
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
