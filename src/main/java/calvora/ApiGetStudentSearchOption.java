/*
 * Fetches the student search options for one school from the server and turns the reply into a
 * list of string maps, one map per element of the reply's data array. getSearchOption builds the
 * request URL, reads the body through ApiReader on the calling thread, checks api_status, and then
 * either parses the records or shows a toast through the owning Activity. The KEY_ constants name
 * fields the server's records can carry. Parsing copies whatever keys arrive, so the constants
 * neither limit nor check them.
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

public class ApiGetStudentSearchOption
{

	/**
	 * Used only to post toasts on the UI thread, so it must be a live Activity whenever an error
	 * reply or a null body comes back.
	 */
	Activity	mActivity;
	String		API_STATUS_OK						= "OK";

	static public String	KEY_search_option			= "search_option";
	static public String	KEY_search_caption			= "search_caption";

	public ApiGetStudentSearchOption(Activity activity)
	{
		mActivity = activity;
	}

	public ArrayList<HashMap<String, String>> getSearchOption(String school_code) throws JSONException
	{
		ArrayList<HashMap<String, String>> searchList = new ArrayList<HashMap<String, String>>();

		String urlParameterUrl ="";
		//API_NAME
		String urlParameterApi = "getStudentSearchOptions.php?&";
		
		// PARAMETERS
		String urlParamter_school_code="school_code="+Uri.encode(school_code);
		
		urlParameterUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+urlParameterApi+urlParamter_school_code;
		Log.d("URL>>>>>",urlParameterUrl);
		ApiReader apiReader = new ApiReader();
		String jsonString = apiReader.getjsonFromUrl(urlParameterUrl);
		
		if(jsonString!=null)
		{
			JSONObject jsonRootObject = new JSONObject(jsonString);
			String apiStatus = jsonRootObject.getString("api_status");
			// Compared ignoring case, so ok or Ok also count as success; any other status is
			// handled as an error whose message sits in api_remark.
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
						// Every value is stored as text: numbers become their decimal string, and
						// nested objects or arrays become their JSON text.
						hashMap_data.put(key, objectValue.toString());
						
					}

					searchList.add(hashMap_data);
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
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
				}
			});
		}
		return searchList;
	}

	private void genetrateKeys(String key)
	{
		Log.i(">>>>>Key", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
