/*
 * A display-only list of fee rows, each showing the fee name, the outstanding amount and the
 * payment status, read by key from a list of string maps. Each row is styled by its "isChecked"
 * entry. A row that is checked and whose status is Due also shows a due box with the name and
 * amount again. The checkbox is made non-clickable, so rows only reflect selection state set
 * elsewhere in the maps.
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
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import calvora.ApiSearchStudentDetails;

public class ParentsRvAdapterFeeNameCheckOut extends RecyclerView.Adapter<ParentsRvAdapterFeeNameCheckOut.MyViewHolder> {
    /**
     * Replaced by the caller's list in the constructor and held by reference, so edits to those
     * maps show up on the next bind or notify.
     */
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();

    Activity mActivity;
    Context mContext;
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

    /**
     * Compared case-insensitively with the payment status, so "due" or "DUE" also open the due
     * box.
     */
    String TAG_Due="Due";
    String DUE_PAYMENT_STATUS="2";

    public ParentsRvAdapterFeeNameCheckOut(Activity mActivity, ArrayList<HashMap<String, String>> dataList, int parent_position) {
        this.mActivity = mActivity;
        this.mDataList = dataList;

        // The application context is used only to look up colours during binding.
        mContext=mActivity.getApplicationContext();

        this.parent_position=parent_position;

        functions=new Functions(mContext);
        connectionDetector=new ConnectionDetector(mContext);
        customProgressLoader=new CustomProgressLoader(mActivity);
        sessionManager=new SessionManager(this.mActivity.getApplicationContext());

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View v= LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_feename_check_out,parent,false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HashMap<String,String> hm=new HashMap<>();
        // A missing key yields null, which shows as text such as "Rs :null" in the amount.
        hm=mDataList.get(position);

        // Taps must not toggle the box; its checked state comes only from the row's map.
        holder.cbFeeName.setClickable(false);
        holder.cbFeeName.setText(hm.get(ApiSearchStudentDetails.KEY_fee_name));
        holder.tvFeeAmount.setText("Rs :"+hm.get(ApiSearchStudentDetails.KEY_outstanding));
        holder.tvFeeStatus.setText(hm.get(ApiSearchStudentDetails.KEY_payment_status));


        // Boolean.valueOf is true only for "true" in any case; a missing key or any other text
        // counts as unchecked.
        if(Boolean.valueOf(hm.get("isChecked"))){
            holder.cbFeeName.setChecked(true);

            holder.cbFeeName.setTextColor(mContext.getResources().getColor(R.color.black7));
            holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(R.color.black7));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.red5));


            //--------------------Due box works
            if(hm.get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase(TAG_Due)){
                // Reached only for checked rows, which must carry a payment status or the
                // comparison above throws NullPointerException.
                holder.llDueBox.setVisibility(View.VISIBLE);
                holder.tvDueFeeName.setText(hm.get(ApiSearchStudentDetails.KEY_fee_name));
                holder.tvDueAmount.setText("Rs :"+hm.get(ApiSearchStudentDetails.KEY_outstanding));
            }else {
                // Visibility is set in every branch because a recycled holder may still show the
                // box from an earlier row.
                holder.llDueBox.setVisibility(View.GONE);
            }


        }else {
            // Unchecked rows get the lighter colour pair and always hide the due box.
            holder.cbFeeName.setChecked(false);

            holder.cbFeeName.setTextColor(mContext.getResources().getColor(R.color.black5));
            holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(R.color.black5));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.red2));
            holder.llDueBox.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return this.mDataList.size();
    }

    /**
     * Looks up the six row views once per inflated row so binding only sets text, colours and
     * visibility.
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
