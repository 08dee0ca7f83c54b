package talrebex;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

import adapter_admin.RvAdminNotificationAdapter;

/**
 * The clerk's notification list under the name NotificationActivity uses: the same rows of
 * getAllNotifications.php, with the same load-more paging, as the admin's list.
 */
public class RvMessageListAdapter extends RvAdminNotificationAdapter {

    public RvMessageListAdapter(Context context, ArrayList<HashMap<String, String>> mDataList, RecyclerView recyclerView) {
        super(context, mDataList, recyclerView);
    }
}
