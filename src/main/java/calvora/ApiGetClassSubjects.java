/*
 * Fetches the subjects of a class for a session and school and returns them as a list of string
 * maps, one per element of the reply's "subject" array. The method builds the URL, reads the body
 * through ApiReader, and checks "api_status" without regard to case. It then copies each element's
 * fields as strings. A null body shows a fixed English toast on the Activity's UI thread. A non-OK
 * status returns an empty list with no message.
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

public class ApiGetClassSubjects {

    Activity mActivity;
    
    /**
     * Each KEY_ value equals the text after the prefix and names a field to read from the returned
     * maps.
     */
    public static String KEY_book_name="book_name"; 
    
    public static String KEY_class_id="class_id"; 
    
    public static String KEY_subject_code="subject_code"; 
    
    public static String KEY_subject_id="subject_id"; 
    
    public static String KEY_subject_part_name="subject_part_name"; 
    
    public static String KEY_subject_part="subject_part"; 
    
    public static String KEY_subject_name="subject_name";
   
    String API_STATUS="OK";
    
    public ApiGetClassSubjects(Activity activity){
    this.mActivity=activity;
    }
    public ArrayList<HashMap<String, String>> getClassSubject(String class_id,String session_id,String school_code) throws JSONException{
    	
        JSONArray  data=null;
    	 ArrayList<HashMap<String,String>> mylist= new ArrayList<>() ;
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassSubject.php?" +
        		"&class_id="+Uri.encode(class_id)+	
        		"&session_id="+Uri.encode(session_id)+
        		"&school_code="+Uri.encode(school_code);
        
        Log.d("URL>>>>>>>",url);
        ApiReader apiReader = new ApiReader();
        String jsonStr = apiReader.getjsonFromUrl(url);
         
        if (jsonStr != null) {
	            JSONObject jsonObj = new JSONObject(jsonStr);
	            
	            String status=jsonObj.getString("api_status");
	            Log.d("status",status);
	            // A missing "api_status" or "subject" key, or a body that is not JSON, throws
	            // JSONException to the caller.
	            if(status.equalsIgnoreCase(API_STATUS)){
	            // Getting JSON Array node
	             data = jsonObj.getJSONArray("subject");
	            
	            for (int i = 0; i < data.length(); i++) {
	            	
	                JSONObject c = data.getJSONObject(i);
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
	                	// Numbers are stored as text, so subject_id 7 becomes "7", and a JSON null
	                	// becomes "null".
	                	map.put(key,value.toString() );
	                	
	            	}
	                mylist.add(map);
	            }
	            
	        }
	            else {
					// The list is already empty here, so the result is an empty list and no remark
					// is shown.
					mylist.clear();
				}
        }
        else {
			// This message is a literal string, not the server_conn_error resource, so it is not
			// localized.
			mActivity.runOnUiThread(new Runnable() {		
				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry",Toast.LENGTH_SHORT).show();		
				}
			});
		}
        // The list is empty, never null, on every failure path that does not throw.
        return mylist;
    }
    
    private void genetrateKeys(String key){
    	// Logs a KEY_ declaration for the given key. For "book_name" it writes public static
    	// String KEY_book_name="book_name";.
    	Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";"); 
    }
}
