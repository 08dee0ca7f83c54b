/*
 * Shows the pickup points of a vehicle route, each with name, pickup time, distance from school
 * and a nested horizontal list of the students at that point. onBindViewHolder fills the texts
 * from ApiGetVehicleRouteDetails keys, parses the point's students string through
 * functions.getArrayFromString into a list of maps, and hands it to a fresh
 * RvStudentListAdapterInner. The Functions helper is built once from the context in the
 * constructor and reused by every bind.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetVehicleRouteDetails;

public class RvVehicleRoutePickupsAdapter extends RecyclerView.Adapter<RvVehicleRoutePickupsAdapter.MyViewHolder> {

    Context context;
    /**
     * Refers only to the inner adapter made by the latest bind; each row's RecyclerView keeps its
     * own.
     */
    RvStudentListAdapterInner studentListAdapterInner;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;

    public RvVehicleRoutePickupsAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        functions=new Functions(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rvitem_vehi_route_pickups, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        HashMap<String, String> mData = new HashMap<>();
        mData = mDataList.get(position);

        holder.tv_pickup_name_veh_route_details.setText(mData.get(ApiGetVehicleRouteDetails.KEY_pickup_pont_name));
        holder.tv_pickup_time_veh_route_details.setText(mData.get(ApiGetVehicleRouteDetails.KEY_pickup_time));
        holder.tv_distance_veh_route_details.setText(mData.get(ApiGetVehicleRouteDetails.KEY_distance_from_school));

        // This local shadows the field of the same name; starting empty means a parse failure
        // leaves the inner list empty rather than null.
        ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
        String studentList_String = mData.get(ApiGetVehicleRouteDetails.KEY_students);
        // If parsing throws JSONException the trace is printed and the row still binds, showing no
        // students.
        try {
            mDataList = functions.getArrayFromString(studentList_String);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // When the students field is absent, the inner adapter is cleared, so a recycled holder
        // shows no students.
        if (studentList_String != null) {
            // Each bind installs a new horizontal layout manager and inner adapter, so a recycled
            // holder never keeps the previous point's students.
            holder.rv_pickup_students.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Nested scrolling is disabled so the inner horizontal list does not take part in the
            // outer list's nested scrolling.
            holder.rv_pickup_students.setNestedScrollingEnabled(false);
            holder.rv_pickup_students.setItemAnimator(new DefaultItemAnimator());
            studentListAdapterInner = new RvStudentListAdapterInner(context, mDataList);
            holder.rv_pickup_students.setAdapter(studentListAdapterInner);
        } else {
            holder.rv_pickup_students.setAdapter(null);
        }


    }

    @Override
    public int getItemCount() {
        // Counts the field list of pickup points, not the per-row student list declared in
        // onBindViewHolder.
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_pickup_name_veh_route_details, tv_pickup_time_veh_route_details , tv_distance_veh_route_details;
        RecyclerView rv_pickup_students;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_pickup_name_veh_route_details = itemView.findViewById(R.id.tv_pickup_name_veh_route_details);
            tv_pickup_time_veh_route_details=itemView.findViewById(R.id.tv_pickup_time_veh_route_details);
            tv_distance_veh_route_details = itemView.findViewById(R.id.tv_distance_veh_route_details);
            rv_pickup_students = itemView.findViewById(R.id.rv_pickup_students);
        }


    }
}
