/*
 * Binds a list of publication maps to a RecyclerView, one row per map, filling three text views
 * from the keys of ApiGetAccessoriesPublication. The list is kept by reference and read on every
 * bind and count, so changes to it appear only after the caller notifies the adapter. Holders
 * cache their views when created, and binding just writes text into them.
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

import calvora.ApiGetAccessoriesPublication;

/**
 * One row per accessories publication (getAccessoriesPublication.php): name, address and
 * description.
 */
public class RvPublicationListAdapter extends RecyclerView.Adapter<RvPublicationListAdapter.MyViewHolder> {

    Activity mActivity;
    /**
     * Shared with the caller, not copied; its size is the row count.
     */
    ArrayList<HashMap<String, String>> mDataList;

    public RvPublicationListAdapter(Activity activity, ArrayList<HashMap<String, String>> list) {
        mActivity = activity;
        mDataList = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_publication_list, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // Fetched once so all three fields come from the same row; a missing key gives empty text.
        HashMap<String, String> publication = mDataList.get(position);
        holder.tvName.setText(publication.get(ApiGetAccessoriesPublication.KEY_publication_name));
        holder.tvAddress.setText(publication.get(ApiGetAccessoriesPublication.KEY_address));
        holder.tvDescription.setText(publication.get(ApiGetAccessoriesPublication.KEY_description));
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        /**
         * All three views are found once in the holder constructor and reused each time the row is
         * recycled.
         */
        TextView tvName, tvAddress, tvDescription;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_publication_name_publication_list);
            tvAddress = itemView.findViewById(R.id.tv_address_publication_list);
            tvDescription = itemView.findViewById(R.id.tv_description_publication_list);
        }
    }
}
