/*
 * Shows the applicable months of one fee as a grid of tappable cells and records which are picked.
 * It shares its selected-month list with the parent fee adapter, which built that list from the
 * fee's stored month string. A tap toggles the month in that list and sets the parent fee's
 * isChecked to whether any month remains. It then writes the list back as a comma-separated string
 * and redraws the parent through the activity's static adapter reference, which recreates this
 * adapter.
 */
package adapter_admin;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.FeeSettlementClassActivity;

import java.util.ArrayList;
import java.util.List;

public class RvClassFeeSettlementMonthSelectionAdapter extends RecyclerView.Adapter<RvClassFeeSettlementMonthSelectionAdapter.MyViewHolder> {

    Context context;
    List<String> mDataList = new ArrayList<>();
    /**
     * This is the same list object the parent adapter built for this fee, so adds and removes here
     * change what the parent passed in.
     */
    List<String> mSelectedMonth = new ArrayList<>();
    /**
     * Index of the fee in RvClassFeeSettlementAdapter.mDataList whose state this grid updates.
     */
    int parent_position;

    public RvClassFeeSettlementMonthSelectionAdapter(Context context, List<String> mDataList, List<String> mSelectedMonth, int parent_position) {
        this.context = context;
        this.mDataList = mDataList;
        this.mSelectedMonth = mSelectedMonth;
        this.parent_position = parent_position;

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_fee_settlement_month_selection, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        String applicable_date = mDataList.get(position);
        holder.tv_applicable_year.setText(applicable_date);

        // Selected months get the orange card with white text, and the others get the light grey
        // card with darker text.
        if (isMonthSelected(applicable_date)) {
            holder.rlMonth.setBackgroundResource(R.drawable.bg_card_orange);
            holder.tv_applicable_year.setTextColor(context.getResources().getColor(R.color.white));
            holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.rlMonth.setBackgroundResource(R.drawable.bg_card_grey_light);
            holder.tv_applicable_year.setTextColor(context.getResources().getColor(R.color.black7));
            holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.black5));
        }

        // The month label comes from the second hyphen-separated part, so each value must contain
        // a hyphen followed by a whole number; a part such as 04 parses to 4 and shows Apr.
        // Numbers outside 1 to 12 set no label and leave whatever a recycled holder last showed.
        int monthId = Integer.parseInt(applicable_date.split("-")[1]);
        if (monthId == 1) {
            holder.tv_applicable_month.setText("Jan");
        } else if (monthId == 2) {
            holder.tv_applicable_month.setText("Feb");
        } else if (monthId == 3) {
            holder.tv_applicable_month.setText("Mar");
        } else if (monthId == 4) {
            holder.tv_applicable_month.setText("Apr");
        } else if (monthId == 5) {
            holder.tv_applicable_month.setText("May");
        } else if (monthId == 6) {
            holder.tv_applicable_month.setText("Jun");
        } else if (monthId == 7) {
            holder.tv_applicable_month.setText("Jul");
        } else if (monthId == 8) {
            holder.tv_applicable_month.setText("Aug");
        } else if (monthId == 9) {
            holder.tv_applicable_month.setText("Sep");
        } else if (monthId == 10) {
            holder.tv_applicable_month.setText("Oct");
        } else if (monthId == 11) {
            holder.tv_applicable_month.setText("Nov");
        } else if (monthId == 12) {
            holder.tv_applicable_month.setText("Dec");
        }

        holder.rlMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Reads the month at the bound position; this adapter never changes the month list
                // after construction, so the value matches the tapped cell.
                String str_month = mDataList.get(position);
                Log.d("str_month>>", str_month + "");
                if (isMonthSelected(str_month)) {
                    mSelectedMonth.remove(str_month);
                } else {
                    mSelectedMonth.add(str_month);
                }

                // An empty selection unchecks the fee and any selection checks it, which keeps the
                // fee card in step with its months.
                if (mSelectedMonth.size() == 0) {
                    RvClassFeeSettlementAdapter.mDataList.get(parent_position).put("isChecked", "false");
                } else {
                    RvClassFeeSettlementAdapter.mDataList.get(parent_position).put("isChecked", "true");
                }

                // Example: with a and b selected, tapping b leaves a, so selectedMonth becomes
                // "a"; tapping a then stores "" and the fee is unchecked.
                String joinArrayList = TextUtils.join(",", mSelectedMonth);
                RvClassFeeSettlementAdapter.mDataList.get(parent_position).put("selectedMonth", joinArrayList);
                // Needs FeeSettlementClassActivity to have set its static adapter; the parent
                // rebind replaces this adapter with one built from the new string.
                FeeSettlementClassActivity.rvClassFeeSettlementAdapter.notifyDataSetChanged();
            }
        });


    }

    /**
     * Matching ignores case, so a stored month that differs only in letter case still counts as
     * selected.
     */
    private boolean isMonthSelected(String str_month) {
        for (int i = 0; i < mSelectedMonth.size(); i++) {
            if (str_month.equalsIgnoreCase(mSelectedMonth.get(i))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout rlMonth;
        TextView tv_applicable_year, tv_applicable_month;

        public MyViewHolder(View view) {
            super(view);

            tv_applicable_month = (TextView) view.findViewById(R.id.tv_applicable_month);
            tv_applicable_year = (TextView) view.findViewById(R.id.tv_applicable_year);
            rlMonth = (LinearLayout) view.findViewById(R.id.rl_month_rvitem_class_feelist_inner_design);
        }
    }


}
