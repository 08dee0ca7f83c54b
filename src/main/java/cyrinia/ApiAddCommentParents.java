/*
 * Sends one comment to the parents server and reports whether the server accepted it. addComment
 * builds a GET query from its six arguments, fetches the JSON reply through ApiReader, and returns
 * true only when api_status matches "OK". Otherwise it returns false and shows a toast on the
 * activity's UI thread: the server's api_remark for a refusal, or a connection message when no
 * reply came.
 */
package cyrinia;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import network.ApiReader;

import org.json.JSONException;
import org.json.JSONObject;

public class ApiAddCommentParents {
	Activity mActivity;

	/**
	 * Compared with equalsIgnoreCase, so a reply of "ok" or "Ok" also counts as success.
	 */
	String API_STATUS = "OK";
	public static String KEY_student_enrollment_no = "student_enrollment_no";

	public ApiAddCommentParents(Activity mActivity) {
		this.mActivity = mActivity;
	}

	public boolean addComment(String sender_id, String comment, String comment_for, String comment_type, String parent_comment_id,
														  String school_code)
			throws JSONException {
		boolean addNoticeStatus = false;
		// Every argument goes through Uri.encode, so a comment holding spaces, '&' or '=' stays
		// one query value instead of splitting into extra parameters.
		String url_link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_FOR_PARENTS + "addComments.php?" +
								"&sender_id=" + Uri.encode(sender_id) +
								"&comment=" +	Uri.encode(comment) +
								"&comment_for=" +	Uri.encode(comment_for) +
								"&comment_type=" + Uri.encode(comment_type) +
								"&parent_comment_id=" + Uri.encode(parent_comment_id) +
								"&school_code=" + Uri.encode(school_code);

		Log.d("URL>>>>>>>", url_link);
		String mJsonStr = new ApiReader().getjsonFromUrl(url_link);

		// A null reply skips parsing and falls to the else branch, which returns false after the
		// connection toast.
		if (mJsonStr != null) {

			JSONObject mLoginObj = new JSONObject(mJsonStr);
			String api_status = mLoginObj.getString("api_status");
			Log.d("status", api_status);
			if (api_status.equalsIgnoreCase(API_STATUS)) {
				addNoticeStatus = true;

			} else {
				// getString throws JSONException when api_remark is absent, so a refusal without a
				// remark reaches the caller as an exception rather than as false.
				final String api_remark = mLoginObj.getString("api_remark");
				mActivity.runOnUiThread(new Runnable() {

					@Override
					public void run() {

						Toast.makeText(mActivity, api_remark,
								Toast.LENGTH_SHORT).show();

					}
				});

			}
		}

		else {
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					Toast.makeText(mActivity,
							"Problem in Connecting  server. Please Retry",
							Toast.LENGTH_SHORT).show();

				}
			});

		}

		return addNoticeStatus;
	}

	// Logs a KEY_ constant declaration for the given response key
	private void genetrateKeys(String key) {

		Log.i(">>>>>", "public static String KEY_" + key + "=" + '"' + key
				+ '"' + ";");
	}
}
