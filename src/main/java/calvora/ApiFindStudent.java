/*
 * Looks up students by enrollment number, aadharNo value and session through a blocking HTTP
 * request to findStudent.php, and turns the reply into a list of string maps. The Activity given
 * to the constructor is used only to show toasts on its UI thread, so findStudent can be called
 * off the main thread. An OK status yields one map per element of the reply's "student" array. Any
 * other status toasts the server's api_remark, and a null reply toasts the server_conn_error
 * string resource. Both of those cases return the list empty.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiFindStudent {

	Activity mActivity;
	/**
	 * Compared with equalsIgnoreCase, so "ok" or "Ok" also count as success.
	 */
	String API_STATUS="OK";
     /**
      * Key names callers can use to read fields from the returned maps; the parsing in this class
      * copies whatever keys each row holds and never reads these constants.
      */
     public  static String KEY_board_id="board_id";
	 public static String KEY_board_name="board_name";
	 public static String KEY_class="class";
	 public static String KEY_class_id="class_id";
	 public static String KEY_class_name="class_name";
	 public static String KEY_father_name="father_name";
	 public static String KEY_gender="gender";
	 public static String KEY_medium_id="medium_id";
	 public static String KEY_medium_name="medium_name";
	 public static String KEY_section_id="section_id";
	 public static String KEY_section_name="section_name";
	 public static String KEY_session_id="session_id";
	 public static String KEY_stu_name="stu_name";
	 public static String KEY_student_enrollment_no="student_enrollment_no";
	 public static String KEY_student_img_path="student_img_path";
	 public static String KEY_student_roll_no="student_roll_no";
	

	public ApiFindStudent(Activity activity) {
		mActivity=activity;
	}
	public   ArrayList<HashMap<String  , String>>findStudent(String enrollmentNo,String aadharNo,String sessionId)throws JSONException{

		ArrayList<HashMap<String  , String>>aList=new ArrayList<HashMap<String, String>>();

		// Each parameter goes through Uri.encode, so a space becomes %20 and an & inside a value
		// cannot start a new parameter.
		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"findStudent.php?&enrollment_no="+Uri.encode(enrollmentNo)+"&aadhar_no="+Uri.encode(aadharNo)+"&session_id="+Uri.encode(sessionId);
		

		// Logs only the endpoint without its query string, so the three parameter values are not
		// written to the log.
		Log.d("URL>>>>>>>", MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"findStudent.php");

		String jSonStr=new ApiReader().getjsonFromUrl(url);
		if(jSonStr!=null){
			JSONObject jsonRootObject=new JSONObject(jSonStr);
			// getString throws JSONException when api_status is absent; the method declares that
			// exception, so it reaches the caller rather than producing a toast.
			String status=jsonRootObject.getString("api_status");
			Log.d("status", status);
			if(status.equalsIgnoreCase(API_STATUS)) {

				JSONArray jsonArray = jsonRootObject.getJSONArray("student");

				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					HashMap<String, String> hash = new HashMap<String, String>();
					// Copies every field of the row whatever its name, so each map holds exactly
					// the keys the server sent for that student.
					Iterator<String> iterator = jsonObject.keys();
					while (iterator.hasNext()) {
						String key = iterator.next();
						Object value = null;
						try {
							value = jsonObject.get(key);
						} catch (JSONException e) {
						}
						// toString turns each JSON value into text: 7 becomes "7", true becomes
						// "true", a nested object becomes its JSON text, and JSON null becomes
						// "null".
						hash.put(key, value.toString());
					}
					aList.add(hash);

				}
			}else{
				// Declared final so the anonymous Runnable below can capture it.
				final  String api_remark=jsonRootObject.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();

					}
				});
			}
				
		}else{
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String msg=mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
					
				}
			});
		}
		return aList;
	}
	/**
	 * Logs a Java field declaration built from key; for example "gender" gives public static
	 * String KEY_gender="gender";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_"+key+"=\""+key+"\";");
	
	}


}
