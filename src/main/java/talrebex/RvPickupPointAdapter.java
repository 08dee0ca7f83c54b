/*
 * Shows a list that mixes pickup points with an add-pickup entry: a null element marks the add
 * entry and any map marks a pickup point. getItemViewType picks the type from the element,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills in the point's name
 * and distance. For the add entry it instead wires a click that opens AddPickupPointsActivity.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddPickupPointsActivity;

import java.util.ArrayList;
import java.util.HashMap;

public class RvPickupPointAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * These view-type codes are returned by getItemViewType and switched on in onCreateViewHolder,
     * so the two must stay distinct.
     */
    public static final int BUTTON_SHOW  = 0;
    public static final int PICKUP_POINT = 1;

    public RvPickupPointAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case BUTTON_SHOW: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_add_pickup_text, parent, false);
                ButtonViewHolder vh2 = new ButtonViewHolder(view);
                return vh2;
            }
            case PICKUP_POINT: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_pickup_points, parent, false);
                PickupPointsViewHolder vh1 = new PickupPointsViewHolder(view);
                return vh1;
            }
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        HashMap hashMap = new HashMap();
        // For the add entry this is null, and it is read only in the pickup-point branch below.
        hashMap = mDataList.get(position);
        // Dispatch is by holder class, which matches the type getItemViewType chose for the same
        // position.
        if (holder instanceof PickupPointsViewHolder) {
            PickupPointsViewHolder vh = (PickupPointsViewHolder) holder;
            vh.tv_pickup_point_name.setText((String) hashMap.get("pickup_pont_name"));
            // The distance gets a " km" suffix, so 3.5 shows "3.5 km".
            vh.tv_pickup_point_distance.setText((String) hashMap.get("distance_from_school")+" km");
        } else {
            ButtonViewHolder vh = (ButtonViewHolder) holder;
            // A new listener is set on every bind, replacing any earlier one on a recycled holder;
            // the constructor's context starts the activity, so it should be an Activity.
            vh.ll_add_new_pickup_point.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    context.startActivity(new Intent(context, AddPickupPointsActivity.class));
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so getItemViewType and onBindViewHolder are never asked to
        // index into it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The element itself decides the type, so a list of map, map, null shows two pickup points
        // followed by the add entry.
        if (mDataList.get(position) == null) {
            return BUTTON_SHOW;
        } else {
            return PICKUP_POINT;
        }
    }


    public static class PickupPointsViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_pickup_point_name, tv_pickup_point_distance;

        public PickupPointsViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_pickup_point_name = itemView.findViewById(R.id.tv_pickup_point_name);
            tv_pickup_point_distance = itemView.findViewById(R.id.tv_pickup_point_distance);
        }
    }

    public static class ButtonViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_add_new_pickup_point;
        public ButtonViewHolder(@NonNull View itemView) {
            super(itemView);
            ll_add_new_pickup_point = itemView.findViewById(R.id.ll_add_new_pickup_point);
        }
    }
}
