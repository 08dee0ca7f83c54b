/*
 * Lists the leave applications filed for a student in a session and returns each one as a flat
 * string map. The enrollment number and session id go percent-encoded into the query, with no
 * school code. On an OK api_status the entries of the reply's leave array are flattened into maps.
 * A rejected request toasts api_remark and a null reply toasts a connection message, both on the
 * UI thread.
 */
package cyrinia;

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

public class ApiGetStudentLeaveParents 
{

	Activity mActivity;
	String API_STATUS="OK";
	/**
	 * Field names a leave entry may carry; each returned map holds only the keys present in that
	 * entry.
	 */
	public static String KEY_application_id="application_id";
    public static String KEY_applicant_id="applicant_id";
    public static String KEY_authority="authority";
    public static String KEY_subject="subject";
    public static String KEY_leave_start_date="leave_start_date";
    public static String KEY_leave_end_date="leave_end_date";
    public static String KEY_application_content="application_content";
    public static String KEY_status="status";
    public static String KEY_date_added="date_added";
    public static String KEY_session_id="session_id";
    public static String KEY_status_name="status_name";
	
	public ApiGetStudentLeaveParents(Activity mActivity)
	{
		this.mActivity=mActivity;
	}
	
	public ArrayList<HashMap<String, String>> getLeave(String enrollment_no, String session_id) throws JSONException 
	{
		ArrayList<HashMap<String, String>>  userArray=new ArrayList<HashMap<String, String>>();
		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR_FOR_PARENTS+"getStudentLeaveDetails.php?&enrollment_no="+Uri.encode(enrollment_no)+"&"+ApiGetStudentAllAcademicSession.KEY_session_id+"="+Uri.encode(session_id);
	
		Log.d("URL>>>>>>>",url);
		
		ApiReader objreader = new ApiReader();
		
		
		// Send data to server and receive response from server
		String strRsponse=objreader.getjsonFromUrl(url);
		
		if(strRsponse!=null)
		{
			JSONObject objdata= new JSONObject(strRsponse);
			String api_status=objdata.getString("api_status");
			Log.d("status",""+api_status);
			
			if(api_status.equalsIgnoreCase(API_STATUS))
			{
				// Rows are read from the leave array, not from data as in the other list requests.
				JSONArray  dataArray=objdata.getJSONArray("leave");
				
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
						// Values become strings: a numeric application_id of 12 is stored as "12"
						// and a JSON null as "null".
						dataobj.put(key,strValue.toString());
					        
					}
					userArray.add(dataobj);
				}
			}
			
			else
			{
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
					 Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
				  }
			});
		}
		
		return userArray;
		
	}
	
	
	/**
	 * Prints the constant declaration for a key to the log, e.g. KEY_subject="subject".
	 */
	private void genetrateKeys(String key) 
	{
		Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";");
		
	}
}
