/*
 * A paged list of multiple-choice questions in which a null entry in the data list is drawn as a
 * loading spinner row. A scroll listener added in the constructor calls onLoadMore when the user
 * scrolls down near the end. It then sets isLoading, so it does not fire again until setLoaded is
 * called. Each question row holds a nested RecyclerView of options, whose adapter is kept per
 * position in mOptionAdapters.
 */
package drararia;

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

import garsanex.ApiGetQuestionList;

public class RvQuestionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mPack;

    Functions functions;
    Context mContext;
    String PRODUCT_ID, PACK_ID, QUANTITY;

    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set by the scroll listener after a load-more trigger and cleared only by setLoaded. While it
     * is true, further scrolling cannot trigger another load.
     */
    private boolean isLoading;
    private int lastVisibleItem, totalItemCount;
    private final int VIEW_TYPE_MCQ = 0;
    private final int VIEW_TYPE_LOADING = 1;
    /**
     * The number of items from the end at which a load is triggered.
     */
    private int visibleThreshold = 10;
    // The options adapter of each question position, kept so that a rebind shows the option the
    // user picked.
    HashMap<Integer, RvQuestionListMcqOptionsAdapter> mOptionAdapters = new HashMap<>();


    SessionManager sessionManager;


    /**
     * The RecyclerView must already have a LinearLayoutManager, because its manager is cast and
     * captured here. Another manager type throws ClassCastException, and no manager leaves a null
     * that fails on the first scroll.
     */
    public RvQuestionListAdapter(Context context, ArrayList<HashMap<String, String>> DataList, RecyclerView mRecyclerView) {
        ArrayList<HashMap<String, String>> mWishList = new ArrayList<>();
        this.mDataList = DataList;
        this.mContext = context;
        functions = new Functions(mContext);
        sessionManager = new SessionManager(mContext);

        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only a downward scroll can trigger a load. Upward scrolls and layout passes with
                // dy of 0 are ignored.
                if (dy > 0) //check for scroll down
                {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    // For example, with 30 items a load fires once the last visible position
                    // reaches 20 (30 <= 20 + 10), but not at 19. isLoading is set even when no
                    // listener is registered.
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

    public class ViewHolderMCQ extends RecyclerView.ViewHolder {
        public TextView tvQuestion;
        public RecyclerView rvOptions;

        public ViewHolderMCQ(View itemView) {
            super(itemView);

            tvQuestion = (TextView) itemView.findViewById(R.id.tv_question_rvitem_question_mcq);
            rvOptions = (RecyclerView) itemView.findViewById(R.id.rv_options_rvitem_question_mcq);
        }
    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;

        public ViewHolderLoading(View itemView) {
            super(itemView);
            progressBar = (ProgressBar) itemView.findViewById(R.id.loadMoreProgressbar);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry in the data list selects the spinner row type.
        return mDataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_MCQ;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == VIEW_TYPE_MCQ) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_question_mcq, parent, false);
            return new ViewHolderMCQ(view);
        }
        else if (viewType == VIEW_TYPE_LOADING) {

            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.load_more_progressbar, parent, false);
            return new ViewHolderLoading(view);
        }
        // getItemViewType returns only the two handled types, so this line is not reached.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ViewHolderMCQ) {
            final ViewHolderMCQ userViewHolder = (ViewHolderMCQ) holder;


            HashMap<String, String> map = mDataList.get(position);

            userViewHolder.tvQuestion.setText(map.get(ApiGetQuestionList.KEY_question));

            ArrayList<HashMap<String, String>> OPTION_LIST = new ArrayList<>();
            String OPTIONS_JSON = mDataList.get(position).get(ApiGetQuestionList.KEY_options);

            // Without options JSON the nested list is cleared. A parse failure shows an empty
            // option list.
            if (OPTIONS_JSON != null) {
                try {
                    OPTION_LIST = functions.getArrayFromString(OPTIONS_JSON);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // A question's options adapter is made on its first bind and reused after that,
                // and a new layout manager is made on each bind. Nested scrolling is off so the
                // inner list does not scroll separately from the outer one.
                RvQuestionListMcqOptionsAdapter adapter = mOptionAdapters.get(position);
                if (adapter == null) {
                    adapter = new RvQuestionListMcqOptionsAdapter(mContext, OPTION_LIST);
                    mOptionAdapters.put(position, adapter);
                }
                LinearLayoutManager manager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
                userViewHolder.rvOptions.setLayoutManager(manager);
                userViewHolder.rvOptions.setItemAnimator(new DefaultItemAnimator());
                userViewHolder.rvOptions.setNestedScrollingEnabled(false);
                userViewHolder.rvOptions.setAdapter(adapter);
            } else {
                // The adapter is removed so a recycled holder does not keep another question's
                // options.
                userViewHolder.rvOptions.setAdapter(null);
            }

        } else if (holder instanceof ViewHolderLoading) {

            ViewHolderLoading loadingViewHolder = (ViewHolderLoading) holder;
            // The spinner is indeterminate because the load's progress is not known.
            loadingViewHolder.progressBar.setIndeterminate(true);
        }

    }

    @Override
    public int getItemCount() {
        // A null data list counts as empty rather than throwing.
        return mDataList == null ? 0 : mDataList.size();
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item);
    }

    /**
     * Replaces any earlier listener. Set it before scrolling begins, or the first trigger only
     * sets isLoading.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    /**
     * The caller must call this after each load finishes, whether it succeeded or not. Otherwise
     * no further load is ever triggered.
     */
    public void setLoaded() {
        isLoading = false;
    }
}
