/*
 * Fetches the staff list for a school and returns each object in the response's staff array as a
 * map of string values. getStaff encodes the school code into the URL, reads the body through
 * ApiReader and logs the status. OK in any case fills the list, any other status toasts the
 * server's api_remark, and a null body toasts the connection-error string resource. The KEY_
 * constants name profile fields such as staff_role and login_type that callers read from each map.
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

public class ApiGetStaff{

	String API_STATUS = "OK";
	Activity mActivity;

	public ApiGetStaff(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getStaff(String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

		// The school code is the only filter, so every staff row the server returns for that code
		// comes back together.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR+"getStaff.php?&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>>>", url);

		ApiReader jsonParser = new ApiReader();
		String json = jsonParser.getjsonFromUrl(url);


		if (json != null) {

			JSONObject jsonObject = new JSONObject(json);
			String api_status = jsonObject.getString("api_status");
			// Logged before the comparison, so unexpected statuses show up in the debug log.
			Log.d("status", api_status);
			if (api_status.equalsIgnoreCase(API_STATUS)) {

				// Rows come from the staff key, so a success response without that array throws
				// JSONException.
				JSONArray jsonArray = jsonObject.getJSONArray("staff");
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
						// Dates and numbers arrive as whatever text their toString produces;
						// joining_date, for example, is left in the server's format.
						map.put(key, value.toString());

					}
					result.add(map);

				}
			} else {

				// getString throws when api_remark is missing, so a non-OK reply without a remark
				// ends in an exception instead of a Toast.
				final String api_remark = jsonObject.getString("api_remark");

				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
					}
				});
				

			}
		} else {

			// Toasts need the UI thread, so the message is posted there.
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String	mess = mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, mess, Toast.LENGTH_SHORT).show();
				}
			});

		}

		// Empty after a failed connection, a non-OK status or an empty staff array.
		return result;
	}

	public static String KEY_staff_id="staff_id";
	public static String KEY_staff_name="staff_name";
	public static String KEY_staff_gender="staff_gender";
	public static String KEY_staff_email="staff_email";
	public static String KEY_staff_dob="staff_dob";
	public static String KEY_nationality="nationality";
	public static String KEY_aadhar_no="aadhar_no";
	public static String KEY_staff_address="staff_address";
	public static String KEY_staff_image_path="staff_image_path";
	public static String KEY_staff_phone="staff_phone";
	public static String KEY_department_name="department_name";
	public static String KEY_qualification="qualification";
	public static String KEY_staff_religion="staff_religion";
	public static String KEY_joining_date="joining_date";
	public static String KEY_registration_date="registration_date";
	public static String KEY_status="status";
	public static String KEY_login_type="login_type";
	public static String KEY_staff_role="staff_role";
	

	// Logs a KEY_ constant declaration for the given response field
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
