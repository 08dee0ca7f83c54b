/*
 * Looks up the benefits of a promo code for a school and product, returning one string map per
 * element of the response's "data" array. Each copied field is also logged as a ready-made KEY_
 * declaration. Only a null response produces a toast. A non-OK status returns the empty list with
 * no toast and no read of "api_remark". Malformed JSON, or a missing "api_status" or "data" field,
 * throws JSONException.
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

public class ApiGetPromoCodeBenefits {
	String API_STATUS = "OK";

	/**
	 * Field names callers read from each returned map.
	 */
	public static String KEY_promo_code_benefit = "promo_code_benefit";
	public static String KEY_benefit_mode = "benefit_mode";
	public static String KEY_promo_code_id = "promo_code_id";
	public static String KEY_promo_code_name = "promo_code_name";
	public static String KEY_promo_code = "promo_code";
	public static String KEY_product_code = "product_code";
	public static String KEY_applied_on = "applied_on";

	Activity mActivity;

	public ApiGetPromoCodeBenefits(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getPromoCodeBenefits(String school_code,String product_code,String promo_code) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// The query carries school_code, product_code and promo_code in that order, each
		// percent-encoded.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getPromoCodeBenefits.php?"
				+ "&school_code=" + Uri.encode(school_code)+ "&product_code=" + Uri.encode(product_code) + "&promo_code=" + Uri.encode(promo_code);
		Log.d("URL>>>>>>>", url);
		ApiReader areader = new ApiReader();
		final String jsonStr = areader.getjsonFromUrl(url);
		if (jsonStr != null) {
			JSONObject jsonobj = new JSONObject(jsonStr);
			String api_status = jsonobj.getString("api_status");
			Log.d("status", api_status);
			// Case-insensitive, so "OK", "ok" and "Ok" all take the parsing branch; any other
			// status skips it and returns the empty list.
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
							map.put(key, value.toString());
						// Runs once per key of each record, so two records with three fields each
						// log six lines.
						genetrateKeys(key);

					}

					list.add(map);
				}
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
	 * For key "promo_code" this logs public static String KEY_promo_code="promo_code";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
