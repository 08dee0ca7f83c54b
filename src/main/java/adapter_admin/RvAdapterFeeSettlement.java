/*
 * Each row binds one month map: its applicable_fee JSON is parsed into fee maps, their outstanding
 * amounts are listed and summed into a subtotal, and the month name goes on a checkbox. The
 * constructor ticks every month and computes the first total. A tap flips that month's flag,
 * recomputes the total over all ticked months and rebinds every row. The total is also written
 * into the settlement screen's static total label whenever that label is set.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.FeeSettlementAdvanceActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetStudentFeeCard;

/**
 * The student's unpaid months for a settlement, one checkbox row per month with its dues
 * (applicable_fee JSON) and their outstanding total. All months start ticked; the statics hold the
 * rows with their "isChecked" flag and the outstanding total of the ticked months, which
 * FeeSettlementAdvanceActivity sends and shows.
 */
public class RvAdapterFeeSettlement extends RecyclerView.Adapter<RvAdapterFeeSettlement.MyViewHolder> {

    /**
     * Holds the caller's own list, not a copy, so the isChecked flags written here land in the
     * caller's maps too; each new adapter replaces it.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    public static int netSettlemount = 0;

    Context mContext;
    Functions functions;

    public RvAdapterFeeSettlement(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        mContext = activity.getApplicationContext();
        functions = new Functions(mContext);
        mDataList = dataList;
        for (HashMap<String, String> month : mDataList) {
            month.put("isChecked", "true");
        }
        updateNetSettlement();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_fee_detials, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HashMap<String, String> month = mDataList.get(position);
        StringBuilder dues = new StringBuilder();
        for (HashMap<String, String> fee : getFees(month)) {
            dues.append(fee.get(ApiGetStudentFeeCard.KEY_fee_name)).append(": Rs ")
                    .append(fee.get(ApiGetStudentFeeCard.KEY_outstanding)).append('\n');
        }
        // For two fees of 500 and 200 the text reads "name: Rs 500", "name: Rs 200", then
        // "Subtotal :Rs 700", one per line.
        dues.append("Subtotal :Rs ").append(getSubtotal(month));
        holder.tvSubTotal.setText(dues.toString());
        holder.cbMonth.setText(month.get(ApiGetStudentFeeCard.KEY_month2));
        // Boolean.valueOf gives false for a missing flag or any text other than "true", so such a
        // month shows unticked and is left out of the total.
        holder.cbMonth.setChecked(Boolean.valueOf(month.get("isChecked")));
        // A click listener rather than a checked-change listener, so the setChecked above, which
        // runs on every rebind, never flips the flag.
        holder.cbMonth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> clicked = mDataList.get(position);
                clicked.put("isChecked", String.valueOf(!Boolean.valueOf(clicked.get("isChecked"))));
                updateNetSettlement();
                notifyDataSetChanged();
            }
        });
    }

    private ArrayList<HashMap<String, String>> getFees(HashMap<String, String> month) {
        try {
            return functions.getArrayFromString(month.get(ApiGetStudentFeeCard.KEY_applicable_fee));
        } catch (JSONException e) {
            e.printStackTrace();
            return new ArrayList<>();
        }
    }

    private int getSubtotal(HashMap<String, String> month) {
        int subtotal = 0;
        for (HashMap<String, String> fee : getFees(month)) {
            // Each outstanding value must be an integer string; Integer.parseInt throws
            // NumberFormatException otherwise.
            subtotal = subtotal + Integer.parseInt(fee.get(ApiGetStudentFeeCard.KEY_outstanding));
        }
        return subtotal;
    }

    /**
     * Sums the ticked months and shows the sum on the settlement screen.
     */
    private void updateNetSettlement() {
        netSettlemount = 0;
        for (HashMap<String, String> month : mDataList) {
            if (Boolean.valueOf(month.get("isChecked"))) {
                netSettlemount = netSettlemount + getSubtotal(month);
            }
        }
        // The screen's label may not be set yet when the constructor runs, and then the total is
        // only kept in netSettlemount. Two ticked months of 700 and 300 give "Rs: 1000".
        if (FeeSettlementAdvanceActivity.tvNetPayableAmount != null) {
            FeeSettlementAdvanceActivity.tvNetPayableAmount.setText("Rs: " + netSettlemount);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public CheckBox cbMonth;
        public TextView tvSubTotal;

        public MyViewHolder(View view) {
            super(view);
            cbMonth = view.findViewById(R.id.cb_month_rvitem_fee_details);
            tvSubTotal = view.findViewById(R.id.tv_subtotal_rvitem_fee_details);
        }
    }
}
