/*
 * Registers a department, given its name and head, by a GET request to AddDepartment.php and turns
 * the reply's api_status into a boolean. The call blocks the calling thread; only the
 * connection-failure toast is posted to the UI thread.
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

public class ApiAddDepartment {
	
	Activity mActivity;
	String API_STATUS="OK";
	String staff_id;
	
	public ApiAddDepartment(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	
	
	public boolean registerDepartment(final String department_name, final String department_head) throws JSONException {
		boolean result=false;
		
		
		// Both values are percent-encoded with Uri.encode, so a name like "Arts & Crafts" travels
		// as one parameter.
		final String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddDepartment.php?&department_name="+Uri.encode(department_name)+"&department_head="+Uri.encode(department_head);
		Log.d("URL>>>>>>>", URL);
		String respo = new ApiReader().getjsonFromUrl(URL);
				
		
		if (respo != null) {
			JSONObject j = new JSONObject(respo);
			final String status = j.getString("api_status");
			Log.d("status", status);
				
				// Any status other than OK, compared ignoring case, is reported as false with no
				// message to the user.
				if(status.equalsIgnoreCase(API_STATUS)){
					result=true;
				}else{
					result=false;
				}
					
				
		
		} else {

			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
				}
			});


		}
		
		return result;
	
	}
	
	private void genetrateKeys(final String st) {
		Log.i(">>>>>", "public static String KEY_" + st + "=\"" + st + "\";");
	}
}
