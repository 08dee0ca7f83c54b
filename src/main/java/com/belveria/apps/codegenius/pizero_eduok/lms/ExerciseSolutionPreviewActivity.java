/*
 * Shows one solution image, loaded by URL from a map passed in the launching intent, and lets the
 * user pinch to zoom the layout that holds it. onCreate binds the views and creates the scale
 * detector before reading the map and starting the image load. onTouchEvent then hands each touch
 * to that detector, whose listener multiplies a running scale factor and applies it to the preview
 * layout, so zoom builds up across gestures.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import talrebex.VPImageSliderAdapter;

import drararia.RvFilePreviewAdapter;

import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import utils.AdsUtils;

import calvora.ApiGetAttachmentSolution;

public class ExerciseSolutionPreviewActivity extends AppCompatActivity {
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    LinearLayout llPreview;
    FrameLayout flParents;
    private TextView lblTitle, lblDate, lblCount;

    private VPImageSliderAdapter myViewPagerAdapter;
    private ViewPager viewPager;
    /**
     * Reading DURATION here works even though it is declared further down, because static
     * constants are set before any instance field.
     */
    protected long mDuration = DURATION;
    private int selectedPosition = 0;

    RvFilePreviewAdapter rvFilePreviewAdapter;
    HashMap<String, String> mFile = new HashMap<>();
    ImageView ivPreview;
    private ArrayList<HashMap<String, String>> mGalleryImages;
    private static final int DURATION = 700;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exercise_solution_preview);
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(this);
        sessionManager = new SessionManager(getApplicationContext());
        FindView();
        // The detector has to exist before touches arrive, because onTouchEvent calls it with no
        // null check.
        mScaleGestureDetector = new ScaleGestureDetector(this, new ScaleListener());
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The "FILE" extra is cast unchecked to a string map, so the sender must put a
        // serializable HashMap<String, String> there.
        mFile = (HashMap<String, String>) getIntent().getSerializableExtra("FILE");
        displayFile();
        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    private ScaleGestureDetector mScaleGestureDetector;
    /**
     * Starts at 1, meaning no zoom, and is never reset, so each pinch continues from the last zoom
     * level.
     */
    private float mScaleFactor = 1.f;

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        Log.d("onTouchEvent>>>", "detected");
        return mScaleGestureDetector.onTouchEvent(motionEvent);
    }

    private void displayFile() {
        // The image URL comes from the map under the solution image key defined by
        // ApiGetAttachmentSolution.
        String myUrl = mFile.get(ApiGetAttachmentSolution.KEY_solution_img);
        // The placeholder drawable stays visible until Picasso finishes loading the image into the
        // preview view.
        Picasso.with(getApplicationContext()).load(myUrl).placeholder(R.drawable.eduok_white_100).into(ivPreview, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
    }

    private void FindView() {
        ivPreview = findViewById(R.id.iv_file_preview_attachment_preview);
        flParents = findViewById(R.id.fl_parents);
        llPreview = findViewById(R.id.ll_file_preview_attachment_preview);
    }

    private class ScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScale(ScaleGestureDetector scaleGestureDetector) {
            // The factor is multiplied rather than replaced, with no bound: 1.0 times a step of
            // 1.1 then 1.2 gives 1.32.
            mScaleFactor *= scaleGestureDetector.getScaleFactor();
            // Scaling the LinearLayout rather than the ImageView zooms the whole preview container
            // about its pivot.
            llPreview.setScaleX(mScaleFactor);
            llPreview.setScaleY(mScaleFactor);
            return true;
        }
    }
}
