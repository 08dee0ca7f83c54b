/*
 * Lists the students using a transport service within a class, section and session at one school,
 * returning one string map per element of the reply's data array. getTransportStudent encodes five
 * arguments into the request URL, reads the body synchronously through ApiReader, and branches on
 * api_status. OK in any letter case parses the records, any other status toasts the server's
 * api_remark, and a null body toasts the server_conn_error resource. genetrateKeys logs each
 * parsed key as a KEY_ declaration, and the many KEY_ constants cover student, class, transport
 * and fee fields, though parsing copies whatever keys arrive without checking them against this
 * set.
 */
package calvora;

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

public class ApiGetTransportStudents
{

	/**
	 * Needed for runOnUiThread and Toast; the call itself never touches views, so it can run off
	 * the main thread while the toasts still reach it.
	 */
	Activity	mActivity;
	String		API_STATUS_OK						= "OK";

	static public String	KEY_student_enrollment_no	= "student_enrollment_no";
	static public String	KEY_stu_name				= "stu_name";
	static public String	KEY_gender					= "gender";
	static public String	KEY_father_name				= "father_name";
	static public String	KEY_section_name			= "section_name";
	static public String	KEY_section_id				= "section_id";
	static public String	KEY_student_roll_no			= "student_roll_no";
	static public String	KEY_student_img_path		= "student_img_path";
	static public String	KEY_session_id				= "session_id";
	static public String	KEY_board_id				= "board_id";
	static public String	KEY_medium_id				= "medium_id";
	static public String	KEY_class					= "class";
	static public String	KEY_class_id				= "class_id";
	static public String	KEY_class_name				= "class_name";
	static public String	KEY_medium_name				= "medium_name";
	static public String	KEY_board_name				= "board_name";
	static public String	KEY_current_address			= "current_address";
	/**
	 * student_info and transport_info are field names the records may carry; if their values are
	 * JSON objects, the parser keeps each one as a single JSON text string rather than flattening
	 * its fields.
	 */
	static public String	KEY_student_info			= "student_info";
	static public String	KEY_route_name				= "route_name";
	static public String	KEY_pickup_point_name		= "pickup_point_name";
	static public String	KEY_pickup_time				= "pickup_time";
	static public String	KEY_vehicle_number			= "vehicle_number";
	static public String	KEY_vehicle_id				= "vehicle_id";
	static public String	KEY_vehicle_image_url		= "vehicle_image_url";
	static public String	KEY_vehicle_name			= "vehicle_name";
	static public String	KEY_vehicle_type			= "vehicle_type";
	static public String	KEY_transport_info			= "transport_info";
	static public String	KEY_route_id				= "route_id";
	static public String	KEY_amount					= "amount";
	static public String	KEY_distance_from_school	= "distance_from_school";
	static public String	KEY_geolocation				= "geolocation";
	static public String	KEY_pickup_round_id			= "pickup_round_id";
	static public String	KEY_pickup_point_id			= "pickup_point_id";
	static public String	KEY_transport_fee			= "transport_fee";

	public ApiGetTransportStudents(Activity activity)
	{
		mActivity = activity;
	}

	/**
	 * Blocks for the whole network round trip, and throws JSONException when the body is not JSON,
	 * lacks api_status, or lacks data on success.
	 */
	public ArrayList<HashMap<String, String>> getTransportStudent(String service_id, String class_id, String section_id,
			String session_id, String school_code) throws JSONException
	{
		ArrayList<HashMap<String, String>> studentList = new ArrayList<HashMap<String, String>>();

		String urlParameterUrl ="";
		//	API_NAME
		String urlParameterApi = "getTransportStudent.php?&";
		
		// PARAMETERS
		String urlParameterService_id = "service_id="+Uri.encode(service_id);
		String urlParameterClass_id = "class_id="+Uri.encode(class_id);
		String urlParameterSection_id = "section_id="+Uri.encode(section_id);
		String urlParameterSession_id = "session_id="+Uri.encode(session_id);
		String urlParameter_school_code="school_code="+Uri.encode(school_code);
		
		// Parameter order is service, class, section, session, school, e.g.
		// ...getTransportStudent.php?&service_id=1&class_id=3&section_id=4&session_id=2&school_code=S1.
		// Each value goes through Uri.encode, so an '&' or '=' inside it cannot start a new
		// parameter.
		urlParameterUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+urlParameterApi+urlParameterService_id+"&"+urlParameterClass_id+"&"+urlParameterSection_id+"&"+urlParameterSession_id+"&"+urlParameter_school_code;
		Log.d("URL>>>>>",urlParameterUrl);
		ApiReader apiReader = new ApiReader();
		String jsonString = apiReader.getjsonFromUrl(urlParameterUrl);
		
		if(jsonString!=null)
		{
			JSONObject jsonRootObject = new JSONObject(jsonString);
			String apiStatus = jsonRootObject.getString("api_status");
			if (apiStatus.equalsIgnoreCase(API_STATUS_OK))
			{
				
				JSONArray jsonArray_data= jsonRootObject.getJSONArray("data");
				// An empty data array yields the same empty list as a failed request, only without
				// a toast.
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
						// Every value is turned into text via toString, e.g. a numeric amount of
						// 1500 becomes the string 1500.
						hashMap_data.put(key, objectValue.toString());
						genetrateKeys(key);
					}

					studentList.add(hashMap_data);
				}
			}
			else
			{
				// Read before posting so the Runnable captures a final copy; a missing api_remark
				// throws JSONException and no toast appears.
				final String api_remark = jsonRootObject.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() 
				{
					public void run() 
					{
						Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
					}
				});
				
			}
		}else{
			mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					String msg= mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
		return studentList;
	}

	private void genetrateKeys(String key)
	{
		// For vehicle_id this logs public static String KEY_vehicle_id="vehicle_id";
		Log.i("lll>", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
