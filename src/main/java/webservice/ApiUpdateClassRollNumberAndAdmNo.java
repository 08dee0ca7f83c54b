package webservice;

import android.app.Activity;
import android.net.Uri;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import org.json.JSONException;

/**
 * Sends the changed roll and admission numbers of a class section at once: student_list is a JSON
 * array of {student_enrollment_no, student_roll_no, new_roll_no} and {student_enrollment_no,
 * sr_admission_no, new_admission_no}. Reports whether the server answered with api_status OK.
 */
public class ApiUpdateClassRollNumberAndAdmNo extends ApiStatusUpdate {

    public ApiUpdateClassRollNumberAndAdmNo(Activity activity) {
        super(activity);
    }

    public boolean updateClassRollNumberAndAdmNo(String staff_id, String class_id, String section_id, String session_id, String student_list, String school_code) throws JSONException {

        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateClassRollNumberAndAdmNo.php?&staff_id=" + Uri.encode(staff_id) + "&class_id=" + Uri.encode(class_id) + "&section_id=" + Uri.encode(section_id) + "&session_id=" + Uri.encode(session_id) + "&student_list=" + Uri.encode(student_list) + "&school_code=" + Uri.encode(school_code);
        return isStatusOk(URL);
    }
}
