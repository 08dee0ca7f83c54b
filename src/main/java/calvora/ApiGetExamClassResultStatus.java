/*
 * Fetches per-class result status for one exam and flattens each record of the reply's "data"
 * array into a map of key to string value. getExamClassResultStatus builds the query URL and reads
 * the reply through ApiReader. It then checks api_status and either fills the list or shows the
 * server's api_remark as a toast; when no reply comes back it shows the connection-error string
 * instead. The KEY_ constants name the fields callers look up in each map.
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

public class ApiGetExamClassResultStatus {
	public static String KEY_status = "status";
	public static String KEY_participating_class = "participating_class";
	public static String KEY_class_name = "class_name";
	public static String KEY_class_id = "class_id";
	public static String KEY_section_name = "section_name";
	public static String KEY_section_id = "section_id";
	/**
	 * The name says students, but the response key it holds is total_student.
	 */
	public static String KEY_total_students = "total_student";
	public static String KEY_student_absent = "student_absent";
	public static String KEY_student_mark_added = "student_mark_added";
	public static String KEY_student_mark_not_added = "student_mark_not_added";
	public static String KEY_exam_name="exam_name";
	public static String KEY_exam_id = "exam_id";
	public static String KEY_start_date="start_date";

	public static String KEY_subjects = "subjects";
	public static String KEY_subject_name = "subject_name";
	public static String KEY_subject_id = "subject_id";
	public static String KEY_subject_ids = "subject_ids";

	/**
	 * Compared with equalsIgnoreCase, so "ok" or "Ok" also count as success.
	 */
	String API_STATUS = "OK";
	Activity mActivity;

	public ApiGetExamClassResultStatus(Activity mActivity) {
		this.mActivity = mActivity;
	}

	

	/**
	 * Returns an empty list on a non-OK status or when no reply comes back, so an empty result
	 * alone does not show which one happened. Malformed JSON, or a missing api_status, data or
	 * api_remark, throws JSONException to the caller.
	 */
	public ArrayList<HashMap<String, String>> getExamClassResultStatus(
			final String exam_id, final String session_id,
			final String class_id,final String section_id,final String school_code)
			throws JSONException {

		ArrayList<HashMap<String, String>> messageList = new ArrayList<HashMap<String, String>>();
		// Each argument goes through Uri.encode, so a section name "A B" is sent as A%20B and an
		// ampersand inside a value cannot split the query.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR+ "getExamClassResultStatus.php?&exam_id="
				+ Uri.encode(exam_id) + "&session_id=" + Uri.encode(session_id)
				+ "&class_id=" + Uri.encode(class_id)
				+ "&section_id=" + Uri.encode(section_id)
				+ "&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>", url);
		String json = new ApiReader().getjsonFromUrl(url);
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
						// Every value is stored as its toString text: a number 42 becomes "42",
						// JSON null becomes "null", and a nested object or array becomes its JSON
						// text, which callers must parse again.
						noteItem.put(key, ob.toString());
					}

					messageList.add(noteItem);

				}
			}

			else {
				final String api_remark = Jobject.getString("api_remark");
				// Toasts are posted through runOnUiThread, so this method can be called from a
				// worker thread.
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						Toast.makeText(mActivity,api_remark,
								Toast.LENGTH_SHORT).show();

					}

				});

			}

		} else {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String alertMessage = mActivity.getResources().getString(
							R.string.server_conn_error);

					Toast.makeText(mActivity,alertMessage,
							Toast.LENGTH_SHORT).show();

				}

			});

		}
		return messageList;

	}

	private void genetrateKeys(String name) {
		Log.i("lll>", "public static String KEY_" + name + "=\"" + name + "\";");

	}

}
