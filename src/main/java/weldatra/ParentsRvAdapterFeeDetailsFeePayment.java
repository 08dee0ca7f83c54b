/*
 * Backs the fee payment screen, where the parent picks which months to pay from a list of months,
 * each with a check box, a subtotal and a nested list of fees. Construction marks every month and
 * fee as checked and copies each fee's outstanding amount into "payable_amount", rewriting the
 * month's fee JSON. Tapping a month flips its flag and those of all its fees, stores the JSON back
 * into the same maps and refreshes the whole list. Every bind recomputes the static totals over
 * all months and writes the payable total to the payment screen's static label.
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

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsFeePaymentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiSearchStudentDetails;

/**
 * Payment list with one row per month, where each month can be toggled. The payable total
 * is written to the payment screen's label.
 */
public class ParentsRvAdapterFeeDetailsFeePayment extends RecyclerView.Adapter<ParentsRvAdapterFeeDetailsFeePayment.MyViewHolder> {

    /**
     * Static and replaced by each constructor call; the constructor also writes flags into the
     * maps of the list it is given, so the caller's maps change too.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;
    Activity mActivity;
    int subtotal = 0;
    int subtotal_due = 0;
    /**
     * Whole-number totals shared by all instances; zeroed in the constructor, then set by
     * recalculateTotals on each bind whose fee array parses.
     */
    public static int netPayableAmount = 0;
    public static int netPayableDue = 0;
    ParentsRvAdapterFeeNameFeePayment parentsRvAdapterFeeNameFeePayment;

    public ParentsRvAdapterFeeDetailsFeePayment(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        mActivity = activity;
        mContext = activity.getApplicationContext();
        functions = new Functions(mContext);
        mDataList = dataList;
        netPayableAmount = 0;
        subtotal = 0;
        subtotal_due = 0;
        netPayableDue = 0;
        // Runs before any bind, so the first totals treat every fee as selected.
        initDueFeeChecked();
    }

    // Marks every month and every fee in it as checked, with the full outstanding amount as payable
    private void initDueFeeChecked() {

            ArrayList<HashMap<String, String>> dataList = new ArrayList<>();

            for (int i = 0; i < mDataList.size(); i++) {
                mDataList.get(i).put("isChecked", "true");
                // Empties the previous month's list, which is already serialized; if parsing this
                // month then throws, the loop below does nothing and an empty JSON array is
                // written back for the month.
                dataList.clear();
                String strArrayFee = mDataList.get(i).get(ApiSearchStudentDetails.KEY_applicable_fee);
                try {
                    dataList = functions.getArrayFromString(strArrayFee);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                for (int x = 0; x < dataList.size(); x = x + 1) {
                    dataList.get(x).put("isChecked", "true");
                    // Copies the outstanding text as is; later month toggles change only the
                    // flags, not this value.
                    dataList.get(x).put("payable_amount", dataList.get(x).get(ApiSearchStudentDetails.KEY_outstanding));
                }
                // Gson writes the list of maps back as a JSON array of objects, so the flags
                // persist inside the month's fee string rather than in separate fields.
                String strArrayFeeUpdated = new Gson().toJson(dataList);
                mDataList.get(i).put(ApiSearchStudentDetails.KEY_applicable_fee, strArrayFeeUpdated);
            }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parents_rvitem_fee_detials_fee_payment, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
        ArrayList<HashMap<String, String>> parentsRvItemArrayList = new ArrayList<>();
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        String strArrayFee = hashMap.get(ApiSearchStudentDetails.KEY_applicable_fee);

        // Cleared first so a row whose fee array is null or fails to parse binds no nested
        // adapter, instead of the one built for the previously bound row.
        parentsRvAdapterFeeNameFeePayment = null;
        if (strArrayFee != null) {
            try {
                dataList = functions.getArrayFromString(strArrayFee);
                subtotal = getSubtotalOfOutstandingAmount(dataList);
                holder.tvSubTotal.setText("Subtotal :Rs " + String.valueOf(subtotal));
                parentsRvAdapterFeeNameFeePayment = new ParentsRvAdapterFeeNameFeePayment(mActivity, dataList, position);
                // Inside the try, so totals are refreshed only when this row's fee array parses;
                // otherwise the label below shows the totals left by earlier binds.
                recalculateTotals();

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        holder.cbMonth.setText(hashMap.get(ApiSearchStudentDetails.KEY_month2));


        // Unlike the checkout list, this check box stays clickable; its shown state comes from the
        // data, and the listener below rewrites that data.
        if (Boolean.valueOf(hashMap.get("isChecked"))) {
            holder.cbMonth.setChecked(true);
            holder.cbMonth.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvSubTotal.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.cbMonth.setChecked(false);
            holder.cbMonth.setTextColor(mContext.getResources().getColor(com.paytm.pgsdk.R.color.black));
            holder.tvSubTotal.setTextColor(mContext.getResources().getColor(com.paytm.pgsdk.R.color.black));
        }

        // The label is refreshed on every bind with the total over all checked months.
        ParentsFeePaymentActivity.tvNetPayableAmount.setText("Rs: "+String.valueOf(netPayableAmount));

        RecyclerView.LayoutManager layoutManagerSearchCheckOut = new LinearLayoutManager(mContext);
        holder.rvFeeName.setLayoutManager(layoutManagerSearchCheckOut);
        holder.rvFeeName.setItemAnimator(new DefaultItemAnimator());
        holder.rvFeeName.setNestedScrollingEnabled(false);
        holder.rvFeeName.setAdapter(parentsRvAdapterFeeNameFeePayment);


        // Toggling a month checks or unchecks all its fees, then totals are recomputed on rebind
        holder.cbMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
                // Reads the flag from mDataList rather than from the check box, using the position
                // captured at this bind; the refresh below rebinds the rows, which sets new
                // listeners.
                if (Boolean.valueOf(mDataList.get(position).get("isChecked"))) {
                    mDataList.get(position).put("isChecked", "false");
                    String strArrayFee = mDataList.get(position).get(ApiSearchStudentDetails.KEY_applicable_fee);
                    try {
                        dataList = functions.getArrayFromString(strArrayFee);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Unchecking a month unchecks every fee in it, so its subtotal becomes 0 after
                    // the rebind.
                    for (int x = 0; x < dataList.size(); x = x + 1) {
                        dataList.get(x).put("isChecked", "false");
                    }
                    String strArrayFeeUpdated = new Gson().toJson(dataList);
                    mDataList.get(position).put(ApiSearchStudentDetails.KEY_applicable_fee, strArrayFeeUpdated);
                } else {
                    mDataList.get(position).put("isChecked", "true");
                    String strArrayFee = mDataList.get(position).get(ApiSearchStudentDetails.KEY_applicable_fee);
                    try {
                        dataList = functions.getArrayFromString(strArrayFee);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Checking a month checks every fee in it, so its subtotal becomes the sum of
                    // all its outstanding amounts.
                    for (int x = 0; x < dataList.size(); x = x + 1) {
                        dataList.get(x).put("isChecked", "true");
                    }
                    String strArrayFeeUpdated = new Gson().toJson(dataList);
                    mDataList.get(position).put(ApiSearchStudentDetails.KEY_applicable_fee, strArrayFeeUpdated);
                }
                // The refresh rebinds the rows, whose binds recompute both totals over all months.
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Example: month A checked with fees of 500 and 300, both checked, and month B unchecked with
     * a fee of 200 give a payable total of 800 and a due total of 1000.
     */
    private void recalculateTotals() {
        int amount = 0;
        int due = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            String fees = mDataList.get(i).get(ApiSearchStudentDetails.KEY_applicable_fee);
            if (fees == null)
                continue;
            try {
                ArrayList<HashMap<String, String>> list = functions.getArrayFromString(fees);
                // Due adds every fee of every month whose fee array parses, whatever the flags.
                due = due + getSubtotalOfDueAmount(list);
                if (Boolean.valueOf(mDataList.get(i).get("isChecked")))
                    amount = amount + getSubtotalOfOutstandingAmount(list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        netPayableAmount = amount;
        netPayableDue = due;
    }

    /**
     * Sums the outstanding value, not payable_amount, of checked fees only; Integer.parseInt
     * throws NumberFormatException on a missing or non-numeric value.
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
     * Adds every fee's outstanding amount regardless of flags; fees of 500 and 300 give 800.
     */
    private int getSubtotalOfDueAmount(ArrayList<HashMap<String, String>> dataList) {

        int subtotal = 0;
        for (int x = 0; x < dataList.size(); x = x + 1) {
                String strPayableAmount = dataList.get(x).get(ApiSearchStudentDetails.KEY_outstanding);
                subtotal = subtotal + Integer.parseInt(strPayableAmount);
        }
        return subtotal;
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
