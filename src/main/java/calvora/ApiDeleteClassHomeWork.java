/*
 * Asks the server to delete one homework entry, identified by id, date, class, subject, staff and
 * school, and returns whether it succeeded. deleteHomework encodes all six values into the
 * DeleteHomeWork.php query URL and reads the reply through ApiReader. It returns true only when
 * api_status equals OK ignoring case; a null reply shows a toast and returns false.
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

public class ApiDeleteClassHomeWork {

	Activity mActivity;
	String API_STATUS_OK = "OK";

	public ApiDeleteClassHomeWork(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean deleteHomework(String staff_id, String homework_id, String homework_date, String class_name,
			String subject_name, String school_code) throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "DeleteHomeWork.php?";

		// Uri.encode stops a subject or class name containing spaces or & from splitting into
		// extra parameters.
		target += "&homework_id=" + Uri.encode(homework_id) + "&homework_date=" + Uri.encode(homework_date)
				+ "&class_name=" + Uri.encode(class_name) + "&subject_name=" + Uri.encode(subject_name) + "&staff_id="
				+ Uri.encode(staff_id) + "&school_code=" + Uri.encode(school_code);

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
