/*
 * Records on the server that a recipient downloaded an attachment, sending the attachment,
 * recipient, session and school codes as encoded GET parameters. The boolean result tells the
 * caller whether the server replied OK; when no response comes back, the stored Activity shows a
 * retry toast.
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

public class ApiAddAttachmentDownloadReport {

	String staff_id;
	String API_STATUS = "OK";

	Activity mActivity;

	public ApiAddAttachmentDownloadReport(Activity pActivity) {
		this.mActivity = pActivity;
	}

	public boolean addAttachmentDownloadReport(String pAttachment_id, String pRecipient_id, String pSession_id, String pSchool_code) throws JSONException {

		// Each value goes through Uri.encode, so an id containing a space or '&', such as "a b",
		// is sent as a%20b and stays one parameter.
		String basicUrl = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddAttachmentDownloadReport.php?" + "&attachment_id=" + Uri.encode(pAttachment_id) + "&recipient_id=" + Uri.encode(pRecipient_id) + "&session_id=" + Uri.encode(pSession_id) + "&school_code=" + Uri.encode(pSchool_code);


		final String Url = basicUrl;
		Log.d("URL>>>>>>>", Url);

		String jsonResult = new ApiReader().getjsonFromUrl(Url);

		if (jsonResult != null) {
			JSONObject jobject = new JSONObject(jsonResult);

			// A missing api_status key throws JSONException.
			String status = jobject.getString("api_status");
			Log.d("status", status);

			// only an OK status counts as success
			if (status.equalsIgnoreCase(API_STATUS)) {


				return true;

			} else {
				return false;
			}

		} else {

			// runOnUiThread is used because a Toast needs the UI thread, while this method may run
			// on a worker thread.
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
				}
			});

			// No response also returns false.
			return false;
		}


	}

	private void genetrateKeys(String pString) {
		String key1 = "public static String KEY_" + pString + "=\"" + pString + "\";";
		Log.i(">>>>>", key1);
	}
}
