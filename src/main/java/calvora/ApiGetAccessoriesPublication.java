/*
 * Fetches the publication list for a school code from getAccessoriesPublication.php and returns
 * each element of the reply's "data" array as a map of field name to text. Each copied field also
 * goes to genetrateKeys, which logs a Java constant declaration for it. A non-OK status and a null
 * reply each post a toast on the Activity's UI thread and leave the list empty.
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

public class ApiGetAccessoriesPublication {

	Activity mActivity;
	String API_STATUS_OK="OK";
     /**
      * Field names that callers can use as keys into the returned maps.
      */
     public  static String KEY_address="address";
	 public static String KEY_description="description";
	 public static String KEY_publication_id="publication_id";
	 public static String KEY_publication_name="publication_name";
	

	public ApiGetAccessoriesPublication(Activity activity) {
		mActivity=activity;
	}
	public   ArrayList<HashMap<String  , String>>getAccessoriesPublication(String schoolCode)throws JSONException{

		ArrayList<HashMap<String  , String>>aList=new ArrayList<HashMap<String, String>>();

		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAccessoriesPublication.php?&school_code="+Uri.encode(schoolCode);

		// The URL is logged before the request is made.
		Log.d("URL>>>>>", url);

		String jSonStr=new ApiReader().getjsonFromUrl(url);

		if(jSonStr!=null){
			JSONObject jsonRootObject=new JSONObject(jSonStr);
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
						// Values are stored as text via toString, so an address sent as a JSON
						// object would be kept as its JSON text.
						hash.put(key, value.toString());
						// Called once per field per row; 5 rows of 4 fields log 20 lines.
						genetrateKeys(key);
                    }
					aList.add(hash);
					
				}
			}else{
				// Captured by the Runnable below, so it must be final.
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
	 * Logs a Java constant declaration for key; for example "address" gives public static String
	 * KEY_address="address";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>Key", "public static String KEY_"+key+"=\""+key+"\";");
	
	}


}
