/*
 * Submits a leave application to the server and reports whether it was accepted. All eight values
 * are percent-encoded into the query string. The method returns true only when the reply's
 * api_status is OK. Otherwise it returns false after toasting either the server's api_remark or a
 * connection message on the activity's UI thread.
 */
package cyrinia;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiRegisterLeaveParents 
{
	Activity mActivity;
	String API_STATUS="OK";
	public static String KEY_student_enrollment_no="student_enrollment_no";

	
	public ApiRegisterLeaveParents(Activity mActivity)
	{
		this.mActivity=mActivity;
	}
	
	public boolean registerLeave(String applicant_id,String applicant_type, String authority,String subject,String leave_start_date,String leave_end_date,String application_content, String schoolCode) throws JSONException
	{
		// Uri.encode keeps free text such as the application content from splitting the query:
		// "sick & fever" is sent as sick%20%26%20fever.
		String targetUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR_FOR_PARENTS+"registerLeave.php?&applicant_id="+Uri.encode(applicant_id)+"&applicant_type="+Uri.encode(applicant_type)+"&authority="+Uri.encode(authority)+"&subject="+Uri.encode(subject)+
				"&leave_start_date="+Uri.encode(leave_start_date)+"&leave_end_date="+Uri.encode(leave_end_date)+"&application_content="+Uri.encode(application_content)+"&school_code="+Uri.encode(schoolCode);
		Log.d("URL>>>>>>>", targetUrl);
		
		
		ApiReader apirdr=new ApiReader();
		String strRsponse=apirdr.getjsonFromUrl(targetUrl);
		if(strRsponse!=null)
		{
			// A malformed reply throws JSONException to the caller instead of returning false.
			JSONObject objdata= new JSONObject(strRsponse);
			String api_status=objdata.getString("api_status");
			
		
			Log.d("status",""+api_status);
			if(api_status.equalsIgnoreCase(API_STATUS))
			{

				// This early return is the only success path; every other branch falls through to
				// return false.
				return true;
					
				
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
		return false;		
	}
	


private void genetrateKeys(String key) 
{
	Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";");	
}


}
