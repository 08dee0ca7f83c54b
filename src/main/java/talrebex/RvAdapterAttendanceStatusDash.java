/*
 * Shows one dashboard row per class section with that section's attendance state for a day, read
 * from a JSON array string stored in the row's map. Each bind parses the array, takes its first
 * entry's status, and chooses among four states. A "Taken" state draws a P/A/L pie chart; the
 * other states show a text label instead. For any row whose array has an entry, the button opens
 * AttendanceActivity with the section's ids, names and the entry's date. Holders are recycled, so
 * each branch sets the visibility of both the label and the chart.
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

import org.json.JSONException;

import calvora.ApiGetClassAttendenceStatus;

public class RvAdapterAttendanceStatusDash extends RecyclerView.Adapter<RvAdapterAttendanceStatusDash.MyViewHolder> {

    Context mContext;
    Functions functions;
    ArrayList<HashMap<String, String>> mDataList;
    /**
     * Status tags matched against the entry's status with equalsIgnoreCase, so "taken" and "TAKEN"
     * both select the chart branch.
     */
    String
            TAG_TAKEN = "Taken",
            TAG_NOT_TAKEN = "Not Taken",
            TAG_SUNDAY = "Sunday",
            TAG_HOLIDAY = "Holiday";

    public RvAdapterAttendanceStatusDash(Context context, ArrayList<HashMap<String, String>> list) {
        this.mDataList = list;
        this.mContext = context;
        functions = new Functions(mContext);

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        // declare views
        public TextView tvClass, tvAttendanceStatus;
        public Button btnAttendanceStatus;
        public PieChart pieChartAttendance;

        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tv_class_section_name_rvitem_class_section_adt_status_dash);
            tvAttendanceStatus = view.findViewById(R.id.tv_attendance_status_rvitem_class_section_adt_status_dash);
            btnAttendanceStatus = view.findViewById(R.id.btn_atd_status_rvitem_class_section_adt_status_dash);
            pieChartAttendance = view.findViewById(R.id.piechart_attendance_rvitem_class_section_adt_status_dash);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the rvitem layout
        // and returns the MyViewHolder instance
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.vpitem_class_section_adt_status_dash, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // this method binds the Views
        // with the data to populate the RecyclerView

        ArrayList<HashMap<String, String>> details_list = new ArrayList<>();
        // get data from the list according to the position
        final HashMap<String, String> map = mDataList.get(position);

        // get values from the hashmap

        final String
                className = map.get(ApiGetClassAttendenceStatus.KEY_class_name),
                class_id = map.get(ApiGetClassAttendenceStatus.KEY_class_id),
                section_name = map.get(ApiGetClassAttendenceStatus.KEY_section_name),
                section_id = map.get(ApiGetClassAttendenceStatus.KEY_section_id);


        // set class name text
        if (section_name != null) {
            // With a section the label reads "class : section"; without one it falls back to a
            // "Class :" prefix and the class name alone.
            holder.tvClass.setText(className + " : " + section_name);
        } else {
            holder.tvClass.setText("Class :" + className);
        }

        // get attendance status details
        String attendence_details = map.get(ApiGetClassAttendenceStatus.KEY_attendence);
        // The attendance field holds a JSON array string. If parsing fails or yields no entry, the
        // row shows "N/A" with no chart and the button does nothing.
        try {
            details_list = functions.getArrayFromString(attendence_details);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (details_list == null || details_list.isEmpty()) {
            holder.tvAttendanceStatus.setText("N/A");
            holder.tvAttendanceStatus.setVisibility(View.VISIBLE);
            holder.pieChartAttendance.setVisibility(View.GONE);
            // Clearing the listener stops a recycled holder from keeping the click action of a row
            // bound earlier.
            holder.btnAttendanceStatus.setOnClickListener(null);
            return;
        }

        // Only the first entry of the array is read; the status picks the display branch and the
        // date is passed to the activity on click.
        final String
                attendance_status = details_list.get(0).get(ApiGetClassAttendenceStatus.KEY_status),
                strDate = details_list.get(0).get(ApiGetClassAttendenceStatus.KEY_attendence_date);

        // if attendance taken
        if (attendance_status.equalsIgnoreCase(TAG_TAKEN)) {
            holder.btnAttendanceStatus.setText("View  Details");
            String strP = details_list.get(0).get(ApiGetClassAttendenceStatus.KEY_P),
                    strA = details_list.get(0).get(ApiGetClassAttendenceStatus.KEY_A),
                    strL = details_list.get(0).get(ApiGetClassAttendenceStatus.KEY_L);
            // A missing count becomes "0" so each pie slice gets a number; e.g. P=30, A absent,
            // L=2 gives slices 30, 0 and 2.
            if (strP == null) {
                strP = "0";
            }
            if (strA == null) {
                strA = "0";
            }
            if (strL == null) {
                strL = "0";
            }

            // set data to the piechart
            List<PieEntry> pieEntries = new ArrayList<>();

            // Entry order P, A, L must match the order of the three colours set on the data set
            // below.
            pieEntries.add(new PieEntry(Float.parseFloat(strP), "P"));
            pieEntries.add(new PieEntry(Float.parseFloat(strA), "A"));
            pieEntries.add(new PieEntry(Float.parseFloat(strL), "L"));

            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");

            PieData pieData = new PieData(pieDataSet);
            // A formatter with zero decimal digits shows a slice value of 30.0 as "30".
            pieData.setValueFormatter(new DefaultValueFormatter(0));
            pieData.setValueTextSize(14);


            // Both radii are percentages of the chart's radius, so the hole takes a quarter of it
            // and the translucent ring reaches 35%.
            holder.pieChartAttendance.setTransparentCircleRadius(35);
            holder.pieChartAttendance.setHoleRadius(25);
            holder.pieChartAttendance.setData(pieData);
            holder.pieChartAttendance.getDescription().setEnabled(false);
            holder.pieChartAttendance.getLegend().setEnabled(false);
            holder.pieChartAttendance.setEntryLabelColor(ContextCompat.getColor(mContext, com.paytm.pgsdk.R.color.black));
            holder.pieChartAttendance.setEntryLabelTextSize(16);
            holder.pieChartAttendance.invalidate();  // refresh the piechart

            // set colors to the pie pieChartAttendance sections
            pieDataSet.setColors(new int[]{R.color.green2, R.color.magenta2, R.color.amber2}, mContext);
            // The label is hidden and the chart shown because a recycled holder may still hold a
            // non-chart state.
            holder.tvAttendanceStatus.setVisibility(View.GONE);
            holder.pieChartAttendance.setVisibility(View.VISIBLE);

        } else if (attendance_status.equalsIgnoreCase(TAG_NOT_TAKEN)) {
            holder.tvAttendanceStatus.setText("N/A");
            holder.btnAttendanceStatus.setText("Take Attendance");
            holder.tvAttendanceStatus.setVisibility(View.VISIBLE);
            holder.pieChartAttendance.setVisibility(View.GONE);

        } else if (attendance_status.equalsIgnoreCase(TAG_SUNDAY)) {
            holder.tvAttendanceStatus.setText(attendance_status);
            holder.btnAttendanceStatus.setText("View Attendance");
            holder.tvAttendanceStatus.setVisibility(View.VISIBLE);
            holder.pieChartAttendance.setVisibility(View.GONE);

        } else if (attendance_status.equalsIgnoreCase(TAG_HOLIDAY)) {
            holder.tvAttendanceStatus.setText(attendance_status);
            holder.btnAttendanceStatus.setText("View Holiday");
            holder.tvAttendanceStatus.setVisibility(View.VISIBLE);
            holder.pieChartAttendance.setVisibility(View.GONE);
        }

        // Every state that reaches this point opens the same activity with the same extras; only
        // the button text differs between states.
        holder.btnAttendanceStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AttendanceActivity.class);
                intent.putExtra("CLASS_NAME", className);
                intent.putExtra("CLASS_ID", class_id);
                intent.putExtra("SECTION_NAME", section_name);
                intent.putExtra("SECTION_ID", section_id);
                intent.putExtra("DATE", strDate);
                // NEW_TASK lets startActivity run from a context that is not an Activity;
                // CLEAR_TOP removes activities above an existing AttendanceActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });


    }


    /**
     * Overriden method getItemCount
     *
     * @return size of the list
     */
    @Override
    public int getItemCount() {
        // Returns the total count of items in the list
        return mDataList.size();
    }


}
