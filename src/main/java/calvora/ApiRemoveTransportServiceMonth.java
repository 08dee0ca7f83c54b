/*
 * Removes one month of a transport service for a student by calling the
 * removeTransportServiceMonth.php endpoint with staff, month, student, class, section, session,
 * service and school identifiers. The result is a boolean that is true only for an OK status; a
 * connection failure also shows a toast.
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

public class ApiRemoveTransportServiceMonth {

	Activity mActivity;

	public ApiRemoveTransportServiceMonth(Activity mActivity) {
		this.mActivity = mActivity;
	}

	String API_STATUS_OK = "OK";

	/**
	 * All eight arguments are sent, each URL-encoded; a non-OK reply returns false with no toast,
	 * while a null reply shows one. JSONException escapes for a reply that is not JSON or has no
	 * api_status.
	 */
	public boolean removeTransactionServiceMonth(String staffId,
			String applicableMonth, String studentId, String classId,
			String sectionId, String sessionId, String serviceId,
			String schoolcode) throws JSONException {

		boolean bKeyFlag = false;

		// Encoding each value keeps an argument containing & or = from adding or overwriting query
		// parameters.
		String full_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
				+ "removeTransportServiceMonth.php?&staff_id=" + Uri.encode(staffId)
				+ "&applicable_month=" + Uri.encode(applicableMonth)
				+ "&student_id=" + Uri.encode(studentId) + "&class_id=" + Uri.encode(classId)
				+ "&section_id=" + Uri.encode(sectionId) + "&session_id=" + Uri.encode(sessionId)
				+ "&service_id=" + Uri.encode(serviceId) + "&school_code=" + Uri.encode(schoolcode);

		Log.d("URL>>>>>", full_url);

		ApiReader mApiReader = new ApiReader();


		String jsonStr = mApiReader.getjsonFromUrl(full_url);

		if (jsonStr != null) {

			JSONObject mJsonObject = new JSONObject(jsonStr);
			String status = mJsonObject.getString("api_status");
			Log.d("status", status);

			// Case-insensitive, so "ok" also counts as success.
			if (status.equalsIgnoreCase(API_STATUS_OK)) {
				bKeyFlag = true;

			} else {
				bKeyFlag = false;

			}

		} else {
			// Posted with runOnUiThread so the toast shows even when this method runs on a worker
			// thread.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mActivity,
							"Problem in connecting server ",
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		return bKeyFlag;

	}

}
