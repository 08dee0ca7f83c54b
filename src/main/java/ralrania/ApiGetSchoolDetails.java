/*
 * Loads the profile of the school with the given code and returns each element of the response's
 * "data" array as a map from field name to string. The KEY_ constants name fields callers read,
 * such as name, address, contacts, logo path and scanned signature images. The parser still copies
 * whatever keys arrive and logs each one as a KEY_ declaration. A non-OK status toasts the
 * server's "api_remark", and a null response toasts the connection-error string; both return an
 * empty list.
 */
package ralrania;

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

public class ApiGetSchoolDetails {
	String API_STATUS = "OK";

	/**
	 * Each constant equals the JSON field name it stands for, so changing a value changes which
	 * map entry callers read.
	 */
	public static String KEY_school_name = "school_name";
	public static String KEY_school_code = "school_code";
	public static String KEY_school_address = "school_address";
	public static String KEY_country = "country";
	public static String KEY_state = "state";
	public static String KEY_officail_contact_no1 = "officail_contact_no1";
	public static String KEY_officail_email = "officail_email";
	public static String KEY_school_reg_no = "school_reg_no";
	public static String KEY_school_estb_year = "school_estb_year";
	public static String KEY_status = "status";
	public static String KEY_date_added = "date_added";
	public static String KEY_scanned_sign_clerk = "scanned_sign_clerk";
	public static String KEY_scanned_sing_principle = "scanned_sing_principle";
	public static String KEY_school_logo_path="school_logo_path";
	public static String KEY_school_tag_line="school_tag_line";
	public static String KEY_website="website";
	public static String KEY_officail_contact_no2="officail_contact_no2";

	Activity mActivity;

	public ApiGetSchoolDetails(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getSchoolDetails(String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// school_code is the only query parameter, and it is percent-encoded.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getSchoolDetails.php?"
				+ "&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>>>", url);
		ApiReader areader = new ApiReader();
		String jsonStr = areader.getjsonFromUrl(url);
		if (jsonStr != null) {
			JSONObject jsonobj = new JSONObject(jsonStr);
			String api_status = jsonobj.getString("api_status");
			if (api_status.equalsIgnoreCase(API_STATUS)) {
				JSONArray data_listarraylist = jsonobj.getJSONArray("data");
				// Every array element becomes its own map, in array order; an empty array yields
				// an empty list with no toast.
				for (int i = 0; i < data_listarraylist.length(); i++) {
					JSONObject data_jsonobj = data_listarraylist.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator<String> iter = data_jsonobj.keys();
					while (iter.hasNext()) {
						String key = iter.next();
						Object value = null;
						try {
							value = data_jsonobj.get(key);
						} catch (JSONException e) {
						}
							// Numbers and booleans are stored through toString, so a value of 2
							// arrives as "2".
							map.put(key, value.toString());
						// Logs one line per key of each record.
						genetrateKeys(key);
					}

					list.add(map);
				}
			}else {
				// A missing "api_remark" throws JSONException here instead of showing a toast.
				final String api_remark = jsonobj.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {
					public void run() {

						Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}else {
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					String api_remark =mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
				}
			});
		}

		return list;
	}
	/**
	 * For key "website" this logs public static String KEY_website="website";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
