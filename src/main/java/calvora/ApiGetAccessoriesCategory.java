/*
 * Fetches the accessory categories for a school code from getAccessoriesCategory.php and returns
 * one string map per element of the reply's "data" array. The Activity passed in serves only to
 * post toasts on its UI thread. It shows the server's api_remark when api_status isn't OK, or a
 * fixed connection message when ApiReader yields null. Both of those cases return an empty list,
 * so the result alone does not distinguish a failure from an empty category set.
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

public class ApiGetAccessoriesCategory {

	Activity mActivity;
	/**
	 * Matched with equalsIgnoreCase, so the case of the server's status text does not matter.
	 */
	String API_STATUS_OK="OK";
     public  static String KEY_category_id="category_id";
	 public static String KEY_category_name="category_name";
	
	
	public ApiGetAccessoriesCategory(Activity activity) {
		mActivity=activity;
	}
	public   ArrayList<HashMap<String  , String>>getAccessoriesCategory(String schoolCode)throws JSONException{

		ArrayList<HashMap<String  , String>>aList=new ArrayList<HashMap<String, String>>();

		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAccessoriesCategory.php?&school_code="+Uri.encode(schoolCode);
		// The request runs before the URL is logged, so the log line appears only after the reply
		// or the failure.
		String jSonStr=new ApiReader().getjsonFromUrl(url);

		Log.d("URL>>>>>", url);

		if(jSonStr!=null){
			JSONObject jsonRootObject=new JSONObject(jSonStr);
			// A reply missing api_status, or an OK reply missing data, throws JSONException out of
			// the method.
			if(jsonRootObject.getString("api_status").equalsIgnoreCase(API_STATUS_OK)){
				JSONArray jsonArray=jsonRootObject.getJSONArray("data");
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
						// Every value is stored as text, so a numeric category_id of 4 is read
						// back from the map as "4".
						hash.put(key, value.toString());
						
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
	 * Logs a Java constant declaration for key; for example "category_name" yields public static
	 * String KEY_category_name="category_name";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>Key", "public static String KEY_"+key+"=\""+key+"\";");
	
	}

	

}
