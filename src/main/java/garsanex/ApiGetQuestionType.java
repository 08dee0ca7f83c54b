/*
 * Fetches the list of question types from the LMS part of the server and returns it as a list of
 * string maps, one per row. getQuestionType takes no arguments and sends no query values. On an OK
 * reply it copies every field of each element of the "data" array into a map. Any other outcome
 * returns an empty list, and a null reply also shows a connection toast on the activity's UI
 * thread.
 */
package garsanex;

import android.app.Activity;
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

public class ApiGetQuestionType {

    Activity mActivity;
    public static String KEY_question_type_id= "question_type_id";
	public static String KEY_question_type= "question_type";

	String API_STATUS = "OK";

	public ApiGetQuestionType(Activity mActivity) {

		this.mActivity = mActivity;
	}
	public ArrayList<HashMap<String, String>> getQuestionType() throws JSONException {
		ArrayList<HashMap<String, String>> mData = new ArrayList<HashMap<String, String>>();
		// The URL ends at "?" with no parameters, so the reply does not depend on the caller.
		String url_link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS


				+ "getQuestionType.php?";

		Log.d("URL>>>>>>>", url_link);
		String mJsonStr = new ApiReader().getjsonFromUrl(url_link);

		if (mJsonStr != null) {

			JSONObject mLoginObj = new JSONObject(mJsonStr);
			String api_status = mLoginObj.getString("api_status");
			Log.d("status", api_status);
			if (api_status.equalsIgnoreCase(API_STATUS)) {

				// An OK reply must carry a "data" array, or getJSONArray throws JSONException to
				// the caller.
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
						// Keys come from c.keys(), so get finds each one. A JSON null becomes the
						// string "null", so callers see text, never a null value.
						String detail = value.toString();
						map.put(key, detail);
					}

					mData.add(map);
				}

			} else {
				// getString throws JSONException if a refusal lacks api_remark. Otherwise a
				// refusal returns the empty list.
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
		// An empty result means a failed request or an OK reply with zero rows.
		return mData;
	}

	// Logs a KEY_ constant declaration for the given response key
	private void genetrateKeys(String key) {

		Log.i(">>>>>", "public static String KEY_" + key + "=" + '"' + key
				+ '"' + ";");
	}
}
