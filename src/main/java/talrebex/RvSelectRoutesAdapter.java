/*
 * Lists routes for selection; each row shows a name, start, end, distance, a checkmark and a
 * horizontal list of its pickup points driven by RvSelectPickupPointAdapter. Both adapters share
 * state through the static mDataList. Each route map carries a "selected" flag and its pickups as
 * a JSON string under KEY_pickup_points, which every edit parses, changes and writes back with
 * Gson. The constructor preselects one route with all its pickups. Tapping a route row toggles it:
 * selecting marks the route and all its pickups and clears every other route, deselecting clears
 * every route flag and this route's pickups, and the list then rebinds.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetRouteList;

public class RvSelectRoutesAdapter extends RecyclerView.Adapter<RvSelectRoutesAdapter.MyViewHolder> {

    /**
     * Static so that RvSelectPickupPointAdapter can reach it by class name; each construction
     * replaces it for every instance, so only the latest route list is live.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mPickups = new ArrayList<>();
    Context context;
    RvSelectPickupPointAdapter pickupsAdapter;
    /**
     * Must index an existing route, since initView reads that entry directly; an empty list or an
     * out-of-range value throws IndexOutOfBoundsException.
     */
    int selected_position;
    Functions functions;

    public RvSelectRoutesAdapter(Context context, ArrayList<HashMap<String, String>> mDataList, int selected_position) {
        this.context = context;
        this.mDataList = mDataList;
        this.selected_position = selected_position;
        functions = new Functions(context);
        initView(selected_position);
    }

    /**
     * Marks only the route at position as selected, along with every pickup of that route; with
     * three routes and position 1, the route flags become false, true, false.
     */
    private void initView(int position) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == position) {
                mDataList.get(i).put("selected", String.valueOf(true));
            } else {
                mDataList.get(i).put("selected", String.valueOf(false));
            }
        }

        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        String string = mDataList.get(position).get(ApiGetRouteList.KEY_pickup_points);
        // A string that does not parse leaves the list empty, so "[]" is stored in its place.
        try {
            list = functions.getArrayFromString(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("selected", "true");
        }

        String string_tmp = new Gson().toJson(list);
        mDataList.get(position).put(ApiGetRouteList.KEY_pickup_points, string_tmp);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_route_select, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);

        holder.tv_route_name_add_vehicle.setText(map.get(ApiGetRouteList.KEY_route_name));
        holder.tv_route_from_add_vehicle.setText(map.get(ApiGetRouteList.KEY_start_from));
        holder.tv_route_to_add_vehicle.setText(map.get(ApiGetRouteList.KEY_end_to));
        holder.tv_total_route_distance.setText(map.get(ApiGetRouteList.KEY_route_distance));

        // Uses the same Boolean.valueOf check as the flag writes, so only the text "true" shows a
        // checkmark.
        if (Boolean.valueOf(map.get("selected"))) {
            holder.iv_checked.setImageResource(R.drawable.icons_checkmark_100);
        } else {
            holder.iv_checked.setImageDrawable(null);
        }

        // Pickup state lives as a JSON string in the route map, so a fresh child adapter is built
        // from it on every bind, over an empty list if it does not parse. mPickups and
        // pickupsAdapter keep only the last bound row's.
        String mPickupsString = map.get(ApiGetRouteList.KEY_pickup_points);
        try {
            mPickups = functions.getArrayFromString(mPickupsString);
        } catch (JSONException e) {
            e.printStackTrace();
            mPickups = new ArrayList<>();
        }
        // The layout manager, scrolling and animator of the inner list are set again on every
        // bind, including for recycled rows.
        holder.rv_pickups
                .setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        holder.rv_pickups.setNestedScrollingEnabled(false);
        holder.rv_pickups.setItemAnimator(new DefaultItemAnimator());
        // position becomes the child's parent_position, so its clicks write to this route's map.
        pickupsAdapter = new RvSelectPickupPointAdapter(context, mPickups, position);
        holder.rv_pickups.setAdapter(pickupsAdapter);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is read from mDataList at click time, so a change made by the inner
                // adapter is honoured; notifyDataSetChanged then rebinds every row and rebuilds
                // each inner adapter from its updated JSON.
                if (Boolean.valueOf(mDataList.get(position).get("selected"))) {
                    deselectPickupPoint(position);
                } else {
                    selectPickupPoint(position);
                }
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Clears every route's flag but resets only this route's pickups, leaving the other routes'
     * pickups as they were.
     */
    private void deselectPickupPoint(int position) {
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).put("selected", String.valueOf(false));
        }
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        String string = mDataList.get(position).get(ApiGetRouteList.KEY_pickup_points);
        try {
            list = functions.getArrayFromString(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        for (int i = 0; i < list.size(); i++) {
            list.get(i).put("selected", "false");
        }
        String string_tmp = new Gson().toJson(list);
        mDataList.get(position).put(ApiGetRouteList.KEY_pickup_points, string_tmp);
    }

    /**
     * Rewrites every route: the tapped route and all its pickups become "true", and every other
     * route and its pickups become "false". With three routes and position 2, routes 0 and 1 end
     * with every pickup cleared.
     */
    private void selectPickupPoint(int position) {
        for (int i = 0; i < mDataList.size(); i++) {
            ArrayList<HashMap<String, String>> list = new ArrayList<>();
            String string = mDataList.get(i).get(ApiGetRouteList.KEY_pickup_points);
            try {
                list = functions.getArrayFromString(string);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (position == i) {
                mDataList.get(i).put("selected", String.valueOf(true));
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).put("selected", "true");
                }
            } else {
                mDataList.get(i).put("selected", String.valueOf(false));
                for (int j = 0; j < list.size(); j++) {
                    list.get(j).put("selected", "false");
                }
            }
            String string_tmp = new Gson().toJson(list);
            mDataList.get(i).put(ApiGetRouteList.KEY_pickup_points, string_tmp);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the row's views; rv_pickups receives a new adapter on each bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_route_name_add_vehicle;
        public ImageView iv_checked;
        RecyclerView rv_pickups;
        TextView tv_route_from_add_vehicle;
        TextView tv_route_to_add_vehicle;
        TextView tv_total_route_distance;
        LinearLayout ll_route_select;

        public MyViewHolder(View view) {
            super(view);
            tv_route_name_add_vehicle = view.findViewById(R.id.tv_route_name_add_vehicle);
            iv_checked = view.findViewById(R.id.iv_checked);
            rv_pickups = view.findViewById(R.id.rv_pickups);
            tv_route_from_add_vehicle = view.findViewById(R.id.tv_route_from_add_vehicle);
            tv_route_to_add_vehicle = view.findViewById(R.id.tv_route_to_add_vehicle);
            tv_total_route_distance = view.findViewById(R.id.tv_total_route_distance);
            ll_route_select = view.findViewById(R.id.ll_route_select);
        }
    }
}
