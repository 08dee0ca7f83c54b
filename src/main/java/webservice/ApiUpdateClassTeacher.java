package webservice;

import android.app.Activity;
import android.net.Uri;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import org.json.JSONException;

/**
 * Makes a staff member the class teacher of a class section in a session and reports whether the
 * server answered with api_status OK.
 */
public class ApiUpdateClassTeacher extends ApiStatusUpdate {

    public ApiUpdateClassTeacher(Activity activity) {
        super(activity);
    }

    public boolean updateClassTeacher(String class_id, String section_id, String session_id, String staff_id, String school_code) throws JSONException {

        String URL = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR + "updateClassTeacher.php?&class_id=" + Uri.encode(class_id) + "&section_id=" + Uri.encode(section_id) + "&session_id=" + Uri.encode(session_id) + "&staff_id=" + Uri.encode(staff_id) + "&school_code=" + Uri.encode(school_code);
        return isStatusOk(URL);
    }
}
