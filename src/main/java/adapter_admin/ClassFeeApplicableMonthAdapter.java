/*
 * Displays a read-only grid of month entries for one fee, each cell showing the full entry and a
 * three-letter month name taken from the entry's second dash-separated piece. There is no click
 * handling or selection state. The list given to the constructor is shown as is, and its size is
 * the item count.
 */
package adapter_admin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.List;

public class ClassFeeApplicableMonthAdapter extends RecyclerView.Adapter<ClassFeeApplicableMonthAdapter.MyViewHolder>  {

    Context context;
    /**
     * Each entry needs a dash followed by a month number; ClassFeeAdapter builds this list by
     * splitting a comma-separated field.
     */
    List<String> mDataList;

    public ClassFeeApplicableMonthAdapter(Context context, List<String> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_applicable_month,tv_applicable_year;

        public MyViewHolder(View view) {
            super(view);

            tv_applicable_month=view.findViewById(R.id.tv_applicable_month);
            tv_applicable_year=view.findViewById(R.id.tv_applicable_year);

        }
    }



    @Override
    public ClassFeeApplicableMonthAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHolderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_fee_list_inner_design, parent, false);
        return new ClassFeeApplicableMonthAdapter.MyViewHolder(mHolderView);
    }

    @Override
    public void onBindViewHolder(final ClassFeeApplicableMonthAdapter.MyViewHolder holder, final int position) {


        String monthName = mDataList.get(position);
        // The full entry goes unchanged into the year view.
        holder.tv_applicable_year.setText(monthName);
        // An entry with no dash throws ArrayIndexOutOfBoundsException, and a non-numeric piece
        // throws NumberFormatException; a piece "11" parses to 11 and shows "Nov".
        String context_month=monthName.split("-")[1];
        int month=Integer.parseInt(context_month);

        // Numbers outside 1 to 12 set no text, so the month view keeps what it held before.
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



    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


}
