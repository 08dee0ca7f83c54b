/*
 * Lists SMS services in a RecyclerView, each row showing the service name and an icon. The icon is
 * first loaded from the item's image URL with Picasso. If that load fails, a bundled drawable is
 * used instead, named after the service icon file name without its extension. A colour filter is
 * then put on the icon view on every bind.
 */
package talrebex;

import DataModels.mSmsServices;

import android.app.Activity;
import android.content.Context;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.List;

import network.Functions;

public class RvSmsServicesAdapter extends RecyclerView.Adapter<RvSmsServicesAdapter.MyViewHolder> {

    List<mSmsServices> mDataList = new ArrayList<>();
    Context mContext;
    /**
     * The activity is kept, and mContext is its application context, which Picasso and resource
     * lookups use.
     */
    Activity mActivity;

    Functions functions;

    public RvSmsServicesAdapter(Activity activity, List<mSmsServices> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = activity;
        mContext = mActivity.getApplicationContext();
    }

    @Override
    public RvSmsServicesAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_sms_services, parent, false);

        return new RvSmsServicesAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RvSmsServicesAdapter.MyViewHolder holder,final int position) {

        holder.tvServiceName.setText(mDataList.get(position).getSmsServiceName());

        final String iconimg = mDataList.get(position).getIconImg();

        Picasso.with(mContext).load(iconimg).placeholder(R.drawable.eduok_white_100).into(holder.ivServiceIcon, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

                // Runs after the load fails and reads the item at the captured position at that
                // time. Only the part before the first dot is kept, so "sms_alert.png" becomes
                // "sms_alert".
                String imgName = mDataList.get(position).getServiceIcon();
                String[] splitStr = imgName.split("\\.");

                String resourceName = splitStr[0];

                Log.d("icons>>>>>", resourceName);

                // getIdentifier returns 0 when no drawable of that name exists in this package.
                int resID = mContext.getResources().getIdentifier(
                        resourceName, "drawable", mContext.getPackageName());

                holder.ivServiceIcon.setImageResource(resID);

            }
        });

        // Set right away, before the asynchronous load finishes. The filter stays on the view, so
        // it also applies to the downloaded image or the fallback drawable.
        holder.ivServiceIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY);

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvServiceName;
        public ImageView ivServiceIcon;

        public MyViewHolder(View view) {
            super(view);

            tvServiceName = (TextView) view.findViewById(R.id.tv_service_name_rvitem_sms_services);

            ivServiceIcon = view.findViewById(R.id.iv_service_rvitem_sms_services);

        }
    }

}
