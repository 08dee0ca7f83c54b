/*
 * Fetches one class section's attendance for a given month and year from the server and turns each
 * record of the "attendence" array into a string map. The constructor stores the activity. That
 * activity is used only to post toasts on the UI thread when the response is missing or its status
 * is not OK. The KEY_ constants name fields that callers read from those maps, but the parser
 * copies every field it finds rather than looking these names up.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetParticularClassAttendenceStatus {
	/**
	 * Compared case-insensitively with the response's "api_status", so "ok" and "Ok" also count as
	 * success.
	 */
	String API_STATUS = "OK";

	/**
	 * Name of the top-level array parsed below; the other KEY_ constants are not read inside this
	 * class.
	 */
	public static String KEY_attendence="attendence";
	public static String KEY_attendence_date="attendence_date";

	public static String KEY_student="student";
	public static String KEY_P="P";
	public static String KEY_A="A";
	public static String KEY_L="L";
	public static String KEY_OnLeave="OnLeave";
	public static String KEY_holidays="holidays";
	public static String KEY_start_holiday_date="start_holiday_date";
	public static String KEY_end_holiday_date="end_holiday_date";
	public static String KEY_holiday_id="holiday_id";


	public static String KEY_status="status";
	public static String KEY_date_added="date_added";
	public static String KEY_holiday_type="holiday_type";
	public static String KEY_holiday_Occasion="holiday_Occasion";
	public static String KEY_holiday_remark="holiday_remark";

	public static String KEY_student_by_date="student_by_date";
	public static String KEY_student_by_date_count="student_by_date_count";

	public static String KEY_student_img_path="student_img_path";
	public static String KEY_father_name="father_name";

	public static String KEY_student_roll_no="student_roll_no";
	public static String KEY_student_enrollment_no="student_enrollment_no";
	public static String KEY_class_id="class_id";
	public static String KEY_class_name="class_name";
	public static String KEY_section="section";
	public static String KEY_stu_name="stu_name";
	public static String KEY_section_name="section_name";
	public static String KEY_section_id="section_id";

	/**
	 * Needed only for runOnUiThread, string resources and toasts; parsing does not use it.
	 */
	Activity mActivity;

	public ApiGetParticularClassAttendenceStatus(Activity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * Returns one map per element of the "attendence" array. A non-OK status and a missing
	 * response both return an empty list, each with a toast. Malformed
	 * JSON, or a missing "api_status" or "attendence" field, throws JSONException.
	 */
	public ArrayList<HashMap<String, String>> getClassAttendenceStatus(String class_id, String section_id,
														   String month, String year, String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// Each argument is percent-encoded with Uri.encode, so a value such as "10 A" is sent as
		// "10%20A". The query string begins "?&class_id=", with an empty first parameter before
		// class_id.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getParticularClassAttendenceStatus.php?" + "&class_id=" + Uri.encode(class_id) + "&section_id=" + Uri.encode(section_id) +
				"&month=" + Uri.encode(month) + "&year=" + Uri.encode(year)+ "&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>>>", url);
		ApiReader areader = new ApiReader();
		// Blocking network read; a null result is treated as no response from the server.
		String jsonStr = areader.getjsonFromUrl(url);
		if (jsonStr != null) {
			JSONObject jsonobj = new JSONObject(jsonStr);
			String api_status = jsonobj.getString("api_status");
			Log.d("status", api_status);
			if (api_status.equalsIgnoreCase(API_STATUS)) {
				JSONArray data_listarraylist = jsonobj.getJSONArray(KEY_attendence);
				for (int i = 0; i < data_listarraylist.length(); i++) {
					JSONObject data_jsonobj = data_listarraylist.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					// Every key of the record is copied, so fields outside the KEY_ list also
					// reach the map.
					Iterator<String> iter = data_jsonobj.keys();
					while (iter.hasNext()) {
						String key = iter.next();
						Object value = null;
						try {
							value = data_jsonobj.get(key);
						} catch (JSONException e) {
						}
							// Values are stored in their toString form: the number 3 becomes "3",
							// a nested object or array becomes its JSON text, and JSON null
							// becomes "null".
							map.put(key, value.toString());
					}
					list.add(map);
				}
			} else {
				// Posted through runOnUiThread so the toast can be shown when this method runs on
				// a worker thread; the returned list stays empty.
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						Toast.makeText(mActivity, "Unable to load attendance. Please Retry", Toast.LENGTH_SHORT).show();
					}
				});
			}
		}else {
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					// The message comes from the app's string resources rather than from the
					// server response.
					String api_remark =mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
				}
			});
		}
		return list;
	}
	/**
	 * Logs a Java field declaration for a key; for key "section" it logs public static String
	 * KEY_section="section";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
