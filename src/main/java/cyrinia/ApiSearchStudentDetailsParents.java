/*
 * Sends a student's enrollment number, aadhar_no and session id to the search endpoint and returns
 * the matching student records as flat string maps. The three values are percent-encoded into the
 * query, and the reply's student array is copied entry by entry when api_status is OK. A rejected
 * request or a null reply is reported through a toast on the UI thread rather than an exception.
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

public class ApiSearchStudentDetailsParents 
{

	Activity mActivity;
	String API_STATUS="OK";
	/**
	 * Field names a student record may carry, including the fee fields. A returned map holds only
	 * the keys the server sent, so a field that is absent reads back as null from the map.
	 */
	public static String KEY_student_enrollment_no="student_enrollment_no";
	public static String KEY_stu_name="stu_name";
	public static String KEY_father_name="father_name";
	public static String KEY_student_img_path="student_img_path";
	public static String KEY_gender="gender";
	public static String KEY_class_name="class_name";
	public static String KEY_class_id="class_id";
	public static String KEY_section_id="section_id";
	public static String KEY_board_id="board_id";
	public static String KEY_medium_id="medium_id";
	public static String KEY_student_roll_no="student_roll_no";
	public static String KEY_section_name="section_name";
	public static String KEY_board_name="board_name";
	public static String KEY_medium_name="medium_name";
	public static String KEY_class="class";
	public static String KEY_month="month";
	public static String KEY_month2="month2";
	public static String KEY_fee_details="fee_details";
	public static String KEY_fee_fee_id="fee_id";
    public static String KEY_fee_name="fee_name";
    public static String KEY_fee_value="fee_value";
    public static String KEY_applicable_fee="applicable_fee";
    public static String KEY_payment_status="payment_status";
    public static String KEY_amount_paid="amount_paid";
    public static String KEY_outstanding="outstanding";
	
	public ApiSearchStudentDetailsParents(Activity mActivity)
	{
		this.mActivity=mActivity;
	}
	
	/**
	 * Unlike most sibling requests, this one sends no school code. It returns an empty list on
	 * every failure path, while JSON parse errors propagate to the caller.
	 */
	public ArrayList<HashMap<String, String>> searchStudent(String enrollment_no,String aadhar_no, String session_id) throws JSONException 
	{
		ArrayList<HashMap<String, String>>  userArray=new ArrayList<HashMap<String, String>>();
		String targetUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR_FOR_PARENTS+"searchStudentDetails.php?&enrollment_no="+Uri.encode(enrollment_no)+"&aadhar_no="+Uri.encode(aadhar_no)+"&session_id="+Uri.encode(session_id);
		// Only the endpoint path is logged; the query carrying the identifiers is left out of the
		// log.
		Log.d("URL>>>>>>>", MyApplication.SERVER_NAME+MyApplication.TARGET_DIR_FOR_PARENTS+"searchStudentDetails.php");
		
		
		ApiReader apirdr=new ApiReader();
		String strRsponse=apirdr.getjsonFromUrl(targetUrl);
		if(strRsponse!=null)
		{
			JSONObject objdata= new JSONObject(strRsponse);
			String api_status=objdata.getString("api_status");
			
		
			Log.d("status",""+api_status);
			if(api_status.equalsIgnoreCase(API_STATUS))
			{
				 // A missing student array throws JSONException even when the status is OK; an
				 // empty array returns an empty list with no toast.
				 JSONArray  dataArray=objdata.getJSONArray("student");
					
					for(int i=0;i<dataArray.length();i++)
					{
						JSONObject ObjSingle=dataArray.getJSONObject(i);
			
					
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
						dataobj.put(key,strValue.toString());
					        
					}
					userArray.add(dataobj);
					}
					
			}
			else
			{
				// Captured by the Runnable, hence final; the toast shows the server's text
				// unchanged.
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
 * Logs the Java declaration for a key: the key "gender" gives public static String
 * KEY_gender="gender";.
 */
private void genetrateKeys(String key) 
{
	Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";");	
}

}
