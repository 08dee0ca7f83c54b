/*
 * Shows a list of subject names with at most one highlighted. The constructor stamps a "selected"
 * flag on each map, and binding draws the selected row with the bg_select_class background and
 * highlight color and every other row in grey. The adapter attaches no click handling, so the
 * highlight follows whatever the "selected" flags hold when rows bind.
 */
package talrebex;

import android.annotation.SuppressLint;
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

import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class RvSubjectSelectionAdapter extends RecyclerView.Adapter<RvSubjectSelectionAdapter.MyViewHolder> {

    /**
     * Static and reassigned by each constructor, so the list last passed in is the one every
     * instance draws.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;

    //constructor for initialization
    public RvSubjectSelectionAdapter(Context mContext, ArrayList<HashMap<String,String>> mDataList, int selected_subject_position) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);
        initView(selected_subject_position);
    }

    /**
     * Example: with four subjects and selected_subject_position 2, index 2 gets "true" and indexes
     * 0, 1 and 3 get "false". An index outside the list, such as -1, leaves every row unselected.
     */
    private void initView(int selected_subject_position) {
        for (int i = 0; i < mDataList.size(); i++) {//mark only the given position as selected
            if(i==selected_subject_position){
                mDataList.get(i).put("selected", String.valueOf(true));
            }
            else {
                mDataList.get(i).put("selected", String.valueOf(false));
            }
        }
    }

    /////ViewHolder declaration
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView tvSubjectName;
        public LinearLayout llSubject;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSubjectName = (TextView) itemView.findViewById(R.id.tv_subject_name_add_subject_marks);
            llSubject = (LinearLayout) itemView.findViewById(R.id.ll_subject_name_add_subject_marks);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_subject_selection_for_result, parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HashMap<String, String> post = new HashMap<>();
        post = mDataList.get(position);

        holder.tvSubjectName.setText(post.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject_name));
        // Boolean.valueOf is true only for "true" in any letter case, so a missing flag draws the
        // row as deselected.
        if(Boolean.valueOf(post.get("selected"))){
            holder.llSubject.setBackgroundResource(R.drawable.bg_select_class);
            holder.tvSubjectName.setTextColor(mContext.getResources().getColor(R.color.highlight_color1));
        }
        else {
            holder.llSubject.setBackgroundResource(R.drawable.bg_deselect_class);
            holder.tvSubjectName.setTextColor(mContext.getResources().getColor(R.color.grey4));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
