/*
 * Submits a fee settlement request for a whole class section, including the fee details, remark,
 * settlement status and approver, as one GET request, and returns whether the server answered OK.
 * All nine values are percent-encoded into the query string. A null reply triggers a retry toast
 * through the stored Activity and a false result.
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

public class ApiAddClassFeeSettlementRequest {

	String API_STATUS = "OK";
	Activity mActivity;

	public ApiAddClassFeeSettlementRequest(Activity pActivity) {
		this.mActivity = pActivity;
	}

	public boolean addClassFeeSettlementRequest(String pClass_id, String pSection_id, String pSession_id, String pStaff_id, String pFee_details, String pRemark, String pSettlement_status, String pApproved_by, String pSchoolCode) throws JSONException {

		// fee_details and remark can be free text; after Uri.encode they travel in the URL itself,
		// so a remark like "paid 50%" becomes paid%2050%25.
		String basicUrl = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddClassFeeSettlementRequest.php?" + "&class_id=" + Uri.encode(pClass_id) + "&section_id=" + Uri.encode(pSection_id) + "&session_id=" + Uri.encode(pSession_id) + "&staff_id=" + Uri.encode(pStaff_id) + "&fee_details=" + Uri.encode(pFee_details) + "&remark=" + Uri.encode(pRemark) + "&settlement_status=" + Uri.encode(pSettlement_status) + "&approved_by=" + Uri.encode(pApproved_by) + "&school_code=" + Uri.encode(pSchoolCode);


		final String Url = basicUrl;
		Log.d("URL>>>>>>>", Url);

		String jsonResult = new ApiReader().getjsonFromUrl(Url);

		if (jsonResult != null) {
			JSONObject jobject = new JSONObject(jsonResult);

			String status = jobject.getString("api_status");
			Log.d("status", status);

			// The status comparison ignores case; anything other than OK returns false.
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

	private void genetrateKeys(String pString) {
		String key1 = "public static String KEY_" + pString + "=\"" + pString + "\";";
		Log.i(">>>>>", key1);
	}
}
