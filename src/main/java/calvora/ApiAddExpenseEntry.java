/*
 * Sends an entry with its session, amount, date, category, party, remark, entry type and school
 * code as a GET query to addExpenseEntry.php. The reply's api_status, compared with OK ignoring
 * case, decides the boolean. A null reply shows a toast on the UI thread and yields false.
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

public class ApiAddExpenseEntry {
	Activity mActivity;
	String API_STATUS_OK="OK";
	
	public ApiAddExpenseEntry(Activity mActivity){
		this.mActivity=mActivity;
	}
	
	public boolean addExpenseEntry(String session_id,String amount,String entry_date,String category_id,String category_name,String party_id,String party_name,String remark,String entry_type,String school_code) throws JSONException{
		// Free-text fields such as remark and party_name are percent-encoded, so "rent & water"
		// stays one value instead of starting a new parameter.
		String URL=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"addExpenseEntry.php?&session_id="+Uri.encode(session_id)+"&amount="+Uri.encode(amount)+"&entry_date="+Uri.encode(entry_date)+"&category_id="+Uri.encode(category_id)+"&category_name="+Uri.encode(category_name)+"&party_id="+Uri.encode(party_id)+"&party_name="+Uri.encode(party_name)+"&remark="+Uri.encode(remark)+"&entry_type="+Uri.encode(entry_type)+"&school_code="+Uri.encode(school_code);
		Log.d("URL>>>>>", URL);
		
		String responce=new ApiReader().getjsonFromUrl(URL);
		
		if(responce!=null){
			
			// A non-JSON body or a missing api_status throws JSONException to the caller.
			JSONObject jsonObject=new JSONObject(responce);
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
		// This line is reached only after a null response, because both outcomes of the status
		// check return earlier.
		return false;
		
	
	}
	
}
