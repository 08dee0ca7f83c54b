/*
 * Shows exam papers read-only, one row each. A row has the paper name, a line for the mark system
 * and one for the grade system, each visible only when its flag is "1", and a summary of the
 * paper's parts. The parts come from a JSON string parsed into maps and joined by
 * getExamPaperDetails into one comma-separated line.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiKeys;
import network.Functions;

import org.json.JSONException;

public class RvExamPaperListAdapter extends RecyclerView.Adapter<RvExamPaperListAdapter.MyViewHolder> {
    Context context;
    ArrayList<HashMap<String, String>> mExamPaperList = new ArrayList<>();
    /**
     * API flags arrive as strings; "1" means set, compared ignoring case.
     */
    String TAG_TRUE = "1";
    Functions functions;

    public RvExamPaperListAdapter(Context context, ArrayList<HashMap<String, String>> mExamPaperList) {
        this.context = context;
        this.mExamPaperList = mExamPaperList;
        functions = new Functions(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_exam_paper_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ArrayList<HashMap<String, String>> mList = new ArrayList<>();
        HashMap<String, String> map = mExamPaperList.get(position);
        holder.tvPaperName.setText("Paper Name:" + map.get(ApiKeys.KEY_exam_paper_name));
        // The two flags are checked separately, so a paper can show both lines, either one, or
        // neither. Each map must carry both flags.
        if (map.get(ApiKeys.KEY_is_mark_system).equalsIgnoreCase(TAG_TRUE)) {
            holder.tvMarkSystem.setText("Marking Type: Mark System(Max Mark-" + map.get(ApiKeys.KEY_max_mark) + ")");
            holder.tvMarkSystem.setVisibility(View.VISIBLE);
        } else {
            holder.tvMarkSystem.setVisibility(View.GONE);
        }
        if (map.get(ApiKeys.KEY_is_grade_system).equalsIgnoreCase(TAG_TRUE)) {
            holder.tvGradeSystem.setText("Marking Type: Grade System(Max Grade-" + map.get(ApiKeys.KEY_max_grade) + ")");
            holder.tvGradeSystem.setVisibility(View.VISIBLE);
        } else {
            holder.tvGradeSystem.setVisibility(View.GONE);
        }
        String exam_paper_details = map.get(ApiKeys.KEY_exam_paper_details);
        // A paper without details is labelled "Main". If the details fail to parse, the text is left
        // empty.
        if (exam_paper_details != null) {
            ArrayList<HashMap<String, String>> mExamPaperDetailsList = new ArrayList<>();
            try {
                mExamPaperDetailsList = functions.getArrayFromString(exam_paper_details);
                holder.tvExamPaperDetails.setText(getExamPaperDetails(mExamPaperDetailsList));
            } catch (JSONException e) {
                holder.tvExamPaperDetails.setText("");
                e.printStackTrace();
            }
        }else {
            holder.tvExamPaperDetails.setText("Main");
        }
    }

    /**
     * Numbers each part from 1 and shows its maximum mark or grade in brackets. For example, a
     * part "Theory" with max mark 80 and a part "Oral" with max grade A give
     * "1-Theory(80),2-Oral(A)". An empty list returns an empty string.
     */
    private String getExamPaperDetails(ArrayList<HashMap<String, String>> mExamPaperDetailsList) {
        String details = "";
        for (int i = 0; i < mExamPaperDetailsList.size(); i++) {
            // The first part gets no leading comma; every later part is prefixed with one.
            if (i == 0) {
                if (mExamPaperDetailsList.get(i).get(ApiKeys.KEY_is_mark_system).equalsIgnoreCase(TAG_TRUE)) {
                    details = details + (i + 1) + "-" + mExamPaperDetailsList.get(i).get(ApiKeys.KEY_subject_part_name) + "(" + mExamPaperDetailsList.get(i).get(ApiKeys.KEY_max_mark) + ")";
                }
                // A part with both flags set is listed twice under the same number, once with each
                // maximum. A part with neither flag is skipped, but its number is still used, so
                // the numbers shown can have gaps.
                if (mExamPaperDetailsList.get(i).get(ApiKeys.KEY_is_grade_system).equalsIgnoreCase(TAG_TRUE)) {
                    details = details + (i + 1) + "-" + mExamPaperDetailsList.get(i).get(ApiKeys.KEY_subject_part_name) + "(" + mExamPaperDetailsList.get(i).get(ApiKeys.KEY_max_grade) + ")";
                }
            } else {
                if (mExamPaperDetailsList.get(i).get(ApiKeys.KEY_is_mark_system).equalsIgnoreCase(TAG_TRUE)) {
                    details = details + "," + (i + 1) + "-" + mExamPaperDetailsList.get(i).get(ApiKeys.KEY_subject_part_name) + "(" + mExamPaperDetailsList.get(i).get(ApiKeys.KEY_max_mark) + ")";
                }
                if (mExamPaperDetailsList.get(i).get(ApiKeys.KEY_is_grade_system).equalsIgnoreCase(TAG_TRUE)) {
                    details = details + "," + (i + 1) + "-" + mExamPaperDetailsList.get(i).get(ApiKeys.KEY_subject_part_name) + "(" + mExamPaperDetailsList.get(i).get(ApiKeys.KEY_max_grade) + ")";
                }
            }
        }
        // Built by string concatenation in list order; nothing is trimmed or sorted.
        return details;
    }

    @Override
    public int getItemCount() {
        return mExamPaperList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvPaperName, tvExamPaperDetails;
        TextView tvMarkSystem, tvGradeSystem;

        public MyViewHolder(View v) {
            super(v);
            tvPaperName = (TextView) v.findViewById(R.id.tv_paper_name_exam_paper_list);
            tvMarkSystem = (TextView) v.findViewById(R.id.tv_mark_system_exam_paper_list);
            tvGradeSystem = (TextView) v.findViewById(R.id.tv_grade_system_exam_paper_list);
            tvExamPaperDetails = (TextView) v.findViewById(R.id.tv_subject_paper_details_rvitem_exam_paper_list);
        }
    }
}
