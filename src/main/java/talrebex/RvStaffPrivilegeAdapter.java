/*
 * Shows the modules available to one staff member, each with a switch that toggles the module
 * between granted and denied. Binding fills in the module name, the switch state and the icon. A
 * tap reads the row's stored status and module id, checks connectivity and runs
 * StaffPrivilegeUpdateTaskLoader, which sends the opposite status to the server. On success the
 * task writes the new status into StaffPrivilegeActivity.mData and removes the row from this
 * adapter's list; on failure it rebinds every row so the switch returns to the stored status.
 * MODULE_ID, STATUS and SCHOOL_CODE are adapter fields set by the click handler and onPreExecute
 * and read in doInBackground, so each request uses whatever values were written last.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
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
import com.belveria.apps.codegenius.pizero_eduok.admin.StaffPrivilegeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetAllModuleList;
import ralrania.ApiGetStaffPrivilege;
import ralrania.ApiUpdateStaffPrivilege;

import calvora.ApiGetDashBoard;

public class RvStaffPrivilegeAdapter extends RecyclerView.Adapter<RvStaffPrivilegeAdapter.MyViewHolder> {

    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    SessionManager sessionManager;

    Context mContext;
    Activity mActivity;
    ArrayList<HashMap<String, String>> mDataList;

    /**
     * Status words compared case-insensitively with each row's status value; the switch text shows
     * these exact spellings.
     */
    String TAG_GRANTED = "Granted";
    String TAG_DENIED = "Denied";

    /**
     * Values sent to the server: a row stored as Granted is sent InActive, and any other row is
     * sent Active.
     */
    String TAG_ACTIVE = "Active";
    String TAG_INACTIVE = "InActive";

    /**
     * Request parameters shared with the update task: STAFF_ID is fixed by the constructor,
     * MODULE_ID is set on each tap, and STATUS and SCHOOL_CODE are set in onPreExecute.
     */
    String SCHOOL_CODE, STAFF_ID, MODULE_ID, STATUS;

    /**
     * The list is kept by reference, so removals in reFreshAdapter also change the caller's list.
     * The activity is used for the progress loader and the API object; the application context is
     * used for resources, toasts and the helpers.
     */
    public RvStaffPrivilegeAdapter(Activity activity, ArrayList<HashMap<String, String>> list, String staffId) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        mDataList = list;
        STAFF_ID = staffId;


        functions = new Functions(mContext);
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mContext);
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_staff_privilege_modules_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        HashMap<String, String> finalMap = new HashMap<>();
        // The empty map is replaced at once, so finalMap is the row's own map and later reads see
        // any updates made to it.
        finalMap = mDataList.get(position);
        holder.tvModuleName.setText(finalMap.get(ApiGetAllModuleList.KEY_module_name));

        String getStatus = finalMap.get(ApiGetAllModuleList.KEY_status);

        // A status that matches neither tag leaves the switch as the previous row bound to this
        // recycled holder set it.
        if (getStatus.equalsIgnoreCase(TAG_GRANTED)) {
            holder.switchModuleStatus.setChecked(true);
            holder.switchModuleStatus.setText(TAG_GRANTED);
        } else if (getStatus.equalsIgnoreCase(TAG_DENIED)) {
            holder.switchModuleStatus.setChecked(false);
            holder.switchModuleStatus.setText(TAG_DENIED);
        }

        String imageURL = finalMap.get(ApiGetDashBoard.KEY_icon_img);
        final HashMap<String, String> finalMap1 = finalMap;
        // If the remote icon fails to load, or there is no icon URL, this falls back to a bundled
        // drawable named after module_icon up to its first dot, so "fees.png" becomes drawable
        // "fees".
        final Callback iconCallback = new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {
                        String splitIcon = finalMap1.get(ApiGetAllModuleList.KEY_module_icon);
                        String[] splitArray = splitIcon.split("\\.");
                        String imgPath = splitArray[0];
                        // getIdentifier returns 0 when no drawable of that name exists.
                        int id = mContext.getResources().getIdentifier(imgPath, "drawable", mContext.getPackageName());
                        holder.ivModuleIcon.setImageResource(id);
                    }
                };
        // With no URL, Picasso gets a null path and shows the placeholder, and onError is then
        // called directly so the bundled drawable replaces it.
        final boolean noUrl = imageURL == null || imageURL.isEmpty();
        Picasso.with(mContext)
                .load(noUrl ? null : imageURL)
                .placeholder(R.drawable.icons_pi_white_50)
                .into(holder.ivModuleIcon, iconCallback);
        if (noUrl) {
            iconCallback.onError();
        }
        // The MULTIPLY filter is set on the ImageView, so it tints whichever drawable ends up
        // shown: remote icon, placeholder or fallback.
        holder.ivModuleIcon.setColorFilter(ContextCompat.getColor(mContext, R.color.highlight_color2), android.graphics.PorterDuff.Mode.MULTIPLY);

        // The listener keeps the position from bind time. Clicking a Switch has already flipped
        // its checked state, but the request is built from the stored status, not from the switch.
        holder.switchModuleStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String status = mDataList.get(position).get(ApiGetAllModuleList.KEY_status);
                // Stored in the adapter field so the task and reFreshAdapter can read it later; a
                // second tap before the first task ends overwrites it.
                MODULE_ID = mDataList.get(position).get(ApiGetAllModuleList.KEY_module_id);

                updatePrivilege(holder, status, position);
            }
        });
    }

    /**
     * Offline, only a toast is shown and the stored status stays unchanged.
     */
    private void updatePrivilege(MyViewHolder holder, String mStatus, int position) {

        if (connectionDetector.isConnectingToInternet()) {
            new StaffPrivilegeUpdateTaskLoader(holder, mStatus, position).execute();
        } else {
            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvModuleName;
        public ImageView ivModuleIcon;
        public Switch switchModuleStatus;

        public MyViewHolder(View view) {
            super(view);
            tvModuleName = (TextView) view.findViewById(R.id.tv_module_name_rvitem_staff_privilege_modules_list);
            ivModuleIcon = (ImageView) view.findViewById(R.id.iv_module_tv_status_rvitem_staff_privilege_modules_list);
            switchModuleStatus = (Switch) view.findViewById(R.id.switchButton_rvitem_staff_privilege_modules_list);
        }
    }

    /**
     * Writes the new status into each StaffPrivilegeActivity.mData entry whose module id matches
     * MODULE_ID, ignoring case, and then drops the row from this list. notifyItemRangeChanged
     * makes the rows after it rebind, so their listeners pick up the shifted positions: removing
     * position 2 of 5 leaves 4 rows, and the rows that were 3 and 4 rebind as 2 and 3.
     */
    private void reFreshAdapter(String mStatus, int position) {

        for (int i = 0; i < StaffPrivilegeActivity.mData.size(); i++) {

            if (StaffPrivilegeActivity.mData.get(i).get(ApiGetStaffPrivilege.KEY_module_id).equalsIgnoreCase(MODULE_ID)) {
                StaffPrivilegeActivity.mData.get(i).put(ApiGetStaffPrivilege.KEY_status, mStatus);
            }
        }

        mDataList.remove(position);
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mDataList.size());
    }

    /**
     * Carries the holder, the stored status and the position from the tap; api_status is forced to
     * false when the response can't be parsed as JSON.
     */
    private class StaffPrivilegeUpdateTaskLoader extends AsyncTask<String, String, String> {

        MyViewHolder mHolder;
        String mStatus;
        int mPosition;
        Boolean api_status;

        public StaffPrivilegeUpdateTaskLoader(MyViewHolder holder, String status, int position) {

            mHolder = holder;
            mStatus = status;
            mPosition = position;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The transparent window background shows only the loader's content, and making it
            // non-cancelable keeps it up until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // For example, a stored "granted" sends InActive, and a stored "Denied" or any other
            // value sends Active.
            if (mStatus.equalsIgnoreCase(TAG_GRANTED)) {
                STATUS = TAG_INACTIVE;
            } else{
                STATUS = TAG_ACTIVE;
            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... arg0) {
            // Runs on a background thread; AsyncTask calls onPostExecute on the main thread only
            // after this returns, so api_status is set by then.
            ApiUpdateStaffPrivilege webObj = new ApiUpdateStaffPrivilege(mActivity);

            try {
                api_status = webObj.updateStaffPrevilage(STATUS,
                        STAFF_ID,
                        MODULE_ID,
                        SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
                api_status = false;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            customProgressLoader.dismiss();
            // On success the holder captured at tap time gets the new label, and the row leaves
            // this list.
            if (api_status) {
                Toast.makeText(mActivity, "updated Successfully", Toast.LENGTH_LONG).show();
                if (mStatus.equalsIgnoreCase(TAG_GRANTED)) {
                    mHolder.switchModuleStatus.setText(TAG_DENIED);
                    reFreshAdapter(TAG_DENIED, mPosition);
                } else {
                    mHolder.switchModuleStatus.setText(TAG_GRANTED);
                    reFreshAdapter(TAG_GRANTED, mPosition);
                }
            } else {
                Toast.makeText(mActivity, "failed", Toast.LENGTH_LONG).show();
                // Rebinds every row from the unchanged stored statuses, which puts the switch back
                // to its previous state.
                notifyDataSetChanged();
            }

        }
    }
}
