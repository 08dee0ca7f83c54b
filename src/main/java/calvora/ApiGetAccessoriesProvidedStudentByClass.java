/*
 * Fetches the rows from getAccessoriesProvidedClassStudent.php for one service, session, class,
 * section and school. It returns each element of the reply's "data" array as a map of field name
 * to text. The Activity is used only to show toasts on its UI thread. It shows api_remark when
 * api_status isn't OK, and a fixed connection message when ApiReader returns null. Both of those
 * paths return an empty list.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetAccessoriesProvidedStudentByClass {

	Activity mActivity;
	String API_STATUS_OK="OK";
     /**
      * Key-name constants offered to callers; the parsing below copies whatever keys each row
      * holds and does not consult them.
      */
     public  static String KEY_category_id="category_id";
	 public static String KEY_category_name="category_name";
	

	public ApiGetAccessoriesProvidedStudentByClass(Activity activity) {
		mActivity=activity;
	}
	public   ArrayList<HashMap<String  , String>>getAccessoriesProvidedStudent(String serviceId,String sessionId,String classId,String sectionId,String schoolCode)throws JSONException{

		ArrayList<HashMap<String  , String>>aList=new ArrayList<HashMap<String, String>>();

		// All five parameters are passed through Uri.encode, so a value holding a space or an &
		// stays inside its own parameter.
		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAccessoriesProvidedClassStudent.php?&service_id="+Uri.encode(serviceId)+"&session_id="+Uri.encode(sessionId)+"&class_id="+Uri.encode(classId)+"&section_id="+Uri.encode(sectionId)+"&school_code="+Uri.encode(schoolCode);

		Log.d("URL>>>>>", url);

		String jSonStr=new ApiReader().getjsonFromUrl(url);

		if(jSonStr!=null){
			JSONObject jsonRootObject=new JSONObject(jSonStr);
			// Status is compared case-insensitively; a reply without api_status, or an OK reply
			// without data, throws JSONException to the caller.
			if(jsonRootObject.getString("api_status").equalsIgnoreCase(API_STATUS_OK)){
				JSONArray jsonArray=jsonRootObject.getJSONArray("data");
				for (int i = 0; i < jsonArray.length(); i++) {
					JSONObject jsonObject = jsonArray.getJSONObject(i);
					HashMap<String, String> hash = new HashMap<String, String>();
					Iterator<String> iterator = jsonObject.keys();
					while (iterator.hasNext()) {
						String key = iterator.next();
						Object value = null;
						try {
							value = jsonObject.get(key);
						} catch (JSONException e) {
						}
						// value.toString() gives text for every JSON type, and a JSON null field
						// becomes the string "null" rather than a missing entry.
						hash.put(key, value.toString());
                    }
					aList.add(hash);
					
				}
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
		return aList;
	}
	/**
	 * Logs a Java constant declaration for key; for example "section_id" gives public static
	 * String KEY_section_id="section_id";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>Key", "public static String KEY_"+key+"=\""+key+"\";");
	
	}


}
