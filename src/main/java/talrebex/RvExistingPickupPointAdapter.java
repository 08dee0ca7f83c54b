/*
 * Lists pickup points with a check mark per row and lets the user toggle any number of them on and
 * off. Selection lives in the row maps themselves, under the "selected" key, as "true" or "false".
 * Whoever holds the same maps, or the static list, can therefore read the picks afterwards.
 * Construction resets every row to unselected, binding draws the mark from that key, and a tap
 * flips it and redraws the whole list.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetRouteList;

public class RvExistingPickupPointAdapter extends RecyclerView.Adapter<RvExistingPickupPointAdapter.MyViewHolder> {
    Context context;
    /**
     * Static and overwritten by the constructor, so the latest adapter's list is reachable from
     * anywhere through this field.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();

    public RvExistingPickupPointAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        initView();
    }

    /**
     * Writes into the caller's maps, so any earlier selection on those maps is lost each time an
     * adapter is built over them.
     */
    private void initView() {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).put("selected", "false");
        }
    }

    @Override
    public RvExistingPickupPointAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_select_pickup_points, parent, false);
        RvExistingPickupPointAdapter.MyViewHolder myViewHolder = new RvExistingPickupPointAdapter.MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RvExistingPickupPointAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);
        holder.tv_pickup_point_name_add_vehicle.setText(hashMap.get(ApiGetRouteList.KEY_pickup_point_name));
        holder.tv_distance_add_vehicle.setText(hashMap.get(ApiGetRouteList.KEY_distance_from_school));


        String str_Selected = hashMap.get("selected");
        // Boolean.valueOf is true only for "true" in any letter case. Null or any other text
        // counts as unselected and clears the icon, so a recycled row does not keep an old check.
        if (Boolean.valueOf(str_Selected)) {
            holder.iv_checked_pickups.setImageResource(R.drawable.icons_green_check_96);
        } else {
            holder.iv_checked_pickups.setImageDrawable(null);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The position was captured at bind time, and the map is read again on click so
                // the toggle uses the current value. Selecting one row does not clear the others.
                String str_selected = mDataList.get(position).get("selected");
                if (Boolean.valueOf(str_selected)) {
                    deselectPickupPoint(position);
                } else {
                    selectPickupPoint(position);
                }
                // Rebinds every row, which redraws the check icons from the updated keys.
                notifyDataSetChanged();
            }
        });
    }

    private void deselectPickupPoint(int position) {
        mDataList.get(position).put("selected", String.valueOf(false));
    }

    private void selectPickupPoint(int position) {
        mDataList.get(position).put("selected", String.valueOf(true));
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_pickup_point_name_add_vehicle, tv_distance_add_vehicle;
        ImageView iv_checked_pickups;
        LinearLayout ll_parent;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_distance_add_vehicle = (TextView) itemView.findViewById(R.id.tv_pickup_time);
            tv_pickup_point_name_add_vehicle = (TextView) itemView.findViewById(R.id.tv_pickup_point_name_add_vehicle);
            iv_checked_pickups = (ImageView) itemView.findViewById(R.id.iv_checked_pickups);
            ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent);


        }
    }
}
