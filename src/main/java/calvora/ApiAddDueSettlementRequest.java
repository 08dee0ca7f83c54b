/*
 * Sends a request to settle a student's due fee for a month: ten values go as a GET query to
 * AddDueSettlementRequest.php, and the reply's api_status becomes the boolean result. The request
 * runs on the calling thread. When no reply comes back, a localized error from the string
 * resources is shown as a toast on the UI thread and false is returned.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddDueSettlementRequest {

	Activity mActivity;
	String API_STATUS="OK";
	
	public ApiAddDueSettlementRequest(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	
	public boolean addDueSettlementRequest(final String  sender_id,final String  class_id,final String  section_id,final String  student_id,final String  session_id,final String  fee_id,final String  applicable_month,final String  due_amount,final String  due_payment_status,final String  school_code) throws JSONException {
		  boolean result;
		
		
		// Every value, the amount and month included, goes through Uri.encode, so month text
		// containing spaces arrives as a single parameter.
		final String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddDueSettlementRequest.php?&sender_id="+Uri.encode(sender_id)+"&class_id="+Uri.encode(class_id)+"&section_id="+Uri.encode(section_id)+"&student_id="+Uri.encode(student_id)+"&session_id="+Uri.encode(session_id)+"&fee_id="+Uri.encode(fee_id)+"&applicable_month="+Uri.encode(applicable_month)+"&due_amount="+Uri.encode(due_amount)+"&due_payment_status="+Uri.encode(due_payment_status)+"&school_code="+Uri.encode(school_code);
		Log.d("URL>>>>>>>", URL);
		String respo=new ApiReader().getjsonFromUrl(URL);
			
		
		if (respo != null) {
			// A reply that is not JSON, or that has no api_status key, throws JSONException to the
			// caller.
			JSONObject j = new JSONObject(respo);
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
					String message=mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
					
				}
			});
			// result is declared with no initial value, so it must be assigned on every branch
			// before the return.
			result=false;
			 
		}
		return result;
		

	}
		private void genetrateKeys(final String st) {
			Log.i(">>>>>", "public static String KEY_" + st + "=\"" + st + "\";");
			}
	
	
	
}
