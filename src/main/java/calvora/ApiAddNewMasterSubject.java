/*
 * Adds a subject to the school's master list by POSTing subject_name and school_code to
 * AddNewMasterSubject.php. True comes back only for an api_status of OK in any case. A null reply
 * shows a toast on the UI thread and returns false.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddNewMasterSubject {

	Activity mActivity;
	String API_STATUS_OK="OK";
	
	public ApiAddNewMasterSubject(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	public boolean addNewMasterSubject(String subject_name,String school_code) throws JSONException{
		String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddNewMasterSubject.php";
		
		HashMap<String,String> map=new HashMap<>();
		
		map.put("subject_name", subject_name);
		map.put("school_code", school_code);
		
		Log.d("URL>>>>>", URL);
		
		String responce=new ApiReaderWithPost().hitWebservice(URL, map);
		// String.valueOf lets a failed call be logged as "null" without passing null to Log.d.
		Log.d("responce>>>>>", String.valueOf(responce));
		
		if(responce!=null){
			// A body that is not JSON, or that lacks api_status, throws JSONException to the
			// caller.
			JSONObject jsonObject=new JSONObject(responce);
			String api_status=jsonObject.getString("api_status");
			Log.d("status", api_status);
			
			if(api_status.equalsIgnoreCase(API_STATUS_OK)){
				return true;
			}else{
				return false;
			}
			
		}else{
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
					
				}
			});
		}
		
		
		return false;
	}
}
