/*
 * Loads a student's transport service details for one class, session and service at one school,
 * returning each element of the reply's data array as a map from field name to text.
 * getStudentTransportDetails joins five encoded parameters into the request URL, fetches the body
 * on the calling thread through ApiReader, and parses records only when api_status reads OK in any
 * letter case. A null body leads to a toast posted through the Activity and an empty list. Each
 * parsed key is logged by genetrateKeys as a KEY_ declaration in the form the constants here use.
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

public class ApiGetStudentTransportDetails
{

	Activity	mActivity;
	/**
	 * Success marker, matched against api_status with equalsIgnoreCase.
	 */
	String		API_STATUS							= "OK";

	static public String	KEY_net_service_fee				= "net_service_fee";
	static public String	KEY_transport_fee				= "transport_fee";
	static public String	KEY_service_fee					= "service_fee";
	static public String	KEY_applicable_month			= "applicable_month";
	static public String	KEY_amount_settled				= "amount_settled";
	static public String	KEY_outstanding					= "outstanding";
	static public String	KEY_payment_status				= "payment_status";
	static public String	KEY_student_id					= "student_id";
	static public String	KEY_route_id					= "route_id";
	static public String	KEY_vehicle_type				= "vehicle_type";
	static public String	KEY_route_name					= "route_name";
	static public String	KEY_pickup_point_id				= "pickup_point_id";
	static public String	KEY_pickup_pont_name			= "pickup_pont_name";
	static public String	KEY_pickup_round_id				= "pickup_round_id";
	static public String	KEY_pickup_time					= "pickup_time";
	static public String	KEY_vehicle_number				= "vehicle_number";
	static public String	KEY_vehicle_id					= "vehicle_id";
	static public String	KEY_vehicle_image_url			= "vehicle_image_url";
	static public String	KEY_vehicle_name				= "vehicle_name";
	static public String	KEY_amount_paid					= "amount_paid";
	static public String	KEY_service_id					= "service_id";
	static public String	KEY_geolocation					= "geolocation";
	static public String	KEY_distance_from_school		= "distance_from_school";

	public ApiGetStudentTransportDetails(Activity activity)
	{
		mActivity = activity;
	}

	/**
	 * Arguments map one to one onto query parameters and none is checked here, so an empty id is
	 * sent as an empty parameter, e.g. student_id=&class_id=7.
	 */
	public ArrayList<HashMap<String, String>> getStudentTransportDetails(String student_id, String class_id,
			String session_id,String service_id,String school_code) throws JSONException
	{
		ArrayList<HashMap<String, String>> resultList = new ArrayList<HashMap<String, String>>();

		String urlParameterUrl ="";
		//API_NAME
		String urlParameterApi = "getStudentTransportDetails.php?&";
		
		// PARAMETERS
		String urlParamter_student_id = "student_id=" + Uri.encode(student_id);
		String urlParamter_class_id = "class_id=" + Uri.encode(class_id);
		String urlParamter_session_id = "session_id=" + Uri.encode(session_id);
		String urlParamter_service_id = "service_id=" + Uri.encode(service_id);
		String urlParamter_school_code="school_code="+Uri.encode(school_code);
		
		// Parameter order is student, class, session, service, school, e.g.
		// ...getStudentTransportDetails.php?&student_id=5&class_id=7&session_id=2&service_id=1&school_code=S1.
		urlParameterUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+urlParameterApi+urlParamter_student_id+"&"+urlParamter_class_id+"&"+urlParamter_session_id+"&"+urlParamter_service_id+"&"+urlParamter_school_code;
		Log.d("URL>>>>>>>",urlParameterUrl);
		ApiReader apiReader = new ApiReader();
		String jsonString = apiReader.getjsonFromUrl(urlParameterUrl);
		
		if(jsonString!=null)
		{
			JSONObject jsonRootObject = new JSONObject(jsonString);
			String apiStatus = jsonRootObject.getString("api_status");
			Log.d("status",apiStatus);
			if (apiStatus.equalsIgnoreCase(API_STATUS))
			{
				// Each element must be a JSON object; otherwise getJSONObject throws JSONException
				// and the whole call fails rather than skipping that element.
				JSONArray jsonArray_data= jsonRootObject.getJSONArray("data");
				for(int i=0; i<jsonArray_data.length(); i++)
				{
					JSONObject jsonObject_data =jsonArray_data.getJSONObject(i);
					HashMap<String, String> hashMap_data = new HashMap<String, String>();
					for(Iterator iterator_data=jsonObject_data.keys();iterator_data.hasNext();)
					{
						String key = (String) iterator_data.next();
						Object objectValue=null;
						try
						{
							objectValue=jsonObject_data.get(key);
						}
						catch (JSONException e)
						{
						}
						// Keys come from the element itself, so a field the server adds shows up
						// in the map without any change here.
						hashMap_data.put(key, objectValue.toString());
						genetrateKeys(key);
					}
					resultList.add(hashMap_data);
				}
			}
			else
			{
				jsonRootObject.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() 
				{
					public void run() 
					{
					}
				});
				
			}
		}else{
			mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
				}
			});
		}
		// Empty when the body was null, the status was not OK, or data held no elements.
		return resultList;
	}

	private void genetrateKeys(String key)
	{
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
