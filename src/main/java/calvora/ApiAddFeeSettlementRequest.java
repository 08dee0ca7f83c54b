/*
 * Submits a fee settlement request for a student as a GET query to AddFeeSettlementRequest.php,
 * carrying class, section, session, staff, fee details, remark, amount and school code. The call
 * blocks its thread. The api_status field of the JSON reply, compared with OK ignoring case,
 * becomes the result. A missing reply produces a retry toast on the UI thread and false.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddFeeSettlementRequest {

	Activity mActivity;
	String API_STATUS="OK";
	
	public ApiAddFeeSettlementRequest(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	
	public boolean addFeeSettlementRequest(final String  student_id,final String  class_id,final String  section_id,final String  session_id,final String  staff_id,final String  fee_details,final String  remark,final String  amount,final String  school_code) throws JSONException {
		  boolean result;
		
		
		// fee_details is sent as one encoded string, so whatever structure the caller packs into
		// it reaches the server as a single parameter.
		final String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddFeeSettlementRequest.php?&student_id="+Uri.encode(student_id)+"&class_id="+Uri.encode(class_id)+"&section_id="+Uri.encode(section_id)+"&session_id="+Uri.encode(session_id)+"&staff_id="+Uri.encode(staff_id)+"&fee_details="+Uri.encode(fee_details)+"&remark="+Uri.encode(remark)+"&amount="+Uri.encode(amount)+"&school_code="+Uri.encode(school_code);
		Log.d("URL>>>>>>>", URL);
		String respo=new ApiReader().getjsonFromUrl(URL);
			
		
		if (respo != null) {
			JSONObject j = new JSONObject(respo);
			// JSONException from a non-JSON body or a missing api_status is thrown to the caller.
			String status = j.getString("api_status");
			Log.d("status", status);
				
				if(status.equalsIgnoreCase(API_STATUS)){
					result=true;
				}else{
					result= false;
				}
					
				
		
		} else {
			
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
					
				}
			});
			result=false;
			 
		}
		return result;
		

	}
		private void genetrateKeys(final String st) {
			Log.i(">>>>>", "public static String KEY_" + st + "=\"" + st + "\";");
			}
	

	
}
