/*
 * Attaches a subject, with its subject code and book name, to a class by calling the
 * ApiAddClassSubject endpoint with encoded GET parameters. The parsed api_status decides the
 * boolean result. An absent response shows the server_conn_error string resource as a toast via
 * the stored Activity.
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

public class ApiAddClassSubject {

	String staff_id;
	String API_STATUS = "OK";

	Activity mActivity;

	public ApiAddClassSubject(Activity pActivity) {
		this.mActivity = pActivity;
	}

	/**
	 * Links a subject and its book to a class. Returns true only when api_status is OK, and false
	 * for any other status or when no response arrives.
	 */
	public boolean addSubjectClass(String pClass_id, String pSubject_id, String pSubject_code, String pName_of_the_book, String pSchool_code) throws JSONException {

		// The book title arrives as pName_of_the_book but is sent under the key book_name; a title
		// like "Maths & You" is encoded to Maths%20%26%20You.
		String basicUrl = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "ApiAddClassSubject.php?" + "&class_id=" + Uri.encode(pClass_id) + "&subject_id=" + Uri.encode(pSubject_id) + "&subject_code=" + Uri.encode(pSubject_code) + "&book_name=" + Uri.encode(pName_of_the_book) + "&school_code=" + Uri.encode(pSchool_code);


		final String Url = basicUrl;
		Log.d("URL>>>>>>>", Url);

		String jsonResult = new ApiReader().getjsonFromUrl(Url);

		if (jsonResult != null) {
			// Text that is not valid JSON makes the JSONObject constructor throw JSONException to
			// the caller.
			JSONObject jobject = new JSONObject(jsonResult);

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
	 * Logs a declaration line built from its argument; for example "subject_id" logs public static
	 * String KEY_subject_id="subject_id";.
	 */
	private void genetrateKeys(String pString) {
		String key1 = "public static String KEY_" + pString + "=\"" + pString + "\";";
		Log.i(">>>>>", key1);
	}
}
