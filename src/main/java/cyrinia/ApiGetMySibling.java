package cyrinia;

import android.app.Activity;

import calvora.ApiGetStudentSibling;

/**
 * The logged-in student's siblings, under the name the parents panel uses; the call and its
 * keys are ApiGetStudentSibling's.
 */
public class ApiGetMySibling extends ApiGetStudentSibling {

    public ApiGetMySibling(Activity activity) {
        super(activity);
    }
}
