/*
 * Lists a school's transport routes as string maps, one per element of the reply's data array.
 * getRouteList sends the school code in a GET URL through ApiReader, checks api_status
 * case-insensitively and copies each row's fields into a map. Failures show a toast on the UI
 * thread through the stored Activity and leave the returned list empty.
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

public class ApiGetRouteList {

	/**
	 * Values are the raw JSON field names that key each route map.
	 */
	public static String KEY_route_id 		= "route_id";
	public static String KEY_route_name 		= "route_name";
	public static String KEY_start_from 	= "start_from";
	public static String KEY_end_to 		= "end_to";
	public static String KEY_distance_from_school 	= "distance_from_school";
	public static String KEY_route_distance = "route_distance";
	public static String KEY_geolocation 	= "geolocation";
	/**
	 * Spelled Key_ rather than KEY_, so a search on the KEY_ prefix misses it.
	 */
	public static String Key_stat_pickup_time = "stat_pickup_time";

	public static String KEY_pickup_points 			= "pickup_points";
	public static String KEY_pickup_point_id 			= "pickup_point_id";
	public static String KEY_pickup_point_name 		= "pickup_point_name";
	public static String KEY_pickup_time 	= "pickup_time";

	public static String KEY_students 		= "students";

	Activity mActivity;

	String API_STATUS_OK = "OK";

	public ApiGetRouteList(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getRouteList(String school_code) throws JSONException {
		/************************************************************ HIT WEBSERVICE *************************************************************/
		ArrayList<HashMap<String, String>> listRouteList = new ArrayList<HashMap<String, String>>();

		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR +"getRouteList.php?";
		// Uri.encode escapes the code; code ABC gives getRouteList.php?&school_code=ABC.
		url = url+"&school_code="+Uri.encode(school_code);

		ApiReader apiReader = new ApiReader();
		String json = apiReader.getjsonFromUrl(url);

		// Null means no response; malformed JSON, or a missing api_status or data field, throws
		// JSONException to the caller.
		if(json != null) { // if server responds
			JSONObject jsonMainObj = new JSONObject(json);
			String api_status = jsonMainObj.getString("api_status");
			if (api_status.equalsIgnoreCase(API_STATUS_OK)) { // if response says OK
				JSONArray jsonDataArray = jsonMainObj.getJSONArray("data");

				for(int i = 0; i < jsonDataArray.length(); i++) {
					JSONObject obj = jsonDataArray.getJSONObject(i);
					HashMap<String, String> mRoute = new HashMap<String, String>();
					Iterator<String> iter = obj.keys();
					while (iter.hasNext()) {

						String key = iter.next();
						Object value = null;
						try {
							value = obj.get(key);
						} catch (JSONException e) {
							// Something went wrong!
						}
						// Each value is kept as text: 12 becomes "12", JSON null becomes "null", a
						// nested pickup_points array would become its JSON text.
						mRoute.put(key, value.toString());
						// Logs one KEY_ declaration per field per row.
						genetrateKeys(key);
					}
					listRouteList.add(mRoute);
				}
			} else { // if response doesnt say OK
				final String api_remark = jsonMainObj.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
					}
				});
			}
		} else { // if server dont responds
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
				}
			});
		}
		// An empty list covers failure as well as a school with no routes.
		return listRouteList;
	}
	
	/**************************************************** GENERATE KEYS ****************************************************/
	private void genetrateKeys(String key) {
		String strMsg = "public static String KEY_" + key + "=\"" + key + "\";";
		Log.i(">>>>>Key", strMsg);
	}
}
