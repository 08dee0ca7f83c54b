/*
 * Shows each comment reply as a sender line prefixed with "From:", the reply text and a staff
 * photo that Picasso loads into the row. Rows come from a list of string maps that the constructor
 * keeps by reference. The constructor writes the list size to the debug log.
 */
package adapter_admin;

import android.content.Context;
import android.util.Log;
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

import calvora.ApiGetAllComment;

public class RvCommentReplyAdapter extends RecyclerView.Adapter<RvCommentReplyAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStaffName,tvCommentReply;
        public ImageView ivProfilepic;

        public MyViewHolder(View view) {
            super(view);
            tvStaffName = (TextView) view.findViewById(R.id.tv_staff_name_rvitem_comment_reply_staff);
            tvCommentReply = (TextView) view.findViewById(R.id.tv_comment_rvitem_commrnt_reply_staff);
            ivProfilepic = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_comment_reply_staff);

        }
    }

    public RvCommentReplyAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);

        Log.d("....................", "" + mDataList.size());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_comment_reply_staff, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);

        // A missing sender name shows as "From:null", because concatenation turns null into that
        // text.
        holder.tvStaffName.setText("From:"+map.get(ApiGetAllComment.KEY_sender_name));
        holder.tvCommentReply.setText(map.get(ApiGetAllComment.KEY_comment));
        String image_path = map.get(ApiGetAllComment.KEY_staff_image_path);
        // Picasso scales the photo to 140 by 160 pixels and shows the white staff icon while the
        // request is pending. Both callback methods are empty, so success or failure of the load
        // triggers nothing more here.
        Picasso.with(mContext).load(image_path).resize(140, 160)
                .placeholder(R.drawable.icons_staff_100_white).into(holder.ivProfilepic, new Callback() {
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
        // The count follows the shared list directly, so the caller must call a notify method
        // after changing that list for the view to match it.
        return mDataList.size();
    }

}
