/*
 * Shows one preview row per bitmap, in list order, each labelled with a page number taken from its
 * position. The bitmaps are displayed exactly as the caller supplies them.
 */
package drararia;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

public class RvFilePreviewAdapter extends RecyclerView.Adapter<RvFilePreviewAdapter.MyViewHolder> {

    ArrayList<Bitmap> mBitmap;
    Context mContext;
    Functions functions;
    Activity mActivity;

    /**
     * The bitmap list is kept by reference. Adding pages later needs a notify call on the adapter.
     */
    public RvFilePreviewAdapter(Activity activity, ArrayList<Bitmap> mBitmap) {
        ArrayList<HashMap<String, String>> mWishList = new ArrayList<>();
        this.mBitmap = mBitmap;
        this.mActivity = activity;
        mContext=activity.getApplicationContext();
        functions = new Functions(mActivity.getApplicationContext());
    }

    @Override
    public RvFilePreviewAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_file_preview, parent, false);
        return new RvFilePreviewAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        holder.ivPreview.setImageBitmap(mBitmap.get(position));
        // The page label is the position plus one, with no space: position 0 shows "Page1".
        holder.tvPageNo.setText("Page"+(position+1));
    }

    @Override
    public int getItemCount() {
        // One row per bitmap. An empty list shows nothing.
        return mBitmap.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivPreview;
        public TextView tvPageNo;

        public MyViewHolder(View itemView) {
            super(itemView);
            ivPreview = (ImageView) itemView.findViewById(R.id.iv_file_preview_attachment_preview);
            tvPageNo = (TextView) itemView.findViewById(R.id.tv_page_no_attachment_preview);
        }
    }
}
