/*
 * Shows a route's pickup points with distance, name and time, and marks one chosen point with a
 * green check. The constructor writes a "selected" flag of "true" or "false" into each map of the
 * caller's list, and binding reads that flag back. The selection therefore lives in the data maps,
 * not in the views.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetAllRouteVehicle;

public class RvActivePickupPointAdapter extends RecyclerView.Adapter<RvActivePickupPointAdapter.MyViewHolder> {
    ArrayList<HashMap<String, String>> mPickupsPoint = new ArrayList<>();
    Context context;
    Functions functions;


    /**
     * Position is the index to mark as selected, and it is applied only here, at construction.
     */
    public RvActivePickupPointAdapter(Context context, ArrayList<HashMap<String, String>> mPickupsPoint, int Position) {
        this.context = context;
        this.mPickupsPoint = mPickupsPoint;
        functions = new Functions(context);
        initView(Position);
    }

    /**
     * Only index Pos gets "true"; for example, Pos 2 over four points gives false, false, true,
     * false. A Pos outside the list leaves every flag "false", and an empty list is left
     * untouched.
     */
    private void initView(int Pos) {

        for (int i = 0; i < mPickupsPoint.size(); i++) {
            if (i == Pos) {
                mPickupsPoint.get(i).put("selected", String.valueOf(true));

            } else {
                mPickupsPoint.get(i).put("selected", String.valueOf(false));
            }
        }
    }

    @Override
    public RvActivePickupPointAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_active_pickup_points, parent, false);
        return new RvActivePickupPointAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RvActivePickupPointAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mPickupsPoint.get(position);
        holder.tv_distance_addtransport.setText(map.get(ApiGetAllRouteVehicle.KEY_distance_from_school));
        holder.tv_pickup_point_name_addtransport.setText(map.get(ApiGetAllRouteVehicle.KEY_pickup_pont_name));
        holder.tv_pickup_point_time.setText("Time:" + map.get(ApiGetAllRouteVehicle.KEY_pickup_time));
        // Boolean.valueOf treats a missing flag, or any text other than "true" ignoring case, as
        // false. Clearing the drawable in the else branch removes a check left on a recycled view.
        if (Boolean.valueOf(map.get("selected"))) {
            holder.iv_checked_pickup_addtransport.setImageResource(R.drawable.icons_green_check_96);

        } else {
            holder.iv_checked_pickup_addtransport.setImageDrawable(null);
        }


    }

    @Override
    public int getItemCount() {
        return mPickupsPoint.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_distance_addtransport, tv_pickup_point_name_addtransport, tv_pickup_point_time;
        ImageView iv_checked_pickup_addtransport;


        public MyViewHolder(View itemView) {
            super(itemView);
            iv_checked_pickup_addtransport = itemView.findViewById(R.id.iv_checked_pickup_addtransport);
            tv_distance_addtransport = itemView.findViewById(R.id.tv_distance_addtransport);
            tv_pickup_point_name_addtransport = itemView.findViewById(R.id.tv_pickup_point_name_addtransport);
            tv_pickup_point_time = itemView.findViewById(R.id.tv_pickup_point_time);

        }
    }
}
