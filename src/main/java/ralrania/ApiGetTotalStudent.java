/*
 * Loads the students of one class and section for a session and school from the getTotalStudent
 * endpoint as a list of string maps. getStudent encodes four values into the query URL, fetches
 * the body with ApiReader and logs api_status. On a case-insensitive OK, it converts each object
 * of the student array into a HashMap holding every key that object carries. Any other status or a
 * null body returns an empty list and shows a Toast through the stored Activity's runOnUiThread.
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

public class ApiGetTotalStudent {

	Activity mActivity;

	public ApiGetTotalStudent(Activity mActivity) {
		this.mActivity = mActivity;
	}

	    //2 Json data tages

	public static String KEY_id = "id";
	/**
	 * Names callers use to read each student map, including the prev_student and next_student
	 * links; parsing keeps every key the server sends whether or not it is listed here.
	 */
	public static String KEY_student_img_path = "student_img_path";
	public static String KEY_gender = "gender";
	public static String KEY_student_enrollment_no = "student_enrollment_no";
	public static String KEY_class_id = "class_id";
	public static String KEY_stu_name = "stu_name";
	public static String KEY_section_id = "section_id";
	public static String KEY_section_name = "section_name";
	public static String KEY_student_roll_no = "student_roll_no";
	public static String KEY_class_name = "class_name";
	public static String KEY_medium_name = "medium_name";
	public static String KEY_password = "password";
	public static String KEY_father_name = "father_name";
	public static String KEY_medium_id = "medium_id";
	public static String KEY_board_id = "board_id";
	public static String KEY_class = "class";
	public static String KEY_email_id = "email_id";
	public static String KEY_board_name = "board_name";
	public static String KEY_prev_student = "prev_student";
	public static String KEY_next_student = "next_student";

	//3 JSON response API status flags
	String API_STATUS = "OK";

	/**
	 * Result order follows the student array; for example, three student objects yield three maps.
	 * An OK reply without a student array, or a body that is not JSON, throws JSONException.
	 */
	public ArrayList<HashMap<String, String>> getStudent(
			String class_id,
			String section_id,
			String session_id,
			String school_code
			) throws JSONException {

		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();


		//5 Make and Print URL stateting API
		final String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getTotalStudent.php?&"
				+ "class_id=" + Uri.encode(class_id)
				+ "&section_id=" + Uri.encode(section_id)
				+ "&session_id=" + Uri.encode(session_id)
				+ "&school_code=" + Uri.encode(school_code)
				;
		Log.d("URL>>>>>>>", url);

		//6 Call Api
		ApiReader mReader = new ApiReader();
		String apiResponse = mReader.getjsonFromUrl(url);

		//7 Parsing Json Responce
		if (apiResponse != null) {
			JSONObject jsonResponse = new JSONObject(apiResponse);
			String status = jsonResponse.getString("api_status");
			Log.d("status", status);
			// equalsIgnoreCase lets any casing of OK count as success.
			if (status.equalsIgnoreCase(API_STATUS)) {
				//ok
				JSONArray responceData = jsonResponse.getJSONArray("student");
				for (int i = 0; i < responceData.length(); i++) {
					JSONObject cursor = responceData.getJSONObject(i);
					HashMap<String, String> map = new HashMap<>();
					// Values are stored via toString, so a JSON null becomes the text "null" and
					// numbers become decimal strings.
					Iterator iter = cursor.keys();
					while (iter.hasNext()) {
						String key = (String) iter.next();
						Object value = null;
						try {
							value = cursor.get(key);
						} catch (JSONException e) {
						}
						map.put(key, value.toString());
					}
					data.add(map);
				}
			} else {
				//get Api Error Mesg
				final String api_remark = jsonResponse.getString("api_remark");
				// api_remark must be present on a non-OK reply; otherwise getString throws before
				// this Toast is posted.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
					}
				});

			}
		} else {
			// A null body from ApiReader leads to the server_conn_error resource text being shown.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String conn_error = mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, conn_error, Toast.LENGTH_SHORT).show();
				}
			});
		}
		return data;
	}

	/**
	 * Logs a KEY_ field declaration for the given key, in the form used by the constants above.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
