/*
 * Lists the pickup points served by a vehicle. For each map from ApiGetVehicleDetails it shows the
 * distance from school, the student count and the pickup point name in an
 * rvitem_pickups_for_vehicle_details row. The caller's list is held by reference and shown in its
 * order.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetVehicleDetails;

public class RvPickupAdaterVehicleDetails extends RecyclerView.Adapter<RvPickupAdaterVehicleDetails.MyViewHolder> {
    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public RvPickupAdaterVehicleDetails(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_pickups_for_vehicle_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap m = new HashMap<>();
        // The row is the stored map at this position; because of the raw type, values come back as
        // Object and are cast to String.
        m = mDataList.get(position);
        holder.tv_distance_details_page.setText((String)m.get(ApiGetVehicleDetails.KEY_distance_from_school));
        // Label and count are joined with no space, so a value of 12 shows "Student:12" and a
        // missing value shows "Student:null".
        holder.tv_number_of_std_details_page.setText("Student:"+(String) m.get(ApiGetVehicleDetails.KEY_students));
        holder.tv_pickup_point_name_details_page.setText((String) m.get(ApiGetVehicleDetails.KEY_pickup_pont_name));
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list must be non-null.
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_distance_details_page,tv_number_of_std_details_page,tv_pickup_point_name_details_page;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_distance_details_page = itemView.findViewById(R.id.tv_distance_details_page);
            tv_number_of_std_details_page = itemView.findViewById(R.id.tv_number_of_std_details_page);
            tv_pickup_point_name_details_page = itemView.findViewById(R.id.tv_pickup_point_name_details_page);
        }
    }
}
