/*
 * Each bind reads one entry map by the ApiGetDayBookExpenseList keys and fills four text views.
 * Nothing is edited here, so the rows only follow mDataList as it was handed in, and whoever
 * changes that list must notify the adapter.
 */
package talrebex;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetDayBookExpenseList;
import utils.CurrencyUtils;

/**
 * One row per day book entry (getDaybookExpenseList.php): date, category, party and amount, the
 * amount green for cash in and red for cash out.
 */
public class RvDayBookExpenseListAdapter extends RecyclerView.Adapter<RvDayBookExpenseListAdapter.MyViewHolder> {

    /**
     * entry_type is compared ignoring case, so "cash_in" also counts as cash in. Any other value,
     * a missing one included, gives red.
     */
    static final String TAG_CASH_IN = "CASH_IN";
    Activity mActivity;
    ArrayList<HashMap<String, String>> mDataList;

    public RvDayBookExpenseListAdapter(Activity activity, ArrayList<HashMap<String, String>> list) {
        mActivity = activity;
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false applies the layout params from the XML, while
        // the RecyclerView adds the row itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_day_book_expense_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HashMap<String, String> entry = mDataList.get(position);
        holder.tvDate.setText(entry.get(ApiGetDayBookExpenseList.KEY_entry_date));
        holder.tvCategory.setText(entry.get(ApiGetDayBookExpenseList.KEY_category_name));
        holder.tvParty.setText(entry.get(ApiGetDayBookExpenseList.KEY_party_name));
        // The amount text is shown as it came after the symbol and a space: "250" shows as symbol
        // plus " 250", and a missing amount shows "null".
        holder.tvAmount.setText(CurrencyUtils.getCurrencySymbol() + " " + entry.get(ApiGetDayBookExpenseList.KEY_amount));
        holder.tvAmount.setTextColor(ContextCompat.getColor(mActivity,
                TAG_CASH_IN.equalsIgnoreCase(entry.get(ApiGetDayBookExpenseList.KEY_entry_type)) ? R.color.green_dark : R.color.red5));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The holder looks up its four views once, so binding a recycled row does not search the view
     * tree again.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvCategory, tvParty, tvAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_entry_date_day_book_expense_list);
            tvCategory = itemView.findViewById(R.id.tv_category_day_book_expense_list);
            tvParty = itemView.findViewById(R.id.tv_party_day_book_expense_list);
            tvAmount = itemView.findViewById(R.id.tv_amount_day_book_expense_list);
        }
    }
}
