/*
 * Fetches the accessory products for a class and school from getAccessoriesProductOfClass.php and
 * returns each element of the reply's "data" array as a map of field name to text. While copying
 * each row, it also calls genetrateKeys for every field, so the log gets one constant declaration
 * per field per row. A non-OK api_status toasts api_remark, and a null reply toasts a fixed
 * connection message; both return the empty list. The KEY_ constants give callers the field names
 * to read from the maps.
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

public class ApiGetAccessoriesProductOfClass {

	Activity mActivity;
	String API_STATUS="OK";
	/**
	 * Key names for reading the returned maps, such as KEY_mrp for "mrp"; the maps are filled from
	 * whatever keys the server sends, and these constants are not consulted.
	 */
	public  static String KEY_category="category";
	 public static String KEY_category_name="category_name";
	 public static String KEY_cp="cp";
	 public static String KEY_for_class="for_class";
	 public static String KEY_in_sell_stock="in_sell_stock";
	 public static String KEY_in_stock="in_stock";
	 public static String KEY_mrp="mrp";
	 public static String KEY_paid_amount="paid_amount";
	 public static String KEY_payable_amount="payable_amount";
	 public static String KEY_product_id="product_id";
	 public static String KEY_product_name="product_name";
	 public static String KEY_quantity_in_stock="quantity_in_stock";
	 public static String KEY_quantity_recieved="quantity_recieved";
	 public static String KEY_quantity_returned="quantity_returned";
	 public static String KEY_quantity_sold_out="quantity_sold_out";
	 public static String KEY_remark="remark";
	 public static String KEY_session_id="session_id";
	 public static String KEY_sp="sp";
	 public static String KEY_status="status";
	 public static String KEY_stock_id="stock_id";
	 public static String KEY_vendor_id="vendor_id";
     
	

	public ApiGetAccessoriesProductOfClass(Activity activity) {
		mActivity=activity;
	}
	public   ArrayList<HashMap<String  , String>>getProduct(String classId,String schoolCode)throws JSONException{

		ArrayList<HashMap<String  , String>>aList=new ArrayList<HashMap<String, String>>();

		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAccessoriesProductOfClass.php?&class_id="+Uri.encode(classId)+"&school_code="+Uri.encode(schoolCode);

		// Logs the full URL, including the encoded class_id and school_code values.
		Log.d("url>>>>>", url);

		String jSonStr=new ApiReader().getjsonFromUrl(url);

		if(jSonStr!=null){
			JSONObject jsonRootObject=new JSONObject(jSonStr);
			if(jsonRootObject.getString("api_status").equalsIgnoreCase(API_STATUS)) {

				JSONArray jsonArray = jsonRootObject.getJSONArray("data");

				// An empty data array gives an empty list, the same result as the two failure
				// paths.
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					HashMap<String, String> hash = new HashMap<String, String>();
					Iterator<String> iterator = jsonObject.keys();
					while (iterator.hasNext()) {
						String key = iterator.next();
						Object value = null;
						try {
							value = jsonObject.get(key);
						} catch (JSONException e) {
						}
						// A numeric value such as 250 is stored as "250", so callers must parse it
						// back before doing arithmetic.
						hash.put(key, value.toString());
						// With 3 rows of 20 fields this logs 60 lines, repeating each declaration
						// once per row.
						genetrateKeys(key);
					}
					aList.add(hash);

				}
			}else{
				final  String api_remark=jsonRootObject.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();
						
					}
				});
			}
				
		}else{
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mActivity,"Problem in Connecting  server. Please Retry",Toast.LENGTH_SHORT).show();
					
				}
			});
		}
		return aList;
	}
	
	/**
	 * Builds the log text by wrapping key; for example "sp" gives public static String
	 * KEY_sp="sp";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>Key", "public static String KEY_"+key+"=\""+key+"\";");
	
	}


}
