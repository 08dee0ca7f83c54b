/*
 * Loads a student's parent dashboard into shared static lists held by MyApplication and
 * ParentsMainActivity, and returns nothing. getDashBoard first empties every one of those lists,
 * then requests the dashboard. On an OK reply it flattens each array inside the "dashboard" object
 * into string maps and appends them to the matching list. Screens read the lists after the call,
 * so a reply that is not OK, or a null reply, leaves them all empty and shows a toast on the UI
 * thread. A missing required array leaves them partly filled.
 */
package cyrinia;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsMainActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetDashBoardParents {

	Activity mActivity;
	/**
	 * The KEY_ constants name fields of the maps built here. This class never reads them itself.
	 */
	public static String KEY_grade_id = "grade_id";
	public static String KEY_homework = "homework";
	public static String KEY_father_name = "father_name";
	public static String KEY_homework_date = "homework_date";
	public static String KEY_icons_dir = "icons_dir";
	public static String KEY_module_icon = "module_icon";
	public static String KEY_module_id = "module_id";
	public static String KEY_module_name = "module_name";
	public static String KEY_module_type = "module_type";
	public static String KEY_notice = "notice";


	public static String KEY_notice_id = "notice_id";
	public static String KEY_recipient_id = "recipient_id";
	public static String KEY_session_id = "session_id";
	public static String KEY_session_name = "session_name";
	public static String KEY_status = "status";
    public static String KEY_ordered_by = "ordered_by";
	public static String KEY_staff_id = "staff_id";
	public static String KEY_stu_name = "stu_name";
	public static String KEY_student_img_path = "student_img_path";
	public static String KEY_subject_name = "subject_name";
	public static String KEY_subjects = "subjects";
	public static String KEY_subjects_count = "subjects_count";
	public static String KEY_parents_package_name = "parents_package_name";
	public static String KEY_parents_module_activity = "parents_module_activity";

	String API_STATUS = "OK";

	public ApiGetDashBoardParents(Activity mActivity) {
		this.mActivity = mActivity;
	}


	public void getDashBoard(String enrollment_no, String class_id, String section_id,
														  String session_id, String school_code, String current_version_code) throws JSONException {
		// The lists are emptied before the request is sent, so stale data from an earlier student
		// or session is gone even when this call then fails.
		MyApplication.mDashBoardCurrentSession.clear();
		// A new list: the session strip's adapter holds the old one, which must not change off the
		// main thread.
		MyApplication.mStudentAcademicSession = new ArrayList<>();
		MyApplication.mDashBoardNotice.clear();
		MyApplication.mModuleList.clear();
		ParentsMainActivity.mAnnouncement.clear();
		ParentsMainActivity.mSchoolData.clear();
		ParentsMainActivity.mAppUpdate.clear();
		ParentsMainActivity.mSiblingsData.clear();
		MyApplication.mAdsData.clear();
		// SYSTEM_CODE is turned into text with String.valueOf before encoding.
		// current_version_code goes out under the name CurrentVersionCode, and the server's reply
		// decides what lands in mAppUpdate.
		String url_link = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_FOR_PARENTS + "getStudentDashBoard.php?" +
								"&enrollment_no=" + Uri.encode(enrollment_no) +
								"&class_id=" +	Uri.encode(class_id) +
								"&section_id=" + Uri.encode(section_id) +
								"&session_id=" + Uri.encode(session_id) +
								"&school_code=" + Uri.encode(school_code) +
								"&system_code=" + Uri.encode(String.valueOf(MyApplication.SYSTEM_CODE)) +
								"&CurrentVersionCode=" + Uri.encode(current_version_code);

		Log.d("URL>>>>>>>", url_link);
		String mJsonStr = new ApiReader().getjsonFromUrl(url_link);

		if (mJsonStr != null) {

			JSONObject mLoginObj = new JSONObject(mJsonStr);
			String api_status = mLoginObj.getString("api_status");
			Log.d("status", api_status);

			if (api_status.equalsIgnoreCase(API_STATUS)) {
				// Only an OK reply carries the "dashboard" object.
				JSONObject dashboardObj = mLoginObj.getJSONObject("dashboard");

				// Optional section: when the key is absent, mDashBoardCurrentSession stays empty
				// and parsing goes on.
				if(dashboardObj.has("current_session")) {
					JSONArray dashboardCurrentSessionArray = dashboardObj.getJSONArray("current_session");
					for (int i = 0; i < dashboardCurrentSessionArray.length(); i++) {
						JSONObject c = dashboardCurrentSessionArray.getJSONObject(i);
						HashMap<String, String> map = new HashMap<String, String>();
						Iterator iterator = c.keys();
						while (iterator.hasNext()) {
							String key = (String) iterator.next();
							Object value = null;
							try {
								value = c.get(key);
							} catch (JSONException e) {

							}
							// Each value is flattened to a string. A nested array becomes its JSON
							// text, and a JSON null becomes "null".
							String detail = value.toString();
							map.put(key, detail);
						}
						MyApplication.mDashBoardCurrentSession.add(map);
					}
				}
				// Skipped when absent or JSON null. Rows go into the fresh list assigned above,
				// not into the list an adapter may still hold.
				if(dashboardObj.has("academic_session") && !dashboardObj.isNull("academic_session")) {
					JSONArray dashboardCurrentSessionArray = dashboardObj.getJSONArray("academic_session");
					for (int i = 0; i < dashboardCurrentSessionArray.length(); i++) {
						JSONObject c = dashboardCurrentSessionArray.getJSONObject(i);
						HashMap<String, String> map = new HashMap<String, String>();
						Iterator iterator = c.keys();
						while (iterator.hasNext()) {
							String key = (String) iterator.next();
							Object value = null;
							try {
								value = c.get(key);
							} catch (JSONException e) {

							}
							String detail = value.toString();
							map.put(key, detail);
						}
						MyApplication.mStudentAcademicSession.add(map);
					}
				}

				// notice_board is optional in the same way. Without it, mDashBoardNotice stays
				// empty from the clear at the top.
				if(dashboardObj.has("notice_board") && !dashboardObj.isNull("notice_board")) {
					JSONArray dashboardNoticeArray = dashboardObj.getJSONArray("notice_board");
					for (int i = 0; i < dashboardNoticeArray.length(); i++) {
						JSONObject c = dashboardNoticeArray.getJSONObject(i);
						HashMap<String, String> map = new HashMap<String, String>();
						Iterator iterator = c.keys();
						while (iterator.hasNext()) {
							String key = (String) iterator.next();
							Object value = null;
							try {
								value = c.get(key);
							} catch (JSONException e) {

							}
							String detail = value.toString();
							map.put(key, detail);
						}
						MyApplication.mDashBoardNotice.add(map);
					}
				}

				// From here, modules, SchoolDetails, MySiblings, AdsControl and app_update are
				// required. getJSONArray throws JSONException when one is missing, and the
				// exception leaves getDashBoard after earlier lists were filled. For example, if
				// only AdsControl were missing, modules, school data, siblings and announcements
				// would be filled while ads and app_update stayed empty.
				JSONArray modulesArray = dashboardObj.getJSONArray("modules");
				for (int i=0; i < modulesArray.length(); i++ ) {
					JSONObject c = modulesArray.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator iterator = c.keys();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						Object value = null;
						try {
							value = c.get(key);
						} catch (JSONException e) {

						}
						String detail = value.toString();
						map.put(key, detail);
					}
					MyApplication.mModuleList.add(map);
				}

				JSONArray schoolData = dashboardObj.getJSONArray("SchoolDetails");
				for (int i = 0; i < schoolData.length(); i++) {
					JSONObject c = schoolData.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator iterator = c.keys();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						Object value = null;
						try {
							value = c.get(key);
						} catch (JSONException e) {

						}
						String detail = value.toString();
						map.put(key, detail);
					}
					// mSchoolData receives one map per element, so a reply with one school gives a
					// one-element list.
					ParentsMainActivity.mSchoolData.add(map);
				}
				JSONArray siblingsData = dashboardObj.getJSONArray("MySiblings");
				for (int i = 0; i < siblingsData.length(); i++) {
					JSONObject c = siblingsData.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator iterator = c.keys();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						Object value = null;
						try {
							value = c.get(key);
						} catch (JSONException e) {

						}
						String detail = value.toString();
						map.put(key, detail);
					}
					ParentsMainActivity.mSiblingsData.add(map);
				}

				// Announcement may be absent or null. In that case mAnnouncement stays empty and
				// parsing goes on to AdsControl.
				if(dashboardObj.has("Announcement") && !dashboardObj.isNull("Announcement")) {
					JSONArray announcementArray = dashboardObj.getJSONArray("Announcement");
					for (int i = 0; i < announcementArray.length(); i++) {
						JSONObject c = announcementArray.getJSONObject(i);
						HashMap<String, String> map = new HashMap<String, String>();
						Iterator iterator = c.keys();
						while (iterator.hasNext()) {
							String key = (String) iterator.next();
							Object value = null;
							try {
								value = c.get(key);
							} catch (JSONException e) {

							}
							String detail = value.toString();
							map.put(key, detail);
						}
						ParentsMainActivity.mAnnouncement.add(map);
					}
				}
				JSONArray AdsControl = dashboardObj.getJSONArray("AdsControl");
				for (int i = 0; i < AdsControl.length(); i++) {
					JSONObject c = AdsControl.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator iterator = c.keys();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						Object value = null;
						try {
							value = c.get(key);
						} catch (JSONException e) {

						}
						String detail = value.toString();
						map.put(key, detail);
					}
					MyApplication.mAdsData.add(map);
				}

				// app_update is parsed last, so any earlier JSONException leaves mAppUpdate empty.
				JSONArray app_update = dashboardObj.getJSONArray("app_update");
				for (int i = 0; i < app_update.length(); i++) {
					JSONObject c = app_update.getJSONObject(i);
					HashMap<String, String> map = new HashMap<String, String>();
					Iterator iterator = c.keys();
					while (iterator.hasNext()) {
						String key = (String) iterator.next();
						Object value = null;
						try {
							value = c.get(key);
						} catch (JSONException e) {

						}
						String detail = value.toString();
						map.put(key, detail);
					}
					ParentsMainActivity.mAppUpdate.add(map);
				}
			} else {
				// A refusal shows api_remark and leaves every list empty. If api_remark is absent,
				// getString throws JSONException instead.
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
			// A null reply shows the connection toast on the UI thread. All lists stay as cleared
			// at the top of the method.
			mActivity.runOnUiThread(new Runnable() {

				@Override
				public void run() {

					Toast.makeText(mActivity,
							"Problem in Connecting  server. Please Retry",
							Toast.LENGTH_SHORT).show();

				}
			});

		}

	}

	// Logs a KEY_ constant declaration for the given response key
	private void genetrateKeys(String key) {

		Log.i(">>>>>", "public static String KEY_" + key + "=" + '"' + key
				+ '"' + ";");
	}
}
