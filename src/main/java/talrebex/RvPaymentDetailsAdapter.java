/*
 * Each row shows the month, fee name, amount, transaction id and date taken straight from one map.
 * Because the total is rebuilt from the full list at bind time, it reflects the list as it stands
 * when rows are drawn, not only the rows on screen. The static button on PaymentDetailsActivity
 * must already exist when the first row binds.
 */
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

import calvora.ApiGetPaymentDetails;

/**
 * One row per paid fee. Each bind also sums the amounts of all rows into total_amount and writes
 * the sum into the receipt button of PaymentDetailsActivity.
 */
public class RvPaymentDetailsAdapter extends RecyclerView.Adapter<RvPaymentDetailsAdapter.MyViewHolder> {
    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
/**
 * Sum of fee_paid over all rows, recomputed on each bind. For example, rows of 500 and 1200 give
 * "Get Fee Reciept(Rs 1700)".
 */
int total_amount = 0;

    public RvPaymentDetailsAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_payment_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> data = new HashMap<>();
        // Row values come from the stored map at this position; the new map above is thrown away.
        data = mDataList.get(position);
        holder.tv_payable_month_payment_details.setText(data.get(ApiGetPaymentDetails.KEY_year_month));
        holder.tv_amount_payment_details.setText(data.get(ApiGetPaymentDetails.KEY_fee_paid));
        holder.tv_transaction_id_payment_details.setText(data.get(ApiGetPaymentDetails.KEY_transaction_id));
        holder.tv_transaction_date_payment_details.setText(data.get(ApiGetPaymentDetails.KEY_transaction_date));
        holder.tvFeeName.setText(data.get(ApiGetPaymentDetails.KEY_fee_name));

        // Resetting before the loop stops repeated binds from adding the same rows again; without
        // it the total would grow each time a row scrolls back into view.
        total_amount = 0;
        for (HashMap<String, String> row : mDataList) {
            // Integer.parseInt throws NumberFormatException when a row's fee_paid is missing or
            // not a whole number, so every row in the list needs an integer string, including rows
            // not on screen.
            total_amount = total_amount+Integer.parseInt(row.get(ApiGetPaymentDetails.KEY_fee_paid));
        }
        // The button is reached through a static field of the activity, not through context, so
        // that field must be set before any row binds.
        PaymentDetailsActivity.btnFeeReciept.setText("Get Fee Reciept(Rs "+total_amount+")");
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_payable_month_payment_details,tvFeeName ,tv_amount_payment_details,tv_transaction_id_payment_details,tv_transaction_date_payment_details;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_payable_month_payment_details = itemView.findViewById(R.id.tv_payable_month_payment_details);
            tv_amount_payment_details = itemView.findViewById(R.id.tv_amount_payment_details);
            tv_transaction_id_payment_details = itemView.findViewById(R.id.tv_transaction_id_payment_details);
            tv_transaction_date_payment_details = itemView.findViewById(R.id.tv_transaction_date_payment_details);
            tvFeeName = itemView.findViewById(R.id.tv_fee_name_payment_details);
        }
    }
}
