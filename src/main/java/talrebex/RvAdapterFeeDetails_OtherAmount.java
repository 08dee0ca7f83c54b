/*
 * Binds one month row per entry of a static list and works out each month's share of a fixed
 * amount purely from the months before it, so rows agree whatever order they bind in. A month that
 * receives any share is shown checked, and the flag "true" is written back into its map; months
 * reached after the amount runs out are greyed and flagged "false". Each row's fees go to a nested
 * adapter together with that month's share. A swipe helper wrapping that nested adapter is
 * attached to the inner list.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.MovieTouchHelper;

import network.Functions;

import org.json.JSONException;

import calvora.ApiSearchStudentDetails;

/**
 * Shows one row per month and spreads other_amount over the months in position order. Each month's
 * full outstanding is covered before the rest moves on to the next month.
 */
public class RvAdapterFeeDetails_OtherAmount extends RecyclerView.Adapter<RvAdapterFeeDetails_OtherAmount.MyViewHolder> {
    /**
     * Static, so each new adapter replaces it, and binding writes isChecked flags into these
     * shared row maps.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Activity mActivity;
    Context mContext;
    Functions functions;
    int subtotal = 0;
    public static int netPayableAmount = 0;
    /**
     * Share of the amount given to the month being bound; it is set again on every bind.
     */
    int adjustable_amt = 0;
    RvAdapterFeeName_OtherAmount rvAdapterFeeName_otherAmount;

    /**
     * Working remainder, rebuilt from total_other_amount at the start of every bind.
     */
    int other_amount;
    /**
     * The full amount passed in, never changed afterwards, so each bind can start from it.
     */
    int total_other_amount;

    //Adapter constructor
    public RvAdapterFeeDetails_OtherAmount(Activity mActivity, ArrayList<HashMap<String, String>> mDataList, int other_amount) {
        this.mActivity = mActivity;
        mContext = mActivity.getApplicationContext();
        functions = new Functions(mContext);
        RvAdapterFeeDetails_OtherAmount.mDataList = mDataList;
        this.other_amount = other_amount;
        this.total_other_amount = other_amount;
        netPayableAmount = 0;
        subtotal = 0;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_fee_detials_other_amount, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ArrayList<HashMap<String, String>> mDataSet = new ArrayList<>();
        ArrayList<HashMap<String, String>> fee_list = new ArrayList<>();
        HashMap<String, String> fee = new HashMap<>();

        final HashMap<String, String> map = mDataList.get(position);
        String applicable_fee = map.get(ApiSearchStudentDetails.KEY_applicable_fee);
        try {
            mDataSet = functions.getArrayFromString(applicable_fee);
            subtotal = getSubtotalOfOutstandingAmount(mDataSet);
            // Remainder before this month is the total minus, for each earlier month, the smaller
            // of the remainder and that month's full outstanding. For example, a total of 1000
            // with months owing 400, 500 and 300 leaves 1000, 600 and 100 at positions 0, 1 and 2.
            other_amount = total_other_amount;
            for (int i = 0; i < position; i++) {
                other_amount = other_amount - Math.min(other_amount, getSubtotalOfOutstandingAmount(functions.getArrayFromString(mDataList.get(i).get(ApiSearchStudentDetails.KEY_applicable_fee))));
            }

            //adjust other_amount in categories fees
            if (other_amount > 0) {
                holder.cbMonth.setText(map.get(ApiSearchStudentDetails.KEY_month2));
                holder.cbMonth.setChecked(true);
                holder.cbMonth.setTextColor(mContext.getResources().getColor(com.paytm.pgsdk.R.color.black));
                holder.tvSubTotal.setTextColor(mContext.getResources().getColor(com.paytm.pgsdk.R.color.black));

                //calculation of other amount
                if (other_amount >= subtotal) {
                    adjustable_amt = subtotal;
                } else {
                    adjustable_amt = other_amount;
                }
                // This reduced remainder is not carried over, because the next bind recomputes its
                // own remainder from the start.
                other_amount = other_amount - adjustable_amt;
                map.put("isChecked", "true");

            } else {
                holder.cbMonth.setText(map.get(ApiSearchStudentDetails.KEY_month2));
                holder.cbMonth.setChecked(false);
                holder.cbMonth.setTextColor(mContext.getResources().getColor(R.color.black5));
                holder.tvSubTotal.setTextColor(mContext.getResources().getColor(R.color.black5));
                adjustable_amt = 0;

                map.put("isChecked", "false");
            }
            // Shows the share given to the month, not the month's outstanding total.
            holder.tvSubTotal.setText("Subtotal :Rs " + String.valueOf(adjustable_amt));

            // The nested adapter gets the month's share along with its fee list and position.
            rvAdapterFeeName_otherAmount = new RvAdapterFeeName_OtherAmount(mActivity, mDataSet, position, adjustable_amt);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.rvFeeName.setLayoutManager(layoutManager);
        holder.rvFeeName.setItemAnimator(new DefaultItemAnimator());
        holder.rvFeeName.setNestedScrollingEnabled(false);
        holder.rvFeeName.setAdapter(rvAdapterFeeName_otherAmount);

        //Item Touch Helper (SWIPE)
        MovieTouchHelper movieTouchHelper = new MovieTouchHelper(rvAdapterFeeName_otherAmount);
        // Detaches the helper from this holder's earlier bind, so a recycled inner list never
        // carries two swipe helpers.
        if (holder.itemTouchHelper != null) {
            holder.itemTouchHelper.attachToRecyclerView(null);
        }
        holder.itemTouchHelper = new ItemTouchHelper(movieTouchHelper);
        holder.itemTouchHelper.attachToRecyclerView(holder.rvFeeName);

    }

    /**
     * Adds every fee's outstanding value regardless of isChecked; parseInt throws
     * NumberFormatException on a missing or non-numeric value.
     */
    private int getSubtotalOfOutstandingAmount(ArrayList<HashMap<String, String>> mDataSet) {
        int subtotal = 0;
        for (int i = 0; i < mDataSet.size(); i++) {
            subtotal = subtotal + Integer.parseInt(mDataSet.get(i).get(ApiSearchStudentDetails.KEY_outstanding));
        }
        return subtotal;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvFeeName;
        public CheckBox cbMonth;
        public TextView tvSubTotal;
        /**
         * Kept per holder so that a rebind can detach the previous helper before attaching a new
         * one.
         */
        ItemTouchHelper itemTouchHelper;


        public MyViewHolder(View itemView) {
            super(itemView);
            rvFeeName = itemView.findViewById(R.id.rv_fee_rvitem_fee_details);
            cbMonth = itemView.findViewById(R.id.cb_month_rvitem_fee_details);
            tvSubTotal = itemView.findViewById(R.id.tv_subtotal_rvitem_fee_details);


        }
    }

}
