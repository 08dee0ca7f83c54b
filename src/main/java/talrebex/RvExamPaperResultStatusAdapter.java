/*
 * Binds one row per exam paper, each showing the paper name with its mark or grade ceiling, the
 * student counts, and a three-slice pie chart of marks added, marks not added and absentees. Each
 * row is a map of strings keyed by API key constants. onBindViewHolder reads that map, fills the
 * MyViewHolder views and wires two buttons. Both buttons open another screen with extras read from
 * static fields of ExamClassResultStatusActivity, not from the row, so those fields must be set
 * before a row is tapped.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamAddSingleStudentMarkActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamClassResultActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamClassResultStatusActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ApiKeys;
import network.Functions;

import calvora.ApiGetExamClassResultStatus;
import calvora.ApiGetExamParticipatingClass;

public class RvExamPaperResultStatusAdapter extends RecyclerView.Adapter<RvExamPaperResultStatusAdapter.MyViewHolder> {
    Functions functions;
    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Flag value the API sends for a yes/no field. It is compared with equalsIgnoreCase in
     * onBindViewHolder.
     */
    String TAG_TRUE = "1";

    public RvExamPaperResultStatusAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        functions = new Functions(context);
    }

    /**
     * Scratch copies of the current row's counts. They are overwritten on every bind and read only
     * inside that bind.
     */
    String Mark_Added, MarkNot_Added, Absent;

    @Override
    public RvExamPaperResultStatusAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_exam_paper_result_status, parent, false);
        RvExamPaperResultStatusAdapter.MyViewHolder viewHolder = new RvExamPaperResultStatusAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RvExamPaperResultStatusAdapter.MyViewHolder holder, int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        // The mark system is checked first, so a paper flagged for both systems shows its max
        // mark. If neither flag is "1", the paper name text is not set in this bind.
        if(hashMap.get(ApiKeys.KEY_is_mark_system).equalsIgnoreCase(TAG_TRUE)) {
            holder.tvPaperName.setText("Paper Name:" + hashMap.get(ApiKeys.KEY_exam_paper_name) + "(Max Mark-" + hashMap.get(ApiKeys.KEY_max_mark) + ")");
        }else if(hashMap.get(ApiKeys.KEY_is_grade_system).equalsIgnoreCase(TAG_TRUE))
        {
            holder.tvPaperName.setText("Paper Name:" + hashMap.get(ApiKeys.KEY_exam_paper_name) + "(Max Grade-" + hashMap.get(ApiKeys.KEY_max_grade) + ")");
        }

        holder.tvNoOfStudent.setText("No Of Student:" + hashMap.get(ApiGetExamClassResultStatus.KEY_total_students));
        // Both counts share one TextView, split by a newline, e.g. "Mark Added  Student:18\n Mark
        // Not Added  Student:2".
        holder.tvMarkAddedStudent.setText("Mark Added "+" Student" + ":" + hashMap.get(ApiGetExamClassResultStatus.KEY_student_mark_added) + "\n Mark Not Added "+" Student" + ":" + hashMap.get(ApiGetExamClassResultStatus.KEY_student_mark_not_added));

        Mark_Added = hashMap.get(ApiGetExamClassResultStatus.KEY_student_mark_added);
        MarkNot_Added = hashMap.get(ApiGetExamClassResultStatus.KEY_student_mark_not_added);
        Absent = hashMap.get(ApiGetExamParticipatingClass.KEY_student_absent);

        List<PieEntry> pieEntries = new ArrayList<>();
        // Each count must be a numeric string for Float.parseFloat, e.g. "18" becomes 18f. The
        // three entries keep this order, which the colour array below follows. Slices are sized by
        // their share of the sum, so 18, 2 and 5 take 72%, 8% and 20% of the circle.
        pieEntries.add(new PieEntry(Float.parseFloat(Mark_Added), ""));
        pieEntries.add(new PieEntry(Float.parseFloat(MarkNot_Added), ""));
        pieEntries.add(new PieEntry(Float.parseFloat(Absent), ""));
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        PieData data = new PieData(dataSet);
        // Zero decimal places, so a slice value of 18.0 is drawn as "18".
        data.setValueFormatter(new DefaultValueFormatter(0));
        data.setValueTextSize(14f);

        // Both radii are percentages of the chart radius. The hole (25) is smaller than the
        // translucent ring (35), so a ring shows around the hole.
        holder.piechart.setTransparentCircleRadius(35f);
        holder.piechart.setHoleRadius(25f);
        holder.piechart.setData(data);
        holder.piechart.getDescription().setEnabled(false);
        holder.piechart.getLegend().setEnabled(false);
        holder.piechart.setEntryLabelColor(Color.BLACK);
        holder.piechart.setEntryLabelTextSize(16f);
        holder.piechart.invalidate();
        // Colour resource ids are resolved through the context in entry order: green_dark for
        // marks added, red3 for not added, card_orange for absent.
        dataSet.setColors(new int[]{R.color.green_dark, R.color.red3, R.color.card_orange}, context);

        holder.piechart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry entry, Highlight highlight) {
                float getX = entry.getX();
                float getY = entry.getY();
            }

            @Override
            public void onNothingSelected() {
            }
        });

        holder.btnAddMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(context, ExamAddSingleStudentMarkActivity.class);
                // NEW_TASK lets startActivity run from a non-Activity context. CLEAR_TOP drops any
                // activities above an existing instance of the target.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Every row sends the same values, read from the static fields at click time. The
                // class and subject positions go out as strings via String.valueOf.
                intent.putExtra("EXAM_ID", ExamClassResultStatusActivity.EXAM_ID);
                intent.putExtra("SESSION_ID", ExamClassResultStatusActivity.SESSION_ID);
                intent.putExtra("SELECTED_POSITION_CLASS", String.valueOf(ExamClassResultStatusActivity.SELECTED_POSITION_CLASS));
                intent.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(ExamClassResultStatusActivity.SELECTED_POSITION_SUBJECT));
                intent.putExtra("EXAM_NAME", ExamClassResultStatusActivity.EXAM_NAME);
                intent.putExtra("EXAM_START_DATE", ExamClassResultStatusActivity.EXAM_START_DATE);
                context.startActivity(intent);

            }
        });

        // Uses the same extras and flags as the add-mark button, but opens the class result
        // screen.
        holder.btnViewDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, ExamClassResultActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("EXAM_ID", ExamClassResultStatusActivity.EXAM_ID);
                intent.putExtra("SESSION_ID", ExamClassResultStatusActivity.SESSION_ID);
                intent.putExtra("SELECTED_POSITION_CLASS", String.valueOf(ExamClassResultStatusActivity.SELECTED_POSITION_CLASS));
                intent.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(ExamClassResultStatusActivity.SELECTED_POSITION_SUBJECT));
                intent.putExtra("EXAM_NAME", ExamClassResultStatusActivity.EXAM_NAME);
                intent.putExtra("EXAM_START_DATE", ExamClassResultStatusActivity.EXAM_START_DATE);

                context.startActivity(intent);
            }
        });

    }

    @Override
    public int getItemCount() {
        // The adapter holds the caller's list by reference, so the count follows it. Changes made
        // to that list show only after a notify call.
        return mDataList.size();
    }

    /**
     * Looks up each row view once, when the layout is inflated, so later binds reuse them.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvPaperName, tvNoOfStudent, tvMarkAddedStudent, tvResultStatus;
        Button btnAddMark, btnViewDetails;
        PieChart piechart;

        public MyViewHolder(View itemView) {
            super(itemView);

            piechart = (PieChart) itemView.findViewById(R.id.piechart);
            tvPaperName = (TextView) itemView.findViewById(R.id.tv_paper_name_exam_paper_result_status);
            tvNoOfStudent = (TextView) itemView.findViewById(R.id.tv_no_of_student_exam_paper_result_status);
            tvMarkAddedStudent = (TextView) itemView.findViewById(R.id.tv_mark_added_student_exam_paper_result_status);
            tvResultStatus = (TextView) itemView.findViewById(R.id.tv_result_status_exam_paper_result_status);
            btnAddMark = (Button) itemView.findViewById(R.id.btn_add_mark_rvitem_exam_paper_result_status);
            btnViewDetails = (Button) itemView.findViewById(R.id.btn_view_details_rvitem_exam_paper_result_status);
        }
    }
}
