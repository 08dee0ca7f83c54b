package webservice;

import android.app.Activity;
import android.net.Uri;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import org.json.JSONException;

/**
 * Sends the roll numbers of a whole class section at once: student_list is a JSON array of
 * {student_enrollment_no, student_roll_no, new_roll_no}, new_roll_no (when present) being the
 * number to give. Reports whether the server answered with api_status OK.
 */
public class ApiUpdateClassRollNumber extends ApiStatusUpdate {

    public ApiUpdateClassRollNumber(Activity activity) {
        super(activity);
    }

    public boolean updateClassRollNumber(String staff_id, String class_id, String section_id, String session_id, String student_list, String school_code) throws JSONException {

        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateClassRollNumber.php?&staff_id=" + Uri.encode(staff_id) + "&class_id=" + Uri.encode(class_id) + "&section_id=" + Uri.encode(section_id) + "&session_id=" + Uri.encode(session_id) + "&student_list=" + Uri.encode(student_list) + "&school_code=" + Uri.encode(school_code);
        return isStatusOk(URL);
    }
}
