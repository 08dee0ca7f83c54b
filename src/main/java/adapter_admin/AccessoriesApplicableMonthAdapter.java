/*
 * Lists dash-separated month entries as tappable cells and keeps the selected ones in a list held
 * in a static field. Each bind colours a cell by whether its entry is in that list and splits the
 * entry to show a three-letter month name. It also installs a click handler that replaces the
 * selection with the tapped entry and rebinds every row. The selection list is the same object
 * handed to the constructor, so the caller sees each change made here.
 */
package adapter_admin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.List;

public class AccessoriesApplicableMonthAdapter extends RecyclerView.Adapter<AccessoriesApplicableMonthAdapter.MyViewHolder>  {

    Context context;
    List<String> mDataList;
    /**
     * Static, so every instance and any outside reader share one reference; the constructor
     * reassigns it, so the list passed to the most recently built instance is the one all of them
     * use.
     */
    public static List<String> mApplicableMonth=new ArrayList<>();

    public AccessoriesApplicableMonthAdapter(Context context, ArrayList<String> mDataList,List<String> mApplicableMonth) {
        this.context = context;
        this.mDataList = mDataList;
        this.mApplicableMonth=mApplicableMonth;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_applicable_month,tv_applicable_year;
        RelativeLayout rlMonth;

        public MyViewHolder(View view) {
            super(view);

            tv_applicable_month=view.findViewById(R.id.tv_applicable_month);
            tv_applicable_year=view.findViewById(R.id.tv_applicable_year);
            rlMonth=view.findViewById(R.id.rl_month_rvitem_class_feelist_inner_design);

        }
    }



    @Override
    public AccessoriesApplicableMonthAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHolderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_accessories_applicable_month, parent, false);
        return new AccessoriesApplicableMonthAdapter.MyViewHolder(mHolderView);
    }

    @Override
    public void onBindViewHolder(final AccessoriesApplicableMonthAdapter.MyViewHolder holder, final int position) {


        // The whole entry goes into the year view; only its second dash-separated piece feeds the
        // month abbreviation set below.
        String monthName = mDataList.get(position);
        holder.tv_applicable_year.setText(monthName);

        // Both branches set the outline, the badge and the text colour, so a recycled cell never
        // keeps the style of the entry it showed before.
        if (isMonthApplicable(monthName)){
            holder.rlMonth.setBackgroundResource(R.drawable.bg_circle_outline_primary);
            holder.tv_applicable_year.setBackgroundResource(R.drawable.bg_round_green);
            holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.black8));
        }
        else {
            holder.rlMonth.setBackgroundResource(R.drawable.bg_circle_outline_grey);
            holder.tv_applicable_year.setBackgroundResource(R.drawable.bg_round_grey);
            holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.black3));
        }


        // An entry without a dash throws ArrayIndexOutOfBoundsException here, and a non-numeric
        // piece throws NumberFormatException; a piece such as "07" parses to 7 and shows "Jul".
        String context_month=monthName.split("-")[1];
        int month=Integer.parseInt(context_month);

        // Numbers outside 1 to 12 set no text, so the month view keeps whatever it held before.
        if (month==1){
            holder.tv_applicable_month.setText("Jan");
        }else if (month==2){
            holder.tv_applicable_month.setText("Feb");
        }else if (month==3){
            holder.tv_applicable_month.setText("Mar");
        }else if (month==4){
            holder.tv_applicable_month.setText("Apr");
        }else if (month==5){
            holder.tv_applicable_month.setText("May");
        }else if (month==6){
            holder.tv_applicable_month.setText("Jun");
        }else if (month==7){
            holder.tv_applicable_month.setText("Jul");
        }else if (month==8){
            holder.tv_applicable_month.setText("Aug");
        }else if (month==9){
            holder.tv_applicable_month.setText("Sep");
        }else if (month==10){
            holder.tv_applicable_month.setText("Oct");
        }else if (month==11){
            holder.tv_applicable_month.setText("Nov");
        }else if (month==12){
            holder.tv_applicable_month.setText("Dec");
        }



        holder.rlMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strMonth = mDataList.get(position);
                // Clearing first empties the shared list, so the membership test below finds
                // nothing and the tapped entry ends up as the only selected month.
                mApplicableMonth.clear();

                boolean available = false;
                if (isMonthApplicable(strMonth)){
                    available = true;
                    mApplicableMonth.remove(strMonth);
                }

                if (!available){
                    mApplicableMonth.add(strMonth);
                }


                // Every row is rebound, not just this one, because the previously selected cell
                // must also lose its highlight.
                notifyDataSetChanged();
            }
        });


    }

    private boolean isMonthApplicable(String strMonth) {
        // Linear, case-insensitive scan of the shared selection; an empty selection returns false.
        for (int i = 0; i < mApplicableMonth.size(); i++) {
            if (strMonth.equalsIgnoreCase(mApplicableMonth.get(i))) {
                return true;
            }
        }

        return false;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


}
