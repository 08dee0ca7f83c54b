/*
 * Shows the checkout list of fee months, each with a read-only month check box, a subtotal and a
 * nested list of its fees. Each month map carries its fees as a JSON array string, which is parsed
 * again on every bind into per-fee maps. A fee or month counts as selected only when its
 * "isChecked" value is the text "true". Every bind also recomputes two static totals over all
 * months: the payable amount from the checked fees of checked months, and the due amount from
 * every fee.
 */
package weldatra;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiSearchStudentDetails;

public class ParentsRvAdapterFeeDetailsCheckOut extends RecyclerView.Adapter<ParentsRvAdapterFeeDetailsCheckOut.MyViewHolder> {

    /**
     * Static, so every instance shares the list passed to the most recent constructor call.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;
    Activity mActivity;
    int subtotal = 0;
    /**
     * Whole-number amounts parsed from the fee maps' outstanding strings; zeroed by the
     * constructor and otherwise set only by recalculateTotals.
     */
    public static int netPayableAmount = 0;
    public static int netPayableDue = 0;
    ParentsRvAdapterFeeNameCheckOut parentsRvAdapterFeeNameCheckOut;

    /**
     * The shared totals are cleared here. Each bind recomputes them from the whole list, so
     * rebinding a row does not count it again.
     */
    public ParentsRvAdapterFeeDetailsCheckOut(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        functions = new Functions(mContext);
        mDataList = dataList;
        netPayableAmount = 0;
        subtotal = 0;
        netPayableDue = 0;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parents_rvitem_fee_detials_check_out, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
        ArrayList<HashMap<String, String>> parentsRvItemArrayList = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        // Null when the month has no fee array; the subtotal text and the nested adapter are then
        // not set for this row.
        String strArrayFee = hashMap.get(ApiSearchStudentDetails.KEY_applicable_fee);

        if (strArrayFee != null) {
            try {
                dataList = functions.getArrayFromString(strArrayFee);
                // Sums only fees flagged as checked, so the row subtotal can be below the month's
                // full outstanding amount.
                subtotal = getSubtotalOfOutstandingAmount(dataList);
                holder.tvSubTotal.setText("Subtotal :Rs " + String.valueOf(subtotal));
                parentsRvAdapterFeeNameCheckOut = new ParentsRvAdapterFeeNameCheckOut(mActivity, dataList, position);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        holder.cbMonth.setText(hashMap.get(ApiSearchStudentDetails.KEY_month2));
        // Not clickable: selection is fixed by the "isChecked" values already in the data, and
        // this adapter sets no listener to change them.
        holder.cbMonth.setClickable(false);


        // Boolean.valueOf is true only for "true" in any letter case; a missing key or any other
        // text leaves the month unchecked.
        if (Boolean.valueOf(hashMap.get("isChecked"))) {
            holder.cbMonth.setChecked(true);
            holder.cbMonth.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvSubTotal.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {
            holder.cbMonth.setChecked(false);
            holder.cbMonth.setTextColor(mContext.getResources().getColor(R.color.black5));
            holder.tvSubTotal.setTextColor(mContext.getResources().getColor(R.color.black5));
        }
        // Runs on every bind and reparses every month's JSON, so the totals follow the current
        // flags no matter which rows are bound or how often.
        recalculateTotals();

        RecyclerView.LayoutManager layoutManagerSearchCheckOut = new LinearLayoutManager(mContext);
        holder.rvFeeName.setLayoutManager(layoutManagerSearchCheckOut);
        holder.rvFeeName.setItemAnimator(new DefaultItemAnimator());
        holder.rvFeeName.setNestedScrollingEnabled(false);
        holder.rvFeeName.setAdapter(parentsRvAdapterFeeNameCheckOut);
    }

    /**
     * Example: fees with outstanding 500 (checked) and 300 (unchecked) give 500. Integer.parseInt
     * throws NumberFormatException for a missing or non-numeric outstanding value.
     */
    private int getSubtotalOfOutstandingAmount(ArrayList<HashMap<String, String>> dataList) {

        int subtotal = 0;
        for (int x = 0; x < dataList.size(); x = x + 1) {

            if (Boolean.valueOf(dataList.get(x).get("isChecked"))) {

                String strPayableAmount = dataList.get(x).get(ApiSearchStudentDetails.KEY_outstanding);

                subtotal = subtotal + Integer.parseInt(strPayableAmount);
            }
        }
        return subtotal;
    }

    /**
     * Ignores the check flags: the same two fees, 500 and 300, give 800.
     */
    private int getSubtotalOfDueAmount(ArrayList<HashMap<String, String>> dataList) {

        int subtotal = 0;
        for (int x = 0; x < dataList.size(); x = x + 1) {

                String strPayableAmount = dataList.get(x).get(ApiSearchStudentDetails.KEY_outstanding);

                subtotal = subtotal + Integer.parseInt(strPayableAmount);

        }
        return subtotal;
    }

    /**
     * Recomputes the shared totals from every month. Only checked months add their subtotal to
     * the payable total; every month adds to the due total.
     */
    private void recalculateTotals() {
        int payable = 0;
        int due = 0;
        for (HashMap<String, String> month : mDataList) {
            String strArrayFee = month.get(ApiSearchStudentDetails.KEY_applicable_fee);
            if (strArrayFee == null) {
                continue;
            }
            try {
                ArrayList<HashMap<String, String>> fees = functions.getArrayFromString(strArrayFee);
                due = due + getSubtotalOfDueAmount(fees);
                if (Boolean.valueOf(month.get("isChecked"))) {
                    payable = payable + getSubtotalOfOutstandingAmount(fees);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        netPayableAmount = payable;
        netPayableDue = due;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the nested fee list, the month check box and the subtotal label of one month row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvFeeName;
        public CheckBox cbMonth;
        public TextView tvSubTotal;

        public MyViewHolder(View view) {
            super(view);
            rvFeeName = view.findViewById(R.id.rv_fee_rvitem_fee_details);
            cbMonth = view.findViewById(R.id.cb_month_rvitem_fee_details);
            tvSubTotal = view.findViewById(R.id.tv_subtotal_rvitem_fee_details);
        }
    }
}
