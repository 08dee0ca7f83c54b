/*
 * Binds each map of the caller's list to one notice row, putting its date and notice text into the
 * row's two TextViews; rows are inflated from parents_rvitem_notice_board and reused through
 * MyViewHolder.
 */
package weldatra;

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

import calvora.ApiGetStudentNoticeBoard;

/**
 * The student's notices, each with its date and text.
 */
public class ParentsRvNoticeBoardAdapter extends RecyclerView.Adapter<ParentsRvNoticeBoardAdapter.MyViewHolder> {

    Context mContext;
    /**
     * Held by reference, so the caller's later changes show after it notifies the adapter.
     */
    ArrayList<HashMap<String, String>> mDataList;

    public ParentsRvNoticeBoardAdapter(Context context, ArrayList<HashMap<String, String>> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_notice_board, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> map = mDataList.get(position);
        // The date shown is the value under KEY_notice_date2 of ApiGetStudentNoticeBoard.
        holder.tvDate.setText(map.get(ApiGetStudentNoticeBoard.KEY_notice_date2));
        holder.tvNotice.setText(map.get(ApiGetStudentNoticeBoard.KEY_notice));
    }

    @Override
    public int getItemCount() {
        // The list must not be null, since size() is called on it directly.
        return mDataList.size();
    }

    /**
     * Looks its two views up once per inflated row, so binding only sets text.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate, tvNotice;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date_parents_rvitem_notice_board);
            tvNotice = itemView.findViewById(R.id.tv_notice_parents_rvitem_notice_board);
        }
    }
}
