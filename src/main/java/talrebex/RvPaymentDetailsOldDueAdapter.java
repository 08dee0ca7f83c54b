package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.PaymentDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetPaymentDetailsOldDue;

/**
 * Rows of old-due payments. The fee name is always the fixed text "Old Due", and each bind sums
 * amount_paid over all rows into the receipt button's total.
 */
public class RvPaymentDetailsOldDueAdapter extends RecyclerView.Adapter<RvPaymentDetailsOldDueAdapter.MyViewHolder> {
    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
/**
 * Sum of amount_paid over all rows, recomputed on each bind, kept apart from the total in
 * RvPaymentDetailsAdapter. Both adapters write the same static button, so the last bind sets its
 * text. For example, 300 and 450 give "Get Fee Reciept(Rs 750)".
 */
int total_amount = 0;

    public RvPaymentDetailsOldDueAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_payment_details_old_due, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> data = new HashMap<>();
        data = mDataList.get(position);
        holder.tvSessionName.setText(data.get(ApiGetPaymentDetailsOldDue.KEY_session_name));
        holder.tvAmountPaid.setText(data.get(ApiGetPaymentDetailsOldDue.KEY_amount_paid));
        holder.tvTransaction_id.setText(data.get(ApiGetPaymentDetailsOldDue.KEY_transaction_id));
        holder.tvTransaction_date.setText(data.get(ApiGetPaymentDetailsOldDue.KEY_transaction_date));
        holder.tvFeeName.setText("Old Due");
        holder.tvRemark.setText(data.get(ApiGetPaymentDetailsOldDue.KEY_remark));

        // amount_paid must be a whole-number string; otherwise parseInt throws
        // NumberFormatException.
        total_amount = 0;
        for (HashMap<String, String> row : mDataList) {
            total_amount = total_amount+Integer.parseInt(row.get(ApiGetPaymentDetailsOldDue.KEY_amount_paid));
        }
        // Writes into a static button of PaymentDetailsActivity, which must exist before any row
        // is bound.
        PaymentDetailsActivity.btnFeeReciept.setText("Get Fee Reciept(Rs "+total_amount+")");
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvSessionName, tvFeeName, tvAmountPaid, tvTransaction_id, tvTransaction_date, tvRemark;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvSessionName = itemView.findViewById(R.id.tv_session_name_payment_details);
            tvAmountPaid = itemView.findViewById(R.id.tv_amount_payment_details);
            tvTransaction_id = itemView.findViewById(R.id.tv_transaction_id_payment_details);
            tvTransaction_date = itemView.findViewById(R.id.tv_transaction_date_payment_details);
            tvFeeName = itemView.findViewById(R.id.tv_fee_name_payment_details);
            tvRemark = itemView.findViewById(R.id.tv_remark_payment_details);
        }
    }
}
