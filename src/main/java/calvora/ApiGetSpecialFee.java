/*
 * Requests the special fee entries for a school and returns each object in the response's data
 * array as a map of string values. getSpecialFee encodes the school code into the URL, reads the
 * body through ApiReader and logs the status. OK in any case fills the list and logs a KEY_
 * declaration for every field copied. A null body toasts the connection-error string resource.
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

public class ApiGetSpecialFee{

	String API_STATUS = "OK";
	Activity mActivity;

	public ApiGetSpecialFee(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getSpecialFee(String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> result = new ArrayList<HashMap<String, String>>();

		// Uri.encode keeps characters such as & or # in the code from ending the parameter early.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR+"getSpecialFee.php?&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>>>", url);

		ApiReader jsonParser = new ApiReader();
		String json = jsonParser.getjsonFromUrl(url);


		if (json != null) {

			JSONObject jsonObject = new JSONObject(json);
			String api_status = jsonObject.getString("api_status");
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
						// Each value is stored as its toString text, so an amount of 100 becomes
						// "100".
						map.put(key, value.toString());

						// Runs once for each field of each row, so three rows with four fields
						// each log twelve lines.
						genetrateKeys(key);

					}
					result.add(map);

				}
			} else {

				// The read still runs, so a non-OK response without api_remark throws
				// JSONException from this method.
				jsonObject.getString("api_remark");

				// The remark is not shown to the user
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {
					}
				});
				

			}
		} else {

			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String	mess = mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, mess, Toast.LENGTH_SHORT).show();
				}
			});

		}

		// Callers get an empty list on a non-OK status with no message shown, and on a failed
		// connection after the error Toast.
		return result;
	}

	public static String KEY_fee_id="fee_id";
	

	// Logs a KEY_ constant declaration for the given response field
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
