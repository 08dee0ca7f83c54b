/*
 * Builds one fee card per month entry, each showing due, total and paid sums and a nested list of
 * that month's fee lines. On each bind the entry's applicable-fee JSON string is parsed into a
 * list of maps, summed three ways by the private subtotal helpers, and handed to an
 * RvAdapterFeeCardFee for the nested RecyclerView. The card colour follows from the outstanding
 * sum and from comparing the entry's month with the current year-month. The subtotal fields and
 * the nested adapter field are instance state overwritten on every bind, and the row list is also
 * kept in a static field.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetStudentFeeCard;
import calvora.ApiSearchStudentDetails;

public class RvAdapterFeeCard extends RecyclerView.Adapter<RvAdapterFeeCard.MyViewHolder> {


    Context mContext;
    Functions functions;
    /**
     * Static, and the constructor assigns it, so it holds the list given to the most recently
     * built adapter and is readable by other classes.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> mList;
    RvAdapterFeeCardFee rvAdapterFeeCardFee;
    public static int netPayableAmount = 0;
    /**
     * Rewritten on each bind, so these hold the totals of the last row bound, not running sums
     * over all rows.
     */
    int subtotal_due=0, subtotal_fee=0, subtotal_paid= 0;

    public RvAdapterFeeCard(Context context,ArrayList<HashMap<String, String>> list) {
        this.mContext = context;
        functions = new Functions(mContext);
        this.mDataList = list;
        this.mList = list;

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        // declare views
        public RecyclerView rvFeeName;
        public TextView tvMonth, tvTotalDue, tvTotalFee, tvTotalPaid;
        LinearLayout llContainer, llFeeMonth;

        public MyViewHolder(View view) {
            super(view);
            rvFeeName = view.findViewById(R.id.rv_fee_rvitem_fee_card);
            tvMonth = view.findViewById(R.id.tv_month_rvitem_fee_card);
            tvTotalDue = view.findViewById(R.id.tv_total_due_rvitem_fee_card);
            tvTotalFee = view.findViewById(R.id.tv_total_fee_rvitem_fee_card);
            tvTotalPaid = view.findViewById(R.id.tv_total_paid_rvitem_fee_card);
            llContainer = view.findViewById(R.id.ll_container_rvitem_fee_card);
            llFeeMonth = view.findViewById(R.id.ll_month_rvitem_fee_card);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the rvitem layout
        // and returns the MyViewHolder instance
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_fee_card, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // this method binds the Views
        // with the data to populate the RecyclerView

        Calendar cal = Calendar.getInstance();
        final int currentYear = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, hence the +1; padding turns 3 into "03" and leaves 11
        // as "11", giving a "yyyy-MM" string.
        final int currentMonth = cal.get(Calendar.MONTH) + 1;
       final String strCurrentMonth = currentMonth > 9 ? String.valueOf(currentMonth) : "0" + currentMonth;
        final String selected_date = String.valueOf(currentYear) + "-" + strCurrentMonth;

        ArrayList<HashMap<String, String>> fee_details = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        // get data from the list according to the position
        map = mList.get(position);

        // get applicable fee details
        String applicable_fee = map.get(ApiSearchStudentDetails.KEY_applicable_fee);
        try {
            fee_details = functions.getArrayFromString(applicable_fee);
            // set background and total due amount
            subtotal_due = getSubtotalOfOutstandingAmount(fee_details);
            // No outstanding amount makes the card green, whatever its month; an empty fee list
            // also sums to 0 and lands here.
            if (subtotal_due == 0) {

                holder.llContainer.setBackgroundResource(R.drawable.bg_card_green_outline);
                holder.llFeeMonth.setBackgroundResource(R.drawable.bg_card_green_tltr);
                holder.tvTotalFee.setBackgroundResource(R.drawable.bg_card_green);
                holder.tvTotalPaid.setBackgroundResource(R.drawable.bg_card_green);
            } else if (String.valueOf(map.get(ApiGetStudentFeeCard.KEY_month)).compareTo(selected_date) > 0) {
                holder.llContainer.setBackgroundResource(R.drawable.bg_card_blue_outline);
                holder.llFeeMonth.setBackgroundResource(R.drawable.bg_card_blue_tltr);
                holder.tvTotalFee.setBackgroundResource(R.drawable.bg_card_blue);
                holder.tvTotalPaid.setBackgroundResource(R.drawable.bg_card_blue);
            } else {
                // Red covers a nonzero outstanding amount on a month that does not sort after the
                // current one.
                holder.llContainer.setBackgroundResource(R.drawable.bg_card_red_outline);
                holder.llFeeMonth.setBackgroundResource(R.drawable.bg_card_red_tltr);
                holder.tvTotalFee.setBackgroundResource(R.drawable.bg_card_red);
                holder.tvTotalPaid.setBackgroundResource(R.drawable.bg_card_red);
            }

            holder.tvTotalDue.setText("Due :Rs " + String.valueOf(subtotal_due));
            // set subtotal fee
            subtotal_fee = getSubtotalOfFee(fee_details);
            holder.tvTotalFee.setText("Total Fee: Rs " + String.valueOf(subtotal_fee));
            // set subtotal paid
            subtotal_paid = getSubtotalOfPaidAmount(fee_details);
            holder.tvTotalPaid.setText("Total Paid: Rs " + String.valueOf(subtotal_paid));
            // The nested adapter is built only when parsing succeeds and receives the row position
            // and the month string with the fee list.
            rvAdapterFeeCardFee = new RvAdapterFeeCardFee(mContext, fee_details, position, String.valueOf(map.get(ApiGetStudentFeeCard.KEY_month)) );
        } catch (JSONException e) {
            // A null adapter leaves the nested list with nothing to show for this card.
            rvAdapterFeeCardFee = null;
            e.printStackTrace();
        }

        // set fee month name
        String fee_month = map.get(ApiSearchStudentDetails.KEY_month2);
        holder.tvMonth.setText(fee_month);

        // set data to the Fee type recyclerView
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.rvFeeName.setLayoutManager(layoutManager);
        holder.rvFeeName.setItemAnimator(new DefaultItemAnimator());
        // Disabling nested scrolling lets the inner list move with the outer one rather than
        // scroll by itself.
        holder.rvFeeName.setNestedScrollingEnabled(false);
        // Runs after the try block, so it sets either the adapter built for this row or null.
        holder.rvFeeName.setAdapter(rvAdapterFeeCardFee);


    }

    /**
     * Sums the outstanding field of each fee line; e.g. lines with "200" and "0" give 200, and an
     * empty list gives 0.
     */
    private int getSubtotalOfOutstandingAmount(ArrayList<HashMap<String, String>> list) {
        int total_outstanding = 0;
        for (int i = 0; i < list.size(); i++) {
            int value = Integer.parseInt(list.get(i).get(ApiSearchStudentDetails.KEY_outstanding));
            total_outstanding += value;
        }
        return total_outstanding;
    }

    /**
     * Sums each fee line's fee value; e.g. "500" and "300" give 800.
     */
    private int getSubtotalOfFee(ArrayList<HashMap<String, String>> list) {
        int subtotal_fee =0;
        for (int i = 0; i < list.size(); i++) {
            int value = Integer.parseInt(list.get(i).get(ApiSearchStudentDetails.KEY_fee_value));
            subtotal_fee += value;
        }
        return subtotal_fee;
    }

    /**
     * Sums each fee line's paid amount; e.g. "300" and "300" give 600, which against a fee of 800
     * matches the 200 due above.
     */
    private int getSubtotalOfPaidAmount(ArrayList<HashMap<String, String>> list) {
        int subtotal_paid = 0;
        for (int i = 0; i < list.size(); i++) {
            int value = Integer.parseInt(list.get(i).get(ApiSearchStudentDetails.KEY_amount_paid));
            subtotal_paid += value;
        }

        return subtotal_paid;
    }

    /**
     * Overriden method getItemCount
     *
     * @return size of the list
     */
    @Override
    public int getItemCount() {
        // Returns the total count of items in the list
        return mList.size();
    }


}
