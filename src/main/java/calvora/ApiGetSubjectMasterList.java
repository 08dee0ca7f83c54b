/*
 * Retrieves the master list of subjects for a school and returns one string map per subject.
 * getSubjectMasterList builds the URL from the school code and fetches the body synchronously
 * through ApiReader. On an OK status it copies each object in the reply's subject array into a
 * map; a non-OK status or a null body instead toasts a message through the Activity and leaves the
 * list empty.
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

public class ApiGetSubjectMasterList
{
	Activity	mActivity;
	String		API_STATUS					= "OK";

	static public String	KEY_subject_id				= "subject_id";
	static public String	KEY_subject_name			= "subject_name";
	static public String	KEY_subject_part_name		= "subject_part_name";

	public ApiGetSubjectMasterList(Activity activity)
	{
		mActivity = activity;
	}

	public ArrayList<HashMap<String, String>> getSubjectMasterList(String school_code) throws JSONException
	{
		ArrayList<HashMap<String, String>> subjectList = new ArrayList<HashMap<String, String>>();

		String urlParameterUrl ="";
		//	API_NAME
		String urlParameterApi = "getSubjectMasterList.php?&";
		
		// PARAMETERS
		String urlParameter_school_code="school_code="+Uri.encode(school_code);
		
		urlParameterUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+urlParameterApi+urlParameter_school_code;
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
				// The records sit under subject here, not under data as in the other calls; a
				// reply without that array throws JSONException.
				JSONArray jsonArray_subject= jsonRootObject.getJSONArray("subject");
				for(int i=0; i<jsonArray_subject.length(); i++)
				{
					JSONObject jsonObject_data =jsonArray_subject.getJSONObject(i);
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
						// Values are stored as text, so a JSON null arrives as the string null and
						// numbers arrive in their decimal form.
						hashMap_data.put(key, objectValue.toString());
					}
					subjectList.add(hashMap_data);
				}
			}
			else
			{
				// The server's own remark becomes the toast text; if api_remark is absent,
				// getString throws JSONException before any toast is posted.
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
		return subjectList;
	}

	private void genetrateKeys(String key)
	{
		// Logs a KEY_ declaration for a key, e.g. subject_id gives public static String
		// KEY_subject_id="subject_id";
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
