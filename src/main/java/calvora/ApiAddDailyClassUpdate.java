/*
 * Posts one day's class activity to AddClassActivity.php: session, staff, class, section, subject,
 * subject part, lesson and pages. It returns true only when the server's api_status is OK in any
 * letter case. A null reply from the POST reader is treated as a failed connection, so the user
 * gets a toast on the UI thread and the method returns false.
 */
package calvora;

import android.app.Activity;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddDailyClassUpdate {

	Activity mActivity;
	String API_STATUS_OK="OK";
	
	
	public ApiAddDailyClassUpdate(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	public boolean addDailyClassUpdate(String session_id,String staff_id,String class_id,String section_id,String subject_id,String subject_part_id,String subject_lession_id,String lession_name,String pages) throws JSONException{
		
		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddClassActivity.php";
		// The keys are the form names the server reads, and a null argument is put into the map as
		// it is.
		HashMap<String,String> map=new HashMap<>();
		map.put("session_id", session_id);
		map.put("staff_id", staff_id);
		map.put("class_id", class_id);
		map.put("section_id", section_id);
		map.put("subject_id", subject_id);
		map.put("subject_part_id", subject_part_id);
		map.put("subject_lession_id", subject_lession_id);
		map.put("lession_name", lession_name);
		map.put("pages", pages);
		
		String responce=new ApiReaderWithPost().hitWebservice(url, map);
		
		
		if(responce!=null){
			
			// Malformed JSON or a missing api_status key throws JSONException out of this method
			// rather than returning false.
			JSONObject jsonObject=new JSONObject(responce);
			String  api_status=jsonObject.getString("api_status");
			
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
