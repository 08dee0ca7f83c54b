/*
 * Asks the server to attach a subject part to a class by a GET request to AddClassSubjectPart.php,
 * and turns the reply into a boolean. The request runs on the calling thread; only the toast for a
 * missing reply is posted to the UI thread through the stored activity.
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

public class ApiAddClassSubjectPart {
	
	Activity mActivity;
	/**
	 * This is the api_status value that means success, and it is compared ignoring case.
	 */
	String API_STATUS="OK";
	String staff_id;
	
	public ApiAddClassSubjectPart(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	
	
	public boolean addSubjectPartToClass(final String class_id, final String subject_id,final String subject_part_id,final String school_code) throws JSONException {
		boolean result=false;
		
		
		// Each value is percent-encoded, so a space or an ampersand in an id cannot split the
		// query; "10 A" goes out as "10%20A".
		final String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddClassSubjectPart.php?&class_id="+Uri.encode(class_id)+"&subject_id="+Uri.encode(subject_id)+"&subject_part_id="+Uri.encode(subject_part_id)+"&school_code="+Uri.encode(school_code);
		Log.d("URL>>>>>>>", URL);
		String respo = new ApiReader().getjsonFromUrl(URL);
				
		
		if (respo != null) {
			// A body that is not JSON, or that has no api_status key, throws JSONException to the
			// caller instead of returning false.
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
