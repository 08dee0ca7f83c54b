/*
 * Shows category names as selectable chips whose highlight follows a "selected" flag stored as the
 * text "true" or "false" inside each row's map. The constructor writes that flag into the caller's
 * maps so that the row at defaultSelectedPosition, if it exists, is the only one highlighted, and
 * onBindViewHolder only reads the flag. Moving the highlight therefore means changing the flags in
 * the maps and notifying the adapter.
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

import calvora.ApiGetAccessoriesCategory;

public class RvCategorySelectionAdapter extends RecyclerView.Adapter<RvCategorySelectionAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;

    public RvCategorySelectionAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList, int defaultSelectedPosition) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);
        initView(defaultSelectedPosition);
    }

    /**
     * Every row is overwritten, so a flag left on the same maps by earlier use is cleared; a
     * position outside the list, such as -1, leaves all rows unselected.
     */
    private void initView(int defaultSelectedPosition) {

        for (int i = 0; i < mDataList.size(); i++) {

            if (i == defaultSelectedPosition){
                mDataList.get(i).put("selected", String.valueOf(true));
            }
            else {
                mDataList.get(i).put("selected", String.valueOf(false));
            }
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_category_selection, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        ArrayList<HashMap<String, String>> mSubList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);

        final String category_name = map.get(ApiGetAccessoriesCategory.KEY_category_name);

        holder.tvCategory.setText(category_name);

        //highlight the selected category
        if (Boolean.valueOf(map.get("selected"))){
            holder.llClass.setBackgroundResource(R.drawable.bg_select_class);
            holder.tvCategory.setTextColor(mContext.getResources().getColor(R.color.highlight_color1));
        } else {
            holder.llClass.setBackgroundResource(R.drawable.bg_deselect_class);
            holder.tvCategory.setTextColor(mContext.getResources().getColor(R.color.grey4));
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Finds the label and its background container once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvCategory;
        public LinearLayout llClass;

        public MyViewHolder(View view) {
            super(view);
            tvCategory = (TextView) view.findViewById(R.id.tv_category_rvitem_category_selection);
            llClass = (LinearLayout) view.findViewById(R.id.ll_category_rvitem_category_selection);
        }
    }
}
