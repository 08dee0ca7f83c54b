/*
 * Binds each sibling map of the caller's list to a row with a name and a profile photo. Picasso
 * loads each photo into the row's ImageView with the Activity as its context, and rows without a
 * path fall back to the same placeholder drawable.
 */
package weldatra;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetStudentSibling;

/**
 * The student's brothers and sisters on the parents dashboard, a photo and a name each; a tap
 * (handled by the screen) logs in as that sibling.
 */
public class ParentsRvSiblingListAdapter extends RecyclerView.Adapter<ParentsRvSiblingListAdapter.MyViewHolder> {

    Activity mActivity;
    ArrayList<HashMap<String, String>> mDataList;

    public ParentsRvSiblingListAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        this.mActivity = activity;
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_sibling_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> map = mDataList.get(position);
        holder.tvName.setText(map.get(ApiGetStudentSibling.KEY_stu_name));
        String imgPath = map.get(ApiGetStudentSibling.KEY_student_img_path);
        // TextUtils.isEmpty treats both a missing key (null) and an empty path as no photo.
        if (!TextUtils.isEmpty(imgPath)) {
            // The placeholder shows while the image loads into the reused view.
            Picasso.with(mActivity).load(imgPath).placeholder(R.drawable.logo_place_holder).into(holder.ivProfile);
        } else {
            // A reused row may still have a load pending for the sibling it showed before;
            // cancelling it keeps that photo from landing on this row after the placeholder is
            // set.
            Picasso.with(mActivity).cancelRequest(holder.ivProfile);
            holder.ivProfile.setImageResource(R.drawable.logo_place_holder);
        }
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivProfile;
        TextView tvName;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivProfile = itemView.findViewById(R.id.iv_profile_parents_rvitem_sibling);
            tvName = itemView.findViewById(R.id.tv_name_parents_rvitem_sibling);
        }
    }
}
