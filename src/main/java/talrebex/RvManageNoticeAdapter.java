/*
 * Shows a list of notices, one row per map, with date, status, orderer and text, and lets the user
 * edit, delete, or switch a notice between Active and InActive. Row actions write the chosen
 * notice id, and for toggles the new status, into the adapter's shared NOTICE_ID and STATUS
 * fields. The delete and update methods then check the connection and either start a background
 * task or show a retry snackbar. The tasks read those fields and the session's school code, call
 * the server, and report with a toast: a successful delete starts NoticeActivity, while a
 * successful update patches the row text and the cached maps.
 */
package talrebex;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.ManageNoticeActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.NoticeActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.UpdateNoticeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiDeleteStudentNotice;
import calvora.ApiGetStudentAllNotices;
import calvora.ApiUpdateNoticeStatus;

public class RvManageNoticeAdapter extends RecyclerView.Adapter<RvManageNoticeAdapter.MyViewHolder> {

    Context context;
    /**
     * Rows, each a map keyed by the ApiGetStudentAllNotices KEY_ constants; the constructor
     * replaces this initial list with the caller's list object, so status edits made here are
     * visible through the caller's reference too.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * The most recent offline snackbar, kept so that the next one can dismiss it before it is
     * shown.
     */
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    /**
     * Confirmation dialog of the latest delete tap; the delete task dismisses this one on success.
     */
    Dialog dialog;
    /**
     * Shake length in milliseconds for shakeAnimation, 70 * 10 = 700.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 70 * 10;
    /**
     * Result of the last delete request, written on the worker thread and read afterwards in
     * onPostExecute.
     */
    boolean status;
    /**
     * Request parameters shared by the row listeners and both tasks: a tap sets NOTICE_ID (and
     * STATUS for toggles), onPreExecute sets SCHOOL_CODE, and doInBackground reads them.
     */
    String SCHOOL_CODE, NOTICE_ID, STATUS;
    /**
     * Keeps the caller's context and list, and builds the connection check, progress loader and
     * session helper once for all rows.
     */
    public RvManageNoticeAdapter(Context context, ArrayList<HashMap<String, String>> data){

        this.context = context;
        this.mDataList = data;
        connectionDetector = new ConnectionDetector(context);
        customProgressLoader = new CustomProgressLoader(context);
        sessionManager = new SessionManager(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_manage_notice_list, parent, false);
        MyViewHolder mh = new MyViewHolder(view);
        return mh;

    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        HashMap<String, String> mData = new HashMap<>();
        mData = mDataList.get(position);

        holder.tv_date_manage_notice.setText(mData.get(ApiGetStudentAllNotices.KEY_date_added));

        // Detach the listener of a recycled holder so setting the state below does not send an update
        holder.switch_update_notice.setOnCheckedChangeListener(null);

        String status = mData.get(ApiGetStudentAllNotices.KEY_status);
        // Only the exact, case-sensitive text "Active" shows green with the switch on; any other
        // value, such as "InActive" or "active", shows red with the switch off.
        if(status.equals("Active")){

            holder.tv_status_manage_notice.setText(status);
            holder.tv_status_manage_notice.setTextColor(Color.GREEN);
            holder.switch_update_notice.setChecked(true);

        }else{

            holder.tv_status_manage_notice.setText(status);
            holder.tv_status_manage_notice.setTextColor(Color.RED);
            holder.switch_update_notice.setChecked(false);

        }
        holder.tv_orderedby_manage_notice.setText(mData.get(ApiGetStudentAllNotices.KEY_ordered_by));
        holder.tv_noticedetails_manage_notice.setText(mData.get(ApiGetStudentAllNotices.KEY_notice));

        // Edit sends the whole row map as the Serializable extra "NOTICE"; FLAG_ACTIVITY_NEW_TASK
        // lets the start work from a context that is not an Activity.
        holder.ll_edit_notice_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, String> mData_update = new HashMap<>();
                mData_update = mDataList.get(position);

                Intent intent = new Intent(context, UpdateNoticeActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("NOTICE", mData_update);
                context.startActivity(intent);

            }
        });

        holder.ll_delete_notice_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The id is stored before the dialog opens because deleteStudentNotice takes no
                // argument and reads NOTICE_ID.
                NOTICE_ID = mDataList.get(position).get(ApiGetStudentAllNotices.KEY_notice_id);

                // A new dialog is built on each tap and replaces the field, so the delete task
                // dismisses the latest one.
                dialog = new Dialog(context);
                dialog.setContentView(R.layout.custom_dialog_delete_notice);
                Button btn_yes_del_notice =  dialog.findViewById(R.id.btn_yes_del_notice);
                Button btn_no_del_notice =  dialog.findViewById(R.id.btn_no_del_notice);

                btn_yes_del_notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        deleteStudentNotice();

                    }
                });

                btn_no_del_notice.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dialog.dismiss();

                    }
                });

                dialog.show();

            }
        });

        // Attached only after the state above is set, so binding does not fire it. The text color
        // changes at once, while the status text waits for the server result in
        // UpdateStudentNotice.
        holder.switch_update_notice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

                // Checked maps to "Active" and unchecked to "InActive"; these are the exact
                // strings sent as STATUS.
                if(isChecked){

                    STATUS = "Active";
                    holder.tv_status_manage_notice.setTextColor(Color.GREEN);
                    NOTICE_ID = mDataList.get(position).get(ApiGetStudentAllNotices.KEY_notice_id);
                    updateStudentNotice(holder, isChecked);

                }else{

                    NOTICE_ID = mDataList.get(position).get(ApiGetStudentAllNotices.KEY_notice_id);
                    STATUS = "InActive";
                    holder.tv_status_manage_notice.setTextColor(Color.RED);
                    updateStudentNotice(holder, isChecked);

                }

            }
        });

    }

    /**
     * Runs the delete when online. Otherwise it shows an indefinite snackbar whose RETRY calls
     * this method again for the same notice and checks the connection again. Any earlier snackbar
     * is dismissed first, so only one is ever shown.
     */
    private void deleteStudentNotice() {

        if (connectionDetector.isConnectingToInternet()) {

            DeleteStudentNoticeClass deleteStudentNoticeClass = new DeleteStudentNoticeClass();
            deleteStudentNoticeClass.execute();

        } else {

            if (snackbar != null) snackbar.dismiss();
            final String retryNoticeId = NOTICE_ID;
            // The snackbar is anchored on the static rlParent view of ManageNoticeActivity, not on
            // a row view.
            snackbar = Snackbar.make(ManageNoticeActivity.rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    NOTICE_ID = retryNoticeId;
                    deleteStudentNotice();

                }
            });

            // Restyles the text, background and action colors, then shakes the bar just before it
            // is shown.
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        }

    }

    /**
     * Deletes the notice in NOTICE_ID for the school in SCHOOL_CODE; the outcome travels through
     * the adapter's status field, so doInBackground returns null.
     */
    private class DeleteStudentNoticeClass extends AsyncTask<String, String, String> {

        public DeleteStudentNoticeClass() {


        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // A transparent window background leaves only the loader content visible, and
            // setCancelable(false) keeps a back press from closing it while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the UI thread just before the request, so doInBackground sends the session's
            // current school code.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {

            // Uses the static activity reference in ManageNoticeActivity as the API's context.
            ApiDeleteStudentNotice apiDeleteStudentNotice = new ApiDeleteStudentNotice(ManageNoticeActivity.mActivity);

            try {

                // If parsing throws, status is set to false.
                status = apiDeleteStudentNotice.deleteStudentNotice(NOTICE_ID, SCHOOL_CODE);

            } catch (JSONException e) {

                status = false;
                e.printStackTrace();

            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // On success the dialog closes and NoticeActivity starts, with no change to this list;
            // on failure the dialog stays open, so Yes can be tapped again.
            if (status) {

                Toast.makeText(context, "Deleted", Toast.LENGTH_SHORT).show();
                dialog.dismiss();
                context.startActivity(new Intent(context, NoticeActivity.class));

            }else{

                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * RETRY reuses the same holder and isChecked, and puts back the NOTICE_ID and STATUS of this
     * attempt, since another row may have changed the fields in the meantime.
     */
    private void updateStudentNotice(MyViewHolder holder, boolean isChecked) {

        if (connectionDetector.isConnectingToInternet()) {

            // Each attempt builds a new task, because an AsyncTask instance can be executed only
            // once.
            UpdateStudentNotice updateStudentNotice = new UpdateStudentNotice(holder, isChecked);
            updateStudentNotice.execute();

        } else {

            if (snackbar != null) snackbar.dismiss();
            final String retryNoticeId = NOTICE_ID;
            final String retryStatus = STATUS;
            snackbar = Snackbar.make(ManageNoticeActivity.rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    NOTICE_ID = retryNoticeId;
                    STATUS = retryStatus;
                    updateStudentNotice(holder, isChecked);

                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.white));
            shakeAnimation(sbView);
            snackbar.show();

        }

    }

    /**
     * Sends STATUS for NOTICE_ID and, on success, updates the row's status text and every cached
     * map with that id; it keeps the holder and checked state of the toggle that started it.
     */
    private class UpdateStudentNotice extends AsyncTask<String, String, String> {

        MyViewHolder mHolder;
        Boolean mChecked;
        /**
         * The task's own result flag, separate from the adapter's status field; it stays false
         * when parsing throws, since the catch does not set it.
         */
        public boolean status;

        public UpdateStudentNotice(MyViewHolder Holder, boolean isChecked) {

            mChecked = isChecked;
            mHolder = Holder;

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(
                    Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {

            ApiUpdateNoticeStatus apiUpdateNoticeStatus = new ApiUpdateNoticeStatus(ManageNoticeActivity.mActivity);

            try {

                // NOTICE_ID and STATUS are read here on the worker thread, after the tap has set
                // them.
                status = apiUpdateNoticeStatus.updateStudentNotice(NOTICE_ID, STATUS, SCHOOL_CODE);

            } catch (JSONException e) {

                e.printStackTrace();

            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            if (status) {

                Toast.makeText(context, "Updated", Toast.LENGTH_SHORT).show();

                // The new text follows mChecked rather than STATUS, so it matches the switch
                // position this task was started for.
                String status = "";
                if (mChecked) {
                    status = "Active";
                    mHolder.tv_status_manage_notice.setText("Active");
                } else {
                    status = "InActive";
                    mHolder.tv_status_manage_notice.setText("InActive");
                }

                // Keep the cached list in step with the new status
                for (int i = 0; i < mDataList.size(); i++) {
                    // Ids are compared with the current NOTICE_ID ignoring case, and every
                    // matching map is updated, so duplicate ids all get the new status.
                    if (mDataList.get(i).get(ApiGetStudentAllNotices.KEY_notice_id).equalsIgnoreCase(NOTICE_ID)) {
                        mDataList.get(i).put(ApiGetStudentAllNotices.KEY_status, status);
                    }
                }


            } else {

                // On failure the switch position and text color keep the user's change; only the
                // toast reports it.
                Toast.makeText(context, "Not-Updated", Toast.LENGTH_SHORT).show();

            }



        }
    }

    // Shakes the given view horizontally
    private void shakeAnimation(View sbView) {

        // Every number is a translationX value in pixels, visited at evenly spaced times: 14
        // values give 13 steps of about 54 ms over 700 ms, swinging between near 0 and ±25 and
        // ending at 0.
        ObjectAnimator.ofFloat(sbView, "translationX", 0, .1f,
                -25, .26f,
                25, .42f,
                -25, .58f,
                25, .74f,
                -25, .9f,
                (float) 1, 0).setDuration(mDuration).start();

    }

    @Override
    public int getItemCount() {
        // An empty list shows no rows.
        return mDataList.size();
    }

    /**
     * Looks up each row view once, so later binds do not search the view tree again.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_date_manage_notice, tv_status_manage_notice, tv_orderedby_manage_notice, tv_noticedetails_manage_notice;
        LinearLayout ll_delete_notice_item, ll_edit_notice_item;
        Switch switch_update_notice;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_date_manage_notice = itemView.findViewById(R.id.tv_date_manage_notice);
            tv_status_manage_notice = itemView.findViewById(R.id.tv_status_manage_notice);
            tv_orderedby_manage_notice = itemView.findViewById(R.id.tv_orderedby_manage_notice);
            tv_noticedetails_manage_notice = itemView.findViewById(R.id.tv_noticedetails_manage_notice);
            ll_delete_notice_item = itemView.findViewById(R.id.ll_delete_notice_item);
            ll_edit_notice_item = itemView.findViewById(R.id.ll_edit_notice_item);
            switch_update_notice = itemView.findViewById(R.id.switch_update_notice);

        }
    }

}
