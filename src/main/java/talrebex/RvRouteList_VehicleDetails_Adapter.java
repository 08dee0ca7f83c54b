/*
 * Binds a list of route rows, each a string-keyed map, into route cards that show the route name,
 * start, end and distance, and that nest a horizontal list of pickup points. For every row, the
 * text under the active-pickups key is parsed by Functions into a list of maps. That list is
 * handed to a fresh RvPickupAdaterVehicleDetails on the card's inner RecyclerView. The caller's
 * list is kept by reference, so changes to it show only after the adapter is notified.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetVehicleDetails;

public class RvRouteList_VehicleDetails_Adapter extends RecyclerView.Adapter<RvRouteList_VehicleDetails_Adapter.MyViewHolder> {
    Context context;
    Functions functions;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Overwritten on each bind that has pickups, so it refers to the inner adapter of the most
     * recently bound card rather than to any particular row.
     */
    RvPickupAdaterVehicleDetails rvPickupAdaterVehicleDetails;

    public RvRouteList_VehicleDetails_Adapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        functions = new Functions(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rvitem_vehicle_list_for_vehicle_details_page, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, int i) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(i);

        myViewHolder.tv_route_name_vehi_details.setText(hashMap.get(ApiGetVehicleDetails.KEY_route_name));
        myViewHolder.tv_route_from_vehi_details.setText(hashMap.get(ApiGetVehicleDetails.KEY_start_from));
        myViewHolder.tv_route_to_vehi_details.setText(hashMap.get(ApiGetVehicleDetails.KEY_end_to));
        myViewHolder.tv_total_route_distance_vehi_details.setText(hashMap.get(ApiGetVehicleDetails.KEY_route_distance));
        ArrayList<HashMap<String, String>> arrayPickupPoints = new ArrayList<>();

        String activePickups = hashMap.get(ApiGetVehicleDetails.KEY_active_pickups);
        // If parsing throws, the error is printed and arrayPickupPoints stays the empty list
        // created above, so the card shows no pickups instead of failing the bind.
        try {
            arrayPickupPoints = functions.getArrayFromString(activePickups);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the literal text "null" takes the else branch. A missing key gives Java null, which
        // is unequal to "null", so that case still builds an adapter from the parsed list.
        if (!"null".equals(activePickups)) {
            //set pickup point rv
            myViewHolder.rv_pickup_point_vehicle_details.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            myViewHolder.rv_pickup_point_vehicle_details.setNestedScrollingEnabled(false);
            myViewHolder.rv_pickup_point_vehicle_details.setItemAnimator(new DefaultItemAnimator());
            rvPickupAdaterVehicleDetails = new RvPickupAdaterVehicleDetails(context, arrayPickupPoints);
            myViewHolder.rv_pickup_point_vehicle_details.setAdapter(rvPickupAdaterVehicleDetails);
        } else {
            // Clearing the adapter matters because holders are recycled: without it, a card for a
            // route with no pickups would keep showing the previous route's pickup points.
            myViewHolder.rv_pickup_point_vehicle_details.setAdapter(null);
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();

    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_route_name_vehi_details, tv_route_from_vehi_details, tv_route_to_vehi_details, tv_total_route_distance_vehi_details;
        RecyclerView rv_pickup_point_vehicle_details;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_route_name_vehi_details = itemView.findViewById(R.id.tv_route_name_vehi_details);
            tv_route_from_vehi_details = itemView.findViewById(R.id.tv_route_from_vehi_details);
            tv_route_to_vehi_details = itemView.findViewById(R.id.tv_route_to_vehi_details);
            tv_total_route_distance_vehi_details = itemView.findViewById(R.id.tv_total_route_distance_vehi_details);
            rv_pickup_point_vehicle_details = itemView.findViewById(R.id.rv_pickup_point_vehicle_details);


        }
    }
}
