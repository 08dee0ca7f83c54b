/*
 * Shows a paged list of comments, where each row has the comment's type, text, date, recipient and
 * sender, plus a nested list of replies parsed from that row's reply string. The constructor adds
 * a scroll listener that calls the load-more listener when the user scrolls down near the end. It
 * then sets isLoading, which blocks further calls until setLoaded is called, so the caller must
 * call setLoaded after appending results. A null entry in the data list is drawn as a progress-bar
 * row. Tapping Reply opens CommentReplyActivity with that comment's id and text.
 */
package talrebex;

import adapter_admin.RvCommentReplyAdapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.CommentReplyActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetAllComment;

public class RvCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    Context mContext;
    ArrayList<HashMap<String, String>> mDataList;
    ArrayList<HashMap<String, String>> mPack;
    Functions functions;
    SessionManager sessionManager;
    String PACK_ID, PRODUCT_ID, QUANTITY;
    /**
     * Set true once the load-more callback has fired and cleared only by setLoaded, so scrolling
     * triggers at most one load at a time.
     */
    private boolean isLoading;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Number of rows from the end at which loading starts: with 30 items, a last visible position
     * of 20 gives 30 <= 30 and triggers a load, while position 19 gives 30 <= 29 and does not.
     */
    private int visibleThreshold = 10;
    private int lastVisibleItem, totalItemCount;
    /**
     * A null map in mDataList selects VIEW_TYPE_LOADING in getItemViewType; every other entry
     * selects VIEW_TYPE_ITEM.
     */
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_LOADING = 1;
    RvCommentReplyAdapter rvCommentReplyAdapter;
    String COMMENT, COMMENT_ID;

    public RvCommentListAdapter(Context context, ArrayList<HashMap<String, String>> dataList, RecyclerView recyclerView) {
        mDataList = new ArrayList<HashMap<String, String>>();
        mDataList = dataList;
        this.mContext = context;
        functions = new Functions(mContext);
        sessionManager = new SessionManager(mContext);

        // The RecyclerView must already have a LinearLayoutManager set before this adapter is
        // built, because the scroll listener reads item counts and positions from it.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls are checked, so scrolling up never requests more data.
                if (dy > 0) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        isLoading = true;
                    }
                }

            }
        });

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rv_single_row_comment, parent, false);
            return new MyViewHolder(view);
        } else if (viewType == VIEW_TYPE_LOADING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_progressbar, parent, false);
            return new ViewHolderLoading(view);
        }
        // getItemViewType yields only the two types above, so it never leads here.
        return null;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            final HashMap<String, String> item = mDataList.get(position);


            myViewHolder.tvCommentType.setText(item.get(ApiGetAllComment.KEY_comment_type));
            myViewHolder.tvComment.setText(item.get(ApiGetAllComment.KEY_comment));
            myViewHolder.tvDateTime.setText(item.get(ApiGetAllComment.KEY_date_added));
            // The labels are joined to the values, giving for example "To: X" and "From :
            // Name(Id)".
            myViewHolder.tvCommentFor.setText("To: " + item.get(ApiGetAllComment.KEY_comment_for));
            myViewHolder.tvSender.setText("From : " + item.get(ApiGetAllComment.KEY_sender_name) + "(" + item.get(ApiGetAllComment.KEY_sender_id) + ")");

            myViewHolder.tvReply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, CommentReplyActivity.class);
                    // FLAG_ACTIVITY_NEW_TASK lets the activity start from mContext even when it is
                    // not an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);

                    // The comment text and id are read from the list at the bound position and
                    // sent as the "COMMENT" and "COMMENT_ID" extras.
                    COMMENT = mDataList.get(position).get(ApiGetAllComment.KEY_comment);
                    COMMENT_ID = mDataList.get(position).get(ApiGetAllComment.KEY_comment_id);
                    intent.putExtra("COMMENT_ID", COMMENT_ID);
                    intent.putExtra("COMMENT", COMMENT);
                    mContext.startActivity(intent);
                }
            });

            // The list stays empty when the reply key is missing or the string fails to parse as
            // JSON, so the nested list then shows no replies.
            String stringReply = item.get(ApiGetAllComment.KEY_reply);
            ArrayList<HashMap<String, String>> dataList = new ArrayList<>();
            if (stringReply != null) {
                dataList.clear();
                try {
                    dataList = functions.getArrayFromString(stringReply);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Every bind sets a new layout manager and adapter on the nested list, so a recycled
            // row never keeps the replies of the row it showed before; the field keeps only the
            // last one created.
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            myViewHolder.rvReply.setLayoutManager(layoutManager);
            myViewHolder.rvReply.setItemAnimator(new DefaultItemAnimator());
            rvCommentReplyAdapter = new RvCommentReplyAdapter(mContext, dataList);
            myViewHolder.rvReply.setAdapter(rvCommentReplyAdapter);


        } else if (holder instanceof ViewHolderLoading) {
            ((ViewHolderLoading) holder).progressBar.setIndeterminate(true);
        }
    }

    @Override
    public int getItemCount() {
        // A null data list counts as zero rows.
        return (mDataList == null) ? 0 : mDataList.size();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        return mDataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDateTime, tvCommentType, tvComment, tvCommentFor, tvSender, tvReply;
        RecyclerView rvReply;

        public MyViewHolder(View view) {
            super(view);
            tvDateTime = view.findViewById(R.id.tv_date_time_rv_single_row_comment);
            tvCommentType = view.findViewById(R.id.tv_comment_type_rv_single_row_comment);
            tvComment = view.findViewById(R.id.tv_comment_rv_single_row_comment);
            tvCommentFor = view.findViewById(R.id.tv_comment_for_rv_single_row_comment);
            tvSender = view.findViewById(R.id.tv_comment_sender_rv_single_row_comment);
            tvReply = view.findViewById(R.id.tv_reply_rv_single_row_comment);
            rvReply = view.findViewById(R.id.rv_reply_rv_single_row_comment);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item);
    }

    /**
     * Call after new items are added, or the scroll listener will not ask for more.
     */
    public void setLoaded() {
        isLoading = false;
    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View iteamView) {
            super(iteamView);

            progressBar = iteamView.findViewById(R.id.loadMoreProgressbar);
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }


}
