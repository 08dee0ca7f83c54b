/*
 * Shows each fee receipt setting with a switch set from its stored value. Tapping the switch sends
 * the flipped value to the server through ApiUpdateFeeReceiptSetting on an AsyncTask, behind a
 * progress dialog that can't be cancelled. Whatever the result, it shows a toast and starts
 * FeeReceiptSettingsActivity again with CLEAR_TOP, rather than changing the list here. The setting
 * id, new status and school code travel from the click to the task through adapter fields.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.FeeReceiptSettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiUpdateFeeReceiptSetting;

import calvora.ApiGetFeeReceiptSettingsData;

public class RvFeeReceiptBooleanTypeSettingAdapter extends RecyclerView.Adapter<RvFeeReceiptBooleanTypeSettingAdapter.MyViewHolder> {
    Context mContext;
    Activity mActivity;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    /**
     * Request parameters shared with the task: SETTING_ID is set on click, STATUS and SCHOOL_CODE
     * in onPreExecute, and doInBackground reads all three.
     */
    String SETTING_ID,STATUS,SCHOOL_CODE,STAFF_ID;
    /**
     * Stored setting values: "1" means on and "0" means off, compared ignoring case.
     */
    String TAG_TRUE = "1",TAG_FALSE= "0";


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSettingName;
        public Switch switchModuleStatus;

        public MyViewHolder(View view) {
            super(view);
            tvSettingName = (TextView) view.findViewById(R.id.tv_setting_name_rvitem_fee_receipt_boolean_type_setting);
            switchModuleStatus = (Switch) view.findViewById(R.id.switchButton_tv_setting_name_rvitem_fee_receipt_boolean_type_setting);
        }
    }

    public RvFeeReceiptBooleanTypeSettingAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mActivity = mActivity;
        // The application context serves the helpers and the no-connection toast, while the
        // activity itself is kept for the progress dialog, the API object, the result toasts and
        // starting activities.
        this.mContext =this.mActivity.getApplicationContext();
        this.mDataList = mDataList;
        functions = new Functions(mContext);
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mContext);
        sessionManager = new SessionManager(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_fee_receipt_boolean_type_setting, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);
        holder.tvSettingName.setText(map.get(ApiGetFeeReceiptSettingsData.KEY_setting_name));
        String mValue  = map.get(ApiGetFeeReceiptSettingsData.KEY_setting_value);
        // A value other than "1" or "0" leaves the switch unchanged, which on a recycled row is
        // the previous row's state.
        if (mValue.equalsIgnoreCase(TAG_TRUE)){

            holder.switchModuleStatus.setChecked(true);
        }else if (mValue.equalsIgnoreCase(TAG_FALSE)){

            holder.switchModuleStatus.setChecked(false);
        }
        // A click listener, unlike a checked-change listener, is not fired by the setChecked calls
        // above, so binding sends no update. The status sent comes from the map, not from the
        // switch's new state.
        holder.switchModuleStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String status = mDataList.get(position).get(ApiGetFeeReceiptSettingsData.KEY_setting_value);
                SETTING_ID = mDataList.get(position).get(ApiGetFeeReceiptSettingsData.KEY_setting_id);
                updateSetting(holder,status,position);
            }
        });
    }

    /**
     * Without a connection only a toast appears, while the switch keeps the position the click
     * gave it.
     */
    private void updateSetting(MyViewHolder holder,String status, int pos) {
        if (connectionDetector.isConnectingToInternet()) {
            new SettingUpdateTaskLoader(holder,status,pos).execute();
        } else {
            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
        }
    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    private class SettingUpdateTaskLoader extends AsyncTask<String, String, String> {
        MyViewHolder mHolder;
        String mStatus;
        int mPosition;
        boolean api_status;


        public SettingUpdateTaskLoader(MyViewHolder holder,String status,int position){
            this.mHolder = holder;
            this.mStatus = status;
            this.mPosition = position;



        }
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Flips the stored value: "1" is sent as "0", and anything else, including "0", is
            // sent as "1".
            if (mStatus.equalsIgnoreCase(TAG_TRUE)){

                STATUS = TAG_FALSE;


            }else {
                STATUS = TAG_TRUE;


            }
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }
        @Override
        protected String doInBackground(String... strings) {

            ApiUpdateFeeReceiptSetting settings = new ApiUpdateFeeReceiptSetting(mActivity);

            try {
                // api_status stays false when a JSONException is thrown, so that case is reported
                // as a failure.
                api_status = settings.updateFeeReceiptSetting(STATUS,SETTING_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String dtuId) {
            super.onPostExecute(dtuId);

            customProgressLoader.dismiss();
            // Both branches start FeeReceiptSettingsActivity again after dismissing the dialog;
            // only the toast text differs.
            if (api_status){
                Toast.makeText(mActivity, "Updated Successfully",Toast.LENGTH_LONG).show();
                Intent i = new Intent(mActivity, FeeReceiptSettingsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(i);

            }else {
                Toast.makeText(mActivity, "failed",Toast.LENGTH_LONG).show();
                Intent i = new Intent(mActivity, FeeReceiptSettingsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(i);

            }
        }

    }


}
