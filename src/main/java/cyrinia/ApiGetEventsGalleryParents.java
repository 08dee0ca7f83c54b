package cyrinia;

import android.app.Activity;

import calvora.ApiGetEventsGallery;

/**
 * The school's event gallery, under the name the parents panel uses; the call and its keys are
 * ApiGetEventsGallery's.
 */
public class ApiGetEventsGalleryParents extends ApiGetEventsGallery {

    public ApiGetEventsGalleryParents(Activity activity) {
        super(activity);
    }
}
