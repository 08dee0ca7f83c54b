/*
 * Fetches the offers for a school and returns each element of the response's "data" array as a map
 * of string values. If a field such as promo_details holds a nested object or array, the map keeps
 * it as JSON text. A non-OK status toasts the server's "api_remark", and a null response toasts
 * the connection-error string; both return an empty list. Malformed JSON, or a missing
 * "api_status", "data" or "api_remark" field, throws JSONException.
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

public class ApiGetSchoolOffer {
	String API_STATUS = "OK";

	/**
	 * Names such as promo_code and benefit_mode have the same values as the constants in the
	 * promo-code benefit class, so maps from both requests can be read with the same keys.
	 */
	public static String KEY_offer_id = "offer_id";
	public static String KEY_offer_name = "offer_name";
	public static String KEY_offer_description = "offer_description";
	public static String KEY_offer_type = "offer_type";
	public static String KEY_promo_code = "promo_code";
	public static String KEY_product_code = "product_code";
	public static String KEY_promo_details = "promo_details";
	public static String KEY_promo_code_name = "promo_code_name";
	public static String KEY_promo_code_id = "promo_code_id";
	public static String KEY_benefit_mode = "benefit_mode";
	public static String KEY_promo_code_benefit = "promo_code_benefit";
	public static String KEY_applied_on = "applied_on";


	Activity mActivity;

	public ApiGetSchoolOffer(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getSchoolOffer(String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// school_code is percent-encoded, and the query string starts "?&", leaving an empty
		// parameter before school_code.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getSchoolOffer.php?"
				+ "&school_code=" + Uri.encode(school_code);
		Log.d("URL>>>>>>>", url);
		ApiReader areader = new ApiReader();
		String jsonStr = areader.getjsonFromUrl(url);
		if (jsonStr != null) {
			JSONObject jsonobj = new JSONObject(jsonStr);
			String api_status = jsonobj.getString("api_status");
			// Compared ignoring case, so "ok" also succeeds.
			if (api_status.equalsIgnoreCase(API_STATUS)) {
				JSONArray data_listarraylist = jsonobj.getJSONArray("data");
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
							// Nested JSON values are kept as text; an array [1,2] becomes "[1,2]".
							map.put(key, value.toString());
						// One log line per copied key.
						genetrateKeys(key);
					}

					list.add(map);
				}
			}else {
				// Read before the runnable is built so the anonymous class can capture it; a
				// missing field throws JSONException.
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
					// The resource is looked up inside the runnable, so the lookup runs on the UI
					// thread.
					String api_remark =mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
				}
			});
		}

		return list;
	}
	/**
	 * For key "offer_id" this logs public static String KEY_offer_id="offer_id";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
