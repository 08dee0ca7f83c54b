/*
 * Shows a paged list of the parent's comments. Each row shows the comment type, text, date and
 * recipient, plus a nested list of its replies. Data rows are maps; a null entry stands for a
 * footer row drawn as a spinning progress bar. A scroll listener, attached in the constructor,
 * calls the registered OnLoadMoreListener when the user scrolls down to within ten items of the
 * end. It then makes no further calls until setLoaded is called. Adding the footer and new pages
 * to the shared list is left to the code that owns that list.
 */
package weldatra;

import adapter_admin.RvCommentReplyAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetAllComment;

import cyrinia.ApiGetAllCommentParents;

public class ParentsRvCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The same list object the caller passed in, so the caller's appended pages and the null
     * footer are seen here directly.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    SessionManager sessionManager;

    Context mContext;

    String PRODUCT_ID, QUANTITY;
    ArrayList<HashMap<String, String>> mPack;
    String PACK_ID;

    /**
     * Replaced on every item bind, so it only refers to the reply adapter of the most recently
     * bound row.
     */
    RvCommentReplyAdapter rvCommentReplyAdapter;

    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * True from the moment a page is requested until setLoaded is called; while it is true, the
     * scroll listener requests nothing.
     */
    private boolean isLoading;
    /**
     * Distance from the end of the list, counted in items, at which the next page is requested.
     */
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;

    public ParentsRvCommentListAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList, final RecyclerView recyclerView) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);
        sessionManager = new SessionManager(mContext);

        // The cast needs the RecyclerView to have a LinearLayoutManager, or a subclass of it, set
        // before this adapter is built; the manager is read only once, here.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        // Request more items when scrolling down near the end of the list
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling up never starts a load.
                if (dy > 0) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();

                    // Example: with 25 items and item 15 last visible, 25 <= 15 + 10 holds and a
                    // load is requested; with item 14 last visible, 25 <= 24 fails and nothing
                    // happens.
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // Set even when no listener is registered, so no further request fires
                        // until setLoaded resets it.
                        isLoading = true;
                    }
                }
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder mViewHolder = null;
        View mView;

        // The viewType comes from getItemViewType: real rows get the comment layout and null
        // entries get the progress-bar layout; any other value returns a null holder.
        if (viewType == VIEW_TYPE_ITEM){
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rv_single_row_comment, parent, false);
            mViewHolder = new MyViewHolder(mView);
        } else if (viewType == VIEW_TYPE_LOADING){
            mView = LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_load_more_progressbar, parent, false);
            mViewHolder = new ViewHolderLoading(mView);
        }
        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        HashMap<String, String> mData;
        if (holder instanceof MyViewHolder){
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            mData = mDataList.get(position);

            myViewHolder.tvCommentType.setText(mData.get(ApiGetAllCommentParents.KEY_comment_type));
            myViewHolder.tvComment.setText(mData.get(ApiGetAllCommentParents.KEY_comment));
            myViewHolder.tvDateTime.setText(mData.get(ApiGetAllCommentParents.KEY_date_added));
            myViewHolder.tvCommentFor.setText("To: " + mData.get(ApiGetAllCommentParents.KEY_comment_for));

            // The reply field holds a JSON array string. A missing field or unparseable JSON
            // leaves an empty list, so the nested list shows no replies.
            String reply = mData.get(ApiGetAllComment.KEY_reply);
            ArrayList<HashMap<String, String>> mReplyList = new ArrayList<>();
            if (reply != null){
                mReplyList.clear();
                try {
                    mReplyList = functions.getArrayFromString(reply);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            // A new layout manager and reply adapter are set on every bind, which replaces the
            // replies a recycled row's nested list was still showing.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            myViewHolder.rvReply.setLayoutManager(layoutManager);
            myViewHolder.rvReply.setItemAnimator(new DefaultItemAnimator());
            rvCommentReplyAdapter = new RvCommentReplyAdapter(mContext, mReplyList);
            myViewHolder.rvReply.setAdapter(rvCommentReplyAdapter);
        } else if (holder instanceof ViewHolderLoading){
            ViewHolderLoading viewHolderLoading = (ViewHolderLoading) holder;
            // Indeterminate mode makes the bar animate without a progress value.
            viewHolderLoading.progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        return mDataList == null ? 0 : mDataList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener mOnLoadMoreListener) {
        this.onLoadMoreListener = mOnLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // A null map marks the loading footer, which lets one list carry both kinds of row.
        return mDataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Must be called once the requested page has been handled; until then the scroll listener
     * stays blocked.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvCommentType, tvComment, tvDateTime, tvCommentFor;
        RecyclerView rvReply;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvDateTime = (TextView) itemView.findViewById(R.id.tv_date_time_rv_single_row_comment);
            tvCommentType = (TextView) itemView.findViewById(R.id.tv_comment_type_rv_single_row_comment);
            tvComment = (TextView) itemView.findViewById(R.id.tv_comment_rv_single_row_comment);
            tvCommentFor = (TextView) itemView.findViewById(R.id.tv_comment_for_rv_single_row_comment);
            rvReply = (RecyclerView) itemView.findViewById(R.id.rv_reply_parents_rv_single_row_comment);
        }
    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.loadMoreProgressbar);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item);
    }
}
