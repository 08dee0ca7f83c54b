/*
 * Asks the server for the siblings of one student, identified by enrollment number and school
 * code, and returns them as a list of string maps, one per element of the reply's data array.
 * getStudentSibling assembles the URL, fetches the body synchronously through ApiReader, then
 * branches on api_status. On success it parses the records, a non-OK status toasts the server's
 * api_remark, and a null body toasts the server_conn_error string resource. Each parsed key is
 * also passed to genetrateKeys, which writes a ready-made KEY_ declaration to the log, and JSON
 * parsing errors leave as JSONException to the caller.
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

public class ApiGetStudentSibling
{
	Activity	mActivity;
	String		API_STATUS_OK								= "OK";
	
	static public String	KEY_student_enrollment_no			= "student_enrollment_no";
	static public String	KEY_stu_name						= "stu_name";
	static public String	KEY_gender							= "gender";
	static public String	KEY_father_name						= "father_name";
	static public String	KEY_section_name					= "section_name";
	static public String	KEY_section_id						= "section_id";
	static public String	KEY_student_roll_no					= "student_roll_no";
	static public String	KEY_student_img_path				= "student_img_path";
	static public String	KEY_session_id						= "session_id";
	static public String	KEY_board_id						= "board_id";
	static public String	KEY_medium_id						= "medium_id";
	static public String	KEY_class_id						= "class_id";
	static public String	KEY_class_name						= "class_name";
	static public String	KEY_medium_name						= "medium_name";
	static public String	KEY_board_name						= "board_name";
	static public String	KEY_sibling							= "siblings";
	static public String	KEY_class							= "class";
	
	public ApiGetStudentSibling(Activity activity)
	{
		mActivity = activity;
	}

	public ArrayList<HashMap<String, String>> getStudentSibling(String student_enrollment_no,String school_code) throws JSONException
	{
		ArrayList<HashMap<String, String>> siblingList = new ArrayList<HashMap<String, String>>();

		String urlParameterUrl ="";
		//API_NAME
		String urlParameterApi = "getStudentSiblings.php?&";
		
		// PARAMETERS
		String urlParamter_student_enrollment_no = "enrollment_no="+Uri.encode(student_enrollment_no);
		// The enrollment number is sent under the parameter name enrollment_no, not
		// student_enrollment_no, e.g. ...getStudentSiblings.php?&enrollment_no=E12&school_code=S1.
		String urlParamter_school_code = "school_code="+Uri.encode(school_code);
		
		urlParameterUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+urlParameterApi+urlParamter_student_enrollment_no+"&"+urlParamter_school_code;
		 Log.d("URL>>>>>",urlParameterUrl);
		ApiReader apiReader = new ApiReader();
		String jsonString = apiReader.getjsonFromUrl(urlParameterUrl);
		
		if(jsonString!=null)
		{
			JSONObject jsonRootObject = new JSONObject(jsonString);
			String apiStatus = jsonRootObject.getString("api_status");
			Log.d("status",apiStatus);
			// The check is case-insensitive, so OK, ok and Ok all lead to parsing; a success reply
			// without a data array throws JSONException, so no list is returned at all.
			if (apiStatus.equalsIgnoreCase(API_STATUS_OK))
			{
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
						hashMap_data.put(key, objectValue.toString());
						genetrateKeys(key);
					}
					// Maps are added in the order of the data array; within a map, HashMap keeps
					// no key order.
					siblingList.add(hashMap_data);
				}
			}
			else
			{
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
			// A null body from ApiReader is taken as a connection failure; the returned list is
			// then empty, the same as a reply with no siblings, and only the toast tells them
			// apart.
			mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					String msg= mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
		return siblingList;
	}

	private void genetrateKeys(String key)
	{
		// For a key route_id this logs public static String KEY_route_id="route_id"; in the same
		// form as the constants above.
		Log.i("key>>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
