/*
 * Fetches the fee transactions recorded on one date for a school and returns each record of the
 * reply's "data" array as a flat map of key to string. Each key it sees is also logged through
 * genetrateKeys as a ready-made constant declaration. A reply with a non-OK api_status yields an
 * empty list without any toast. When no reply comes back, it shows the connection-error string.
 */
package calvora;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetFeeCollectionByDate {
	public static String KEY_transaction_id = "transaction_id";
	public static String KEY_staff_id = "staff_id";
	public static String KEY_class_id = "class_id";
	public static String KEY_class_name = "class_name";
	public static String KEY_section_id = "section_id";
	public static String KEY_section_name = "section_name";
	public static String KEY_medium_id = "medium_id";
	public static String KEY_medium_name = "medium_name";
	public static String KEY_board_id = "board_id";
	public static String KEY_board_name = "board_name";
	public static String KEY_transaction_date = "transaction_date";
	public static String KEY_payment_mode = "payment_mode";
	public static String KEY_paid_amount = "paid_amount";
	public static String KEY_remark = "remark";
	public static String KEY_student_details = "student_details";
	public static String KEY_class = "class";
	public static String KEY_student_id = "student_id";
	public static String KEY_student_enrollment_no = "student_enrollment_no";
	public static String KEY_student_roll_no = "student_roll_no";
	public static String KEY_stu_name = "stu_name";
	public static String KEY_gender = "gender";
	public static String KEY_session_id = "session_id";
	public static String KEY_father_name = "father_name";
	public static String KEY_student_img_path = "student_img_path";


	String API_STATUS_OK = "OK";
	Activity mActivity;

	public ApiGetFeeCollectionByDate(Activity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * The date is sent exactly as given, only Uri-encoded; no format is checked here, so the
	 * caller must pass the form the server expects.
	 */
	public ArrayList<HashMap<String, String>> getFeeCollectionByDate(
			final String date,final String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> headerList = new ArrayList<HashMap<String, String>>();
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getFeeCollectionByDate.php?&date="
				+ Uri.encode(date) + "&school_code=" + Uri.encode(school_code);

		Log.d("URL>>>>>>>", url);
		String json = new ApiReader().getjsonFromUrl(url);
		if (json != null) {
			JSONObject Jobject = new JSONObject(json);
			String api_status = Jobject.getString("api_status");
			Log.d("status", api_status);
			// There is no else branch here, so api_remark is never read and a non-OK status gives
			// an empty list with no message.
			if (api_status.equalsIgnoreCase(API_STATUS_OK)) {

				JSONArray jArray = Jobject.getJSONArray("data");

				for (int i = 0; i < jArray.length(); i++) {
					JSONObject json_data = jArray.getJSONObject(i);
					HashMap<String, String> noteItem = new HashMap<String, String>();

					Iterator<String> iter = json_data.keys();
					while (iter.hasNext()) {
						String key = iter.next();
						Object ob = null;
						try {
							ob = json_data.get(key);
						} catch (JSONException e) {
							// Something went wrong!
						}
						// A nested object or array, such as a student record, is stored as its
						// JSON text; numbers and booleans become their text form.
						noteItem.put(key, ob.toString());
						
						// Runs once per key of every record, so a reply of 10 records with 24
						// fields each logs 240 lines.
						genetrateKeys(key);
					}
					headerList.add(noteItem);

				}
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
		return headerList;

	}

	/**
	 * Logs a line of the form public static String KEY_x="x"; for a key x, in the same style as
	 * the constants declared above.
	 */
	private void genetrateKeys(String name) {
		Log.i(">>>>>", "public static String KEY_" + name + "=\"" + name
				+ "\";");

	}

}
