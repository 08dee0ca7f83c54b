/*
 * Shows a route's pickup points as a plain list, one row per map: the point's name, its distance
 * from school as received, and the student count prefixed with "Student:". Data arrives as maps
 * keyed by ApiGetRouteList constants and is only read; the adapter keeps no other state and sets
 * no click handling.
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

import calvora.ApiGetRouteList;

public class RvViewPickupPointAdapter extends RecyclerView.Adapter<RvViewPickupPointAdapter.MyViewHolder> {

    Context context;
    /**
     * Replaced in the constructor by the caller's list object, which stays shared, so updates need
     * a notify call on this adapter.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public RvViewPickupPointAdapter(Context context, ArrayList<HashMap<String, String>> dataList) {
        this.context = context;
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_pickup_points, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> item = new HashMap<>();
        item = mDataList.get(position);
        holder.tv_pickup_point_name.setText(item.get(ApiGetRouteList.KEY_pickup_point_name));
        // Distance text is shown exactly as received, with no unit added here.
        holder.tv_pickup_point_distance.setText(item.get(ApiGetRouteList.KEY_distance_from_school));
        holder.tv_no_of_student_route_list.setText("Student:" + item.get(ApiGetRouteList.KEY_students));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the three text views of one row, found once at inflation.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_pickup_point_name, tv_pickup_point_distance, tv_no_of_student_route_list;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_pickup_point_name = itemView.findViewById(R.id.tv_pickup_point_name);
            tv_pickup_point_distance = itemView.findViewById(R.id.tv_pickup_point_distance);
            tv_no_of_student_route_list = itemView.findViewById(R.id.tv_no_of_student_route_list);
        }
    }
}
