/*
 * Marks a hostel service month for a student by a GET request to AddHostelServiceMonth.php,
 * carrying staff, student, class, section, session, service and school code. It returns true only
 * when api_status is OK in any case. A null reply triggers a toast on the UI thread and returns
 * false.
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

public class ApiAddHostelServiceMonth {

	Activity mActivity;
	String API_STATUS_OK="OK";
	
	
	public ApiAddHostelServiceMonth(Activity mActivity){
		
		this.mActivity=mActivity;
	}
	
	public boolean AddStudentHostelServiceMonth(String staff_id,String service_month,String student_id,String class_id,String section_id,String session_id,String service_id,String school_code) throws JSONException{
		String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddHostelServiceMonth.php?&staff_id="+Uri.encode(staff_id)+"&service_month="+Uri.encode(service_month)+"&student_id="+Uri.encode(student_id)+"&class_id="+Uri.encode(class_id)+"&section_id="+Uri.encode(section_id)+"&session_id="+Uri.encode(session_id)+"&service_id="+Uri.encode(service_id)+"&school_code="+Uri.encode(school_code);
		Log.d("URL>>>>>", URL);
		
		String responce=new ApiReader().getjsonFromUrl(URL);
		// String.valueOf turns a missing reply into the text "null", because Log.d rejects a null
		// message.
		Log.d("responce>>>>>", String.valueOf(responce));
		
		if(responce!=null){
			JSONObject jsonObject=new JSONObject(responce);
			// A body that is not JSON, or that lacks api_status, throws JSONException out of the
			// method.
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
