/*
 * Each row shows one fee map of mDataList, coloured by its isChecked flag, with a due box shown
 * when the fee is ticked and due. A tick does not change mDataList. It decodes the parent month's
 * applicable_fee JSON again, flips the fee at the row's position, stores the JSON back into
 * RvAdapterFeeDetails.mDataList and redraws FeeActivity.rvAdapterFeeDetails. Both of those statics
 * must be set before any row is tapped.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiSearchStudentDetails;

/**
 * The fees of one month of RvAdapterFeeDetails (the row at parent_position). Ticking a fee
 * writes its flag back into that month's applicable_fee JSON and redraws the months, which
 * recomputes the payable totals.
 */
public class RvAdapterFeeName extends RecyclerView.Adapter<RvAdapterFeeName.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList;
    Activity mActivity;
    Context mContext;
    /**
     * This is the index in RvAdapterFeeDetails.mDataList of the month whose fees are listed here,
     * and it must stay valid while the list is shown.
     */
    int parent_position;
    Functions functions;
    String TAG_Due = "Due";

    public RvAdapterFeeName(Activity activity, ArrayList<HashMap<String, String>> dataList, int parent_position) {
        this.mActivity = activity;
        this.mDataList = dataList;
        this.mContext = activity.getApplicationContext();
        this.parent_position = parent_position;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_fee, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HashMap<String, String> map = mDataList.get(position);
        holder.cbFeeName.setText(map.get(ApiSearchStudentDetails.KEY_fee_name));
        holder.tvFeeAmount.setText("Rs :" + map.get(ApiSearchStudentDetails.KEY_outstanding));
        holder.tvFeeStatus.setText(map.get(ApiSearchStudentDetails.KEY_payment_status));
        holder.btnSettlementRequest.setVisibility(View.GONE);
        // A missing flag or any text other than "true" (checked ignoring case) parses as false, so
        // fees start unticked.
        boolean isChecked = Boolean.parseBoolean(map.get("isChecked"));
        holder.cbFeeName.setChecked(isChecked);
        holder.cbFeeName.setTextColor(mContext.getResources().getColor(isChecked ? R.color.black7 : R.color.black5));
        holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(isChecked ? R.color.black7 : R.color.black5));
        holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(isChecked ? R.color.red5 : R.color.red2));
        // The due box appears only when the fee is ticked and its status equals "Due" ignoring
        // case, so "DUE" shows it, while "Paid" or an unticked fee hides it.
        if (isChecked && TAG_Due.equalsIgnoreCase(map.get(ApiSearchStudentDetails.KEY_payment_status))) {
            holder.llDueBox.setVisibility(View.VISIBLE);
            holder.tvDueFeeName.setText(map.get(ApiSearchStudentDetails.KEY_fee_name));
            holder.tvDueAmount.setText("Rs :" + map.get(ApiSearchStudentDetails.KEY_outstanding));
        } else {
            holder.llDueBox.setVisibility(View.GONE);
        }

        // The listener keeps the bind-time position, which indexes the fee list decoded from the
        // month's JSON, so that list must be in the same order as mDataList.
        holder.cbFeeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                HashMap<String, String> month = RvAdapterFeeDetails.mDataList.get(parent_position);
                ArrayList<HashMap<String, String>> fees = new ArrayList<>();
                try {
                    // If applicable_fee is missing or is not a JSON array, fees stays empty and
                    // the get below throws IndexOutOfBoundsException.
                    fees = functions.getArrayFromString(month.get(ApiSearchStudentDetails.KEY_applicable_fee));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // "true" becomes "false", and any other value becomes "true".
                boolean check = !Boolean.parseBoolean(fees.get(position).get("isChecked"));
                fees.get(position).put("isChecked", String.valueOf(check));
                // The month stays ticked while any of its fees is ticked.
                boolean anyChecked = false;
                // Every fee is checked, so unticking the last ticked fee of three sets the month
                // to "false".
                for (HashMap<String, String> fee : fees) {
                    anyChecked = anyChecked || Boolean.parseBoolean(fee.get("isChecked"));
                }
                month.put("isChecked", String.valueOf(anyChecked));
                // The edited list is written back as JSON, so the flag survives the next decode.
                // Its values stay strings, as getArrayFromString produced them.
                month.put(ApiSearchStudentDetails.KEY_applicable_fee, new Gson().toJson(fees));
                // The totals are zeroed so that the months' redraw sums them again from nothing
                // instead of adding on top of the old totals.
                RvAdapterFeeDetails.netPayableAmount = 0;
                RvAdapterFeeDetails.netPayableDue = 0;
                FeeActivity.rvAdapterFeeDetails.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cbFeeName;
        public TextView tvFeeAmount, tvFeeStatus, tvDueFeeName, tvDueAmount;
        public LinearLayout llDueBox;
        public View btnSettlementRequest;

        public MyViewHolder(View view) {
            super(view);
            cbFeeName = view.findViewById(R.id.cb_fee_name_rvitem_fee);
            tvFeeAmount = view.findViewById(R.id.tv_fee_amount_rvitem_fee);
            tvFeeStatus = view.findViewById(R.id.tv_fee_status_rvitem_fee);
            llDueBox = view.findViewById(R.id.ll_due_box_rvitem_fee);
            tvDueFeeName = view.findViewById(R.id.tv_due_fee_name_rvitem_fee);
            tvDueAmount = view.findViewById(R.id.tv_due_amount_rvitem_fee);
            btnSettlementRequest = view.findViewById(R.id.btn_settlement_request_rvitem_fee);
        }
    }
}
