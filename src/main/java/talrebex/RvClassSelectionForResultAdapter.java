/*
 * Shows the classes taking part in an exam, each with a horizontal nested list of subjects parsed
 * from a JSON string in the row's map. Each bind builds a new RvViewClassAndSubjectMarksAdapter
 * and layout manager for the row's inner RecyclerView. Tapping a row's result area opens
 * ExamClassResultActivity. The exam extras come from static fields of
 * ExamClassResultStatusActivity, not from the row, so every row sends the same values, and those
 * fields must be set before a tap.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamClassResultActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamClassResultStatusActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetExamParticipatingClass;

public class RvClassSelectionForResultAdapter extends RecyclerView.Adapter<RvClassSelectionForResultAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Holds only the nested adapter created by the most recent bind, and is overwritten on each
     * bind.
     */
    RvViewClassAndSubjectMarksAdapter rvViewClassAndSubjectMarksAdapter;
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Shared by all rows and reassigned on each bind, so it reflects only the last bound row.
     */
    ArrayList<HashMap<String, String>> mSubjectList = new ArrayList<>();
    Functions functions;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_class_name_class_selection_for_result;
        RecyclerView rv_subject_list_view;
        LinearLayout ll_class_result_statis;

        public MyViewHolder(View view) {
            super(view);
            tv_class_name_class_selection_for_result = view.findViewById(R.id.tv_class_name_class_selection_for_result);
            rv_subject_list_view = view.findViewById(R.id.rv_subject_list_view);
            ll_class_result_statis = view.findViewById(R.id.ll_class_result_statis);
        }
    }

    public RvClassSelectionForResultAdapter(Context mContext, ArrayList<HashMap<String, String>> list) {
        this.mContext = mContext;
        functions = new Functions(mContext);
        this.mClassList = list;

    }

    @Override
    public RvClassSelectionForResultAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_selection_for_result, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RvClassSelectionForResultAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mClassList.get(position);
        String class_name = hashMap.get(ApiGetExamParticipatingClass.KEY_class_name);
        String section_name = hashMap.get(ApiGetExamParticipatingClass.KEY_section_name);
        // With a section the title is "VI : A". Without one it is "Class :VI".
        if (section_name != null) {
            holder.tv_class_name_class_selection_for_result.setText(class_name + " : " + section_name);
        } else {
            holder.tv_class_name_class_selection_for_result.setText("Class :" + class_name);
        }

        String subjects = hashMap.get(ApiGetExamParticipatingClass.KEY_subjects);

        // With no subjects string, the nested list is cleared.
        if (subjects != null) {
            try {
                // If parsing fails, the row shows an empty subject list.
                mSubjectList = functions.getArrayFromString(subjects);
            } catch (JSONException e) {
                e.printStackTrace();
                mSubjectList = new ArrayList<>();
            }
            rvViewClassAndSubjectMarksAdapter = new RvViewClassAndSubjectMarksAdapter(mContext, mSubjectList);

            LinearLayoutManager horizontalLayoutManager
                    = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            // Set on every bind, so a recycled holder's inner list gets a new horizontal layout
            // manager along with the new adapter.
            holder.rv_subject_list_view.setLayoutManager(horizontalLayoutManager);

            holder.rv_subject_list_view.setItemAnimator(new DefaultItemAnimator());

            // Keeps the inner horizontal list from taking part in nested scrolling with the outer
            // list.
            holder.rv_subject_list_view.setNestedScrollingEnabled(false);

            holder.rv_subject_list_view.setAdapter(rvViewClassAndSubjectMarksAdapter);

        } else {
            // A recycled holder would otherwise keep showing the previous row's subjects.
            holder.rv_subject_list_view.setAdapter(null);
        }


        holder.ll_class_result_statis.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext,
                        ExamClassResultActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // These values are read from static fields when the tap happens, not when the row
                // is bound.
                intent.putExtra("examid", ExamClassResultStatusActivity.EXAM_ID);
                intent.putExtra("sessionid", ExamClassResultStatusActivity.SESSION_ID);
                intent.putExtra("examname", ExamClassResultStatusActivity.EXAM_NAME);
                intent.putExtra("examdate", ExamClassResultStatusActivity.EXAM_START_DATE);
                // The participating-class value also comes from the static field, not from this
                // row's map, so it is the same for every row.
                intent.putExtra("partici_class", ExamClassResultStatusActivity.PARTICIPATE_CLASS);
                mContext.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mClassList.size();
    }
}
