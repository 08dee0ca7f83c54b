/*
 * Fetches exam results for a student, session, exam, class, section and school from
 * getStudentExamResult.php. Each object in the reply's data array is returned as a map of string
 * values. Only the top level of each entry is flattened; nested values stay as JSON text for the
 * caller to parse. A non-OK api_status or a null reply produces a toast through the constructor's
 * Activity and an empty list.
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

public class ApiGetStudentExamResult {

   String API_STATUS = "OK";


    public ArrayList<HashMap<String, String>> getStudentResult(String student_id, String session_id,String exam_id,String class_id,String section_id,String school_code) throws JSONException {

        ArrayList<HashMap<String, String>> entry_list = new ArrayList<HashMap<String, String>>();

        // All six parameters are appended in this fixed order, each percent-encoded with
        // Uri.encode.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getStudentExamResult.php?&student_id=" + Uri.encode(student_id) + "&session_id=" + Uri.encode(session_id) + "&exam_id=" + Uri.encode(exam_id) + "&class_id=" + Uri.encode(class_id) + "&section_id=" + Uri.encode(section_id)+"&school_code="+Uri.encode(school_code);
        Log.d("URL>>>>>",url);
        ApiReader apiReader = new ApiReader();
        String json = apiReader.getjsonFromUrl(url);

       //PARSE RESPONSE
        if (json != null) {
            final JSONObject jObj = new JSONObject(json);
            String status = jObj.getString("api_status");

            // The status match ignores case, so "OK" and "ok" both lead to parsing the data array.
            if(status.equalsIgnoreCase(API_STATUS))
            {
                // Only data is read from a successful reply; a missing data array throws
                // JSONException to the caller.
                JSONArray entries = jObj.getJSONArray("data");

                for (int i = 0; i < entries.length(); i++) {
                    JSONObject entry = entries.getJSONObject(i);
                    HashMap<String, String> arg1 = new HashMap<String, String>();

                    Iterator<?> iterator1 = entry.keys();

                    while (iterator1.hasNext()) {
                        String key = (String) iterator1.next();  //in single opr 1 key is fetched from obj
                        Object content = null;
                        try {
                            content = entry.get(key);          // in signle oper 1 obj is fetched from obj
                        } catch (JSONException e) {

                        }

                        // Nested objects or arrays, such as a subjects value, are stored as their
                        // JSON text. They must be parsed again with new JSONArray(...) or new
                        // JSONObject(...) to reach their fields.
                        arg1.put(key, content.toString());
                    }
                    entry_list.add(arg1);
                }
            }
            else
            {
                // A non-OK reply must carry api_remark, or getString throws JSONException before
                // the toast.
                final String api_remark=jObj.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {

                        Toast.makeText(mActivity,api_remark, Toast.LENGTH_SHORT).show();
                    }
                });
            }

        }
        else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {

                    Toast.makeText(mActivity, "Problem in Connecting  server. Please Retry", Toast.LENGTH_SHORT).show();

                }
            });
        }

        return entry_list;
    }


    /////////////////////////////////////////////// X_NOTES /////////////////////////////////////////////////////////////////////////
    Activity mActivity;


    /**
     * Student fields of each result entry. The constants equal the JSON names, so they work
     * directly as keys into the returned maps.
     */
    public static String KEY_student_enrollment_no = "student_enrollment_no";
    public static String KEY_student_roll_no = "student_roll_no";
    public static String KEY_stu_name = "stu_name";
    public static String KEY_section_id = "section_id";
    public static String KEY_section_name = "section_name";
    public static String KEY_gender = "gender";

    public static String KEY_class_id = "class_id";
    public static String KEY_class_name = "class_name";
    public static String KEY_father_name = "father_name";
    public static String KEY_medium_id = "medium_id";
    public static String KEY_medium_name = "medium_name";
    public static String KEY_board_id = "board_id";
    public static String KEY_student_img_path = "student_img_path";
    public static String KEY_board_name = "board_name";
    public static String KEY_session_id = "session_id";
    public static String KEY_class = "class";


    /**
     * The exam paper name is read as a plain string value of the entry.
     */
    public static String KEY_exam_paper_name = "exam_paper_name";

    /**
     * These flags arrive as text after conversion; a JSON 1 becomes "1" and true becomes "true",
     * so they must be compared as strings.
     */
    public static String KEY_is_mark_system = "is_mark_system";
    public static String KEY_is_grade_system = "is_grade_system";

    /**
     * The subjects value is stored as JSON text, not as a list of maps.
     */
    public static String KEY_subjects = "subjects";

    //subjects
    public static String KEY_subject_id = "subject_id";
    /**
     * If these fields sit inside the subjects value, they are reachable only after parsing its
     * JSON text, because the loop copies just the top level of each entry.
     */
    public static String KEY_subject_name = "subject_name";


    //marks
    public static String KEY_subject_paper= "subject_paper";
    /**
     * Mark values are kept as strings; a max mark of 100 is stored as "100" and needs parsing
     * before any arithmetic.
     */
    public static String KEY_max_mark = "max_mark";
    public static String KEY_obtained_mark = "obtained_mark";

    //grades
    public static String KEY_max_grade = "max_grade";
    /**
     * Grade values are kept as the strings the server sends.
     */
    public static String KEY_grade_obtained = "grade_obtained";

    //result
    public static String KEY_result = "result";
    /**
     * Result-level keys; numeric values such as rank are stored as text like "1".
     */
    public static String KEY_mark= "mark";
    public static String KEY_rank = "rank";




    /**
     * The Activity is stored for posting toasts from getStudentResult and must be set for its
     * failure branches.
     */
    public ApiGetStudentExamResult(Activity mActivity) {
        this.mActivity = mActivity;
    }

    /////////////////////////////////////////////// X_DEBUG /////////////////////////////////////////////////////////////////////////////


    private void genetrateKeys(String fieldName)
    {
        // Logs a declaration such as public static String KEY_rank="rank"; under the tag lll>.
        Log.i("lll>","public static String KEY_" + fieldName + "=\"" + fieldName + "\";");
    }





}
