package adapter_admin;

import android.app.Activity;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The sub-module grid of the Administration screen: the same tiles (name and icon) as the admin
 * module grid.
 */
public class RvSubModuleAdminAdapter extends RvModuleAdminAdapter {

    public RvSubModuleAdminAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        super(activity, dataList);
    }
}
