/*
 * Fetches the advance privilege rows for one staff member, module, session and school, and returns
 * each object in the data array as a map of string values. getStaffAdvancePrivilege encodes the
 * four arguments into the query and reads the body through ApiReader. OK in any case fills the
 * list, and a null body toasts a fixed connection message. Any other status returns an empty list
 * without any message.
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

public class ApiGetStaffAdvancePrivilege{

	String API_STATUS_OK = "OK";
	Activity mActivity;

	public ApiGetStaffAdvancePrivilege(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getStaffAdvancePrivilege(String staff_id, String module_id,
			String session_id, String school_code) throws JSONException{
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

		// Parameters go out in the order session_id, school_code, staff_id, module_id, each passed
		// through Uri.encode.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
				+ "getStaffAdvancePrivilege.php?&session_id=" + Uri.encode(session_id)
				+ "&school_code=" + Uri.encode(school_code) + "&staff_id="+Uri.encode(staff_id)
				+"&module_id="+Uri.encode(module_id);
		Log.d("URL>>>>>", url);

		ApiReader jsonParser = new ApiReader();
		String json = jsonParser.getjsonFromUrl(url);


		if (json != null) {

			JSONObject jsonObject = new JSONObject(json);
			String api_status = jsonObject.getString("api_status");
			
			// No else branch, so a denied or failed status gives the same empty list as having no
			// privileges.
			if (api_status.equalsIgnoreCase(API_STATUS_OK)) {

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
						// Values are stored as text, so a numeric advance_privilege_id of 12
						// becomes "12".
						map.put(key, value.toString());

					}
					result.add(map);

				}
			} 

		} else {

			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry",
							Toast.LENGTH_SHORT).show();
				}
			});

		}
		// Callers can check for an empty list to treat the staff member as having no advance
		// privilege for the module.
		return result;
	}

	public static String KEY_advance_privilege_id = "advance_privilege_id";

	// Logs a KEY_ constant declaration for the given response field
	private void genetrateKeys(String key) {
		Log.i(">>>>>Key", "public static String KEY_" + key
				+ "=\"" + key + "\";");
	}

}
