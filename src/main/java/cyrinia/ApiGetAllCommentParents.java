/*
 * Fetches one page of a student's comments from the parents server and returns them as a list of
 * string maps, one per comment. getComment sends the student, session, paging and school values as
 * query parameters. On an OK reply it copies every field of each element of the "comment" array
 * into a map. Any other outcome returns an empty list, and a null reply also shows a connection
 * toast on the UI thread.
 */
package cyrinia;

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

public class ApiGetAllCommentParents {

	Activity mActivity;
	public static String KEY_comment = "comment";
	public static String KEY_comment_for = "comment_for";
	public static String KEY_comment_id = "comment_id";
	public static String KEY_comment_type = "comment_type";
	public static String KEY_date_added = "date_added";
	public static String KEY_session_id = "session_id";
	public static String KEY_student_id = "student_id";

	String API_STATUS = "OK";

	public ApiGetAllCommentParents(Activity mActivity) {

		this.mActivity = mActivity;
	}
	public ArrayList<HashMap<String, String>> getComment(String student_id, String session_id, String limit,
																						 String offset, String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
		// limit and offset are strings and are passed through unchanged, so paging is decided by
		// the server; for example, limit "10" and offset "20" ask for the third page of ten.
		String url_link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_FOR_PARENTS + "getStudentComments.php?" +
								"&student_id=" + Uri.encode(student_id) +
								"&session_id=" +	Uri.encode(session_id) +
								"&limit=" + Uri.encode(limit) +
								"&offset=" + Uri.encode(offset) +
								"&school_code=" + Uri.encode(school_code);

		Log.d("URL>>>>>>>", url_link);
		String mJsonStr = new ApiReader().getjsonFromUrl(url_link);

		if (mJsonStr != null) {

			JSONObject mLoginObj = new JSONObject(mJsonStr);
			String api_status = mLoginObj.getString("api_status");
			Log.d("status", api_status);
			if (api_status.equalsIgnoreCase(API_STATUS)) {

				// getJSONArray throws JSONException if an OK reply has no "comment" array, so the
				// caller gets an exception, not an empty list.
				JSONArray mDataArray = mLoginObj.getJSONArray("comment");
				for (int i = 0; i < mDataArray.length(); i++) {
					JSONObject c = mDataArray.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator iterator = c.keys();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						Object value = null;
						try {
							// Keys come from c.keys(), so get finds each one. A JSON null is
							// stored as the string "null", and a nested object or array as its
							// JSON text.
							value = c.get(key);
						} catch (JSONException e) {

						}
						map.put(key, value.toString());
						// Writes one log line per field per comment, so a page of 10 comments with
						// 7 fields each logs 70 lines.
						genetrateKeys(key);
					}

					mData.add(map);
				}

			} else {
				final String api_remark = mLoginObj.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {

					}
				});

			}

		}

		else {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					Toast.makeText(mActivity,
							"Problem in Connecting  server. Please Retry",
							Toast.LENGTH_SHORT).show();

				}
			});

		}
		// The list is empty both for a failed request and for an OK reply with no comments, so a
		// caller cannot tell the two apart from the result alone.
		return mData;
	}

	// Logs a KEY_ constant declaration for the given response key
	private void genetrateKeys(String key) {

		Log.i(">>>>>", "public static String KEY_" + key + "=" + '"' + key
				+ '"' + ";");
	}
}
