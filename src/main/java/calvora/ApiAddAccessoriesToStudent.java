/*
 * Posts the accessories issued to one student, together with the billing figures (amount,
 * discount, net payable, applicable month), to the server, and returns whether it answered OK. The
 * request parameters and the raw response are logged before the status is read. A missing response
 * shows a retry toast on the UI thread and returns false.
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

public class ApiAddAccessoriesToStudent {
	Activity mActivity;
	String API_STATUS = "OK";

	public ApiAddAccessoriesToStudent(Activity pActivity) {
		this.mActivity = pActivity;
	}

	/**
	 * accessories_details is passed through unchanged as one string, and nothing here derives
	 * net_payable_amount from amount and discount; the caller supplies all three.
	 */
	public boolean submitAccessoriesToStudent(String pStudent_id, String pClass_id, String pSection_id, String pSession_id,
											  String pStaff_id, String pAccessories_details, String pRemark, String pIs_manage_stock, String pAmount, String pDiscount,
											  String pNet_payable_amount, String pApplicable_month, String pService_id, String pSchoolCode) throws JSONException {

		String basicUrl = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddAccessoriesToStudent.php?";

		final String Url = basicUrl;
		Log.d("URL>>>>>>>", Url);

		HashMap<String, String> param = new HashMap<String, String>();
		param.put("student_id", pStudent_id);
		param.put("class_id", pClass_id);
		param.put("section_id", pSection_id);
		param.put("session_id", pSession_id);
		param.put("staff_id", pStaff_id);
		param.put("accessories_details", pAccessories_details);
		param.put("remark", pRemark);
		param.put("is_manage_stock", pIs_manage_stock);
		param.put("amount", pAmount);
		param.put("discount", pDiscount);
		param.put("net_payable_amount", pNet_payable_amount);
		param.put("applicable_month", pApplicable_month);
		param.put("service_id", pService_id);
		param.put("school_code", pSchoolCode);

		Log.d("param>>>>>", param + "");

		String jsonResult = new ApiReaderWithPost().hitWebservice(Url, param);
		// The response is logged before the null check, so a failed call logs the text null.
		Log.d("responce>>>>>", "" + jsonResult);

		if (jsonResult != null) {
			JSONObject jobject = new JSONObject(jsonResult);

			String status = jobject.getString("api_status");
			Log.d("status", status);

			if (status.equalsIgnoreCase(API_STATUS)) {
				return true;

			} else {
				return false;
			}

		} else {

			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
				}
			});

			return false;
		}


	}

	/**
	 * Logs a constant declaration built from its argument; for example "student_id" logs public
	 * static String KEY_student_id="student_id";.
	 */
	private void genetrateKeys(String pString) {
		String key1 = "public static String KEY_" + pString + "=\"" + pString + "\";";
		Log.i(">>>>>", key1);
	}
}
