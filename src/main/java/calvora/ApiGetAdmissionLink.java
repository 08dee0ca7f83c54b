/*
 * Fetches admission links from getAdmissionLink.php, which takes no parameters, and returns each
 * element of the reply's "data" array as a map of field name to text. A non-OK api_status posts
 * api_remark as a toast, and a null reply posts the server_conn_error string. Both of those cases
 * leave the list empty. Toasts go through the Activity's runOnUiThread, so the call can run on a
 * worker thread.
 */
package calvora;

import android.app.Activity;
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

public class ApiGetAdmissionLink {

	Activity mActivity;
	String API_STATUS="OK";
     /**
      * Key name callers can pass to get on a returned map.
      */
     public  static String KEY_admission_link="admission_link";
	


	public ApiGetAdmissionLink(Activity activity) {
		mActivity=activity;
	}
	public   ArrayList<HashMap<String  , String>>getAdmissionLink()throws JSONException{

		ArrayList<HashMap<String  , String>>aList=new ArrayList<HashMap<String, String>>();

		// Nothing is appended after the ?, so every call requests the same URL.
		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAdmissionLink.php?";
		

		Log.d("URL>>>>>>>", url);

		String jSonStr=new ApiReader().getjsonFromUrl(url);
		if(jSonStr!=null){
			JSONObject jsonRootObject=new JSONObject(jSonStr);
			String status=jsonRootObject.getString("api_status");
			Log.d("status", status);
			if(status.equalsIgnoreCase(API_STATUS)) {

				JSONArray jsonArray = jsonRootObject.getJSONArray("data");

				// An empty data array yields an empty list, the same result as the failure paths.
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
						// A JSON null value is stored as the text "null".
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
					String msg=mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
					
				}
			});
		}
		return aList;
	}
	/**
	 * Logs key as a Java constant declaration; for example "admission_link" gives public static
	 * String KEY_admission_link="admission_link";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_"+key+"=\""+key+"\";");
	
	}


}
