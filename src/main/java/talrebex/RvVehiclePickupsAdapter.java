/*
 * Lists route pickups mixed with rows that act as an add-pickups button. getItemViewType decides
 * the row kind from the list element: a null element gives TYPE_1, inflated as a ButtonViewHolder,
 * and a map gives TYPE2, inflated as a PickupsViewHolder. onBindViewHolder branches on the holder
 * class, either filling route name, pickup time and distance from ApiGetRouteList keys or wiring
 * the button to open AddVehiclePickupsActivity.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddVehiclePickupsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetRouteList;

public class RvVehiclePickupsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    /**
     * TYPE_1 and TYPE2 are the only values getItemViewType returns; onCreateViewHolder returns
     * null for any other.
     */
    public static final int TYPE_1 = 0;
    public static final int TYPE2 = 1;
    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();


    public RvVehiclePickupsAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_1: //Button view
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_vehicle_pickuups_for_type_1,
                        parent, false);
                return new ButtonViewHolder(view1);
            case TYPE2: //Pickups list view
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_vehicle_pickups_for_type_2,
                        parent, false);
                return new PickupsViewHolder(view2);
        }
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // For a button row the element is null, so mData becomes null; only the pickups branch
        // reads it.
        HashMap<String, String> mData = new HashMap<>();
        mData = mDataList.get(position);
        if (holder instanceof PickupsViewHolder) {
            ((PickupsViewHolder) holder).tv_route_name_add_vehi.setText(mData.get(ApiGetRouteList.KEY_route_name));
            ((PickupsViewHolder) holder).tv_pickup_time_add_vehi.setText(mData.get(ApiGetRouteList.Key_stat_pickup_time));
            ((PickupsViewHolder) holder).tv_pickup_point_distance.setText(mData.get(ApiGetRouteList.KEY_route_distance));

        }else {
            ((ButtonViewHolder) holder).ll_add_pickups.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Uses the adapter's stored context, not the clicked view's, to start the
                    // activity.
                    Intent intent=new Intent(context, AddVehiclePickupsActivity.class);
                    // The extra is sent under key TAG_REF_PAGE with value "AddNewVehicles".
                    intent.putExtra("TAG_REF_PAGE","AddNewVehicles");
                    context.startActivity(intent);

                }
            });
        }


    }
    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so RecyclerView never asks getItemViewType or
        // onBindViewHolder for a position in it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Example: the list [null, mapA, mapB] yields types 0, 1, 1, giving one button row above
        // two pickup rows.
        if (mDataList.get(position) == null) {
            return TYPE_1;
        } else {
            return TYPE2;
        }
    }

   /**
    * The click listener is attached on each bind, not here, so the holder only keeps the layout
    * reference.
    */
   public static class ButtonViewHolder extends RecyclerView.ViewHolder{

        LinearLayout ll_add_pickups;
        public ButtonViewHolder(View itemView) {
            super(itemView);
            ll_add_pickups=itemView.findViewById(R.id.ll_add_pickups);

        }
    }
    public static class PickupsViewHolder extends RecyclerView.ViewHolder{
        TextView tv_route_name_add_vehi, tv_pickup_point_distance,tv_pickup_time_add_vehi;

        public PickupsViewHolder(View itemView) {
            super(itemView);
            tv_route_name_add_vehi = itemView.findViewById(R.id.tv_route_name_add_vehi);
            tv_pickup_point_distance = itemView.findViewById(R.id.tv_pickup_point_distance);
            tv_pickup_time_add_vehi=itemView.findViewById(R.id.tv_pickup_time_add_vehi);
        }
    }
}
