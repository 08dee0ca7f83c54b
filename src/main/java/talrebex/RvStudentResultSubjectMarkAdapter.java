/*
 * Binds one row per exam paper, showing its name and either an obtained-over-maximum mark or a
 * grade pair, chosen by two "1" flags in the row. For mark-system papers it adds the obtained and
 * maximum marks into the static totals held on RvStudentResultAdapter. It then rewrites the
 * running total on one of two static screen labels, picked by the parents flag. Only the first
 * entry of the parsed marks array is read.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamStudentResultActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsExamStudentResultActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetStudentExamResult;

public class RvStudentResultSubjectMarkAdapter extends RecyclerView.Adapter<RvStudentResultSubjectMarkAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSubjectPaper, tvObtainedMark;
        public MyViewHolder(View view) {
            super(view);
            tvSubjectPaper = (TextView) view.findViewById(R.id.tv_subject_paper_rvitem_view_mark_class_student_result_subject_mark);
            tvObtainedMark = (TextView) view.findViewById(R.id.tv_obtained_mark_rvitem_view_mark_class_student_result_subject_mark);
        }
    }

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;
    /**
     * Flag value that turns the mark or grade system on; compared case-insensitively.
     */
    String TAG_TRUE = "1";
    boolean FLAG_PARENTS;

    public RvStudentResultSubjectMarkAdapter(Context mContext, ArrayList<HashMap<String, String>> gatewayList, boolean FLAG_PARENTS) {
        this.mContext = mContext;
        this.mDataList = gatewayList;
        this.functions = new Functions(mContext);
        this.FLAG_PARENTS = FLAG_PARENTS;
    }

    @Override
    public RvStudentResultSubjectMarkAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_student_result_subject_mark, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RvStudentResultSubjectMarkAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        holder.tvSubjectPaper.setText(hashMap.get(ApiGetStudentExamResult.KEY_exam_paper_name));

        String isMarkSystem = hashMap.get(ApiGetStudentExamResult.KEY_is_mark_system);
        String isGradeSystem = hashMap.get(ApiGetStudentExamResult.KEY_is_grade_system);
        String jsonMarks = hashMap.get(ApiGetStudentExamResult.KEY_mark);
        ArrayList<HashMap<String, String>> arrayListMarks = new ArrayList<>();
        // Without a marks string only the paper name is set, so a recycled holder keeps its
        // earlier mark text.
        if (jsonMarks != null) {
            try {
                arrayListMarks = functions.getArrayFromString(jsonMarks);

                // Example: a paper with obtained "45" and max "50" shows "45/50". The obtained
                // mark is parsed as a float so halves count, while the maximum is parsed as an
                // int.
                if (isMarkSystem != null) {
                    if (isMarkSystem.equalsIgnoreCase(TAG_TRUE)) {
                        holder.tvObtainedMark.setText(arrayListMarks.get(0).get(ApiGetStudentExamResult.KEY_obtained_mark)
                                + "/" + arrayListMarks.get(0).get(ApiGetStudentExamResult.KEY_max_mark));
                        // Two such papers, 45 of 50 and 38.5 of 50, leave the totals at 83.5 and
                        // 100, shown as "83.5/100". The float prints with a decimal point, so 45
                        // alone shows "45.0/50".
                        RvStudentResultAdapter.total_obt_mark = RvStudentResultAdapter.total_obt_mark
                                + Float.parseFloat(arrayListMarks.get(0).get(ApiGetStudentExamResult.KEY_obtained_mark));
                        RvStudentResultAdapter.total_mark = RvStudentResultAdapter.total_mark
                                + Integer.parseInt(arrayListMarks.get(0).get(ApiGetStudentExamResult.KEY_max_mark));

                        // The parents flag picks which screen's static label to write; the other
                        // screen's label is left alone.
                        if (FLAG_PARENTS == true) {
                            ParentsExamStudentResultActivity.tvTotalObtMarks.setText(
                                    RvStudentResultAdapter.total_obt_mark + "/" + RvStudentResultAdapter.total_mark
                            );
                        } else {
                            ExamStudentResultActivity.tvTotalObtMarks.setText(
                                    RvStudentResultAdapter.total_obt_mark + "/" + RvStudentResultAdapter.total_mark
                            );
                        }
                    }
                }

                // Checked after the mark system, so if both flags are "1" the grade text replaces
                // the mark text while the marks stay counted in the totals.
                if (isGradeSystem != null) {
                    if (isGradeSystem.equalsIgnoreCase(TAG_TRUE)) {
                        holder.tvObtainedMark.setText(arrayListMarks.get(0).get(ApiGetStudentExamResult.KEY_grade_obtained)
                                + "/" + arrayListMarks.get(0).get(ApiGetStudentExamResult.KEY_max_grade));
                    }
                }

            } catch (JSONException e) {
                // On a parse failure the row keeps only the paper name and adds nothing to the
                // totals.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
