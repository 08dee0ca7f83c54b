/*
 * Shows the caller's list as notification rows plus progress rows, and requests further pages from
 * the RecyclerView's scroll events. The constructor hooks a scroll listener onto the given
 * RecyclerView; that listener and setLoaded share the isLoading flag, which lets one load request
 * through at a time. A null element the caller puts in the list becomes a spinner row at that
 * position. The RecyclerView must already have a LinearLayoutManager when the adapter is built,
 * because the constructor casts its layout manager to one.
 */
package weldatra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetAllNotification;

/**
 * Paged notification list of the parents panel. A null entry in mDataList is a loading row with a
 * progress bar; any other entry is a notification (title, date, text). Scrolling down near the
 * end asks the OnLoadMoreListener for the next page, once until setLoaded().
 */
public class ParentsRvMessageListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself is kept, not a copy, so entries the caller adds or removes show up
     * once it notifies the adapter.
     */
    ArrayList<HashMap<String, String>> mDataList;
    Context mContext;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    private boolean isLoading;
    /**
     * Rows of look-ahead: with 30 rows a load fires once the last visible position reaches 20,
     * since 30 <= 20 + 10.
     */
    private int visibleThreshold = 10;

    public ParentsRvMessageListAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList, final RecyclerView recyclerView) {
        this.mContext = mContext;
        this.mDataList = mDataList;

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls count; upward scrolls and layout passes with dy 0 never
                // request a page.
                if (dy > 0) {
                    super.onScrolled(recyclerView, dx, dy);
                    int totalItemCount = linearLayoutManager.getItemCount();
                    int lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // The flag is raised even when no listener is registered, so the trigger
                        // stays closed until setLoaded either way.
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_LOADING) {
            return new ViewHolderLoading(LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_load_more_progressbar, parent, false));
        }
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_message_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder class, chosen through getItemViewType, decides the row kind; a loading row
        // binds no data.
        if (holder instanceof MyViewHolder) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            HashMap<String, String> mData = mDataList.get(position);
            myViewHolder.tvTitle.setText(mData.get(ApiGetAllNotification.KEY_notification_title));
            myViewHolder.tvDateTime.setText(mData.get(ApiGetAllNotification.KEY_date_added));
            myViewHolder.tvMessage.setText(mData.get(ApiGetAllNotification.KEY_notification));
        } else {
            ((ViewHolderLoading) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the methods that index into it are not reached for it.
        return mDataList == null ? 0 : mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A null element, not a missing key, marks the loading row.
        return mDataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    /** Call this after a requested page has been added to the list, to re-enable the trigger. */
    public void setLoaded() {
        isLoading = false;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDateTime, tvMessage;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title_parents_rvitem_message_list);
            tvDateTime = itemView.findViewById(R.id.tv_date_parents_rvitem_message_list);
            tvMessage = itemView.findViewById(R.id.tv_message_parents_rvitem_message_list);
        }
    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        ProgressBar progressBar;

        public ViewHolderLoading(View view) {
            super(view);
            progressBar = view.findViewById(R.id.loadMoreProgressbar);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
