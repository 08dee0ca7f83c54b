/*
 * Registers a push token and device id against a student's enrollment number and school, returning
 * whether the server answered OK. It holds a plain Context rather than an Activity and shows no
 * message. A null reply or any other status simply returns false, while malformed JSON throws
 * JSONException.
 */
package cyrinia;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiSendFirebaseTokenIdParents 
{

	Context mContext;
	String API_STATUS="OK";
	public static String KEY_student_enrollment_no="student_enrollment_no";
	
	public ApiSendFirebaseTokenIdParents(Context mContext)
	{
		this.mContext=mContext;
	}
	
	/**
	 * Returns true only when api_status equals OK, ignoring case; the token and device id are
	 * percent-encoded like the other values.
	 */
	public boolean register(String enroll_id,String token, String device_id, String schoolCode) throws JSONException 
	{
		new ArrayList<>();
		String targetUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR_FOR_PARENTS+"registerStudentFirebaseTokenId.php?&enrollment_no="+Uri.encode(enroll_id)+"&token="+Uri.encode(token)+"&device_id="+Uri.encode(device_id)+"&school_code="+Uri.encode(schoolCode);
		Log.d("URL>>>>>>>", targetUrl);
		
		
		ApiReader apirdr=new ApiReader();
		String strRsponse=apirdr.getjsonFromUrl(targetUrl);
		if(strRsponse!=null)
		{
			JSONObject objdata= new JSONObject(strRsponse);
			String api_status=objdata.getString("api_status");
			
		
			Log.d("status",""+api_status);
			if(api_status.equalsIgnoreCase(API_STATUS))
			{
				
					return true;
				
			}
		}
		return false;		
	}

	
private void genetrateKeys(String key) 
{
	Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";");	
}


}
