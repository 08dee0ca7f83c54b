/*
 * Loads the admin home screen in one server call and spreads the reply over shared static lists
 * held by AdminMainActivity and MyApplication. getAdminDashboard first empties every one of those
 * lists. It then builds a GET query from the school code, MyApplication.SYSTEM_CODE and the app's
 * version code, and parses the reply's dashboard object one section at a time. Each section is a
 * JSON array of flat objects, and each object becomes a HashMap from key to string value appended
 * to that section's list. A rejected or unreachable call therefore leaves the lists empty rather
 * than holding the previous data.
 */
package ralrania;

import android.app.Activity;
import android.net.Uri;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;

import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetAdminMainDashboard {

    /**
     * Activity used to post toasts on its UI thread and to look up the connection-error string
     * resource.
     */
    Activity mActivity;
    /**
     * Expected api_status value for success, compared ignoring case.
     */
    String API_STATUS = "OK";

    public ApiGetAdminMainDashboard(Activity context) {
        mActivity = context;
    }

    /**
     * Parses on the calling thread and returns nothing; results reach callers only through the
     * static lists and MyApplication.mTotalStudent. A malformed body or a missing required node
     * throws JSONException.
     */
    public void getAdminDashboard(String schoolCode, String currentVersionCode) throws JSONException {

        // Clearing comes before the request, so no data from an earlier call survives even when
        // this one fails. mAdsData and mDashBoardCurrentSession belong to MyApplication, and
        // ApiGetAdsControl also refills mAdsData.
        AdminMainActivity.mModuleList.clear();
        AdminMainActivity.mModuleListAdmin.clear();
        AdminMainActivity.mAnnouncement.clear();
        AdminMainActivity.mSchoolData.clear();
        AdminMainActivity.mAppUpdate.clear();
        AdminMainActivity.mProductAccount.clear();
        AdminMainActivity.mContactList.clear();
        AdminMainActivity.mSampleList.clear();
        MyApplication.mAdsData.clear();
        MyApplication.mDashBoardCurrentSession.clear();

        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getAdminMainDashboard.php?" +
                "&school_code=" + Uri.encode(schoolCode) +
                "&system_code=" + Uri.encode(String.valueOf(MyApplication.SYSTEM_CODE)) +
                "&CurrentVersionCode=" + Uri.encode(currentVersionCode);

        Log.d("URL>>>>>>>", url);

        ApiReader jService = new ApiReader();
        // A null reply is handled as a connection failure in the outer else branch, with the lists
        // already cleared.
        String json = jService.getjsonFromUrl(url);


        if (json != null) {

            JSONObject jsonObject = new JSONObject(json);
            String api_status = jsonObject.getString("api_status");
            Log.d("status", api_status);

            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // The dashboard node is required; if it is missing, getJSONObject throws and every
                // list stays empty.
                JSONObject jsonObject1 = jsonObject.getJSONObject("dashboard");

                //admin module list
                JSONArray jsonArray_admin_module = jsonObject1.getJSONArray("AdminModules");
                // AdminModules and SchoolDetails are read with getJSONArray and no presence check,
                // so the reply must contain both. If SchoolDetails is absent, the exception leaves
                // mModuleListAdmin filled and every later list empty.
                for (int i = 0; i < jsonArray_admin_module.length(); i++) {
                    JSONObject obj = jsonArray_admin_module.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    Iterator<?> keys = obj.keys();

                    while (keys.hasNext()) {

                        String key = (String) keys.next();
                        // Every value is stored as text. Numbers become their decimal string,
                        // nested objects or arrays become JSON text, and a JSON null becomes the
                        // string "null" rather than a Java null. A Java null is stored only if get
                        // throws, and the empty catch keeps the key in the map anyway.
                        String val = null;
                        try {
                            val = obj.get(key).toString();
                        } catch (JSONException e) {
                        }

                        map.put(key, val);
                    }

                    AdminMainActivity.mModuleListAdmin.add(map);
                }

                //school data
                JSONArray jsonArray_school_details = jsonObject1.getJSONArray("SchoolDetails");
                for (int i = 0; i < jsonArray_school_details.length(); i++) {
                    JSONObject obj = jsonArray_school_details.getJSONObject(i);
                    HashMap<String, String> map = new HashMap<>();
                    Iterator<?> keys = obj.keys();

                    while (keys.hasNext()) {

                        String key = (String) keys.next();
                        String val = null;
                        try {
                            val = obj.get(key).toString();
                        } catch (JSONException e) {
                        }

                        map.put(key, val);
                    }

                    AdminMainActivity.mSchoolData.add(map);
                }

                //mClerkAllActiveModules
                if (jsonObject1.has("ClerkAllActiveModules") && !jsonObject1.isNull("ClerkAllActiveModules")) {
                    JSONArray jsonArray_module = jsonObject1.getJSONArray("ClerkAllActiveModules");
                    for (int i = 0; i < jsonArray_module.length(); i++) {
                        JSONObject obj = jsonArray_module.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator<?> keys = obj.keys();

                        while (keys.hasNext()) {

                            String key = (String) keys.next();
                            String val = null;
                            try {
                                val = obj.get(key).toString();
                            } catch (JSONException e) {
                            }

                            map.put(key, val);
                        }

                        AdminMainActivity.mModuleList.add(map);
                    }
                }

                //mAnnouncement
                if (jsonObject1.has("Announcement") && !jsonObject1.isNull("Announcement")) {
                    JSONArray jsonArray_announcement = jsonObject1.getJSONArray("Announcement");
                    for (int i = 0; i < jsonArray_announcement.length(); i++) {
                        JSONObject obj = jsonArray_announcement.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator<?> keys = obj.keys();

                        while (keys.hasNext()) {

                            String key = (String) keys.next();
                            String val = null;
                            try {
                                val = obj.get(key).toString();
                            } catch (JSONException e) {
                            }

                            map.put(key, val);
                        }

                        AdminMainActivity.mAnnouncement.add(map);
                    }
                }

                //Current Session Data
                if (!jsonObject1.isNull("CurrentSession")) {
                    JSONArray jsonArray_student = jsonObject1.getJSONArray("CurrentSession");
                    for (int i = 0; i < jsonArray_student.length(); i++) {
                        JSONObject obj = jsonArray_student.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator<?> keys = obj.keys();

                        while (keys.hasNext()) {

                            String key = (String) keys.next();
                            String val = null;
                            try {
                                val = obj.get(key).toString();
                            } catch (JSONException e) {
                            }

                            map.put(key, val);
                        }

                        // The value is overwritten on every row, so the last row wins: rows with
                        // total_student "120" then "95" leave "95". A row without that key sets it
                        // to null. mTotalStudent is never cleared here, so an absent or empty
                        // CurrentSession keeps the value from the previous call.
                        MyApplication.mTotalStudent = map.get("total_student");

                        MyApplication.mDashBoardCurrentSession.add(map);
                    }
                }

                //mAdsControl
                if (!jsonObject1.isNull("AdsControl")) {
                    JSONArray jsonArray_ads_control = jsonObject1.getJSONArray("AdsControl");
                    for (int i = 0; i < jsonArray_ads_control.length(); i++) {
                        JSONObject obj = jsonArray_ads_control.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator<?> keys = obj.keys();

                        while (keys.hasNext()) {

                            String key = (String) keys.next();
                            String val = null;
                            try {
                                val = obj.get(key).toString();
                            } catch (JSONException e) {
                            }

                            map.put(key, val);
                        }

                        // ApiGetAdsControl refills the same list, so whichever of the two calls
                        // ran last decides its contents.
                        MyApplication.mAdsData.add(map);
                    }
                }

                //mAppUpdate
                if (!jsonObject1.isNull("app_update")) {
                    // The app_update rows land in mAppUpdate with the server's keys unchanged;
                    // nothing here compares them with currentVersionCode.
                    JSONArray jsonArray_module = jsonObject1.getJSONArray("app_update");
                    for (int i = 0; i < jsonArray_module.length(); i++) {
                        JSONObject obj = jsonArray_module.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator<?> keys = obj.keys();

                        while (keys.hasNext()) {

                            String key = (String) keys.next();
                            String val = null;
                            try {
                                val = obj.get(key).toString();
                            } catch (JSONException e) {
                            }

                            map.put(key, val);
                        }

                        AdminMainActivity.mAppUpdate.add(map);
                    }
                }

                //Product Account
                if (!jsonObject1.isNull("product_account")) {
                    // One map per product_account object; absent or null leaves mProductAccount
                    // empty.
                    JSONArray jsonArray_student = jsonObject1.getJSONArray("product_account");
                    for (int i = 0; i < jsonArray_student.length(); i++) {
                        JSONObject obj = jsonArray_student.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator<?> keys = obj.keys();

                        while (keys.hasNext()) {

                            String key = (String) keys.next();
                            String val = null;
                            try {
                                val = obj.get(key).toString();
                            } catch (JSONException e) {
                            }

                            map.put(key, val);
                        }

                        AdminMainActivity.mProductAccount.add(map);
                    }
                }

                //Contact List
                if (!jsonObject1.isNull("contact_list")) {
                    JSONArray jsonArray_student = jsonObject1.getJSONArray("contact_list");
                    for (int i = 0; i < jsonArray_student.length(); i++) {
                        JSONObject obj = jsonArray_student.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator<?> keys = obj.keys();

                        while (keys.hasNext()) {

                            String key = (String) keys.next();
                            String val = null;
                            try {
                                val = obj.get(key).toString();
                            } catch (JSONException e) {
                            }

                            map.put(key, val);
                        }

                        AdminMainActivity.mContactList.add(map);
                    }
                }

                //Sample List
                if (!jsonObject1.isNull("printable_sample")) {
                    JSONArray jsonArray_student = jsonObject1.getJSONArray("printable_sample");
                    for (int i = 0; i < jsonArray_student.length(); i++) {
                        JSONObject obj = jsonArray_student.getJSONObject(i);
                        HashMap<String, String> map = new HashMap<>();
                        Iterator<?> keys = obj.keys();

                        while (keys.hasNext()) {

                            String key = (String) keys.next();
                            String val = null;
                            try {
                                val = obj.get(key).toString();
                            } catch (JSONException e) {
                            }

                            map.put(key, val);
                        }

                        AdminMainActivity.mSampleList.add(map);
                    }
                }

            } else {
                // A rejected reply must carry api_remark, or getString throws before any toast is
                // shown. The variable is final so the Runnable can capture it, and the remark is
                // shown exactly as sent.
                final String api_remark = jsonObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        } else {
            // The toast is posted through runOnUiThread so it appears on the UI thread even when
            // this method runs on a worker thread. The text comes from R.string.server_conn_error.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String mConnError = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity, mConnError, Toast.LENGTH_SHORT).show();
                }
            });
        }


    }

    /**
     * Logs at info level one Java field declaration for a node name: "grade_id" produces public
     * static String KEY_grade_id="grade_id";.
     */
    private void genetrateKeys(String nodeName) {
        Log.i(">>>>>", "public static String KEY_" + nodeName + "=\"" + nodeName + "\";");
    }


    /**
     * Each constant's value equals the JSON key it is named after, so map.get(KEY_module_name)
     * reads the field stored under "module_name" in the parsed maps.
     */
    public static String KEY_grade_id = "grade_id";

    //mModuleList
    public static String KEY_module_icon = "module_icon";
    public static String KEY_parent_id = "parent_id";
    public static String KEY_icon_img = "icon_img";
    public static String KEY_status = "status";
    public static String KEY_demo_service = "demo_service";
    public static String KEY_demo_remaining_days = "demo_remaining_days";
    public static String KEY_granted_status = "granted_status";
    public static String KEY_product_status = "product_status";
    public static String KEY_product_status_name = "product_status_name";
    public static String KEY_module_index = "module_index";
    /**
     * module_id and parent_id are kept as strings, like every value in these maps, so numeric
     * comparisons need an explicit parse.
     */
    public static String KEY_module_id = "module_id";
    public static String KEY_module_type = "module_type";
    public static String KEY_module_name = "module_name";
    public static String KEY_icons_dir = "icons_dir";
    public static String KEY_image_url = "image_url";
    public static String KEY_sample_name = "sample_name";


}
