/*
 * Sends a school's demo request to the server, with school name, location, contact person,
 * designation, phone and email, and reports whether it was accepted. registerDemoRequest builds
 * its URL from TARGET_DIR_CRM rather than TARGET_DIR and encodes each value as a query parameter.
 * It reads the reply through ApiReader and returns true only when api_status equals OK ignoring
 * case.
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

public class ApiDemoRegistration {

	Activity mActivity;
	String API_STATUS = "OK";
	String staff_id;

	public ApiDemoRegistration(Activity mActivity) {
		this.mActivity = mActivity;

	}

	public boolean registerDemoRequest(String SchoolName, String Location, String ContactPerson, String Designation,
			String phone, String email) throws JSONException {

		String target = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_CRM + "registerDemoRequest.php?";

		target += "&SchoolName=" + Uri.encode(SchoolName) + "&Location=" + Uri.encode(Location) + "&ContactPerson="
				+ Uri.encode(ContactPerson) + "&Designation=" + Uri.encode(Designation) + "&phone=" + Uri.encode(phone)
				+ "&email=" + Uri.encode(email);

		Log.d("URL>>>>>>>", target);

		String result = new ApiReader().getjsonFromUrl(target);

		if (result != null) {

			JSONObject jobj = new JSONObject(result);
			String status = jobj.getString("api_status");
			Log.d("status", status);

			if (status.equalsIgnoreCase(API_STATUS)) {
				return true;
			} 
			else {
				return false;
			}

		} else {
			// When no response is received, false comes after a toast on the UI thread.
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT)
							.show();
				}
			});
		}

		return false;

	}

	@SuppressWarnings("unused")
	private void genetrateKeys(String value) {
		Log.i(">>>>>", "public static String KEY_" + value + "=" + "\"" + value + "\"" + ";");
	}
}
