/*
 * Shows each route map as a row with name, start and end, distance, and a nested RecyclerView of
 * its pickup points. The pickup points arrive as JSON text inside the route map; Functions turns
 * them into a list of maps, which a fresh RvViewPickupPointAdapter then displays. The route list
 * is kept by reference and read on each bind and count.
 */
package talrebex;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetRouteList;

/**
 * One row per route of getRouteList.php: its name, start and end, length, and its pickup points
 * listed with RvViewPickupPointAdapter.
 */
public class RvRouteListAdapter extends RecyclerView.Adapter<RvRouteListAdapter.MyViewHolder> {

    Activity mActivity;
    ArrayList<HashMap<String, String>> mDataList;
    Functions functions;

    public RvRouteListAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        this.mActivity = activity;
        this.mDataList = dataList;
        // Built on the application context rather than the activity, and used only to parse pickup
        // JSON.
        functions = new Functions(activity.getApplicationContext());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_route_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HashMap<String, String> route = mDataList.get(position);
        holder.tvRouteName.setText(route.get(ApiGetRouteList.KEY_route_name));
        // Start and end are joined with " - ", e.g. "Depot" and "Market" give "Depot - Market"; a
        // missing key prints as "null".
        holder.tvFromTo.setText(route.get(ApiGetRouteList.KEY_start_from) + " - " + route.get(ApiGetRouteList.KEY_end_to));
        // The distance value is shown as received, with no unit added here.
        holder.tvDistance.setText("Distance: " + route.get(ApiGetRouteList.KEY_route_distance));
        // Starts empty so a parse failure below still gives the nested list a non-null, empty
        // adapter.
        ArrayList<HashMap<String, String>> mPickups = new ArrayList<>();
        try {
            mPickups = functions.getArrayFromString(route.get(ApiGetRouteList.KEY_pickup_points));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A new layout manager and adapter are set on every bind, so a recycled holder always
        // shows this route's points, never the previous route's.
        holder.rvPickups.setLayoutManager(new LinearLayoutManager(mActivity));
        // Off so the inner list doesn't scroll on its own inside the outer list's scrolling.
        holder.rvPickups.setNestedScrollingEnabled(false);
        holder.rvPickups.setAdapter(new RvViewPickupPointAdapter(mActivity, mPickups));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvRouteName, tvFromTo, tvDistance;
        RecyclerView rvPickups;

        public MyViewHolder(View view) {
            super(view);
            tvRouteName = view.findViewById(R.id.tv_route_name_route_list);
            tvFromTo = view.findViewById(R.id.tv_route_from_to_route_list);
            tvDistance = view.findViewById(R.id.tv_route_distance_route_list);
            rvPickups = view.findViewById(R.id.rv_pickups_route_list);
        }
    }
}
