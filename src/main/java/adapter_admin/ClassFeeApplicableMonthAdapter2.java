/*
 * Shows a list of dash-separated month strings as tappable rows and lets the user toggle which of
 * them are applicable. Each row displays the whole string plus a three-letter month name taken
 * from its second field. A row is drawn green or grey depending on whether its string is in the
 * shared mApplicableMonth list. Tapping a row adds or removes its string from that list and
 * rebinds every row so the highlights follow.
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

public class ClassFeeApplicableMonthAdapter2 extends RecyclerView.Adapter<ClassFeeApplicableMonthAdapter2.MyViewHolder> {

    Context context;
    ArrayList<String> mDataList = new ArrayList<>();
    /**
     * Static, so every instance of this adapter reads and writes one list; each constructor call
     * replaces it with the caller's list, and taps then change that caller-owned list directly.
     */
    public static List<String> mApplicableMonth= new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_applicable_month,tv_applicable_year;
        RelativeLayout rlMonth;

        public MyViewHolder(View view) {
            super(view);
            tv_applicable_month = (TextView) view.findViewById(R.id.tv_applicable_month);
            tv_applicable_year = (TextView) view.findViewById(R.id.tv_applicable_year);
            rlMonth = (RelativeLayout) view.findViewById(R.id.rl_month_rvitem_class_feelist_inner_design);

        }
    }


    public ClassFeeApplicableMonthAdapter2(Context context, ArrayList<String> list, List<String> mApplicableMonth) {
        this.context = context;
        this.mDataList = list;
        this.mApplicableMonth =mApplicableMonth;
    }

    @Override
    public ClassFeeApplicableMonthAdapter2.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_fee_list_inner_design, parent, false);

        return new ClassFeeApplicableMonthAdapter2.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final ClassFeeApplicableMonthAdapter2.MyViewHolder holder, final int position) {

        String monthData= mDataList.get(position);

        // The year view gets the full raw string, not only a year part; the month view is filled
        // from the parsed second field below.
        holder.tv_applicable_year.setText(monthData);

         //highlight months that are already applicable
        if(isMonthApplicable(monthData))
        {
            holder.rlMonth.setBackgroundResource(R.drawable.bg_circle_outline_primary);
            holder.tv_applicable_year.setBackgroundResource(R.drawable.bg_round_green);
            holder.tv_applicable_month.setTextColor(this.context.getResources().getColor(R.color.black8));
        }
        else{
            holder.rlMonth.setBackgroundResource(R.drawable.bg_circle_outline_grey);
            holder.tv_applicable_year.setBackgroundResource(R.drawable.bg_round_grey);
            holder.tv_applicable_month.setTextColor(this.context.getResources().getColor(R.color.black3));
        }

         //Get Month number from the dash-separated string
        String months[] = monthData.split("-");
        // Takes the second dash-separated field, so for "X-7" months[1] is "7" and the chain below
        // sets "Jul". A string with no dash throws ArrayIndexOutOfBoundsException and a
        // non-numeric field throws NumberFormatException during binding.
        int MonthValue = Integer.parseInt(months[1]);


        // Values outside 1 to 12 match no branch and leave the month view's previous text, which
        // on a recycled holder belongs to another row.
        if (MonthValue == 1) {
            holder.tv_applicable_month.setText("Jan");
        } else if (MonthValue == 2) {
            holder.tv_applicable_month.setText("Feb");
        } else if (MonthValue == 3) {
            holder.tv_applicable_month.setText("Mar");
        } else if (MonthValue == 4) {
            holder.tv_applicable_month.setText("Apr");
        } else if (MonthValue == 5) {
            holder.tv_applicable_month.setText("May");
        } else if (MonthValue == 6) {
            holder.tv_applicable_month.setText("Jun");
        } else if (MonthValue == 7) {
            holder.tv_applicable_month.setText("Jul");
        } else if (MonthValue == 8) {
            holder.tv_applicable_month.setText("Aug");
        } else if (MonthValue == 9) {
            holder.tv_applicable_month.setText("Sep");
        } else if (MonthValue == 10) {
            holder.tv_applicable_month.setText("Oct");
        } else if (MonthValue == 11) {
            holder.tv_applicable_month.setText("Nov");
        } else if (MonthValue == 12) {
            holder.tv_applicable_month.setText("Dec");
        }




        holder.rlMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the position captured when this row was bound, so the tap looks up the
                // string that was shown at bind time.
                String monthToApply= mDataList.get(position);
                //Add or Remove Month if it is already there
                if(isMonthApplicable(monthToApply))
                {
                    mApplicableMonth.remove(monthToApply);
                }
                else{
                    mApplicableMonth.add(monthToApply);
                }


                // Rebinds all rows, because toggling an entry changes what isMonthApplicable
                // reports and so which background and text colour each row gets on its next bind.
                notifyDataSetChanged();
            }
        });


    }


    /**
     * Case-insensitive linear scan of mApplicableMonth that returns true on the first match; an
     * empty list yields false.
     */
    private boolean isMonthApplicable(String month)
    {
        boolean isPresentFlag= false;

        for(int i=0;i<mApplicableMonth.size();i++)
        {
            if(month.equalsIgnoreCase(mApplicableMonth.get(i)))
            {
                isPresentFlag= true;
                return  isPresentFlag;
            }
        }
  return  isPresentFlag;

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
