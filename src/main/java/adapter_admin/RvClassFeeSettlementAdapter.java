/*
 * Lists the fees of a class as selectable cards, each holding a nested grid of the months in which
 * that fee applies. Selection state lives in the fee maps themselves under the keys isChecked and
 * selectedMonth, with months kept as one comma-separated string. The list is a static field. The
 * month-grid adapter, created for each bound fee, writes month choices straight into it and then
 * asks the activity's adapter to redraw. The fee checkbox toggles the same keys here, and every
 * rebind rebuilds each grid from the stored string.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import ralrania.ApiGetClassFeeList;

public class RvClassFeeSettlementAdapter extends RecyclerView.Adapter<RvClassFeeSettlementAdapter.MyViewHolder> {

    Context context;
    /**
     * Static and shared with RvClassFeeSettlementMonthSelectionAdapter; each new instance replaces
     * it with the list passed to its constructor.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    RvClassFeeSettlementMonthSelectionAdapter rvClassFeeSettlementMonthSelectionAdapter;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    BottomSheetDialog dialog;
    Functions functions;
    String SCHOOL_CODE;
    Activity mActivity;

    public RvClassFeeSettlementAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mActivity = mActivity;
        this.context = mActivity.getApplicationContext();
        // Assigning through this still sets the static field, so the most recently built adapter
        // owns the list that the month grids write into.
        this.mDataList = mDataList;

        connectionDetector = new ConnectionDetector(context);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(context);
        // Runs once, before any binding, so every map starts unchecked with an empty month string;
        // onBindViewHolder calls isEmpty on that string and depends on it being set.
        initmDataList();
    }

    private void initmDataList() {

        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).put("isChecked", "false");
            mDataList.get(i).put("selectedMonth", "");
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_fee_settlement, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // Rebuilt on every bind from the stored string and handed to the inner adapter, which adds
        // and removes months in it directly.
        List<String> arrlistSelectedMonth = new ArrayList<>();
        HashMap<String, String> dict = new HashMap<>();
        dict = mDataList.get(position);

        holder.cbFeeName.setText(dict.get(ApiGetClassFeeList.KEY_fee_name) + " : ");
        holder.tv_fee_value.setText("\u20B9 " + dict.get(ApiGetClassFeeList.KEY_fee_value));
        String ApplicableMonth = dict.get(ApiGetClassFeeList.KEY_applicable_month);

        // Boolean.valueOf treats anything but "true" (case ignored) as false, so a missing key
        // shows the card unchecked.
        if (Boolean.valueOf(mDataList.get(position).get("isChecked"))) {
            holder.llFeeName.setBackgroundResource(R.drawable.bg_card_blue);
            holder.cbFeeName.setTextColor(context.getResources().getColor(R.color.white));
            holder.cbFeeName.setChecked(true);
            holder.tv_fee_value.setTextColor(context.getResources().getColor(R.color.white));
        } else {
            holder.llFeeName.setBackgroundResource(R.drawable.bg_card_blue_outline);
            holder.cbFeeName.setTextColor(context.getResources().getColor(R.color.black8));
            holder.cbFeeName.setChecked(false);
            holder.tv_fee_value.setTextColor(context.getResources().getColor(R.color.black8));
        }

        if (ApplicableMonth != null) {
            // Example: an applicable-month value "a,b,c" gives a three-cell grid, and a
            // selectedMonth of "b" marks only the second cell.
            List<String> ApplicableFeeList = Arrays.asList(ApplicableMonth.split(","));


            String message = mDataList.get(position).get("selectedMonth");
            if (!message.isEmpty()) {
                // The split parts are copied one by one; an empty string is skipped so that no
                // blank month is added.
                for (int k = 0; k < Arrays.asList(message.split(",")).size(); k++) {
                    arrlistSelectedMonth.add(Arrays.asList(message.split(",")).get(k));

                }
            }

            holder.rv_class_fee_list_inner.setLayoutManager(new GridLayoutManager(context, 3));
            holder.rv_class_fee_list_inner.setNestedScrollingEnabled(false);
            holder.rv_class_fee_list_inner.setItemAnimator(new DefaultItemAnimator());
            // A fresh inner adapter is made on each bind and receives the parent position, so its
            // clicks update the right fee map.
            rvClassFeeSettlementMonthSelectionAdapter = new RvClassFeeSettlementMonthSelectionAdapter(context, ApplicableFeeList, arrlistSelectedMonth, position);
            holder.rv_class_fee_list_inner.setAdapter(rvClassFeeSettlementMonthSelectionAdapter);


        } else {
            // Fees with no applicable months clear any grid left over on a recycled holder.
            holder.rv_class_fee_list_inner.setAdapter(null);
        }
        holder.cbFeeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Unchecking also clears the chosen months; checking keeps whatever months are
                // stored, which after an uncheck is empty.
                if (Boolean.valueOf(mDataList.get(position).get("isChecked"))) {
                    mDataList.get(position).put("isChecked", "false");
                    mDataList.get(position).put("selectedMonth", "");
                } else {
                    mDataList.get(position).put("isChecked", "true");
                }
                // Redraws every row, which also rebuilds each month grid from the updated maps.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llFeeName;
        TextView tv_fee_value;
        CheckBox cbFeeName;
        RecyclerView rv_class_fee_list_inner;

        public MyViewHolder(View view) {
            super(view);
            cbFeeName = (CheckBox) view.findViewById(R.id.cb_fee_name_class_fee_settlement);
            tv_fee_value = (TextView) view.findViewById(R.id.tv_fee_value);
            rv_class_fee_list_inner = (RecyclerView) view.findViewById(R.id.rv_class_fee_list_inner);
            llFeeName = (LinearLayout) view.findViewById(R.id.ll_fee_name_class_fee_settlement);
        }
    }

}
