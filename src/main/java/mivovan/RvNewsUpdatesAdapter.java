/*
 * Displays news and notice entries from guest dashboard data, one string map per row. Each bind
 * first queues a Picasso load of the entry's image URL, resized to 140 by 140 pixels with a
 * placeholder shown meanwhile. It then copies five string fields from the map straight into their
 * text views. The values are shown as received, with no formatting, so a missing key passes null,
 * which TextView shows as empty text.
 */
package mivovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import welranex.ApiGetGuestDashBoard;

public class RvNewsUpdatesAdapter extends RecyclerView.Adapter<RvNewsUpdatesAdapter.MyViewHolder> {

    /**
     * This default is replaced by the constructor, which stores the caller's list itself.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    Context context;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView  iv_iews_image_on_dashboard;
        TextView tv_news_title,tv_date_notice,tv_news_desc,tv_authority_name,tv_authority_of_notice;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_iews_image_on_dashboard = itemView.findViewById(R.id.iv_iews_image_on_dashboard);
            tv_news_title = itemView.findViewById(R.id.tv_news_title);
            tv_date_notice = itemView.findViewById(R.id.tv_date_notice);
            tv_news_desc = itemView.findViewById(R.id.tv_news_desc);
            tv_authority_name = itemView.findViewById(R.id.tv_authority_name);
            tv_authority_of_notice = itemView.findViewById(R.id.tv_authority_of_notice);
        }
    }

    public RvNewsUpdatesAdapter(Context context,ArrayList<HashMap<String,String>> dataList) {
        this.context = context;
        mDataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_rvitem_new_updates, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        HashMap<String,String> hashMap = new HashMap<>();
        // The new map from the line above is discarded; the row's map from the list is used.
        hashMap = mDataList.get(position);

        // The image URL is read from the same map key that other dashboard adapters use for image
        // URLs.
        String imageUrl = hashMap.get(ApiGetGuestDashBoard.KEY_image_url);

        // The image is resized to 140 by 140 pixels, the placeholder icon is shown until loading
        // finishes, and both callbacks are empty.
        Picasso.with(context).load(imageUrl)
                .resize(140,140)
                .placeholder(R.drawable.icons_placeholder)
                .into(holder.iv_iews_image_on_dashboard, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        holder.tv_news_title.setText(hashMap.get(ApiGetGuestDashBoard.KEY_news_updates_title));
        // The date string is displayed without any parsing or reformatting.
        holder.tv_date_notice.setText(hashMap.get(ApiGetGuestDashBoard.KEY_date_added_news));
        holder.tv_news_desc.setText(hashMap.get(ApiGetGuestDashBoard.KEY_news_updates));
        holder.tv_authority_name.setText(hashMap.get(ApiGetGuestDashBoard.KEY_authority_name));
        // The authority name and the authority come from two separate keys and fill two separate
        // views.
        holder.tv_authority_of_notice.setText(hashMap.get(ApiGetGuestDashBoard.KEY_authority));

    }

    @Override
    public int getItemCount() {
        // The item count is the size of the list held by reference.
        return mDataList.size();
    }
}
