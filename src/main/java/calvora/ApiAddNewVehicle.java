/*
 * Sends four vehicle fields and the school code as a POST form to addNewVehicle.php, and reports
 * whether the server's api_status was OK, ignoring case. A null reply is treated as a connection
 * failure: a toast is posted to the UI thread and the method returns false.
 */
package calvora;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.HashMap;

import network.ApiReaderWithPost;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Clerk call that registers a school vehicle by POSTing its name, number, type and pickup rounds
 * (vehicle_route, as addVehiclePickupRouteAndRound.php takes them).
 */
public class ApiAddNewVehicle {
	
	Activity mActivity;
	String API_STATUS_OK="OK";
	
	public ApiAddNewVehicle(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	
	public boolean addNewVehicle(String vehicle_name,String vehicle_number,String vehicle_type,String vehicle_route,String school_code) throws JSONException{
		String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"addNewVehicle.php";
		// The keys are the form field names the script reads, and the values go in unencoded.
		HashMap<String, String> map=new HashMap<>();
		map.put("vehicle_name", vehicle_name);
		map.put("vehicle_number", vehicle_number);
		map.put("vehicle_type", vehicle_type);
		map.put("vehicle_route", vehicle_route);
		map.put("school_code", school_code);
		

	
		String responce=new ApiReaderWithPost().hitWebservice(URL, map);
		// String.valueOf keeps Log.d from receiving null when the call fails.
		Log.d("responce>>>>>", String.valueOf(responce));
		
		if(responce!=null){
			JSONObject jsonObject=new JSONObject(responce);
			// Non-JSON text or a missing api_status throws JSONException to the caller.
			String api_status=jsonObject.getString("api_status");
			Log.d("status", api_status);
			
			if(api_status.equalsIgnoreCase(API_STATUS_OK)){
				return true;
			}else{
				return false;
			}
			
		}else{
			mActivity.runOnUiThread(new Runnable() {
				
				@Override
				public void run() {
					Toast.makeText(mActivity, "Problem in connecting server ", Toast.LENGTH_SHORT).show();
					
				}
			});
		}
	
	
	// This line is reached only when the reply was null, because both status outcomes return
	// earlier.
	return false;
	}
}
