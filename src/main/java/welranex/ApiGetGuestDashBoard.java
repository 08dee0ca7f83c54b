/*
 * Fetches the guest dashboard from getGuestDashBoard.php and returns it as a list of string maps.
 * getGuestDashBoard sends a parameterless GET through ApiReader and checks api_status. It flattens
 * each object of the reply's dashboard array into one map, logging a constant declaration for each
 * key it meets. The many KEY_ constants name the fields callers look up in those maps or in the
 * JSON text nested inside them. The Activity from the constructor is used to post toasts on the UI
 * thread.
 */
package welranex;

import android.app.Activity;
import android.util.Log;
import android.widget.Toast;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import network.ApiReader;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiGetGuestDashBoard {

    /**
     * Success marker for api_status, compared case-insensitively.
     */
    String API_STATUS_OK = "OK";
    Activity mActivity;

    /**
     * Field names for the dashboard sections and their entries; they only name keys and hold no
     * data.
     */
    public static String KEY_authority = "authority";
    public static String KEY_news_updates = "news_updates";
    public static String KEY_directors = "directors";
    public static String KEY_features = "features";
    public static String KEY_awards = "awards";
    public static String KEY_banners = "banners";
    public static String KEY_session_id = "session_id";
    public static String KEY_feature_id = "feature_id";
    public static String KEY_feature_name = "feature_name";
    public static String KEY_feature_img_dir = "feature_img_dir";
    /**
     * KEY_features_image_url, KEY_director_image_url, KEY_award_image_url, KEY_image_url_ and
     * KEY_image_url all hold "image_url", so any of them finds the same map entry.
     */
    public static String KEY_features_image_url = "image_url";
    public static String KEY_caption = "caption";
    public static String KEY_department_id = "department_id";
    public static String KEY_department_name = "department_name";
    public static String KEY_awarded_by = "awarded_by";
    /**
     * Maps to the server field "date", not "awarded_date".
     */
    public static String KEY_awarded_date = "date";
    public static String KEY_authority_name = "authority_name";
    public static String KEY_director_position = "position";
    public static String KEY_dir_qualification = "qualification";
    public static String KEY_dir_experience = "experience";
    public static String KEY_director_image_url = "image_url";
    public static String KEY_director_name = "director_name";
    public static String KEY_director_id = "director_id";
    public static String KEY_director_message = "director_message";
    public static String KEY_director_img_dir = "director_img_dir";
    public static String KEY_about_director = "about_director";
    public static String KEY_award_id = "award_id";
    public static String KEY_award_image_url = "image_url";
    public static String KEY_award_name = "award_name";
    public static String KEY_award_img_dir = "award_img_dir";
    public static String KEY_banner_id = "banner_id";
    public static String KEY_banner_img_dir = "banner_img_dir";
    public static String KEY_banner_caption = "banner_caption";
    public static String KEY_facility = "facility";
    public static String KEY_faculty = "faculty";
    public static String KEY_infrastructure = "infrastructure";
    public static String KEY_event_image = "event_image";
    public static String KEY_section = "section";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_class = "class";
    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_facility_id = "facility_id";
    public static String KEY_sender_id = "sender_id";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    /**
     * Maps to the server field "student", so lookups with this constant read the "student" entry.
     */
    public static String KEY_number_of_student = "student";
    public static String KEY_facility_type = "facility_type";
    public static String KEY_img_path = "img_path";
    public static String KEY_facility_img_dir = "facility_img_dir";
    public static String KEY_facility_description = "facility_description";
    public static String KEY_facility_name = "facility_name";
    public static String KEY_date_added = "date_added";
    public static String KEY_description = "description";
    public static String KEY_events = "events";
    public static String KEY_building_id = "building_id";
    public static String KEY_building_name = "building_name";
    public static String KEY_bulding_img_dir = "bulding_img_dir";
    public static String KEY_news_and_updates = "news_and_updates";
    /**
     * Same value as KEY_date_added, so both constants read one field.
     */
    public static String KEY_date_added_news = "date_added";
    public static String KEY_news_id = "news_id";
    public static String KEY_news_img_dir = "news_img_dir";
    public static String KEY_image_url_ = "image_url";
    public static String KEY_news_updates_title = "news_updates_title";
    public static String KEY_image_names = "image_names";
    public static String KEY_images = "images";
    public static String KEY_image_id = "image_id";
    public static String KEY_image_url = "image_url";
    public static String KEY_staff_id = "staff_id";
    public static String KEY_staff_name = "staff_name";
    public static String KEY_staff_image_path = "staff_image_path";
    public static String KEY_staff_gender = "staff_gender";
    public static String KEY_board_id = "board_id";
    public static String KEY_board_name = "board_name";

    public ApiGetGuestDashBoard(Activity mActivity) {
        this.mActivity = mActivity;
    }


    /**
     * Takes no arguments; returns an empty list when no reply arrives or the status is not OK, and
     * throws JSONException when the reply lacks api_status or dashboard.
     */
    public ArrayList<HashMap<String, String>> getGuestDashBoard() throws JSONException {
        ArrayList<HashMap<String, String>> mList = new ArrayList<>();
        // Uses the general TARGET_DIR rather than the LMS or CRM directory, and sends no query
        // parameters.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getGuestDashBoard.php?";
        ApiReader apiReader = new ApiReader();
        String responce = apiReader.getjsonFromUrl(URL);
        Log.d("responce>>>>>", String.valueOf(responce));
        HashMap<String, String> map_;
        if (responce != null) {
            JSONObject json_obj = new JSONObject(responce);
            String api_status = json_obj.getString("api_status");
            if (api_status.equalsIgnoreCase(API_STATUS_OK)) {

                // Rows come from the dashboard array, not a data array as in the other calls.
                JSONArray jsonarray = json_obj.getJSONArray("dashboard");
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    map_ = new HashMap<>();
                    Iterator<String> iter = jsonobject.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object value = null;
                        try {
                            // get returns the raw value; a section such as banners stored as an
                            // array ends up below as its JSON text.
                            value = jsonobject.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }

                        // toString flattens everything to text: a count 12 becomes "12" and a
                        // nested list becomes its JSON text, which the caller must parse again
                        // with the nested KEY_ names.
                        map_.put(key, value.toString());
                        // Logs one constant declaration for every key of every row, so a dashboard
                        // with 3 rows of 6 keys writes 18 log lines.
                        genetrateKeys(key);
                    }
                    mList.add(map_);
                }
            } else {
                // Final so the anonymous Runnable can capture it; the server's remark text is
                // shown as is.
                final String api_remark = json_obj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            //no responce
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Shown only when ApiReader returns null, posted to the UI thread.
                    Toast.makeText(mActivity,
                            "Problem in Connecting  server. Please Retry",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
        // One map per dashboard element, in the server's order.
        return mList;
    }

    /*
    to genarate Static Keys
     */
    private void genetrateKeys(String key) {
        // For "banners" this builds public static String KEY_banners="banners"; and logs it under
        // the tag >>>>>Key.
        String statement = "public static String KEY_" + key + "=" + "\"" + key + "\";";
        Log.i(">>>>>Key", statement);
    }
}
