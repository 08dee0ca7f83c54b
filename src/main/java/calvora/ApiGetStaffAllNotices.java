/*
 * Fetches all notices for one staff member in a session and school, and returns each object in the
 * data array as a map of string values. getStaffAllNotice encodes the session, school, staff id
 * and login type into the query and reads the body through ApiReader. OK in any case fills the
 * list, any other status toasts the server's api_remark, and a null body toasts a fixed connection
 * message. The KEY_ constants name notice fields such as recipient_count that callers read.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetStaffAllNotices{

	String API_STATUS_OK = "OK";
	Activity mActivity;

	public ApiGetStaffAllNotices(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getStaffAllNotice(String session_id,
			String school_code,String staff_id,String login_type) throws JSONException{
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

		// login_type is sent alongside staff_id, so the same staff id can receive different
		// notices depending on the login type passed.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
				+ "getStaffAllNotice.php?&session_id=" + Uri.encode(session_id)
				+ "&school_code=" + Uri.encode(school_code)+ "&staff_id=" + Uri.encode(staff_id)
				+ "&login_type="+Uri.encode(login_type);
		Log.d("URL>>>>>", url);

		ApiReader jsonParser = new ApiReader();
		String json = jsonParser.getjsonFromUrl(url);


		if (json != null) {

			JSONObject jsonObject = new JSONObject(json);
			String api_status = jsonObject.getString("api_status");

			// Compared case-insensitively against OK.
			if (api_status.equalsIgnoreCase(API_STATUS_OK)) {

				JSONArray jsonArray = jsonObject.getJSONArray("data");

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jObj = jsonArray.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();

					Iterator<?> keys = jObj.keys();

					while (keys.hasNext()) {
						String key = (String) keys.next();
						Object value = null;
						try {
							value = jObj.get(key);
						} catch (JSONException e) {
						}
						// Each value is stored as its toString text, so a recipient_count of 4
						// becomes "4".
						map.put(key, value.toString());
					}
					result.add(map);

				}
			} else {
				// Declared final so the anonymous Runnable can capture it; a missing api_remark
				// throws JSONException instead.
				final	String api_remark = jsonObject.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT)
								.show();

					}
				});

			}

		} else {

			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry",
							Toast.LENGTH_SHORT).show();
				}
			});

		}
		// Empty on a failed connection, a non-OK status or when data holds no notices.
		return result;
	}

	public static String KEY_staff_id = "staff_id";
	public static String KEY_notice_id = "notice_id";
	public static String KEY_notice = "notice";
	public static String KEY_date_added = "date_added";
	public static String KEY_ordered_by = "ordered_by";
	public static String KEY_status = "status";
	public static String KEY_recipient_count = "recipient_count";
	public static String KEY_recipient_id = "recipient_id";

	// Logs a KEY_ constant declaration for the given response field
	private void genetrateKeys(String key) {
		Log.i(">>>>>Key", "public static String KEY_" + key
				+ "=\"" + key + "\";");
	}

}
