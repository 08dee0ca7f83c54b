/*
 * Renders a class roster for taking attendance and keeps each student's mark in the static list
 * mAttendence, which runs parallel to mDataList by position. Construction clears that list and
 * rebuilds it through initAttendence(true): students on leave get "L" and cannot be toggled, and
 * everyone else starts as "P". Tapping a toggleable row's mark, roll number or photo flips it
 * between P and A, adjusts the counters, and rewrites the summary text views that
 * AttendanceActivity exposes statically, so those views must exist before the adapter is built.
 * Each bind also hides rows that do not match the activity's static filter flags.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetParticularClassAttendence;

public class RvStudentAdapter extends RecyclerView.Adapter<RvStudentAdapter.MyViewHolder> {

    String TAG_SECTION = "No";
    /**
     * KEY_OnLeave values are compared against TAG_LEAVE_YES ignoring case, so "yes" and "YES" both
     * mark a student as on leave.
     */
    String TAG_LEAVE_YES = "Yes", TAG_LEAVE_NO = "No";
    /**
     * After initAttendence, intPresent + intAbsent + intLeave equals intStudent. Each toggle moves
     * exactly one count between present and absent, so the sum stays the same.
     */
    int intStudent = 0, intLeave = 0, intPresent = 0, intAbsent = 0;
    /**
     * Static, so it is shared by every instance and survives rebinding. Each entry holds the
     * enrollment number, the mark ("P", "A" or "L") and a "clickable" string. Building a new
     * adapter wipes the marks of any earlier one.
     */
    public static ArrayList<HashMap<String, String>> mAttendence = new ArrayList<>();
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    AttendanceActivity attendanceActivity;

    Functions functions;

    public boolean isClickable = true;

    public RvStudentAdapter(Context context, ArrayList<HashMap<String, String>> dataList) {
        this.mDataList = dataList;
        this.mContext = context;
        functions = new Functions(mContext);
        mAttendence.clear();
        initAttendence(true);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAttendence, tvRollNo, tvStudentName, tvFatherName;
        public ImageView ivProfile;

        // Collapses the row when it is hidden by the attendance filter
        public void setVisibility(boolean isVsible)
        {
            // Making the row GONE is paired with a zero size so it takes no space in the list. The
            // visible branch restores wrap-content height and full width, because a recycled
            // holder may still carry the zero size from an earlier hidden row.
            View item = itemView;
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) item.getLayoutParams();
            if (isVsible) {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.width = ViewGroup.LayoutParams.MATCH_PARENT;
                item.setVisibility(View.VISIBLE);
            } else {
                item.setVisibility(View.GONE);
                params.height = 0;
                params.width = 0;
            }
            item.setLayoutParams(params);
        }

        public MyViewHolder(View view) {
            super(view);
            tvAttendence = (TextView) view.findViewById(R.id.tv_attendence_rvitem_class_student);
            tvRollNo = (TextView) view.findViewById(R.id.tv_roll_no_rvitem_class_student);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_class_student);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_class_student);
            tvFatherName = (TextView) view.findViewById(R.id.tv_father_name_rvitem_class_student);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_student, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HashMap<String, String> item = new HashMap<>();
        item.clear();
        item.putAll(mDataList.get(position));
        holder.tvRollNo.setText(item.get(ApiGetParticularClassAttendence.KEY_student_roll_no));
        holder.tvStudentName.setText(item.get(ApiGetParticularClassAttendence.KEY_stu_name));
        // The father's name is shown with an "S/O : " prefix.
        holder.tvFatherName.setText("S/O : " + item.get(ApiGetParticularClassAttendence.KEY_father_name));
        String image_url = item.get(ApiGetParticularClassAttendence.KEY_student_img_path);
        // Photos are requested at 140x140, and the placeholder drawable is shown until the load
        // completes. Both callbacks do nothing, so a failed load simply leaves the placeholder.
        Picasso.with(mContext).load(image_url).resize(140, 140)
                .placeholder(R.drawable.attendence)
                .into(holder.ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });

        // The mark comes from mAttendence rather than mDataList, so toggled values survive
        // scrolling and rebinding. This needs one mAttendence entry per position. If mDataList
        // grows, initAttendence must run again, or get throws IndexOutOfBoundsException.
        String attendence = mAttendence.get(position).get(ApiGetParticularClassAttendence.KEY_attendence);

        if (attendence.equalsIgnoreCase("P")) {
            holder.tvAttendence.setText("P");
            holder.tvAttendence.setBackgroundResource(R.drawable.bg_circle_card_green);
        } else if (attendence.equalsIgnoreCase("A")) {
            holder.tvAttendence.setText("A");
            holder.tvAttendence.setBackgroundResource(R.drawable.selector_absent);
        } else if (attendence.equalsIgnoreCase("L")) {

            holder.tvAttendence.setText("L");
            holder.tvAttendence.setBackgroundResource(R.drawable.selector_leave);
            holder.tvAttendence.setClickable(false);
        }
        // All three tap targets run the same toggle. What blocks leave rows is the "clickable"
        // entry, parsed with Boolean.valueOf, so any string other than "true" (ignoring case)
        // counts as false.
        holder.tvAttendence.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.valueOf(mAttendence.get(position).get("clickable"))) {
                    toggleAttendenceSymbol(holder, position);
                }
            }
        });
        holder.tvRollNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.valueOf(mAttendence.get(position).get("clickable"))) {
                    toggleAttendenceSymbol(holder, position);
                }
            }
        });
        holder.ivProfile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Boolean.valueOf(mAttendence.get(position).get("clickable"))) {
                    toggleAttendenceSymbol(holder, position);
                }
            }
        });
        // The filter is applied last, after the mark has been drawn, using the mark stored for
        // this position.
        setViewVisibility(holder, position);
    }

    private void setViewVisibility(MyViewHolder holder, int position) {
        // The flags are checked in the order present, absent, leave, and the first one that is set
        // decides. For example, with FLAG_ABSENT set, a row marked "P" or "L" collapses and an "A"
        // row shows. With no flag set, every row shows.
        if (AttendanceActivity.FLAG_PRESENT) {
            if (mAttendence.get(position).get(ApiGetParticularClassAttendence.KEY_attendence).equalsIgnoreCase("A") ||
                    mAttendence.get(position).get(ApiGetParticularClassAttendence.KEY_attendence).equalsIgnoreCase("L")) {
                holder.setVisibility(false);
            } else {
                holder.setVisibility(true);
            }
        }
        else if (AttendanceActivity.FLAG_ABSENT) {
            if (mAttendence.get(position).get(ApiGetParticularClassAttendence.KEY_attendence).equalsIgnoreCase("P") ||
                    mAttendence.get(position).get(ApiGetParticularClassAttendence.KEY_attendence).equalsIgnoreCase("L")) {
                holder.setVisibility(false);
            } else {
                holder.setVisibility(true);
            }
        } else if (AttendanceActivity.FLAG_LEAVE) {
            if (mAttendence.get(position).get(ApiGetParticularClassAttendence.KEY_attendence).equalsIgnoreCase("P") ||
                    mAttendence.get(position).get(ApiGetParticularClassAttendence.KEY_attendence).equalsIgnoreCase("A")) {
                holder.setVisibility(false);
            } else {
                holder.setVisibility(true);
            }
        }else{
            holder.setVisibility(true);
        }

    }

    /**
     * Rebuilds every mark from mDataList. TAG_PRESENT chooses the default for students not on
     * leave: "P" when true, "A" when false. Example: 30 students with 2 on leave and true gives
     * Student 30, Leave 2, Present 28, Absent 0. Every row needs a KEY_OnLeave value, or
     * equalsIgnoreCase throws NullPointerException.
     */
    public void initAttendence(Boolean TAG_PRESENT) {
        mAttendence.clear();
        intLeave = 0;
        if (TAG_PRESENT) {
            intStudent = mDataList.size();
            intAbsent = 0;
            for (int index = 0; index < mDataList.size(); index++) {
                HashMap<String, String> item = new HashMap<>();
                HashMap<String, String> attendence = new HashMap<>();
                item.clear();
                attendence.clear();
                item.putAll(mDataList.get(index));
                String stu_enroll_no = item.get(ApiGetParticularClassAttendence.KEY_student_enrollment_no);
                String clickable;
                String leave;
                // Leave rows get clickable "false" and mark "L" in both branches, so leave status
                // is never overridden by the default.
                if (item.get(ApiGetParticularClassAttendence.KEY_OnLeave).equalsIgnoreCase(TAG_LEAVE_YES)) {
                    intLeave += 1;
                    clickable = "false";
                    leave = "L";
                } else {
                    clickable = "true";
                    leave = "P";
                }
                attendence.put(ApiGetParticularClassAttendence.KEY_student_enrollment_no, stu_enroll_no);
                attendence.put(ApiGetParticularClassAttendence.KEY_attendence, leave);
                attendence.put("clickable", clickable);
                mAttendence.add(attendence);
            }
            // Present is derived as total minus leave, because every row that is not on leave was
            // just set to "P".
            intPresent = intStudent - intLeave;
        } else {
            intStudent = mDataList.size();
            intPresent = 0;
            for (int index = 0; index < mDataList.size(); index++) {
                HashMap<String, String> item = new HashMap<>();
                HashMap<String, String> attendence = new HashMap<>();
                item.clear();
                attendence.clear();
                item.putAll(mDataList.get(index));
                String stu_enroll_no = item.get(ApiGetParticularClassAttendence.KEY_student_enrollment_no);
                String clickable;
                String leave;
                if (item.get(ApiGetParticularClassAttendence.KEY_OnLeave).equalsIgnoreCase(TAG_LEAVE_YES)) {
                    intLeave += 1;
                    clickable = "false";
                    leave = "L";
                } else {
                    clickable = "true";
                    leave = "A";
                }
                attendence.put(ApiGetParticularClassAttendence.KEY_student_enrollment_no, stu_enroll_no);
                attendence.put(ApiGetParticularClassAttendence.KEY_attendence, leave);
                attendence.put("clickable", clickable);
                mAttendence.add(attendence);
            }
            // The mirror case: all rows not on leave are "A", so absent is total minus leave.
            intAbsent = intStudent - intLeave;
        }
        // The summary is written straight into the activity's static text views. Leave and student
        // totals change only here.
        AttendanceActivity.tvStudent.setText("Student : " + String.valueOf(intStudent));
        AttendanceActivity.tvLeave.setText("Leave : " + String.valueOf(intLeave));
        AttendanceActivity.tvPresent.setText("Present : " + String.valueOf(intPresent));
        AttendanceActivity.tvAbsent.setText("Absent : " + String.valueOf(intAbsent));

    }


    /**
     * Any mark other than "A" becomes "A", so P flips to A and A flips to P. Example: Present 28,
     * Absent 0, then tapping a "P" row gives 27 and 1.
     */
    private void toggleAttendenceSymbol(MyViewHolder holder, final int position) {
        if (mAttendence.get(position).get(ApiGetParticularClassAttendence.KEY_attendence).equalsIgnoreCase("A")) {
            holder.tvAttendence.setText("P");
            holder.tvAttendence.setBackgroundResource(R.drawable.bg_circle_card_green);
            mAttendence.get(position).put(ApiGetParticularClassAttendence.KEY_attendence, "P");
            intPresent += 1;
            intAbsent -= 1;
        } else {
            holder.tvAttendence.setText("A");
            holder.tvAttendence.setBackgroundResource(R.drawable.selector_absent);
            mAttendence.get(position).put(ApiGetParticularClassAttendence.KEY_attendence, "A");
            intPresent -= 1;
            intAbsent += 1;
        }
        AttendanceActivity.tvPresent.setText("Present : " + String.valueOf(intPresent));
        AttendanceActivity.tvAbsent.setText("Absent : " + String.valueOf(intAbsent));
        // Every row is rebound, so an active filter hides a row whose new mark no longer matches
        // it.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The row count comes from mDataList. mAttendence must be kept the same length for binding
        // to work.
        return mDataList.size();
    }
}
