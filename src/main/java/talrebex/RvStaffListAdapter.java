/*
 * Fills staff list rows from maps of staff fields: a name, a "Dept (role)" line, a "Mob:" phone
 * line and a profile picture. Picasso loads the picture resized to 140×160 and shows a placeholder
 * while it loads. The list passed to the constructor is held by reference, so changes to it show
 * up after the adapter is notified.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetStaff;

public class RvStaffListAdapter extends RecyclerView.Adapter<RvStaffListAdapter.MyViewHolder> {
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    Context mContext;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStaffName, tvRole, tvDepartment, tvPhone;
        public ImageView ivProfilepic;

        public MyViewHolder(View view) {
            super(view);
            tvStaffName = (TextView) view.findViewById(R.id.tv_staff_name_rvitem_stafflist);
            tvDepartment = (TextView) view.findViewById(R.id.tv_department_rvitem_stafflist);
            tvPhone = (TextView) view.findViewById(R.id.tv_phone_rvitem_stafflist);
            ivProfilepic = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_stafflist);
        }
    }


    public RvStaffListAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        this.functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_stafflist, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);

        holder.tvStaffName.setText(map.get(ApiGetStaff.KEY_staff_name));
        // Example: department "Science" and role "Teacher" give "Science Dept (Teacher)". A
        // missing key prints "null", because string concatenation turns null into that text.
        holder.tvDepartment.setText(map.get(ApiGetStaff.KEY_department_name) + " Dept (" + map.get(ApiGetStaff.KEY_staff_role) + ")");
        holder.tvPhone.setText("Mob: " + map.get(ApiGetStaff.KEY_staff_phone));

        //Set Profile Pic
        String url = map.get(ApiGetStaff.KEY_staff_image_path);
        // The placeholder drawable shows until the image arrives. The image is resized to 140
        // pixels wide by 160 high, and both callbacks do nothing, so load failures are not acted
        // on.
        Picasso.with(mContext).load(url).resize(140, 160).placeholder(R.drawable.user).into(holder.ivProfilepic, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
    }

    @Override
    public int getItemCount() {
        // Unlike the attendance adapter, there is no null check here, so the list given to the
        // constructor must not be null.
        return mDataList.size();
    }

}
