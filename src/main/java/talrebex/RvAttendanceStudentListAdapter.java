/*
 * Binds a list of students' attendance records to a RecyclerView, where each row shows the
 * student's details, a colour-coded attendance state, a photo and a nested list of contacts. Each
 * row entry is a map whose student, class and contact details arrive as JSON array text, which
 * Functions.getArrayFromString turns into lists of maps during onBindViewHolder. Three toggle
 * buttons per row open a notice panel, a message panel or the contact list, driven by adapter-wide
 * flags that showSelectedView applies to one holder. The send buttons validate the row's form,
 * then an AsyncTask captures the input and session data on the UI thread, calls the notice or
 * notification API in the background and reports the result with a toast. Tapping the details area
 * opens a student details screen with the row's class and section data.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceStudentDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddNotice;
import calvora.ApiFindStudent;
import calvora.ApiGetAttendanceStudent;
import calvora.ApiGetCurrentStudent;
import calvora.ApiSendNotificationToStudents;

/**
 * Rows are read straight from mDataList by position, so the adapter shows whatever that list
 * holds; a change to it only appears after the owner calls one of RecyclerView's notify methods.
 */
public class RvAttendanceStudentListAdapter extends RecyclerView.Adapter<RvAttendanceStudentListAdapter.MyViewHolder> {

    /**
     * Replaced by the constructor's argument itself, not a copy; in each map the student details
     * and contact details values are JSON array text that is parsed on every bind.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();
    Activity mActivity;
    Context mContext;
    /**
     * One progress dialog shared by both send tasks; onPostExecute of either task dismisses it.
     */
    CustomProgressLoader loader;
    Functions functions;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;

    /**
     * Replaced on each bind whose row has contact details, so it refers to the nested adapter of
     * the latest such bind.
     */
    RvContactListAdapter rvContactListAdapter;

    //Data for the notice
    String NOTICE, ORDERED_BY, SESSION_ID;

    //Data for the message
    String MESSAGE, MESSAGE_TITLE, DEPARTMENT;


    /**
     * These flags belong to the adapter, not to a row. A click on any row's toggle, and every bind,
     * rewrites all three, and showSelectedView applies them only to the holder passed in. At most
     * one panel is open after any toggle click.
     */
    boolean FLAG_NOTICE = false, FLAG_MESSAGE = false, FLAG_CALl = false;

    //Data from the session
    String STAFF_ID = "", SCHOOL_CODE;

    /**
     * Functions, ConnectionDetector and SessionManager get the application context, while the
     * progress loader gets the Activity itself, since a dialog has to be attached to an Activity
     * window.
     */
    public RvAttendanceStudentListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        functions = new Functions(mContext);
        loader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity.getApplicationContext());
        sessionManager = new SessionManager(mActivity.getApplicationContext());
    }

    /**
     * Inflates one row without attaching it to the parent, because RecyclerView attaches rows
     * itself; every view lookup then happens once in MyViewHolder.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //Inflate Layout
        View itemMedia = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_attendance_student, parent, false);
        return new MyViewHolder(itemMedia);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Tag 0 means the matching panel is closed and 1 means it is open. The tags, and the
        // panels with their buttons, are reset to closed on every bind because holders are reused
        // for other positions.
        holder.btnMakeCall.setTag(0);
        holder.btnMessage.setTag(0);
        holder.btnIssueNotice.setTag(0);
        FLAG_NOTICE = FLAG_MESSAGE = FLAG_CALl = false;
        showSelectedView(holder);

        //Map for Student details
        HashMap<String, String> mStudentDetails = new HashMap<>();
        //Array List for Student details
        ArrayList<HashMap<String, String>> mList_StudentDetails = new ArrayList<>();


        // The student details value is JSON array text for one student record.
        String list_StudentDetails = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_student_details);

        try {
            // A JSONException is only logged, which leaves the empty list created above in place.
            mList_StudentDetails = functions.getArrayFromString(list_StudentDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        // Only the first element of the parsed array feeds the row's labels; any further elements
        // are ignored.
        mStudentDetails = mList_StudentDetails.get(0);

        // Raises the enrollment number view's elevation by 20 pixels so it is drawn above sibling
        // views of lower elevation.
        ViewCompat.setTranslationZ(holder.tvEnrollNo, 20);

        holder.tvRollNo.setText(mStudentDetails.get(ApiGetCurrentStudent.KEY_student_roll_no));

        holder.tvEnrollNo.setText(mStudentDetails.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        holder.tvStudentName.setText(mStudentDetails.get(ApiGetCurrentStudent.KEY_stu_name));

        // Gender is compared case-insensitively with MyApplication's male and female tags to
        // choose the prefix before the father's name; any other gender value shows the name alone.
        if (mStudentDetails.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + mStudentDetails.get(ApiGetCurrentStudent.KEY_father_name));
        } else if (mStudentDetails.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            holder.tvFatherName.setText("D/O: " + mStudentDetails.get(ApiGetCurrentStudent.KEY_father_name));
        } else {
            holder.tvFatherName.setText(mStudentDetails.get(ApiGetCurrentStudent.KEY_father_name));
        }

        // The class value inside the student map is itself JSON array text, so it is parsed a
        // second level down.
        String list_ClassDetails = mStudentDetails.get(ApiFindStudent.KEY_class);


        //List for Class details
        ArrayList<HashMap<String, String>> mList_ClassDetails = new ArrayList<>();

        try {
            // As with the student details, a parse failure is only logged and the empty list
            // stays.
            mList_ClassDetails = functions.getArrayFromString(list_ClassDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Overwrites the roll number set earlier from the student details with the one in the
        // first class entry, so the class entry's value is what the row ends up showing.
        holder.tvRollNo.setText(mList_ClassDetails.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no));

        // A section stored as the literal text "null" counts as no section. Example: class "7"
        // with section "B" shows "7:B", while class "7" with section "null" shows "Class:7".
        if(!"null".equals(mList_ClassDetails.get(0).get(ApiGetCurrentStudent.KEY_section_name))){
            holder.tvClass.setText(mList_ClassDetails.get(0).get(ApiGetCurrentStudent.KEY_class_name) + ":" +
                    mList_ClassDetails.get(0).get(ApiGetCurrentStudent.KEY_section_name));
        }else{
            holder.tvClass.setText("Class:"+mList_ClassDetails.get(0).get(ApiGetCurrentStudent.KEY_class_name));
        }


        String attendance = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_attendence);

        // Codes compare case-insensitively, so "p" also shows Present. Each code sets the label
        // text, its background colour, the raw code and a matching badge drawable. Any other code
        // changes neither view.
        if (attendance.equalsIgnoreCase("P")) {
            holder.tvAttendance.setText("Present");
            holder.tvAttendance.setBackgroundResource(R.color.green1);
            holder.tvAttendanceCode.setText(attendance);
            holder.tvAttendanceCode.setBackgroundResource(R.drawable.bg_event_present);
        } else if (attendance.equalsIgnoreCase("A")) {
            holder.tvAttendance.setText("Absent");
            holder.tvAttendance.setBackgroundResource(R.color.magenta1);
            holder.tvAttendanceCode.setText(attendance);
            holder.tvAttendanceCode.setBackgroundResource(R.drawable.bg_event_absent);
        } else if (attendance.equalsIgnoreCase("L")) {
            holder.tvAttendance.setText("Leave");
            holder.tvAttendance.setBackgroundResource(R.color.amber1);
            holder.tvAttendanceCode.setText(attendance);
            holder.tvAttendanceCode.setBackgroundResource(R.drawable.bg_event_leave);
        }


        String imagePath = mStudentDetails.get(ApiGetCurrentStudent.KEY_student_img_path);

        // Picasso loads the photo path scaled to 140 by 140 pixels and shows the attendance
        // drawable until the image arrives; both callbacks are empty, so nothing else happens on
        // success or error.
        Picasso.with(mContext).load(imagePath)
                .resize(140, 140)
                .placeholder(R.drawable.attendence)
                .into(holder.ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        String strList_ContactDetails = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_contact_details);
        ArrayList<HashMap<String, String>> mList_ContactDetails = new ArrayList<>();

        // The nested list is cleared first, so a row whose contact details are missing or do not
        // parse shows no contacts. rvContactListAdapter always refers to the most recently bound
        // row's contacts.
        holder.rvContactList.setAdapter(null);
        if (strList_ContactDetails != null) {

            try {
                mList_ContactDetails = functions.getArrayFromString(strList_ContactDetails);
                // Each bound row gets its own RvContactListAdapter and LinearLayoutManager. Nested
                // scrolling is off so scroll gestures go to the outer list rather than the inner
                // one.
                rvContactListAdapter = new RvContactListAdapter(mActivity, mList_ContactDetails);
                RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext);
                holder.rvContactList.setLayoutManager(mLayoutManager);
                holder.rvContactList.setItemAnimator(new DefaultItemAnimator());
                holder.rvContactList.setNestedScrollingEnabled(false);
                holder.rvContactList.setAdapter(rvContactListAdapter);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Each toggle flips its own button's tag between 0 and 1, sets its own flag to match and
        // clears the other two flags before reapplying them. Example: with the tag at 0, a click
        // sets the tag to 1 and FLAG_NOTICE to true, so showSelectedView shows the notice panel
        // and hides the message and contact panels.
        holder.btnIssueNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Integer) holder.btnIssueNotice.getTag() == 0) {
                    FLAG_NOTICE = true;
                    holder.btnIssueNotice.setTag(1);
                } else {
                    FLAG_NOTICE = false;
                    holder.btnIssueNotice.setTag(0);
                }
                FLAG_MESSAGE = false;
                FLAG_CALl = false;
                showSelectedView(holder);
            }
        });

        // Same flip as the notice toggle, applied to the message panel.
        holder.btnMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Integer) holder.btnMessage.getTag() == 0) {
                    FLAG_MESSAGE = true;
                    holder.btnMessage.setTag(1);
                } else {
                    FLAG_MESSAGE = false;
                    holder.btnMessage.setTag(0);
                }
                FLAG_NOTICE = false;
                FLAG_CALl = false;
                showSelectedView(holder);
            }
        });

        // Same flip again, applied to the contact list container.
        holder.btnMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if ((Integer) holder.btnMakeCall.getTag() == 0) {
                    FLAG_CALl = true;
                    holder.btnMakeCall.setTag(1);
                } else {
                    FLAG_CALl = false;
                    holder.btnMakeCall.setTag(0);
                }
                FLAG_NOTICE = false;
                FLAG_MESSAGE = false;
                showSelectedView(holder);
            }
        });


        // Uses the position captured when this holder was bound. SESSION_ID has to be stored
        // before the task starts, because doInBackground reads it from the adapter field rather
        // than from the task.
        holder.btnSendNotice.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View view) {
                                                        if (isValidData(holder)) {
                                                            // The student's enrollment number is the only
                                                            // recipient of the notice.
                                                            String mrecipientId = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_student_enrollment_no);
                                                            SESSION_ID = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_session_id);
                                                            AddNoticeToNoticeBoard(holder, mrecipientId);
                                                        }
                                                    }
                                                }
        );

        // Same pattern as the notice send: validate the message form, take the recipient and
        // SESSION_ID from the bound position, then start the notification task.
        holder.btnSendMessage.setOnClickListener(new View.OnClickListener() {
                                                     @Override
                                                     public void onClick(View view) {
                                                         if (isValidData2(holder)) {
                                                             String mrecipientId = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_student_enrollment_no);
                                                             SESSION_ID = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_session_id);
                                                             SendNotification(holder, mrecipientId);
                                                         }
                                                     }
                                                 }
        );


        holder.llStudentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Parses the student details and their class entry again at click time instead of
                // reusing the bind-time values, so the extras reflect mDataList at this position
                // when the row is tapped.
                String list_StudentDetails = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_student_details);

                //Array List for Student details
                ArrayList<HashMap<String, String>> mList_StudentDetails = new ArrayList<>();

                try {
                    mList_StudentDetails = functions.getArrayFromString(list_StudentDetails);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String list_class_details = mList_StudentDetails.get(0).get(ApiGetAttendanceStudent.KEY_class);

                //Array List for Class details
                ArrayList<HashMap<String, String>> mList_class_details = new ArrayList<>();

                try {
                    mList_class_details = functions.getArrayFromString(list_class_details);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Class, section and enrollment values all come from the first class entry and are
                // passed on as string extras.
                String class_name = mList_class_details.get(0).get(ApiGetAttendanceStudent.KEY_class_name);
                String class_id = mList_class_details.get(0).get(ApiGetAttendanceStudent.KEY_class_id);
                String section_name = mList_class_details.get(0).get(ApiGetAttendanceStudent.KEY_section_name);
                String section_id = mList_class_details.get(0).get(ApiGetAttendanceStudent.KEY_section_id);
                String enrollment_no = mList_class_details.get(0).get(ApiGetAttendanceStudent.KEY_student_enrollment_no);


                Intent mIntent = new Intent(mContext, AttendanceStudentDetailsActivity.class);
                mIntent.putExtra("CLASS_NAME",class_name);
                mIntent.putExtra("CLASS_ID",class_id);
                mIntent.putExtra("SECTION_NAME",section_name);
                mIntent.putExtra("SECTION_ID",section_id);
                mIntent.putExtra("ENROLLMENT_NO",enrollment_no);
                // mContext is the application context, and starting an Activity from a
                // non-Activity context requires FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP also removes any
                // activities stacked above an existing details screen in that task.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(mIntent);

            }
        });




    }



    /**
     * Checks the trimmed notice first and then the trimmed ordered-by text, showing a toast for
     * the first empty one and returning false, so whitespace-only input counts as empty. The task
     * later reads both fields again without trimming.
     */
    private boolean isValidData(MyViewHolder holder) {
        String notice = holder.edtNotice.getText().toString().trim();
        String order = holder.edtOrderBy.getText().toString().trim();
        if (notice.length() == 0) {
            Toast.makeText(mContext, "Add Notice please", Toast.LENGTH_LONG).show();
            return false;
        }
        if (order.length() == 0) {
            Toast.makeText(mContext, "OrderBy Field required", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }



    /**
     * Same approach as isValidData for the message form: title, then message, then department,
     * stopping at the first empty field with its own toast.
     */
    private boolean isValidData2(MyViewHolder holder) {
        String messageTitle = holder.edtMessageTitle.getText().toString().trim();
        String message = holder.edtMessage.getText().toString().trim();
        String department = holder.edtDepartment.getText().toString().trim();
        if (messageTitle.length() == 0) {
            Toast.makeText(mContext, "Enter Message Title Please", Toast.LENGTH_LONG).show();
            return false;
        }
        if (message.length() == 0) {
            Toast.makeText(mContext, "Enter Message Please", Toast.LENGTH_LONG).show();
            return false;
        }
        if (department.length() == 0) {
            Toast.makeText(mContext, "Department is required", Toast.LENGTH_LONG).show();
            return false;
        } else {
            return true;
        }
    }

    /**
     * Sends one notice for one student. The constructor keeps the holder and wraps the recipient
     * id in a one-item list; onPreExecute on the UI thread reads the form and session into adapter
     * fields; doInBackground calls the notice API; onPostExecute reports the result on the UI
     * thread.
     */
    private class addNoticeTaskLoader extends AsyncTask<String, String, String> {
        MyViewHolder mHolder;
        /**
         * Stays null if the API call throws JSONException, and onPostExecute treats null the same
         * as false.
         */
        Boolean status;
        List<String> RecipientList = new ArrayList<>();
        String strRecipient;


        public addNoticeTaskLoader(MyViewHolder mHolder, String mrecipientId) {
            this.mHolder = mHolder;
            RecipientList.clear();
            RecipientList.add(mrecipientId);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background and a non-cancelable dialog keep the loader on
            // screen until onPostExecute dismisses it.
            loader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            loader.show();
            loader.setCancelable(false);

            // With no staff session the login screen is started, and the task still goes on to
            // doInBackground with whatever STAFF_ID already holds, which is "" before any
            // successful lookup.
            if (sessionManager.isStaffLoggedIn()) {

                HashMap<String, String> staffID = sessionManager.getStaffDetails();
                STAFF_ID = staffID.get(SessionManager.KEY_staff_id);

            } else {
                //user is not logged in redirect him to Login Activity
                Intent i = new Intent(mActivity, LoginActivity.class);
                //close all the activities
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                //Add new flag to start new Activity
                mActivity.startActivity(i);
            }
            // Form text is read here on the UI thread because views must not be touched from
            // doInBackground.
            NOTICE = mHolder.edtNotice.getText().toString();
            ORDERED_BY = mHolder.edtOrderBy.getText().toString();
            Gson gson = new Gson();
            // Gson writes the one-item list as a JSON array of strings; a recipient id "1001"
            // becomes ["1001"].
            strRecipient = gson.toJson(RecipientList);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            // Runs on a worker thread and reads the adapter fields set in onPreExecute and by the
            // send click handler; the null return value is not used.
            ApiAddNotice addNotice = new ApiAddNotice(mActivity);
            try {
                status = addNotice.addNotice(NOTICE, strRecipient, STAFF_ID, ORDERED_BY, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);


            loader.dismiss();
            // On success the app-wide selected class and student lists are cleared, and this
            // holder's notice panel closes by clearing FLAG_NOTICE and reapplying the flags. On
            // failure the form keeps its text so it can be sent again.
            if (status != null && status) {
                Toast.makeText(mActivity, "Successfully Added", Toast.LENGTH_LONG).show();
                MyApplication.mSelectedClass.clear();
                MyApplication.mSelectedStudent.clear();
                RecipientList.clear();
                FLAG_NOTICE = false;
                showSelectedView(mHolder);

            } else {
                Toast.makeText(mActivity, "error", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Starts the task only when ConnectionDetector reports a connection; otherwise a toast is all
     * that happens and nothing is sent.
     */
    private void AddNoticeToNoticeBoard(MyViewHolder holder, String mrecipientId) {
        if (connectionDetector.isConnectingToInternet()) {
            new addNoticeTaskLoader(holder, mrecipientId).execute();
        } else
            Toast.makeText(mActivity, "No Internet Connection", Toast.LENGTH_LONG).show();
    }

    /**
     * Mirrors the notice task for a notification: the same single-recipient list and session
     * lookup, but onPreExecute reads the title, message and department, and doInBackground calls
     * the notification API.
     */
    private class sendNotificationTaskLoader extends AsyncTask<String, String, String> {
        MyViewHolder mHolder;
        Boolean status;
        List<String> RecipientList = new ArrayList<>();
        String strRecipient;

        public sendNotificationTaskLoader(MyViewHolder mHolder, String mrecipientId) {
            this.mHolder = mHolder;
            RecipientList.clear();
            RecipientList.add(mrecipientId);

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // Captured on the UI thread for the same reason as the notice text: doInBackground
            // only reads the adapter fields.
            MESSAGE = mHolder.edtMessage.getText().toString();
            MESSAGE_TITLE = mHolder.edtMessageTitle.getText().toString();
            DEPARTMENT = mHolder.edtDepartment.getText().toString();

            Gson gson = new Gson();
            strRecipient = gson.toJson(RecipientList);

            if (sessionManager.isStaffLoggedIn()) {

                HashMap<String, String> staffID = sessionManager.getStaffDetails();
                STAFF_ID = staffID.get(SessionManager.KEY_staff_id);

            } else {
                //user is not logged in redirect him to Login Activity
                Intent i = new Intent(mActivity, LoginActivity.class);
                //close all the activities
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                //Add new flag to start new Activity
                mActivity.startActivity(i);
            }


            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiSendNotificationToStudents sendNotification = new ApiSendNotificationToStudents(mActivity);
            try {
                // SESSION_ID was set by the send click handler; status stays null if JSONException
                // is thrown.
                status = sendNotification.sendNotification(SESSION_ID, MESSAGE_TITLE, MESSAGE, strRecipient, STAFF_ID, DEPARTMENT, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }


        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            loader.dismiss();
            // Success clears the same app-wide selections as the notice task and closes this
            // holder's message panel through FLAG_MESSAGE.
            if (status != null && status) {
                Toast.makeText(mActivity, "Successfully Sent", Toast.LENGTH_LONG).show();
                MyApplication.mSelectedClass.clear();
                MyApplication.mSelectedStudent.clear();
                RecipientList.clear();
                FLAG_MESSAGE = false;
                showSelectedView(mHolder);


            } else {
                Toast.makeText(mActivity, "error", Toast.LENGTH_LONG).show();
            }


        }
    }

    /**
     * Same connectivity gate as AddNoticeToNoticeBoard, for the notification task.
     */
    private void SendNotification(MyViewHolder holder, String mrecipientId) {
        if (connectionDetector.isConnectingToInternet()) {
            new sendNotificationTaskLoader(holder, mrecipientId).execute();
        } else {
            Toast.makeText(mActivity, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * The row count is read live from the list given to the constructor.
     */
    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds view references looked up once when the row is inflated, so binding does no
     * findViewById calls.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRollNo, tvEnrollNo;
        public ImageView ivProfile;
        public TextView tvStudentName;
        public TextView tvFatherName, tvClass;
        public TextView tvAttendance, tvAttendanceCode;
        public Button btnIssueNotice, btnSendNotice, btnMessage, btnSendMessage, btnMakeCall;
        public RecyclerView rvContactList;
        public LinearLayout llContactList, llNotice, llMessage, llStudentDetails;
        public EditText edtNotice, edtOrderBy, edtMessageTitle, edtMessage, edtDepartment;


        public MyViewHolder(View view) {
            super(view);
            tvRollNo = (TextView) view.findViewById(R.id.tv_rollno_rvitem_attendance_student);
            tvEnrollNo = (TextView) view.findViewById(R.id.tv_enrollment_no_rvitem_attendance_student);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_attendance_student);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_attendance_student);
            tvFatherName = (TextView) view.findViewById(R.id.tv_father_name_rvitem_attendance_student);
            tvClass = (TextView) view.findViewById(R.id.tv_class_section_rvitem_attendance_student);
            btnIssueNotice = (Button) view.findViewById(R.id.btn_issue_notice_rvitem_attendance_student);
            btnSendNotice = (Button) view.findViewById(R.id.btn_send_notice_rvitem_attendance_student);
            btnMessage = (Button) view.findViewById(R.id.btn_message_rvitem_attendance_student);
            btnSendMessage = (Button) view.findViewById(R.id.btn_send_msg_rvitem_attendance_student);
            btnMakeCall = (Button) view.findViewById(R.id.btn_makecall_rvitem_attendance_student);
            tvAttendance = (TextView) view.findViewById(R.id.tv_attendance_rvitem_attendance_student);
            tvAttendanceCode = (TextView) view.findViewById(R.id.tv_attendance_code_rvitem_attendance_student);
            rvContactList = (RecyclerView) view.findViewById(R.id.rv_contactlist_rvitem_attendance_student);
            llContactList = (LinearLayout) view.findViewById(R.id.ll_contact_list_rvitem_attendance_student);
            llNotice = (LinearLayout) view.findViewById(R.id.ll_notice_rvitem_attendance_student);
            llMessage = (LinearLayout) view.findViewById(R.id.ll_message_rvitem_attendance_student);
            edtNotice = (EditText) view.findViewById(R.id.edt_notice_rvitem_attendance_student);
            edtOrderBy = (EditText) view.findViewById(R.id.edt_ordered_by_rvitem_attendance_student);
            edtMessageTitle = (EditText) view.findViewById(R.id.edt_message_title_rvitem_attendance_student);
            edtMessage = (EditText) view.findViewById(R.id.edt_message_rvitem_attendance_student);
            edtDepartment = (EditText) view.findViewById(R.id.edt_regard_department_rvitem_attendance_student);
            llStudentDetails = (LinearLayout) view.findViewById(R.id.ll_student_details_rvitem_attendance_student);

        }
    }

    /**
     * Applies all three adapter flags to one holder. A set flag shows its panel and gives its
     * toggle the on background with white text; a cleared flag hides the panel and uses the off
     * background with the shade colour. Called on every bind, every toggle click and after a
     * successful send.
     */
    public void showSelectedView(MyViewHolder holder) {
        if (FLAG_NOTICE == true) {
            holder.llNotice.setVisibility(View.VISIBLE);
            holder.btnIssueNotice.setBackgroundResource(R.drawable.toggle_on_btn_grey_to_purple);
            holder.btnIssueNotice.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llNotice.setVisibility(View.GONE);
            holder.btnIssueNotice.setBackgroundResource(R.drawable.toggle_off_btn_grey_to_purple);
            holder.btnIssueNotice.setTextColor(mContext.getResources().getColor(R.color.primary_color_shade8));
        }

        if (FLAG_MESSAGE == true) {
            holder.llMessage.setVisibility(View.VISIBLE);
            holder.btnMessage.setBackgroundResource(R.drawable.toggle_on_btn_grey_to_purple);
            holder.btnMessage.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llMessage.setVisibility(View.GONE);
            holder.btnMessage.setBackgroundResource(R.drawable.toggle_off_btn_grey_to_purple);
            holder.btnMessage.setTextColor(mContext.getResources().getColor(R.color.primary_color_shade8));
        }

        // The call flag only shows or hides the contact list container; no call is made here.
        if (FLAG_CALl == true) {
            holder.llContactList.setVisibility(View.VISIBLE);
            holder.btnMakeCall.setBackgroundResource(R.drawable.toggle_on_btn_grey_to_purple);
            holder.btnMakeCall.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llContactList.setVisibility(View.GONE);
            holder.btnMakeCall.setBackgroundResource(R.drawable.toggle_off_btn_grey_to_purple);
            holder.btnMakeCall.setTextColor(mContext.getResources().getColor(R.color.primary_color_shade8));
        }
    }
}
