/*
 * Places an order for a school with the submitOrder endpoint and returns the server's reply as a
 * list holding at most one map. submitOrder sends nineteen values as encoded query parameters,
 * covering the product and rates, tax, promo code, billing address and payment details. On an OK
 * status it reads only the first object of the data array. Other statuses show api_remark in a
 * Toast, and a null body shows the connection-error Toast. Both Toasts are posted on the
 * Activity's UI thread, and both cases return an empty list.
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

public class ApiSubmitOrder {

	Activity mActivity;

	public ApiSubmitOrder(Activity mActivity) {
		this.mActivity = mActivity;
	}

	//3 JSON response API status flags
	String API_STATUS = "OK";

	/**
	 * Amounts, rates, tax and date values are only encoded here, never checked or combined, so the
	 * server receives exactly what the caller passed.
	 */
	public ArrayList<HashMap<String, String>> submitOrder(
		String school_code,
		String product_code,
		String product_rate,
		String renewal_rate,
		String product_order_amount,
		String total_amount,
		String order_type,
		String service_validity,
		String tax_id,
		String tax_rate,
		String tax_amount,
		String promo_code_id,
		String promo_code,
		String promo_code_discount,
		String billing_address_id,
		String order_date,
		String payment_mode,
		String payment_remark,
		String payment_status
		) throws JSONException {


		// Holds one map after an OK reply and none otherwise, so callers can use isEmpty to detect
		// failure.
		ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();


		//5 Make and Print URL stateting API
		final String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "submitOrder.php?&"
				+ "school_code=" + Uri.encode(school_code)
				+ "&product_code=" + Uri.encode(product_code)
				+ "&product_rate=" + Uri.encode(product_rate)
				+ "&renewal_rate=" + Uri.encode(renewal_rate)
				+ "&product_order_amount=" + Uri.encode(product_order_amount)
				+ "&total_amount=" + Uri.encode(total_amount)
				+ "&order_type=" + Uri.encode(order_type)
				+ "&service_validity=" + Uri.encode(service_validity)
				+ "&tax_id=" + Uri.encode(tax_id)
				+ "&tax_rate=" + Uri.encode(tax_rate)
				+ "&tax_amount=" + Uri.encode(tax_amount)
				+ "&promo_code_id=" + Uri.encode(promo_code_id)
				+ "&promo_code=" + Uri.encode(promo_code)
				+ "&promo_code_discount=" + Uri.encode(promo_code_discount)
				+ "&billing_address_id=" + Uri.encode(billing_address_id)
				+ "&order_date=" + Uri.encode(order_date)
				+ "&payment_mode=" + Uri.encode(payment_mode)
				+ "&payment_remark=" + Uri.encode(payment_remark)
				+ "&payment_status=" + Uri.encode(payment_status)
				;
		Log.d("URL>>>>>>>", url);

		//6 Call Api
		ApiReader mReader = new ApiReader();
		String apiResponse = mReader.getjsonFromUrl(url);

		//7 Parsing Json Responce
		if (apiResponse != null) {
			JSONObject jsonResponse = new JSONObject(apiResponse);
			String status = jsonResponse.getString("api_status");
			Log.d("status", status);
			if (status.equalsIgnoreCase(API_STATUS)) {
				//ok
				JSONArray responceData = jsonResponse.getJSONArray("data");
				// Only element 0 is read and any further elements are ignored; an empty data array
				// makes getJSONObject throw JSONException.
				JSONObject cursor = responceData.getJSONObject(0);
				HashMap<String, String> map = new HashMap<>();
				// Copies each key of that object, with values turned into text by toString, so
				// numbers arrive as decimal strings.
				Iterator iter = cursor.keys();
				while (iter.hasNext()) {
					String key = (String) iter.next();
					Object value = null;
					try {
						value = cursor.get(key);
					} catch (JSONException e) {
					}
					map.put(key, value.toString());
				}
				data.add(map);
			} else {
				//get Api Error Mesg
				final String api_remark = jsonResponse.getString("api_remark");
				// Shows the server's api_remark text; if that field is absent, getString has
				// already thrown before this point.
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
					}
				});

			}
		} else {
			// A null reply shows the server_conn_error resource string and leaves the list empty.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String conn_error = mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, conn_error, Toast.LENGTH_SHORT).show();
				}
			});
		}
		return data;
	}

	/**
	 * Logs a KEY_ field declaration for the given key.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
