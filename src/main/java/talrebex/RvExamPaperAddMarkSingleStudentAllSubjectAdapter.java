/*
 * Shows one row per subject, each with its name and a nested list that edits that subject's paper
 * marks. The static subject list is the shared store: nested adapters, built with "ALL" and their
 * row position, read each subject's papers JSON from it and write edits back into it.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetStudentExamResult;

public class RvExamPaperAddMarkSingleStudentAllSubjectAdapter extends RecyclerView.Adapter<RvExamPaperAddMarkSingleStudentAllSubjectAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Replaced by each construction; nested adapters index it by their parent_position, so its
     * order must match the rows shown.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Holds only the nested adapter created by the latest binding.
     */
    RvExamPaperAddMarkSingleStudentAdapter rvExamPaperAddMarkSingleStudentAdapter;
    String TAG_TRUE = "1";
    Functions functions;

    public RvExamPaperAddMarkSingleStudentAllSubjectAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.mContext = context;
        this.mDataList = mDataList;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_exam_paper_add_mark_single_student_all_subject, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ArrayList<HashMap<String, String>> mList = new ArrayList<>();
        HashMap<String, String> map = mDataList.get(position);
        holder.tvSubjectName.setText(map.get(ApiGetStudentExamResult.KEY_subject_name));
        String subject_paper = map.get(ApiGetStudentExamResult.KEY_subject_paper);
        // A missing or unparsable papers string leaves this list empty, giving the subject no
        // paper rows.
        ArrayList<HashMap<String, String>> mMarkList = new ArrayList<>();
        if (subject_paper != null) {
            try {
                mMarkList = functions.getArrayFromString(subject_paper);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        holder.rvPaper.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvPaper.setItemAnimator(new DefaultItemAnimator());
        // Stops the inner list from scrolling separately inside the outer one.
        holder.rvPaper.setNestedScrollingEnabled(false);
        // A new nested adapter on each binding; its constructor also replaces that adapter's
        // static list with this subject's papers.
        rvExamPaperAddMarkSingleStudentAdapter = new RvExamPaperAddMarkSingleStudentAdapter(mContext, mMarkList, "ALL", position);
        holder.rvPaper.setAdapter(rvExamPaperAddMarkSingleStudentAdapter);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvSubjectName;
        RecyclerView rvPaper;

        public MyViewHolder(View v) {
            super(v);
            tvSubjectName = (TextView) v.findViewById(R.id.tv_subject_name_rvitem_exam_paper_add_mark_single_student_all_subject);
            rvPaper = (RecyclerView) v.findViewById(R.id.rv_paper_name_rvitem_exam_paper_add_mark_single_student_all_subject);
        }
    }
}
