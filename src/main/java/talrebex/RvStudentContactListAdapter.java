/*
 * Lists student contacts, showing each student's name, contact number and photo from an
 * mStudentContactList entry. The photo is loaded in two passes into the same image view: first at
 * 8x8 pixels, and only when that succeeds, again from the same URL at 70x70.
 */
package talrebex;

import DataModels.mStudentContactList;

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
import java.util.List;

import network.Functions;

public class RvStudentContactListAdapter extends RecyclerView.Adapter<RvStudentContactListAdapter.MyViewHolder> {

    String TAG_NEW_ADM = "ADMTYPE02";
    List<mStudentContactList> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;

    /**
     * The holder is static and looks up its three views once, then is reused across positions.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStudentName, tvContact;
        public ImageView ivProfile;


        public MyViewHolder(View view) {
            super(view);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_student_contact_list);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_student_contact_list);
            tvContact = (TextView) view.findViewById(R.id.tv_contact_number_rvitem_student_list);
        }
    }

    public RvStudentContactListAdapter(Context context, List<mStudentContactList> dataList) {
        this.mDataList = dataList;
        this.mContext = context;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_student_contact_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.tvStudentName.setText(mDataList.get(position).getStuName());
        holder.tvContact.setText(mDataList.get(position).getContactNumber());
        final String image_url = mDataList.get(position).getStudentImgPath();
        // This first 8x8 request decides whether the full-size load happens at all. If it fails,
        // onError does nothing and no 70x70 load is attempted.
        Picasso.with(mContext).load(image_url).resize(8, 8)
                .into(holder.ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {
                        // This reload replaces the small image in the same view. It is captured
                        // through the final holder and URL, so a holder recycled before this runs
                        // receives the image of the row that started the load.
                        Picasso.with(mContext).load(image_url).resize(70, 70)
                                .into(holder.ivProfile, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                    }

                    @Override
                    public void onError() {

                    }
                });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
