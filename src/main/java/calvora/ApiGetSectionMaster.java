/*
 * Downloads the full list of sections and returns each object in the response's data array as a
 * flat map of string values. getSectionMaster requests a fixed URL through ApiReader and logs the
 * status. It fills the list when api_status matches OK in any case, toasts api_remark for any
 * other status, and toasts a message from the app's string resources when no body comes back. The
 * KEY_ constants name the fields callers read.
 */
package calvora;

import android.app.Activity;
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

public class ApiGetSectionMaster{

	String API_STATUS = "OK";
	Activity mActivity;

	public ApiGetSectionMaster(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getSectionMaster() throws JSONException {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

		// No query parameters, so every caller receives the same list.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR+"getSectionMasterList.php";
		Log.d("URL>>>>>>>", url);

		ApiReader jsonParser = new ApiReader();
		String json = jsonParser.getjsonFromUrl(url);


		if (json != null) {

			JSONObject jsonObject = new JSONObject(json);
			String api_status = jsonObject.getString("api_status");
			// Logged before the comparison, so the raw status is visible even when it is not OK.
			Log.d("status", api_status);
			if (api_status.equalsIgnoreCase(API_STATUS)) {

				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {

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
						// Each value becomes its toString form, so a numeric section_id of 3 is
						// stored as "3".
						map.put(key, value.toString());

					}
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
					// The text is read from the string resources inside the Runnable, on the UI
					// thread, so it follows the device's current locale.
					String	mess = mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, mess, Toast.LENGTH_SHORT).show();
				}
			});

		}

		// Empty on failure or on a non-OK status, as well as when data holds no rows.
		return result;
	}

	public static String KEY_section_id="section_id";
	public static String KEY_section_name="section_name";
	public static String KEY_status="status";

	// Logs a KEY_ constant declaration for the given response field
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
