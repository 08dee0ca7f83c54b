/*
 * Shows class rows, with the section name on a second line when there is one. A tap toggles a
 * "selected" flag stored as the string "true" or "false" inside that row's map. The adapter edits
 * the maps of the list it was given, so the caller can read the selections back from the same list
 * after the user taps. Every toggle triggers a full redraw, which is how the row's style follows
 * the flag.
 */
package adapter_admin;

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

public class RvSelectClass_ForSessionDataAdapter extends RecyclerView.Adapter<RvSelectClass_ForSessionDataAdapter.MyViewHolder> {
    Context context;
    /**
     * This field is static, and the constructor assigns it through this. Any static reader sees
     * the list passed in last; each instance binds its own list.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Same list reference as the static field at construction time. Binding, clicks and the item
     * count all use this per-instance field.
     */
    private final ArrayList<HashMap<String, String>> items;
    Functions functions;
    int parent_position;

    public RvSelectClass_ForSessionDataAdapter(Context context,
                                               ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        this.items = mDataList;
        this.parent_position = parent_position;
        functions = new Functions(context);

    }

    @Override
    public RvSelectClass_ForSessionDataAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_select_class_for_session_data_setting, parent, false);
        return new RvSelectClass_ForSessionDataAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RvSelectClass_ForSessionDataAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = items.get(position);

        String class_name = map.get(ApiGetClassAttendenceStatus.KEY_class_name);
        String class_id = map.get(ApiGetClassAttendenceStatus.KEY_class_id);
        String section_name = map.get(ApiGetClassAttendenceStatus.KEY_section_name);
        String section_id = map.get(ApiGetClassAttendenceStatus.KEY_section_id);

        // A missing section key gives a one-line label with the class name only.
        if (section_name != null) {
            holder.tvClassName.setText(class_name + "\n" + section_name);
        } else {
            holder.tvClassName.setText(class_name);
        }

        // Boolean.valueOf is true only for "true", ignoring case. A missing key or null therefore
        // counts as unselected, so rows start unselected until a tap writes the flag.
        boolean selected = Boolean.valueOf(map.get("selected"));

        // Both branches set the background and the text colour, so a recycled holder never keeps
        // the previous row's highlight.
        if (selected) {
            holder.ll_parent.setBackgroundResource(R.drawable.bg_select_class);
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.highlight_color1));
        } else {
            holder.ll_parent.setBackgroundResource(R.drawable.bg_white_outline_grey);
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.grey4));
        }

        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The flag is read again from the list at click time, using the position captured
                // at bind time, because earlier taps may have changed it since this row was bound.
                boolean value = Boolean.valueOf(items.get(position).get("selected"));
                if (value) {
                    items.get(position).put("selected", "false");
                } else {
                    items.get(position).put("selected", "true");
                }

                // Rebinds every row so the tapped row picks up the new background and text colour
                // from onBindViewHolder.
                notifyDataSetChanged();
            }
        });


    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Holds the label and the clickable container found in the inflated row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvClassName;
        LinearLayout ll_parent;

        public MyViewHolder(final View itemView) {
            super(itemView);
            tvClassName = (TextView) itemView.findViewById(R.id.tv_classname_rvitem_select_class_for_session_data_setting);
            ll_parent = (LinearLayout) itemView.findViewById(R.id.ll_parent_rvitem_select_class_for_session_data_setting);

        }
    }

}
