/*
 * Asks the server to clear the Firebase id stored for one staff member, and reports success as a
 * boolean. clearFirebase sends its id argument as the staff_id query parameter through ApiReader
 * and returns true on an OK api_status; otherwise it shows a toast and returns false. A refusal
 * shows the server's own api_remark, while no reply shows the server_conn_error string resource.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClearFireBaseId {

	Activity mActivity;
	String API_STATUS = "OK";

	public static String KEY_student_enrollment_no = "student_enrollment_no";

	public ApiClearFireBaseId(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean clearFirebase(final String id) throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "clearStaffFirebaseId.php?";

		target += "&staff_id=" + Uri.encode(id);

		Log.d("URL>>>>>>>", target);

		String result = new ApiReader().getjsonFromUrl(target);

		if (result != null) {

			JSONObject jobj = new JSONObject(result);
			String status = jobj.getString("api_status");
			Log.d("status", status);
			if (status.equalsIgnoreCase(API_STATUS)) {
				return true;
			} else {

				// Read into a final local so the Runnable can capture it; if the reply lacks
				// api_remark, JSONException is thrown and no toast appears.
				final String remark = jobj.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						Toast.makeText(mActivity, remark, Toast.LENGTH_SHORT).show();
					}
				});

			}

		} else {

			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String conn_error = mActivity.getResources().getString(R.string.server_conn_error);

					Toast.makeText(mActivity, conn_error, Toast.LENGTH_SHORT).show();
				}
			});

		}

		return false;

	}

	@SuppressWarnings("unused")
	private void genetrateKeys(String value) {
		Log.i(">>>>>", "public static String KEY_" + value + "=" + "\"" + value + "\"" + ";");
	}
}
