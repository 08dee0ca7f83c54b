/*
 * Binds one row per class or class-section map, showing its name and an "app users/students" pair,
 * and on every bind sums both counts over the whole list into the shared total view of
 * AppUserMatrixActivity. Tapping a row opens AppUserStudentActivity with that row's class, section
 * and session ids as extras. The constructor keeps the caller's list by reference, so binds read
 * whatever that list holds at the time.
 */
package adapter_admin;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.AppUserMatrixActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.AppUserStudentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendenceStatus;

/**
 * Lists each class or section row as "app users/students" and shows the grand total over all rows,
 * recomputed on each bind, in the activity's shared total view.
 */
public class RvClassSectionAppUserMatrixAdapter extends RecyclerView.Adapter<RvClassSectionAppUserMatrixAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    /**
     * Sums over all rows of the app user and student counts, recomputed on each bind.
     */
    int total_student=0,total_app_user=0;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClass, tvStudent;
        LinearLayout llParent;

        public MyViewHolder(View view) {
            super(view);
            tvClass = (TextView) view.findViewById(R.id.tv_class_section_name_rvitem_class_section);
            tvStudent = (TextView) view.findViewById(R.id.tv_student_rvitem_class_section);
            llParent = (LinearLayout) view.findViewById(R.id.ll_parent_rvitem_class_section);
        }
    }


    public RvClassSectionAppUserMatrixAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_section_app_user_matrix, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);
        String class_name ,section_name;
         class_name = map.get(ApiGetClassAttendenceStatus.KEY_class_name);
          section_name = map.get(ApiGetClassAttendenceStatus.KEY_section_name);
        // A null section name marks a class-only row, shown as "Class :" plus the class name;
        // otherwise the row reads "class : section", for example "5 : A".
        if (section_name != null){
            holder.tvClass.setText(class_name +" : " +section_name);

        }else {
            holder.tvClass.setText("Class :" + class_name);
        }
        String app_user = map.get(ApiGetClass.KEY_app_user);
        String student = map.get(ApiGetClass.KEY_student);


        // Both counts are shown as stored; a missing one shows as "null" because string
        // concatenation turns null into that text, for example "null/30".
        holder.tvStudent.setText(app_user + "/" + student);

        // Totals are reset before summing so that repeated binds don't pile up, and each bind
        // walks the full list. For example, rows (3, 10) and (5, 20) give "8/30". A count that is
        // missing or not an integer makes Integer.parseInt throw NumberFormatException here.
        this.total_app_user = 0;
        this.total_student = 0;
        for (HashMap<String, String> row : mDataList) {
            this.total_app_user = this.total_app_user +Integer.parseInt(row.get(ApiGetClass.KEY_app_user));
            this.total_student = this.total_student+Integer.parseInt(row.get(ApiGetClass.KEY_student));
        }
        // Writes to a static view on AppUserMatrixActivity, so that field must already refer to a
        // view when the first row is bound.
        AppUserMatrixActivity.tvTotalAppUser.setText(total_app_user+"/"+total_student);

        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String  class_id = mDataList.get(position).get(ApiGetClass.KEY_class_id);
                String section_id = mDataList.get(position).get(ApiGetClass.KEY_section_id);
                String session_id = mDataList.get(position).get(ApiGetClass.KEY_session_id);
                String sectionId = section_id;
                // A missing section id is sent as the literal "No", so the started activity gets a
                // string rather than null under SECTION_ID.
                if (sectionId == null){
                sectionId = "No";
                }

                Intent intent = new Intent(mContext, AppUserStudentActivity.class);
                // NEW_TASK lets startActivity succeed when mContext is not an Activity. CLEAR_TOP
                // reuses an AppUserStudentActivity already in the task by clearing the activities
                // above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("CLASS_ID",class_id);
                intent.putExtra("SECTION_ID",sectionId);
                intent.putExtra("SESSION_ID",session_id);
                mContext.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
