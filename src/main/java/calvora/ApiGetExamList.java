/*
 * Loads the exams of one session for a school and returns each entry of the reply's "response"
 * array as a map of key to string value. A non-OK api_status shows the server's api_remark as a
 * toast. A missing reply shows a fixed retry message. In both cases the returned list is empty.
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

public class ApiGetExamList{
	public static String KEY_exam_id="exam_id";
	public static String KEY_exam_name="exam_name";
	public static String KEY_start_date="start_date";
	public static String KEY_session_id="session_id";
	public static String KEY_status="status";
	public static String KEY_status_code="status_code";
	public static String KEY_status_name="status_name";
	public static String KEY_participating_class = "participating_class";
	public static String KEY_participating_class_list = "participating_class_list";
	
	
	
	String API_STATUS = "OK";
	Activity mActivity;

	public ApiGetExamList(Activity mActivity) {
		this.mActivity = mActivity;
	}

	

	/**
	 * Session and school code are both Uri-encoded into the query. A JSONException from unparsable
	 * text or a missing api_status propagates to the caller.
	 */
	public ArrayList<HashMap<String, String>> getExamList(final String session_id,final String school_code) throws JSONException {

		ArrayList<HashMap<String, String>> messageList = new ArrayList<HashMap<String, String>>();
		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getExamList.php?&session_id="+Uri.encode(session_id)
			+ "&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>", url);
		String json = new ApiReader().getjsonFromUrl(url);
		if (json != null) {
			JSONObject Jobject = new JSONObject(json);
			String api_status = Jobject.getString("api_status");
			if (api_status.equalsIgnoreCase(API_STATUS)) {

				// Records sit under "response" here, whereas the other exam calls read them from
				// "data"; asking for "data" on this reply would throw JSONException.
				JSONArray jArray = Jobject.getJSONArray("response");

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
						// Any nested object or array is stored as its JSON text, and numbers as
						// their decimal text.
						noteItem.put(key, ob.toString());
					}

					messageList.add(noteItem);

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
					
					// A literal message is shown here rather than the server_conn_error resource
					// used by the other calls.
					Toast.makeText(mActivity, "Please Retry",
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
