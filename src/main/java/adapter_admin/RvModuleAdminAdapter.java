/*
 * Fills a grid of admin dashboard modules, each showing a module name and an icon with a white
 * colour filter. The icon is fetched from the row's URL through Picasso. When that load fails, or
 * no URL is given, a bundled drawable named after the module icon file without its extension is
 * shown instead.
 */
package adapter_admin;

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

public class RvModuleAdminAdapter extends RecyclerView.Adapter<RvModuleAdminAdapter.MyViewHolder> {

    Activity mActivity;
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    Functions functions;


    public RvModuleAdminAdapter(Activity activity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        mActivity = activity;
        // The application context is used for Picasso, drawable lookup by name and colour lookup.
        mContext = activity.getApplicationContext();

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rvitem_modules_admin, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, int position) {
        final HashMap<String, String> map = mDataList.get(position);

        myViewHolder.tvModuleName.setText(map.get(ApiGetDashBoard.KEY_module_name));
        String img_path=map.get(ApiGetDashBoard.KEY_icon_img);

        // Built per bind so the fallback captures this row's map and view holder.
        final com.squareup.picasso.Callback iconCallback = new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {


            }

            @Override
            public void onError() {

                // Fall back to a bundled drawable named after the icon file
                String str=map.get(ApiGetDashBoard.KEY_module_icon);

                // The regex escapes the dot, so "attendance.png" gives "attendance" as the
                // drawable name.
                String arr[]=str.split("\\.");

              Log.d("icons>>>>>",arr[0]);

                // getIdentifier returns 0 when no drawable has that name in the app package.
                int iconId=mContext.getResources().getIdentifier(arr[0],"drawable", mContext.getPackageName());
                myViewHolder.ivModuleIcon.setImageResource(iconId);

            }
        };
        // With no icon URL the fallback runs straight away, as Picasso would not call onError.
        final boolean noUrl = img_path == null || img_path.isEmpty();
        // Passing the callback to into() lets a failed network load switch to the bundled
        // drawable.
        Picasso.with(mContext).load(noUrl ? null : img_path)
                .placeholder(R.drawable.eduok_white_100)
                .into(myViewHolder.ivModuleIcon, iconCallback);
        if (noUrl) {
            iconCallback.onError();
        }
        // Applied on every bind, whichever image ends up shown.
        myViewHolder.ivModuleIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.white), PorterDuff.Mode.MULTIPLY);


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvModuleName;
        public ImageView ivModuleIcon;

        public MyViewHolder(View view) {
            super(view);
            tvModuleName = (TextView) view.findViewById(R.id.tv_module_name_rvitem_modules_admin);
            ivModuleIcon = (ImageView) view.findViewById(R.id.iv_module_rvitem_modules_admin);
        }
    }
}
