/*
 * Retrieves every academic session recorded for a student at a school and returns each session as
 * a map of field name to string value. The enrollment number and school code go percent-encoded
 * into the query, and the reply's data array is flattened when api_status is OK. Otherwise the
 * server's api_remark is shown as a toast on the UI thread, or a resource string when no reply
 * arrives.
 */
package cyrinia;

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

public class ApiGetStudentAllAcademicSession 
{
	Activity mActivity;
	String API_STATUS="OK";
	/**
	 * Other request classes use this value as their session query parameter name, so changing it
	 * changes their URLs too.
	 */
	public static String KEY_session_id = "session_id";
	public static String KEY_session_name="session_name";
	public static String KEY_start_date="start_date";
	public static String KEY_end_date="end_date";
	public static String KEY_status="status";
	
	public ApiGetStudentAllAcademicSession(Activity mActivity)
	{
		this.mActivity=mActivity;
		
	}

	
	public ArrayList<HashMap<String, String>> getStudentAllAcademicSession(String enrollmentNo, String schoolCode) throws JSONException 
	{
		ArrayList<HashMap<String, String>>  userArray=new ArrayList<HashMap<String, String>>();
		String targetUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR_FOR_PARENTS+"getStudentAllAcademicSession.php?&enrollment_no="+Uri.encode(enrollmentNo)+"&school_code="+Uri.encode(schoolCode);
		Log.d("URL>>>>>>>", targetUrl);
		
		ApiReader apirdr=new ApiReader();
		String strRsponse=apirdr.getjsonFromUrl(targetUrl);
		if(strRsponse!=null)
		{
			JSONObject objdata= new JSONObject(strRsponse);
			String api_status=objdata.getString("api_status");
			
			if(api_status.equalsIgnoreCase(API_STATUS))
			{
					JSONArray  dataArray=objdata.getJSONArray("data");
					
					for(int i=0;i<dataArray.length();i++)
					{
						JSONObject ObjSingle=dataArray.getJSONObject(i);
						// Storing each json item in variable
						
						HashMap<String, String> dataobj=new HashMap<String, String>();
						Iterator itr= ObjSingle.keys();
						while(itr.hasNext())
						{
							String key=(String) itr.next();
							
							Object strValue=null;
							try
							{
								strValue=ObjSingle.get(key);
							}
							catch(JSONException e)
							{}
							// Every value is stored as its toString: a reply entry
							// {"session_id":3,"status":true} becomes the map {session_id="3",
							// status="true"}, and a nested object or array becomes its JSON text.
							dataobj.put(key,strValue.toString());
						        
						}
				
						userArray.add(dataobj);
					}
		}
			else
			{
				// Declared final so the Runnable below can capture it; a missing api_remark throws
				// here before any toast is shown.
				final String error_msg=objdata.getString("api_remark");
				
				mActivity.runOnUiThread(new Runnable() 
				{
					  public void run() 
					  {
						  Toast.makeText(mActivity, error_msg, Toast.LENGTH_SHORT).show();
					  }
				});
			}
		}
		else
		{
			mActivity.runOnUiThread(new Runnable() 
			{
				  public void run() 
				  {
					// The message is looked up inside run, so the resource is read on the UI
					// thread.
					String conectionError = mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, conectionError,  Toast.LENGTH_SHORT).show();
				  }
			});
		}
		return userArray;
		
	}
	
	
	private void genetrateKeys(String key) 
	{
		Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";");
		
	}

}
