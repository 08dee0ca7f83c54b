/*
 * Creates a class from its name, class teacher, board, medium and school code by a GET request to
 * AddNewClass.php. It returns true when api_status equals OK, ignoring case. The request runs on
 * the calling thread; only the toast for a missing reply is posted to the UI thread.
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

public class ApiAddNewClass {

	Activity mActivity;
	String API_STATUS="OK";
	String staff_id;
	public ApiAddNewClass(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	
	
	public boolean addNewClass(final String class_name, final String class_teacher,final String board_id,final String medium_id,final String school_code) throws JSONException {
		boolean result=false;
		
		
		// Uri.encode percent-encodes each value, so a name such as "Class 5 B" arrives as one
		// parameter with its spaces kept.
		final String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddNewClass.php?&class_name="+Uri.encode(class_name)+"&class_teacher="+Uri.encode(class_teacher)+"&board_id="+Uri.encode(board_id)+"&medium_id="+Uri.encode(medium_id)+"&school_code="+Uri.encode(school_code);
		Log.d("URL>>>>>>>", URL);
		String respo = new ApiReader().getjsonFromUrl(URL);
				
		
		if (respo != null) {
			// Non-JSON input or a missing api_status raises JSONException to the caller.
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
