/*
 * Shows event gallery images as thumbnails, each loaded by Glide from the row's image field, with
 * a placeholder drawn until the image arrives.
 */
package weldatra;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import cyrinia.ApiGetEventsGalleryParents;

public class ParentsRvGalleryAdapter extends RecyclerView.Adapter<ParentsRvGalleryAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;

    Context mContext;

    public ParentsRvGalleryAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_gallery, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        HashMap<String, String> mData = new HashMap<>();

        // Whatever string the row holds under the event image key is handed to Glide as the image
        // source.
        String mImage = mDataList.get(position).get(ApiGetEventsGalleryParents.KEY_event_image);

        RequestOptions options = new RequestOptions();
        // The placeholder drawable appears in the thumbnail while the image is loading.
        options.placeholder(R.drawable.placeholder);
        // Glide.with ties the request to the given context's lifecycle. Loading into the holder's
        // ImageView replaces any request still pending from the row that view showed before.
        Glide.with(mContext).load(mImage).apply(options).into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivImage;

        public MyViewHolder(View view) {
            super(view);
            ivImage = (ImageView) view.findViewById(R.id.iv_thumbnail_rvitem_gallery);
        }
    }
}
