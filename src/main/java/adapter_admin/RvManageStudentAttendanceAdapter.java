/*
 * Binds one card per student attendance record to a RecyclerView and lets an admin change that
 * record through a bottom sheet. Binding parses the row's embedded student and class JSON strings,
 * labels the student by gender, class and section, and colours the card by the stored status code
 * P, A or L. The edit tap copies the row's identifiers into adapter fields. The sheet offers the
 * two other statuses and writes the chosen code into the same fields, and its Done button starts a
 * background update that reads them. On success the attendance screen is restarted with its saved
 * selection and date.
 */
package adapter_admin;

import adapter.RvObjSingleSelectionGridAdapter;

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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.ManageStudentAttendanceActivity;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiFindStudent;
import calvora.ApiGetAttendanceStudent;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetParticularClassAttendence;
import calvora.ApiUpdateStudentAttendance;

public class RvManageStudentAttendanceAdapter extends RecyclerView.Adapter<RvManageStudentAttendanceAdapter.MyViewHolder> {
    Activity mActivity;
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Replaced by setObject on every selection change, so it always holds the grid built for the
     * latest chosen position.
     */
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;
    Functions functions;
    SessionManager sessionManager;
    /**
     * Kept as a field so the Done and close listeners can dismiss the sheet that is currently
     * shown.
     */
    BottomSheetDialog dialog;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    /**
     * Carry the record being edited from the edit tap through the sheet to the background task;
     * they are adapter-wide, so each edit tap overwrites the values left by an earlier one.
     */
    String ENROLLMENT_NO, CLASS_ID, SECTION_ID, SESSION_ID, ATTENDANCE_DATE, ATTENDANCE,SCHOOL_CODE;

    public RvManageStudentAttendanceAdapter(Activity activity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        mActivity = activity;
        // The application context is used for Picasso, layout inflation in the sheet and starting
        // the attendance screen, while the Activity is kept for dialogs, toasts and the progress
        // loader.
        mContext = activity.getApplicationContext();
        functions = new Functions(mActivity.getApplicationContext());
        sessionManager = new SessionManager(mContext);
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector=new ConnectionDetector(mActivity);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rvitem_manage_student_attendance, viewGroup, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        ArrayList<HashMap<String, String>> stuDetails = new ArrayList<>();
        // Student details arrive as a JSON array string inside the row map; the array is expected
        // to hold at least one element, as only its first is read.
        final String studentDetials = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_student_details);
        try {
            stuDetails = functions.getArrayFromString(studentDetials);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        hashMap = stuDetails.get(0);
        // Gender picks the prefix: "S/O: " for male, "D/O: " for female, and for any other value
        // the father's name is shown without a prefix.
        if (hashMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE))
            myViewHolder.tvFatherName.setText("S/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        else if (hashMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE))
            myViewHolder.tvFatherName.setText("D/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        else
            myViewHolder.tvFatherName.setText(hashMap.get(ApiGetCurrentStudent.KEY_father_name));

        // The class field is itself a nested JSON array string, and again only its first element
        // is read.
        String classList = hashMap.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> classArray = new ArrayList<>();
        try {
            classArray = functions.getArrayFromString(classList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // The server sends the text "null" when there is no section; with name S, class 5, section
        // A and roll 12 the label is "S-5:A(12)", and without a section it is "S-Class:5(12)".
        if (!"null".equals(classArray.get(0).get(ApiGetCurrentStudent.KEY_section_name)))
            myViewHolder.tvStudentName.setText(hashMap.get(ApiGetCurrentStudent.KEY_stu_name) + "-" + classArray.get(0).get(ApiGetCurrentStudent.KEY_class_name)
                    + ":" + classArray.get(0).get(ApiGetCurrentStudent.KEY_section_name)
                    + "(" + classArray.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no) + ")");


        else
            myViewHolder.tvStudentName.setText(hashMap.get(ApiGetCurrentStudent.KEY_stu_name) + "-Class:" + classArray.get(0).get(ApiGetCurrentStudent.KEY_class_name) + "(" + classArray.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no) + ")");


        //Setting Student Profile Pic
        String imgPath = hashMap.get(ApiGetCurrentStudent.KEY_student_img_path);

        // Loads the photo scaled to 140 by 140 pixels with the attendance drawable as placeholder;
        // the callbacks react to neither success nor failure.
        Picasso.with(mContext).load(imgPath).resize(140, 140).placeholder(R.drawable.attendence)
                .into(myViewHolder.ivProfile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });
        // Compared case-insensitively; each known code sets the badge letter, the status word and
        // matching green, red or orange backgrounds for the badge, card and outline.
        final String attendance = mDataList.get(position).get(ApiGetParticularClassAttendence.KEY_attendence);
        if (attendance.equalsIgnoreCase("P")) {
            myViewHolder.tvAttendence.setText("P");
            myViewHolder.tvAttendanceName.setText("Present");
            myViewHolder.tvAttendence.setBackgroundResource(R.drawable.bg_circle_card_green);
            myViewHolder.rlContainer1.setBackgroundResource(R.drawable.bg_card_green);
            myViewHolder.llContainer2.setBackgroundResource(R.drawable.bg_card_green_outline);
        } else if (attendance.equalsIgnoreCase("A")) {
            myViewHolder.tvAttendence.setText("A");
            myViewHolder.tvAttendanceName.setText("Absent");
            myViewHolder.tvAttendence.setBackgroundResource(R.drawable.selector_absent);
            myViewHolder.rlContainer1.setBackgroundResource(R.drawable.bg_card_red);
            myViewHolder.llContainer2.setBackgroundResource(R.drawable.bg_card_red_outline);
        } else if (attendance.equalsIgnoreCase("L")) {
            myViewHolder.tvAttendence.setText("L");
            myViewHolder.tvAttendanceName.setText("Leave");
            myViewHolder.tvAttendence.setBackgroundResource(R.drawable.selector_leave);
            myViewHolder.tvAttendence.setClickable(false);
            myViewHolder.rlContainer1.setBackgroundResource(R.drawable.bg_card_orange);
            myViewHolder.llContainer2.setBackgroundResource(R.drawable.bg_card_orange_outline);


        }

        // The handler reads the row again through the bound position at the moment of the tap.
        myViewHolder.tvEditAttendance.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<HashMap<String, String>> mDtata=new ArrayList<>();
                HashMap<String ,String>hashMap1=new HashMap<>();
                 HashMap<String ,String>hashMap2=new HashMap<>();
                 HashMap<String ,String>hashMap3=new HashMap<>();
                // Stored in adapter fields rather than locals because the update task reads them
                // later, on a background thread.
                ENROLLMENT_NO = mDataList.get(position).get(ApiGetParticularClassAttendence.KEY_student_enrollment_no);
                CLASS_ID = mDataList.get(position).get(ApiGetParticularClassAttendence.KEY_class_id);
                SECTION_ID = mDataList.get(position).get(ApiGetParticularClassAttendence.KEY_section_id);
                SESSION_ID = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_session_id);
                ATTENDANCE_DATE = mDataList.get(position).get(ApiGetParticularClassAttendence.KEY_attendence_date);
                final String attendance1 = mDataList.get(position).get(ApiGetParticularClassAttendence.KEY_attendence);
                // The choices are the two statuses other than the current one, each map carrying a
                // display "obj_name" and the "attendance" code sent to the server; a current "A"
                // gives Present/P then Leave/L, and an unknown code leaves the list empty.
                if (attendance1.equalsIgnoreCase("P")) {
                    hashMap2.put("obj_name","Absent");
                    hashMap2.put("attendance","A");
                    mDtata.add(hashMap2);
                    hashMap3.put("obj_name","Leave");
                    hashMap3.put("attendance","L");
                    mDtata.add(hashMap3);


                } else if (attendance1.equalsIgnoreCase("A")) {
                    hashMap1.put("obj_name","Present");
                    hashMap1.put("attendance","P");
                    mDtata.add(hashMap1);
                    hashMap3.put("obj_name","Leave");
                    hashMap3.put("attendance","L");
                    mDtata.add(hashMap3);


                } else if (attendance1.equalsIgnoreCase("L")) {

                    hashMap1.put("obj_name","Present");
                    hashMap1.put("attendance","P");
                    mDtata.add(hashMap1);
                    hashMap2.put("obj_name","Absent");
                    hashMap2.put("attendance","A");
                    mDtata.add(hashMap2);

                }
                BottomSheetDialogAlert(mDtata);

            }
        });


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Looks up the row's views once per inflated item so binding reuses them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStudentName, tvFatherName, tvAttendence, tvAttendanceName, tvEditAttendance;
        public ImageView ivProfile;
        public RelativeLayout rlContainer1;
        public LinearLayout llContainer2;

        public MyViewHolder(View view) {
            super(view);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_manage_student_attendance);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_manage_student_attendance);
            tvFatherName = (TextView) view.findViewById(R.id.tv_father_name_rvitem_manage_student_attendance);
            rlContainer1 = (RelativeLayout) view.findViewById(R.id.rl_container_1_rvitem_manage_student_attendance);
            llContainer2 = (LinearLayout) view.findViewById(R.id.ll_container_2_rvitem_manage_student_attendance);
            tvAttendence = (TextView) view.findViewById(R.id.tv_attendance_symbol_rvitem_manage_student_attendance);
            tvAttendanceName = (TextView) view.findViewById(R.id.tv_attendance_rvitem_manage_student_attendance);
            tvEditAttendance = (TextView) view.findViewById(R.id.tv_edit_attendance_rvitem_manage_student_attendance);
        }
    }

    /**
     * Shows the single-choice sheet for the given options; Done submits whatever code ATTENDANCE
     * holds, and the close icon only dismisses.
     */
    private void BottomSheetDialogAlert(final ArrayList<HashMap<String, String>> mDtata) {

        dialog = new BottomSheetDialog(mActivity);
        View view = View.inflate(mContext, R.layout.bottomsheet_single_select_grid, null);
        final TextView tvNoData = view.findViewById(R.id.tv_no_data_bottomsheet_single_select_grid);
        final RecyclerView rvRecycler = view.findViewById(R.id.rv_attendance_bottomsheet_single_select_grid);
        final Button button = view.findViewById(R.id.btn_done_bottomsheet_single_select_grid);
        final ImageView ivClose = view.findViewById(R.id.iv_close_bottomsheet_single_select_grid);

        dialog.setContentView(view);
        dialog.show();
        // An empty option list shows the no-data text in place of the grid.
        if (mDtata.isEmpty()) {
            rvRecycler.setVisibility(View.GONE);
            tvNoData.setVisibility(View.VISIBLE);
        } else {
            rvRecycler.setVisibility(View.VISIBLE);
            tvNoData.setVisibility(View.GONE);
            // Preselects the first option, e.g. "A" when the current status is P, so pressing Done
            // without a tap submits that code.
            ATTENDANCE=mDtata.get(0).get("attendance");
            setObject(rvRecycler, mDtata, 0);

        }

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Dismissed first so the sheet is gone before the progress loader appears.
                updateAttendance();


            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        // Tap positions index straight into mDtata, which matches the grid adapter built from the
        // same list.
        rvRecycler.addOnItemTouchListener(new RecycleViewTouchListener(mContext, rvRecycler, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                ATTENDANCE=mDtata.get(position).get("attendance");
                // Recreates the grid adapter with the tapped position so the single-selection
                // highlight moves to it.
                setObject(rvRecycler, mDtata, position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });


    }


    private void updateAttendance() {
        // Offline, only a toast is shown and no request is made.
        if (connectionDetector.isConnectingToInternet())
        {
            // A fresh task is created per update because an AsyncTask instance can be executed
            // only once.
            AttendanceUpaterTaskLoader attendanceUpaterTaskLoader=new AttendanceUpaterTaskLoader();
            attendanceUpaterTaskLoader.execute();


        }
        else
        {

            Toast.makeText(mActivity,"No Internet Connection !!!",Toast.LENGTH_LONG).show();

        }

    }

    private void setObject(RecyclerView rvRecycler, final ArrayList<HashMap<String, String>> mDtata, int position) {
        // Each call replaces the layout manager, animator and adapter; three columns leave room
        // for both options in one row.
        rvRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvRecycler.setNestedScrollingEnabled(false);
        rvRecycler.setItemAnimator(new DefaultItemAnimator());
        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(mContext, mDtata, position);
        rvRecycler.setAdapter(rvObjSingleSelectionGridAdapter);


    }
    /**
     * Sends the pending change off the main thread; status carries the outcome from doInBackground
     * to onPostExecute.
     */
    private class AttendanceUpaterTaskLoader extends AsyncTask<String,String,String>{
        /**
         * Starts false, so a JSONException during the request is reported as a failure.
         */
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own view visible, and
            // disabling cancel makes the user wait for the request.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the main thread before the request and kept beside the other request fields.
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateStudentAttendance apiUpdateStudentAttendance=new ApiUpdateStudentAttendance(mActivity);

            try {
                // All seven values come from the adapter fields set by the edit tap, the sheet and
                // onPreExecute.
                status=apiUpdateStudentAttendance.updateStudentAttendance(ENROLLMENT_NO,CLASS_ID,SECTION_ID,SESSION_ID,ATTENDANCE_DATE,ATTENDANCE,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The result travels through status, not through the return value.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (status)
            {
                Toast.makeText(mActivity,"Updated Successfully !!!",Toast.LENGTH_LONG).show();
                Intent intent=new Intent(mContext, ManageStudentAttendanceActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context, and CLEAR_TOP finishes activities above an existing instance of the
                // attendance screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Passes the screen's static selection and date as strings so the restarted screen
                // receives the same values.
                intent.putExtra("SELECTED_POSITION", String.valueOf(ManageStudentAttendanceActivity.SELECTED_POSITION));
                intent.putExtra("ATTENDANCE_DATE", String.valueOf(ManageStudentAttendanceActivity.ATTENDANCE_DATE));
                mContext.startActivity(intent);


            }
            else
            {
                Toast.makeText(mActivity,"Something Wrong !!!",Toast.LENGTH_LONG).show();

            }

        }
    }

}
