/*
 * Fetches a teacher's dashboard from the server, parses the JSON reply and fills shared static
 * lists on MyApplication and TeacherMainActivity that other screens read. getTeacherDashboard
 * first empties those lists and builds the query URL. It reads the body through ApiReader, then
 * flattens each dashboard array into a list of string-to-string maps. On a non-OK status or no
 * reply, it shows a Toast through the stored Activity's runOnUiThread, so the call itself can run
 * on a worker thread.
 */
package draralix;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.teacher.TeacherMainActivity;

import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetTeacherDashboard {

    /**
     * Used only to post Toasts on its UI thread; the constructor stores it and nothing here
     * replaces it.
     */
    Activity mActivity;

    /**
     * Public, non-final key names, each matching the text of a JSON field; nothing in this class
     * reads them, so they serve as shared lookup keys for callers' maps.
     */
    public static String KEY_module_name = "module_name";
    public static String KEY_module_index = "module_index";

    public static String KEY_staff_id = "staff_id";
    public static String KEY_status = "status";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_father_name = "father_name";
    public static String KEY_session_id = "session_id";
    public static String KEY_session_name = "session_name";
    public static String KEY_icon_img = "icon_img";
    public static String KEY_student_img_path = "student_img_path";

    public static String KEY_module_icon = "module_icon";
    public static String KEY_module_activity = "module_activity";
    public static String KEY_package_name = "package_name";
    public static String KEY_icons_dir="icons_dir";
    public static String KEY_module_type = "module_type";


    /**
     * Compared with equalsIgnoreCase, so a status of "ok" or "Ok" also counts as success.
     */
    String API_STATUS = "OK";

    public ApiGetTeacherDashboard(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /**
     * Throws JSONException when the reply is not valid JSON or lacks a required key: api_status,
     * dashboard, current_session, privilege, SchoolDetails or total_student, or api_remark on
     * failure. Lists filled before the throw keep their entries.
     */
    public void getTeacherDashboard(String staff_id ,String School_code,String versionNum) throws JSONException {
        // Clearing first means a failed or rejected call leaves these lists empty rather than
        // holding an earlier dashboard; mTotalStudent is not reset and keeps its old value in that
        // case.
        MyApplication.mPriviligeList.clear();
        TeacherMainActivity.mAnnouncement.clear();
        TeacherMainActivity.mSchoolData.clear();
        TeacherMainActivity.mAppUpdate.clear();
        TeacherMainActivity.mProductAccount.clear();
        MyApplication.mAdsData.clear();
        MyApplication.mDashBoardCurrentSession.clear();

        // Each value goes through Uri.encode so characters like spaces or '&' cannot split the
        // query, e.g. staff_id "A 1" is sent as "A%201"; the leading "?&" just adds an empty first
        // parameter.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getTeacherDashboard.php?&staff_id=" + Uri.encode(staff_id) + "&school_code=" + Uri.encode(School_code) + "&system_code=" + Uri.encode(String.valueOf(MyApplication.SYSTEM_CODE))
        + "&CurrentVersionCode=" + Uri.encode(versionNum);

        Log.d("URL>>>>>>>", url);

        ApiReader jsonParser = new ApiReader();
        // A null result is taken as no server reply and handled by the outer else branch.
        String json_str = jsonParser.getjsonFromUrl(url);

        if (json_str != null) {
            JSONObject jsonObj = new JSONObject(json_str);
            // getString throws if api_status is missing, which skips both the parse and the Toast
            // branches.
            String status = jsonObj.getString("api_status");
            Log.d("status",status);
            if (status.equalsIgnoreCase(API_STATUS)) {
                // Only an OK reply carries the dashboard object.
                JSONObject mDashboardObject = jsonObj.getJSONObject("dashboard");
                // current_session is required: getJSONArray throws if it is absent or not an
                // array, and every key of each object is copied as text.
                JSONArray mCurrentSessionArray = mDashboardObject.getJSONArray("current_session");
                for (int i = 0; i < mCurrentSessionArray.length(); i++) {
                    JSONObject unitObject = mCurrentSessionArray.getJSONObject(i);
                    HashMap<String, String> set = new HashMap<String, String>();
                    Iterator iterator = unitObject.keys();
                    while (iterator.hasNext()) {
                        String currentKey = (String) iterator.next();
                        Object currentValue = null;
                        try {
                            currentValue = unitObject.get(currentKey);
                        } catch (JSONException e) {
                        }
                        // The key comes from keys(), so get finds it; nested objects or arrays are
                        // stored as their JSON text and JSON null as the string "null".
                        set.put(currentKey, currentValue.toString());
                    }
                    MyApplication.mDashBoardCurrentSession.add(set);
                }


                // privilege is required in the same way and fills the shared privilege list.
                JSONArray mPrivilige = mDashboardObject.getJSONArray("privilege");
                for (int i = 0; i < mPrivilige.length(); i++) {
                    JSONObject unitObject = mPrivilige.getJSONObject(i);
                    HashMap<String, String> set = new HashMap<String, String>();
                    Iterator iterator = unitObject.keys();
                    while (iterator.hasNext()) {
                        String currentKey = (String) iterator.next();
                        Object currentValue = null;
                        try {
                            currentValue = unitObject.get(currentKey);
                        } catch (JSONException e) {
                        }
                        set.put(currentKey, currentValue.toString());
                    }
                    MyApplication.mPriviligeList.add(set);
                }

                // SchoolDetails is also required; an empty array just leaves mSchoolData empty.
                JSONArray mSchoolData = mDashboardObject.getJSONArray("SchoolDetails");
                for (int i = 0; i < mSchoolData.length(); i++) {
                    JSONObject unitObject = mSchoolData.getJSONObject(i);
                    HashMap<String, String> set = new HashMap<String, String>();
                    Iterator iterator = unitObject.keys();
                    while (iterator.hasNext()) {
                        String currentKey = (String) iterator.next();
                        Object currentValue = null;
                        try {
                            currentValue = unitObject.get(currentKey);
                        } catch (JSONException e) {
                        }
                        set.put(currentKey, currentValue.toString());
                    }
                    TeacherMainActivity.mSchoolData.add(set);
                }

                // Announcement is optional: both an absent key and an explicit null skip this
                // block, leaving the list empty.
                if (mDashboardObject.has("Announcement")) {
                    if (!mDashboardObject.isNull("Announcement")) {
                        JSONArray mAnnouncement = mDashboardObject.getJSONArray("Announcement");
                        for (int i = 0; i < mAnnouncement.length(); i++) {
                            JSONObject unitObject = mAnnouncement.getJSONObject(i);
                            HashMap<String, String> set = new HashMap<String, String>();
                            Iterator iterator = unitObject.keys();
                            while (iterator.hasNext()) {
                                String currentKey = (String) iterator.next();
                                Object currentValue = null;
                                try {
                                    currentValue = unitObject.get(currentKey);
                                } catch (JSONException e) {
                                }
                                set.put(currentKey, currentValue.toString());
                            }
                            TeacherMainActivity.mAnnouncement.add(set);
                        }
                    }
                }

                // isNull is true for a missing key as well as a null value, so this single check
                // covers both; the array fills mAdsData despite the local variable's name.
                if (mDashboardObject.isNull("AdsControl") == false){
                    JSONArray mAnnouncement = mDashboardObject.getJSONArray("AdsControl");
                    for (int i = 0; i < mAnnouncement.length(); i++) {
                        JSONObject unitObject = mAnnouncement.getJSONObject(i);
                        HashMap<String, String> set = new HashMap<String, String>();
                        Iterator iterator = unitObject.keys();
                        while (iterator.hasNext()) {
                            String currentKey = (String) iterator.next();
                            Object currentValue = null;
                            try {
                                currentValue = unitObject.get(currentKey);
                            } catch (JSONException e) {
                            }
                            set.put(currentKey, currentValue.toString());
                        }
                        MyApplication.mAdsData.add(set);
                    }
                }

                // check app update tag
                if (mDashboardObject.isNull("app_update") == false)
                {
                    // app_update entries are stored whole for TeacherMainActivity to inspect; a
                    // missing or null tag leaves mAppUpdate empty.
                    JSONArray appUpdateArray = mDashboardObject.getJSONArray("app_update");
                    for (int i = 0; i < appUpdateArray.length(); i++) {
                        JSONObject unitObject = appUpdateArray.getJSONObject(i);
                        HashMap<String, String> hmParseItems = new HashMap<String, String>();
                        Iterator iterator = unitObject.keys();
                        while (iterator.hasNext()) {
                            String currentKey = (String) iterator.next();
                            Object currentValue = null;
                            try {
                                currentValue = unitObject.get(currentKey);
                            } catch (JSONException e) {
                            }
                            hmParseItems.put(currentKey, currentValue.toString());
                        }
                        TeacherMainActivity.mAppUpdate.add(hmParseItems);
                    }
                }

                // check app account tag
                if(mDashboardObject.isNull("product_account")==false)
                {
                    // Same optional handling as app_update: a missing or null product_account
                    // leaves mProductAccount empty.
                    JSONArray productAccountArray = mDashboardObject.getJSONArray("product_account");

                    for(int i = 0; i < productAccountArray.length(); i++) {
                        JSONObject unitObject = productAccountArray.getJSONObject(i);
                        HashMap<String, String> hmParseItems = new HashMap<String, String>();
                        Iterator iterator = unitObject.keys();
                        while (iterator.hasNext()) {
                            String currentKey = (String)iterator.next();
                            Object currentValue = null;
                            try {
                                currentValue = unitObject.get(currentKey);
                            }
                            catch (JSONException e) {}
                            hmParseItems.put(currentKey, currentValue.toString());
                        }
                        TeacherMainActivity.mProductAccount.add(hmParseItems);
                    }
                }

                // Read after all lists are filled, so a missing total_student throws only after
                // they hold data; getString turns a number into text, e.g. 42 becomes "42".
                MyApplication.mTotalStudent=mDashboardObject.getString("total_student");
            } else {
                // api_remark is required on a non-OK reply and is final so the Runnable can
                // capture it.
                final String api_remark = jsonObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            // Shown only when ApiReader returned null; the lists stay empty from the clearing step
            // above.
            mActivity.runOnUiThread(new Runnable() {
                public void run() {
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * Logs a ready-to-paste constant declaration matching the KEY_ fields above, e.g.
     * "module_name" logs public static String KEY_module_name="module_name";.
     */
    private void genetrateKeys(String keyValue) {
        Log.i(">>>>>", "public static String KEY_" + keyValue + "=" + "\"" + keyValue + "\";");
    }


}
