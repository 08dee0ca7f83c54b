/*
 * Feeds a ViewPager with one ImageView per URL, created when the pager asks for a page and removed
 * when it discards it. Each page's view serves as its own key, which isViewFromObject matches by
 * identity.
 */
package talrebex;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;

/**
 * Pages of images, one image URL a page, for the preview screens' view pagers.
 */
public class VPImageSliderAdapter extends PagerAdapter {

    Context mContext;
    ArrayList<String> mImageUrls;

    public VPImageSliderAdapter(Context context, ArrayList<String> imageUrls) {
        this.mContext = context;
        this.mImageUrls = imageUrls;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        // Picasso loads asynchronously, so the page is added at once and the image appears when
        // the download finishes.
        Picasso.with(mContext).load(mImageUrls.get(position)).into(imageView);
        container.addView(imageView);
        // The view itself is the page key, matched by reference in isViewFromObject and removed
        // again in destroyItem.
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mImageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
