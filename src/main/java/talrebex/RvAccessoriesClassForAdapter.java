/*
 * Shows class entries as a grid of labeled cells, one string map per cell;
 * RvAccessoriesProductAdapter places one such grid inside each product row. Each cell shows the
 * class name, with the section name on a second line when one is present. The map's "selected"
 * value decides whether the cell is drawn highlighted or plain. The constructor also takes the
 * parent row's position, which is kept in parent_position.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClassAttendenceStatus;

public class RvAccessoriesClassForAdapter extends RecyclerView.Adapter<RvAccessoriesClassForAdapter.MyViewHolder> {

    Context context;
    ArrayList<HashMap<String, String>> mDataList=new ArrayList<>();
    int parent_position;
    Functions functions;

    /**
     * Here position is the index of the parent product row, not a position within this list.
     */
    public RvAccessoriesClassForAdapter(Context applicationContext, ArrayList<HashMap<String, String>> mClass,int position) {
        this.context=applicationContext;
        mDataList=mClass;
        parent_position=position;
        functions=new Functions(applicationContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_select_class_for_product,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        HashMap<String,String> map=new HashMap<>();
        map=mDataList.get(position);


        final String class_name=map.get(ApiGetClassAttendenceStatus.KEY_class_name);
        String class_id=map.get(ApiGetClassAttendenceStatus.KEY_class_id);
        String section_name=map.get(ApiGetClassAttendenceStatus.KEY_section_name);
        String section_id=map.get(ApiGetClassAttendenceStatus.KEY_section_id);

        if (section_name!=null)
        {
            // With class "5" and section "A" the cell reads "5" on one line and "A" on the next; a
            // null section leaves only the class name.
            holder.tvClassName.setText(class_name+"\n"+section_name);
        }else
        {
            holder.tvClassName.setText(class_name);

        }


        // Boolean.valueOf returns true only for the text "true" in any letter case, so a missing
        // key or a value such as "1" draws the cell unselected.
        Boolean status=Boolean.valueOf(map.get("selected"));


        if (status)
        {
            holder.ll_parent.setBackgroundResource(R.drawable.bg_select_class);
            // Each branch sets both the background and the text color, so a recycled cell never
            // keeps the other state's look.
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.highlight_color1));
        }else
        {
            holder.ll_parent.setBackgroundResource(R.drawable.bg_white_outline_grey);
            holder.tvClassName.setTextColor(context.getResources().getColor(R.color.grey4));
        }

        holder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Finds the class label and its surrounding layout once per inflated cell.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClassName;
        LinearLayout ll_parent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClassName=itemView.findViewById(R.id.tv_classname_rvitem_select_class_product);
            ll_parent=itemView.findViewById(R.id.ll_parent_rvitem_select_class_product);

        }
    }
}
