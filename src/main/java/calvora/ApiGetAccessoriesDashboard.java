/*
 * Fetches accessory-stock totals for a session and school from getAccessoriesDashBoard.php and
 * stores them in static int fields of AccessoriesManageStockActivity, instead of returning them.
 * Callers read those fields after getAccessoriesDashboard returns, because the method itself
 * returns nothing. A non-OK status toasts api_remark, and a null reply toasts the
 * server_conn_error string. In both of those cases the static fields keep whatever values they
 * held before.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AccessoriesManageStockActivity;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetAccessoriesDashboard {

	Activity mActivity;
	String API_STATUS="OK";
     
	

	public ApiGetAccessoriesDashboard(Activity activity) {
		mActivity=activity;
	}
	public   void  getAccessoriesDashboard(String sessionId,String schoolCode)throws JSONException{

		
		String url=MyApplication.SERVER_NAME+MyApplication.TARGET_DIR+"getAccessoriesDashBoard.php?&session_id="+Uri.encode(sessionId)+"&school_code="+Uri.encode(schoolCode);

		Log.d("URL>>>>>>>", url);

		String jSonStr=new ApiReader().getjsonFromUrl(url);
		if(jSonStr!=null){
			JSONObject jsonRootObject=new JSONObject(jSonStr);
			String status=jsonRootObject.getString("api_status");
			Log.d("status", status);
			if(status.equalsIgnoreCase(API_STATUS)) {
				// Only an OK reply carries the "dashboard" object.
				JSONObject jsonobj=jsonRootObject.getJSONObject("dashboard");


				///////////dashboard value


				AccessoriesManageStockActivity.TOTAl_PRODUCT=Integer.parseInt(jsonobj.getString("total_product"));
				// Like total_product above, each count is read with getString, which gives a JSON
				// number 12 as "12", then Integer.parseInt turns it back into 12. Text such as ""
				// or "12.5" throws NumberFormatException, and any fields assigned before that line
				// have already been updated.
				AccessoriesManageStockActivity.TOTAL_CATEGORY=Integer.parseInt(jsonobj.getString("total_category"));
				AccessoriesManageStockActivity.TOTAL_PUBLICATION=Integer.parseInt(jsonobj.getString("total_publication"));
				AccessoriesManageStockActivity.TOTAL_VENDOR=Integer.parseInt(jsonobj.getString("total_vendor"));
				AccessoriesManageStockActivity.TOTAL_STOCK=Integer.parseInt(jsonobj.getString("total_stock"));
				AccessoriesManageStockActivity.OUT_OF_STOCK=Integer.parseInt(jsonobj.getString("out_of_stock"));
				AccessoriesManageStockActivity.ACCESSORIES_PROVIDED_STUDENT=Integer.parseInt(jsonobj.getString("accessories_provided_student"));
				AccessoriesManageStockActivity.ACCESSORIES_NOT_PROVIDED_STUDENT=Integer.parseInt(jsonobj.getString("accessories_not_provided_student"));
				
				



					}else{
				// getString throws JSONException if the failure reply carries no api_remark.
				final  String api_remark=jsonRootObject.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						Toast.makeText(mActivity,api_remark,Toast.LENGTH_SHORT).show();

					}
				});
			}
				
		}else{
			// runOnUiThread lets the toast be shown even when this method runs on a worker thread.
			mActivity.runOnUiThread(new Runnable() {
				@Override
				public void run() {
					String msg=mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity,msg,Toast.LENGTH_SHORT).show();
					
				}
			});
		}
		
	}
	/**
	 * Logs key as a Java constant declaration; for example "total_stock" becomes public static
	 * String KEY_total_stock="total_stock";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_"+key+"=\""+key+"\";");
	
	}


}
