/*
 * Lists every class or class/section with its student count and current class teacher, and lets
 * the user reassign that teacher row by row. Tapping the edit icon swaps the teacher name for a
 * spinner filled from the static ClassTeacherSettingActivity.mClassTeacherList, plus Done and
 * Cancel buttons. Done copies the row's class and section ids and the chosen staff id into adapter
 * fields and starts ClassTeacherUpdateTaskLoader, which adds the session id and school code and
 * sends the update. Success opens ClassSettingActivity, while failure only shows a toast and
 * leaves the row in edit mode.
 */
package adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.ClassTeacherSettingActivity;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.ClassSettingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import webservice.ApiGetClassTeacherList;
import webservice.ApiUpdateClassTeacher;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendenceStatus;

/**
 * Purpose : Show/Update Class and Class Teacher Relation
 */
public class RvClassTeacherAdapter extends RecyclerView.Adapter<RvClassTeacherAdapter.MyViewHolder> {
    /**
     * The caller's list is kept, not copied, and Done reads its ids from this list at tap time.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Application context, used for toasts, colours and starting the next activity; the progress
     * dialog and the update call use mActivity instead.
     */
    Context mContext;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    /**
     * Request values shared between the Done click and the update task. The click sets the class,
     * section and staff ids before execute, and onPreExecute fills the session id and school code,
     * so doInBackground sees all five.
     */
    String CLASS_ID, SESSION_ID, STAFF_ID, SECTION_ID, SCHOOL_CODE;
    /**
     * Parallel lists rebuilt on every bind: the id at index i belongs to the name at index i,
     * which lets a spinner position be turned into a staff id.
     */
    List<String> mClassTeacherName = new ArrayList<>();
    List<String> mClassTeacherId = new ArrayList<>();
    /**
     * Only the Cancel handler touches this flag, and it always sets it to false before using it as
     * the edit icon's tag.
     */
    boolean FLAG_EDIT = false;
    Activity mActivity;
    public RvClassTeacherAdapter(Activity activity,ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = activity;

        mContext = activity.getApplicationContext();
        functions = new Functions(mContext);
        connectionDetector = new ConnectionDetector(mContext);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(mContext);
    }

    /**
     * Holds one row's views. The teacher name text and the spinner area replace each other, and
     * llDone with its two buttons is shown only while the spinner is.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClass, tvStudent;
        CardView cardParent;
        Spinner spnClassTeacher;
        TextView tvClassTeacherName;
        RelativeLayout rlSpnClassTeacher;
        ImageView ivEdit;
        LinearLayout llDone;
        Button btnDone, btnCancel;


        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tv_class_section_name_rvitem_class_teacher);
            tvStudent = view.findViewById(R.id.tv_student_rvitem_class_teacher);
            cardParent = view.findViewById(R.id.card_rvitem_class_teacher);
            spnClassTeacher = view.findViewById(R.id.spn_class_teacher_rvitem_class_teacher_setting);
            tvClassTeacherName = view.findViewById(R.id.tv_class_teacher_name_rvitem_class_teacher_setting);
            rlSpnClassTeacher = view.findViewById(R.id.rl_spn_class_teacher_rvitem_class_teacher_setting);
            ivEdit = view.findViewById(R.id.iv_edit_rvitem_class_teacher_setting);
            llDone = view.findViewById(R.id.ll_done_rvitem_class_teacher_setting);
            btnDone = view.findViewById(R.id.btn_done_rvitem_class_teacher_setting);
            btnCancel = view.findViewById(R.id.btn_cancel_rvitem_class_teacher_setting);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_teacher_setting, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HashMap<String, String> mDataModel =  new HashMap<>();
        mDataModel.clear();
        mDataModel.putAll(mDataList.get(position));
        String currentClassName = mDataModel.get(ApiGetClassAttendenceStatus.KEY_class_name);
        String currentSectionName = mDataModel.get(ApiGetClassAttendenceStatus.KEY_section_name);

        // Each bind resets the row to view mode and the tag to false, because a recycled holder
        // may still be in edit mode from another row and the click handler casts this tag to
        // boolean.
        holder.ivEdit.setTag(false);
        holder.ivEdit.setBackgroundColor((ContextCompat.getColor(mContext, R.color.grey4)));
        holder.tvClassTeacherName.setVisibility(View.VISIBLE);
        holder.rlSpnClassTeacher.setVisibility(View.GONE);
        holder.llDone.setVisibility(View.GONE);
        // With a section the title reads like "V : A"; without one it becomes "Class :V".
        if(currentSectionName != null) {
           holder.tvClass.setText(currentClassName + " : " + currentSectionName);
        }else {
            holder.tvClass.setText("Class :" + currentClassName );
        }
        // String concatenation turns a missing count into "null Students".
        holder.tvStudent.setText(mDataModel.get(ApiGetClass.KEY_student) + " Students");
        holder.tvClassTeacherName.setText(mDataModel.get(ApiGetClass.KEY_class_teacher_name) );


        holder.ivEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag holds the row's edit state. True switches back to view mode, while false
                // opens the spinner with Done and Cancel and tints the icon.
                if ((boolean) v.getTag()) {
                    holder.ivEdit.setTag(false);
                    holder.ivEdit.setBackgroundColor((ContextCompat.getColor(mContext, R.color.grey4)));
                    holder.tvClassTeacherName.setVisibility(View.VISIBLE);
                    holder.rlSpnClassTeacher.setVisibility(View.GONE);
                    holder.llDone.setVisibility(View.GONE);
                } else {
                    holder.ivEdit.setTag(true);
                    holder.ivEdit.setBackgroundColor((ContextCompat.getColor(mContext, R.color.primary_color_shade3)));
                    holder.tvClassTeacherName.setVisibility(View.GONE);
                    holder.rlSpnClassTeacher.setVisibility(View.VISIBLE);
                    holder.llDone.setVisibility(View.VISIBLE);
                }
            }
        });

       holder.btnDone.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               CLASS_ID = mDataList.get(position).get(ApiGetClass.KEY_class_id);
               SECTION_ID = mDataList.get(position).get(ApiGetClass.KEY_section_id);
               // A class without sections has no section id; its class teacher is sent as "No".
               if (SECTION_ID == null) {
                   SECTION_ID = "No";
               }
               // This works because mClassTeacherId is filled in the same order as the spinner's
               // names, so spinner position 2 maps to the staff id at index 2.
               STAFF_ID = mClassTeacherId.get(holder.spnClassTeacher.getSelectedItemPosition());
               updateClassTeacher();
           }
       });

       holder.btnCancel.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // Restores view mode just as a second tap on the edit icon would.
               FLAG_EDIT = false;
               holder.ivEdit.setTag(FLAG_EDIT);
               holder.ivEdit.setBackgroundColor((ContextCompat.getColor(mContext, R.color.grey4)));
               holder.tvClassTeacherName.setVisibility(View.VISIBLE);
               holder.rlSpnClassTeacher.setVisibility(View.GONE);
               holder.llDone.setVisibility(View.GONE);
           }
       });
        // The spinner is refilled on every bind, so a change to the static teacher list shows up
        // once rows are rebound.
        initSpnClassTeacher(holder);
    }

    /**
     * Without a connection only a toast appears and the task is never started, so nothing is sent.
     */
    private void updateClassTeacher() {
        if (connectionDetector.isConnectingToInternet()) {
            (new ClassTeacherUpdateTaskLoader()).execute();

        } else {
            Toast.makeText(mContext, "Internet Connection Problem", Toast.LENGTH_LONG).show();
        }
    }

    private void initSpnClassTeacher(MyViewHolder holder) {
        mClassTeacherName.clear();
        mClassTeacherId.clear();
        // Names and ids are added in one loop, so both lists keep the same length and order.
        for(int i=0; i<ClassTeacherSettingActivity.mClassTeacherList.size(); i++) {
            mClassTeacherName.add(ClassTeacherSettingActivity.mClassTeacherList.get(i).get(ApiGetClassTeacherList.KEY_staff_name));
            mClassTeacherId.add(ClassTeacherSettingActivity.mClassTeacherList.get(i).get(ApiGetClassTeacherList.KEY_staff_id));
        }
        ArrayAdapter<String> mClassTeacherAdapter = new ArrayAdapter<>(mContext, R.layout.spinner_dropdown_item,mClassTeacherName);
        mClassTeacherAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        holder.spnClassTeacher.setAdapter(mClassTeacherAdapter);
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Runs the update off the main thread. onPreExecute shows a non-cancellable loader and gathers
     * the session id and school code, doInBackground makes the request, and onPostExecute reports
     * the outcome.
     */
    private class ClassTeacherUpdateTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Written in doInBackground and read in onPostExecute; it stays false when the request
         * throws JSONException.
         */
        boolean status;

        protected void onPreExecute() {
            super.onPreExecute();
            // A ColorDrawable of 0 is fully transparent, so only the loader's own content shows.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Prefers the session cached in MyApplication. If that cache is null or empty, it
            // parses the JSON session string held by SessionManager and stores the result back in
            // the cache.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String currentSession = sessionManager.getCurrentSession();
                if (MyApplication.mDashBoardCurrentSession != null) {
                    MyApplication.mDashBoardCurrentSession.clear();
                }
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    // On a parse failure the cache keeps its earlier, now cleared, value, and
                    // SESSION_ID keeps whatever it held before, which is null on a first update.
                    e.printStackTrace();
                }
                // Takes the id of entry 0 when the parsed session array holds a session.
                if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
        SCHOOL_CODE = sessionManager.getSchoolCode();
        }


        protected String doInBackground(String... args) {
            // Built with the activity rather than the application context.
            ApiUpdateClassTeacher apiUpdateClassTeacher = new ApiUpdateClassTeacher(mActivity);
            try {
                status = apiUpdateClassTeacher.updateClassTeacher(CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }


            return null;
        }

        /**
         * After completing background task Dismiss the progress dialog
         **/
        protected void onPostExecute(String noOfAttendance) {
            super.onPostExecute(noOfAttendance);
            customProgressLoader.dismiss();
            // status is false whenever updateClassTeacher returned false or threw.
            if (status) {
                Toast.makeText(mContext, "Successfully Updated", Toast.LENGTH_LONG).show();

                Intent intGoClassSetting = new Intent(mActivity, ClassSettingActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the start goes through the application
                // context, not an activity; CLEAR_TOP finishes any activities above an existing
                // ClassSettingActivity in its task.
                intGoClassSetting.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intGoClassSetting);

            } else {
                Toast.makeText(mContext, "Something wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
