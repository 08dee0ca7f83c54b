/*
 * Lists one checkable row per month, each holding a JSON string of fee entries, and keeps a
 * payable total in step with which months and fees are checked. The constructor stores the list in
 * a static field and marks every month and every fee as checked, with each fee's payable amount
 * starting at its outstanding value. Each bind parses that month's fees, shows the subtotal of its
 * checked fees and hands them to a nested fee adapter. It then rebuilds both static net totals
 * from the whole list and writes the payable one into the activity's static label. Tapping a month
 * flips it and all of its fees together, writes the JSON back into the row and rebinds every row.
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AdvancePaymentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiSearchStudentDetails;

public class RvAdapterFeeDetailsAdvancePayment extends RecyclerView.Adapter<RvAdapterFeeDetailsAdvancePayment.MyViewHolder> {
    /**
     * Static, so the list passed to the most recent constructor is the one every instance reads;
     * rows and their fee JSON strings are changed in place.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Activity mActivity;
    Context mContext;
    Functions functions;
    /**
     * Holds the subtotal of whichever row was bound last.
     */
    int subtotal = 0;
    int subtotal_due = 0;
    /**
     * Payable total over checked months only. It is static, so it is shared across instances and
     * zeroed by each new adapter.
     */
    public static int netPayableAmount = 0;
    /**
     * Sum of the outstanding amounts of every fee in every month, whether checked or not.
     */
    public static int netPayableDue = 0;
    /**
     * Reassigned on every bind, so each row's nested list gets the adapter created during its own
     * bind.
     */
    RvAdapterFeeNameAdvancePayment rvAdapterFeeNameAdvancePayment;

    //Adapter constructor
    public RvAdapterFeeDetailsAdvancePayment(Activity activity, ArrayList<HashMap<String, String>> mDataList) {
        mActivity = activity;
        mContext = mActivity.getApplicationContext();
        functions = new Functions(mContext);
        RvAdapterFeeDetailsAdvancePayment.mDataList = mDataList;
        // The static totals outlive any earlier adapter, so they are zeroed here; binding rebuilds
        // them.
        netPayableAmount = 0;
        subtotal = 0;
        subtotal_due = 0;
        netPayableDue = 0;
        initDueFeeChecked();
    }

    /**
     * Marks every month and every fee in it as checked and re-serializes each fee list into its
     * row with Gson. It runs in the constructor before any bind, because binding reads these
     * flags.
     */
    private void initDueFeeChecked() {

        ArrayList<HashMap<String, String>> mDataSet = new ArrayList<>();

        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).put("isChecked", "true");

            //applicable fee
            mDataSet.clear();
            String applicable_fee = mDataList.get(i).get(ApiSearchStudentDetails.KEY_applicable_fee);
            // On a parse failure mDataSet keeps its cleared contents, so that row's fee JSON is
            // rewritten as an empty array.
            try {
                mDataSet = functions.getArrayFromString(applicable_fee);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // update every record
            for (int j = 0; j < mDataSet.size(); j++) {
                HashMap<String, String> map = mDataSet.get(j);
                map.put("isChecked", "true");
                // Payable starts at the full outstanding value. For example, an outstanding of
                // "500" gives a payable_amount of "500".
                map.put("payable_amount", mDataSet.get(j).get(ApiSearchStudentDetails.KEY_outstanding));
            }
            // The row keeps its fees as a JSON string, so edits to the parsed maps persist only
            // after they are re-serialized and put back.
            String newFeeList = new Gson().toJson(mDataSet);
            mDataList.get(i).put(ApiSearchStudentDetails.KEY_applicable_fee, newFeeList);

        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_fee_detials, parent, false);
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
            // Only fees flagged as checked count. For example, fees with outstanding 500 and 300,
            // where the 300 fee is unchecked, give a subtotal of 500.
            subtotal = getSubtotalOfOutstandingAmount(mDataSet);
            holder.tvSubTotal.setText("Subtotal :Rs " + String.valueOf(subtotal));
            rvAdapterFeeNameAdvancePayment = new RvAdapterFeeNameAdvancePayment(mActivity, mDataSet, position);
        } catch (JSONException e) {
            // When parsing fails, the nested list is given a null adapter and shows no fees.
            rvAdapterFeeNameAdvancePayment = null;
            e.printStackTrace();
        }


        //set month cb_month in rv from json array
        String month_name = map.get(ApiSearchStudentDetails.KEY_month2);
        holder.cbMonth.setText(month_name);
        //checked status
        if (Boolean.valueOf(map.get("isChecked"))) {
            holder.cbMonth.setChecked(true);
            holder.cbMonth.setTextColor(mContext.getResources().getColor(com.paytm.pgsdk.R.color.black));
            holder.tvSubTotal.setTextColor(mContext.getResources().getColor(com.paytm.pgsdk.R.color.black));

            // The net total is rebuilt from the whole list below, not summed as rows bind.


        } else {
            holder.cbMonth.setChecked(false);
            holder.cbMonth.setTextColor(mContext.getResources().getColor(R.color.black5));
            holder.tvSubTotal.setTextColor(mContext.getResources().getColor(R.color.black5));

        }


        // Recomputed from the whole list on every bind so the activity label follows the selection.
        recomputeNetTotals();
        // This writes straight into a static view of AdvancePaymentActivity, so that view must
        // already exist before any row binds or this line throws a NullPointerException.
        AdvancePaymentActivity.tvNetPayableAmount.setText("Rs: " + String.valueOf(netPayableAmount));

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.rvFeeName.setLayoutManager(layoutManager);
        holder.rvFeeName.setItemAnimator(new DefaultItemAnimator());
        // Inner scrolling is turned off so the fee list moves with the outer month list instead of
        // scrolling on its own.
        holder.rvFeeName.setNestedScrollingEnabled(false);
        holder.rvFeeName.setAdapter(rvAdapterFeeNameAdvancePayment);

        //cb_month click
        holder.cbMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ArrayList<HashMap<String, String>> mDataSet = new ArrayList<>();
                // The state comes from the stored row at the bound position, not from the
                // checkbox. Every fee flag in the month is then forced to match the month's new
                // state.
                if (Boolean.valueOf(mDataList.get(position).get("isChecked"))) {
                    mDataList.get(position).put("isChecked", "false");

                    //applicable fee
                    String applicable_fee = mDataList.get(position).get(ApiSearchStudentDetails.KEY_applicable_fee);
                    try {
                        mDataSet = functions.getArrayFromString(applicable_fee);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // uncheck fee
                    for (int j = 0; j < mDataSet.size(); j++) {
                        HashMap<String, String> map = mDataSet.get(j);
                        map.put("isChecked", "false");
                    }
                    String newFeeList = new Gson().toJson(mDataSet);
                    mDataList.get(position).put(ApiSearchStudentDetails.KEY_applicable_fee, newFeeList);

                } else {
                    mDataList.get(position).put("isChecked", "true");

                    //applicable fee
                    String applicable_fee = mDataList.get(position).get(ApiSearchStudentDetails.KEY_applicable_fee);
                    try {
                        mDataSet = functions.getArrayFromString(applicable_fee);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // check fee
                    for (int j = 0; j < mDataSet.size(); j++) {
                        HashMap<String, String> map = mDataSet.get(j);
                        map.put("isChecked", "true");
                    }
                    String newFeeList = new Gson().toJson(mDataSet);
                    mDataList.get(position).put(ApiSearchStudentDetails.KEY_applicable_fee, newFeeList);

                }

                // Rebinding the rows recomputes the net totals from the whole list.
                notifyDataSetChanged();

            }
        });

    }

    /**
     * Rebuilds netPayableAmount and netPayableDue from every month in mDataList.
     */
    private void recomputeNetTotals() {
        // For example, month A has fees of 500 and 300, both checked, and month B has a 1200 fee
        // and is unchecked. This gives a netPayableDue of 2000 and a netPayableAmount of 800. A
        // row whose JSON fails to parse adds to neither total.
        netPayableAmount = 0;
        netPayableDue = 0;
        for (int i = 0; i < mDataList.size(); i++) {
            HashMap<String, String> row = mDataList.get(i);
            try {
                ArrayList<HashMap<String, String>> fees = functions.getArrayFromString(row.get(ApiSearchStudentDetails.KEY_applicable_fee));
                netPayableDue = netPayableDue + getSubtotalOfDueAmount(fees);
                if (Boolean.valueOf(row.get("isChecked"))) {
                    // Within a checked month, only its checked fees are added, as decided by
                    // getSubtotalOfOutstandingAmount.
                    netPayableAmount = netPayableAmount + getSubtotalOfOutstandingAmount(fees);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Integer.parseInt throws NumberFormatException when a checked fee's outstanding value is
     * missing or is not a whole number.
     */
    private int getSubtotalOfOutstandingAmount(ArrayList<HashMap<String, String>> mDataSet) {
        int subtotal = 0;
        for (int i = 0; i < mDataSet.size(); i++) {
            if (Boolean.valueOf(mDataSet.get(i).get("isChecked"))) {
                subtotal = subtotal + Integer.parseInt(mDataSet.get(i).get(ApiSearchStudentDetails.KEY_outstanding));
            }
        }
        return subtotal;
    }

    /**
     * Adds every fee's outstanding value regardless of its isChecked flag.
     */
    private int getSubtotalOfDueAmount(ArrayList<HashMap<String, String>> mDataSet) {
        int subtotal_due = 0;
        for (int i = 0; i < mDataSet.size(); i++) {
            subtotal_due = subtotal_due + Integer.parseInt(mDataSet.get(i).get(ApiSearchStudentDetails.KEY_outstanding));
        }
        return subtotal_due;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the nested fee list, the month checkbox and the subtotal label of one
     * rvitem_fee_detials row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvFeeName;
        public CheckBox cbMonth;
        public TextView tvSubTotal;

        public MyViewHolder(View itemView) {
            super(itemView);
            rvFeeName = itemView.findViewById(R.id.rv_fee_rvitem_fee_details);
            cbMonth = itemView.findViewById(R.id.cb_month_rvitem_fee_details);
            tvSubTotal = itemView.findViewById(R.id.tv_subtotal_rvitem_fee_details);
        }
    }

}
