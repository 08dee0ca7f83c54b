/*
 * Binds one row per staff member to four attendance tiles (present, absent, half day, leave),
 * colours the tile that matches the row's stored mark, and refreshes the screen-wide totals held
 * in static views of StaffAttendanceActivity. Tapping a tile other than the current mark stores
 * the staff id and the mark in adapter fields, then calls AddStaffAttendance. When online, that
 * method runs AddStaffAttendanceClass; when offline, it shows an indefinite snackbar with a retry
 * action. The background task reads the school code and the logged-in staff id from the session
 * and posts the mark for the date taken from StaffAttendanceActivity.strDATE at construction. On
 * success it starts StaffAttendanceActivity again, and the detail icon opens
 * StaffAttendanceDetailsActivity for that row's staff id.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import calvora.ApiGetStaffAttendanceOfMonthYear;

public class RvStaffListAdapter_atStaffAttendance extends RecyclerView.Adapter<RvStaffListAdapter_atStaffAttendance.MyViewHolder>{

    Context context;
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<HashMap<String,String>>();
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    /**
     * These request parameters are shared by every row. A tile click overwrites STAFF_ID and
     * ATTENDANCE just before the task starts, and onPreExecute fills SCHOOL_CODE and
     * AUTHORIZED_STAFF_ID from the session.
     */
    String SCHOOL_CODE,STAFF_ID,AUTHORIZED_STAFF_ID,ATTENDANCE,ATTENDANCE_DATE;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    /**
     * Result of the last add request, written in doInBackground and read in onPostExecute, so the
     * outcome travels through this field rather than through the AsyncTask result.
     */
    boolean status;
    /**
     * Length in milliseconds of the snackbar shake; mDuration starts from it.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * Tallies per mark. They are counted again from the whole list on every bind.
     */
    int present=0,absent=0,half_day=0,leave=0;

    /**
     * Keeps the caller's list instance rather than a copy, so changes to that list appear after a
     * notify call. ATTENDANCE_DATE is read once here, so a date changed on StaffAttendanceActivity
     * afterwards is not used by this adapter.
     */
    public RvStaffListAdapter_atStaffAttendance(Context context, ArrayList<HashMap<String, String>> data) {
        this.context=context;
        this.mDataList=data;
        connectionDetector=new ConnectionDetector(context);
        customProgressLoader=new CustomProgressLoader(context);
        sessionManager=new SessionManager(context);
        ATTENDANCE_DATE=StaffAttendanceActivity.strDATE;
    }

    /**
     * Each of the four tiles is a layout (ll_*) holding a letter circle (tv_p, tv_a, tv_h, tv_l)
     * and a label (tv_present and so on), and the bind code restyles all three together.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView stafImage;
        TextView staffName,tv_a,tv_p,tv_h,tv_l,tv_present,tv_absent,tv_half_day,tv_leave;
        LinearLayout ll_present,ll_absent,ll_half_day,ll_leave;
        ImageView ivStaffDetails;

        public MyViewHolder(View itemView) {
            super(itemView);
            stafImage=(ImageView)itemView.findViewById(R.id.iv_stff_image_rvitem_staff_list_for_attendance);
            staffName =(TextView)itemView.findViewById(R.id.tv_staff_name_rvitem_staff_list_for_attendance);
            tv_a =(TextView)itemView.findViewById(R.id.tv_a_rvitem_staff_list_for_attendance);
            tv_p =(TextView)itemView.findViewById(R.id.tv_p_rvitem_staff_list_for_attendance);
            tv_h =(TextView)itemView.findViewById(R.id.tv_h_rvitem_staff_list_for_attendance);
            tv_l =(TextView)itemView.findViewById(R.id.tv_l_rvitem_staff_list_for_attendance);
            tv_present =(TextView) itemView.findViewById(R.id.tv_present_rvitem_staff_list_for_attendance);
            tv_absent =(TextView) itemView.findViewById(R.id.tv_absent_rvitem_staff_list_for_attendance);
            tv_half_day =(TextView) itemView.findViewById(R.id.tv_half_day_rvitem_staff_list_for_attendance);
            tv_leave =(TextView) itemView.findViewById(R.id.tv_leave_rvitem_staff_list_for_attendance);
            ll_present =(LinearLayout)itemView.findViewById(R.id.ll_present_rvitem_staff_list_for_attendance);
            ll_absent =(LinearLayout)itemView.findViewById(R.id.ll_absent_rvitem_staff_list_for_attendance);
            ll_half_day =(LinearLayout)itemView.findViewById(R.id.ll_half_day_rvitem_staff_list_for_attendance);
            ll_leave =(LinearLayout)itemView.findViewById(R.id.ll_leave_rvitem_staff_list_for_attendance);
            ivStaffDetails=(ImageView)itemView.findViewById(R.id.iv_stff_details_rvitem_staff_list_for_attendance);
        }
    }

    @NonNull
    @Override
    public RvStaffListAdapter_atStaffAttendance.MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_staff_list_for_stff_attendance, parent, false);
        return new RvStaffListAdapter_atStaffAttendance.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull RvStaffListAdapter_atStaffAttendance.MyViewHolder holder, int position) {
        HashMap<String,String> singleMap=new HashMap<String,String>();
        singleMap=mDataList.get(position);

        holder.staffName.setText(singleMap.get(ApiGetStaffAttendanceOfMonthYear.KEY_staff_name));

        // The expected marks are P, A, L or H.
        String attendance=singleMap.get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance);

        // Every tile is reset to grey with dark text first, because a recycled holder may still
        // show the colours of the row it last displayed.
        holder.ll_present.setBackgroundResource(R.drawable.bg_card_grey_outline);
        holder.tv_p.setBackgroundResource(R.drawable.bg_circle_card_grey);
        holder.tv_present.setTextColor(ContextCompat.getColor(context,R.color.black5));
        holder.ll_absent.setBackgroundResource(R.drawable.bg_card_grey_outline);
        holder.tv_a.setBackgroundResource(R.drawable.bg_circle_card_grey);
        holder.tv_absent.setTextColor(ContextCompat.getColor(context,R.color.black5));
        holder.ll_half_day.setBackgroundResource(R.drawable.bg_card_grey_outline);
        holder.tv_h.setBackgroundResource(R.drawable.bg_circle_card_grey);
        holder.tv_half_day.setTextColor(ContextCompat.getColor(context,R.color.black5));
        holder.ll_leave.setBackgroundResource(R.drawable.bg_card_grey_outline);
        holder.tv_l.setBackgroundResource(R.drawable.bg_circle_card_grey);
        holder.tv_leave.setTextColor(ContextCompat.getColor(context,R.color.black5));

        // Matching ignores case. Any other value, such as an empty string, keeps the grey tiles set
        // above and adds to no tally.
        if (attendance.equalsIgnoreCase("P")){

            holder.ll_present.setBackgroundResource(R.drawable.bg_card_green);
            holder.tv_p.setBackgroundResource(R.drawable.bg_circle_card_green);
            holder.tv_present.setTextColor(ContextCompat.getColor(context,R.color.white));

        }else if (attendance.equalsIgnoreCase("A")){

            holder.ll_absent.setBackgroundResource(R.drawable.bg_card_red);
            holder.tv_a.setBackgroundResource(R.drawable.bg_circle_card_red);
            holder.tv_absent.setTextColor(ContextCompat.getColor(context,R.color.white));

        }else if (attendance.equalsIgnoreCase("L")){

            holder.ll_leave.setBackgroundResource(R.drawable.bg_card_blue);
            holder.tv_l.setBackgroundResource(R.drawable.bg_circle_card_blue);
            holder.tv_leave.setTextColor(ContextCompat.getColor(context,R.color.white));

        }else if (attendance.equalsIgnoreCase("H")){

            holder.ll_half_day.setBackgroundResource(R.drawable.bg_card_orange);
            holder.tv_h.setBackgroundResource(R.drawable.bg_circle_card_orange);
            holder.tv_half_day.setTextColor(ContextCompat.getColor(context,R.color.white));

        }

        // Example: with row marks "P", "p", "A" and "", the loop gives Present(2), Absent(1),
        // Leave(0) and Half Day(0).
        present=0;absent=0;half_day=0;leave=0;
        for (HashMap<String,String> row : mDataList){
            String mark=row.get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance);
            if ("P".equalsIgnoreCase(mark)) present++;
            else if ("A".equalsIgnoreCase(mark)) absent++;
            else if ("L".equalsIgnoreCase(mark)) leave++;
            else if ("H".equalsIgnoreCase(mark)) half_day++;
        }
        // Writes into static TextViews of StaffAttendanceActivity, so that activity must have
        // assigned them before any row binds.
        StaffAttendanceActivity.tv_total_present.setText("Present("+present+")");
        StaffAttendanceActivity.tv_total_absent.setText("Absent("+absent+")");
        StaffAttendanceActivity.tv_total_leave.setText("Leave("+leave+")");
        StaffAttendanceActivity.tv_total_half_day.setText("Half Day("+half_day+")");

        // The listener uses the position captured at this bind. Clicking the tile that already
        // holds the row's mark sends no request.
        holder.ll_present.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // STAFF_ID must be set before AddStaffAttendance, because the task reads the field
                // and not a parameter.
                STAFF_ID=mDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_staff_id);

                String currentAttendance=mDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance);
                if (!currentAttendance.equalsIgnoreCase("P")){

                    ATTENDANCE="P";
                    AddStaffAttendance();

                }

            }
        });

        // Same flow as the present tile, with the mark "H".
        holder.ll_half_day.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                STAFF_ID=mDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_staff_id);
                String currentAttendance=mDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance);

                if (!currentAttendance.equalsIgnoreCase("H")){

                    ATTENDANCE="H";
                    AddStaffAttendance();
                }

            }
        });

        // Same flow as the present tile, with the mark "A".
        holder.ll_absent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                STAFF_ID=mDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_staff_id);
                String currentAttendance=mDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance);

                if (!currentAttendance.equalsIgnoreCase("A")){

                    ATTENDANCE="A";
                    AddStaffAttendance();
                }

            }
        });

        // Same flow as the present tile, with the mark "L".
        holder.ll_leave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                STAFF_ID=mDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_staff_id);
                String currentAttendance=mDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_attendance);

                if (!currentAttendance.equalsIgnoreCase("L")){

                    ATTENDANCE="L";
                    AddStaffAttendance();
                }

            }
        });

        // Opens the detail screen with only the staff id, passed as the "STAFF_ID" extra.
        holder.ivStaffDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                STAFF_ID=mDataList.get(position).get(ApiGetStaffAttendanceOfMonthYear.KEY_staff_id);

                Intent intent = new Intent(context,StaffAttendanceDetailsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity run when the context passed in is not
                // an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("STAFF_ID", STAFF_ID);
                context.startActivity(intent);
            }
        });
    }

    /**
     * Checks connectivity on each call. An AsyncTask instance can execute only once, so each
     * request builds a new AddStaffAttendanceClass.
     */
    private void AddStaffAttendance() {

        if (connectionDetector.isConnectingToInternet()) {

            new AddStaffAttendanceClass().execute();

        } else {

            // Dismisses an earlier snackbar so repeated offline attempts do not stack several
            // bars.
            if (snackbar != null) {
                snackbar.dismiss();
            }

            // RETRY calls this method again, which uses STAFF_ID and ATTENDANCE as they stand at
            // that moment. If another tile was tapped in between, the later choice is what gets
            // sent.
            snackbar = Snackbar
                    .make(StaffAttendanceActivity.rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            AddStaffAttendance();
                        }
                    });

            // Styling snackbar text, background and action colors
            View sbView = snackbar.getView();
            // The text view is found through the snackbar_text id in the dexter library's R class.
            TextView textView = sbView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(context,R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(context,R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(context,R.color.white));

            // The shake starts just before the snackbar is shown, so the bar appears with the
            // motion.
            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    private void shakeAnimation(View view){

        // The view's x offset swings left and right by up to 25 pixels through the listed values
        // over mDuration (700 ms) and ends at 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .90f, 1, 0);
        translationX.setDuration(mDuration);
        translationX.start();
    }

    @Override
    public int getItemCount() {

        // A null list shows zero rows instead of failing.
        if (mDataList==null){

            return 0;

        }else {

            return mDataList.size();
        }

    }

    /**
     * The task's parameters and result string are unused; the outcome is passed through the status
     * field.
     */
    private class AddStaffAttendanceClass extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader gets a transparent window and cannot be cancelled, so it blocks input
            // until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();

            // AUTHORIZED_STAFF_ID is set only when a staff login exists; otherwise it keeps its
            // earlier value, which starts as null.
            if (sessionManager.isStaffLoggedIn()) {

                //	fetching user details by keys;
                HashMap<String, String> user = sessionManager.getStaffDetails();
                AUTHORIZED_STAFF_ID = user.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Casts the adapter's context to Activity, so this adapter must be built with an
            // Activity.
            ApiAddStaffAttendance apiAddStaffAttendance = new ApiAddStaffAttendance((Activity) context);
            try {
                // If a JSONException is thrown, it is printed and status keeps the value it
                // already had.
                status = apiAddStaffAttendance.addStaffAttendance(AUTHORIZED_STAFF_ID,STAFF_ID,ATTENDANCE_DATE,ATTENDANCE,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // The loader is closed before the result is checked, so it never stays on screen after
            // the request.
            customProgressLoader.dismiss();

            if (status==true){

                Toast.makeText(context, "Attendance Successfull", Toast.LENGTH_SHORT).show();
                // On success, the row is not updated in place. StaffAttendanceActivity is started
                // again with CLEAR_TOP and NEW_TASK, and the marks are shown from there.
                Intent intent=new Intent(context, StaffAttendanceActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);

            }else {

                Toast.makeText(context, "Something went wrong", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
