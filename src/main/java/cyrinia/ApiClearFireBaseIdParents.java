/*
 * Asks the parents server to clear a student's stored Firebase id and returns true only when the
 * reply's api_status is "OK", ignoring case. A refusal shows the server's api_remark in a toast,
 * and a null reply shows a connection message. Both toasts are posted to the activity's UI thread.
 */
package cyrinia;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiClearFireBaseIdParents {
	Activity mActivity;

	String API_STATUS = "OK";
	public static String KEY_student_enrollment_no = "student_enrollment_no";

	public ApiClearFireBaseIdParents(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public boolean clearFirebase(String sender_id, String comment)
			throws JSONException {
		boolean addNoticeStatus = false;
		// The parameter named sender_id is sent as enrollment_no and the one named comment as
		// device_id. Callers must pass them in that order.
		String url_link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_FOR_PARENTS + "clearStudentFirebaseId.php?" +
								"&enrollment_no=" + Uri.encode(sender_id) +
								"&device_id=" +	Uri.encode(comment);

		Log.d("URL>>>>>>>", url_link);
		String mJsonStr = new ApiReader().getjsonFromUrl(url_link);

		// Any non-OK path returns false. A missing api_status or api_remark throws JSONException
		// to the caller instead.
		if (mJsonStr != null) {

			JSONObject mLoginObj = new JSONObject(mJsonStr);
			String api_status = mLoginObj.getString("api_status");
			Log.d("status", api_status);
			if (api_status.equalsIgnoreCase(API_STATUS)) {
				addNoticeStatus = true;

			} else {
				final String api_remark = mLoginObj.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						Toast.makeText(mActivity, api_remark,
								Toast.LENGTH_SHORT).show();

					}
				});

			}
		}

		else {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					Toast.makeText(mActivity,
							"Problem in Connecting  server. Please Retry",
							Toast.LENGTH_SHORT).show();

				}
			});

		}

		return addNoticeStatus;
	}

	// Logs a KEY_ constant declaration for the given response key
	private void genetrateKeys(String key) {

		Log.i(">>>>>", "public static String KEY_" + key + "=" + '"' + key
				+ '"' + ";");
	}
}
