/*
 * Displays a read-only list of school time slots. Each row map is copied field by field into eight
 * TextViews, with no parsing, formatting or click handling.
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

import calvora.ApiGetTimeSlot;

public class RvTimeSlotListAdapter extends RecyclerView.Adapter<RvTimeSlotListAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Held by reference, not copied, so changes the caller makes appear once the adapter is
     * notified.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public RvTimeSlotListAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    /**
     * Looks up the eight TextViews once per inflated row, so binding only has to set text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time_slot_name;
        TextView tv_sch_start_time;
        TextView tv_prayer_time;
        TextView tv_period_start_time;
        TextView tv_period_duration;
        TextView tv_no_of_period;
        TextView tv_before_lunch;
        TextView tv_after_lunch;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_time_slot_name = (TextView) itemView.findViewById(R.id.tv_time_slot_name);
            tv_sch_start_time = (TextView) itemView.findViewById(R.id.tv_sch_start_time);
            tv_prayer_time = (TextView) itemView.findViewById(R.id.tv_prayer_time);
            tv_period_start_time = (TextView) itemView.findViewById(R.id.tv_period_start_time);
            tv_period_duration = (TextView) itemView.findViewById(R.id.tv_period_duration);
            tv_no_of_period = (TextView) itemView.findViewById(R.id.tv_no_of_period);
            tv_before_lunch = (TextView) itemView.findViewById(R.id.tv_before_lunch);
            tv_after_lunch = (TextView) itemView.findViewById(R.id.tv_after_lunch);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_time_slot_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        HashMap<String, String> post = new HashMap<>();
        // Replaces the empty map made above with the stored row itself.
        post = mDataList.get(position);
        // Values are shown exactly as stored. A key absent from the map gives null, which a
        // TextView shows as empty text.
        holder.tv_time_slot_name.setText(post.get(ApiGetTimeSlot.KEY_time_slot_name));
        holder.tv_sch_start_time.setText(post.get(ApiGetTimeSlot.KEY_school_start_time));
        holder.tv_prayer_time.setText(post.get(ApiGetTimeSlot.KEY_prayer_time));
        holder.tv_period_start_time.setText(post.get(ApiGetTimeSlot.KEY_period_start));
        holder.tv_period_duration.setText(post.get(ApiGetTimeSlot.KEY_period_duration));
        holder.tv_no_of_period.setText(post.get(ApiGetTimeSlot.KEY_number_of_period));
        holder.tv_before_lunch.setText(post.get(ApiGetTimeSlot.KEY_period_before_lunch));
        holder.tv_after_lunch.setText(post.get(ApiGetTimeSlot.KEY_period_after_lunch));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
