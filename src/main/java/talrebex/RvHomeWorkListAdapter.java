/*
 * Lists a class's homework as numbered rows and lets the user delete one. Tapping a row's delete
 * icon records that row's homework id in a field and opens a bottom-sheet confirmation; confirming
 * dismisses the sheet, checks connectivity and runs DeleteHomeworkTask, which shows a blocking
 * loader, reads school and staff ids from the session, calls the delete API off the main thread
 * and, on success, reopens HomeWorkAssignActivity. Class, section, subject and date for the call
 * come from static fields of HomeWorkAssignActivity, so those must be set before a delete is
 * confirmed.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.HomeWorkActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.HomeWorkAssignActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiDeleteClassHomeWork;
import calvora.ApiGetParticularClassHomeWork;

public class RvHomeWorkListAdapter extends RecyclerView.Adapter<RvHomeWorkListAdapter.MyViewHolder> {

    BottomSheetDialog bottomSheetDialog;
    Activity mActivity;
    Context mContext;
    Functions functions;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;

    SessionManager sessionManager;

    // Values used when deleting a homework
    String HOMEWORK_ID, SCHOOL_CODE, STAFF_ID, SESSION_ID;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSr, tvHomeWork;
        public ImageView ivDelete,
                ivEdit;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvSr = (TextView) itemView.findViewById(R.id.tv_sr_rvitem_homework_list);
            tvHomeWork = (TextView) itemView.findViewById(R.id.tv_homework_rvitem_homework_list);
            ivDelete = (ImageView) itemView.findViewById(R.id.iv_delete_rvitem_homework_list);
            ivEdit = (ImageView) itemView.findViewById(R.id.iv_edit_rvitem_homework_list);

        }
    }


    /**
     * The application context is kept for toasts, services and launching the activity, while the
     * Activity itself backs the dialog and the progress loader, which need a window.
     */
    public RvHomeWorkListAdapter(Activity activity, ArrayList<HashMap<String, String>> list) {

        mDataList = list;
        mActivity = activity;
        mContext = mActivity.getApplicationContext();

        customProgressLoader = new CustomProgressLoader(mActivity);

        connectionDetector = new ConnectionDetector(mContext);

        sessionManager = new SessionManager(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_homework_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        HashMap<String, String> map = mDataList.get(position);

        // Rows are numbered from 1, so position 0 shows "1"; the empty string prefix turns the
        // number into text.
        holder.tvSr.setText("" + (position + 1));
        holder.tvHomeWork.setText(mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_home_work));

        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Ask for confirmation before deleting the homework
                HOMEWORK_ID = mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_homework_id);
                // The id is stored before the dialog opens because the dialog and the task read it
                // from the field rather than receiving it; a later tap on another row replaces it.
                BottomSheetDialogAlert();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    // Delete confirmation dialog

    private void BottomSheetDialogAlert() {

        // A new dialog is built on each call and assigned to the shared field, which the button
        // listeners then dismiss.
        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);

        View view = View.inflate(mContext, R.layout.bottomsheet_alert_dialog, null);

        Button btnDone = (Button) view.findViewById(R.id.btn_done_bottomsheet_alert_dialog);
        ImageView ivClose;
        TextView tvTitle, tvMsg;
        ivClose = (ImageView) view.findViewById(R.id.iv_close_bottomsheet_alert_dialog);
        tvTitle = (TextView) view.findViewById(R.id.tv_title_bottomsheet_alert_dialog);
        tvMsg = (TextView) view.findViewById(R.id.tv_msg_bottomsheet_alert_dialog);

        tvTitle.setText("Delete HomeWork");
        tvMsg.setText("Are You Sure To Delete This Homework?");

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();


        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The sheet is dismissed first, then the delete runs; closing the sheet with the
                // close icon skips the delete entirely.
                bottomSheetDialog.dismiss();

                deleteHomework();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void deleteHomework() {
        // Without a connection no task is started and only a toast is shown, so nothing changes on
        // the server or in the list.
        if (connectionDetector.isConnectingToInternet()) {
            new DeleteHomeworkTask().execute();
        } else {
            Toast.makeText(mContext, "Internet Connection Problem!!!", Toast.LENGTH_LONG).show();
        }
    }

    private class DeleteHomeworkTask extends AsyncTask<String, String, String> {

        /**
         * Stays false unless the API call returns true, so a JSONException in doInBackground ends
         * in the failure toast.
         */
        boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the loader stays until onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

            // STAFF_ID is assigned only when a staff session exists; otherwise the field keeps
            // whatever value it already held.
            if (sessionManager.isStaffLoggedIn()) {

                HashMap<String, String> user = sessionManager.getStaffDetails();
                STAFF_ID = user.get(SessionManager.KEY_staff_id);

            }
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiDeleteClassHomeWork apiObj = new ApiDeleteClassHomeWork(mActivity);
            try {
                // Runs on a background thread; the result is passed through mStatus rather than
                // the return value, which is always null.
                mStatus = apiObj.deleteHomework(STAFF_ID, HOMEWORK_ID, HomeWorkAssignActivity.HOMEWORK_DATE,
                        HomeWorkAssignActivity.CLASS_SECTION_NAME, HomeWorkAssignActivity.SUBJECT_NAME,
                        SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (mStatus) {
                Toast.makeText(mContext, "Deleted Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(mContext, HomeWorkAssignActivity.class);
                intent.putExtra("CLASS_NAME", HomeWorkAssignActivity.CLASS_NAME);
                intent.putExtra("CLASS_ID", HomeWorkAssignActivity.CLASS_ID);
                intent.putExtra("SECTION_NAME", HomeWorkAssignActivity.SECTION_NAME);
                intent.putExtra("SECTION_ID", HomeWorkAssignActivity.SECTION_ID);
                intent.putExtra("SUBJECT_ID", HomeWorkAssignActivity.SUBJECT_ID);
                intent.putExtra("SUBJECT_NAME", HomeWorkAssignActivity.SUBJECT_NAME);
                // The date extra is taken from HomeWorkActivity, while the other extras come from
                // HomeWorkAssignActivity.
                intent.putExtra("HOMEWORK_DATE", HomeWorkActivity.HOMEWORK_DATE);
                // NEW_TASK is required because the activity is started from the application
                // context rather than an Activity; CLEAR_TOP finishes any activities above an
                // existing HomeWorkAssignActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            } else {
                Toast.makeText(mContext, "Something Wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
