/*
 * Lists exams with name, start date, participating class and status, and lets the parent open the
 * results of finished exams. The result link is shown only for rows whose status is "Over".
 * Tapping the link checks the stored login session; with no session it opens the login screen.
 * With a session it opens the student result screen. That screen gets the exam, session, class and
 * section ids from the row, and the student's enrollment number from the session.
 */
package weldatra;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsExamStudentResultActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;
import network.SessionManager;

import calvora.ApiGetExamList;
import calvora.ApiGetStudentFeeDetails;

public class ParentsRvExamListAdapter extends RecyclerView.Adapter<ParentsRvExamListAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    SessionManager sessionManager;

    Activity mActivity;
    Context mContext;

    String TAG_OVER = "Over";

    /**
     * These are set on each result tap and overwritten by the next one, so they only hold values
     * from the last tapped row.
     */
    String CLASS_ID = null, SECTION_ID = null, STUDENT_ID = null;

    public ParentsRvExamListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        // The application context is used to start screens and to build the helper and session
        // objects; the Activity is used only to build the login intent.
        this.mContext = mActivity.getApplicationContext();
        functions = new Functions(mContext);
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_exam_list, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> mData = mDataList.get(position);

        holder.tvExamName.setText(mData.get(ApiGetExamList.KEY_exam_name));
        holder.tvExamDate.setText(mData.get(ApiGetExamList.KEY_start_date));
        holder.tvParticipatingClass.setText(mData.get(ApiGetExamList.KEY_participating_class));
        holder.tvStatus.setText(mData.get(ApiGetExamList.KEY_status_name));

        // The comparison ignores case, so "over" also shows the result link. The else branch is
        // needed so a recycled row does not keep a visible link.
        if (mData.get(ApiGetExamList.KEY_status_name).equalsIgnoreCase(TAG_OVER)){
            holder.llResult.setVisibility(View.VISIBLE);
        } else {
            holder.llResult.setVisibility(View.GONE);
        }

        holder.llResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String EXAM_ID = mDataList.get(position).get(ApiGetExamList.KEY_exam_id);
                String SESSION_ID = mDataList.get(position).get(ApiGetExamList.KEY_session_id);
                String mExamName = mDataList.get(position).get(ApiGetExamList.KEY_exam_name);
                String mExamDate = mDataList.get(position).get(ApiGetExamList.KEY_start_date);
                // The class and section ids are read from the exam row map using the fee-details
                // key names.
                CLASS_ID = mDataList.get(position).get(ApiGetStudentFeeDetails.KEY_class_id);
                SECTION_ID = mDataList.get(position).get(ApiGetStudentFeeDetails.KEY_section_id);

                // The login state is checked when the link is tapped, not at bind time, so a
                // session that ended after the list was shown still leads to the login screen.
                if (sessionManager.isLoggedIn() == true){
                    HashMap<String, String> userDetails = sessionManager.getUserDetails();
                    STUDENT_ID = userDetails.get(SessionManager.KEY_student_enrollment_no);
                } else {
                    Intent intent = new Intent(mActivity, LoginActivity.class);
                    // NEW_TASK is required because the screen is started from the application
                    // context, which is not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    mContext.startActivity(intent);
                    // Returning here means no result screen opens when there is no session.
                    return;
                }

                Intent intent = new Intent(mContext, ParentsExamStudentResultActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXAM_ID", EXAM_ID);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("EXAM_NAME", mExamName);
                intent.putExtra("EXAM_START_DATE", mExamDate);
                // The student id sent is the session's enrollment number, not a value from the
                // exam row.
                intent.putExtra("STUDENT_ID", STUDENT_ID);
                intent.putExtra("CLASS_ID", CLASS_ID);
                intent.putExtra("SECTION_ID", SECTION_ID);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvExamName, tvExamDate, tvParticipatingClass, tvStatus;
        public ImageView ivIcon;

        public LinearLayout llResult;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvStatus = (TextView) itemView.findViewById(R.id.tv_status_parents_examlist);
            tvExamName = (TextView) itemView.findViewById(R.id.tv_exam_name_parents_examliste);
            tvExamDate = (TextView) itemView.findViewById(R.id.tv_exam_date_parents_examlist);
            tvParticipatingClass = (TextView) itemView.findViewById(R.id.tv_participating_class_parents_examlist);
            llResult = (LinearLayout) itemView.findViewById(R.id.ll_result_parents_examlist);
        }
    }
}
