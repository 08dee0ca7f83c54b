/*
 * Fetches a student's attendance for a number of recent days. It builds its own query URL and
 * reuses the parent class's getRows for the request, the error toast and the row parsing.
 */
package cyrinia;

import android.app.Activity;
import android.net.Uri;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * One student's attendance for each of the last few days, with the same row keys as the monthly
 * attendance (attendence_date, status, attendence).
 */
public class ApiGetParticularStudentAttendence_for_prev_daysParents extends ApiGetParticularStudentAttendence_for_monthParents {

    public ApiGetParticularStudentAttendence_for_prev_daysParents(Activity activity) {
        super(activity);
    }

    /**
     * Takes days in place of month and year, so it overloads the parent's method instead of
     * overriding it. Both versions can be called on this class.
     */
    public ArrayList<HashMap<String, String>> getStudenceAttendence(String enrollment_no, String class_id, String section_id,
                                                                    String days, String school_code) throws JSONException {
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_FOR_PARENTS + "getParticularStudentAttendence_for_prev_days.php?"
                + "&enrollment_no=" + Uri.encode(enrollment_no) + "&class_id=" + Uri.encode(class_id)
                + "&section_id=" + Uri.encode(section_id) + "&days=" + Uri.encode(days)
                + "&school_code=" + Uri.encode(school_code);
        return getRows(url);
    }
}
