/*
 * Fetches one page of questions from getQuestions.php, filtered by question type, subject, class
 * standard and school. getQuestionList builds an encoded GET query including limit and offset,
 * reads the reply through ApiReader and flattens each object of the data array into a map of
 * strings. The KEY_ constants give the field names callers read from those maps, including those
 * inside each question's options. The Activity from the constructor is used to post a toast on the
 * UI thread when no reply arrives.
 */
package garsanex;

import android.app.Activity;
import android.net.Uri;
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

public class ApiGetQuestionList {

    String API_STATUS = "OK";
    Activity mActivity;

    // public constructor
    public ApiGetQuestionList(Activity mActivity) {
        this.mActivity = mActivity;
    }

    //    declare key
//    root fields
    public static String KEY_question_type_id = "question_type_id";
    /**
     * Filter fields that are also sent as query parameters.
     */
    public static String KEY_subject_id = "subject_id";
    public static String KEY_class_standard_id = "class_standard_id";
    public static String KEY_school_code = "school_code";
    public static String KEY_status = "status";

    /**
     * Review and ownership fields of a question row.
     */
    public static String KEY_checked = "checked";
    public static String KEY_staff_id = "staff_id";
    public static String KEY_checked_by = "checked_by";
    public static String KEY_checked_date = "checked_date";
    public static String KEY_session_id = "session_id";

    /**
     * Content fields of a question row, including directions, images, difficulty level and the
     * solution.
     */
    public static String KEY_topics = "topics";
    public static String KEY_chapter = "chapter";
    public static String KEY_question_id = "question_id";
    public static String KEY_question_type = "question_type";
    public static String KEY_image_directory = "image_directory";
    public static String KEY_direction_image = "direction_image";
    public static String KEY_direction = "direction";
    public static String KEY_question_image = "question_image";
    public static String KEY_question = "question";
    public static String KEY_level = "level";
    public static String KEY_solution_description = "solution_description";
    public static String KEY_solution_description_image = "solution_description_image";
    public static String KEY_reference_url = "reference_url";

    /**
     * Name of the row field holding the question's options.
     */
    public static String KEY_options = "options";

    //Keys for Options
    public static String KEY_option_id = "option_id";
    /**
     * Field names inside each options entry; they are not top-level keys of a row map.
     */
    public static String KEY_option_image = "option_image";
    public static String KEY_option = "option";
    public static String KEY_option_caption = "option_caption";
    public static String KEY_is_right_option = "is_right_option";

    /**
     * limit and offset are strings appended to the query as given; a caller paging by 10 would
     * pass "10" with offsets "0", "10", "20" and so on. Returns an empty list when no reply
     * arrives or the status is not OK.
     */
    public ArrayList<HashMap<String, String>> getQuestionList(String question_type_id, String subject_id, String class_standard_id, String school_code, String limit, String offset) throws JSONException {
        ArrayList<HashMap<String, String>> mList = new ArrayList<>();
        // Uri.encode escapes each value, so a stray "&" inside an id cannot add a parameter.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_LMS + "getQuestions.php?" +
                "&question_type_id=" + Uri.encode(question_type_id) +
                "&subject_id=" + Uri.encode(subject_id) +
                "&class_standard_id=" + Uri.encode(class_standard_id) +
                "&school_code=" + Uri.encode(school_code) +
                "&limit=" + Uri.encode(limit) +
                "&offset=" + Uri.encode(offset);

        Log.d("URL>>>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        String responce = apiReader.getjsonFromUrl(URL);

        String Api_remark;
        HashMap<String, String> map;
        if (responce != null) {
            JSONObject json_obj = new JSONObject(responce);

            String api_status = json_obj.getString("api_status");
            Log.d("status", api_status);
            if (api_status.equalsIgnoreCase(API_STATUS)) {

                // Rows are read only after api_status is OK; a missing data array throws
                // JSONException to the caller.
                JSONArray jsonarray = json_obj.getJSONArray("data");
                for (int i = 0; i < jsonarray.length(); i++) {
                    JSONObject jsonobject = jsonarray.getJSONObject(i);
                    map = new HashMap<>();
                    Iterator<String> iter = jsonobject.keys();
                    while (iter.hasNext()) {
                        String key = iter.next();
                        Object value = null;
                        try {
                            value = jsonobject.get(key);
                        } catch (JSONException e) {
                            // Something went wrong!
                        }

                        // A nested value is kept as its JSON text, so if options is an array the
                        // caller must parse that text again to reach option_id, option or
                        // is_right_option.
                        map.put(key, value.toString());
                    }
                    mList.add(map);
                }
            } else {
                // Reading api_remark here throws JSONException when the failed reply lacks it; no
                // message reaches the user.
                Api_remark = json_obj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                    }
                });

            }
        } else {
            //no responce
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(mActivity,
                            "Problem in Connecting  server. Please Retry",
                            Toast.LENGTH_SHORT).show();
                }
            });
        }
        // One map per question, in the order the server sent them.
        return mList;
    }

    /*
    to genarate Static Keys
     */
    private void genetrateKeys(String key) {
        // For "question" this logs public static String KEY_question="question";.
        String statement = "public static String KEY_" + key + "=" + "\"" + key + "\";";
        Log.i(">>>>>", statement);
    }
}
