/*
 * Loads the students of one class section together with their attendance for a given date from
 * getAttendanceStudent.php. getStudent encodes the date, class, section and school code into the
 * query, reads the body through ApiReader, and on an OK status turns each element of the reply's
 * "student" array into a map from field name to string value. The KEY_ constants spell the field
 * names those maps may hold, attendence_date and attendence among them. A null body triggers a
 * connection-error toast on the held Activity; any other status returns an empty list.
 */
package calvora;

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

public class ApiGetAttendanceStudent {

    Activity mActivity;
    String API_STATUS = "OK";

    public ApiGetAttendanceStudent(Activity activity) {
        this.mActivity = activity;
    }

    /**
     * Each value mirrors a JSON field name one-to-one, so map.get(KEY_attendence) reads the
     * "attendence" field exactly as spelled here.
     */
    public static String KEY_stu_name ="stu_name";
    public static String KEY_father_name ="father_name";
    public static String KEY_class ="class";
    public static String KEY_section_name ="section_name";
    public static String KEY_board_name ="board_name";
    public static String KEY_board_id ="board_id";
    public static String KEY_medium_name ="medium_name";
    public static String KEY_medium_id ="medium_id";
    public static String KEY_class_name ="class_name";
    public static String KEY_class_id ="class_id";
    public static String KEY_department ="department";
    public static String KEY_session_id ="session_id";
    public static String KEY_section_id ="section_id";
    public static String KEY_student_roll_no ="student_roll_no";
    public static String KEY_student_enrollment_no ="student_enrollment_no";
    public static String KEY_gender ="gender";
    public static String KEY_date_added ="date_added";
    public static String KEY_contact_person_name ="contact_person_name";
    public static String KEY_contact_person_relation ="contact_person_relation";
    public static String KEY_contact_number ="contact_number";
    public static String KEY_student_img_path ="student_img_path";
    public static String KEY_student_details ="student_details";
    public static String KEY_contact_details ="contact_details";
    public static String KEY_attendence_date ="attendence_date";
    public static String KEY_attendence ="attendence";


    /**
     * The date is sent exactly as given, only URL-encoded; this method neither formats nor
     * validates it, so the caller supplies the form the server expects.
     */
    public ArrayList<HashMap<String, String>> getStudent(String date,String classId,String sectionId, String schoolCode) throws JSONException {
        ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "getAttendanceStudent.php?&date="+ Uri.encode(date)+ "&class_id="+Uri.encode(classId)+ "&section_id="+Uri.encode(sectionId) + "&school_code="+Uri.encode(schoolCode);
        Log.d("URL>>>>>>>",URL);
        String jsonString = new ApiReader().getjsonFromUrl(URL);
        if (jsonString!=null) {
            JSONObject jsonObject = new JSONObject(jsonString);
            // The status is read once, logged, and then reused for the comparison; a reply without
            // api_status throws JSONException here.
            String APIStatus = jsonObject.getString("api_status");
            Log.d("status",APIStatus);
            if (APIStatus.equalsIgnoreCase(API_STATUS)) {
                // Rows come from the "student" array rather than "data" as in the attachment
                // readers; a missing "student" key throws JSONException.
                JSONArray student = jsonObject.getJSONArray("student");
                for (int i = 0; i < student.length(); i++) {
                    JSONObject oj = student.getJSONObject(i);
                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    for (Iterator iterator = oj.keys(); iterator.hasNext(); ) {
                        String s = (String) iterator.next();
                        Object object = null;
                        try {
                            object = oj.get(s);
                        } catch (JSONException e) {
                        }
                        // Every field is kept as text, e.g. a roll number 14 is stored as "14" and
                        // a JSON null as "null".
                        hashMap.put(s, object.toString());
                    }
                    data.add(hashMap);
                }
            }else {
                // A non-OK reply still has to carry api_remark, because getString throws
                // JSONException when that field is missing.
                jsonObject.getString("api_remark");
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                    }
                });
            }
        }else {
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String scnConErr = mActivity.getResources().getString(R.string.server_conn_error);
                    Toast.makeText(mActivity,scnConErr,Toast.LENGTH_SHORT).show();
                }
            });
        }

        // The list is empty both after a fetch failure and after a non-OK status, so a caller
        // cannot tell those cases from a date with no students.
        return data;
    }




    /**
     * Logs a Java-style constant declaration for the given field name under the tag ">>>>>".
     */
    private void genetrateKeys(String key){

        Log.i(">>>>>","public static String KEY_"+key+"="+"\""+key+"\";");
    }

}
