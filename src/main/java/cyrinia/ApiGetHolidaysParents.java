package cyrinia;

import android.app.Activity;

import calvora.ApiGetHolidays;

/**
 * The school's holidays, under the name the parents panel uses; the call and its keys are
 * ApiGetHolidays'.
 */
public class ApiGetHolidaysParents extends ApiGetHolidays {

    public ApiGetHolidaysParents(Activity activity) {
        super(activity);
    }
}
