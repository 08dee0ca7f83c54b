/*
 * Shows past payments, one rvitem_payment_history row per map. Each row's amount, transaction id,
 * date and purpose are read with ApiGetPaymentHistory key constants. The list is taken by
 * reference from the caller and rendered in its order.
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

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetPaymentHistory;

public class RvPaymentHistoryAdapter extends RecyclerView.Adapter<RvPaymentHistoryAdapter.MyViewHolder> {
    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public RvPaymentHistoryAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_payment_history, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        // A raw HashMap is used, so get returns Object and each value needs a cast or string
        // concatenation; the fresh map is overwritten by the stored row.
        HashMap map = new HashMap();
        map = mDataList.get(position);
        // Concatenation puts the rupee sign and a space before the amount, so 2500 shows as the
        // sign followed by " 2500"; a missing amount shows the text null after the sign.
        holder.tv_amount_payment_history.setText("\u20B9 "+map.get(ApiGetPaymentHistory.KEY_paid_amount));
        // These casts expect string values; any other value type would throw ClassCastException
        // here.
        holder.tv_transaction_id_payment_history.setText((String) map.get(ApiGetPaymentHistory.KEY_transaction_id));
        holder.tv_transaction_date_payment_history.setText((String) map.get(ApiGetPaymentHistory.KEY_transaction_date));
        holder.tv_transaction_for.setText((String)map.get(ApiGetPaymentHistory.KEY_transaction_for));
    }

    @Override
    public int getItemCount() {
        // size() is called directly, so the list given to the constructor must be non-null.
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_amount_payment_history, tv_transaction_id_payment_history, tv_transaction_date_payment_history,tv_transaction_for;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_amount_payment_history = itemView.findViewById(R.id.tv_amount_payment_history);
            tv_transaction_id_payment_history = itemView.findViewById(R.id.tv_transaction_id_payment_history);
            tv_transaction_date_payment_history = itemView.findViewById(R.id.tv_transaction_date_payment_history);
            tv_transaction_for = itemView.findViewById(R.id.tv_transaction_for_payment_history);
        }
    }
}
