/*
 * Fetches mark records for one student's exam in a given session, class, section and school, and
 * returns each element of the response's "data" array as a map of string values. getStudentMarks
 * encodes six parameters into the URL, reads the reply synchronously through ApiReader, and copies
 * every field of each row into a HashMap. Non-OK statuses toast the server's api_remark and null
 * replies toast a fixed connection message, and both return an empty list. The KEY_ constants name
 * the fields callers read back.
 */
package calvora;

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

public class ApiGetStudentMarks {

    Activity mActivity;
    /**
     * Compared to api_status with equalsIgnoreCase.
     */
    String API_STATUS = "OK";

    /**
     * Field names expected in the "data" rows. Fields holding nested JSON arrive as their JSON
     * text, because every value is stored through toString.
     */
    public static String KEY_stu_name = "stu_name";
    public static String KEY_class_name = "class_name";
    public static String KEY_obtained_mark = "obtained_mark";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_grade_obtained = "grade_obtained";
    public static String KEY_gender = "gender";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_class = "class";
    public static String KEY_subjects = "subjects";
    public static String KEY_subject_paper = "subject_paper";
    public static String KEY_session_id = "session_id";
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_mark = "mark";
    public static String KEY_section_name = "section_name";
    public static String KEY_subject_id = "subject_id";
    public static String KEY_board_name = "board_name";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_board_id = "board_id";
    public static String KEY_father_name = "father_name";
    public static String KEY_class_id = "class_id";
    public static String KEY_subject_name = "subject_name";
    public static String KEY_section_id = "section_id";


    public ApiGetStudentMarks(Activity activity) {
        mActivity = activity;
    }

    /**
     * Blocks the caller while the reply is fetched. Any JSONException raised during parsing
     * propagates, so no partial list is returned.
     */
    public ArrayList<HashMap<String, String>> getStudentMarks(String student_id, String session_id, String exam_id, String class_id, String section_id, String school_code) throws JSONException {
        ArrayList<HashMap<String, String>> list = new ArrayList<>();

        // Each value is percent-encoded, so a section "A&B" becomes "A%26B" and cannot add a stray
        // parameter.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentMarks.php?&student_id=" + Uri.encode(student_id) +
                "&session_id=" + Uri.encode(session_id) + "&exam_id=" + Uri.encode(exam_id) +
                "&class_id=" + Uri.encode(class_id) + "&section_id=" + Uri.encode(section_id) +
                "&school_code=" + Uri.encode(school_code);


        // Logs the full URL, including the student and exam identifiers.
        Log.d("URL>>>>>", URL);
        ApiReader apiReader = new ApiReader();
        // A null result routes to the connection-error toast below.
        String resultJson = apiReader.getjsonFromUrl(URL);
        if (resultJson != null) {

            JSONObject mainJSONObject = new JSONObject(resultJson);
            // Throws JSONException if api_status is missing. Unlike most sibling calls, the status
            // is not logged here.
            final String api_status = mainJSONObject.getString("api_status");


            // Matches "OK" in any letter case.
            if (api_status.equalsIgnoreCase(API_STATUS)) {
                // getJSONArray throws if "data" is absent or is not an array.
                JSONArray jsonArray = mainJSONObject.getJSONArray("data");
                for (int i = 0; i < jsonArray.length(); i++) {

                    JSONObject jsonObject = jsonArray.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<>();
                    Iterator<String> keys = jsonObject.keys();
                    while (keys.hasNext()) {
                        String next = keys.next();
                        Object object = null;
                        try {
                            object = jsonObject.get(next);
                        } catch (JSONException e) {
                        }
                        // Numeric marks arrive as their digit text, for example 78 becomes "78",
                        // and callers must parse them back to numbers.
                        hashMap.put(next, object.toString());


                    }
                    list.add(hashMap);
                }
            } else {
                // A missing api_remark throws before the toast, and the exception reaches the
                // caller.
                final String api_remark = mainJSONObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(mActivity, api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }
        } else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // The literal message is built on the UI thread inside the Runnable.
                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();
                }
            });

        }
        // Returns the rows in array order, or an empty list after either failure branch.
        return list;
    }

    /**
     * Uses the log tag "lll>" and builds a declaration such as public static String
     * KEY_mark="mark";.
     */
    private void genetrateKeys(String key) {
        Log.i("lll>", "public static String KEY_" + key + "=\"" + key + "\";");
    }

}
