/*
 * Shows a list of sibling groups, where each row parses its stored siblings-details JSON string
 * and hands the result, with the row's id, to a nested SelectSiblingChildAdapter in the row's
 * inner RecyclerView. It also pages data in: a scroll listener on the host RecyclerView calls the
 * registered OnLoadMoreListener when the user scrolls down near the end. It then blocks further
 * calls until setLoaded() is called. A null entry in the data list is drawn as a progress-bar row,
 * so callers add a null while a page loads and remove it afterwards.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetAllSiblings;

public class SelectSiblingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    Activity mActivity;
    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    SelectSiblingChildAdapter siblingChildAdapter;
    Functions functions;

    //Load More
    private final int VIEW_TYPE_ITEM = 0;
    /**
     * View type returned by getItemViewType for a null entry in mDataList.
     */
    private final int VIEW_TYPE_LOADING = 1;
    private OnLoadMoreListener onLoadMoreListener;
    /**
     * Set true once a load is triggered and cleared only by setLoaded(), so one scroll burst
     * raises at most one onLoadMore call.
     */
    private boolean isLoading;
    /**
     * Trigger distance from the end: with 40 items and the last visible position at 25, 40 <= 25 +
     * 15 fires a load, while at position 24 it does not.
     */
    private int visibleThreshold = 15;
    private int lastVisibleItem, totalItemCount;

    public SelectSiblingAdapter(final Activity mActivity, ArrayList<HashMap<String, String>> mDataList, RecyclerView recyclerView) {

        this.mActivity = mActivity;
        context = mActivity.getApplicationContext();
        this.mDataList = mDataList;
        // The RecyclerView must already have a LinearLayoutManager set when this constructor runs,
        // because the scroll listener reads counts from this captured instance.
        final LinearLayoutManager linearLayoutManager = (LinearLayoutManager)  recyclerView.getLayoutManager();

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls (positive dy) are checked, so scrolling back up never
                // requests more data.
                if (dy > 0) {
                    super.onScrolled(recyclerView, dx, dy);
                    totalItemCount = linearLayoutManager.getItemCount();
                    lastVisibleItem = linearLayoutManager.findLastVisibleItemPosition();
                    if (!isLoading && totalItemCount <= (lastVisibleItem + visibleThreshold)) {
                        if (onLoadMoreListener != null) {
                            onLoadMoreListener.onLoadMore();
                        }
                        // The flag is set even when no listener is registered, so no later load
                        // fires until setLoaded() is called.
                        isLoading = true;
                    }
                }
            }
        });
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        // onBindViewHolder uses this helper, and binding always follows the creation of at least
        // one holder.
        functions = new Functions(context);

        if(viewType == VIEW_TYPE_ITEM){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.rvitem_select_sibling, viewGroup, false);
            return new MyViewHolder(view);
        }else if(viewType == VIEW_TYPE_LOADING){
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.load_more_progressbar, viewGroup, false);
            return new ViewHolderLoading(view);
        }else {
            // getItemViewType only yields the two types above, so this branch is not reached.
            return null;
        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if(holder instanceof MyViewHolder){

            MyViewHolder myViewHolder = (MyViewHolder) holder;
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap = mDataList.get(position);

            String sblDetails = hashMap.get(ApiGetAllSiblings.KEY_siblings_details);
            String sblId = hashMap.get(ApiGetAllSiblings.KEY_id);

            ArrayList<HashMap<String, String>> sblData = new ArrayList<>();

            // If the string fails to parse, sblData stays an empty list and the inner list shows
            // no students.
            try {
                sblData = functions.getArrayFromString(sblDetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Each bind gives the inner list a fresh layout manager and child adapter, so a
            // recycled holder never shows the previous row's siblings. The siblingChildAdapter
            // field keeps only the most recently bound one.
            final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            myViewHolder.rv_selectsiblings_child.setLayoutManager(linearLayoutManager);
            myViewHolder.rv_selectsiblings_child.setItemAnimator(new DefaultItemAnimator());

            //Student Adapter

            siblingChildAdapter = new SelectSiblingChildAdapter(mActivity, sblData, sblId);
            myViewHolder.rv_selectsiblings_child.setAdapter(siblingChildAdapter);

        }else if(holder instanceof ViewHolderLoading){
            ViewHolderLoading viewHolderLoading = (ViewHolderLoading) holder;
            viewHolderLoading.progressBar.setIndeterminate(true);
        }

    }

    /**
     * Must be set for scrolling to request pages; a null listener means triggers only set the
     * loading flag.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener onLoadMoreListener) {
        this.onLoadMoreListener = onLoadMoreListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Null entries are the loading placeholders described in the overview; every other entry
        // is a normal sibling-group row.
        return mDataList.get(position) == null ? VIEW_TYPE_LOADING : VIEW_TYPE_ITEM;
    }

    /**
     * Call after each page load completes (and after removing the null placeholder) so the next
     * scroll can trigger again.
     */
    public void setLoaded() {
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public RecyclerView rv_selectsiblings_child;

        public MyViewHolder(View view) {
            super(view);

            rv_selectsiblings_child = view.findViewById(R.id.rv_selectsiblings_child);

        }
    }

    public class ViewHolderLoading extends RecyclerView.ViewHolder {
        public ProgressBar progressBar;
        public ViewHolderLoading(View view) {
            super(view);
            progressBar = (ProgressBar) view.findViewById(R.id.loadMoreProgressbar);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(HashMap<String, String> item);
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
