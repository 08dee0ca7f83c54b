/*
 * Fetches the classes and sections taking part in one exam of a session and returns each record of
 * the reply's "data" array as a flat map of key to string. The request URL carries the session,
 * exam and school code, each Uri-encoded. The reply's api_status decides between filling the list
 * and toasting the server's api_remark. When no reply comes back, it toasts the connection-error
 * string. The KEY_ constants list the field names callers look up in each map.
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

public class ApiGetExamParticipatingClass {
	public static String KEY_exam_id="exam_id";
	public static String KEY_exam_name="exam_name";
	public static String KEY_session_id="session_id";
	public static String KEY_start_date="start_date";
	public static String KEY_status="status";
	public static String KEY_participating_class="participating_class";
	public static String KEY_class_name="class_name";
	public static String KEY_class_id="class_id";
	public static String KEY_section_name="section_name";
	public static String KEY_section_id="section_id";
	/**
	 * The name says students, but the response key it holds is total_student.
	 */
	public static String KEY_total_students="total_student";
	public static String KEY_student_absent="student_absent";
	public static String KEY_student_mark_added="student_mark_added";
	public static String KEY_student_mark_not_added="student_mark_not_added";
	
	/**
	 * subject and subjects are distinct keys; a map lookup under the one the record does not carry
	 * returns null.
	 */
	public static String KEY_subject = "subject";
	public static String KEY_subjects = "subjects";
	public static String KEY_subject_name="subject_name";
	public static String KEY_subject_id="subject_id";
	public static String KEY_subject_ids="subject_ids";
	



	

	String API_STATUS = "OK";
	Activity mActivity;

	public ApiGetExamParticipatingClass(Activity mActivity) {
		this.mActivity = mActivity;
	}

	

	/**
	 * Takes session before exam, the reverse of the order in getExamClassResultStatus.
	 */
	public ArrayList<HashMap<String, String>> getExamParticipatingClass(
			final String session_id, final String exam_id, String school_code)
			throws JSONException {

		ArrayList<HashMap<String, String>> headerList = new ArrayList<HashMap<String, String>>();
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getExamParticipatingClass.php?&session_id=" + Uri.encode(session_id)
				+ "&exam_id=" + Uri.encode(exam_id)
				+ "&school_code=" + Uri.encode(school_code);
		String json = new ApiReader().getjsonFromUrl(url);
		// The URL is logged only after getjsonFromUrl returns, so it does not appear while the
		// request is still in progress.
		Log.d("URL>>>>>", url);
		if (json != null) {
			JSONObject Jobject = new JSONObject(json);
			String api_status = Jobject.getString("api_status");
			if (api_status.equalsIgnoreCase(API_STATUS)) {

				JSONArray jArray = Jobject.getJSONArray("data");

				for (int i = 0; i < jArray.length(); i++) {
					JSONObject json_data = jArray.getJSONObject(i);
					HashMap<String, String> noteItem = new HashMap<String, String>();

					Iterator<String> iter = json_data.keys();
					while (iter.hasNext()) {
						String key = iter.next();
						Object ob = null;
						try {
							ob = json_data.get(key);
						} catch (JSONException e) {
							// Something went wrong!
						}
						// An array value is stored as its JSON text, so [1,2] becomes "[1,2]" and
						// can be rebuilt with new JSONArray on that string.
						noteItem.put(key, ob.toString());
					}

					headerList.add(noteItem);

				}
			}

			else {
				final String api_remark = Jobject.getString("api_remark");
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
                   // The string is resolved inside run, so the resource is read on the UI thread
                   // when the toast is built.
                   String alertMessage=mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, alertMessage, Toast.LENGTH_SHORT).show();

				}

			});

		}
		return headerList;

	}

	private void genetrateKeys(String name) {
		Log.i("lll>", "public static String KEY_" + name + "=\"" + name + "\";");

	}

}
