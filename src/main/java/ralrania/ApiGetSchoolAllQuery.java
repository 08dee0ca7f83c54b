/*
 * Retrieves queries for a school session, passing limit and offset, and returns each element of
 * the response's "data" array as a map of strings. Each copied key is also logged as a KEY_
 * declaration line. A null response shows the connection-error toast and returns an empty list. A
 * non-OK status also returns an empty list. Malformed JSON, or a missing "api_status" or "data"
 * field, throws JSONException.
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

public class ApiGetSchoolAllQuery {
	String API_STATUS = "OK";
	/**
	 * Field names callers read from each returned map, including the query text, its reply and the
	 * sender details.
	 */
	public static String KEY_query_id = "query_id";
	public static String KEY_query_type = "query_type";
	public static String KEY_session_id = "session_id";
	public static String KEY_query_to = "query_to";
	public static String KEY_sender_id = "sender_id";
	public static String KEY_query = "query";
	public static String KEY_reply = "reply";
	public static String KEY_date_added = "date_added";
	public static String KEY_sender_name = "sender_name";
	public static String KEY_staff_image_path = "staff_image_path";


	Activity mActivity;

	public ApiGetSchoolAllQuery(Activity mActivity) {
		this.mActivity = mActivity;
	}

	/**
	 * limit and offset are strings that are encoded and sent as given; no numeric check is made
	 * here.
	 */
	public ArrayList<HashMap<String, String>> getQuery(String session_id,String limit,String offset,String school_code) throws JSONException {
		ArrayList<HashMap<String, String>> list = new ArrayList<HashMap<String, String>>();
		String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getSchoolAllQuery.php?"
				+ "&session_id=" + Uri.encode(session_id)+ "&limit=" + Uri.encode(limit) + "&offset=" + Uri.encode(offset)
				+ "&school_code=" + Uri.encode(school_code) ;
		Log.d("URL>>>>>>>", url);
		ApiReader areader = new ApiReader();
		final String jsonStr = areader.getjsonFromUrl(url);
		if (jsonStr != null) {
			JSONObject jsonobj = new JSONObject(jsonStr);
			String api_status = jsonobj.getString("api_status");
			Log.d("status", api_status);
			// Case-insensitive match against "OK".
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
							map.put(key, value.toString());
						// Logged once for each key of each record, so the log output grows with
						// the number of records returned.
						genetrateKeys(key);
					}
					list.add(map);
				}
			}else {
				// Requires "api_remark" in the error response; without it a JSONException is
				// thrown and no list is returned.
				final String api_remark = jsonobj.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {
					public void run() {
					}
				});
			}
		}else {
			// Posted via runOnUiThread so the toast can be shown when this method runs on a worker
			// thread.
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
	 * For key "reply" this logs public static String KEY_reply="reply";.
	 */
	private void genetrateKeys(String key) {
		Log.i(">>>>>", "public static String KEY_" + key + "=\"" + key + "\";");
	}

}
