/*
 * Shows a grid of subject parts by name that the user can toggle on and off independently. Each
 * part's state is kept as a "true" or "false" string under "selected" in its map. The caller's
 * list is stored in a static field, so every instance shares one list and a new adapter replaces
 * it. The maps are changed in place, so the caller's list also carries the choices. Binding paints
 * each cell from its flag, and a tap flips that flag and redraws the grid.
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

import calvora.ApiGetSubjectPart;

public class RvSubjectPartSelectionAdapter extends RecyclerView.Adapter<RvSubjectPartSelectionAdapter.MyViewHolder> {
    /** This adapter class is used For List Selection
     */
    Functions functions;
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context context;
    int parent_position;
    public RvSubjectPartSelectionAdapter(Context context, ArrayList<HashMap<String, String>> subjectPartListData) {
        this.context = context;
        mDataList = subjectPartListData;
        this.parent_position = parent_position;
        functions = new Functions(context);

    }

    @Override
    public RvSubjectPartSelectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_subject_part_selection, parent, false);
        RvSubjectPartSelectionAdapter.MyViewHolder vh = new RvSubjectPartSelectionAdapter.MyViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final RvSubjectPartSelectionAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> object = new HashMap<>();
        object = mDataList.get(position);

        String subject_part_name = object.get(ApiGetSubjectPart.KEY_subject_part_name);
        String subject_part_id = object.get(ApiGetSubjectPart.KEY_subject_part_id);

        holder.tvSubjectPartName.setText(subject_part_name);


        // Only "true", in any letter case, counts as selected, so a part without a "selected"
        // entry shows as unselected until it is tapped.
        if (Boolean.valueOf(mDataList.get(position).get("selected")) == true) {        // If true selected
            holder.ll_parent.setBackgroundResource(R.drawable.bg_select_class);
            holder.tvSubjectPartName.setTextColor(context.getResources().getColor(R.color.highlight_color1));
        } else {
            holder.ll_parent.setBackgroundResource(R.drawable.bg_white_outline_grey);
            holder.tvSubjectPartName.setTextColor(context.getResources().getColor(R.color.grey4));
        }

        // The tap writes the opposite string into the map, so "true" becomes "false" and the
        // reverse, and the bind triggered just below repaints the cell.
        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.valueOf(mDataList.get(position).get("selected")) == true) {
                    mDataList.get(position).put("selected", "false");
                } else {
                    mDataList.get(position).put("selected", "true");

                }
                // notifyDataSetChanged rebinds all visible cells, because the adapter does not
                // report which position changed.
                notifyDataSetChanged();
            }
        });

    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubjectPartName;
        LinearLayout ll_parent;

        public MyViewHolder(View v) {
            super(v);

            tvSubjectPartName = v.findViewById(R.id.tv_subject_part_rvitem_subject_part_selection);
            ll_parent  = v.findViewById(R.id.ll_parent_rvitem_subject_part_selection);


        }
    }


}
