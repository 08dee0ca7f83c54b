/*
 * Shows fee months, each with a checkbox and a nested list of its applicable fees, and keeps
 * static totals of the amount to pay. Each month map holds its fees as a JSON string under the
 * applicable-fee key. The constructor marks every month and every fee as checked and writes the
 * list back out with Gson. A bind parses that string, shows the subtotal of the checked fees,
 * builds a nested RvAdapterFeeName and recomputes both totals over all months. It then writes the
 * payable amount into FeeActivity's static text view. Ticking a month rewrites the flags on the
 * month and on all its fees, then rebinds the list.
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
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiSearchStudentDetails;

public class RvAdapterFeeDetails extends RecyclerView.Adapter<RvAdapterFeeDetails.MyViewHolder> {
    /**
     * The list is static and is replaced by each new adapter, so every instance shares the last
     * list it was given.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * netPayableAmount sums the outstanding amounts of checked fees in checked months.
     * netPayableDue sums every outstanding amount, whatever the flags.
     */
    public static int netPayableAmount = 0;
    public static int netPayableDue = 0;
    Context mContext;
    Functions functions;
    Activity mActivity;
    /**
     * Holds the subtotal of the most recently bound month and is overwritten on each bind.
     */
    int subtotal = 0;
    int subtotal_due = 0;


    RvAdapterFeeName rvAdapterFeeName;

    /**
     * The application context is used for resources and for Functions, while the activity itself
     * goes to each nested adapter.
     */
    public RvAdapterFeeDetails(Activity mactivity, ArrayList<HashMap<String, String>> dataList) {
        mActivity = mactivity;
        mContext = mActivity.getApplicationContext();
        functions = new Functions(mContext);
        mDataList = dataList;
        // The static totals are reset here because they live on after any earlier adapter.
        netPayableAmount = 0;
        subtotal = 0;
        subtotal_due = 0;
        netPayableDue = 0;
        initDueFeeChecked();
    }

    /**
     * Flags are stored as the strings "true" and "false" and read with Boolean.valueOf, so a
     * missing flag counts as unchecked.
     */
    private void initDueFeeChecked() {
        ArrayList<HashMap<String, String>> alistChecked = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).put("isChecked", "true");
            // If parsing throws, the cleared list is written back, so that month's fee string
            // becomes an empty JSON array.
            alistChecked.clear();
            String applicable_fee = mDataList.get(i).get(ApiSearchStudentDetails.KEY_applicable_fee);
            try {
                alistChecked = functions.getArrayFromString(applicable_fee);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            for (int k = 0; k < alistChecked.size(); k++) {
                HashMap<String, String> stringStringHashMap = alistChecked.get(k);
                stringStringHashMap.put("isChecked", "true");
                // payable_amount starts out equal to the fee's outstanding amount.
                stringStringHashMap.put("payable_amount", alistChecked.get(k).get(ApiSearchStudentDetails.KEY_outstanding));
            }
            // The changed maps are written back as JSON, so later parses of this month see the new
            // flags.
            Gson gson = new Gson();
            String jsonUpdatedApplicableFee = gson.toJson(alistChecked);
            mDataList.get(i).put(ApiSearchStudentDetails.KEY_applicable_fee, jsonUpdatedApplicableFee);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_fee_detials, parent, false);
        return new MyViewHolder(itemView);
    }

    /**
     * netPayableDue and netPayableAmount are recomputed from every month in mDataList, so they do
     * not depend on which rows have been bound.
     */
    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        ArrayList<HashMap<String, String>> alist = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);
        String applicable_fee_string = mDataList.get(position).get(ApiSearchStudentDetails.KEY_applicable_fee);
        if (applicable_fee_string != null) {
            try {
                alist = functions.getArrayFromString(applicable_fee_string);
                // subtotal counts only the checked fees.
                subtotal = getSubtotalOfOutstandingAmount(alist);
                holder.tvSubTotal.setText("Subtotal :Rs " + String.valueOf(subtotal));
                // The nested adapter gets the parsed fee list and this month's position. Each bind
                // builds a new one, and the field holds the latest.
                rvAdapterFeeName = new RvAdapterFeeName(mActivity, alist, position);
                // The totals are rebuilt from every month on each bind, parsing every month's fee
                // string again each time.
                recalculateTotals();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        holder.cbMonth.setText(map.get(ApiSearchStudentDetails.KEY_month2));
        String isChecked = map.get("isChecked");
        if (Boolean.valueOf(isChecked)) {
            holder.cbMonth.setChecked(true);
            holder.cbMonth.setTextColor(mContext.getResources().getColor(com.paytm.pgsdk.R.color.black));
            holder.tvSubTotal.setTextColor(mContext.getResources().getColor(com.paytm.pgsdk.R.color.black));
        } else {
            holder.cbMonth.setChecked(false);
            holder.cbMonth.setTextColor(mContext.getResources().getColor(R.color.black5));
            holder.tvSubTotal.setTextColor(mContext.getResources().getColor(R.color.black5));
        }


        // This writes to a static view on FeeActivity, which must be set before any row is bound.
        FeeActivity.tvNetPayableAmount.setText("Rs: " + String.valueOf(netPayableAmount));

        // A new layout manager is attached on each bind because the holder may be reused for
        // another month. Nested scrolling is turned off so the inner list scrolls together with
        // the outer one.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        holder.rvFeeName.setLayoutManager(layoutManager);
        holder.rvFeeName.setItemAnimator(new DefaultItemAnimator());
        holder.rvFeeName.setNestedScrollingEnabled(false);
        holder.rvFeeName.setAdapter(rvAdapterFeeName);
        // The listener keeps the position from bind time. notifyDataSetChanged rebinds every row
        // and replaces these listeners.
        holder.cbMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<HashMap<String, String>> alistChecked = new ArrayList<>();
                String isChecked = mDataList.get(position).get("isChecked");
                // Unticking clears the month flag and every fee flag in that month, which removes
                // the whole month from netPayableAmount. payable_amount is left as it was.
                if (Boolean.valueOf(isChecked)) {
                    mDataList.get(position).put("isChecked", "false");
                    String applicable_fee = mDataList.get(position).get(ApiSearchStudentDetails.KEY_applicable_fee);
                    try {
                        alistChecked = functions.getArrayFromString(applicable_fee);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int k = 0; k < alistChecked.size(); k++) {
                        HashMap<String, String> stringStringHashMap = alistChecked.get(k);
                        stringStringHashMap.put("isChecked", "false");
                    }
                    Gson gson = new Gson();
                    String jsonUpdatedApplicableFee = gson.toJson(alistChecked);
                    mDataList.get(position).put(ApiSearchStudentDetails.KEY_applicable_fee, jsonUpdatedApplicableFee);

                } else {
                    mDataList.get(position).put("isChecked", "true");
                    String applicable_fee = mDataList.get(position).get(ApiSearchStudentDetails.KEY_applicable_fee);
                    try {
                        alistChecked = functions.getArrayFromString(applicable_fee);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    for (int k = 0; k < alistChecked.size(); k++) {
                        HashMap<String, String> stringStringHashMap = alistChecked.get(k);
                        stringStringHashMap.put("isChecked", "true");
                    }
                    Gson gson = new Gson();
                    String jsonUpdatedApplicableFee = gson.toJson(alistChecked);
                    mDataList.get(position).put(ApiSearchStudentDetails.KEY_applicable_fee, jsonUpdatedApplicableFee);


                }
                // Rebinds the whole list, whose binds recompute the totals from the current flags.
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Example: month A has checked fees of 100 and 50 and is itself checked, and month B holds 200
     * but is unchecked. That gives due 350 and amount 150. A month with no fee string adds
     * nothing.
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
     * Only fees flagged "true" are added. Integer.parseInt throws NumberFormatException when the
     * outstanding value is missing or not numeric, and the JSONException handlers do not catch
     * that.
     */
    private int getSubtotalOfOutstandingAmount(ArrayList<HashMap<String, String>> aList) {
        int subtotal = 0;
        for (int j = 0; j < aList.size(); j++) {
            String isChecked = aList.get(j).get("isChecked");
            if (Boolean.valueOf(isChecked))
                subtotal = subtotal + Integer.parseInt(aList.get(j).get(ApiSearchStudentDetails.KEY_outstanding));
        }

        return subtotal;
    }

    /**
     * The flags are ignored here, so every fee's outstanding amount is added.
     */
    private int getSubtotalOfDueAmount(ArrayList<HashMap<String, String>> aList) {
        int subtotal = 0;
        for (int j = 0; j < aList.size(); j++) {
            subtotal = subtotal + Integer.parseInt(aList.get(j).get(ApiSearchStudentDetails.KEY_outstanding));
        }

        return subtotal;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * The holder finds the nested list, the month checkbox and the subtotal text once, when the
     * item is inflated.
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
