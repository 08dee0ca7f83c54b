/*
 * Loads the vendor list of one school from the getVendorList.php endpoint and returns each vendor
 * as a map of field name to string value. getVendorList puts the encoded school code into the
 * query string, reads the reply through ApiReader, and, when api_status is OK, copies all keys of
 * each "data" element into a HashMap. Otherwise it shows a toast on the held Activity and returns
 * an empty list. The KEY_ constants name vendor fields for reading those maps.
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

public class ApiGetVendorList {

	Activity mActivity;

	public ApiGetVendorList(Activity mActivity) {
		this.mActivity = mActivity;
	}

	// START VENDOR SPECIFICFIC CONSSTAN

	public static String KEY_vendor_id = "vendor_id";
	public static String KEY_vendor_name = "vendor_name";
	public static String KEY_address = "address";
	public static String KEY_vendor_img_dir = "vendor_img_dir";
	public static String KEY_description = "description";
	public static String KEY_phone = "phone";
	public static String KEY_email = "email";

	// END VENDOR SPECIFICFIC CONSSTANT

	String API_STATUS = "OK";

	/**
	 * Result is empty after a connection error, a non-OK status or an empty data array;
	 * JSONException escapes for a reply that is not a JSON object or lacks the fields read here.
	 */
	public ArrayList<HashMap<String, String>> getVendorList(String schoolcode)
			throws JSONException {

		
		ArrayList<HashMap<String, String>> mArrayList = new ArrayList<HashMap<String, String>>();

		// Uri.encode keeps a school code containing & or spaces from breaking the query: "A&B 1"
		// is sent as A%26B%201.
		String full_url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
				+ "getVendorList.php?&school_code=" + Uri.encode(schoolcode);

		Log.d("URL>>>>>", full_url);

		ApiReader mApiReader = new ApiReader();

		String jsonStr = mApiReader.getjsonFromUrl(full_url);

		// A null string from getjsonFromUrl is the connection-error case.
		if (jsonStr != null) {

			JSONObject mJsonObject = new JSONObject(jsonStr);

			// equalsIgnoreCase, so "ok" is accepted as well as "OK".
			if (mJsonObject.getString("api_status").equalsIgnoreCase(API_STATUS)) {
				JSONArray mJsonArray = mJsonObject.getJSONArray("data");

				for (int i = 0; i < mJsonArray.length(); i++) {
					JSONObject object = mJsonArray.getJSONObject(i);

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

						// Non-string values are converted with toString, so a number 3 becomes "3"
						// and JSON null becomes "null".
						mHashMap.put(key1, value.toString());

					}
					mArrayList.add(mHashMap);
				}

			} else {
			  // The remark must be final to be captured by the Runnable that posts the toast on
			  // the UI thread.
			  final String api_remark=mJsonObject.getString("api_remark");
					
					mActivity.runOnUiThread(new Runnable() {
						public void run() {
							
							Toast.makeText(mActivity,api_remark, Toast.LENGTH_SHORT).show();	
						}
					});			
			}			
		} else {

			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					
					String error_msg=mActivity.getResources().getString(R.string.server_conn_error);
					
					Toast.makeText(mActivity,
							error_msg, Toast.LENGTH_SHORT).show();
				}
			});
		}

		return mArrayList;

	}

	private void genetrateKeys(String key) {

		Log.i(">>>>>Key", "public static String KEY_" + key + "=\"" + key
				+ "\";");

	}
}
