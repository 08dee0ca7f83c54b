/*
 * Shows a grid of named items that the user can toggle on and off independently. Each item's state
 * is kept as the string "true" or "false" under the "selected" key of its map. The list is held in
 * a static field, so every instance shares one list and the most recent constructor call replaces
 * it. The maps are changed in place, so the caller's list also carries the choices. Binding paints
 * each cell from its flag, and a tap flips the flag and redraws the whole grid.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

public class RvObjMultiSelectionGridAdapter extends RecyclerView.Adapter<RvObjMultiSelectionGridAdapter.MyViewHolder> {
    /** This adapter class is used For List Selection
     */
    Functions functions;
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context context;
    public RvObjMultiSelectionGridAdapter(Context context, ArrayList<HashMap<String, String>> ObjMultiSelectionGridListData) {
        this.context = context;
        mDataList = ObjMultiSelectionGridListData;
        functions = new Functions(context);

    }

    @Override
    public RvObjMultiSelectionGridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_obj_multi_selection_grid_adapter, parent, false);
        RvObjMultiSelectionGridAdapter.MyViewHolder vh = new RvObjMultiSelectionGridAdapter.MyViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final RvObjMultiSelectionGridAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> object = new HashMap<>();
        object = mDataList.get(position);

        final String obj_name = object.get("obj_name");


        holder.tvObjName.setText(obj_name);


        // Boolean.valueOf yields true only for "true" in any letter case, so a map with no
        // "selected" entry, or any other value, reads as unselected.
        if (Boolean.valueOf(mDataList.get(position).get("selected")) == true) {        // If true selected
            holder.ll_parent.setBackgroundResource(R.drawable.bg_select_class);
            holder.tvObjName.setTextColor(context.getResources().getColor(R.color.highlight_color1));
        } else {
            holder.ll_parent.setBackgroundResource(R.drawable.bg_corner_round_grey);
            holder.tvObjName.setTextColor(context.getResources().getColor(R.color.grey4));
        }

        // A tap changes the flag in the shared map, not the view; the redraw then repaints the
        // cell through the branch above.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.valueOf(mDataList.get(position).get("selected")) == true) {
                    mDataList.get(position).put("selected", "false");
                } else {
                    mDataList.get(position).put("selected", "true");

                }
                // notifyDataSetChanged rebinds every visible cell, not just the tapped one, and
                // that rebind is what brings the new colours onto the screen.
                notifyDataSetChanged();
            }
        });

    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvObjName;
        LinearLayout ll_parent;

        public MyViewHolder(View v) {
            super(v);

            tvObjName = v.findViewById(R.id.tv_objname_rvitem_obj_multi_selection_grid_adapter);
            ll_parent  = v.findViewById(R.id.ll_parent_rvitem_obj_multi_selection_grid_adapter);


        }
    }


}
