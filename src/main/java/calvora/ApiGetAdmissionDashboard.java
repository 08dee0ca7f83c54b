/*
 * Fetches admission totals for a session and school from getAdmissionDashboard.php and stores
 * total_student in the static AdmissionDashBoardActivity.TOTAL_STUDENT, returning nothing. Callers
 * read that field after the method returns. A non-OK status toasts api_remark, and a null reply
 * toasts a fixed connection message. In either case TOTAL_STUDENT keeps its earlier value.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.cms.AdmissionDashBoardActivity;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetAdmissionDashboard {

	Activity mActivity;
	String API_STATUS="OK";
     
	

	public ApiGetAdmissionDashboard(Activity activity) {
		mActivity=activity;
	}
	public   void  getAdmissionDashboard(String sessionId,String schoolCode)throws JSONException{

		
		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAdmissionDashboard.php?&session_id="+Uri.encode(sessionId)+"&school_code="+Uri.encode(schoolCode);

		Log.d("URL>>>>>>>", url);

		String jSonStr=new ApiReader().getjsonFromUrl(url);
		if(jSonStr!=null){
			JSONObject jsonRootObject=new JSONObject(jSonStr);
			String status=jsonRootObject.getString("api_status");
			Log.d("status", status);
			if(status.equalsIgnoreCase(API_STATUS)) {
				// Only an OK reply carries the "dashboard" object.
				JSONObject jsonobj=jsonRootObject.getJSONObject("dashboard");

				// getString returns a JSON number 120 as "120", which parseInt turns back into
				// 120; non-integer text throws NumberFormatException to the caller.
				AdmissionDashBoardActivity.TOTAL_STUDENT=Integer.parseInt(jsonobj.getString("total_student"));




					}else{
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
					Toast.makeText(mActivity,"Problem in Connecting  server. Please Retry",Toast.LENGTH_SHORT).show();
					
				}
			});
		}
		
	}
	/**
	 * Logs key as a Java constant declaration; for example "total_student" gives public static
	 * String KEY_total_student="total_student";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_"+key+"=\""+key+"\";");
	
	}


}
