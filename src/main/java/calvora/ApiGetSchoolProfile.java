/*
 * Fetches one school's profile from the server and returns each object in the response's data
 * array as a map of field name to string value. getSchoolProfile builds the URL from
 * MyApplication's server settings and reads the body through ApiReader. It then branches on
 * api_status: OK in any letter case fills the list, any other status toasts the server's
 * api_remark, and a null body toasts a fixed connection message. The KEY_ constants are the field
 * names callers look up in the maps, and genetrateKeys logs one declaration line for each field
 * copied.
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

public class ApiGetSchoolProfile{

	/**
	 * Compared with equalsIgnoreCase, so a status of ok or Ok also counts as success.
	 */
	String API_STATUS = "OK";
	/**
	 * Used only to post Toasts to its UI thread, so it must be non-null whenever the body is null
	 * or the status is not OK.
	 */
	Activity mActivity;

	public ApiGetSchoolProfile(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getSchoolProfile(String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

		// Uri.encode escapes the code so spaces or & cannot break the query; a code of A B is sent
		// as A%20B.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR+"getSchoolProfile.php?&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>>>", url);

		ApiReader jsonParser = new ApiReader();
		// The call waits for the HTTP body, and a null result is read as a failed connection.
		String json = jsonParser.getjsonFromUrl(url);
		

		if (json != null) {
			
			JSONObject jsonObject = new JSONObject(json);
			// getString throws JSONException when api_status is missing, and that exception leaves
			// this method.
			String api_status = jsonObject.getString("api_status");
			if (api_status.equalsIgnoreCase(API_STATUS)) {

				JSONArray jsonArray = jsonObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {

					JSONObject jObj = jsonArray.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();

					// Keys are copied as the server sends them, so each map holds exactly the
					// fields of its row, whether or not a KEY_ constant names them.
					Iterator<?> keys = jObj.keys();

					while (keys.hasNext()) {
						String key = (String) keys.next();
						Object value = null;
						try {
							value = jObj.get(key);
						} catch (JSONException e) {
						}
						// Every value is stored through toString, so the number 5 becomes "5", a
						// nested object becomes its JSON text and a JSON null becomes the text
						// null.
						map.put(key, value.toString());

						genetrateKeys(key);

					}
					result.add(map);

				}
			} else {

				final String api_remark = jsonObject.getString("api_remark");

				// Toasts must be shown on the UI thread, so the remark is posted there in case
				// this method runs on a worker thread.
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
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
				}
			});

		}

		// The list is empty after a failed connection, a non-OK status or an empty data array, so
		// the list alone cannot tell these cases apart.
		return result;
	}

	public static String KEY_school_name="school_name";
	public static String KEY_country="country";
	public static String KEY_state="state";
	public static String KEY_school_estb_year="school_estb_year";
	public static String KEY_school_reg_no="school_reg_no";
	public static String KEY_officail_contact_no1="officail_contact_no1";
	public static String KEY_officail_contact_no2="officail_contact_no2";
	public static String KEY_officail_email="officail_email";
	public static String KEY_website="website";
	public static String KEY_school_code="school_code";
	public static String KEY_school_logo_path="school_logo_path";
	public static String KEY_school_address="school_address";
	public static String KEY_school_tag_line="school_tag_line";
	public static String KEY_scanned_sing_principle="scanned_sing_principle";
	public static String KEY_scanned_sign_clerk="scanned_sign_clerk";
	public static String KEY_date_added="date_added";
	public static String KEY_status="status";


	// Logs a KEY_ constant declaration for the given response field
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
