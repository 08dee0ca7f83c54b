/*
 * Lists staff on a payroll screen, inflating one rvitem_payroll_staff_list row per map. Each bind
 * writes only the staff name, read with the key constant from ApiGetPayRollDashboard. The list
 * passed in is kept by reference and shown in its order.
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

import calvora.ApiGetPayRollDashboard;

public class RvPayRollStaffListAdapter extends RecyclerView.Adapter<RvPayRollStaffListAdapter.MyViewHolder> {

    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public RvPayRollStaffListAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_payroll_staff_list, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> data = new HashMap<>();
        // The empty map built above is replaced by the stored row at this position.
        data = mDataList.get(position);
        holder.tvStaffName.setText(data.get(ApiGetPayRollDashboard.KEY_staff_name));
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so the RecyclerView shows nothing rather than calling
        // size() on null; an empty list gives the same result.
        return mDataList == null ? 0 : mDataList.size();
    }

    /**
     * Being static, the holder keeps no reference to the adapter; it only caches the views found
     * in the inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvStaffName,tvStatus,tvAmount;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStaffName = itemView.findViewById(R.id.tv_staff_name_rvitem_payroll_staff_list);
            tvStatus = itemView.findViewById(R.id.tv_status_rvitem_payroll_staff_list);
            tvAmount = itemView.findViewById(R.id.tv_amount_rvitem_payroll_staff_list);
        }
    }
}
