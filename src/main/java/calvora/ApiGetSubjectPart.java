/*
 * Fetches the subject part records for one subject at one school and returns one string map per
 * element of the reply's data array. getSubjectPart encodes subject_id and school_code into the
 * URL, reads the body through ApiReader on the calling thread, and parses it only when api_status
 * equals OK ignoring case. Only a null body produces a toast; any other status returns the empty
 * list with no message.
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

public class ApiGetSubjectPart
{
	Activity	mActivity;
	String		API_STATUS					= "OK";

	static public String	KEY_subject_part			= "subject_part";
	static public String	KEY_subject_id				= "subject_id";
	static public String	KEY_subject_part_id			= "subject_part_id";
	static public String	KEY_book_name				= "book_name";
	static public String	KEY_subject_name			= "subject_name";
	static public String	KEY_subject_part_name		= "subject_part_name";
	static public String	KEY_subject_code			= "subject_code";

	public ApiGetSubjectPart(Activity activity)
	{
		mActivity = activity;
	}

	public ArrayList<HashMap<String, String>> getSubjectPart(String subject_id,String school_code) throws JSONException
	{
		ArrayList<HashMap<String, String>> subjectList = new ArrayList<HashMap<String, String>>();

		String urlParameterUrl ="";
		//	API_NAME
		String urlParameterApi = "getSubjectPart.php?&";
		
		// PARAMETERS
		String urlParameter_subject_id="subject_id="+Uri.encode(subject_id);
		String urlParameter_school_code="school_code="+Uri.encode(school_code);
		
		// Example result: ...getSubjectPart.php?&subject_id=12&school_code=S1, with both values
		// percent-encoded by Uri.encode.
		urlParameterUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+urlParameterApi+urlParameter_subject_id+"&"+urlParameter_school_code;
		Log.d("URL>>>>>>>",urlParameterUrl);
		ApiReader apiReader = new ApiReader();
		String jsonString = apiReader.getjsonFromUrl(urlParameterUrl);

		if(jsonString!=null)
		{
			JSONObject jsonRootObject = new JSONObject(jsonString);
			String apiStatus = jsonRootObject.getString("api_status");
			Log.d("status",apiStatus);
			// There is no else branch, so on a non-OK status api_remark is never read or shown and
			// the method returns an empty list.
			if (apiStatus.equalsIgnoreCase(API_STATUS))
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
						// Each record gets a fresh map, so values from one element never carry
						// over into the next.
						hashMap_data.put(key, objectValue.toString());
					}
					subjectList.add(hashMap_data);
				}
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
		// The list is empty after a null body or a non-OK status; otherwise it has one map per
		// data element, in array order.
		return subjectList;
	}

	private void genetrateKeys(String key)
	{
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}
}
