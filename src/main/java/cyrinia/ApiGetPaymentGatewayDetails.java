/*
 * Fetches the payment gateway settings for one school and returns them as a list of flat string
 * maps. The school code goes percent-encoded into the query URL and ApiReader fetches the reply.
 * When the reply's api_status is OK, the entries of its data array are copied key by key into
 * maps. A null reply instead posts a connection toast on the activity's UI thread.
 */
package cyrinia;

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

public class ApiGetPaymentGatewayDetails 
{
	
	/**
	 * Used only to post toasts; the caller supplies it at construction.
	 */
	Activity mActivity;
	String API_STATUS="OK";
	public static String KEY_payment_gateway_id = "payment_gateway_id";
	public static String KEY_payment_gateway_name="payment_gateway_name";
	public static String KEY_merchant_id="merchant_id";
	public static String KEY_merchant_key="merchant_key";
	public static String KEY_merchant_salt="merchant_salt";
	public static String KEY_is_ipg="is_ipg";
	public static String KEY_school_code="school_code";
	
	public ApiGetPaymentGatewayDetails(Activity mActivity)
	{
		this.mActivity=mActivity;
		
	}
	
	public ArrayList<HashMap<String, String>> getPaymentGatewayDetails(String school_code) throws JSONException 
	{
		ArrayList<HashMap<String, String>>  userArray=new ArrayList<HashMap<String, String>>();
		// Uri.encode percent-encodes the value, so a code like "AB 12" is sent as AB%2012 and
		// cannot split the query.
		String targetUrl=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getPaymentGatewayDetails.php?&"+KEY_school_code+"="+Uri.encode(school_code);
		Log.d("URL>>>>>>>", targetUrl);
		
		ApiReader apirdr=new ApiReader();
		String strRsponse=apirdr.getjsonFromUrl(targetUrl);
		if(strRsponse!=null)
		{
			// Malformed JSON or a missing api_status throws JSONException out to the caller
			// instead of returning a list.
			JSONObject objdata= new JSONObject(strRsponse);
			String api_status=objdata.getString("api_status");
			
		
			Log.d("status",""+api_status);
			// The comparison ignores case, so "ok" also passes; any other status returns the empty
			// list with no message shown.
			if(api_status.equalsIgnoreCase(API_STATUS))
			{
			
					JSONArray  dataArray=objdata.getJSONArray("data");
					
					for(int i=0;i<dataArray.length();i++)
					{
						JSONObject ObjSingle=dataArray.getJSONObject(i);
						// Storing each json item in variable
						
						HashMap<String, String> dataobj=new HashMap<String, String>();
				
						Iterator itr= ObjSingle.keys();
						while(itr.hasNext())
						{
							String key=(String) itr.next();
							
							Object strValue=null;
							try
							{
								strValue=ObjSingle.get(key);
							}
							catch(JSONException e)
							{}
							dataobj.put(key,strValue.toString());
						        
						}
				
						userArray.add(dataobj);
					
					
					}
		    }
			
			
		}
		else
		{
			mActivity.runOnUiThread(new Runnable() 
			{
				  public void run() 
				  {
					 Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
				  }
			});
		}
		return userArray;
		
	}
	private void genetrateKeys(String key) 
	{
		Log.i(">>>>>","public static String KEY_"+key+"=\""+key+"\";");
		
	}

}
