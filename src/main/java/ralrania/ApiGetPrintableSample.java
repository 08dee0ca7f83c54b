/*
 * Requests the printable sample files for a school and document type, and returns each element of
 * the server's "data" array as a map from field name to string value. A non-OK status shows the
 * server's "api_remark" text in a toast. A null response shows the connection-error string
 * instead. Both cases return an empty list. Malformed JSON, or a missing "api_status", "data" or
 * "api_remark" field, throws JSONException to the caller.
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

public class ApiGetPrintableSample {
	String API_STATUS = "OK";

	/**
	 * Field names callers use to read the returned maps; parsing copies every key regardless of
	 * these.
	 */
	public static String KEY_sample_id = "sample_id";
	public static String KEY_file_name = "file_name";
	public static String KEY_file_directory = "file_directory";


	Activity mActivity;

	public ApiGetPrintableSample(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public ArrayList<HashMap<String, String>> getPrintableSample(String school_code,String document_type) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		// Both parameters pass through Uri.encode, so spaces or ampersands inside them cannot
		// split the query string.
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentPrintableSample.php?"
				+ "&school_code=" + Uri.encode(school_code)+ "&document_type=" + Uri.encode(document_type);
		Log.d("URL>>>>>>>", url);
		ApiReader areader = new ApiReader();
		String jsonStr = areader.getjsonFromUrl(url);
		if (jsonStr != null) {
			JSONObject jsonobj = new JSONObject(jsonStr);
			String api_status = jsonobj.getString("api_status");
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
							// Each value is stored in its toString form; for example, the number 7
							// becomes "7".
							map.put(key, value.toString());
					}

					list.add(map);
				}
			}else {
				// Read into a final local so the runnable can capture it; if the field is missing
				// this throws before any toast is posted.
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
	 * Logs a declaration such as public static String KEY_file_name="file_name"; for the given
	 * key.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
