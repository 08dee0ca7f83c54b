/*
 * Reads the school's time slot definitions from the server and returns one string map per slot
 * from the reply's data array. getTimeSlot takes no arguments: the URL is just the shared server
 * prefix plus getTimeSlot.php?, fetched synchronously through ApiReader. An OK status in any
 * letter case leads to parsing. A non-OK status toasts api_remark and a null body toasts the
 * server_conn_error resource, both leaving the list empty, while genetrateKeys logs every parsed
 * key as a KEY_ declaration.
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

public class ApiGetTimeSlot
{
	Activity		mActivity;
	String			API_STATUS_OK							= "OK";

	static public String	KEY_prayer_time							= "prayer_time";
	static public String	KEY_period_start						= "period_start";
	static public String	KEY_period_duration						= "period_duration";
	static public String	KEY_number_of_period					= "number_of_period";
	static public String	KEY_period_after_lunch					= "period_after_lunch";
	static public String	KEY_period_before_lunch					= "period_before_lunch";
	static public String	KEY_school_start_time					= "school_start_time";
	static public String	KEY_time_slot_id						= "time_slot_id";
	static public String	KEY_time_slot_name						= "time_slot_name";

	public ApiGetTimeSlot(Activity activity)
	{
		mActivity = activity;
	}

	public ArrayList<HashMap<String, String>> getTimeSlot() throws JSONException
	{
		ArrayList<HashMap<String, String>> timeSlotList = new ArrayList<HashMap<String, String>>();

		String urlParameterUrl ="";
		//API_NAME
		String urlParameterApi = "getTimeSlot.php?";
		
		// No query parameters follow the ?, so the reply depends only on the URL prefix.
		urlParameterUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+urlParameterApi;
		ApiReader apiReader = new ApiReader();
		String jsonString = apiReader.getjsonFromUrl(urlParameterUrl);
		
		if(jsonString!=null)
		{
			JSONObject jsonRootObject = new JSONObject(jsonString);
			String apiStatus = jsonRootObject.getString("api_status");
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
						// Values such as period_duration are kept as strings even if the server
						// sends numbers, so any arithmetic on them needs an explicit parse.
						hashMap_data.put(key, objectValue.toString());
						// Runs once per key of every record, so a reply of 3 slots with 9 fields
						// each writes 27 log lines.
						genetrateKeys(key);
					}

					timeSlotList.add(hashMap_data);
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
			mActivity.runOnUiThread(new Runnable()
			{
				public void run()
				{
					// The message text comes from the app's string resources rather than a fixed
					// literal.
					String msg= mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();
				}
			});
		}
		return timeSlotList;
	}

	private void genetrateKeys(String key)
	{
		Log.i(">>>>>Key", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
