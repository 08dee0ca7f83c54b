/*
 * Fetches fee totals for one session and school and stores them as strings in static fields of
 * MyApplication instead of returning them. Other code reads those fields after this call. On a
 * non-OK status, or when no reply comes back, the fields keep whatever values they held before.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetFeeDashboard {
	String API_STATUS = "OK";
	Activity mActivity;

	public ApiGetFeeDashboard(Activity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * Returns nothing; its result is visible only through the MyApplication fields it sets, so it
	 * has to finish before those fields are read.
	 */
	public void getFeeDashboard(final String session_id,final String school_code) throws JSONException {

		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getFeeDashboard.php?&session_id="
				+ Uri.encode(session_id) + "&school_code=" + Uri.encode(school_code);

		Log.d("URL>>>>>>>", url);
		String json = new ApiReader().getjsonFromUrl(url);
		if (json != null) {
			JSONObject Jobject = new JSONObject(json);
			String api_status = Jobject.getString("api_status");
			Log.d("status", api_status);
			if (api_status.equalsIgnoreCase(API_STATUS)) {
				// Only an OK reply carries the "dashboard" object.
				JSONObject jsonobj = Jobject.getJSONObject("dashboard");

				// Each cast needs the value to be a JSON string, and get throws JSONException for
				// a missing key. The fields are assigned one at a time, so an exception partway
				// leaves the earlier ones updated and the rest unchanged.
				MyApplication.total_due = (String) jsonobj.get("total_due");
				MyApplication.total_recieved = (String) jsonobj.get("total_recieved");
				MyApplication.total_fee = (String) jsonobj.get("total_fee");
				MyApplication.current_due = (String) jsonobj.get("current_due");
				MyApplication.due_settlement = (String) jsonobj.get("due_settlement");

				// The response keys total_old_due_amount and total_old_due_paid differ from the
				// names of the fields they fill.
				MyApplication.old_due_total_amount = (String) jsonobj.get("total_old_due_amount");
				MyApplication.old_due_total_paid = (String) jsonobj.get("total_old_due_paid");

			}

		} else {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {
					String alertMessage=mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, alertMessage, Toast.LENGTH_SHORT).show();

				}

			});

		}

	}

	private void genetrateKeys(String name) {
		Log.i(">>>>>", "public static String KEY_" + name + "=\"" + name
				+ "\";");

	}

}
