/*
 * Binds each map in the list to one row showing a fee name, its regular value and its special
 * value, read by the key constants of ApiGetSpecialStudent. The adapter keeps the caller's list as
 * given and only reads it, so the row count and contents follow that list.
 */
package adapter_admin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import ralrania.ApiGetSpecialStudent;

public class FeeNameSpecialStudent_Adapter extends RecyclerView.Adapter<FeeNameSpecialStudent_Adapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_feename,tvFeeValue,tvSpecialFeeValue;

        public MyViewHolder(View view) {
            super(view);
            tv_feename = (TextView) view.findViewById(R.id.tv_feename_special_student);
            tvFeeValue = (TextView) view.findViewById(R.id.tv_fee_value_special_student);
            tvSpecialFeeValue = (TextView) view.findViewById(R.id.tv_special_fee_value_special_student);
        }
    }

    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public FeeNameSpecialStudent_Adapter(Context context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.mDataList = list;
    }

    @Override
    public FeeNameSpecialStudent_Adapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_feename_special_student, parent, false);

        return new FeeNameSpecialStudent_Adapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FeeNameSpecialStudent_Adapter.MyViewHolder holder, final int position) {

        // Each row reads three entries from the same map at this position; a key absent from the
        // map gives null from get.
        holder.tv_feename.setText(mDataList.get(position).get(ApiGetSpecialStudent.KEY_fee_name));
        holder.tvFeeValue.setText(mDataList.get(position).get(ApiGetSpecialStudent.KEY_fee_value));
        // Writes the regular fee value to standard output on every bind, including rebinds of
        // recycled rows while scrolling.
        System.out.println("fee>>>"+mDataList.get(position).get(ApiGetSpecialStudent.KEY_fee_value));
        holder.tvSpecialFeeValue.setText(mDataList.get(position).get(ApiGetSpecialStudent.KEY_special_value));

    }

    @Override
    public int getItemCount() {
        // Row count is the list size, so an empty list shows no rows.
        return mDataList.size();
    }
}
