/*
 * Creates a named section under a class by sending staff, class, section and school identifiers as
 * an encoded GET request. The connection-failure message comes from the string resource
 * server_conn_error, looked up through the Activity kept by the constructor, so it can be
 * translated like other resources.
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

public class ApiAddClassSection {

	String staff_id;
	String API_STATUS = "OK";

	Activity mActivity;

	public ApiAddClassSection(Activity pActivity) {
		this.mActivity = pActivity;
	}

	/**
	 * Creates a section for a class. Returns true only when api_status is OK, and false for any
	 * other status or when no response arrives.
	 */
	public boolean addClassSection(String pStaff_id, String pClass_id, String pSection_id, String pSection_name, String pSchool_code) throws JSONException {

		// Every value is percent-encoded, so a section name such as "A 1" is sent as A%201 and
		// cannot break the query.
		String basicUrl = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "AddClassSection.php?" + "&staff_id=" + Uri.encode(pStaff_id) + "&class_id=" + Uri.encode(pClass_id) + "&section_id=" + Uri.encode(pSection_id) + "&school_code=" + Uri.encode(pSchool_code) + "&section_name=" + Uri.encode(pSection_name);


		final String Url = basicUrl;
		Log.d("URL>>>>>>>", Url);

		String jsonResult = new ApiReader().getjsonFromUrl(Url);

		if (jsonResult != null) {
			JSONObject jobject = new JSONObject(jsonResult);

			// A reply without api_status makes getString throw JSONException, which escapes to the
			// caller rather than returning false.
			String status = jobject.getString("api_status");
			Log.d("status", status);

			// only an OK status counts as success
			if (status.equalsIgnoreCase(API_STATUS)) {


				return true;

			} else {
				return false;
			}

		} else {

			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					String server_con_error = mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, server_con_error, Toast.LENGTH_SHORT).show();
				}
			});

			return false;
		}


	}

	/**
	 * Logs a declaration line built from its argument; for example "class_id" logs public static
	 * String KEY_class_id="class_id";.
	 */
	private void genetrateKeys(String pString) {
		String key1 = "public static String KEY_" + pString + "=\"" + pString + "\";";
		Log.i(">>>>>", key1);
	}
}
