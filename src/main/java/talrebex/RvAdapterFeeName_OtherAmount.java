/*
 * Spreads a fixed amount over one month's fee rows in list order and marks how much of each fee it
 * covers. Each bind works out what is left for its row from the starting amount minus the
 * outstanding fees of all earlier rows, records "isChecked" and "payable_amount" in the row map,
 * and adjusts the static RvAdapterFeeDetails_OtherAmount.netPayableAmount and the activity's total
 * label. The whole row list is then written as JSON into the parent month row's applicable_fee
 * entry, and swap reorders rows and rebinds them all so the amount is spread again.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeOtherAmountActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import ralrania.ApiGetApplicableFee;

import calvora.ApiSearchStudentDetails;

public class RvAdapterFeeName_OtherAmount  extends RecyclerView.Adapter<RvAdapterFeeName_OtherAmount.MyViewHolder> {

        Context mContext;
        Activity mActivity;
        Functions functions;
        ConnectionDetector connectionDetector;
        CustomProgressLoader customProgressLoader;
        SessionManager sessionManager;
        /**
         * The constructor uses the caller's list directly, so the flags and payable amounts
         * written during binding land in the caller's maps.
         */
        ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();
        /**
         * Index of the month row in RvAdapterFeeDetails_OtherAmount.mDataList that receives this
         * list as JSON after every bind.
         */
        int parent_position;
        /**
         * adjustable_amt is what is left for the row being bound. adjustable_amt_2 keeps the starting amount
         * so swap can restore it.
         */
        int adjustable_amt,adjustable_amt_2;
        String STAFF_ID;
        String DUE_PAYMENT_STATUS = "3";
        /**
         * Share of the total that each row map last added. Keys compare by identity, not by map
         * contents, because binding puts new entries into the same maps, which would change their
         * HashMap equality and hash code.
         */
        private final IdentityHashMap<HashMap<String, String>, Integer> addedAmounts = new IdentityHashMap<HashMap<String, String>, Integer>();

        public RvAdapterFeeName_OtherAmount(Activity activity, ArrayList<HashMap<String, String>> al_data, int position, int amt) {
            mActivity = activity;
            mDataList = al_data;
            mContext = mActivity.getApplicationContext();
            parent_position = position;
            adjustable_amt=amt;
            adjustable_amt_2=amt;
            functions = new Functions(mContext);
            connectionDetector = new ConnectionDetector(mContext);
            customProgressLoader = new CustomProgressLoader(mActivity);
            sessionManager = new SessionManager(mActivity.getApplicationContext());

        }

        /**
         * Moving a row rebinds every row, since each row's share depends on the fees above it.
         */
        public void swap(int firstPosition, int secondPosition) {
            Collections.swap(mDataList, firstPosition, secondPosition);
            notifyItemMoved(firstPosition, secondPosition);
            // restore the full amount so it is spread over the rows again in their new order
            adjustable_amt=adjustable_amt_2;
            notifyDataSetChanged();
        }


        public void remove(int position) {
        }


        public class MyViewHolder extends RecyclerView.ViewHolder {
            public CheckBox cbFeeName;
            public TextView tvFeeAmount,tvFeeStatus;
            public LinearLayout llDuebox;
            public TextView tvDueFeeName,tvDueAmount;
            public Button btnSettlementRequest;

            public MyViewHolder(View view) {
                super(view);
                cbFeeName = (CheckBox) view.findViewById(R.id.cb_fee_name_rvitem_fee);
                tvFeeAmount = (TextView) view.findViewById(R.id.tv_fee_amount_rvitem_fee);
                tvFeeStatus = (TextView) view.findViewById(R.id.tv_fee_status_rvitem_fee);
                llDuebox = (LinearLayout) view.findViewById(R.id.ll_due_box_rvitem_fee_other_amount);
                tvDueFeeName = (TextView) view.findViewById(R.id.tv_due_fee_name_rvitem_fee_other_amount);
                tvDueAmount = (TextView) view.findViewById(R.id.tv_due_amount_rvitem_fee_other_amount);
                btnSettlementRequest = (Button) view.findViewById(R.id.btn_settlement_request_rvitem_fee_other_amount);
            }
        }


        @Override
        public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.rvitem_fee_other_amount, parent, false);

            return new MyViewHolder(itemView);
        }

        @Override
        public void onBindViewHolder(final MyViewHolder holder, final int position) {
            HashMap<String, String> map = mDataList.get(position);

            holder.cbFeeName.setText( map.get(ApiSearchStudentDetails.KEY_fee_name));
            // Outstanding must be a whole-number string; Integer.parseInt throws
            // NumberFormatException on null or on values such as "12.50".
            int fee_amount = Integer.parseInt(map.get(ApiSearchStudentDetails.KEY_outstanding));
            holder.tvFeeAmount.setText("Rs :" + fee_amount);

            // Amount left for this row; e.g. with a starting amount of 1500 and outstanding fees
            // 1000, 800 and 300, row 0 gets 1500, row 1 gets 500 and row 2 gets -300.
            adjustable_amt = adjustable_amt_2;
            for (int i = 0; i < position; i++) {
                adjustable_amt = adjustable_amt - Integer.parseInt(mDataList.get(i).get(ApiSearchStudentDetails.KEY_outstanding));
            }
            // Taking back the share from this row's previous bind before adding the new one keeps
            // the total right when the same row is bound more than once; removing the entry also
            // means an unchecked row adds nothing.
            Integer addedAmount = addedAmounts.remove(map);
            if (addedAmount != null) {
                RvAdapterFeeDetails_OtherAmount.netPayableAmount = RvAdapterFeeDetails_OtherAmount.netPayableAmount - addedAmount;
                FeeOtherAmountActivity.tvNetPayableAmount.setText("Rs:" + RvAdapterFeeDetails_OtherAmount.netPayableAmount);
            }


            if(adjustable_amt>0) {
                // Full fee covered: in the example row 0 pays 1000 and its due box is hidden.
                if (adjustable_amt >= fee_amount) {
                    holder.cbFeeName.setChecked(true);
                    mDataList.get(position).put("isChecked", "true");
                    mDataList.get(position).put("payable_amount",String.valueOf(fee_amount));

                    // netPayableAmount is a static running total; a checked row adds its share once,
                    // as any share from an earlier bind of the row is taken back first.
                    RvAdapterFeeDetails_OtherAmount.netPayableAmount = RvAdapterFeeDetails_OtherAmount.netPayableAmount + fee_amount;
                    addedAmounts.put(map, fee_amount);
                    holder.cbFeeName.setTextColor(mContext.getResources().getColor(R.color.black7));
                    holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(R.color.black7));
                    holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.green5));
                    holder.tvFeeStatus.setText(""+fee_amount);
                    holder.llDuebox.setVisibility(View.GONE);
                    adjustable_amt = adjustable_amt - fee_amount;
                } else {
                    // Partial cover: in the example row 1 pays the 500 left and its due box shows
                    // the 300 still owed (fee 800 minus 500).
                    holder.cbFeeName.setChecked(true);
                    mDataList.get(position).put("isChecked", "true");
                    mDataList.get(position).put("payable_amount",String.valueOf(adjustable_amt));

                    RvAdapterFeeDetails_OtherAmount.netPayableAmount = RvAdapterFeeDetails_OtherAmount.netPayableAmount + adjustable_amt;
                    addedAmounts.put(map, adjustable_amt);
                    holder.cbFeeName.setTextColor(mContext.getResources().getColor(R.color.black7));
                    holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(R.color.black7));
                    holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.green5));
                    holder.tvFeeStatus.setText(""+adjustable_amt);
                    holder.llDuebox.setVisibility(View.VISIBLE);
                    holder.tvDueFeeName.setText(map.get(ApiGetApplicableFee.KEY_fee_name));
                    holder.tvDueAmount.setText(String.valueOf(fee_amount - adjustable_amt));
                    // Nothing remains after a partly covered row; the next bind starts again from
                    // adjustable_amt_2.
                    adjustable_amt = adjustable_amt - adjustable_amt;
                }
                // The total label is also updated here when this row received part of the amount.
                FeeOtherAmountActivity.tvNetPayableAmount.setText("Rs:" + RvAdapterFeeDetails_OtherAmount.netPayableAmount);
            }else{
                // An unchecked row drops any "payable_amount" written by an earlier bind.
                holder.cbFeeName.setChecked(false);
                // Row 2 of the example, left with -300, lands here, as does every row when the
                // starting amount is zero or less.
                mDataList.get(position).put("isChecked", "false");
                mDataList.get(position).remove("payable_amount");
                holder.tvFeeStatus.setText("");
                holder.llDuebox.setVisibility(View.GONE);
                holder.cbFeeName.setTextColor(mContext.getResources().getColor(R.color.black5));
                holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(R.color.black5));
                holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.red2));
            }

            // Every bind rewrites the parent month row's applicable_fee with the full list,
            // including the flags and payable amounts set so far, so the stored JSON follows the
            // most recent binds.
            Gson gson = new Gson();
            String json = gson.toJson(mDataList);
            RvAdapterFeeDetails_OtherAmount.mDataList.get(parent_position).put(ApiSearchStudentDetails.KEY_applicable_fee, json);

            holder.btnSettlementRequest.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

        }



        @Override
        public int getItemCount() {
            return mDataList.size();
        }

}
