/*
 * Shows one row per subject, and each row holds its own nested list of paper status rows driven by
 * RvExamPaperResultStatusAdapter. A subject's papers arrive as a JSON string inside the row map.
 * functions.getArrayFromString turns that string into the list of maps the inner adapter reads.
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

public class RvExamPaperResultStatusAllSubjectAdapter extends RecyclerView.Adapter<RvExamPaperResultStatusAllSubjectAdapter.MyViewHolder> {
    Context mContext;
    RvExamPaperResultStatusAdapter rvExamPaperResultStatusAdapter;
    /**
     * Static, so the constructor's assignment replaces the list for every instance. The most
     * recently built adapter decides what all instances show.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    String TAG_TRUE= "1";

    public RvExamPaperResultStatusAllSubjectAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {

        this.mContext = context;
        this.mDataList = mDataList;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_exam_paper_result_status_all_subject, parent, false);
        RvExamPaperResultStatusAllSubjectAdapter.MyViewHolder viewHolder = new RvExamPaperResultStatusAllSubjectAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        HashMap<String,String> hashMap=new HashMap<>();
        hashMap = mDataList.get(position);
        holder.tvSubjectName.setText(hashMap.get(ApiGetStudentExamResult.KEY_subject_name));

        // A null paper string, or a JSONException, leaves the list empty. That subject then shows
        // its name with no paper rows.
        String subjectPaper = hashMap.get(ApiGetStudentExamResult.KEY_subject_paper);
        ArrayList<HashMap<String,String>> studentExamPaperList = new ArrayList<>();
        if(subjectPaper != null)
        {
            try {
                studentExamPaperList = functions.getArrayFromString(subjectPaper);
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

        // A new layout manager and inner adapter are built on each bind, so a recycled holder
        // always shows this subject's papers. The field keeps only the last adapter built.
        holder.rvPaper.setLayoutManager(new LinearLayoutManager(mContext));
        holder.rvPaper.setItemAnimator(new DefaultItemAnimator());
        // Nested scrolling is off, so the inner list does not scroll on its own inside the outer
        // list.
        holder.rvPaper.setNestedScrollingEnabled(false);
        rvExamPaperResultStatusAdapter = new RvExamPaperResultStatusAdapter(mContext,studentExamPaperList);
        holder.rvPaper.setAdapter(rvExamPaperResultStatusAdapter);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvSubjectName;
        RecyclerView rvPaper;
        public MyViewHolder(View itemView) {
            super(itemView);

            tvSubjectName = (TextView) itemView.findViewById(R.id.tv_subject_name_rvitem_exam_paper_add_mark_single_student_all_subject);
            rvPaper = (RecyclerView) itemView.findViewById(R.id.rv_paper_name_rvitem_exam_paper_add_mark_single_student_all_subject);

        }
    }
}
