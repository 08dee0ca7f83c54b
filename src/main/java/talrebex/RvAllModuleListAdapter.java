/*
 * Lists modules, each with a name, a status switch and an icon. Binding sets the switch from the
 * map's status compared, ignoring case, with "Active" and "InActive", and loads the icon from the
 * dashboard icon URL. If the load fails or there is no URL, it falls back to a bundled drawable
 * named after the module's icon file, then tints the icon. updateModuleStatus checks connectivity
 * and runs a background task that calls ApiUpdateModuleStatus behind a non-cancelable progress
 * dialog. On success the task relabels the switch and starts AdminMainActivity; on failure it
 * shows a toast and rebinds all rows from the maps.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.AdminMainActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;

import org.json.JSONException;

import ralrania.ApiGetAllModuleList;
import ralrania.ApiUpdateModuleStatus;

import calvora.ApiGetDashBoard;

public class RvAllModuleListAdapter extends RecyclerView.Adapter<RvAllModuleListAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * These are read by the update task when it runs, so they must hold the module's id and its
     * new status before updateModuleStatus is called.
     */
    String MODULE_ID, STATUS;
    Activity mActivity;
    AdminMainActivity adminMainActivity;
    Context mContext;
    Functions functions;
    CustomProgressLoader customProgressLoader;
    /**
     * Matched with equalsIgnoreCase, so "active" or "ACTIVE" from the server also counts.
     */
    String TAG_ACTIVE = "Active", TAG_INACTIVE = "InActive";
    ConnectionDetector connectionDetector;

    public RvAllModuleListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> dataList) {
        this.mDataList = dataList;
        this.mActivity = mActivity;
        mContext = mActivity.getApplicationContext();
        // Checked before each status update so that no request is started while offline.
        connectionDetector = new ConnectionDetector(mContext);
        customProgressLoader = new CustomProgressLoader(mActivity);
        adminMainActivity = new AdminMainActivity();
    }

    @Override
    public RvAllModuleListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_granted_modules_list, parent, false);
        return new RvAllModuleListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RvAllModuleListAdapter.MyViewHolder holder, int position) {
        final HashMap<String, String> map = mDataList.get(position);
        holder.tvModuleName.setText(map.get(ApiGetAllModuleList.KEY_module_name));
        // The status entry must be present; a null value throws NullPointerException on the
        // comparison below.
        String status = map.get(ApiGetAllModuleList.KEY_status);
        // A status matching neither tag leaves the switch in whatever state the recycled view last
        // had.
        if (status.equalsIgnoreCase(TAG_ACTIVE)) {
            holder.switchModuleStatus.setChecked(true);
            holder.switchModuleStatus.setText(TAG_ACTIVE);
        } else if (status.equalsIgnoreCase(TAG_INACTIVE)) {
            holder.switchModuleStatus.setChecked(false);
            holder.switchModuleStatus.setText(TAG_INACTIVE);
        }
        String icon_img_url = map.get(ApiGetDashBoard.KEY_icon_img);
        // Shared by the Picasso request and the direct call below, so both paths use the same
        // fallback.
        final Callback iconCallback = new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        // Fall back to the bundled drawable named after the icon file
                        String icon_name = map.get(ApiGetAllModuleList.KEY_module_icon);
                        // The dot is escaped because split takes a regex. For example,
                        // "attendance.png" gives "attendance". getIdentifier returns 0 when no
                        // drawable has that name. The icon name entry must be present, since split
                        // on null throws.
                        String[] icon_name_splited = icon_name.split("\\.");
                        int resID = mContext.getResources().getIdentifier(icon_name_splited[0], "drawable", mContext.getPackageName());
                        holder.ivModuleIcon.setImageResource(resID);
                    }
                };
        // With no icon URL the fallback runs straight away, as Picasso would not call onError.
        final boolean noUrl = icon_img_url == null || icon_img_url.isEmpty();
        Picasso.with(mContext).load(noUrl ? null : icon_img_url)
                .placeholder(R.drawable.icons_pi_white_50)
                .into(holder.ivModuleIcon, iconCallback);
        // The call comes after into(), so the fallback image replaces the placeholder that into()
        // has just set.
        if (noUrl) {
            iconCallback.onError();
        }
        // Applied on every bind, so the MULTIPLY tint covers both downloaded and fallback icons.
        holder.ivModuleIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.highlight_color2), PorterDuff.Mode.MULTIPLY);


    }

    /**
     * Offline, only a toast appears and nothing is sent. The holder and flag go to the task so
     * that its result updates this row.
     */
    private void updateModuleStatus(final MyViewHolder holder, boolean isChecked) {
        if (connectionDetector.isConnectingToInternet()) {
            new ModuleStatusUpdateTaskLoader(holder, isChecked).execute();
        } else {
            Toast.makeText(mActivity, "Internet Connection Problem", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Updates one module's status off the main thread. The holder and checked flag are captured at
     * creation and used in onPostExecute to relabel that row's switch.
     */
    private class ModuleStatusUpdateTaskLoader extends AsyncTask<String, String, String> {
        MyViewHolder mHolder;
        Boolean mChecked;
        /**
         * A Boolean object rather than a primitive, so it can stay null when the call throws.
         */
        Boolean status;

        public ModuleStatusUpdateTaskLoader(MyViewHolder holder, boolean isChecked) {
            this.mHolder = holder;
            this.mChecked = isChecked;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The transparent window background shows only the loader's content. Making it
            // non-cancelable stops the user dismissing it while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... args) {
            ApiUpdateModuleStatus apiUpdateModuleStatus = new ApiUpdateModuleStatus(mActivity);
            try {
                // This sends the adapter's MODULE_ID and STATUS fields, not values taken from
                // mHolder. status stays null if a JSONException is thrown; null means failed.
                status = apiUpdateModuleStatus.updateModuleStatus(MODULE_ID, STATUS);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String file_url) {
            super.onPostExecute(file_url);
            customProgressLoader.dismiss();
            // Boolean.TRUE.equals treats both false and null as failure without unboxing a null.
            if (Boolean.TRUE.equals(status)) {
                Toast.makeText(mActivity, "updated Successfully", Toast.LENGTH_LONG).show();
                if (mChecked) {
                    mHolder.switchModuleStatus.setText(TAG_ACTIVE);
                } else
                    mHolder.switchModuleStatus.setText(TAG_INACTIVE);

                // Opens AdminMainActivity after a successful update.
                Intent intent = new Intent(mContext, AdminMainActivity.class);
                mContext.startActivity(intent);


            } else {
                Toast.makeText(mActivity, "failed", Toast.LENGTH_LONG).show();
                // The maps were not changed, so rebinding returns each switch to its stored
                // status.
                notifyDataSetChanged();
            }
        }
    }


    /**
     * Holds the name text, the icon and the status switch found in the row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvModuleName;
        public ImageView ivModuleIcon;
        public Switch switchModuleStatus;

        public MyViewHolder(View view) {
            super(view);
            tvModuleName = (TextView) view.findViewById(R.id.tv_module_name_rvitem_granted_modules_list);
            ivModuleIcon = (ImageView) view.findViewById(R.id.iv_module_tv_status_rvitem_granted_modules_list);
            switchModuleStatus = (Switch) view.findViewById(R.id.switchButton_rvitem_granted_modules_list);
        }
    }


}
