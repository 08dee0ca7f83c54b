/*
 * Shows event gallery images, one per row map, each loaded by Picasso from the URL under the event
 * image key into the row's single ImageView.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetEventsGallery;

public class RvGalleryAdapter extends RecyclerView.Adapter<RvGalleryAdapter.MyViewHolder> {
    /**
     * Held by reference, and getItemCount follows its size.
     */
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();
    Context mContext;
    Functions functions;

    public RvGalleryAdapter(Context context, ArrayList<HashMap<String,String>> mDataList)
    {
        this.mDataList = mDataList;
        this.mContext = context;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_gallery, parent, false);
        RvGalleryAdapter.MyViewHolder viewHolder = new RvGalleryAdapter.MyViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);
        // A null URL starts no request and leaves the placeholder. Otherwise the placeholder shows
        // until the image loads. No resize is requested, and both callbacks do nothing.
        String imageUrl = hashMap.get(ApiGetEventsGallery.KEY_event_image);

        Picasso.with(mContext)
                .load(imageUrl)
                .placeholder(R.drawable.placeholder)
                .into(holder.ivImage, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });
    }



    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the single thumbnail view, found once per inflated row, so each bind only starts a new
     * load.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivImage;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivImage = (ImageView) itemView.findViewById(R.id.iv_thumbnail_rvitem_gallery);
        }
    }
}
