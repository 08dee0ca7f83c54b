/*
 * Places a student in the hostel by POSTing thirteen fields to AddHostelStudent.php: staff,
 * student, session, class, section, block, room, caution money, hostel fee, mess flag, applicable
 * month, service and school code. The form map goes to ApiReaderWithPost, and the reply's
 * api_status decides the boolean result. A null reply gives a toast on the UI thread and false.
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

public class ApiAddHostelStudent {

	Activity mActivity;
	String API_STATUS_OK="OK";
	
	
	public ApiAddHostelStudent(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	
	
	public boolean addHostelStudent(String staff_id,String student_id,String session_id,String class_id,String section_id,String block_id,String room_no,String caution_money,String hostel_fee,String is_mess_taken,String applicable_month,String service_id,String school_code) throws JSONException{
		String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddHostelStudent.php";
		
		
		Log.d("URL>>>>>", URL);
		
		// The keys must match the names the server script reads, and the values are put in
		// unencoded.
		HashMap<String, String> map=new HashMap<>();
		map.put("staff_id", staff_id);
		map.put("student_id", student_id);
		map.put("session_id", session_id);
		map.put("class_id", class_id);
		map.put("section_id", section_id);
		map.put("block_id", block_id);
		map.put("room_no", room_no);
		map.put("caution_money", caution_money);
		map.put("hostel_fee", hostel_fee);
		map.put("is_mess_taken", is_mess_taken);
		map.put("applicable_month", applicable_month);
		map.put("service_id", service_id);
		map.put("school_code", school_code);
		ApiReaderWithPost reader=new ApiReaderWithPost();
		String responce=reader.hitWebservice(URL, map);
		// String.valueOf keeps Log.d from getting a null message when the connection fails.
		Log.d("responce>>>>>", String.valueOf(responce));
		
		if(responce!=null){
			JSONObject jsonObject=new JSONObject(responce);
			// A non-JSON body or a missing api_status key throws JSONException to the caller.
			String api_status=jsonObject.getString("api_status");
			Log.d("status", api_status);
			
			// Case is ignored here, so "ok" counts as success.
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
