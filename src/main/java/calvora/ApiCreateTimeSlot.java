/*
 * Creates a named time slot on the server from school start, prayer and period settings, and
 * returns whether the server accepted it. createTimeSlot passes all eight values as unparsed
 * strings in a HashMap to ApiReaderWithPost.hitWebservice, then parses api_status from the reply.
 * OK in any letter case gives true, another status gives false, and no reply gives a toast and
 * false.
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

public class ApiCreateTimeSlot {

	Activity mActivity;
	String API_STATUS_OK = "OK";

	public ApiCreateTimeSlot(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean createTimeSlot(String time_slot_name, String school_start_time, String prayer_time, String period_start,
			String period_duration, String number_of_period, String period_before_lunch, String period_after_lunch) throws JSONException {

		String WEB_SERVICE_URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "createTimeSlot.php";

		// Values go as given, with no check here that the times or counts are valid.
		HashMap<String, String> data = new HashMap<String, String>();

		data.put("time_slot_name", time_slot_name);
		data.put("school_start_time", school_start_time);
		data.put("prayer_time", prayer_time);
		data.put("period_start", period_start);
		data.put("period_duration", period_duration);
		data.put("number_of_period", number_of_period);
		data.put("period_before_lunch", period_before_lunch);
		data.put("period_after_lunch", period_after_lunch);

		String result = new ApiReaderWithPost().hitWebservice(WEB_SERVICE_URL, data);
		// String.valueOf logs the text "null" when no reply came, before the null check below.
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
