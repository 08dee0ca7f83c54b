/*
 * Binds a list of category rows to a RecyclerView, one row per map, showing only the value under
 * ApiGetAccessoriesCategory.KEY_category_name. The list is held by reference, so row count and
 * text follow whatever the list holds when the RecyclerView asks; after changing it the caller has
 * to notify the adapter.
 */
package talrebex;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetAccessoriesCategory;

/**
 * One row per accessories product category (getAccessoriesCategory.php), its name.
 */
public class RvProductCategoryListAdapter extends RecyclerView.Adapter<RvProductCategoryListAdapter.MyViewHolder> {

    Activity mActivity;
    /**
     * Not copied and must not be null: getItemCount and onBindViewHolder both read this same list
     * on every pass.
     */
    ArrayList<HashMap<String, String>> mDataList;

    public RvProductCategoryListAdapter(Activity activity, ArrayList<HashMap<String, String>> list) {
        mActivity = activity;
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_product_category_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A map without the name key yields null, which a TextView shows as empty text.
        holder.tvCategoryName.setText(mDataList.get(position).get(ApiGetAccessoriesCategory.KEY_category_name));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvCategoryName;

        public MyViewHolder(View itemView) {
            super(itemView);
            // The view is looked up once per holder, so rebinding a recycled row only sets text.
            tvCategoryName = itemView.findViewById(R.id.tv_category_name_product_category_list);
        }
    }
}
