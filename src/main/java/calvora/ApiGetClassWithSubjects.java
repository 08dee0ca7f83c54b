/*
 * Loads a school's boards, mediums and class entries for one session from a single reply. Board
 * and medium elements are flattened into string maps and appended to the shared lists
 * MyApplication.mBoard and MyApplication.mMedium. Class elements are returned to the caller.
 * "board" and "medium" must be present in the reply, while "class" may be absent or null. A null
 * body shows the server_conn_error toast on the Activity's UI thread, and a non-OK status gives an
 * empty list with no message.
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

public class ApiGetClassWithSubjects {

    Activity mActivity;
    /**
     * Each KEY_ value equals the text after the prefix and names a field to read from the
     * flattened maps.
     */
    public static String KEY_board_id="board_id"; 
    
    public static String KEY_subject_name="subject_name"; 
    
    public static String KEY_medium_id="medium_id"; 
    
    public static String KEY_subject_id="subject_id"; 
    
    public static String KEY_class_id="class_id";
    
    public static String KEY_section="section"; 
    
    public static String KEY_subject="subject"; 
    
    public static String KEY_class_name="class_name"; 
    /**
     * Compared with equalsIgnoreCase, so "ok" also counts as success.
     */
    String API_STATUS_OK="OK";
   
    public ApiGetClassWithSubjects(Activity activity){
    this.mActivity=activity;
    }
    public ArrayList<HashMap<String, String>> getClassWithSubject(String session_id,String school_code) throws JSONException{
   
       JSONArray data=null;
    	 ArrayList<HashMap<String, String>> mylist= new ArrayList<>() ;
        // Both arguments go through Uri.encode, so characters such as & or spaces cannot split the
        // query.
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassWithSubjects.php?" +
        		"&session_id="+Uri.encode(session_id)+
        		"&school_code="+Uri.encode(school_code);
        		
        Log.d("URL>>>>>>>",url);
        ApiReader apiReader = new ApiReader();
        String jsonStr = apiReader.getjsonFromUrl(url);
         if (jsonStr != null) {
	            JSONObject jsonObj = new JSONObject(jsonStr);	            
	            // A missing "api_status" or a body that is not JSON throws JSONException to the
	            // caller.
	            String status=jsonObj.getString("api_status");
	            Log.d("status",status);
	            if(status.equalsIgnoreCase(API_STATUS_OK)){
	            	// Here "response" is an object holding the arrays, not an array itself; a wrong
	            	// shape throws JSONException.
	            	JSONObject responseJsonObject=jsonObj.getJSONObject("response");
	            	// If "board" is missing, JSONException is thrown before either shared list
	            	// changes.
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
								 value= c.get(key);
							}
							catch(JSONException je){
								}
		                	map.put(key,value.toString() );
		                	
		            	}
		                // mBoard is only appended to here, so calling this method twice stores
		                // every board twice.
		                MyApplication.mBoard.add(map);
	            	}
	            	// If "medium" is missing, the boards added above stay in mBoard while mMedium
	            	// is left unchanged.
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
		                // mMedium also grows by the whole medium array on each successful call.
		                MyApplication.mMedium.add(map);
	            	}
	            
	             // A reply with no "class" key, or with "class": null, returns an empty list while
	             // boards and mediums are still stored.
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
		                	// A nested subject array becomes its JSON text for the caller to
		                	// parse, and a class_id of 5 becomes "5".
		                	map.put(key,value.toString() );
		                	
		            	}		                
		                  // Only class elements are returned. Boards and mediums are reached
		                  // through MyApplication.
		                  mylist.add(map);
	           
	            	}	
	            }	
	        }
        }
        else {
        	// The toast runs on the UI thread, and its text is resolved from resources inside run.
        	mActivity.runOnUiThread(new Runnable() {

    			@Override
    			public void run() {
    				String msg=mActivity.getResources().getString(R.string.server_conn_error);
    				Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();			
    			}
    		});
       }
        // The list is empty, never null, when the fetch fails, the status is not OK, or there is
        // no class array.
        return mylist;
    }    
    private void genetrateKeys(String key){
    	// Logs a KEY_ declaration for the given key. For "subject" it writes public static String
    	// KEY_subject="subject";.
    	Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";"); 
    }
}
