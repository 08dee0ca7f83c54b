/*
 * Binds one staff member's attendance records into RecyclerView rows, each showing a date, a
 * coloured letter badge and a label chosen from the record's attendance code. Every bind recounts
 * the whole list and writes the totals into static views owned by StaffAttendanceDetailsActivity.
 * The adapter also holds a submit path: AddStaffAttendance checks connectivity, then runs
 * AddStaffAttendanceClass. That task's onPreExecute reads the school code and logged-in staff id
 * from the session, doInBackground posts through ApiAddStaffAttendance into the shared status
 * field, and onPostExecute reports the result and reopens StaffAttendanceActivity. With no
 * connection, a retrying snackbar is shown with a shake on StaffAttendanceActivity.rlParent.
 */
package talrebex;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.StaffAttendanceActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.StaffAttendanceDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddStaffAttendance;
import calvora.ApiGetStaffAttendanceDetails;
import calvora.ApiGetStaffAttendanceOfMonthYear;

public class RvStaffAttendanceDetailsAdapter extends RecyclerView.Adapter<RvStaffAttendanceDetailsAdapter.MyViewHolder> {
    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Request fields for the add-attendance call: ATTENDANCE_DATE is fixed in the constructor,
     * while SCHOOL_CODE and AUTHORIZED_STAFF_ID are filled in onPreExecute just before the
     * background call reads them.
     */
    String SCHOOL_CODE,ATTENDANCE_DATE,STAFF_ID,AUTHORIZED_STAFF_ID,ATTENDANCE;
    Snackbar snackbar;
    private static final int DURATION = 700;
    /**
     * Shake length in milliseconds, 700 by default, read by shakeAnimation.
     */
    protected long mDuration = DURATION;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    /**
     * Written on the background thread by doInBackground and read on the main thread in
     * onPostExecute; AsyncTask runs these in that order. If the API call throws JSONException, the
     * field keeps its previous value, which is false before any call.
     */
    boolean status;
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAttendanceSymbol,tvAttendance,tvAttendanceDate;
        public MyViewHolder(View view) {
            super(view);
            tvAttendanceSymbol=(TextView)view.findViewById(R.id.tv_attendance_symbol_rvitem_staff_attendance_details);
            tvAttendance=(TextView)view.findViewById(R.id.tv_attendance_rvitem_staff_attendance_details);
            tvAttendanceDate=(TextView)view.findViewById(R.id.tv_attendance_date_rvitem_staff_attendance_details);
        }
    }
    public RvStaffAttendanceDetailsAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context=context;
        this.mDataList=mDataList;
        this.connectionDetector=new ConnectionDetector(context);
        this.customProgressLoader= new CustomProgressLoader(this.context);
        this.sessionManager=new SessionManager(context);
        // The date is copied once, so a later change to StaffAttendanceActivity.strDATE does not
        // reach an adapter that already exists.
        this.ATTENDANCE_DATE=StaffAttendanceActivity.strDATE;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_staff_attendance_details, parent, false);
        return new MyViewHolder(view);
    }
    /**
     * Totals per attendance code over the whole list, shared by all rows and recounted on each bind.
     */
    int  present = 0, absent = 0, half_day = 0, leave = 0;
    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String,String> map=new HashMap<>();
        // The row map comes from the list itself, so the empty HashMap created above is simply
        // replaced.
        map=mDataList.get(position);

        holder.tvAttendanceDate.setText(map.get(ApiGetStaffAttendanceDetails.KEY_attendance_date));


        String attendance=map.get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance);
        // The attendance value is dereferenced here, so every row must contain this key. Codes
        // match without regard to case, so "p" shows as "P".
        if (attendance.equalsIgnoreCase("P"))
        {
            holder.tvAttendanceSymbol.setBackgroundResource(R.drawable.bg_circle_card_green);
            holder.tvAttendanceSymbol.setText("P");
            holder.tvAttendance.setText("Present");
        }
        else if (attendance.equalsIgnoreCase("A"))
        {
            holder.tvAttendanceSymbol.setBackgroundResource(R.drawable.bg_circle_card_red);
            holder.tvAttendanceSymbol.setText("A");
            holder.tvAttendance.setText("Absent");
        }
        else if (attendance.equalsIgnoreCase("L"))
        {
            holder.tvAttendanceSymbol.setBackgroundResource(R.drawable.bg_circle_card_blue);
            holder.tvAttendanceSymbol.setText("L");
            holder.tvAttendance.setText("Leave");
        }
        else if (attendance.equalsIgnoreCase("H"))
        {
            holder.tvAttendanceSymbol.setBackgroundResource(R.drawable.bg_circle_card_orange);
            holder.tvAttendanceSymbol.setText("H");
            holder.tvAttendance.setText("Half Day");
        }
        else
        {
            // Any other code, for example "X", gets a grey badge with no letter, and the row's
            // status field is shown as its label instead.
            holder.tvAttendanceSymbol.setBackgroundResource(R.drawable.bg_circle_card_grey);
            holder.tvAttendanceSymbol.setText("");
            holder.tvAttendance.setText(map.get(ApiGetStaffAttendanceDetails.KEY_status));
        }

        // The totals are written straight into static views of StaffAttendanceDetailsActivity, so
        // that activity must have set them before any row binds. The counts are taken afresh from
        // the whole list on each bind, so rebinding rows does not change them.
        countAttendance();
        StaffAttendanceDetailsActivity.tv_total_present.setText("Present("+present+")");
        StaffAttendanceDetailsActivity.tv_total_absent.setText("Absent("+absent+")");
        StaffAttendanceDetailsActivity.tv_total_leave.setText("Leave("+leave+")");
        StaffAttendanceDetailsActivity.tv_total_half_day.setText("Half Day("+half_day+")");
    }

    /**
     * Counting starts from zero on each call, so repeated binds never add up. The literal is
     * placed first, so a row with a null code is just skipped. Example: codes P, p, A, X give
     * present 2, absent 1, leave 0, half_day 0. Each bind walks the full list, so binding n rows
     * costs n×n lookups.
     */
    private void countAttendance() {
        present = 0; absent = 0; half_day = 0; leave = 0;
        for (HashMap<String, String> row : mDataList) {
            String a = row.get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance);
            if ("P".equalsIgnoreCase(a)) present++;
            else if ("A".equalsIgnoreCase(a)) absent++;
            else if ("L".equalsIgnoreCase(a)) leave++;
            else if ("H".equalsIgnoreCase(a)) half_day++;
        }
    }

    /**
     * Adds staff attendance
     */
    private void AddStaffAttendance() {
        if (connectionDetector.isConnectingToInternet()) {
            new AddStaffAttendanceClass().execute();
        } else {
            // Dismissing the old snackbar first means repeated RETRY taps leave only one on
            // screen.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(StaffAttendanceActivity.rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddStaffAttendance();
                }
            });
            View v = snackbar.getView();
            // The snackbar text view's id is taken through the dexter library's R class.
            TextView textView = v.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(context, R.color.white));
            v.setBackgroundColor(ContextCompat.getColor(context, R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(context, R.color.white));
            shakeAnimation(v);
            snackbar.show();
        }
    }

    private class AddStaffAttendanceClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible over
            // the screen.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Session values are read on the main thread before doInBackground starts.
            // AUTHORIZED_STAFF_ID is only set when a staff member is logged in; otherwise it keeps
            // its earlier value.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> admin = sessionManager.getStaffDetails();
                AUTHORIZED_STAFF_ID = admin.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            // The context is cast to Activity, so this adapter must be built with an Activity
            // context, or a ClassCastException is thrown here.
            ApiAddStaffAttendance apiAddStaffAttendance = new ApiAddStaffAttendance((Activity) context);
            try {
                status = apiAddStaffAttendance.addStaffAttendance(AUTHORIZED_STAFF_ID, STAFF_ID, ATTENDANCE_DATE, ATTENDANCE, SCHOOL_CODE);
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
                Toast.makeText(context, "Attendance Successfull", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(context, StaffAttendanceActivity.class);
                // CLEAR_TOP brings an existing StaffAttendanceActivity forward and finishes the
                // activities above it. NEW_TASK lets startActivity work from a context that is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
    private void shakeAnimation(View v) {
        // ofFloat spaces the fourteen values evenly, giving 13 steps of about 54 ms over 700 ms.
        // The view jumps between offsets near zero and ±25 pixels before coming back to 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(v, "translationX", 0, .1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1.0f, 0);
        translationX.setDuration(mDuration);
        translationX.start();
    }
    @Override
    public int getItemCount() {
        // A null list is reported as zero rows.
        return mDataList==null?0:mDataList.size();
    }
}
