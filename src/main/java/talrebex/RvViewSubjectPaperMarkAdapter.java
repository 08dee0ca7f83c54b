/*
 * Renders one card per subject for a single student: the subject name, a text block listing each
 * exam paper with its maximum and obtained mark and/or grade, and a green or grey frame. Each
 * subject map carries its papers as a JSON string, which onBindViewHolder parses once to decide
 * the frame colour and then passes to getExamPaperDetails to build the text. Each paper's own mark
 * entry is a JSON string too, parsed again per paper. RvViewMarksClassStudentAdapter creates a new
 * instance per student row with the chosen subjects.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ApiKeys;
import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClassStudentMarks;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class RvViewSubjectPaperMarkAdapter extends RecyclerView.Adapter<RvViewSubjectPaperMarkAdapter.MyViewHolder> {
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Flag value meaning "enabled" for the is-mark-system and is-grade-system fields, compared
     * ignoring case.
     */
    String TAG_TRUE = "1";
    Context mContext;
    Functions functions;

    public RvViewSubjectPaperMarkAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.functions = new Functions(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rvitem_view_subject_paper_mark, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> iteam = new HashMap<>();
        iteam = mDataList.get(position);
        holder.tv_subject_name.setText(iteam.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject_name));

        String examPaperString = iteam.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject_paper);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        // Green frame only when the paper string exists, parses, and every paper has a mark entry;
        // a present but empty paper list also counts as complete because the loop finds nothing
        // missing. A missing string or a parse error leaves it grey.
        boolean flagAllMarksEntered = false;
        if (examPaperString != null) {
            flagAllMarksEntered = true;
            try {
                list = functions.getArrayFromString(examPaperString);
                for (int i = 0; i < list.size(); i++) {
                    if (list.get(i).get(ApiGetClassStudentMarks.KEY_mark) == null) {
                        flagAllMarksEntered = false;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
                flagAllMarksEntered = false;
            }
        }
        // With no papers the list is empty and the text comes back blank.
        String examPaperTotalMark = getExamPaperDetails(list);
        holder.tv_obt_marks.setText(examPaperTotalMark);
        if (flagAllMarksEntered) {
            holder.llTop.setBackgroundResource(R.drawable.bg_card_green_outline);
            holder.llSubjectName.setBackgroundResource(R.drawable.bg_card_green_tltr);
        } else {
            holder.llTop.setBackgroundResource(R.drawable.bg_card_grey_outline);
            holder.llSubjectName.setBackgroundResource(R.drawable.bg_card_grey_tltr);
        }

    }

    /**
     * Appends, for each paper, a heading "n-name(Max Mark-m)" with an "Obtained Mark-" line, and
     * the same pair for grades when that system is on, so one paper can contribute both. Only the
     * first entry of each paper's parsed mark list is read; when that list is empty the value
     * after the label is left blank.
     */
    private String getExamPaperDetails(ArrayList<HashMap<String, String>> listExamPaper) {

        String str = "";
        //extract mark details of one subject of one students from list
        for (int i = 0; i < listExamPaper.size(); i++) {
            String markString = listExamPaper.get(i).get(ApiGetClassStudentMarks.KEY_mark);
            ArrayList<HashMap<String, String>> listMark = new ArrayList<>();
            try {
                listMark = functions.getArrayFromString(markString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The first paper starts without separators, while later papers are each preceded by a
            // blank line and a comma and end with a blank line. Example: papers Theory (max 80,
            // got 72) and Practical (max 20, got 18), marks only, give "1-Theory(Max
            // Mark-80)\nObtained Mark-72\n\n,2-Practical(Max Mark-20)\nObtained Mark-18\n\n".
            if (i == 0) {
                //for first item of list
                if (listExamPaper.get(i).get(ApiKeys.KEY_is_mark_system).equalsIgnoreCase(TAG_TRUE)) {
                    str = str + (i + 1) + "-" + listExamPaper.get(i).
                            get(ApiKeys.KEY_exam_paper_name) +
                            "(Max Mark-" + listExamPaper.get(i).get(ApiKeys.KEY_max_mark) + ")" + "\n";
                    if (!listMark.isEmpty()) {
                        str = str + "Obtained Mark-" +
                                listMark.get(0).get(ApiGetClassStudentMarks.KEY_obtained_mark);
                    } else {
                        str = str + "Obtained Mark-";
                    }
                }
                if (listExamPaper.get(i).get(ApiKeys.KEY_is_grade_system).
                        equalsIgnoreCase(TAG_TRUE)) {
                    // When the first paper uses both systems, the grade block is set apart from
                    // the mark block by a blank line; if only grades apply, it starts the text
                    // directly.
                    str = str + (str.isEmpty() ? "" : "\n\n") + (i + 1) + "-" + listExamPaper.get(i).
                            get(ApiKeys.KEY_exam_paper_name) +
                            "(Max Grade-" + listExamPaper.get(i).get(ApiKeys.KEY_max_grade) + ")" + "\n";
                    if (!listMark.isEmpty()) {
                        str = str + "Obtained Grade-" +
                                listMark.get(0).get(ApiGetClassStudentMarks.KEY_grade_obtained);
                    } else {
                        str = str + "Obtained Grade-";
                    }
                }
            } else {
                //for other item except first item of list
                if (listExamPaper.get(i).get(ApiKeys.KEY_is_mark_system).equalsIgnoreCase(TAG_TRUE)) {
                    str = str + "\n\n," + (i + 1) + "-" + listExamPaper.get(i).get(ApiKeys.KEY_exam_paper_name) +
                            "(Max Mark-" + listExamPaper.get(i).get(ApiKeys.KEY_max_mark) + ")" + "\n";
                    if (!listMark.isEmpty()) {
                        str = str + "Obtained Mark-" +
                                listMark.get(0).get(ApiGetClassStudentMarks.KEY_obtained_mark) + "\n\n";
                    } else {
                        str = str + "Obtained Mark-" + "\n\n";
                    }
                }
                if (listExamPaper.get(i).get(ApiKeys.KEY_is_grade_system).equalsIgnoreCase(TAG_TRUE)) {
                    str = str + "\n\n," + (i + 1) + "-" + listExamPaper.get(i).get(ApiKeys.KEY_exam_paper_name) +
                            "(Max Grade-" + listExamPaper.get(i).get(ApiKeys.KEY_max_grade) + ")" + "\n";
                    if (!listMark.isEmpty()) {
                        str = str + "Obtained Grade-" +
                                listMark.get(0).get(ApiGetClassStudentMarks.KEY_grade_obtained) + "\n\n";
                    } else {
                        str = str + "Obtained Grade-" + "\n\n";
                    }
                }
            }
        }
        return str;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the card's two text views and the two layouts whose backgrounds show the completion
     * colour.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_subject_name, tv_obt_marks;
        LinearLayout llTop, llSubjectName;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_obt_marks = (TextView) itemView.findViewById(R.id.tv_paper_mark_rvitem_view_subject_paper_mark);
            tv_subject_name = (TextView) itemView.findViewById(R.id.tv_subject_name_rvitem_view_subject_paper_mark);
            llTop = (LinearLayout) itemView.findViewById(R.id.ll_top_rvitem_view_subject_paper_mark);
            llSubjectName = (LinearLayout) itemView.findViewById(R.id.ll_subject_name_rvitem_view_subject_paper_mark);
        }
    }
}
