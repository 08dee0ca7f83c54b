package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.List;

import network.Functions;

/**
 * Shows date-range labels in a single-choice list. Exactly one index is highlighted, and it is
 * fixed when the adapter is built because this class has no tap handler.
 */
public class RvDateRangeAdapter extends RecyclerView.Adapter<RvDateRangeAdapter.MyViewHolder> {
    Functions functions;
    List<String> mDataList = new ArrayList<>();

    Context mContext;
    int mSelected_position;

    // Provide a suitable constructor (depends on the kind of dataset)
    public RvDateRangeAdapter(Context context, List<String> dateRangeDataList, int selected_position) {
        // Keeps the caller's list reference rather than a copy, so the caller's later edits show
        // up once the adapter is notified.
        this.mDataList = dateRangeDataList;
        this.mContext = context;
        // An index outside 0..size-1 leaves every row unhighlighted.
        this.mSelected_position = selected_position;
        functions = new Functions(mContext);

    }

    // Create new views (invoked by the layout manager)
    @Override
    public RvDateRangeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_date_range, parent, false);
        RvDateRangeAdapter.MyViewHolder vh = new RvDateRangeAdapter.MyViewHolder(v);
        return vh;

    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RvDateRangeAdapter.MyViewHolder holder, final int position) {
        // - get element from your mDataList at this position
        // - replace the contents of the view with that element


        holder.tvDateRange.setText(mDataList.get(position));

        // Both branches set the background and the text colour, because a recycled row would
        // otherwise keep the previous row's look.
        if (position == mSelected_position) { // only this item is selected
            holder.llDateRange.setBackgroundResource((R.drawable.bg_select_date_range));
            holder.tvDateRange.setTextColor(mContext.getResources().getColor(com.paytm.pgsdk.R.color.black));
        } else {    // deselect all other item
            holder.llDateRange.setBackgroundResource((R.drawable.bg_deselect_class));
            holder.tvDateRange.setTextColor(mContext.getResources().getColor(R.color.white));
        }

    }

    // Return the size of your mDataList (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    // Provide a reference to the views for each data item
    // Complex data items may need more than one view per item, and
    // you expose them in the viewholder
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDateRange;
        public LinearLayout llDateRange;

        public MyViewHolder(View v) {
            super(v);

            tvDateRange = v.findViewById(R.id.tv_date_range_rvitem_date_range);
            llDateRange = v.findViewById(R.id.ll_date_range_rvitem_date_range);

        }
    }
}
