/*
 * Fetches the students linked to one service for a class, section, session and school, and returns
 * each object in the response's student array as a map of string values. getStudent encodes all
 * five arguments into the query string, reads the body through ApiReader and logs the status. OK
 * in any case fills the list, any other status toasts the server's api_remark, and a null body
 * toasts the connection-error string resource. The KEY_ constants list fields callers can read,
 * including service_status and the prev_student and next_student links.
 */
package calvora;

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

public class ApiGetServiceRecepientStudent{

	String API_STATUS = "OK";
	Activity mActivity;

	public ApiGetServiceRecepientStudent(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getStudent(String class_id,String section_id,String session_id,String service_id,String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

		// Each argument is passed through Uri.encode in a fixed order; for example class_id 5 and
		// section_id A give class_id=5&section_id=A. Swapping two arguments at a call site sends
		// them under the wrong names, because all five are plain Strings.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR+"getServiceRecepientStudent.php?&class_id="+Uri.encode(class_id)+"&section_id="+Uri.encode(section_id)+"&session_id="+Uri.encode(session_id)+"&service_id="+
				Uri.encode(service_id)+"&school_code="+Uri.encode(school_code);
		Log.d("URL>>>>>>>", url);

		ApiReader jsonParser = new ApiReader();
		String json = jsonParser.getjsonFromUrl(url);


		if (json != null) {

			JSONObject jsonObject = new JSONObject(json);
			String api_status = jsonObject.getString("api_status");
			Log.d("status", api_status);


			if (api_status.equalsIgnoreCase(API_STATUS)) {

				// Rows are read from the student key, so a success response without that array
				// throws JSONException here.
				JSONArray jsonArray = jsonObject.getJSONArray("student");
				for (int i = 0; i < jsonArray.length(); i++) {

					// Each array element must be an object, or getJSONObject throws and the rows
					// gathered so far are lost along with the exception.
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
						// Values are kept as text: a boolean true becomes "true" and a number
						// becomes its decimal string.
						map.put(key, value.toString());

					}
					// Rows keep the server's array order, so neighbouring students stay next to
					// each other in the list.
					result.add(map);

				}
			} else {

				final String api_remark = jsonObject.getString("api_remark");

				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
					}
				});


			}
		} else {

			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String	mess = mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, mess, Toast.LENGTH_SHORT).show();
				}
			});

		}

		// A failed connection and a non-OK status both return an empty list; the Toast is the only
		// sign of which one happened.
		return result;
	}

	/**
	 * These names match a map entry only when the server includes that field in the row, so a
	 * lookup can return null.
	 */
	public static String KEY_section_id="section_id";
	public static String KEY_section_name="section_name";
	public static String KEY_class_id="class_id";
	public static String KEY_class_name="class_name";
	public static String KEY_session_id="session_id";
	public static String KEY_id="id";
	public static String KEY_board_id="board_id";
	public static String KEY_stu_name="stu_name";
	public static String KEY_board_name="board_name";
	public static String KEY_class="class";
	public static String KEY_medium_id="medium_id";
	public static String KEY_medium_name="medium_name";
	public static String KEY_student_enrollment_no="student_enrollment_no";
	public static String KEY_student_roll_no="student_roll_no";
	public static String KEY_sr_admission_no="sr_admission_no";
	public static String KEY_password="password";
	public static String KEY_father_name="father_name";
	public static String KEY_email_id="email_id";
	public static String KEY_gender="gender";
	public static String KEY_student_img_path="student_img_path";
	public static String KEY_prev_student="prev_student";
	public static String KEY_next_student="next_student";
	public static String KEY_service_status="service_status";
	public static String KEY_status="status";
	
	
	
	

	// Logs a KEY_ constant declaration for the given response field
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
