/*
 * Fetches the list of exam status codes with a parameterless request and returns each record of
 * the reply's "data" array as a map of key to string. On a non-OK api_status it toasts the
 * server's api_remark. When no reply comes back it toasts a fixed connection message.
 */
package calvora;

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

public class ApiGetExamStatusCode {


	String API_STATUS_OK = "OK";
	Activity mActivity;

	public ApiGetExamStatusCode(Activity mActivity) {
		this.mActivity = mActivity;
	}

	

	public ArrayList<HashMap<String, String>> getExamStatusCode()
			throws JSONException {

		ArrayList<HashMap<String, String>> headerList = new ArrayList<HashMap<String, String>>();
		// The URL ends at "?" with no query parameters, since this call takes no arguments.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
				+ "getExamStatusCode.php?";

		Log.d("URL>>>>>>>", url);
		String json = new ApiReader().getjsonFromUrl(url);
		if (json != null) {
			JSONObject Jobject = new JSONObject(json);
			String api_status = Jobject.getString("api_status");
			Log.d("status", api_status);
			// Case is ignored, so "ok" also takes the parsing branch. Any other value goes to the
			// api_remark branch, which throws JSONException if api_remark is absent.
			if (api_status.equalsIgnoreCase(API_STATUS_OK)) {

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
						// Each value becomes its toString text, so a code sent as 2 is stored as
						// "2".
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
					
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();

				}

			});

		}
		return headerList;

	}

	private void genetrateKeys(String name) {
		Log.i("Key>>>>>", "public static String KEY_" + name + "=\"" + name
				+ "\";");

	}

}
