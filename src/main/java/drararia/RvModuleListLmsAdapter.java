/*
 * Shows each module's name and an icon loaded with Picasso, with a bundled placeholder while the
 * icon loads. If the URL fails to load, or there is no URL, a shared callback falls back to a
 * bundled drawable named after the module's icon file without its extension. A white MULTIPLY
 * colour filter is set on the icon on every bind.
 */
package drararia;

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
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetDashBoard;

public class RvModuleListLmsAdapter extends RecyclerView.Adapter<RvModuleListLmsAdapter.MyViewHolder> {
     ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
     Functions functions;
     Context mContext;
     Activity mActivity;

    /**
     * The functions field is not assigned here, so it stays null.
     */
    public RvModuleListLmsAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        this.mDataList = dataList;
        this.mActivity = activity;
        mContext=activity.getApplicationContext();
    }

    @Override
    public RvModuleListLmsAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_modules_lms, parent, false);
        return new RvModuleListLmsAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RvModuleListLmsAdapter.MyViewHolder holder, int position) {

        final HashMap<String, String> map = mDataList.get(position);
        holder.tvModuleName.setText(map.get(ApiGetDashBoard.KEY_module_name));

        final String imgUrl=map.get(ApiGetDashBoard.KEY_icon_img);

        final Callback iconCallback = new Callback() {

                    @Override
                    public void onSuccess() {


                    }

                    @Override
                    public void onError() {

                        // Fall back to the bundled drawable named after the icon file
                        String fileNameWithextenstion=map.get(ApiGetDashBoard.KEY_module_icon);
                        // The name is cut at the first dot, so "science.png" looks up the drawable
                        // "science". A null icon name throws NullPointerException. getIdentifier
                        // returns 0 when no drawable has that name.
                        String fileNameParts[]=fileNameWithextenstion.split("\\.");
                        String fileName=fileNameParts[0];
                        Log.d("icons>>>>>", fileName);


                        int resId = mContext.getResources().getIdentifier(fileName, "drawable", mContext.getPackageName());
                        holder.ivModuleIcon.setImageResource(resId);
                    }
                };
        // Picasso starts no request for a null path and only shows the placeholder. For that
        // reason the fallback is called directly when there is no URL.
        final boolean noUrl = imgUrl == null || imgUrl.isEmpty();
        Picasso.with(mContext).load(noUrl ? null : imgUrl).placeholder(R.drawable.eduok_white_100).
                into(holder.ivModuleIcon, iconCallback);
        if (noUrl) {
            iconCallback.onError();
        }

        // The filter is applied after the load is started, on every bind, so recycled holders get
        // it too.
        holder.ivModuleIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY);



    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvModuleName;
        public ImageView ivModuleIcon;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvModuleName = (TextView) itemView.findViewById(R.id.tv_module_name_rvitem_modules);
            ivModuleIcon = (ImageView) itemView.findViewById(R.id.iv_module_rvitem_modules);
        }
    }
}
