/*
 * Builds one query URL for the server's updateStudentAdmissionNumber.php script and lets
 * isStatusOk, inherited from ApiStatusUpdate, turn the reply into the returned boolean.
 */
package webservice;

import android.app.Activity;
import android.net.Uri;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import org.json.JSONException;

/**
 * Sends one admission-number change (the new and the old number) and reports whether the server
 * answered with api_status OK.
 */
public class ApiUpdateStudentAdmissionNumber extends ApiStatusUpdate {

    public ApiUpdateStudentAdmissionNumber(Activity activity) {
        super(activity);
    }

    public boolean updateStudentAdmissionNumber(String staff_id, String student_id, String sr_admission_no, String sr_admission_no_old, String session_id, String school_code) throws JSONException {

        // Every value goes through Uri.encode, so an admission number holding a space, & or =
        // stays one parameter and cannot split the query string.
        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateStudentAdmissionNumber.php?&staff_id=" + Uri.encode(staff_id) + "&student_id=" + Uri.encode(student_id) + "&sr_admission_no=" + Uri.encode(sr_admission_no) + "&sr_admission_no_old=" + Uri.encode(sr_admission_no_old) + "&session_id=" + Uri.encode(session_id) + "&school_code=" + Uri.encode(school_code);
        return isStatusOk(URL);
    }
}
