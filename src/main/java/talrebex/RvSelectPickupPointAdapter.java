/*
 * Lists the pickup points of one route inside a route row and keeps their selection and pickup
 * times in the shared static RvSelectRoutesAdapter.mDataList. In that list, the route entry at
 * parent_position holds the points as a JSON string under KEY_pickup_points. Each row shows the
 * point name with its distance, its pickup time or "Set Time", and a checkmark when its "selected"
 * flag reads true. A tap reparses that JSON, toggles the flag, adjusts the route-level flags,
 * writes the JSON back and notifies the activity's selectRoutesAdapter. The time control opens a
 * 24-hour picker whose result is written into the same JSON entry.
 */
package talrebex;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddVehiclePickupsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Locale;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetRouteList;

public class RvSelectPickupPointAdapter extends RecyclerView.Adapter<RvSelectPickupPointAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context context;
    /**
     * Index of the owning route in RvSelectRoutesAdapter.mDataList; every click handler reads and
     * writes pickup state through that entry rather than through the local rows.
     */
    int parent_position;
    Functions functions;

    public RvSelectPickupPointAdapter(Context context, ArrayList<HashMap<String, String>> mDataList, int parent_position) {
        this.context = context;
        this.mDataList = mDataList;
        this.parent_position = parent_position;
        // Used to parse the JSON array strings into lists of string maps.
        functions = new Functions(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_select_pickup_points, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);
        // Name and distance are joined as "name(distance)", so "Gate" and "2 km" display as
        // "Gate(2 km)".
        holder.tv_pickup_point_name_add_vehicle.setText(map.get(ApiGetRouteList.KEY_pickup_point_name)
                + "(" + map.get(ApiGetRouteList.KEY_distance_from_school) + ")");

        // A point with no stored KEY_pickup_time shows the "Set Time" prompt instead.
        String time = map.get(ApiGetRouteList.KEY_pickup_time);
        if (time != null) {
            holder.tv_pickup_time.setText(time);
        } else {
            holder.tv_pickup_time.setText("Set Time");
        }


        // Boolean.valueOf yields true only for the text "true" in any case; a missing flag reads
        // as false and clears the checkmark, which a recycled view would otherwise keep.
        if (Boolean.valueOf(map.get("selected"))) {
            holder.iv_checked_pickups.setImageResource(R.drawable.icons_checkmark_100);
        } else {
            holder.iv_checked_pickups.setImageDrawable(null);
        }

        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The handler parses the stored JSON afresh and makes it the adapter's rows, so
                // isAnySubjectSelected below inspects the same maps this click edits.
                ArrayList<HashMap<String, String>> list = new ArrayList<>();
                String string = RvSelectRoutesAdapter.mDataList.get(parent_position).get(ApiGetRouteList.KEY_pickup_points);
                try {
                    list = functions.getArrayFromString(string);
                    mDataList = list;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (Boolean.valueOf(list.get(position).get("selected"))) {
                    list.get(position).put("selected", "false");

                    // Clearing the last selected point also unmarks the route; with flags [true,
                    // true, false] and index 0 tapped, index 1 is still true and the route stays
                    // selected.
                    if (!isAnySubjectSelected(position)) {
                        RvSelectRoutesAdapter.mDataList.get(parent_position).put("selected", "false");
                    }

                } else {
                    list.get(position).put("selected", "true");
                    // Selecting a point makes its route the only selected one: every other route
                    // is unmarked and all its pickups are set to "false" and re-serialized, so
                    // picks never span two routes.
                    for (int j = 0; j < RvSelectRoutesAdapter.mDataList.size(); j++) {
                        if (parent_position == j) {
                            RvSelectRoutesAdapter.mDataList.get(j).put("selected", String.valueOf(true));
                        } else {
                            RvSelectRoutesAdapter.mDataList.get(j).put("selected", String.valueOf(false));
                            ArrayList<HashMap<String, String>> list1 = new ArrayList<>();
                            String string1 = RvSelectRoutesAdapter.mDataList.get(j).get(ApiGetRouteList.KEY_pickup_points);
                            try {
                                list1 = functions.getArrayFromString(string1);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            for (int i = 0; i < list1.size(); i++) {
                                list1.get(i).put("selected", "false");
                            }
                            String string2 = new Gson().toJson(list1);
                            RvSelectRoutesAdapter.mDataList.get(j).put(ApiGetRouteList.KEY_pickup_points, string2);
                        }
                    }
                }

                // Edits exist only in the parsed copy until they are serialized back into the
                // route map; the notify then rebinds the route rows from that string.
                String string_tmp = new Gson().toJson(list);
                RvSelectRoutesAdapter.mDataList.get(parent_position).put(ApiGetRouteList.KEY_pickup_points, string_tmp);
                AddVehiclePickupsActivity.selectRoutesAdapter.notifyDataSetChanged();
            }
        });
        holder.rl_set_pickup_time.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Use the current time as the default values for the picker
                final Calendar c = Calendar.getInstance();
                // hour and minute only seed the picker; nothing is stored until onTimeSet runs.
                int hour = c.get(Calendar.HOUR_OF_DAY);
                int minute = c.get(Calendar.MINUTE);

                // Create a new instance of TimePickerDialog
                final TimePickerDialog timePickerDialog = new TimePickerDialog(context,
                        new TimePickerDialog.OnTimeSetListener() {
                            @Override
                            public void onTimeSet(TimePicker view1, int hourOfDay,
                                                                    int minute) {
                                // Only the minute is zero-padded, so 9:05 is stored as "9:05".
                                final String time = String.format(Locale.US, "%d:%02d", hourOfDay, minute);
                                // The route's JSON is parsed again here so the write-back starts
                                // from its current stored state.
                                ArrayList<HashMap<String, String>> list = new ArrayList<>();
                                String string = RvSelectRoutesAdapter.mDataList.get(parent_position).get(ApiGetRouteList.KEY_pickup_points);
                                try {
                                    list = functions.getArrayFromString(string);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                list.get(position).put(ApiGetRouteList.KEY_pickup_time, time);
                                // No adapter is notified after a time change, so the label is
                                // updated directly to show it.
                                holder.tv_pickup_time.setText(time);
                                String string_tmp = new Gson().toJson(list);
                                RvSelectRoutesAdapter.mDataList.get(parent_position).put(ApiGetRouteList.KEY_pickup_points, string_tmp);
                            }
                        }, hour, minute, true);
                timePickerDialog.setTitle("Set Time");
                timePickerDialog.show();
            }
        });
    }

    /**
     * Sets the given point's flag to "false", then returns true if any row of mDataList still
     * reads "true"; it relies on mDataList already holding the freshly parsed list from the click.
     */
    private Boolean isAnySubjectSelected(int position){
        mDataList.get(position).put("selected", "false");

        for(int i=0; i<mDataList.size(); i++) {
            if(Boolean.valueOf(mDataList.get(i).get("selected"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Caches the row's name, time, checkmark, tap area and time-button views, looked up once per
     * inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_pickup_point_name_add_vehicle;
        TextView tv_pickup_time;
        ImageView iv_checked_pickups;
        LinearLayout ll_parent;
        RelativeLayout rl_set_pickup_time;

        public MyViewHolder(View view) {
            super(view);
            tv_pickup_time=view.findViewById(R.id.tv_pickup_time);
            tv_pickup_point_name_add_vehicle=view.findViewById(R.id.tv_pickup_point_name_add_vehicle);
            iv_checked_pickups=view.findViewById(R.id.iv_checked_pickups);
            ll_parent=view.findViewById(R.id.ll_parent);
            rl_set_pickup_time=view.findViewById(R.id.rl_set_pickup_time);
        }
    }
}
