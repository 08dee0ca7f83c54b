/*
 * Builds one card per fee month, each showing that month's fee items in a nested list and its own
 * due, fee and paid subtotals, while also keeping running totals across cards for the fee card
 * screen. Each row carries a JSON string of applicable fees that onBindViewHolder turns into a
 * list of maps; helper methods sum fields of that list, the card colour is chosen from the due and
 * the month, and the sums join the totals once per position. After every bind, setPayDetails
 * writes the totals into static text views of ParentsFeeCardActivity, so those views must exist
 * before the first bind.
 */
package weldatra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsFeeCardActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.HashSet;

import network.Functions;

import org.json.JSONException;

import utils.CurrencyUtils;

import calvora.ApiGetStudentFeeCard;
import calvora.ApiSearchStudentDetails;

public class ParentsRvAdapterFeeCard extends RecyclerView.Adapter<ParentsRvAdapterFeeCard.MyViewHolder> {
    Context mContext;
    /**
     * Static reference set to the list passed to the most recently built adapter; this adapter
     * itself reads only mList.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    private ArrayList<HashMap<String, String>> mList;
    Functions functions;

    /**
     * Subtotals belong to the card being bound. The first onBindViewHolder call for a position
     * adds them to the running totals below.
     */
    float subtotal_due = 0, subtotal_fee = 0, subtotal_paid = 0, subtotal_current_due = 0, subtotal_amount_settled = 0;
    /**
     * Positions whose subtotals are already in the totals; HashSet.add returns false on a repeat,
     * which stops a rebind from counting a card twice.
     */
    HashSet<Integer> countedPositions = new HashSet<>();
    /**
     * Running totals over every card bound at least once, so cards never scrolled into view are
     * not yet included.
     */
    float total_due = 0, total_current_due = 0, total_fee = 0, total_paid = 0, total_settled = 0;

    ParentsRvAdapterFeeCardFee rvAdapterFeeCardFee;

    public ParentsRvAdapterFeeCard(Context context, ArrayList<HashMap<String, String>> datalist) {
        this.mContext = context;
        functions = new Functions(mContext);
        ParentsRvAdapterFeeCard.mDataList = datalist;
        this.mList = datalist;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.parents_rvitem_fee_card, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

//        get current year and month
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        // Calendar months start at 0, hence the +1; single-digit months get a leading zero so the
        // "year-MM" text compares correctly as a string, e.g. "-09" sorts before "-10", whereas
        // "-9" would sort after it.
        int mMonth = c.get(Calendar.MONTH) + 1;
        String monthStr = "";
        if (mMonth > 9) {
            monthStr = String.valueOf(mMonth);
        } else {
            monthStr = "0" + mMonth;
        }
        String currentMonth = String.valueOf(mYear) + "-" + monthStr;
//        get current year and month end

        ArrayList<HashMap<String, String>> outstanding_fee_list = new ArrayList<>();
        ArrayList<HashMap<String, String>> outerList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();

        map = mList.get(position);

        String applicable_fee_str = map.get(ApiSearchStudentDetails.KEY_applicable_fee);

        try {
            outerList = functions.getArrayFromString(applicable_fee_str);
            // Recorded only after the JSON parse succeeds, so a card whose fees fail to parse is
            // not marked as counted and is tried again on its next bind.
            boolean firstBind = countedPositions.add(position);
//            get the sub total of outstanding fee
            subtotal_due = getSubtotalOfOutstandingAmount(outerList);
//            get the sub total of outstanding fee end

            if (subtotal_due == 0) {

//                set the background of the whole view
                holder.llContainer.setBackgroundResource(R.drawable.bg_card_green_outline);
                holder.llFeeMonth.setBackgroundResource(R.drawable.bg_card_green_tltr);
                holder.tvTotalFee.setBackgroundResource(R.drawable.bg_card_green);
                holder.tvTotalPaid.setBackgroundResource(R.drawable.bg_card_green);

            } else {

                // Fee months are compared as "year-MM" strings: a month after the current one is
                // upcoming and drawn purple, while the current or an earlier month with anything
                // outstanding is drawn red; a card with zero outstanding was already drawn green
                // above.
                if (String.valueOf(map.get(ApiGetStudentFeeCard.KEY_month)).compareTo(currentMonth) > 0) {
//                    fee month is still to come
                    holder.llContainer.setBackgroundResource(R.drawable.bg_card_deep_purple_outline);
                    holder.llFeeMonth.setBackgroundResource(R.drawable.bg_card_deep_purple_tltr);
                    holder.tvTotalFee.setBackgroundResource(R.drawable.bg_card_deep_purple);
                    holder.tvTotalPaid.setBackgroundResource(R.drawable.bg_card_deep_purple);
                } else {
                    holder.llContainer.setBackgroundResource(R.drawable.bg_card_red_outline);
                    holder.llFeeMonth.setBackgroundResource(R.drawable.bg_card_red_tltr);
                    holder.tvTotalFee.setBackgroundResource(R.drawable.bg_card_red);
                    holder.tvTotalPaid.setBackgroundResource(R.drawable.bg_card_red);
                }

            }

            // Each subtotal is shown on every bind but joins its total only on the first bind of
            // this position; e.g. cards with dues 500 and 300 give a total due of 800, and
            // scrolling back to the first card leaves it at 800.
            if (firstBind) total_due += subtotal_due;
            holder.tvTotalDue.setText("Due :Rs " + String.valueOf(subtotal_due));

            subtotal_fee = getSubtotalOfFee(outerList);
            if (firstBind) total_fee += subtotal_fee;
            holder.tvTotalFee.setText("Total Fee: Rs " + String.valueOf(subtotal_fee));

            subtotal_paid = getSubtotalOfPaidAmount(outerList);
            if (firstBind) total_paid += subtotal_paid;
            holder.tvTotalPaid.setText("Total Paid: Rs " + String.valueOf(subtotal_paid));

            // Counts the outstanding amount only for months up to the current one, so a future
            // month adds to the total due but not to the current due.
            subtotal_current_due = getSubtotalOfCurrentDue(outerList, String.valueOf(map.get(ApiGetStudentFeeCard.KEY_month)), currentMonth);
            if (firstBind) total_current_due += subtotal_current_due;

            subtotal_amount_settled = getSubtotalOfSettledAmount(outerList);
            if (firstBind) total_settled += subtotal_amount_settled;


            // A new nested adapter is built on each bind from the parsed fee list, the card
            // position and its month.
            rvAdapterFeeCardFee = new ParentsRvAdapterFeeCardFee(
                    mContext,
                    outerList, position,
                    String.valueOf(map.get(ApiGetStudentFeeCard.KEY_month))
            );

        } catch (JSONException e) {
            // On a parse failure the nested list gets a null adapter and shows no fee items, and
            // the totals are left unchanged.
            rvAdapterFeeCardFee = null;
            e.printStackTrace();
        }

        holder.tvMonth.setText(map.get(ApiSearchStudentDetails.KEY_month2));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.rvFeeName.setLayoutManager(layoutManager);
        holder.rvFeeName.setItemAnimator(new DefaultItemAnimator());
        holder.rvFeeName.setNestedScrollingEnabled(false);

        holder.rvFeeName.setAdapter(rvAdapterFeeCardFee);

        // Runs on every bind, so the screen's totals grow as more cards are bound for the first
        // time.
        setPayDetails();

    }//    onBindViewHolder end


    private void setPayDetails() {
        // These totals use the symbol from CurrencyUtils, while the card labels above use the
        // fixed "Rs" text.
        ParentsFeeCardActivity.tvAmountPaid.setText(CurrencyUtils.getCurrencySymbol() + total_paid);
        ParentsFeeCardActivity.tvCurrentDue.setText(CurrencyUtils.getCurrencySymbol() + total_current_due);
        ParentsFeeCardActivity.tvTotalFee.setText(CurrencyUtils.getCurrencySymbol() + total_fee);
        ParentsFeeCardActivity.tvTotalDue.setText(CurrencyUtils.getCurrencySymbol() + total_due);
        ParentsFeeCardActivity.tvSettled.setText(CurrencyUtils.getCurrencySymbol() + total_settled);
    }


    /**
     * Each value goes through Integer.parseInt, so a missing or non-integer field throws
     * NumberFormatException, which the JSONException handler in onBindViewHolder does not catch.
     * An empty fee list gives 0, which makes the card green.
     */
    private float getSubtotalOfOutstandingAmount(ArrayList<HashMap<String, String>> outerList) {
        float subtotal = 0;
        for (int i = 0; i < outerList.size(); i++) {
            subtotal += Integer.parseInt(outerList.get(i).get(ApiSearchStudentDetails.KEY_outstanding));
        }
        return subtotal;
    }

    private float getSubtotalOfFee(ArrayList<HashMap<String, String>> outerList) {
        float subtotal = 0;
        for (int i = 0; i < outerList.size(); i++) {
            subtotal += Integer.parseInt(outerList.get(i).get(ApiSearchStudentDetails.KEY_fee_value));
        }
        return subtotal;
    }

    private float getSubtotalOfPaidAmount(ArrayList<HashMap<String, String>> outerList) {
        float subtotal = 0;
        for (int i = 0; i < outerList.size(); i++) {
            subtotal += Integer.parseInt(outerList.get(i).get(ApiSearchStudentDetails.KEY_amount_paid));
        }
        return subtotal;
    }

    /**
     * Uses the same string comparison as the card colour, so a fee month equal to the current
     * month counts as currently due.
     */
    private float getSubtotalOfCurrentDue(ArrayList<HashMap<String, String>> outerList, String feeMonth, String currentMonth) {
        float subtotal = 0;
//        compare month and year to determine the current due
        if (feeMonth.compareTo(currentMonth) <= 0) {
            for (int i = 0; i < outerList.size(); i++) {
                subtotal += Integer.parseInt(outerList.get(i).get(ApiSearchStudentDetails.KEY_outstanding));
            }
        }

        return subtotal;
    }

    private float getSubtotalOfSettledAmount(ArrayList<HashMap<String, String>> outerList) {
        float subtotal = 0;
//        sum the settled amounts of fees whose dues were settled
        for (int i = 0; i < outerList.size(); i++) {

            // Only rows whose payment status reads "Due Settled", ignoring case, add their settled
            // amount; other rows are skipped even if they hold a settled value.
            if (outerList.get(i).get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase("Due Settled")) {
                subtotal += Integer.parseInt(outerList.get(i).get(ApiSearchStudentDetails.KEY_amount_settled));
            }

        }
        return subtotal;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvMonth, tvTotalFee, tvTotalPaid, tvTotalDue;
        public RecyclerView rvFeeName;
        /**
         * Both layouts, along with the total fee and paid labels, are recoloured on each bind to
         * match the card's state.
         */
        LinearLayout llFeeMonth, llContainer;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            //assign init inflated view
            rvFeeName = itemView.findViewById(R.id.rv_fee_rvitem_fee_card);
            tvMonth = itemView.findViewById(R.id.tv_month_rvitem_fee_card);
            tvTotalDue = itemView.findViewById(R.id.tv_total_due_rvitem_fee_card);
            tvTotalFee = itemView.findViewById(R.id.tv_total_fee_rvitem_fee_card);
            tvTotalPaid = itemView.findViewById(R.id.tv_total_paid_rvitem_fee_card);
            llContainer = itemView.findViewById(R.id.ll_container_rvitem_fee_card);
            llFeeMonth = itemView.findViewById(R.id.ll_month_rvitem_fee_card);

        }//        constructor


    }
}
