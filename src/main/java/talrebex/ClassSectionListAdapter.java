/*
 * Shows one card per class section, with its name, student count, board, medium and class teacher.
 * Tapping a card opens StudentListActivity with the class id, section id and session id taken from
 * that row's map. A section that has no id is sent as "No", the same text ClassListAdapterSetting
 * uses to mark a class without sections.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.StudentListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendenceStatus;

public class ClassSectionListAdapter extends RecyclerView.Adapter<ClassSectionListAdapter.MyViewHolder> {

    /**
     * Rows are read by position in both binding and click handling, so the list must stay in step
     * with the notifications sent to the RecyclerView.
     */
    ArrayList<HashMap<String, String>> mDataList;
    Context mContext;
    Functions functions;

    public ClassSectionListAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();

        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(this.mContext);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClass;
        public TextView tvStudent;
        public TextView tvBoard;
        public TextView tvMedium;
        public TextView tvClassTeacher;
        LinearLayout llParent;


        public MyViewHolder(View view) {
            super(view);
            tvClass= (TextView) view.findViewById(R.id.tv_class_section_name_rvitem_class_section);
            tvStudent= (TextView) view.findViewById(R.id.tv_student_rvitem_class_section);
            tvBoard= (TextView) view.findViewById(R.id.tv_board_rvitem_class_section);
            tvMedium= (TextView) view.findViewById(R.id.tv_medium_rvitem_class_section);
            llParent= (LinearLayout) view.findViewById(R.id.ll_parent_rvitem_class_section);
            tvClassTeacher= (TextView) view.findViewById(R.id.tv_class_teacher_rvitem_class_section);

        }
    }

    @Override
    public ClassSectionListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_section, parent, false);

        return new ClassSectionListAdapter.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ClassSectionListAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> mDataMap=new HashMap<>();
        mDataMap=mDataList.get(position);
        // The name keys come from ApiGetClassAttendenceStatus, while the remaining fields use
        // ApiGetClass keys.
        String className = mDataMap.get(ApiGetClassAttendenceStatus.KEY_class_name);
        String sectionName = mDataMap.get(ApiGetClassAttendenceStatus.KEY_section_name);

        // A missing section key gives null here. With class "5" and section "A" the title reads "5
        // : A", and without a section it reads "Class :5".
        if(sectionName!=null){
            holder.tvClass.setText(className+" : "+sectionName);
        }else {
            holder.tvClass.setText("Class :"+className);
        }
        // The student count is shown as the raw string from the map, with no label.
        holder.tvStudent.setText(mDataMap.get(ApiGetClass.KEY_student));
        holder.tvBoard.setText("Board : "+mDataMap.get(ApiGetClass.KEY_board_name));
        holder.tvMedium.setText("Medium : "+mDataMap.get(ApiGetClass.KEY_medium_name));
        // A missing teacher name shows as "null" after the label, because of string concatenation.
        holder.tvClassTeacher.setText("Class Teacher : "+mDataMap.get(ApiGetClass.KEY_class_teacher_name));

        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Despite their names, className and sectionName hold ids here, read with
                // KEY_class_id and KEY_section_id.
                String className=mDataList.get(position).get(ApiGetClass.KEY_class_id);
                String sectionName=mDataList.get(position).get(ApiGetClass.KEY_section_id);
                String sessionId=mDataList.get(position).get(ApiGetClass.KEY_session_id);
                // A class without sections has no section id, so "No" is sent in its place.
                if (sectionName==null){
                    sectionName="No";
                }

                Intent intent= new Intent(mContext, StudentListActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets the launch work from a non-Activity context, and
                // CLEAR_TOP reuses an existing StudentListActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CLASS_ID",className);
                intent.putExtra("SECTION_ID",sectionName);
                intent.putExtra("SESSION_ID",sessionId);
                mContext.startActivity(intent);                    }
        });


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
