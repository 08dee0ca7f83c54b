/*
 * Shows a list of page records, one rvitem_pages row per map. The caller's list is held by
 * reference. Each bind copies the page, para, activity and remark values of the map at that
 * position into the row's four text views.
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

public class RvPageAdapter extends RecyclerView.Adapter<RvPageAdapter.MyViewHolder> {
    /**
     * The constructor replaces this initial list with the caller's, so the adapter reads that list
     * directly and shows whatever it holds at bind time.
     */
    ArrayList<HashMap<String, String>> mPages = new ArrayList<>();

    Context mContext;
    public RvPageAdapter(Context mContext, ArrayList<HashMap<String, String>> mPages)
    {
        this.mContext = mContext;
        this.mPages = mPages;
    }
    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the RecyclerView's
        // layout parameters, while the RecyclerView attaches the view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_pages, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> subject = new HashMap<>();
        // The map created just above is discarded; the row's data is the map stored at this
        // position.
        subject = mPages.get(position);
        holder.tv_page_name.setText(subject.get("page"));
        holder.tv_paragrapgs.setText(subject.get("para"));
        holder.tv_activity.setText(subject.get("activity"));
        holder.tv_remark.setText(subject.get("remark"));
    }

    @Override
    public int getItemCount() {
        return mPages.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * The holder looks these views up once, so later binds reuse them without searching the
         * row again.
         */
        TextView tv_page_name, tv_paragrapgs, tv_activity, tv_remark;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_page_name = itemView.findViewById(R.id.tv_page_name);
            tv_paragrapgs = itemView.findViewById(R.id.tv_paragrapgs);
            tv_activity = itemView.findViewById(R.id.tv_activity);
            tv_remark = itemView.findViewById(R.id.tv_remark);
        }
    }
}
