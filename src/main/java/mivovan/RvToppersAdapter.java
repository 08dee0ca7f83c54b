/*
 * Shows topper students from a list of TopperModel objects rather than string maps. Each row gets
 * an image set from a drawable resource id, the class and section joined by a colon, and the
 * student's name. The constructor stores the caller's list by reference and has no default, so a
 * null list would fail as soon as getItemCount calls size.
 */
package mivovan;

import DataModels.TopperModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;

public class RvToppersAdapter extends RecyclerView.Adapter<RvToppersAdapter.MyViewHolder> {

    /**
     * Unlike the map-based adapters, this field has no initial value, so it is set only through
     * the constructor.
     */
    ArrayList<TopperModel> arrayList;
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_topper_image;
        TextView tv_std_class_section_topperlist,tv_std_name_topperlist;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_topper_image = itemView.findViewById(R.id.iv_topper_image);
            tv_std_class_section_topperlist = itemView.findViewById(R.id.tv_std_class_section_topperlist);
            tv_std_name_topperlist = itemView.findViewById(R.id.tv_std_name_topperlist);
        }
    }

    public RvToppersAdapter(Context context,ArrayList<TopperModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_rvitem_toppers, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        TopperModel topperModel = arrayList.get(position);

        // getImage must return a drawable resource id, because it is passed to setImageResource
        // rather than loaded from a URL.
        holder.iv_topper_image.setImageResource(topperModel.getImage());
        // A class of "10" and a section of "A" display as "10:A".
        holder.tv_std_class_section_topperlist.setText(topperModel.getClasss()+":"+topperModel.getSection());
        // The name is shown exactly as the model returns it.
        holder.tv_std_name_topperlist.setText(topperModel.getName());

    }

    @Override
    public int getItemCount() {
        // The row count is the size of the list given to the constructor.
        return arrayList.size();
    }
}
