/*
 * For each subject of an exam, shows its name and a pie chart of three student counts: marks
 * added, marks not added and absent, read under ApiGetExamParticipatingClass keys.
 * onBindViewHolder copies the three strings into shared fields, replaces missing ones with "0",
 * parses them as floats into three unlabelled slices, and styles the chart with whole-number
 * values and no legend or description. onCreateViewHolder inflates the row once and MyViewHolder
 * caches the chart and the subject TextView.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import calvora.ApiGetExamParticipatingClass;

public class RvViewClassAndSubjectMarksAdapter extends RecyclerView.Adapter<RvViewClassAndSubjectMarksAdapter.MyViewHolder> {

    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    //Pie Chart values
    String Mark_Added , MarkNot_Added , Absent;

    public RvViewClassAndSubjectMarksAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rvitem_subject_marks_view, parent,
                        false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        HashMap<String, String> mData = new HashMap<>();
        mData = mDataList.get(position);

        holder.tv_subject_name_view_subject_marks.setText(mData.get(ApiGetExamParticipatingClass.KEY_subject_name));
        Mark_Added = mData.get(ApiGetExamParticipatingClass.KEY_student_mark_added);
        MarkNot_Added = mData.get(ApiGetExamParticipatingClass.KEY_student_mark_not_added);
        Absent = mData.get(ApiGetExamParticipatingClass.KEY_student_absent);

        // Only null is replaced with "0"; a non-numeric value such as an empty string makes
        // Float.parseFloat throw NumberFormatException.
        if (Mark_Added == null) {
            Mark_Added="0";
        }
        if (MarkNot_Added == null) {
            MarkNot_Added="0";
        }
        if (Absent == null) {
            Absent="0";
        }

//Pie Chart Creation


        List<PieEntry> values = new ArrayList<>();

        // Slice order sets the colour mapping: counts 20, 5 and 2 give slices 20, 5 and 2,
        // coloured green_dark, pesto_green and amber2 in that order.
        values.add(new PieEntry(Float.parseFloat(Mark_Added), ""));
        values.add(new PieEntry(Float.parseFloat(MarkNot_Added), ""));
        values.add(new PieEntry(Float.parseFloat(Absent), ""));
        PieDataSet d = new PieDataSet(values, "");

        PieData data = new PieData(d);
        // Zero decimal digits, so a value of 20.0 is drawn as "20".
        data.setValueFormatter(new DefaultValueFormatter(0));
        data.setValueTextSize(14);

        // Both radii are percentages of the chart radius: the hole covers 25 percent and the
        // translucent ring reaches 35 percent.
        holder.piechart_view_subject_marks.setTransparentCircleRadius(35);
        holder.piechart_view_subject_marks.setHoleRadius(25);

        holder.piechart_view_subject_marks.setData(data);
        holder.piechart_view_subject_marks.getDescription().setEnabled(false);
        holder.piechart_view_subject_marks.getLegend().setEnabled(false);
        holder.piechart_view_subject_marks.setEntryLabelColor(android.graphics.Color.BLACK);
        holder.piechart_view_subject_marks.setEntryLabelTextSize(16);
        holder.piechart_view_subject_marks.invalidate();

        // These are colour resource ids, not colour values, so the overload taking a context is
        // used to resolve them.
        int[] color = {R.color.green_dark, R.color.pesto_green, R.color.amber2};
        d.setColors(color, context);


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        PieChart piechart_view_subject_marks;
        TextView tv_subject_name_view_subject_marks;

        public MyViewHolder(View itemView) {
            super(itemView);
            piechart_view_subject_marks = itemView.findViewById(R.id.piechart_view_subject_marks);
            tv_subject_name_view_subject_marks = itemView.findViewById(R.id.tv_subject_name_view_subject_marks);

        }
    }
}
