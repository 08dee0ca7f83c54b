/*
 * Lists report captions, one text view per row, filled from the caption key of each row map with
 * nothing else bound. The adapter keeps the list it is given and reports its size as the item
 * count.
 */
package adapter_admin;

import android.app.Activity;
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

import ralrania.ApiGetReportMasterList;

public class RvReportListAdapter extends RecyclerView.Adapter<RvReportListAdapter.MyViewHolder> {
    Activity mActivity;
    Context mContext;
    /**
     * The constructor replaces this default, so rows are the caller's maps.
     */
    ArrayList<HashMap<String,String>> mDataList =new ArrayList<>();
    Functions functions;

    public RvReportListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        this.functions = new Functions(mActivity.getApplicationContext());

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_report_list, parent, false);
        // The caption view is looked up once in the holder constructor, so binds only set text.
        return new RvReportListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RvReportListAdapter.MyViewHolder holder, final int position) {
        HashMap<String,String> HashMap=new HashMap<>();
        HashMap=mDataList.get(position);

        // A map without the caption key gives null, and the text view then shows nothing.
        holder.tvReportCaption.setText(HashMap.get(ApiGetReportMasterList.KEY_caption));

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvReportCaption;
        public MyViewHolder(View view) {
            super(view);
            tvReportCaption=(TextView)view.findViewById(R.id.tv_report_caption);
        }
    }
}
