/*
 * Lists staff members with a photo, a name and a green check mark on the selected entry. Selection
 * is stored as a "selected" string in each staff map. The constructor sets it so that only the
 * entry at the given index is true. Binding reads the flag from the map each time, so a row
 * reflects whatever value the map holds when it is drawn. Photos are fetched by Picasso from each
 * map's image path.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetAllStaffTeachingClassAndSubject;

public class RvAdapter_StaffSelection_DailyClassUpdate extends RecyclerView.Adapter<RvAdapter_StaffSelection_DailyClassUpdate.MyViewHolder> {

    Context mContext;
    ArrayList<HashMap<String, String>> mStaffList = new ArrayList<>();
    Functions functions;

    public RvAdapter_StaffSelection_DailyClassUpdate(Context mContext, ArrayList<HashMap<String, String>> staffList, int selected_position) {

        this.mContext = mContext;
        this.mStaffList = staffList;
        // Built from the same context passed in. The shown methods do not use it.
        functions = new Functions(mContext);
        initView(selected_position);
    }

    /**
     * Writes "true" only at selected_position and "false" everywhere else. An index outside the
     * list leaves every entry unselected, so no check mark is shown.
     */
    private void initView(int selected_position) {
        for (int i = 0; i < mStaffList.size(); i++) {
            if (i == selected_position) {
                mStaffList.get(i).put("selected", String.valueOf(true));
            } else
                mStaffList.get(i).put("selected", String.valueOf(false));
        }

    }

    @Override
    public RvAdapter_StaffSelection_DailyClassUpdate.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_staff_selection_for_daily_class_update, parent, false);
        return new RvAdapter_StaffSelection_DailyClassUpdate.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RvAdapter_StaffSelection_DailyClassUpdate.MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<String, String>();
        map = mStaffList.get(position);
        String img_path = map.get(ApiGetAllStaffTeachingClassAndSubject.KEY_staff_image_path);
        // Fetches the staff photo scaled to 140 by 140 pixels and shows the user drawable until it
        // arrives. Both callbacks do nothing, so success or failure triggers no further action
        // here.
        Picasso.with(mContext)
                .load(img_path)
                .resize(140, 140)
                .placeholder(R.drawable.user)
                .into(holder.StaffImage, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
        holder.StaffName.setText(map.get(ApiGetAllStaffTeachingClassAndSubject.KEY_staff_name));

        // The check image must be cleared for unselected rows because views are recycled.
        // Otherwise a row reused from a selected entry would keep its check mark.
        if (Boolean.valueOf(map.get("selected"))) {
            holder.iv_checked.setImageResource(R.drawable.icons_green_check_96);
        } else
            holder.iv_checked.setImageDrawable(null);
    }


    @Override
    public int getItemCount() {
        return mStaffList.size();
    }


    /**
     * Holds the photo, the check-mark image and the name text found in the row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView StaffName;
        ImageView StaffImage, iv_checked;

        public MyViewHolder(View view) {
            super(view);

            StaffImage = (ImageView) view.findViewById(R.id.iv_staff_selection_to_dailtclassupdate);

            iv_checked = (ImageView) view.findViewById(R.id.iv_checked_dailyClassUpdate);
            StaffName = (TextView) view.findViewById(R.id.tv_staff_selection_to_dailtclassupdate);

        }
    }
}
