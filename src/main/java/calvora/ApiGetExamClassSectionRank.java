/*
 * Fetches the student ranking for one exam within a class and section and returns each record of
 * the reply's "data" array as a map of key to string. The method builds the encoded query and
 * reads it through ApiReader. On an OK api_status it flattens every record. Otherwise it toasts
 * the server's api_remark, or the connection-error string when no reply comes back.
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

public class ApiGetExamClassSectionRank {
	public static String KEY_exam_id ="exam_id";
	public static String KEY_student_rank="student_rank";
	public static String KEY_rank="rank";
	public static String KEY_obtained_mark="obtained_mark";
	public static String KEY_max_mark="max_mark";

	

	String API_STATUS = "OK";
	Activity mActivity;

	public ApiGetExamClassSectionRank(Activity mActivity) {
		this.mActivity = mActivity;
	}

	

	
	
	/**
	 * Unlike getExamClassResultStatus, this takes session_id fourth, after section_id, so
	 * arguments must follow this signature's order.
	 */
	public ArrayList<HashMap<String, String>> getExamClassSectionRank(
			final String exam_id, final String class_id,
			final String section_id,  final String session_id,
			final String school_code) throws JSONException {

		ArrayList<HashMap<String, String>> headerList = new ArrayList<HashMap<String, String>>();
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
				+ "getExamClassSectionRank.php?&exam_id="
				+ Uri.encode(exam_id) + "&class_id=" + Uri.encode(class_id)
				+ "&section_id=" + Uri.encode(section_id)
				+ "&session_id=" + Uri.encode(session_id)
			    + "&school_code=" + Uri.encode(school_code);

		Log.d("URL>>>>>>>", url);
		String json = new ApiReader().getjsonFromUrl(url);
		if (json != null) {
			JSONObject Jobject = new JSONObject(json);
			String api_status = Jobject.getString("api_status");
			// api_status is logged before the check, so a non-OK reply shows up in the log as well
			// as in the toast.
			Log.d("status", api_status);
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
						// Values are stored via toString, so a rank of 3 arrives as "3" and must
						// be converted back before comparing numerically.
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

						Toast.makeText(mActivity,api_remark, Toast.LENGTH_SHORT)
								.show();

					}

				});
			}

		} else {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String alertMessage = mActivity.getResources().getString(
							R.string.server_conn_error);
					Toast.makeText(mActivity,alertMessage, Toast.LENGTH_SHORT).show();

				}

			});

		}
		// Empty when the status was not OK, when no reply came back, or when the data array had no
		// entries.
		return headerList;

	}
	private void genetrateKeys(String name) {
		Log.i(">>>>>", "public static String KEY_" + name + "=\"" + name + "\";");

	}

}
