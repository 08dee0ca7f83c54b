/*
 * Lets the user edit one student's mark or grade for each exam paper in a list, writing each text
 * change straight back into that paper's JSON mark field. Binding fills a row from the paper's
 * parsed mark list and only then attaches a fresh watcher. In ALL mode the adapter is nested
 * inside RvExamPaperAddMarkSingleStudentAllSubjectAdapter. There each edit reloads the subject's
 * papers from that adapter's static list by parent_position, updates the one paper, and serialises
 * all the papers back into it.
 */
package talrebex;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.ApiKeys;
import network.Functions;

import org.json.JSONException;

import calvora.ApiGetStudentMarks;

public class RvExamPaperAddMarkSingleStudentAdapter extends RecyclerView.Adapter<RvExamPaperAddMarkSingleStudentAdapter.MyViewHolder> {
    Context context;
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    // The papers this adapter shows; in ALL mode each subject row's adapter has its own.
    ArrayList<HashMap<String, String>> papers;
    /**
     * Set to "ALL" when nested in the all-subject list; any other value edits the shared list
     * without writing anything back to a parent.
     */
    String REF_PAGE;
    String REF_PAGE_ALL = "ALL";
    /**
     * Index of this adapter's subject row in the all-subject adapter's static list; read only in
     * ALL mode.
     */
    int parent_position;
    String TAG_TRUE = "1";
    Functions functions;

    /**
     * mDataList is static, so this assignment replaces the one list shared by every instance of
     * this adapter; the last adapter constructed decides what all of them edit (each shows its own
     * papers).
     */
    public RvExamPaperAddMarkSingleStudentAdapter(Context context, ArrayList<HashMap<String, String>> mDataList, String REF_PAGE, int parent_position) {
        this.context = context;
        this.mDataList = mDataList;
        this.papers = mDataList;
        this.REF_PAGE = REF_PAGE;
        this.parent_position = parent_position;
        functions = new Functions(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_exam_paper_add_mark_single_student, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        ArrayList<HashMap<String, String>> mList = new ArrayList<>();
        // Holders are recycled, so the watcher from an earlier binding must come off before the
        // setText calls below. Otherwise filling the field would write this paper's value into the
        // previously bound position.
        if (holder.watcher != null) {
            holder.edtAddMark.removeTextChangedListener(holder.watcher);
        }
        HashMap<String, String> map = papers.get(position);
        String mark = map.get(ApiKeys.KEY_mark);
        ArrayList<HashMap<String, String>> mMarkList = new ArrayList<>();
        // A paper without a mark, or with a mark that fails to parse, keeps an empty list and
        // shows an empty field.
        if (mark != null) {
            try {
                mMarkList = functions.getArrayFromString(mark);
            } catch (JSONException ex) {
                ex.printStackTrace();
            }
        }
        // Every paper map must carry the mark-system flag; any value other than "1" is treated as
        // grade system. Only the first entry of the mark list is shown.
        if (map.get(ApiKeys.KEY_is_mark_system).equalsIgnoreCase(TAG_TRUE)) {
            holder.tvPaperName.setText("Paper Name:" + map.get(ApiKeys.KEY_exam_paper_name) + "(Max Mark-" + map.get(ApiKeys.KEY_max_mark) + ")");
            holder.tvLabelAddMark.setText("Mark Obtained:");
            if (!mMarkList.isEmpty()) {
                holder.edtAddMark.setText(mMarkList.get(0).get(ApiGetStudentMarks.KEY_obtained_mark));
            } else {
                holder.edtAddMark.setText("");
            }
        } else {
            holder.tvPaperName.setText("Paper Name:" + map.get(ApiKeys.KEY_exam_paper_name) + "(Max Grade-" + map.get(ApiKeys.KEY_max_grade) + ")");
            holder.tvLabelAddMark.setText("Grade Obtained:");
            if (!mMarkList.isEmpty()) {
                holder.edtAddMark.setText(mMarkList.get(0).get(ApiGetStudentMarks.KEY_grade_obtained));
            } else {
                holder.edtAddMark.setText("");
            }
        }

        holder.watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // map1 starts empty. It becomes the entry added to an empty parsed list, or it is
                // filled as a fresh entry in the "null" branch.
                ArrayList<HashMap<String, String>> mList1 = new ArrayList<>();
                HashMap<String, String> map1 = new HashMap<>();
                String add_mark = holder.edtAddMark.getText().toString();
                // Every nested adapter's constructor replaces the static list, so it may hold
                // another subject's papers. Reloading from the parent by parent_position makes
                // position index this subject's papers.
                if (REF_PAGE.equals(REF_PAGE_ALL)) {
                    ArrayList<HashMap<String, String>> mList = new ArrayList<>();
                    String subject_paper = RvExamPaperAddMarkSingleStudentAllSubjectAdapter.mDataList.get(parent_position).get(ApiGetStudentMarks.KEY_subject_paper);
                    try {
                        mDataList = functions.getArrayFromString(subject_paper);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // The literal string "null" marks a paper with no stored mark. Example: the mark
                // is "[]" on a mark-system paper and the user types 45. The parsed list is empty,
                // so map1 is added and gets "45" under the obtained-mark key, and the mark field
                // becomes a one-entry JSON array.
                String mark = mDataList.get(position).get(ApiKeys.KEY_mark);
                if (!Objects.equals(mark, "null")) {
                    try {
                        mList1 = functions.getArrayFromString(mark);
                        if (mList1.isEmpty()) {
                            mList1.add(map1);
                        }
                        if (mDataList.get(position).get(ApiKeys.KEY_is_mark_system).equalsIgnoreCase(TAG_TRUE)) {
                            mList1.get(0).put(ApiGetStudentMarks.KEY_obtained_mark, add_mark);
                        } else {
                            mList1.get(0).put(ApiGetStudentMarks.KEY_grade_obtained, add_mark);
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    String str_mark = new Gson().toJson(mList1);
                    mDataList.get(position).put(ApiKeys.KEY_mark, str_mark);
                } else {
                    // With no stored mark, a new entry carries both system flags (the chosen one
                    // "1", the other "0"), both maxima copied from the paper, and the typed value
                    // under the chosen system's key.
                    if (mDataList.get(position).get(ApiKeys.KEY_is_mark_system).equalsIgnoreCase(TAG_TRUE)) {
                        map1.put(ApiKeys.KEY_is_mark_system, TAG_TRUE);
                        map1.put(ApiKeys.KEY_is_grade_system, "0");
                        map1.put(ApiKeys.KEY_max_mark, mDataList.get(position).get(ApiKeys.KEY_max_mark));
                        map1.put(ApiKeys.KEY_max_grade, mDataList.get(position).get(ApiKeys.KEY_max_grade));
                        map1.put(ApiGetStudentMarks.KEY_obtained_mark, add_mark);
                    } else {
                        map1.put(ApiKeys.KEY_is_grade_system, TAG_TRUE);
                        map1.put(ApiKeys.KEY_is_mark_system, "0");
                        map1.put(ApiKeys.KEY_max_grade, mDataList.get(position).get(ApiKeys.KEY_max_grade));
                        map1.put(ApiKeys.KEY_max_mark, mDataList.get(position).get(ApiKeys.KEY_max_mark));
                        map1.put(ApiGetStudentMarks.KEY_grade_obtained, add_mark);
                    }
                    mList1.add(map1);
                    String str_mark1 = new Gson().toJson(mList1);
                    mDataList.get(position).put(ApiKeys.KEY_mark, str_mark1);
                }
                // The next edit reloads from the parent, so writing the whole list back here is
                // what keeps each change.
                if (REF_PAGE.equals(REF_PAGE_ALL)) {
                    String str_mark = new Gson().toJson(mDataList);
                    RvExamPaperAddMarkSingleStudentAllSubjectAdapter.mDataList.get(parent_position).put(ApiGetStudentMarks.KEY_subject_paper, str_mark);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Attached only after the field is filled, so binding never counts as an edit.
        holder.edtAddMark.addTextChangedListener(holder.watcher);
    }

    @Override
    public int getItemCount() {
        return papers.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvPaperName, tvLabelAddMark, edtAddMark;
        /**
         * The listener attached at the last binding, kept so the next binding can remove it.
         */
        TextWatcher watcher;

        public MyViewHolder(View v) {
            super(v);
            tvPaperName = (TextView) v.findViewById(R.id.tv_paper_name_rvitem_exam_paper_add_mark_single_student);
            tvLabelAddMark = (TextView) v.findViewById(R.id.tv_label_add_mark_rvitem_exam_paper_add_mark_single_student);
            edtAddMark = (TextView) v.findViewById(R.id.edt_add_mark_rvitem_exam_paper_add_mark_single_student);
        }
    }
}
