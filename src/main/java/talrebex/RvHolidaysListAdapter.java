/*
 * Binds holiday records, each a map of string fields, to rows of a RecyclerView.
 * onCreateViewHolder inflates a row and the holder looks up its five text views once;
 * onBindViewHolder then fills them from the map at that position and picks one of two color
 * schemes from the record's status. The list is held by reference, so its size drives
 * getItemCount, and changes to it show only after the RecyclerView is notified.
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

import network.Functions;

import calvora.ApiGetHolidays;

import cyrinia.ApiGetHolidaysParents;

public class RvHolidaysListAdapter extends RecyclerView.Adapter<RvHolidaysListAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList;
    Context mContext;
    Functions functions;

    String TAG_ACTIVE = "Active", TAG_OVER = "Over";

    /**
     * Caches the row's text views so binding does not search the view tree for every item.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvAnnouncedDate, tvOccasion, tvRemark, tvStartDate, tvEndDate;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvAnnouncedDate = (TextView) itemView.findViewById(R.id.tv_tv_tv_announced_date_rvitem_holidays);
            tvOccasion = (TextView) itemView.findViewById(R.id.tv_occasion_rvitem_holidays);
            tvRemark = (TextView) itemView.findViewById(R.id.tv_remark_rvitem_holidays);
            tvStartDate = (TextView) itemView.findViewById(R.id.tv_start_date_rvitem_holidays);
            tvEndDate = (TextView) itemView.findViewById(R.id.tv_end_date_rvitem_holidays);

        }
    }


    public RvHolidaysListAdapter(Context context, ArrayList<HashMap<String, String>> list) {

        mDataList = list;
        mContext = context;

        functions = new Functions(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_holidays, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        HashMap<String, String> noticeMap = new HashMap<>();

        noticeMap = mDataList.get(position);

        // Labels are prefixed without a trailing space, so a value "x" reads "From :x"; a missing
        // key yields the text "null" through string concatenation.
        holder.tvAnnouncedDate.setText("Announced Date :" + noticeMap.get(ApiGetHolidays.KEY_date_added));
        holder.tvOccasion.setText(noticeMap.get(ApiGetHolidays.KEY_holiday_Occasion));
        holder.tvRemark.setText(noticeMap.get(ApiGetHolidays.KEY_holiday_remark));
        holder.tvStartDate.setText("From :" + noticeMap.get(ApiGetHolidays.KEY_start_holiday_date));
        holder.tvEndDate.setText("To :" + noticeMap.get(ApiGetHolidays.KEY_end_holiday_date));

        // Active holidays are highlighted, others are shown in plain colors
        if (noticeMap.get(ApiGetHolidaysParents.KEY_status).equalsIgnoreCase(TAG_ACTIVE)) {

            // The status match ignores case, so "active" or "ACTIVE" also take this branch; any
            // other value, including "Over", takes the else branch.
            holder.tvAnnouncedDate.setBackgroundColor(mContext.getResources().getColor(R.color.highlight_color3));
            holder.tvStartDate.setBackgroundColor(mContext.getResources().getColor(R.color.highlight_color1));
            holder.tvEndDate.setBackgroundColor(mContext.getResources().getColor(R.color.highlight_color1));
            holder.tvAnnouncedDate.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvStartDate.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvEndDate.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {

            // Both branches set the background and text color of the same three views, so a
            // recycled row never keeps the scheme of the item it showed before; occasion and
            // remark keep their layout colors in both.
            holder.tvAnnouncedDate.setBackgroundColor(mContext.getResources().getColor(R.color.grey5));
            holder.tvStartDate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvEndDate.setBackgroundColor(mContext.getResources().getColor(R.color.white));
            holder.tvAnnouncedDate.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvStartDate.setTextColor(mContext.getResources().getColor(R.color.black7));
            holder.tvEndDate.setTextColor(mContext.getResources().getColor(R.color.black7));

        }


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
