/*
 * Renders leave applications as list rows and lets a staff user approve or reject each one. Each
 * row is a string map keyed by ApiGetStudentLeave constants; onBindViewHolder fills the text,
 * picks a status icon, decides from the status and the start date which action buttons show, and
 * fills applicant details from a nested JSON string whose shape depends on the row's applicant
 * type. A click stores the application id, session id and new status in adapter fields, and
 * updateLeaveStatus then starts LeaveUpdateTaskLoader. That task reads those fields plus staff id
 * and school code from the session, calls ApiUpdateLeave off the main thread, and on success
 * reopens LeaveManagementActivity.
 */
package talrebex;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.LeaveManagementActivity;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetStaffLeave;

import calvora.ApiGetCurrentStudent;
import calvora.ApiGetStudentLeave;
import calvora.ApiUpdateLeave;

public class RvLeaveListAdapter extends RecyclerView.Adapter<RvLeaveListAdapter.MyViewHolder> {
    /**
     * Rows in display order. The constructor replaces this empty list with the caller's list by
     * reference, so getItemCount and the click handlers read the caller's current contents.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    Activity mActivity;


    /**
     * Written by the Accept and Reject click handlers and read by LeaveUpdateTaskLoader in
     * doInBackground, so it holds the session id of the most recently clicked row.
     */
    String SESSION_ID;

    /**
     * Set by the click handlers and passed to updateLeaveStatus; the task keeps its own copies of
     * both values.
     */
    String APPLICATION_ID;
    String STATUS;

    /**
     * Filled in LeaveUpdateTaskLoader.onPreExecute, STAFF_ID from the staff session details and
     * SCHOOL_CODE from the stored school code, before doInBackground reads them.
     */
    String STAFF_ID;
    String SCHOOL_CODE;

    /**
     * Applicant type given by the caller. It is only passed back as the APPLICANT_TYPE extra when
     * LeaveManagementActivity is reopened after a successful update; row layout uses each row's
     * own applicant type instead.
     */
    String APPLICANT_TYPE;


    Functions functions;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;

    /**
     * Status codes are compared case-insensitively against each row's status value. TAG_APPROVED
     * and TAG_REJECTED are also sent as the new status when Accept or Reject is pressed. Any
     * status other than approved or pending is rendered as not approved.
     */
    String TAG_APPROVED = "2";
    String TAG_REJECTED = "3";
    String TAG_PENDING = "1";

    /**
     * Compared case-insensitively with each row's applicant type to choose the staff layout; every
     * other value takes the student branch.
     */
    String TAG_APPLICANT_TYPE_STAFF = "Staff";

    public RvLeaveListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList, String APPLICANT_TYPE) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        this.APPLICANT_TYPE = APPLICANT_TYPE;
        // The helpers get the application context, while the progress loader, which is shown and
        // dismissed around each update, takes the activity.
        functions = new Functions(this.mActivity.getApplicationContext());
        Log.d("datalist>>>>>>", "" + this.mDataList);

        customProgressLoader = new CustomProgressLoader(mActivity);

        connectionDetector = new ConnectionDetector(this.mActivity.getApplicationContext());
        sessionManager = new SessionManager(this.mActivity.getApplicationContext());


    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {


        // Inflates with attachToRoot false because RecyclerView attaches the row view itself.
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rvitem_leave, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {


        ArrayList<HashMap<String, String>> profileArray = new ArrayList<>();
        ArrayList<HashMap<String, String>> studentClassAray = new ArrayList<>();
        // Binding works on a copy of the row's map, so nothing done here changes mDataList.
        final HashMap<String, String> dataList = new HashMap<>();

        dataList.putAll(mDataList.get(position));

        myViewHolder.tvAuthority.setText("To :" + dataList.get(ApiGetStudentLeave.KEY_authority));
        myViewHolder.tvSubject.setText("Subject :" + dataList.get(ApiGetStudentLeave.KEY_subject));
        myViewHolder.tvStartDate.setText("From :" + dataList.get(ApiGetStudentLeave.KEY_leave_start_date));
        myViewHolder.tvEndDate.setText("To :" + dataList.get(ApiGetStudentLeave.KEY_leave_end_date));


        myViewHolder.tvContent.setText(dataList.get(ApiGetStudentLeave.KEY_application_content));

        // The start date is parsed as yyyy-MM-dd, giving midnight local time. It is later compared
        // with this moment minus one day to decide whether the action buttons still show.
        String dateToCompare = dataList.get(ApiGetStudentLeave.KEY_leave_start_date);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        Date strDate = null;
        try {
            strDate = sdf.parse(dateToCompare);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        String PRESENT;
        PRESENT = dataList.get(ApiGetStudentLeave.KEY_status);
        // Both buttons are made visible first because holders are recycled; each status branch
        // then hides the one that does not apply.
        myViewHolder.btnAccept.setVisibility(View.VISIBLE);
        myViewHolder.btnReject.setVisibility(View.VISIBLE);
        // For approved rows, only Reject remains if the action row stays visible, so an approved
        // leave can still be rejected.
        if (PRESENT.equalsIgnoreCase(TAG_APPROVED)) {
            myViewHolder.ivApproved.setVisibility(View.VISIBLE);
            myViewHolder.ivNotApproved.setVisibility(View.GONE);
            myViewHolder.ivWaiting.setVisibility(View.GONE);
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.add(GregorianCalendar.DATE, -1);
            // The cutoff is now minus one day, not midnight. Example: at 10:00 on the 15th the
            // cutoff is 10:00 on the 14th. A start date of the 15th (00:00) is after it and keeps
            // the buttons, while the 14th (00:00) is not and hides the whole action row. Rows
            // whose leave starts today or later stay actionable.
            if (!strDate.after(gregorianCalendar.getTime())) {
                myViewHolder.ll_Leave_Action.setVisibility(View.GONE);
            } else {
                myViewHolder.ll_Leave_Action.setVisibility(View.VISIBLE);
                myViewHolder.btnAccept.setVisibility(View.GONE);
            }
        } else if (PRESENT.equalsIgnoreCase(TAG_PENDING)) {
            myViewHolder.ivApproved.setVisibility(View.GONE);
            myViewHolder.ivWaiting.setVisibility(View.VISIBLE);
            myViewHolder.ivNotApproved.setVisibility(View.GONE);
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.add(GregorianCalendar.DATE, -1);
            if (!strDate.after(gregorianCalendar.getTime())) {
                myViewHolder.ll_Leave_Action.setVisibility(View.GONE);
            } else {
                myViewHolder.ll_Leave_Action.setVisibility(View.VISIBLE);
            }
        } else {
            myViewHolder.ivApproved.setVisibility(View.GONE);
            myViewHolder.ivWaiting.setVisibility(View.GONE);
            myViewHolder.ivNotApproved.setVisibility(View.VISIBLE);
            GregorianCalendar gregorianCalendar = new GregorianCalendar();
            gregorianCalendar.add(GregorianCalendar.DATE, -1);
            if (!strDate.after(gregorianCalendar.getTime())) {
                myViewHolder.ll_Leave_Action.setVisibility(View.GONE);
            } else {
                myViewHolder.ll_Leave_Action.setVisibility(View.VISIBLE);
                myViewHolder.btnReject.setVisibility(View.GONE);
            }
        }
        myViewHolder.tvStatus.setText(dataList.get(ApiGetStudentLeave.KEY_status_name));
        ////applicant type and details
        if (dataList.get(ApiGetStudentLeave.KEY_applicant_type).equalsIgnoreCase(TAG_APPLICANT_TYPE_STAFF)) {
            String applicantJson = dataList.get(ApiGetStudentLeave.KEY_applicant);
            try {
                // The applicant field holds a JSON string and only its first element is read. If
                // parsing throws, profileArray stays the empty list created above.
                profileArray = functions.getArrayFromString(applicantJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            myViewHolder.tvApplicantName.setText(profileArray.get(0).get(ApiGetStaffLeave.KEY_staff_name));
            String STAFF_PATH = profileArray.get(0).get(ApiGetStaffLeave.KEY_staff_image_path);

            // Picasso loads the staff photo resized to 140x140 and shows R.drawable.attendence
            // until it arrives.
            Picasso.with(mActivity.getApplicationContext()).load(STAFF_PATH).resize(140, 140)
                    .placeholder(R.drawable.attendence).into(myViewHolder.ivApplicantPic, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
            String leaveDfinedDate = dataList.get(ApiGetStudentLeave.KEY_date_added);

            myViewHolder.tvApplicationDate.setText(leaveDfinedDate);

        } else {
            String applicantJson = dataList.get(ApiGetStudentLeave.KEY_applicant);
            try {
                profileArray = functions.getArrayFromString(applicantJson);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            myViewHolder.tvApplicantName.setText(profileArray.get(0).get(ApiGetStudentLeave.KEY_stu_name));
            // The student's class is itself a JSON string inside the applicant record and is
            // parsed the same way.
            String studentClassJson = profileArray.get(0).get(ApiGetStudentLeave.KEY_class);
            try {
                studentClassAray = functions.getArrayFromString(studentClassJson);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // A section value of the literal text "null" is treated as absent, and then only the
            // class name is shown after a "Class:" prefix.
            if (!"null".equals(studentClassAray.get(0).get(ApiGetCurrentStudent.KEY_section_name))) {
                myViewHolder.tvApplicantClass.setText(studentClassAray.get(0).get(ApiGetStudentLeave.KEY_class_name) +
                        ":" + studentClassAray.get(0).get(ApiGetStudentLeave.KEY_section_name));
            } else {
                myViewHolder.tvApplicantClass.setText("Class:" + studentClassAray.get(0).get(ApiGetStudentLeave.KEY_class_name));
            }
            String leaveDfinedDate = dataList.get(ApiGetStudentLeave.KEY_date_added);

            myViewHolder.tvApplicationDate.setText(leaveDfinedDate);
            String STUDENT_PATH = profileArray.get(0).get(ApiGetStudentLeave.KEY_student_img_path);
            Picasso.with(mActivity.getApplicationContext()).load(STUDENT_PATH).resize(140, 140).placeholder(R.drawable.attendence).into(myViewHolder.ivApplicantPic, new com.squareup.picasso.Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
        }

        // The handlers read mDataList at the position captured when the row was bound, not the
        // copied map. They write the shared APPLICATION_ID, SESSION_ID and STATUS fields before
        // updating.
        myViewHolder.btnAccept.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APPLICATION_ID = mDataList.get(position).get(ApiGetStudentLeave.KEY_application_id);
                SESSION_ID = mDataList.get(position).get(ApiGetStudentLeave.KEY_session_id);
                STATUS = TAG_APPROVED;

                // Accept posts the update through runOnUiThread while Reject calls it directly. A
                // click already runs on the UI thread, so both start the task there, as
                // AsyncTask.execute requires.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        updateLeaveStatus(APPLICATION_ID, STATUS);
                    }
                });
            }
        });
        myViewHolder.btnReject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APPLICATION_ID = mDataList.get(position).get(ApiGetStudentLeave.KEY_application_id);
                SESSION_ID = mDataList.get(position).get(ApiGetStudentLeave.KEY_session_id);
                STATUS = TAG_REJECTED;

                updateLeaveStatus(APPLICATION_ID, STATUS);
            }
        });
    }


    /**
     * Starts one LeaveUpdateTaskLoader per click when ConnectionDetector reports a connection;
     * otherwise it shows a toast and sends nothing. A new task is built each time because an
     * AsyncTask instance can run only once.
     */
    private void updateLeaveStatus(String APPLICATION_ID, String STATUS) {
        if (connectionDetector.isConnectingToInternet()) {
            new LeaveUpdateTaskLoader(APPLICATION_ID, STATUS).execute();
        } else {
            Toast.makeText(mActivity, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAuthority;
        public TextView tvSubject;
        public TextView tvStartDate;
        public TextView tvEndDate;
        public TextView tvContent;
        public TextView tvStatus;

        public ImageView ivApproved;
        public ImageView ivNotApproved;
        public ImageView ivWaiting;

        public TextView tvApplicantName;
        public TextView tvApplicantClass;

        public TextView tvApplicationDate;

        public ImageView ivApplicantPic;

        /**
         * Container for Accept and Reject. Hiding it removes both buttons at once for leaves that
         * started before today.
         */
        public LinearLayout ll_Leave_Action;
        public Button btnAccept;
        public Button btnReject;


        public MyViewHolder(View view) {
            super(view);

            tvAuthority = (TextView) view.findViewById(R.id.tv_tv_authority_rvitem_leave);
            tvSubject = (TextView) view.findViewById(R.id.tv_tv_subject_rvitem_leave);
            tvStartDate = (TextView) view.findViewById(R.id.tv_start_date_rvitem_leavelist);
            tvEndDate = (TextView) view.findViewById(R.id.tv_end_date_rvitem_leavelist);
            tvContent = (TextView) view.findViewById(R.id.tv_application_content_rvitem_leavelist);

            tvStatus = (TextView) view.findViewById(R.id.tv_status_rvitem_leavelist);
            ivApproved = (ImageView) view.findViewById(R.id.iv_approved_rvitem_leavelist);
            ivNotApproved = (ImageView) view.findViewById(R.id.iv_not_approved_rvitem_leavelist);
            ivWaiting = (ImageView) view.findViewById(R.id.iv_waiting_rvitem_leavelist);

            tvApplicantName = (TextView) view.findViewById(R.id.tv_applicant_name_rvitem_leavelist);
            tvApplicantClass = (TextView) view.findViewById(R.id.tv_applicant_class_rvitem_leavelist);

            tvApplicationDate = (TextView) view.findViewById(R.id.tv_application_date_rvitem_leavelist);

            ivApplicantPic = (ImageView) view.findViewById(R.id.iv_applicant_pic_rvitem_leave);

            ll_Leave_Action = (LinearLayout) view.findViewById(R.id.ll_leave_action_rvitem_leave);
            btnAccept = (Button) view.findViewById(R.id.btn_accept_leave_rvitem_leave);
            btnReject = (Button) view.findViewById(R.id.btn_reject_leave_rvitem_leave);
        }
    }

    /**
     * Sends one status change for one application. Staff id, school code and session id come from
     * adapter fields, so the task relies on a click handler having set SESSION_ID first.
     */
    private class LeaveUpdateTaskLoader extends AsyncTask<String, String, String> {
        String APPLICATION_ID;
        String STATUS;

        /**
         * Stays null if updateLeave throws, and onPostExecute treats that as failure.
         */
        Boolean update_status;

        public LeaveUpdateTaskLoader(String APPLICATION_ID, String STATUS) {
            this.APPLICATION_ID = APPLICATION_ID;
            this.STATUS = STATUS;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader window gets a transparent background and cannot be cancelled, so the user
            // waits until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);


            // Only a logged-in staff user supplies STAFF_ID; otherwise the login screen is started
            // with the CLEAR_TOP and NEW_TASK flags.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staff = sessionManager.getStaffDetails();
                STAFF_ID = staff.get(SessionManager.KEY_staff_id);

            } else {
                Intent intent = new Intent(mActivity, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(intent);

            }
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {

            // Runs on a background thread. A JSONException is logged and leaves update_status
            // null, and the return value is unused.
            ApiUpdateLeave apiUpdateLeave = new ApiUpdateLeave(mActivity);
            try {
                update_status = apiUpdateLeave.updateLeave(APPLICATION_ID, STATUS, STAFF_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String aVoid) {
            super.onPostExecute(aVoid);
            customProgressLoader.dismiss();
            // Boolean.TRUE.equals also handles a null result, so a thrown exception shows
            // "failed". On success, LeaveManagementActivity is started with the CLEAR_TOP and
            // NEW_TASK flags and receives the adapter's APPLICANT_TYPE as an extra.
            if (Boolean.TRUE.equals(update_status)) {
                Toast.makeText(mActivity, "updated Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(mActivity, LeaveManagementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("APPLICANT_TYPE", APPLICANT_TYPE);
                mActivity.startActivity(intent);

            } else {
                Toast.makeText(mActivity, "failed", Toast.LENGTH_LONG).show();
            }


        }
    }
}
