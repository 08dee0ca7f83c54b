/*
 * Loads the school's event pictures once, when the screen is created, and shows them in a
 * three-column grid. A background task fetches the list into mGallery while a non-cancelable
 * loader covers the screen. When the task ends, it attaches the adapter and shows or hides the
 * empty-gallery message. A tap hands the whole list and the tapped index to a slideshow dialog, so
 * the grid and the slideshow both read the same mGallery.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import cyrinia.ApiGetEventsGalleryParents;
import listener.RecycleViewTouchListener;
import utils.AdsUtils;
import weldatra.ParentsRvGalleryAdapter;

/**
 * The school's event pictures for parents, a module of the parents panel; a tap opens the
 * pictures as a slideshow from the tapped one.
 */
public class ParentsGalleryActivity extends AppCompatActivity {

    RecyclerView rvGallery;
    CustomProgressLoader customProgressLoader;
    /**
     * Each map is one picture's row as the gallery call returns it. The task replaces this list,
     * so the grid's adapter must be built from it only after the task finishes.
     */
    ArrayList<HashMap<String, String>> mGallery = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_gallery);
        customProgressLoader = new CustomProgressLoader(this);
        rvGallery = findViewById(R.id.rv_gallery_parents_gallery);
        rvGallery.setLayoutManager(new GridLayoutManager(this, 3));

        // Positions come from the grid, so they index mGallery in the same order the adapter shows
        // the pictures.
        rvGallery.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvGallery, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Bundle args = new Bundle();
                // The whole list goes in as one Serializable argument, which works because
                // ArrayList and HashMap are both Serializable. The dialog picks its starting
                // picture from "position".
                args.putSerializable("images", mGallery);
                args.putInt("position", position);
                ParentsSlideshowDialogFragment slideshow = ParentsSlideshowDialogFragment.newInstance();
                slideshow.setArguments(args);
                slideshow.show(getSupportFragmentManager(), "slideshow");
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));

        // The adapter is set only in onPostExecute, so the grid stays empty until this fetch
        // completes.
        new GalleryGetterTaskLoader().execute();

        new AdsUtils().LoadBannerAds(this, 1, 4);
    }

    private class GalleryGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Being non-cancelable keeps the back key from dismissing the loader while the fetch
            // runs.
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Runs off the main thread. On a JSONException, mGallery keeps its previous value,
                // the initial empty list, so the empty message appears.
                mGallery = new ApiGetEventsGalleryParents(ParentsGalleryActivity.this).getGallery();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            // The "no image" text is visible only when the fetched list has no rows.
            findViewById(R.id.tv_no_image_parents_gallery).setVisibility(mGallery.isEmpty() ? View.VISIBLE : View.GONE);
            rvGallery.setAdapter(new ParentsRvGalleryAdapter(getApplicationContext(), mGallery));
        }
    }
}
