/*
 * Fetches the pay list for a class section and session and returns it as a list of string maps,
 * one per element of the reply's "data" array. The single public method builds the URL, reads the
 * body through ApiReader, and checks "api_status" without regard to case. It then flattens each
 * element's fields to strings. A null body shows the localized server_conn_error toast on the
 * Activity's UI thread, while a non-OK status returns an empty list with no message.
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

public class ApiGetClassStudentPaylist {

    Activity mActivity;
    
    /**
     * Each KEY_ value equals the text after the prefix and names a field to read from the returned
     * maps. The fields are public and not final.
     */
    public static String KEY_book_name="book_name"; 
    
    public static String KEY_subject_code="subject_code"; 
    
    public static String KEY_total_due="total_due"; 
    
    public static String KEY_current_due="current_due"; 
    
    public static String KEY_class_id="class_id"; 
    public static String KEY_due_settlement="due_settlement"; 
    
    public static String KEY_subject_id="subject_id"; 
    
    public static String KEY_subject_part_name="subject_part_name"; 
    
    public static String KEY_pay_details="pay_details"; 
    
    public static String KEY_contact_number="contact_number";
    
    public static String KEY_subject_part="subject_part"; 
    
    public static String KEY_total_fee="total_fee"; 
    
    public static String KEY_contact_details="contact_details"; 
    
    public static String KEY_total_recieved="total_recieved"; 
    
    public static String KEY_subject_name="subject_name";
   
    String API_STATUS="OK";
    
    public ApiGetClassStudentPaylist(Activity activity){
    this.mActivity=activity;
    }
    public ArrayList<HashMap<String, String>> getClassStudentPayList(String class_id,String section_id,String session_id,String school_code) throws JSONException{
        JSONArray  data=null;
    	 ArrayList<HashMap<String, String>> mylist= new ArrayList<>() ;
        String url = MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getClassStudentPaylist.php?" +
        		"&class_id="+Uri.encode(class_id)+	
        		"&section_id="+Uri.encode(section_id)+
        		"&session_id="+Uri.encode(session_id)+
        		"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>>>",url);
        ApiReader apiReader = new ApiReader();
        String jsonStr = apiReader.getjsonFromUrl(url);
         
        if (jsonStr != null) {
	            JSONObject jsonObj = new JSONObject(jsonStr);
	            
	            // A missing "api_status" throws JSONException to the caller, and so does a body
	            // that is not JSON.
	            String status=jsonObj.getString("api_status");
	            Log.d("status",status);
	            if(status.equalsIgnoreCase(API_STATUS)){
	            // Getting JSON Array node
	             data = jsonObj.getJSONArray("data");
	            
	            // The loop adds one map per element in array order, so an empty "data" array gives
	            // an empty list.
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
	                	// Nested values such as pay_details become their JSON text. A number like
	                	// 1500 becomes "1500", and a JSON null becomes "null".
	                	map.put(key,value.toString() );
	                	
	            	}
	                mylist.add(map);
	            }
	        }
	            else {
					// The list is still empty at this point, so this only makes the no-data result
					// explicit. No api_remark is read and nothing is shown to the user.
					mylist.clear();
				}
        }
        else {
        	// The message is looked up from the string resource inside run, on the UI thread,
        	// through the held Activity.
        	mActivity.runOnUiThread(new Runnable() {

    			@Override
    			public void run() {
    				String msg=mActivity.getResources().getString(R.string.server_conn_error);
    				Toast.makeText(mActivity, msg, Toast.LENGTH_SHORT).show();			
    			}
    		});
       }
        // Callers get an empty list, never null, for both a non-OK status and a failed fetch. Only
        // the toast tells these two cases apart.
        return mylist;
    }
    
    private void genetrateKeys(String key){
    	// Logs a line of Java source declaring a KEY_ constant for the given key. For "total_fee"
    	// it writes public static String KEY_total_fee="total_fee";.
    	Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";"); 
    }
}
