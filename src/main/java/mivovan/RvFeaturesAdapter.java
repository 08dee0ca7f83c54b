/*
 * Lists school features from guest dashboard data, one string map per row. MyViewHolder looks up
 * an image view and a name view, but onBindViewHolder sets only the feature name text. The image
 * view is therefore left as the row layout defines it. The constructor keeps the caller's list by
 * reference, and getItemCount reads its size.
 */
package mivovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import welranex.ApiGetGuestDashBoard;

public class RvFeaturesAdapter extends RecyclerView.Adapter<RvFeaturesAdapter.MyViewHolder> {

    /**
     * This default empty list is replaced by the constructor's argument.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    Context context;


    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_feature_image;
        TextView tv_feature_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_feature_image = itemView.findViewById(R.id.iv_feature_image);
            tv_feature_name = itemView.findViewById(R.id.tv_feature_name);
        }
    }

    public RvFeaturesAdapter(Context context,ArrayList<HashMap<String,String>> dataList) {
        this.context = context;
        mDataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_rvitem_school_features, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        HashMap<String,String> hashMap = new HashMap<>();
        // The new map created just above is thrown away; only the row's own map is read.
        hashMap = mDataList.get(position);

        // A missing feature-name key passes null, which TextView shows as empty text.
        holder.tv_feature_name.setText(hashMap.get(ApiGetGuestDashBoard.KEY_feature_name));
    }

    @Override
    public int getItemCount() {
        // The row count comes from the caller's list.
        return mDataList.size();
    }
}
