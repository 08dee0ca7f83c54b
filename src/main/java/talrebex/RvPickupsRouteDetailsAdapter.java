/*
 * Each bind shows a pickup point's name and distance as given, and counts its students by decoding
 * that point's students JSON array with Functions. The count is worked out again on every bind and
 * is never stored.
 */
package talrebex;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetRouteDetails;

/**
 * The pickup points of one route in getRouteDetails.php: name, distance from school and the
 * number of students picked up there.
 */
public class RvPickupsRouteDetailsAdapter extends RecyclerView.Adapter<RvPickupsRouteDetailsAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList;
    /**
     * Functions is built on the application context, so the adapter keeps no reference to the
     * activity.
     */
    Functions functions;

    public RvPickupsRouteDetailsAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        this.mDataList = dataList;
        functions = new Functions(activity.getApplicationContext());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_pickup_points, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HashMap<String, String> pickup = mDataList.get(position);
        holder.tvName.setText(pickup.get(ApiGetRouteDetails.KEY_pickup_pont_name));
        holder.tvDistance.setText(pickup.get(ApiGetRouteDetails.KEY_distance_from_school));
        // The count starts at 0, so a missing students field, text that is not a JSON array, or an
        // array of non-objects shows "Student:0", because getArrayFromString throws JSONException
        // in each case and the exception is caught below. An array of two student objects gives 2.
        int students = 0;
        try {
            students = functions.getArrayFromString(pickup.get(ApiGetRouteDetails.KEY_students)).size();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // There is no space after the colon, so a count of 2 shows as "Student:2".
        holder.tvStudents.setText("Student:" + students);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The holder finds its three views once, so rebinding a recycled row does not search the
     * layout again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvName, tvDistance, tvStudents;

        public MyViewHolder(View view) {
            super(view);
            tvName = view.findViewById(R.id.tv_pickup_point_name);
            tvDistance = view.findViewById(R.id.tv_pickup_point_distance);
            tvStudents = view.findViewById(R.id.tv_no_of_student_route_list);
        }
    }
}
