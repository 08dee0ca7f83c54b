package talrebex;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import drararia.RvModuleListLmsAdapter;

/**
 * The ERP module grid of the admin and clerk panels: the same tiles (name and icon) as the LMS
 * grid.
 */
public class RvModuleListAdapter extends RvModuleListLmsAdapter {

    public RvModuleListAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        super(activity, dataList);
    }
}
