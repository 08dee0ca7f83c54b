/*
 * Shows a grid of classes, each labelled with its class name and, when present, its section name,
 * which the user can toggle on and off independently. Selection lives as a "true" or "false"
 * string under the "selected" key of each class map. The maps come from the caller's list and are
 * changed in place. The list is held in a static field, so all instances share one list and the
 * latest constructor call replaces it. A tap flips the flag of the tapped class and then redraws
 * the whole grid so the colours follow.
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

import calvora.ApiGetClassAttendenceStatus;

public class RvSelectMultiClassGridAdapter extends RecyclerView.Adapter<RvSelectMultiClassGridAdapter.MyViewHolder> {
    /** This adapter class is used For List Selection
     */
    Functions functions;
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context context;
    int parent_position;
    public RvSelectMultiClassGridAdapter(Context context, ArrayList<HashMap<String, String>> allClassListData) {
        this.context = context;
        mDataList = allClassListData;
        this.parent_position = parent_position;
        functions = new Functions(context);

    }

    @Override
    public RvSelectMultiClassGridAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_select_multi_class_grid, parent, false);
        RvSelectMultiClassGridAdapter.MyViewHolder vh = new RvSelectMultiClassGridAdapter.MyViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final RvSelectMultiClassGridAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> object = new HashMap<>();
        object = mDataList.get(position);

        String class_name = object.get(ApiGetClassAttendenceStatus.KEY_class_name);
        String class_id = object.get(ApiGetClassAttendenceStatus.KEY_class_id);
        String section_name = object.get(ApiGetClassAttendenceStatus.KEY_section_name);
        String section_id = object.get(ApiGetClassAttendenceStatus.KEY_section_id);

        // A class map without a section entry gets a one-line label; otherwise the section goes on
        // a second line, so class "5" with section "B" shows "5" above "B".
        if (section_name != null) {
            holder.tvClassName.setText(class_name + "\n" + section_name);
        } else {
            holder.tvClassName.setText(class_name);
        }

        // Boolean.valueOf treats only "true", in any letter case, as selected, so a class map with
        // no "selected" entry starts out unselected.
        if (Boolean.valueOf(mDataList.get(position).get("selected")) == true) {        // If true selected
            holder.ll_parent.setBackgroundResource(R.drawable.bg_select_class);
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.highlight_color1));
        } else {
            holder.ll_parent.setBackgroundResource(R.drawable.bg_white_outline_grey);
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.grey4));
        }

        // The listener is set on every bind, replacing the one the recycled holder had. It changes
        // the data in the shared list rather than the view, and the redraw carries the change to
        // the screen.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.valueOf(mDataList.get(position).get("selected")) == true) {
                    mDataList.get(position).put("selected", "false");
                } else {
                    mDataList.get(position).put("selected", "true");

                }
                notifyDataSetChanged();
            }
        });

    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvClassName;
        LinearLayout ll_parent;

        public MyViewHolder(View v) {
            super(v);

            tvClassName = v.findViewById(R.id.tv_classname_rvitem_select_class_for_session_data_setting);
            ll_parent  = v.findViewById(R.id.ll_parent_rvitem_select_class_for_session_data_setting);


        }
    }


}
