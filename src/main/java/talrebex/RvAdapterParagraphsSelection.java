/*
 * Shows paragraph entries, each a string map, as a RecyclerView list where every row displays the
 * map's "Para" value and a background chosen from a "selected" flag kept in that same map. The
 * constructor writes the flags into the caller's maps, marking only the entry at the given index
 * as selected. A tap flips that row's flag and redraws the list, so several rows can end up
 * selected at once, and the caller can read the choices back from the maps it passed in.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RvAdapterParagraphsSelection extends RecyclerView.Adapter<RvAdapterParagraphsSelection.MyViewHolder> {

    Context mContext;
    ArrayList<HashMap<String, String>> paragList = new ArrayList<>();
    int selected_position;

    public RvAdapterParagraphsSelection(Context mContext, ArrayList<HashMap<String, String>> paragList, int selected_position) {

        this.mContext = mContext;
        this.paragList = paragList;
        this.selected_position = selected_position;
        initView(selected_position);
    }

    /**
     * Flags are stored as the strings "true" or "false" because the maps hold only strings. For
     * example, index 1 with three entries gives false, true, false. A negative or out-of-range
     * index leaves every entry false.
     */
    private void initView(int selected_position) {
        for (int i = 0; i < paragList.size(); i++) {
            if (i == selected_position) {
                paragList.get(i).put("selected", String.valueOf(true));
            } else
                paragList.get(i).put("selected", String.valueOf(false));
        }
    }

    @Override
    public RvAdapterParagraphsSelection.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_paragraph_selection, parent, false);
        return new RvAdapterParagraphsSelection.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RvAdapterParagraphsSelection.MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<String, String>();
        map = paragList.get(position);
        holder.tv_paragraph_name.setText(map.get("Para"));
        // Boolean.valueOf gives true only for "true" in any letter case, so a row whose map has no
        // flag shows the grey background.
        if (Boolean.valueOf(map.get("selected"))) {
            holder.rl_parag_selected.setBackgroundResource(R.drawable.bg_select_class);
        } else
            holder.rl_parag_selected.setBackgroundResource(R.drawable.drwable_grey_round);

        holder.rl_parag_selected.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time picks the entry. notifyDataSetChanged then
                // rebinds every row, which makes the new background appear.
                if (Boolean.valueOf(paragList.get(position).get("selected"))) {
                    paragList.get(position).put("selected", String.valueOf(false));
                } else {
                    paragList.get(position).put("selected", String.valueOf(true));
                }
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return paragList.size();
    }


    /**
     * Looks up the row's name text and the clickable layout whose background marks the selection.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_paragraph_name;
        RelativeLayout rl_parag_selected;

        public MyViewHolder(View view) {
            super(view);
            tv_paragraph_name = (TextView) view.findViewById(R.id.tv_paragraph_name);
            rl_parag_selected = (RelativeLayout) view.findViewById(R.id.rl_parag_selected);
        }
    }


}
