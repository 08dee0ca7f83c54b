package adapter_teacher;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import drararia.RvModuleListLmsAdapter;

/**
 * The teacher panel's ERP module grid: the same tiles (name and icon) as the LMS grid.
 */
public class RvModuleTeacherAdapter extends RvModuleListLmsAdapter {

    public RvModuleTeacherAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        super(activity, dataList);
    }
}
