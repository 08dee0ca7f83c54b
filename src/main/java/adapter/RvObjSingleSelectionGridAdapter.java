/*
 * Shows a grid of named items with one highlighted choice, marked by a "selected" flag of "true"
 * in its map. The constructor writes the flag into every map of the caller's list, so the caller's
 * maps change in place and any earlier flags are overwritten. Binding only paints each cell from
 * its flag and shows a check icon on the selected one. No click handling is set here, so changing
 * the choice needs the flags updated from outside, followed by a redraw.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

public class RvObjSingleSelectionGridAdapter extends RecyclerView.Adapter<RvObjSingleSelectionGridAdapter.MyViewHolder> {
    /** This adapter class is used For List Selection
     */
    Functions functions;
    /**
     * This instance's own list: the caller's list, given in the constructor.
     */
    public ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context context;
    int selected_position;
    public RvObjSingleSelectionGridAdapter(Context context, ArrayList<HashMap<String, String>> ObjMultiSelectionGridListData, int selected_position) {
        this.context = context;
        mDataList = ObjMultiSelectionGridListData;
        this.selected_position = selected_position;
        functions = new Functions(context);
        // initView must run after mDataList is assigned because it loops over that list; if
        // selected_position is negative or not less than the list size, every item ends up "false"
        // and nothing shows as selected.
        initView(selected_position);
    }

    // Marks only the item at selected_position as selected
    private void initView(int selected_position) {
        // Every map gets an explicit flag: with three items and selected_position 1, the flags
        // become "false", "true", "false".
        for (int i = 0; i < mDataList.size(); i++) {

            if(i==selected_position){
                mDataList.get(i).put("selected",String.valueOf(true));
            } else{
                mDataList.get(i).put("selected",String.valueOf(false));
            }

        }
    }

    @Override
    public RvObjSingleSelectionGridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_obj_single_selection_grid, parent, false);
        RvObjSingleSelectionGridAdapter.MyViewHolder vh = new RvObjSingleSelectionGridAdapter.MyViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final RvObjSingleSelectionGridAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> object = new HashMap<>();
        object = mDataList.get(position);

        final String obj_name = object.get("obj_name");


        holder.tvObjName.setText(obj_name);


        // A missing flag, or any value other than "true" in some letter case, reads as unselected,
        // so the check icon is hidden.
        if (Boolean.valueOf(mDataList.get(position).get("selected")) == true) {        // If true selected
            holder.ll_parent.setBackgroundResource(R.drawable.bg_select_class);
            holder.tvObjName.setTextColor(context.getResources().getColor(R.color.highlight_color1));
            holder.ivChecked.setVisibility(View.VISIBLE);
        } else {
            holder.ll_parent.setBackgroundResource(R.drawable.bg_white_outline_grey);
            holder.tvObjName.setTextColor(context.getResources().getColor(R.color.grey5));
            // Visibility is set in both branches because a recycled holder keeps the previous
            // cell's state; GONE, unlike INVISIBLE, lets the icon take no space.
            holder.ivChecked.setVisibility(View.GONE);
        }




    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvObjName;
        RelativeLayout ll_parent;
        ImageView ivChecked;

        public MyViewHolder(View v) {
            super(v);

            tvObjName = v.findViewById(R.id.tv_objname_rvitem_obj_single_selection_grid);
            ll_parent  = v.findViewById(R.id.ll_parent_rvitem_obj_single_selection_grid);
            ivChecked  = v.findViewById(R.id.iv_checked_rvitem_obj_single_selection_grid);

        }
    }


 }
