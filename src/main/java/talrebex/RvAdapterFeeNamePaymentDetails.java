/*
 * Adapter that inflates one fee-structure row for each map in the list it is given and reports
 * that list's size as its item count; the holder looks up each row's fee name and value labels.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

public class RvAdapterFeeNamePaymentDetails extends RecyclerView.Adapter<RvAdapterFeeNamePaymentDetails.MyViewHolder> {

    Context context;
    /**
     * The constructor replaces this with the caller's list itself, so later changes to that list
     * change the item count.
     */
    ArrayList<HashMap<String, String>> data = new ArrayList<HashMap<String, String>>();

    public RvAdapterFeeNamePaymentDetails(Context c, ArrayList<HashMap<String, String>> a) {
        context = c;
        data = a;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_fee_name_feestructure, tv_fee_value_feestructure;

        public MyViewHolder(View view) {
            super(view);
            tv_fee_name_feestructure = (TextView) view.findViewById(R.id.tv_fee_name_feestructure);
            tv_fee_value_feestructure = (TextView) view.findViewById(R.id.tv_fee_value_feestructure);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_feename_fee_structure, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
