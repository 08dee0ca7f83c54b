/*
 * Fetches the route details of one pickup round from the getVehicleRouteDetails.php endpoint and
 * returns them as a list of string maps. getVehicleRouteDetails puts the round id in a parameter
 * map, passes it with the URL to ApiReaderWithPost, and, when api_status is OK, turns each element
 * of "data" into a HashMap of its keys with string values. It logs each key through genetrateKeys.
 * A null reply or a non-OK status leads to a toast on the held Activity and an empty result. The
 * KEY_ constants cover vehicle, route, pickup point and student fields, each holding its own
 * suffix as value.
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

public class ApiGetVehicleRouteDetails {
	
	/**
	 * Needed for runOnUiThread and getResources on the failure paths; the successful path never
	 * touches it.
	 */
	Activity mActivity;
	public ApiGetVehicleRouteDetails(Activity mActivity) {
		this.mActivity=mActivity;
	}

	
	public static String KEY_vehicle_id="vehicle_id";
	public static String KEY_vehicle_name="vehicle_name";
	public static String KEY_vehicle_number="vehicle_number";
	public static String KEY_vehicle_type="vehicle_type";
	public static String KEY_vehicle_image_url="vehicle_image_url";
	public static String KEY_route_name="route_name";
	public static String KEY_end_to="end_to";
	public static String KEY_route_id="route_id";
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
	public static String KEY_board_id="board_id";
	public static String KEY_board_name="board_name";
	public static String KEY_medium_id="medium_id";
	public static String KEY_class_id="class_id";
	public static String KEY_class_name="class_name";
	public static String KEY_class="class";
	public static String KEY_section_id="section_id";
	public static String KEY_section_name="section_name";
	public static String KEY_student_img_path="student_img_path";
	public static String KEY_stu_name="stu_name";
	public static String KEY_father_name="father_name";
	public static String KEY_gender="gender";
	public static String KEY_student_enrollment_no="student_enrollment_no";
	public static String KEY_student_roll_no="student_roll_no";
	public static String KEY_session_id="session_id";

	
	
	
	
	
	/**
	 * Matched ignoring case against the api_status field of the reply.
	 */
	String API_STATUS_OK="OK";
	
	
	
	
	/**
	 * Blocks on the network call before returning, and gives back an empty list whenever no data
	 * was read, so callers cannot tell a failure from an empty round. JSONException escapes if the
	 * reply is not a JSON object or lacks api_status, data, or api_remark when the status is not
	 * OK.
	 */
	public  ArrayList<HashMap<String,String>> getVehicleRouteDetails(final String pickupRoundId) throws JSONException
	{
		
		
		ArrayList<HashMap<String,String>> mArrayList=new ArrayList<HashMap<String,String>>();
		
		
		String full_url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getVehicleRouteDetails.php?";
		
		HashMap<String, String> mHashMap=new HashMap<String, String>();
		
		// The round id is sent under the key pickup_round_id; the URL itself carries only the
		// endpoint and a bare "?".
		mHashMap.put("pickup_round_id", pickupRoundId);
		
		
		ApiReaderWithPost mApiReaderWithPost=new ApiReaderWithPost();
		String jsonobj=mApiReaderWithPost.hitWebservice(full_url, mHashMap);
		
		if(jsonobj!=null)
		{
			JSONObject mJsonObject=new JSONObject(jsonobj);
			
			if(mJsonObject.getString("api_status").equalsIgnoreCase(API_STATUS_OK))
			{
				JSONArray mJsonArray=mJsonObject.getJSONArray("data");


				// Each array element yields one map, so the result keeps the server's order; an
				// empty "data" array yields an empty list.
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

						// Values are stored through toString: for
						// {"route_id":5,"students":[{"stu_name":"A"}]} the map becomes
						// route_id="5" and students="[{\"stu_name\":\"A\"}]", leaving the student
						// array as JSON text for the caller to parse again.
						mHashMap2.put(key, value.toString());

						// Runs once per key of every element, so a key shared by many elements is
						// logged many times.
						genetrateKeys(key);

					}
					mArrayList.add(mHashMap2);
	
				}
				

			}else
			{
			    final String api_remark=mJsonObject.getString("api_remark");

				
				// api_remark is read before posting so the Runnable captures a final local; the
				// toast runs on the UI thread.
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
						
						Toast.makeText(mActivity,
								api_remark, Toast.LENGTH_SHORT).show();
						
						
					}
				});
			}
			
		}else
		{
			
			// Uses the server_conn_error string resource, read inside the Runnable on the UI
			// thread.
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
	 * Logs each key at info level, under tag "lll>", as a line shaped like the KEY_ declarations
	 * above.
	 */
	private void genetrateKeys(String key) {

		Log.i("lll>", "public static String KEY_" + key + "=\"" + key + "\";");

	}

}
