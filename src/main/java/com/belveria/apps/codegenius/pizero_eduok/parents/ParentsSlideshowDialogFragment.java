/*
 * Shows a full-screen, swipeable viewer for a list of images, with a "n of total" counter, a
 * caption and a date for the current page. onCreateView takes the image list and the starting
 * index from the fragment arguments under "images" and "position". newInstance attaches no
 * arguments, so the caller must set them before showing the fragment. A PagerAdapter inflates one
 * Glide-loaded preview per page, and a page-change listener refreshes the labels as the user
 * swipes.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import cyrinia.ApiGetEventsGalleryParents;
import cyrinia.ApiGetStudentLeaveParents;

public class ParentsSlideshowDialogFragment extends DialogFragment {
    private String TAG = ParentsSlideshowDialogFragment.class.getSimpleName();
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TextView lblCount, lblTitle, lblDate;
    private ArrayList<HashMap<String, String>> mImageList = new ArrayList<HashMap<String, String>>();
    private int selectedPosition = 0;

    static ParentsSlideshowDialogFragment newInstance() {
        ParentsSlideshowDialogFragment f = new ParentsSlideshowDialogFragment();


        return f;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.parents_fragment_image_slider, container, false);
        viewPager = (ViewPager) v.findViewById(R.id.viewpager);
        lblCount = (TextView) v.findViewById(R.id.lbl_count);
        lblTitle = (TextView) v.findViewById(R.id.title);
        lblDate = (TextView) v.findViewById(R.id.date);

        // Unchecked cast of the serialized list, whose rows hold each image's URL, caption and
        // date under the API key constants.
        mImageList = (ArrayList<HashMap<String, String>>) getArguments().getSerializable("images");
        selectedPosition = getArguments().getInt("position");

        myViewPagerAdapter = new MyViewPagerAdapter();
        viewPager.setAdapter(myViewPagerAdapter);
        // The listener is registered before the jump to the start page, so every later page change
        // refreshes the three labels.
        viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        // Jumps to the start page without animation and fills the labels explicitly for it.
        setCurrentItem(selectedPosition);

        return v;
    }

    //  page change listener
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageSelected(int position) {
            displayMetaInfo(position);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {
        }
    };

    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, false);
        displayMetaInfo(selectedPosition);
    }

    private void displayMetaInfo(int position) {
        // The index is shown one-based. For example, position 0 in a list of 5 images reads "1 of
        // 5".
        lblCount.setText((position + 1) + " of " + mImageList.size());

        HashMap<String, String> image = mImageList.get(position);
        lblTitle.setText(image.get(ApiGetEventsGalleryParents.KEY_caption));
        lblDate.setText(image.get(ApiGetStudentLeaveParents.KEY_date_added));
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses a full-screen theme with no title bar, so the pager covers the whole screen.
        setStyle(DialogFragment.STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    //  adapter
    public class MyViewPagerAdapter extends PagerAdapter {

        private LayoutInflater layoutInflater;

        public MyViewPagerAdapter() {
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The inflater is fetched from the host activity each time a page is created.
            layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = layoutInflater.inflate(R.layout.parents_image_fullscreen_preview, container, false);

            ImageView imageViewPreview = (ImageView) view.findViewById(R.id.image_preview);

            String mFullImageUrl = mImageList.get(position).get(ApiGetEventsGalleryParents.KEY_event_image);

            // GLIDE
            RequestOptions requestOptions = new RequestOptions();
            // The placeholder drawable shows until Glide finishes loading the image URL.
            requestOptions.placeholder(R.drawable.placeholder);

            // Glide is bound to the application context, so the load follows the application's
            // lifecycle rather than this fragment's.
            Glide.with(getActivity().getApplicationContext()).load(mFullImageUrl)
                    .apply(requestOptions)
                    .into(imageViewPreview);

            // The page view is added to the container and returned as its own key object, which
            // lets isViewFromObject match it by identity.
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return mImageList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == ((View) obj);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes the view that instantiateItem added, so pages scrolled out of range do not
            // accumulate in the ViewPager.
            container.removeView((View) object);
        }
    }
}
