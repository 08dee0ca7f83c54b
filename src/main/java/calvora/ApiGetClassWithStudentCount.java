/*
 * Loads a school's boards, mediums and classes for one session from a single reply. Board and
 * medium entries are flattened into string maps and appended to the shared lists
 * MyApplication.mBoard and MyApplication.mMedium. Class entries are returned to the caller
 * instead. The reply's "response" object must hold "board" and "medium" arrays, while "class" may
 * be absent or null. A null body shows a toast on the Activity's UI thread, and a non-OK status
 * returns an empty list with no message.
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

public class ApiGetClassWithStudentCount {

    Activity mActivity;
    
    /**
     * Each KEY_ value equals the text after the prefix and names a field to read from the
     * flattened maps. The fields are public and not final.
     */
    public static String KEY_section_id="section_id"; 
    
    public static String KEY_session_id="session_id"; 
    
    public static String KEY_medium_id="medium_id"; 
    
    public static String KEY_class_id="class_id"; 
    
    public static String KEY_medium_name="medium_name";
    
    public static String KEY_class_teacher_id="class_teacher_id"; 
    
    public static String KEY_board_id="board_id"; 
    
    public static String KEY_class_teacher_name="class_teacher_name"; 
    
    public static String KEY_section_name="section_name"; 
    
    public static String KEY_board_name="board_name"; 
    
    public static String KEY_class="class"; 
    
    public static String KEY_section="section"; 
    
    public static String KEY_student="student"; 
    
    public static String KEY_class_name="class_name"; 
   
    /**
     * Compared with equalsIgnoreCase, so any casing of "OK" counts as success.
     */
    String API_STATUS="OK";
   
    public ApiGetClassWithStudentCount(Activity activity){
    this.mActivity=activity;
    }
    public ArrayList<HashMap<String, String>> getClassWithStudentCount(String school_code,String session_id) throws JSONException{
   
       JSONArray data=null;
    	 ArrayList<HashMap<String, String>> mylist= new ArrayList<>() ;
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassWithStudentCount.php?" +
        		"&school_code="+Uri.encode(school_code)+	
        		"&session_id="+Uri.encode(session_id);
        		
        Log.d("URL>>>>>>>",url);
        ApiReader apiReader = new ApiReader();
        String jsonStr = apiReader.getjsonFromUrl(url);
         if (jsonStr != null) {
	            JSONObject jsonObj = new JSONObject(jsonStr);	            
	            String status=jsonObj.getString("api_status");
	            Log.d("status",status);
	            if(status.equalsIgnoreCase(API_STATUS)){
	            	// getJSONObject throws JSONException when "response" is missing or is not an
	            	// object.
	            	JSONObject responseJsonObject=jsonObj.getJSONObject("response");
	            	// "board" is required. If it is missing, JSONException is thrown before
	            	// anything is added to the shared lists.
	            	JSONArray jsonArray=responseJsonObject.getJSONArray("board");
	            	
	            	for (int i = 0; i < jsonArray.length(); i++) {
		            	JSONObject c =jsonArray.getJSONObject(i);
		                HashMap<String, String> map = new HashMap<>();
		                Iterator iterator = c.keys( );
		                while( iterator.hasNext( ) )
		            	{
		                	String key=(String)iterator.next();
		                	Object value=null;
							try{
								 // For a key taken from keys(), get finds the key, so the catch is
								 // only a guard.
								 value= c.get(key);
							}
							catch(JSONException je){
								}
		                	map.put(key,value.toString() );
		                	
		            	}
		                // This method only appends to mBoard and never clears it, so a second call
		                // adds every board again after the first set.
		                MyApplication.mBoard.add(map);
	            	}
	            	// If "medium" is missing, the exception comes after the boards were already
	            	// added, which leaves mBoard filled and mMedium unchanged.
	            	JSONArray jsonArray1=responseJsonObject.getJSONArray("medium");
	            	
	            	for (int i = 0; i < jsonArray1.length(); i++) {
		            	JSONObject c =jsonArray1.getJSONObject(i);
		                HashMap<String, String> map = new HashMap<>();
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
		                	map.put(key,value.toString() );
		                	
		            	}
		                // mMedium is only appended to here as well, so repeated calls grow it by
		                // the full medium array each time.
		                MyApplication.mMedium.add(map);
	            	}
	            
	             // The has and isNull checks let a reply without a "class" key, or with "class":
	             // null, return an empty list while boards and mediums are still stored.
	             if(responseJsonObject.has("class")&&!responseJsonObject.isNull("class")){
	                 data = responseJsonObject.getJSONArray("class");
	            
	            	for (int i = 0; i < data.length(); i++) {
	            		
	            		JSONObject c =data.getJSONObject(i);
		                HashMap<String, String> map = new HashMap<>();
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
		                	// Nested values such as a section array become their JSON text, and a
		                	// count of 30 becomes "30".
		                	map.put(key,value.toString() );
		                	
		            	}		                
		                  // Only class entries reach the returned list. Boards and mediums are
		                  // reachable only through MyApplication.
		                  mylist.add(map);
	           
	            	}	
	            }	
	        }
        }
        else {
        	// Toasts must be shown on the UI thread. The message text comes from the
        	// server_conn_error resource.
        	mActivity.runOnUiThread(new Runnable() {

    			@Override
    			public void run() {
    				String msg=mActivity.getResources().getString(R.string.server_conn_error);
    				Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();			
    			}
    		});
       }
        // The list is empty, never null, when the fetch fails, the status is not OK, or "class" is
        // absent.
        return mylist;
    }    
    private void genetrateKeys(String key){
    	// Logs a KEY_ declaration for the given key. For "student" it writes public static String
    	// KEY_student="student";.
    	Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";"); 
    }
}
