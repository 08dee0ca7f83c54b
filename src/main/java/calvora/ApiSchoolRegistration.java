/*
 * Registers a new school by sending its name, address, country, state and admin name and phone to
 * the registerNewSchool.php endpoint. On an OK status it turns each element of the reply's "data"
 * array into a map of string values and returns them in a list. A non-OK reply shows api_remark as
 * a toast, and a missing reply shows a connection message; both return an empty list.
 * KEY_school_code and KEY_school_name name two keys for reading the returned maps.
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

public class ApiSchoolRegistration {
	Activity mActivity;

	public ApiSchoolRegistration(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public static String KEY_school_code = "school_code";
	public static String KEY_school_name = "school_name";

	String staff_id;

	String API_STATUS_OK = "OK";

	/**
	 * An empty result means registration failed or the server returned no rows; JSONException
	 * escapes if the reply is not JSON or lacks api_status, data, or api_remark on failure.
	 */
	public ArrayList<HashMap<String, String>> registerSchool(String schoolName,
			String schoolAddress, String country, String state,
			String adminName, String adminPhone) throws JSONException {

		ArrayList<HashMap<String, String>> arrayList = new ArrayList<HashMap<String, String>>();

		// Every field goes through Uri.encode, so a phone like "+1 555" is sent as %2B1%20555 and
		// is not read as a space-separated value.
		String full_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
				+ "registerNewSchool.php?&school_name="
				+ Uri.encode(schoolName) 
				+ "&school_address="
				+ Uri.encode(schoolAddress) 
				+ "&country=" 
				+ Uri.encode(country) 
				+ "&state=" 
				+ Uri.encode(state)
				+ "&admin_name=" 
				+ Uri.encode(adminName) 
				+ "&admin_phone=" 
				+ Uri.encode(adminPhone);

		Log.d("URL>>>>>>>", full_url);

		ApiReader apireader = new ApiReader();

		String jsonStringFromUrl = apireader.getjsonFromUrl(full_url);

		if (jsonStringFromUrl != null) {

			JSONObject jsonMainObject = new JSONObject(jsonStringFromUrl);

			String status = jsonMainObject.getString("api_status");
			

			if (status.equalsIgnoreCase(API_STATUS_OK)) {

				
				// Only read on the OK path; a success reply without "data" throws JSONException.
				JSONArray jsonArray = jsonMainObject.getJSONArray("data");

				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject object = jsonArray.getJSONObject(i);

					HashMap<String, String> mHashMap = new HashMap<String, String>();

					Iterator<String> keys = object.keys();

					while (keys.hasNext()) {
						// loop to get the dynamic key
						String key1 = keys.next();
						Object value = null;
						try {
							value = object.get(key1);
						} catch (JSONException e) {
						}

						// toString turns any JSON value into text, so a numeric school_code 1024
						// is stored as "1024".
						mHashMap.put(key1, value.toString());

					}
					arrayList.add(mHashMap);
				}

			} else {

			    // Final so the Runnable can capture it; the toast then shows the server's own
			    // wording.
			    final String api_remark=jsonMainObject.getString("api_remark");
			    
			    mActivity.runOnUiThread(new Runnable() {
	                public void run() {
	                    
	                    Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
	                }
	            });

			}

		} else {
			// The literal message is shown on the UI thread, and the list returned below is still
			// empty.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry",
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		return arrayList;

	}

	private void genetrateKeys(String key) {

		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");

	}

}
