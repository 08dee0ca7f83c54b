package adapter;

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

import ralrania.ApiGetSchoolAllQuery;

/**
 * Lists query replies, each showing the sender, the query text and a staff photo. Map keys come
 * from ApiGetSchoolAllQuery.
 */
public class RvQueryReplyAdapter extends
        RecyclerView.Adapter<RvQueryReplyAdapter.MyViewHolder> {

    Functions functions;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;


    // Provide a suitable constructor (depends on the kind of dataset)
    public RvQueryReplyAdapter(Context context, ArrayList<HashMap<String, String>> queryDataList) {
        this.mDataList = queryDataList;
        this.mContext = context;
        functions = new Functions(mContext);

        // Reading the size here means a null list fails when the adapter is built, not at first
        // layout.
        Log.d("....................", "" + mDataList.size());
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RvQueryReplyAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_query_reply, parent, false);
        RvQueryReplyAdapter.MyViewHolder vh = new RvQueryReplyAdapter.MyViewHolder(v);
        return vh;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RvQueryReplyAdapter.MyViewHolder holder, final int position) {
        // - get element from your mDataList at this position
        // - replace the contents of the view with that element


        HashMap<String, String> object = new HashMap<>();
        object = mDataList.get(position);
        String image_path = object.get(ApiGetSchoolAllQuery.KEY_staff_image_path);
        String sender_name = object.get(ApiGetSchoolAllQuery.KEY_sender_name);
        String query = object.get(ApiGetSchoolAllQuery.KEY_query);



        // There is no space after the colon. A missing sender renders as "From:null", because Java
        // string concatenation turns null into "null".
        holder.tvStaffName.setText("From:"+sender_name);
        holder.tvCommentReply.setText(query);



        // Picasso loads the photo asynchronously and resizes it to 140 by 160 pixels. The
        // placeholder shows until the load completes. Both callbacks are empty, so success or
        // failure changes nothing else in the row.
        Picasso.with(mContext)
                .load(image_path)
                .resize(140,   // width
                        160  // height
                )
                .placeholder(R.drawable.icons_staff_100_white)
                .into(holder.ivProfilepic,
                        new Callback() {
                            @Override
                            public void onSuccess() {


                            }

                            @Override
                            public void onError() {

                            }
                        });

    }

    // Return the size of your mDataList (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you expose them in the viewholder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStaffName,tvCommentReply;
        public ImageView ivProfilepic;
        public MyViewHolder(View v) {
            super(v);

            tvStaffName = v.findViewById(R.id.tv_staff_name_crm_rvitem_query_reply);
            tvCommentReply = v.findViewById(R.id.tv_query_crm_rvitem_query_reply);
            ivProfilepic = v.findViewById(R.id.iv_profile_pic_crm_rvitem_query_reply);

        }
    }
}
