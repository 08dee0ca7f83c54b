/*
 * Shows one cell per month of a session, with one cell highlighted as chosen. The constructor
 * stores the caller's list in a static field shared by all instances and writes a "true" or
 * "false" string under "selected" in every map, so the caller's maps change in place. Binding
 * shows the full "month" value in one text view and a three-letter month name, taken from the
 * number after the first dash, in another, and colours both from the flag. No click handling is
 * set here, so the highlight only moves if the flags are changed from outside and the list
 * redrawn.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RvSessionMonthAdapter extends RecyclerView.Adapter<RvSessionMonthAdapter.MyViewHolder> {
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context context;
    public RvSessionMonthAdapter(Context context, ArrayList<HashMap<String, String>> allClassListData, int selected_position) {
        this.context = context;
        mDataList = allClassListData;
        // initView runs after the list is stored because it walks that list; a selected_position
        // outside 0 to size minus one leaves every month unselected.
        initView(selected_position);
    }

    // Marks only the item at selected_position as selected
    private void initView(int selected_position) {
        for (int i = 0; i < mDataList.size(); i++) {

            if(i==selected_position){
                mDataList.get(i).put("selected",String.valueOf(true));
            } else{
                mDataList.get(i).put("selected",String.valueOf(false));
            }

        }
    }

    @Override
    public RvSessionMonthAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_session_month, parent, false);
        RvSessionMonthAdapter.MyViewHolder vh = new RvSessionMonthAdapter.MyViewHolder(v);
        return vh;
    }


    @Override
    public void onBindViewHolder(final RvSessionMonthAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> object = new HashMap<>();
        object = mDataList.get(position);
        final String month = object.get("month");
        // The view named for the year gets the whole "month" value; the abbreviation worked out
        // below goes into the other text view.
        holder.tv_applicable_year.setText(month);
        // Both text views switch colour together, so the month and year text always match the
        // cell's highlight.
        if (Boolean.valueOf(mDataList.get(position).get("selected")) == true) {
            holder.llMonth.setBackgroundResource(R.drawable.bg_select_class);                     // If true selected
            holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.highlight_color1));
            holder.tv_applicable_year.setTextColor(context.getResources().getColor(R.color.highlight_color1));
        } else {
            holder.llMonth.setBackgroundResource(R.drawable.bg_deselect_class);
            holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_applicable_year.setTextColor(context.getResources().getColor(R.color.white));
        }
        // Month number is the second "-"-separated part of the value
        if (month!=null)
        {
              // A value whose second dash-separated part is "04" parses to 4 and shows "Apr". A
              // value with no dash throws ArrayIndexOutOfBoundsException, and a non-numeric part
              // throws NumberFormatException, both during binding.
              int current_month = Integer.parseInt(month.split("-")[1]);
              // A number outside 1 to 12 matches no branch, so no month text is set for that cell.
              if (current_month == 1)
              {
                  holder.tv_applicable_month.setText("Jan");
              }
              else if (current_month == 2)
                {
                    holder.tv_applicable_month.setText("Feb");
                }
              else if (current_month == 3)
              {
                    holder.tv_applicable_month.setText("Mar");
              }
              else if (current_month == 4)
                {
                    holder.tv_applicable_month.setText("Apr");
                }
              else if (current_month == 5)
                {
                    holder.tv_applicable_month.setText("May");
                }
              else if (current_month == 6)
                {
                    holder.tv_applicable_month.setText("Jun");
                }
              else if (current_month == 7)
                {
                    holder.tv_applicable_month.setText("Jul");
                }
              else if (current_month == 8)
                {
                    holder.tv_applicable_month.setText("Aug");
                }
              else if (current_month == 9)
                {
                    holder.tv_applicable_month.setText("Sep");
                }
              else if (current_month == 10)
                {
                    holder.tv_applicable_month.setText("Oct");
                }
              else if (current_month == 11)
                {
                    holder.tv_applicable_month.setText("Nov");
                }
              else if (current_month == 12)
                {
                    holder.tv_applicable_month.setText("Dec");
                }
        }

    }
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_applicable_month,tv_applicable_year;
        LinearLayout llMonth;
        public MyViewHolder(View v) {
            super(v);
            tv_applicable_month = v.findViewById(R.id.tv_applicable_month);
            tv_applicable_year = v.findViewById(R.id.tv_applicable_year);
            llMonth  = v.findViewById(R.id.ll_month_rvitem_session_month);
        }
    }


}
