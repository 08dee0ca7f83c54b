/*
 * Renders one page per attendance date for a single class and section. Each page shows the date,
 * then either a pie chart of the P, A and L counts when attendance was taken, or a status label
 * for not taken, Sunday or holiday. The class and section ids and names given to the constructor
 * are the same for every page. Each page's button passes them, with that page's date, to
 * AttendanceActivity.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.DefaultValueFormatter;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.Functions;

import calvora.ApiGetClassAttendenceStatus;

public class RvAdapterAttendanceStatusChartAsViewPager extends RecyclerView.Adapter<RvAdapterAttendanceStatusChartAsViewPager.MyViewHolder> {
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;
    String CLASS_NAME, CLASS_ID, SECTION_ID, SECTION_NAME;
    /**
     * Status values from the data, compared ignoring case, so "taken" and "TAKEN" both pick the
     * chart branch.
     */
    String TAG_TAKEN = "Taken";
    String TAG_NOT_TAKEN = "Not Taken";
    String TAG_SUNDAY = "Sunday";
    String TAG_HOLIDAY = "Holiday";


    public RvAdapterAttendanceStatusChartAsViewPager(Context context, ArrayList<HashMap<String, String>> mDataList, String CLASS_ID, String CLASS_NAME, String SECTION_ID, String SECTION_NAME) {
        this.mDataList = mDataList;
        this.mContext = context;
        this.CLASS_NAME = CLASS_NAME;
        this.CLASS_ID = CLASS_ID;
        this.SECTION_ID = SECTION_ID;
        this.SECTION_NAME = SECTION_NAME;
        functions = new Functions(mContext);

    }


    @Override
    public RvAdapterAttendanceStatusChartAsViewPager.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vpitem_class_section_chart_adt_status, parent, false);
        return new RvAdapterAttendanceStatusChartAsViewPager.MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final RvAdapterAttendanceStatusChartAsViewPager.MyViewHolder holder, final int position) {
        String date = mDataList.get(position).get(ApiGetClassAttendenceStatus.KEY_attendence_date);
        // Labels follow list position, not the date value: the first page is always called Today
        // and the second Yesterday, whatever dates those rows hold.
        if (position == 0) {
            holder.tvAttendanceDate.setText("Today :" + date);
        } else if (position == 1) {
            holder.tvAttendanceDate.setText("Yesterday :" + date);
        } else {
            holder.tvAttendanceDate.setText("Date :" + date);
        }

        String currentStatus = mDataList.get(position).get(ApiGetClassAttendenceStatus.KEY_status);


        if (currentStatus.equalsIgnoreCase(TAG_TAKEN)) {
            holder.btnAttendanceStatus.setText("View  Details");
            String p = mDataList.get(position).get(ApiGetClassAttendenceStatus.KEY_P);
            String a = mDataList.get(position).get(ApiGetClassAttendenceStatus.KEY_A);
            String l = mDataList.get(position).get(ApiGetClassAttendenceStatus.KEY_L);
            // A missing count is drawn as zero rather than reaching parseFloat as null; for
            // example, P=20, A=3 and no L gives slices of 20, 3 and 0.
            if (p == null)
                p = "0";
            if (a == null)
                a = "0";
            if (l == null)
                l = "0";
            List<PieEntry> entries = new ArrayList<>();
            entries.add(new PieEntry(Float.parseFloat(p), "P"));
            entries.add(new PieEntry(Float.parseFloat(a), "A"));
            entries.add(new PieEntry(Float.parseFloat(l), "L"));
            PieDataSet dataSet = new PieDataSet(entries, "");
            PieData lineData = new PieData(dataSet);
            // DefaultValueFormatter with zero digits prints slice values without decimals, so 20.0
            // shows as 20.
            lineData.setValueFormatter(new DefaultValueFormatter(0));
            lineData.setValueTextSize(14);
            holder.pieChartAttendance.setTransparentCircleRadius(35);
            holder.pieChartAttendance.setHoleRadius(25);
            holder.pieChartAttendance.setData(lineData);

            holder.pieChartAttendance.getDescription().setEnabled(false);
            holder.pieChartAttendance.getLegend().setEnabled(false);
            holder.pieChartAttendance.setEntryLabelColor(ContextCompat.getColor(mContext, com.paytm.pgsdk.R.color.black));
            holder.pieChartAttendance.setEntryLabelTextSize(16);
            holder.pieChartAttendance.invalidate();
            // setColors with a Context resolves these resource ids to colors and applies them in
            // entry order: green for P, magenta for A, amber for L.
            dataSet.setColors(new int[]{R.color.green2, R.color.magenta2, R.color.amber2}, mContext);
            // Each branch sets the visibility of both the label and the chart, because a recycled
            // page may still be showing the other one.
            holder.tvAttendanceStatus.setVisibility(View.GONE);
            holder.pieChartAttendance.setVisibility(View.VISIBLE);
        } else if (currentStatus.equalsIgnoreCase(TAG_NOT_TAKEN)) {
            holder.tvAttendanceStatus.setText("N/A");
            // The button text names the next action for each status, but every status opens the
            // same AttendanceActivity.
            holder.btnAttendanceStatus.setText("Take Attendance");
            holder.tvAttendanceStatus.setVisibility(View.VISIBLE);
            holder.pieChartAttendance.setVisibility(View.GONE);

        } else if (currentStatus.equalsIgnoreCase(TAG_SUNDAY)) {
            holder.tvAttendanceStatus.setText(currentStatus);
            holder.btnAttendanceStatus.setText("View Attendance");
            holder.tvAttendanceStatus.setVisibility(View.VISIBLE);
            holder.pieChartAttendance.setVisibility(View.GONE);

        } else if (currentStatus.equalsIgnoreCase(TAG_HOLIDAY)) {
            holder.tvAttendanceStatus.setText(currentStatus);
            holder.btnAttendanceStatus.setText("View Holiday");
            holder.tvAttendanceStatus.setVisibility(View.VISIBLE);
            holder.pieChartAttendance.setVisibility(View.GONE);
        }

        holder.btnAttendanceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is read again at click time from the row at the captured position, not
                // taken from the bind-time local.
                String date = mDataList.get(position).get(ApiGetClassAttendenceStatus.KEY_attendence_date);
                Intent i = new Intent(mContext, AttendanceActivity.class);
                i.putExtra("CLASS_NAME", CLASS_NAME);
                i.putExtra("CLASS_ID", CLASS_ID);
                i.putExtra("SECTION_NAME", SECTION_NAME);
                i.putExtra("SECTION_ID", SECTION_ID);
                i.putExtra("DATE", date);
                // NEW_TASK lets the activity start from a non-Activity context; CLEAR_TOP removes
                // any activities above an existing AttendanceActivity in the task.
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
        });

    }

    @Override

    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Fields are public and looked up once per inflated page; each bind makes only one of
     * pieChartAttendance and tvAttendanceStatus visible.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvAttendanceDate, tvAttendanceStatus;
        public Button btnAttendanceStatus;
        public PieChart pieChartAttendance;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvAttendanceDate = itemView.findViewById(R.id.tv_attendance_date_vpitem_class_section_chart_atd_status);
            tvAttendanceStatus = itemView.findViewById(R.id.tv_attendance_status_vpitem_class_section_chart_atd_status);
            btnAttendanceStatus = itemView.findViewById(R.id.btn_atd_status_vpitem_class_section_chart_atd_status);
            pieChartAttendance = itemView.findViewById(R.id.piechart_attendance_vpitem_class_section_chart_atd_status);


        }
    }
}
