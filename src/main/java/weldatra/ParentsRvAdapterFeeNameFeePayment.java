/*
 * Fee rows like the check-out list, plus a checkbox click that toggles a fee's selection in shared
 * static state. The click reads the parent row (at parent_position in
 * ParentsRvAdapterFeeDetailsFeePayment.mDataList) and parses its applicable_fee JSON into maps. It
 * flips "isChecked" for this position and sets the parent row's "isChecked" to match. It then
 * writes the list back as JSON and zeroes the parent adapter's netPayableAmount. Finally it calls
 * notifyDataSetChanged on the adapter held by ParentsFeePaymentActivity. The direction of the
 * toggle is taken from this adapter's own list, while the change is written into the parsed copy
 * that the parent stores.
 */
package weldatra;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsFeePaymentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiSearchStudentDetails;

public class ParentsRvAdapterFeeNameFeePayment extends RecyclerView.Adapter<ParentsRvAdapterFeeNameFeePayment.MyViewHolder> {
    /**
     * Each map is one fee; "isChecked" holds "true" or "false" as text and decides both styling
     * and the direction of a toggle.
     */
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();

    Activity mActivity;
    Context mContext;
    /**
     * Index of the parent row whose applicable_fee JSON backs this list; the click handler reads
     * and writes that row.
     */
    int parent_position;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    String STAFF_ID;
    String FEE_ID;
    String APPLICABLE_MONTH;
    String DUE_AMOUNT;

    BottomSheetDialog dialog;

    int subtotal=0;

    String TAG_Due="Due";
    String DUE_PAYMENT_STATUS="2";

    public ParentsRvAdapterFeeNameFeePayment(Activity mActivity, ArrayList<HashMap<String, String>> dataList, int parent_position) {
        this.mActivity = mActivity;
        this.mDataList = dataList;

        mContext=mActivity.getApplicationContext();

        this.parent_position=parent_position;

        functions=new Functions(mContext);
        connectionDetector=new ConnectionDetector(mContext);
        customProgressLoader=new CustomProgressLoader(mActivity);
        sessionManager=new SessionManager(this.mActivity.getApplicationContext());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_feename_fee_payment,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HashMap<String,String> hm=new HashMap<>();
        hm=mDataList.get(position);

        holder.cbFeeName.setText(hm.get(ApiSearchStudentDetails.KEY_fee_name));
        holder.tvFeeAmount.setText("Rs :"+hm.get(ApiSearchStudentDetails.KEY_outstanding));
        holder.tvFeeStatus.setText(hm.get(ApiSearchStudentDetails.KEY_payment_status));

        // Boolean.valueOf treats a missing or non-"true" value as unchecked.
        if(Boolean.valueOf(hm.get("isChecked"))){
            holder.cbFeeName.setChecked(true);

            holder.cbFeeName.setTextColor(mContext.getResources().getColor(R.color.black7));
            holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(R.color.black7));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.red5));


            //--------------------Due box works
            if(hm.get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase(TAG_Due)){
                holder.llDueBox.setVisibility(View.VISIBLE);
                holder.tvDueFeeName.setText(hm.get(ApiSearchStudentDetails.KEY_fee_name));
                holder.tvDueAmount.setText("Rs :"+hm.get(ApiSearchStudentDetails.KEY_outstanding));
            }else {
                holder.llDueBox.setVisibility(View.GONE);
            }


        }else {
            holder.cbFeeName.setChecked(false);
            // Hidden explicitly so a recycled holder does not keep a due box from a previously
            // bound checked row.
            holder.llDueBox.setVisibility(View.GONE);

            holder.cbFeeName.setTextColor(mContext.getResources().getColor(R.color.black5));
            holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(R.color.black5));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.red2));
        }


        // The listener captures the bind-time position, so each tap acts on the fee that was bound
        // here.
        holder.cbFeeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ArrayList<HashMap<String,String>> applicable_fees=new ArrayList<>();

                //----------------
                String applicable_fee=ParentsRvAdapterFeeDetailsFeePayment.mDataList.get(parent_position).get(ApiSearchStudentDetails.KEY_applicable_fee);
                try {
                    applicable_fees=functions.getArrayFromString(applicable_fee);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The current state is read from this adapter's list, which mirrors the parent
                // JSON as last bound.
                if(Boolean.valueOf(mDataList.get(position).get("isChecked"))){
                    HashMap<String, String> hashMap=new HashMap<>();
                    applicable_fees.get(position).put("isChecked", "false");

                    // Example: fees 0 and 1 checked, tap 1; 1 is cleared and fee 0 is still
                    // checked, so the parent stays checked. With only fee 1 checked, nothing
                    // remains and the parent row is unchecked.
                    if(!isAnyFeeSelected(position)) {
                        ParentsRvAdapterFeeDetailsFeePayment.mDataList.get(parent_position).put("isChecked", "false");
                    }
                }else {
                    HashMap<String, String> hashMap=new HashMap<>();
                    applicable_fees.get(position).put("isChecked", "true");

                    // Checking any one fee always marks the parent row as checked.
                    ParentsRvAdapterFeeDetailsFeePayment.mDataList.get(parent_position).put("isChecked", "true");
                }


                // Serialising the edited list back into the parent row keeps the JSON string as
                // the single stored copy of each fee's state.
                String applicable_fees_arr=new Gson().toJson(applicable_fees);
                ParentsRvAdapterFeeDetailsFeePayment.mDataList.get(parent_position).put(ApiSearchStudentDetails.KEY_applicable_fee,applicable_fees_arr);

                // The static total is zeroed before the parent list is refreshed.
                ParentsRvAdapterFeeDetailsFeePayment.netPayableAmount=0;

                // A full refresh of the parent adapter re-renders the parent rows after the
                // selection change.
                ParentsFeePaymentActivity.parentsRvAdapterFeeDetailsFeePayment.notifyDataSetChanged();
            }
        });

    }

    //-------------------Method to check is any fee is selected
    private Boolean isAnyFeeSelected(int position) {
        // Clears the tapped fee in this adapter's own list before the scan, so the scan counts
        // only the other fees. This is a side effect the caller relies on.
        mDataList.get(position).put("isChecked","false");

        // Returns on the first checked fee; an empty list or no checked fee gives false.
        for(int i=0;i<mDataList.size();i++){
            if (Boolean.valueOf(mDataList.get(i).get("isChecked"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return this.mDataList.size();
    }

    /**
     * Looks up the row views once per inflated row; the ids match the check-out layout's ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public CheckBox cbFeeName;
        public TextView tvFeeAmount;
        public TextView tvFeeStatus;

        public LinearLayout llDueBox;
        public TextView tvDueFeeName;
        public TextView tvDueAmount;

        public MyViewHolder(View itemView) {
            super(itemView);
            cbFeeName=(CheckBox) itemView.findViewById(R.id.cb_fee_name_rvitem_fee);
            tvFeeAmount=(TextView) itemView.findViewById(R.id.tv_fee_amount_rvitem_fee);
            tvFeeStatus=(TextView) itemView.findViewById(R.id.tv_fee_status_rvitem_fee);

            llDueBox=(LinearLayout) itemView.findViewById(R.id.ll_due_box_rvitem_fee);
            tvDueFeeName=(TextView) itemView.findViewById(R.id.tv_due_fee_name_rvitem_fee);
            tvDueAmount=(TextView) itemView.findViewById(R.id.tv_due_amount_rvitem_fee);

        }
    }
}
