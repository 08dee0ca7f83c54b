/*
 * Lists exam status names and gives a highlighted background to the one row chosen when the
 * adapter is built. Each row map supplies its status name, and the chosen index is compared with
 * the bound position.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetExamList;

public class RvExamStatusUpdateAdapter extends RecyclerView.Adapter<RvExamStatusUpdateAdapter.MyViewHolder> {
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();
    Context mContext;
    Functions functions;
    /**
     * Fixed at construction, with no setter here, so moving the highlight means building a new
     * adapter. A value outside 0 to size-1, such as -1, leaves every row deselected.
     */
    int  mSelectedPosition;

    public RvExamStatusUpdateAdapter(Context context, ArrayList<HashMap<String,String>> mDataList, int SelectedPosition)
    {
        this.mDataList = mDataList;
        this.mContext = context;
        this.mSelectedPosition = SelectedPosition;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_exam_status_update, parent, false);
        RvExamStatusUpdateAdapter.MyViewHolder viewHolder = new RvExamStatusUpdateAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RvExamStatusUpdateAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        // A missing key gives null, which shows as empty text.
        String strStatusName = hashMap.get(ApiGetExamList.KEY_status_name);

        holder.tvStatusName.setText(strStatusName);

        // Only the matching row is given bg_select_class. Any other row gets back the layout's
        // bg_deselect_class.
        if (position == mSelectedPosition) {
            holder.llStatus.setBackgroundResource(R.drawable.bg_select_class);
        } else {
            holder.llStatus.setBackgroundResource(R.drawable.bg_deselect_class);
        }

    }



    @Override
    public int getItemCount() {
        // The count follows the list passed in. This adapter sets no click handling, so any change
        // of selection comes from outside.
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        /**
         * Public fields, found once per inflated row. llStatus is the view whose background marks
         * the selection.
         */
        public TextView tvStatusName;
        public LinearLayout llStatus;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvStatusName = (TextView)itemView.findViewById(R.id.tv_status_name_rvitem_exam_status_update);
            llStatus = (LinearLayout) itemView.findViewById(R.id.ll_status_rvitem_exam_status_update);
        }
    }
}
