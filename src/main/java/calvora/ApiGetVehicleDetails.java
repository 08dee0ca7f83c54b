/*
 * Fetches the details of one vehicle from the getVehicleDetails.php endpoint and flattens the JSON
 * reply into a list of string maps. getVehicleDetails gives the vehicle id and URL to
 * ApiReaderWithPost, checks api_status, and copies each key of each element of the "data" array
 * into a fresh HashMap, passing each key to genetrateKeys. Connection errors and non-OK replies
 * are shown as toasts on the held Activity, and the caller then gets an empty list. The KEY_
 * constants each hold their own suffix as value, for reading entries out of those maps.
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

import network.ApiReaderWithPost;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetVehicleDetails {
	
	/**
	 * Used only on the error paths, to post toasts and read the string resource, so it must be
	 * non-null whenever a call can fail.
	 */
	Activity mActivity;
	public ApiGetVehicleDetails(Activity mActivity) {
		this.mActivity=mActivity;
	}

	
	public static String KEY_vehicle_id="vehicle_id";
	public static String KEY_vehicle_name="vehicle_name";
	public static String KEY_vehicle_number="vehicle_number";
	public static String KEY_vehicle_type="vehicle_type";
	public static String KEY_vehicle_image_url="vehicle_image_url";
	public static String KEY_start_pickup="start_pickup";
	public static String KEY_end_to="end_to";
	public static String KEY_route_list="route_list";
	public static String KEY_active_pickups="active_pickups";
	public static String KEY_route_id="route_id";
	public static String KEY_route_name="route_name";
	public static String KEY_route_distance="route_distance";
	public static String KEY_start_from="start_from";
	public static String KEY_students="students";
	public static String KEY_pickup_round_id="pickup_round_id";
	public static String KEY_pickup_point_id="pickup_point_id";
	public static String KEY_pickup_pont_name="pickup_pont_name";
	public static String KEY_geolocation="geolocation";
	public static String KEY_distance_from_school="distance_from_school";
	public static String KEY_pickup_time="pickup_time";
	public static String KEY_pickup_index="pickup_index";
	
	
	
	
	
	/**
	 * Compared with equalsIgnoreCase, so a reply of "ok" also counts as success.
	 */
	String API_STATUS_OK="OK";
	
	
	
	
	/**
	 * Returns one map per element of "data", or an empty list after a connection error, a non-OK
	 * status or an empty array. A reply that is not a JSON object, or that lacks api_status, data
	 * or (on failure) api_remark, throws JSONException to the caller.
	 */
	public  ArrayList<HashMap<String,String>> getVehicleDetails(final String vehicleId) throws JSONException{
		
		
		ArrayList<HashMap<String,String>> mArrayList=new ArrayList<HashMap<String,String>>();
		
		
		// vehicle_id is not appended to this URL; it travels in the map handed to hitWebservice.
		String full_url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getVehicleDetails.php?";
		
		HashMap<String, String> mHashMap=new HashMap<String, String>();
		
		mHashMap.put("vehicle_id", vehicleId);
		
		ApiReaderWithPost mApiReaderWithPost=new ApiReaderWithPost();
		String jsonobj=mApiReaderWithPost.hitWebservice(full_url, mHashMap);
		
		// A null reply from hitWebservice is the connection-error case handled in the outer else.
		if(jsonobj!=null)
		{
			JSONObject mJsonObject=new JSONObject(jsonobj);
			
			if(mJsonObject.getString("api_status").equalsIgnoreCase(API_STATUS_OK))
			{
				JSONArray mJsonArray=mJsonObject.getJSONArray("data");


				for (int i = 0; i < mJsonArray.length(); i++) {
					
					JSONObject object = mJsonArray.getJSONObject(i);


					HashMap<String, String> mHashMap2 = new HashMap<String, String>();

					
					Iterator<String> keys = object.keys();

					while (keys.hasNext()) {
						// loop to get the dynamic key
						String key = keys.next();
						Object value = null;
						try {
							value = object.get(key);
						} catch (JSONException e) {
						}

						// Every JSON type is kept as text: a number 12 becomes "12", a nested
						// array such as route_list becomes its JSON text, and JSON null becomes
						// "null".
						mHashMap2.put(key, value.toString());

						genetrateKeys(key);

					}
					mArrayList.add(mHashMap2);
	
				}
				

			}else
			{
			    final String api_remark=mJsonObject.getString("api_remark");

				
				// The toast goes through runOnUiThread so this method can be called from a worker
				// thread; api_remark is final so the Runnable can capture it.
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						
						Toast.makeText(mActivity,
								api_remark, Toast.LENGTH_SHORT).show();
						
						
					}
				});
			}
			
		}else
		{
			
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					
					String error_msg=mActivity.getResources().getString(R.string.server_conn_error);
					
					Toast.makeText(mActivity,
							error_msg, Toast.LENGTH_SHORT).show();
					
					
				}
			});
		}
		
		
		
		return mArrayList;
	}
	
	/**
	 * For key route_id it logs public static String KEY_route_id="route_id"; at info level under
	 * tag "lll>", which is the same form as the constants above.
	 */
	private void genetrateKeys(String key) {

		Log.i("lll>", "public static String KEY_" + key + "=\"" + key + "\";");

	}

}
