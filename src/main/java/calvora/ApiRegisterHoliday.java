/*
 * Registers a school holiday by sending its occasion, remark, type, start and end dates and school
 * code to the registerHolidays.php endpoint, and reports success as a boolean. A non-OK reply
 * shows the server's api_remark as a toast; a missing reply shows a fixed connection message.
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

public class ApiRegisterHoliday {
	Activity mActivity;
	public ApiRegisterHoliday(Activity mActivity) {
		this.mActivity=mActivity;
	}


	public static String KEY_student_enrollment_no = "student_enrollment_no";

	String API_STATUS = "OK";

	/**
	 * Returns true only for api_status OK, ignoring case. Dates are passed through as given, so
	 * their format is whatever the caller supplies; JSONException escapes if the reply is not JSON
	 * or lacks api_status, or api_remark on failure.
	 */
	public boolean registerHoliday(
			String holidayOccasion, 
			String holidayRemark, 
			String holidayType,
			String holidayStartDate,
			String holidayEndDate,
			String schoolcode) throws JSONException {


		boolean bKeyFlag = false;


		// Each field is encoded separately, so a remark like "Rain & flood" arrives as one value,
		// Rain%20%26%20flood, not as two parameters.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR
				+ "registerHolidays.php?&holiday_occasion=" + Uri.encode(holidayOccasion) 
				+ "&holiday_remark="+Uri.encode(holidayRemark)
				+ "&holiday_type="+Uri.encode(holidayType)
				+ "&holiday_start_date="+Uri.encode(holidayStartDate)
				+ "&holiday_end_date="+Uri.encode(holidayEndDate) 
				+ "&school_code="+Uri.encode(schoolcode) ;

		Log.d("URL>>>>>>>", url);

		ApiReader apireader = new ApiReader();

		String jsonStringFromUrl = apireader.getjsonFromUrl(url);

		if (jsonStringFromUrl != null) {

			JSONObject jsonMainObject = new JSONObject(jsonStringFromUrl);

			String status = jsonMainObject.getString("api_status");
			Log.d("status", status);

			if (status.equalsIgnoreCase(API_STATUS)) {
				bKeyFlag = true;

			} else {
			    
			    // Read before the toast so a reply without api_remark throws here, before anything
			    // is posted to the UI thread.
			    final String api_remark=jsonMainObject.getString("api_remark");

			    mActivity.runOnUiThread(new Runnable() {
	                public void run() {
	                    
	                    Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
	                }
	            });
				bKeyFlag = false;

			}

		} else {
			// This path leaves bKeyFlag at its initial false; the message is a literal string, not
			// a resource.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry",
							Toast.LENGTH_SHORT).show();
				}
			});
		}

		return bKeyFlag;

	}

	private void genetrateKeys(String key) {

		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");

	}

}
