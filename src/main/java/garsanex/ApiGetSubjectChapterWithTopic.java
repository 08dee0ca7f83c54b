/*
 * Fetches the chapters of one subject for a class, session and school from the LMS part of the
 * server, and returns them as a list of string maps. getClassSubjectChapterWithTopic encodes its
 * four arguments into the query. On an OK reply it copies every field of each element of the
 * "data" array into a map. Any other outcome returns an empty list, and a null reply also shows a
 * connection toast on the activity's UI thread.
 */
package garsanex;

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

public class ApiGetSubjectChapterWithTopic {

    Activity mActivity;
    public static String KEY_chapter_id= "chapter_id";
	public static String KEY_chapter_name= "chapter_name";
	public static String KEY_topic= "topic";
	public static String KEY_topic_id= "topic_id";
	public static String KEY_topic_name= "topic_name";

	String API_STATUS = "OK";

	public ApiGetSubjectChapterWithTopic(Activity mActivity) {

		this.mActivity = mActivity;
	}
	public ArrayList<HashMap<String, String>> getClassSubjectChapterWithTopic(String classId,
																			   String subjectId,
																			   String sessionId,
																			   String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
		// Each id is passed through Uri.encode, so values holding spaces or '&' stay one parameter
		// each; the ids travel as strings and are never checked as numbers here.
		String url_link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS + "getClassSubjectChapterWithTopic.php?" +
				 "&class_id=" + Uri.encode(classId) +
				 "&subject_id=" + Uri.encode(subjectId) +
				 "&session_id=" + Uri.encode(sessionId) +
				 "&school_code=" + Uri.encode(school_code);

		Log.d("URL>>>>>>>", url_link);
		String mJsonStr = new ApiReader().getjsonFromUrl(url_link);

		if (mJsonStr != null) {

			JSONObject mLoginObj = new JSONObject(mJsonStr);
			String api_status = mLoginObj.getString("api_status");
			Log.d("status", api_status);
			if (api_status.equalsIgnoreCase(API_STATUS)) {

				// An OK reply without a "data" array makes getJSONArray throw JSONException, which
				// the caller receives instead of a list.
				JSONArray mDataArray = mLoginObj.getJSONArray("data");
				for (int i = 0; i < mDataArray.length(); i++) {
					JSONObject c = mDataArray.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator iterator = c.keys();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						Object value = null;
						try {
							value = c.get(key);
						} catch (JSONException e) {

						}
						// A nested object or array in a row is stored as its JSON text, so a
						// caller must parse that string again to walk it. A JSON null becomes the
						// string "null".
						String detail = value.toString();
						map.put(key, detail);
					}

					mData.add(map);
				}

			} else {
				// A refusal returns the empty list. getString throws JSONException first if the
				// reply lacks api_remark.
				final String api_remark = mLoginObj.getString("api_remark");
				 mActivity
							.runOnUiThread(new Runnable() {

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
		// The list is empty for a null reply, a refusal, or an OK reply with an empty "data"
		// array. For example, a subject with no chapters and a network failure both give zero
		// rows.
		return mData;
	}

	// Logs a KEY_ constant declaration for the given response key
	private void genetrateKeys(String key) {

		Log.i(">>>>>", "public static String KEY_" + key + "=" + '"' + key
				+ '"' + ";");
	}
}
