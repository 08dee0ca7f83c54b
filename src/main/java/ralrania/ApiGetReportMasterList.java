/*
 * Fetches the report master list for a school and staff member, and turns each element of the
 * response's "data" array into a map of string values. It builds an encoded query URL, reads it
 * with ApiReader, checks "api_status", and then copies every key of every record. A non-OK status
 * toasts the server's "api_remark", and a null response toasts a connection-error resource. In
 * either case the caller gets an empty list.
 */
package ralrania;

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

public class ApiGetReportMasterList {
	String API_STATUS = "OK";

	/**
	 * Field names callers use on the returned maps, such as each report's caption and file
	 * location.
	 */
	public static String KEY_rpd_type = "rpd_type";
	public static String KEY_caption = "caption";
	public static String KEY_document_type = "document_type";
	public static String KEY_activity = "activity";
	public static String KEY_file_name = "file_name";
	public static String KEY_file_directory = "file_directory";


	Activity mActivity;

	public ApiGetReportMasterList(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getReportList(String school_code,String staff_id) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// school_code and staff_id are percent-encoded and appended as query parameters.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getReportMaster.php?"
				+ "&school_code=" + Uri.encode(school_code)+ "&staff_id=" + Uri.encode(staff_id);
		Log.d("URL>>>>>>>", url);
		ApiReader areader = new ApiReader();
		String jsonStr = areader.getjsonFromUrl(url);
		if (jsonStr != null) {
			JSONObject jsonobj = new JSONObject(jsonStr);
			String api_status = jsonobj.getString("api_status");
			// Any other status takes the else branch and leaves the list empty.
			if (api_status.equalsIgnoreCase(API_STATUS)) {
				JSONArray data_listarraylist = jsonobj.getJSONArray("data");
				for (int i = 0; i < data_listarraylist.length(); i++) {
					JSONObject data_jsonobj = data_listarraylist.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator<String> iter = data_jsonobj.keys();
					while (iter.hasNext()) {
						String key = iter.next();
						Object value = null;
						try {
							value = data_jsonobj.get(key);
						} catch (JSONException e) {
						}
							// A JSON null field is stored as the string "null", not as a Java
							// null.
							map.put(key, value.toString());
					}

					list.add(map);
				}
			}else {
				// Throws JSONException if the error response carries no "api_remark"; in that case
				// no toast is posted.
				final String api_remark = jsonobj.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {
					public void run() {

						Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
					}
				});
			}
		}else {
			mActivity.runOnUiThread(new Runnable() {
				public void run() {
					String api_remark =mActivity.getResources().getString(R.string.server_conn_error);
					Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
				}
			});
		}
		
		return list;
	}
	/**
	 * Logs a declaration line for a key, for example public static String KEY_caption="caption";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
