/*
 * Requests one exam's marks for a class section from the school server and turns the reply into a
 * list of string maps, one per element of the reply's "data" array. getClassStudentMarks builds
 * the query URL, fetches the body through ApiReader, checks "api_status", and then copies every
 * field of each element into its own HashMap. Nested arrays or objects arrive as their JSON text.
 * On failure the method returns an empty list and posts a toast to the held Activity's UI thread,
 * so the call may come from a worker thread.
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

public class ApiGetClassStudentMarks {

    Activity mActivity;
    /**
     * Each KEY_ value equals the text after the prefix, for example KEY_obtained_mark is
     * "obtained_mark", for reading fields out of the returned maps. These fields are public and
     * not final, so any class can reassign them.
     */
    public static String KEY_student_img_path="student_img_path"; 
    
    public static String KEY_student_roll_no="student_roll_no"; 
    
    public static String KEY_board_id="board_id"; 
    
    public static String KEY_stu_name="stu_name"; 
    
    public static String KEY_section_name="section_name";
    
    public static String KEY_session_id="session_id"; 
    
    public static String KEY_medium_id="medium_id"; 
    
    public static String KEY_class_id="class_id"; 
    
    public static String KEY_medium_name="medium_name";
    
    public static String KEY_father_name="father_name"; 
    
    public static String KEY_mark_details="mark_details"; 
    
    public static String KEY_mark="mark"; 
    public static String KEY_gender="gender"; 
    public static String KEY_obtained_mark="obtained_mark";
    
    public static String KEY_student_enrollment_no="student_enrollment_no"; 
    
    public static String KEY_subjects="subjects"; 
    
    public static String KEY_class="class"; 
    
    public static String KEY_subject_id="subject_id"; 
    
    public static String KEY_board_name="board_name"; 
    
    public static String KEY_subject_name="subject_name";
    
    public static String KEY_section_id="section_id"; 
    
    public static String KEY_grade_obtained="grade_obtained"; 
    
    public static String KEY_class_name="class_name"; 
   
    /**
     * Compared with equalsIgnoreCase, so "ok" or "Ok" also counts as success.
     */
    String API_STATUS="OK";
   
    public ApiGetClassStudentMarks(Activity activity){
    this.mActivity=activity;
    }
    public ArrayList<HashMap<String, String>> getClassStudentMarks(String session_id,String exam_id,String class_id,String section_id,String school_code) throws JSONException{
        JSONArray  data=null;
    	 ArrayList<HashMap<String, String>> mylist= new ArrayList<>() ;
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassStudentMarks.php?" +
        		"&session_id="+Uri.encode(session_id)+	
        		"&exam_id="+Uri.encode(exam_id)+
        		"&class_id="+Uri.encode(class_id)+
        		"&section_id="+Uri.encode(section_id)+
        		"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>",url);
        ApiReader apiReader = new ApiReader();
        // A null body is treated as a failed connection and handled in the last else branch. A
        // non-null body that is not JSON makes the JSONObject constructor throw JSONException out
        // of this method.
        String jsonStr = apiReader.getjsonFromUrl(url);
         
        if (jsonStr != null) {
        	
	            JSONObject jsonObj = new JSONObject(jsonStr);
	            
	            // getString throws JSONException when "api_status" is absent, so such a reply
	            // reaches neither branch.
	            String status=jsonObj.getString("api_status");
	            if(status.equalsIgnoreCase(API_STATUS)){
	            // Getting JSON Array node
	             data = jsonObj.getJSONArray("data");
	            
	            for (int i = 0; i < data.length(); i++) {
	            	
	                JSONObject c = data.getJSONObject(i);
	                HashMap<String, String> map = new HashMap<>();
	                // Keys come in the JSONObject's own order, but a HashMap keeps no order, so
	                // callers must look fields up by name.
	                Iterator iterator = c.keys( );
	                while( iterator.hasNext( ) )
	            	{
	                	String key=(String)iterator.next();
	                	Object value=null;
						try{
							 value= c.get(key);
						}
						catch(JSONException je){
							}
	                	// toString turns every value into text: a number 12 becomes "12",
	                	// JSONObject.NULL becomes "null", and a nested array such as mark_details
	                	// becomes JSON text that the caller must parse again.
	                	map.put(key,value.toString() );
	                	
	            	}
	                mylist.add(map);
	            }
	            
	        
        }
	            else {
	            	// A failure reply must also carry "api_remark", or getString throws. The value
	            	// is final so the Runnable can capture it.
	            	final String api_remark=jsonObj.getString("api_remark");
					// A Toast has to be shown on the UI thread. runOnUiThread runs the Runnable at
					// once when already on that thread and otherwise posts it.
					mActivity.runOnUiThread(new Runnable() {		
						@Override
						public void run() {
							Toast.makeText(mActivity, api_remark,Toast.LENGTH_SHORT).show();		
						}
					});
				}
        }
        else {
			mActivity.runOnUiThread(new Runnable() {		
				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry",Toast.LENGTH_SHORT).show();		
				}
			});
		}
        // Every failure path that does not throw returns an empty list, never null.
        return mylist;
    }
    
    private void genetrateKeys(String key){
    	// Logs a declaration in the same form as the KEY_ fields above. For key "mark" it writes
    	// public static String KEY_mark="mark";.
    	Log.i("lll>","public static String KEY_"+key+"=\""+key+"\";"); 
    }
}
