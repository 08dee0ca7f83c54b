/*
 * Shows a scrolling list of admin notifications, each row filled from a string map, and asks for
 * more data as the user scrolls down. The constructor attaches a scroll listener to the given
 * RecyclerView. That listener calls the registered OnLoadMoreListener when the last visible row
 * comes within ten rows of the end. It then sets isLoading, so no further request fires until
 * setLoaded is called. A null entry in the data list is drawn as a progress-bar row instead of a
 * notification, so callers can append null while a page loads and remove it afterwards.
 */
package adapter_admin;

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

import network.Functions;
import network.SessionManager;

import calvora.ApiGetAllNotification;

public class RvAdminNotificationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    String PRODUCT_ID, QUANTITY, PACK_ID;
    ArrayList<HashMap<String, String>> mPack;
    private boolean isLoading;
    /**
     * visibleThreshold is how many rows before the end a downward scroll triggers loading;
     * lastVisibleItem and totalItemCount hold the values read on the latest downward scroll.
     */
    private int visibleThreshold = 10, lastVisibleItem, totalItemCount;
    private final int VIEW_TYPE_ITEM = 0, VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    Functions functions;
    SessionManager sessionManager;

    public RvAdminNotificationAdapter(Context context, ArrayList<HashMap<String, String>> mDataList, RecyclerView recyclerView) {

        this.mDataList = mDataList;
        this.mContext = context;
        functions = new Functions(mContext);
        sessionManager = new SessionManager(mContext);
        // The cast needs the RecyclerView to already have a LinearLayoutManager set, because the
        // listener below reads item counts and positions from it.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // scroll listener on recycler view
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {


                // Only downward scrolls (positive dy) are checked, so scrolling up never triggers
                // a load.
                if (dy > 0) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // Example: with 30 items and the last visible row at position 20, 30 <= 20 +
                    // 10 holds and a load starts; with the last visible row at position 19, 30 <=
                    // 29 fails and nothing happens.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // isLoading is set even when no listener is registered, so later scrolls
                        // stay quiet until setLoaded clears it.
                        isLoading = true;

                    }


                }


            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType: real entries use the notification layout and
        // null entries the progress-bar layout.
        if (viewType == VIEW_TYPE_ITEM) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_single_row_admin_notification, parent, false);
            return new MyViewHolder(itemView);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_progressbar, parent, false);
            return new ViewHolderLoading(view);
        }

        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder viewHolder = (MyViewHolder) holder;
            // Values missing from the map reach setText as null, and the sender and recipient
            // lines concatenate them as the text null.
            final HashMap<String, String> dict = mDataList.get(position);


            viewHolder.tvMessageTitle.setText(dict.get(ApiGetAllNotification.KEY_notification_title));
            viewHolder.tvMessage.setText(dict.get(ApiGetAllNotification.KEY_notification));
            viewHolder.tvDateTime.setText(dict.get(ApiGetAllNotification.KEY_date_added));
            viewHolder.tvDepartment.setText("Sender: " + dict.get(ApiGetAllNotification.KEY_sender_id));
            viewHolder.tvRecipient.setText("Recipient : " + dict.get(ApiGetAllNotification.KEY_recipient_id));

        } else if (holder instanceof ViewHolderLoading) {
            ViewHolderLoading loadingViewHolder = (ViewHolderLoading) holder;
            loadingViewHolder.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is reported as empty instead of throwing.
        return mDataList == null ? 0 : mDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDateTime, tvMessageTitle, tvMessage, tvDepartment, tvRecipient;

        public MyViewHolder(View view) {
            super(view);
            tvDateTime = (TextView) view.findViewById(R.id.tv_date_time_rv_single_row_notification);
            tvMessageTitle = (TextView) view.findViewById(R.id.tv_msg_title_rv_single_row_notification);
            tvMessage = (TextView) view.findViewById(R.id.tv_message_rv_single_row_notification);
            tvDepartment = (TextView) view.findViewById(R.id.tv_department_rv_single_row_notification);
            tvRecipient = (TextView) view.findViewById(R.id.tv_recipient_rv_single_row_notification);

        }
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry marks the loading row at that position.
        return mDataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item);
    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.loadMoreProgressbar);
        }
    }

    /**
     * Callers call this once a requested page has arrived, which re-enables the scroll trigger.
     */
    public void setLoaded() {
        isLoading = false;
    }


    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
