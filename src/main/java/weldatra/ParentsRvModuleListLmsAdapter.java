package weldatra;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

import drararia.RvModuleListLmsAdapter;

/**
 * The parents panel's LMS module grid, the same tiles as the staff panels' LMS grid.
 */
public class ParentsRvModuleListLmsAdapter extends RvModuleListLmsAdapter {

    public ParentsRvModuleListLmsAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        super(activity, dataList);
    }
}
