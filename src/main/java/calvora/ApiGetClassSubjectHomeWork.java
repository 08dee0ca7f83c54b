/*
 * Fetches the homework entries for a class section, subject and date and returns them as a list of
 * string maps, one per element of the reply's "result" array. The body comes from ApiReader, and
 * "api_status" is checked without regard to case. Each element's fields are then flattened to
 * strings. A null body shows the server_conn_error toast on the Activity's UI thread. Malformed
 * JSON, or a missing "api_status" or "result", throws JSONException to the caller.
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

public class ApiGetClassSubjectHomeWork {

    Activity mActivity;
    
    /**
     * Each KEY_ value equals the text after the prefix and names a field to read from the returned
     * maps.
     */
    public static String KEY_class_id="class_id"; 
    
    public static String KEY_day="day"; 
    
    public static String KEY_subject_id="subject_id";
    
    public static String KEY_homework_date="homework_date"; 
    
    public static String KEY_subject_name="subject_name"; 
    
    public static String KEY_status="status"; 
    
    public static String KEY_home_work="home_work"; 
    
    public static String KEY_class_name="class_name"; 
    
    public static String KEY_section="section"; 
    
    public static String KEY_subjects="subjects"; 
    
    public static String KEY_class_homework="class_homework"; 
    
    public static String KEY_homework_img="homework_img"; 
    
    public static String KEY_section_name="section_name"; 
    
    public static String KEY_section_id="section_id"; 
    
    String API_STATUS="OK";
    public ApiGetClassSubjectHomeWork(Activity activity){
    this.mActivity=activity;
    }
    public ArrayList<HashMap<String, String>> getClassSubjectHomeWork(String class_id,String section_id,String subject_id,String homework_date,String school_code) throws JSONException{
        JSONArray  data=null;
    	 ArrayList<HashMap<String, String>> mylist= new ArrayList<>() ;
        // All five arguments go through Uri.encode, so a date written with "/" or spaces is
        // percent-encoded instead of breaking the query.
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassSubjectHomework.php?" +
        		"&class_id="+Uri.encode(class_id)+
        		"&section_id="+Uri.encode(section_id)+
        		"&subject_id="+Uri.encode(subject_id)+
        		"&homework_date="+Uri.encode(homework_date)+
        		"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>>>",url);
        ApiReader apiReader = new ApiReader();
        String jsonStr = apiReader.getjsonFromUrl(url);
         
        if (jsonStr != null) {
	            JSONObject jsonObj = new JSONObject(jsonStr);
	            String status=jsonObj.getString("api_status");
	            Log.d("status",status);
	            // There is no else branch for this check, so a non-OK status returns an empty list
	            // and shows no toast.
	            if(status.equalsIgnoreCase(API_STATUS)){
	            // Getting JSON Array node
	             data = jsonObj.getJSONArray("result");
	            // The loop keeps array order and adds one map per element. An empty "result" array
	            // therefore yields an empty list.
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
	                	// Every value is stored as text: a number 3 becomes "3", JSON null becomes
	                	// "null", and a nested object such as class_homework becomes its JSON
	                	// text.
	                	map.put(key,value.toString() );
	                	
	            	}
	                mylist.add(map);
	            }
	            
	        }
        }
        else {
        	// Toasts must be shown on the UI thread. The message is resolved from resources inside
        	// run.
        	mActivity.runOnUiThread(new Runnable() {
    			
    			@Override
    			public void run() {
    				String msg=mActivity.getResources().getString(R.string.server_conn_error);
    				Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();			
    			}
    		});
        }
        // The list is empty, never null, whenever the fetch fails or the status is not OK.
        return mylist;
    }
    
    private void genetrateKeys(String key){
    	// Logs a KEY_ declaration for the given key. For "day" it writes public static String
    	// KEY_day="day";.
    	Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";"); 
    }
}
