/*
 * Adds a named part under a master subject by a GET request to AddNewMasterSubjectPart.php, with
 * the subject id, part name and school code. The call blocks its thread, and the reply's
 * api_status decides the boolean. When there is no reply, a localized error message is shown as a
 * toast on the UI thread.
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

public class ApiAddNewMasterSubjectPart {
	
	Activity mActivity;
	String API_STATUS="OK";
	String staff_id;
	
	public ApiAddNewMasterSubjectPart(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	
	
	public boolean addMasterSubjectPart(final String subject_id,final String subject_part_name,final String school_code) throws JSONException {
		boolean result=false;
		
		
		// The part name is percent-encoded, so "Part A & B" stays a single parameter value.
		final String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddNewMasterSubjectPart.php?&subject_id="+Uri.encode(subject_id)+"&subject_part_name="+Uri.encode(subject_part_name)+"&school_code="+Uri.encode(school_code);
		Log.d("URL>>>>>>>", URL);
		String respo = new ApiReader().getjsonFromUrl(URL);
				
		
		if (respo != null) {
			// A non-JSON reply or a missing api_status throws JSONException to the caller.
			JSONObject j = new JSONObject(respo);
			final String status = j.getString("api_status");
			Log.d("status", status);
				
				if(status.equalsIgnoreCase(API_STATUS)){
					result=true;
				}else{
					result=false;
				}
					
				
		
		} else {
			
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					// The text is read from the server_conn_error string resource rather than
					// written inline.
					String message=mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, message, Toast.LENGTH_SHORT).show();
					
				}
			});


		}
		
		return result;
	
	}
	
	private void genetrateKeys(final String st) {
		Log.i(">>>>>", "public static String KEY_" + st + "=\"" + st + "\";");
	}
}
