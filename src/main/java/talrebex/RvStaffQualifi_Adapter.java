/*
 * Lists a staff member's qualifications, each row with an edit icon and a delete icon. Edit opens
 * AddQualificationActivity with the row's map and the reference tag "STAFF_DETAILS". Delete stores
 * the row's "id" in the adapter field ID and shows a bottom-sheet confirmation; on confirm it
 * checks connectivity and runs DelStaffQualification, which sends the school code and ID to the
 * server. On success the task restarts StaffDetailActivity for StaffDetailActivity.STAFF_ID
 * instead of changing this adapter's list.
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
import com.belveria.apps.codegenius.pizero_eduok.cms.AddQualificationActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.StaffDetailActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiDeleteStaffQualification;
import calvora.ApiGetStaffdetails;

public class RvStaffQualifi_Adapter extends RecyclerView.Adapter<RvStaffQualifi_Adapter.MyViewHolder> {

    ConnectionDetector connectionDetector;
    Context context;
    Activity mActivity;
    CustomProgressLoader customProgressLoader;
    BottomSheetDialog dialog;
    SessionManager sessionManager;

    /**
     * ID is set by the delete icon's click and read by the task in the background; SCHOOL_CODE is
     * read from the session in onPreExecute.
     */
    String  ID, SCHOOL_CODE;

    ArrayList<HashMap<String, String>> mQualifica_ddata = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * The university is shown inside tv_staff_degree rather than in a view of its own.
         */
        TextView tv_staff_degree, tv_university, tv_percentage, tv_passing_year;
        ImageView ivDel, ivEdit;

        public MyViewHolder(View v) {
            super(v);

            tv_staff_degree = (TextView) v.findViewById(R.id.tv_staff_degree);
            tv_passing_year = (TextView) v.findViewById(R.id.tv_passing_year);
            tv_percentage = (TextView) v.findViewById(R.id.tv_percentage);

            ivDel = (ImageView) v.findViewById(R.id.iv_del_item_for_staff_qualification);
            ivEdit = (ImageView) v.findViewById(R.id.iv_edit_item_for_staff_qualification);

        }
    }

    /**
     * The list is kept by reference. The application context is used to start activities, so those
     * intents carry FLAG_ACTIVITY_NEW_TASK.
     */
    public RvStaffQualifi_Adapter(Activity activity, ArrayList<HashMap<String, String>> mQualifica_ddata) {
        this.mActivity = activity;
        this.context = activity.getApplicationContext();
        this.mQualifica_ddata = mQualifica_ddata;

        connectionDetector = new ConnectionDetector(context);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(context);


    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_for_staff_qualification, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<String, String>();
        map = mQualifica_ddata.get(position);

        // Degree and university are joined as "<degree> from <university>"; string concatenation
        // prints "null" for a missing key.
        holder.tv_staff_degree.setText(map.get(ApiGetStaffdetails.KEY_staff_degree) + " from " + map.get(ApiGetStaffdetails.KEY_staff_university));
        holder.tv_passing_year.setText(map.get(ApiGetStaffdetails.KEY_staff_passing_year));
        holder.tv_percentage.setText(map.get(ApiGetStaffdetails.KEY_staff_percentage));

        holder.ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The key "id" is used as a literal, unlike the other keys, which come from
                // ApiGetStaffdetails constants.
                ID = mQualifica_ddata.get(position).get("id");

                BottomSheetDialogAlert();

            }
        });
        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starting an activity from an application context requires
                // FLAG_ACTIVITY_NEW_TASK, and CLEAR_TOP finishes any activities above an existing
                // instance. The row's HashMap goes into the intent as a Serializable extra.
                Intent i = new Intent(context, AddQualificationActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("DATA", mQualifica_ddata.get(position));
                i.putExtra("REF_PAGE", "STAFF_DETAILS");
                context.startActivity(i);
            }
        });

    }

    /**
     * Builds a new dialog on each call, reusing the student deletion confirmation layout with its
     * count text set to "1 Record". Done dismisses the dialog and then starts the deletion; close
     * only dismisses it.
     */
    private void BottomSheetDialogAlert() {
        dialog = new BottomSheetDialog(mActivity);

        View view1 = View.inflate(mActivity.getApplicationContext(), R.layout.bottomsheet_confirmation_student_deletion, null);
        Button btn_done = (Button) view1.findViewById(R.id.btn_done_bottom_sheet_student_deletion_confirmation);
        Button btn_close = (Button) view1.findViewById(R.id.btn_close_bottom_sheet_student_deletion_confirmation);
        TextView tv_amount = (TextView) view1.findViewById(R.id.tv_amount_bottom_sheet_student_deletion_confirmation);

        tv_amount.setText("1 Record");
        dialog.setContentView(view1);

        dialog.show();

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                deleteQualification();
            }
        });
        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Offline, only a toast is shown and nothing is sent.
     */
    private void deleteQualification() {

        if (connectionDetector.isConnectingToInternet()) {
            new DelStaffQualification().execute();
        } else {
            Toast.makeText(mActivity, "No Internet Connection !!!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return mQualifica_ddata.size();
    }

    private class DelStaffQualification extends AsyncTask<String, String, String> {

        /**
         * Stays null when a JSONException is thrown; Boolean.TRUE.equals then treats null as
         * failure without unboxing it.
         */
        Boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread, before doInBackground needs it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... arg0) {

            ApiDeleteStaffQualification webObj = new ApiDeleteStaffQualification(mActivity);

            try {
                mStatus = webObj.deleteStaffQualification(SCHOOL_CODE, ID);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            customProgressLoader.dismiss();

            if (Boolean.TRUE.equals(mStatus)) {
                Toast.makeText(mActivity, "Deleted Successfully", Toast.LENGTH_LONG).show();

                // Reopens the staff detail screen for the same staff id, from the static
                // StaffDetailActivity.STAFF_ID.
                Intent intent1 = new Intent(mActivity, StaffDetailActivity.class);
                intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent1.putExtra("STAFF_ID", StaffDetailActivity.STAFF_ID);
                context.startActivity(intent1);
            } else {
                Toast.makeText(mActivity, "Error !!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
