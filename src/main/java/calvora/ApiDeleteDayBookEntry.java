/*
 * Asks the server to delete one day book entry and reports success as a boolean.
 * deleteDayBookEntry sends the entry id, amount, date, session, staff and school as encoded query
 * parameters through ApiReader, passing the amount on as the given string. An api_status of OK in
 * any case returns true, other statuses return false, and no reply shows a toast and returns
 * false.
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

public class ApiDeleteDayBookEntry {

	Activity mActivity;
	String API_STATUS_OK = "OK";

	public ApiDeleteDayBookEntry(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean deleteDayBookEntry(String staff_id, String entry_id, String entry_amount, String entry_date,
			 String session_id, String school_code) throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "deleteDayBookEntry.php?";

		target += "&entry_id=" + Uri.encode(entry_id) + "&entry_amount=" + Uri.encode(entry_amount)
				+ "&entry_date=" + Uri.encode(entry_date)
				+ "&session_id=" + Uri.encode(session_id) + "&staff_id=" + Uri.encode(staff_id) + "&school_code="
				+ Uri.encode(school_code);

		Log.d("URL>>>>>", target);

		String result = new ApiReader().getjsonFromUrl(target);
		if (result != null) {
			JSONObject jobj = new JSONObject(result);
			String status = jobj.getString("api_status");
			Log.d("status", status);
			// A reply without api_status makes getString throw JSONException to the caller.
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
