/*
 * Lists staff rows, each with a photo, details and a checkbox, and keeps the checked rows in the
 * shared static list MyApplication.mSelectedStaff, so the selection outlives rebinding and other
 * code can read it. On bind, the checkbox state is restored by matching the row's staff id in that
 * list with isSelected. Checking a box adds the row's map; unchecking removes the entry whose
 * index getItemPosition finds by id. Rows whose role equals Config.LOGIN_TYPE_ADMIN cannot be
 * selected: the box is turned back off and a toast is shown.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetStaff;

public class RvStaffMultiSelectionAdapter extends RecyclerView.Adapter<RvStaffMultiSelectionAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();
    Functions functions;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStaffName,tvDepartment,tvPhone,tvRole;
        public ImageView ivProfilepic;
        CheckBox chkChecked;

        public MyViewHolder(View view) {
            super(view);
            tvStaffName = (TextView) view.findViewById(R.id.tv_staff_name_rvitem_stafflist);
            tvDepartment = (TextView) view.findViewById(R.id.tv_department_rvitem_stafflist);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone_rvitem_stafflist);
            ivProfilepic = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_stafflist);
            chkChecked=(CheckBox)view.findViewById(R.id.chk_checked_rvitem_staff_multi_selection);
        }
    }


    /**
     * Keeps the caller's list instance, so the row count follows that list.
     */
    public RvStaffMultiSelectionAdapter(Context mContext,ArrayList<HashMap<String,String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext=mContext;
        functions=new Functions(mContext);
    }

    @Override
    public RvStaffMultiSelectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_staff_multi_selection, parent, false);

        return new RvStaffMultiSelectionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        HashMap<String,String> singleMap=new HashMap<>();
        singleMap=mDataList.get(position);

        //publish deatils on views
        holder.tvStaffName.setText(singleMap.get(ApiGetStaff.KEY_staff_name));
        // Example: department "Science" and role "Teacher" display as "Science Dept (Teacher)".
        holder.tvDepartment.setText(singleMap.get(ApiGetStaff.KEY_department_name)+" Dept ("+singleMap.get(ApiGetStaff.KEY_staff_role)+")");
        holder.tvPhone.setText("Mob: "+singleMap.get(ApiGetStaff.KEY_staff_phone));

        String imagePath=singleMap.get(ApiGetStaff.KEY_staff_image_path);

        //load image into imageview
        Picasso.with(mContext).load(imagePath)
                .resize(140,160)
                .placeholder(R.drawable.user) //default image
                .into(holder.ivProfilepic, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {

                    }
                });

        //detach the recycled listener so restoring the state doesn't touch the selection
        holder.chkChecked.setOnCheckedChangeListener(null);

        //checking checkbox is already selected or not and make it selceted
        if (isSelected(singleMap.get(ApiGetStaff.KEY_staff_id))){
            // The checkbox state comes only from the shared selection, matched by id ignoring
            // case, and not from anything stored in the row.
            holder.chkChecked.setChecked(true);
        }else {
            holder.chkChecked.setChecked(false);
        }

        //selecting checkbox ad add to list
        holder.chkChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                int pos;

                //if staff role is admin then dont add admin to selected just show msg and return
                if(mDataList.get(position).get(ApiGetStaff.KEY_staff_role).equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)){

                    holder.chkChecked.setChecked(false);
                    Toast.makeText(mContext, "Admin can not be deleted", Toast.LENGTH_LONG).show();
                    return;
                }

                if (isChecked) {

                    //add staff to selected
                    MyApplication.mSelectedStaff.add(mDataList.get(position));

                } else {

                    //get position of current staff
                    pos=getItemPosition(mDataList.get(position).get(ApiGetStaff.KEY_staff_id));

                    //remove staff from postion
                    MyApplication.mSelectedStaff.remove(pos);
                }
            }
        });
    }

    /**
     * Scans the selection list in order and returns the index of the first entry whose staff id
     * matches ignoring case, or -1 when none does.
     */
    private int getItemPosition(String id){
        for (int i=0;i<MyApplication.mSelectedStaff.size();i++){
            if (MyApplication.mSelectedStaff.get(i).get(ApiGetStaff.KEY_staff_id).equalsIgnoreCase(id)){
                return i;
            }
        }
        return -1;
    }

    /**
     * Uses the same scan as getItemPosition but returns whether a match exists. It runs on every
     * bind, so its cost grows with the number of selected staff.
     */
    private boolean isSelected(String id) {

        for (int i=0;i<MyApplication.mSelectedStaff.size();i++){
            if (MyApplication.mSelectedStaff.get(i).get(ApiGetStaff.KEY_staff_id).equalsIgnoreCase(id)){
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
