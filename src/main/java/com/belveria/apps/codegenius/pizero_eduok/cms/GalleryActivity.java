/*
 * Lists event gallery images in a two-column grid and opens a full-screen viewer when one is
 * tapped. onCreate wires the add button and item touches. getEventsGallery then runs the fetch
 * task only when a connection is detected, and otherwise shows a retry snackbar. The task clears
 * and refills the shared mGallery list off the main thread. Back on the main thread, it either
 * attaches an adapter over that list or shows the empty-state layout. Taps read mGallery at click
 * time and pass the whole list and the tapped position to the viewer.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvGalleryAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetEventsGallery;

public class GalleryActivity extends AppCompatActivity {
    RecyclerView rvEventImage;
    Functions functions;
    Button btnAddGallery;
    SessionManager sessionManager;
    RelativeLayout rlParent;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    LinearLayout llNoGallery;
    ConnectionDetector connectionDetector;
    /**
     * Shared by the task, which replaces it, the adapter and the click handler; each map holds the
     * string fields of one image.
     */
    ArrayList<HashMap<String, String>> mGallery = new ArrayList<>();
    protected long mDuration = DURATION;

    RvGalleryAdapter rvGalleryAdapter;

    private static final int DURATION = 700;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader=new CustomProgressLoader(this);

        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnAddGallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(GalleryActivity.this,AddGalleryActivity.class);
                // CLEAR_TOP closes any activities above an existing AddGalleryActivity in the task
                // instead of stacking another copy on top.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
            }
        });
        getEventsGallery();

        rvEventImage.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(),
                rvEventImage, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                Intent in = new Intent(GalleryActivity.this, FullScreenImageGalleryActivity.class);
                // The list travels as a Serializable extra (an ArrayList of HashMap), and the
                // position is sent as a String, e.g. the third tile gives "2", so the receiver
                // must parse it.
                in.putExtra("images", mGallery);
                in.putExtra("position", String.valueOf(position));
                startActivity(in);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});
    }

    /**
     * Connectivity is re-checked on every call, which is how RETRY works; a prior snackbar is
     * dismissed so retries do not stack.
     */
    private void getEventsGallery() {


        if (connectionDetector.isConnectingToInternet()) {
            new GalleryGetterTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar
                    .make(findViewById(android.R.id.content), "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getEventsGallery();
                }
            });

            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);

            snackbar.show();
        }
    }

    /**
     * Same shake as the receipt screen: 14 pixel positions spread evenly over mDuration (700 ms),
     * swinging up to 25 px either way before settling at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator
                .ofFloat(view, "translationX", 0, 0.1f, -25, .26f, 25, .42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0)
                .setDuration(mDuration)
                .start();

    }

    private void FindView() {
        btnAddGallery = findViewById(R.id.btn_add_gallery_gallery);
        rvEventImage = findViewById(R.id.rv_event_image_gallery);
        llNoGallery = findViewById(R.id.ll_no_gallery__gallery_);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item){
        if (item.getItemId()==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
    /**
     * Back finishes the activity and consumes the key.
     */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode){
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The API call runs in doInBackground, and views are touched only in onPreExecute and
     * onPostExecute, which run on the main thread.
     */
    private class GalleryGetterTaskLoader extends AsyncTask<String, String, String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The loader is shown non-cancelable on a transparent window, and onPostExecute
            // dismisses it whatever the result.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            mGallery.clear();
            ApiGetEventsGallery apiGetEventsGallery = new ApiGetEventsGallery(GalleryActivity.this);
            try {
                // If getGallery throws JSONException, the list stays as the just-cleared empty
                // list, so the empty-state layout is shown.
                mGallery = apiGetEventsGallery.getGallery();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // The null check covers getGallery returning null; both null and empty show
            // llNoGallery and hide the grid.
            if(mGallery != null && !mGallery.isEmpty()) {

                Log.d("Gallery>>>>>>>>>>",""+mGallery);

                // Two columns; the layout manager and adapter are created anew on each successful
                // fetch.
                RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
                rvEventImage.setLayoutManager(mLayoutManager);
                rvEventImage.setItemAnimator(new DefaultItemAnimator());

                rvGalleryAdapter = new RvGalleryAdapter(getApplicationContext(), mGallery);
                rvEventImage.setAdapter(rvGalleryAdapter);
                llNoGallery.setVisibility(View.GONE);
                rvEventImage.setVisibility(View.VISIBLE);
            } else {
                llNoGallery.setVisibility(View.VISIBLE);
                rvEventImage.setVisibility(View.GONE);
            }


        }
    }
}
