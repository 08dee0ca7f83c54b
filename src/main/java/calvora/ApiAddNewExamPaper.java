/*
 * Defines an exam paper for a class section and subject by a GET request to AddNewExamPaper.php.
 * It sends eleven values, among them whether marks or grades are used, their maximums, and the
 * subject parts. The reply's api_status, compared with OK ignoring case, is the result. When no
 * reply comes, a retry toast is posted to the UI thread and false is returned.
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

public class ApiAddNewExamPaper {

	Activity mActivity;
	String API_STATUS="OK";
	String staff_id;
	public ApiAddNewExamPaper(Activity mActivity){
		this.mActivity=mActivity;
	}
	

	public boolean addNewExamPaper(final String exam_id, final String class_id,final String section_id,final String subject_id,final String paper_name,final String is_mark_system,final String is_grade_system,final String max_mark,final String max_grade,final String str_subject_part,final String school_code) throws JSONException {
		boolean result=false;
		
		
		// str_subject_part goes out as one encoded value, so an ampersand or comma inside it is
		// percent-encoded rather than splitting the query.
		final String URL = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"AddNewExamPaper.php?&exam_id="+Uri.encode(exam_id)+"&class_id="+Uri.encode(class_id)+"&section_id="+Uri.encode(section_id)+"&subject_id="+Uri.encode(subject_id)+"&paper_name="+Uri.encode(paper_name)+"&is_mark_system="+Uri.encode(is_mark_system)+"&is_grade_system="+Uri.encode(is_grade_system)+"&max_mark="+Uri.encode(max_mark)+"&max_grade="+Uri.encode(max_grade)+"&str_subject_part="+Uri.encode(str_subject_part)+"&school_code="+Uri.encode(school_code);
		Log.d("URL>>>>>>>", URL);
		String respo = new ApiReader().getjsonFromUrl(URL);
				
		
		if (respo != null) {
			JSONObject j = new JSONObject(respo);
			// JSONException propagates when the body is not JSON or has no api_status.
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
