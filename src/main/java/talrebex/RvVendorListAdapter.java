/*
 * Lists vendors with a photo, name, address, phone, email and description, read from maps keyed by
 * ApiGetVendorList. Each bind loads the image path with Picasso into the row's ImageView at
 * 140x140, showing a user icon until it ends, then sets the five texts. onCreateViewHolder
 * inflates the row once and MyViewHolder caches all six views, so binding touches only content.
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

import calvora.ApiGetVendorList;

public class RvVendorListAdapter extends RecyclerView.Adapter<RvVendorListAdapter.MyViewHolder> {
    Context context;
    /**
     * The empty default is replaced by the caller's list in the constructor; a null argument makes
     * getItemCount throw.
     */
    ArrayList<HashMap<String, String>> mVendorList = new ArrayList<>();

    public RvVendorListAdapter(Context context, ArrayList<HashMap<String, String>> mVendorList) {
        this.context = context;
        this.mVendorList = mVendorList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rvitem_vendor_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        HashMap<String, String> mData = new HashMap<>();
        mData = mVendorList.get(position);

//Loading vendor image

        String vendor_icon_url = mData.get(ApiGetVendorList.KEY_vendor_img_dir);
        // The request is aimed at the holder's ImageView, so a recycled row gets a new load for
        // its new position while the placeholder shows.
        Picasso.with(context)
                .load(vendor_icon_url)
                .resize(140, 140)
                .placeholder(R.drawable.user)
                .into(holder.iv_vendor_image_vendor_list, new Callback() {
                    // Both callbacks are empty, so a load result changes nothing beyond what
                    // Picasso itself does to the view.
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });

        // Name, address, email and description are set as they are, so a missing key shows as
        // empty text.
        holder.tv_vendor_name_vendor_list.setText(mData.get(ApiGetVendorList.KEY_vendor_name));
        holder.tv_vendor_address_vendor_list.setText(mData.get(ApiGetVendorList.KEY_address));
        // The "+91-" prefix is always prepended, e.g. "12345" shows "+91-12345", while a missing
        // phone shows "+91-null".
        holder.tv_vendor_phone_vendor_list.setText("+91-" + mData.get(ApiGetVendorList.KEY_phone));
        holder.tv_vendor_email_vendor_list.setText(mData.get(ApiGetVendorList.KEY_email));
        holder.tv_vendor_desc_vendor_list.setText(mData.get(ApiGetVendorList.KEY_description));

    }

    @Override
    public int getItemCount() {
        return mVendorList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_vendor_image_vendor_list;
        TextView tv_vendor_name_vendor_list, tv_vendor_address_vendor_list, tv_vendor_phone_vendor_list, tv_vendor_email_vendor_list, tv_vendor_desc_vendor_list;

        public MyViewHolder(View itemView) {
            super(itemView);

            iv_vendor_image_vendor_list = itemView.findViewById(R.id.iv_vendor_image_vendor_list);
            tv_vendor_name_vendor_list = itemView.findViewById(R.id.tv_vendor_name_vendor_list);
            tv_vendor_address_vendor_list = itemView.findViewById(R.id.tv_vendor_address_vendor_list);
            tv_vendor_phone_vendor_list = itemView.findViewById(R.id.tv_vendor_phone_vendor_list);
            tv_vendor_email_vendor_list = itemView.findViewById(R.id.tv_vendor_email_vendor_list);
            tv_vendor_desc_vendor_list = itemView.findViewById(R.id.tv_vendor_desc_vendor_list);

        }
    }
}
