package weldatra;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import drararia.RvModuleListLmsAdapter;

/**
 * The parents panel's ERP module grid: the same tiles (name and icon) as the LMS grid.
 */
public class ParentsRvModuleListAdapter extends RvModuleListLmsAdapter {

    public ParentsRvModuleListAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        super(activity, dataList);
    }
}
