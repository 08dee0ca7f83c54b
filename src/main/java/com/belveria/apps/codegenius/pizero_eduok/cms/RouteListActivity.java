/*
 * Lists the school's transport routes. onCreate colors the status bar, builds helpers, finds views
 * and calls getRouteList. When connected, getRouteList starts GetteRouteListClass; otherwise it
 * hides the content behind a shaking RETRY snackbar. The task reads the school code from
 * SessionManager on the UI thread, fetches the route maps into mRouteList in the background, and
 * then binds them to a vertical RecyclerView. Tapping a row sends that route's id to
 * RouteDetailsActivity as the ROUTE_ID extra.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvRouteListAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetRouteList;

public class RouteListActivity extends AppCompatActivity {

    Activity mActivity;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Snackbar snackbar;
    RelativeLayout rlParent;
    private static final int DURATION =700;
    /**
     * Shake length in milliseconds, used by shakeAnimation.
     */
    protected long mDuration = DURATION;
    SessionManager sessionManager;
    String SCHOOL_CODE;
    RecyclerView rv_route_list;
    /**
     * Written by the background task; the row click listener indexes into it by adapter position.
     */
    ArrayList<HashMap<String,String>> mRouteList = new ArrayList<>();
    RvRouteListAdapter rvRouteListAdapter;
    Button btn_add_new_route;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_route_list);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);

        // Called before mActivity is set, which works because it uses only this activity's own
        // window and resources.
        notificationbarcolor();
        mActivity = RouteListActivity.this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        // SessionManager supplies the school code that the task reads in onPreExecute.
        sessionManager = new SessionManager(getApplicationContext());

        Findview();
        AdsUtils adsUtils=new AdsUtils();
        adsUtils.LoadBannerAds(mActivity,1,1);

        getRouteList();

        btn_add_new_route.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(mActivity, AddRouteActivity.class));
            }
        });

    }

    /**
     * Only the connected branch starts a load; RETRY re-enters here and checks connectivity again.
     */
    private void getRouteList() {
        if (connectionDetector.isConnectingToInternet()){

            rlParent.setVisibility(View.VISIBLE);
            new GetteRouteListClass().execute();
        }
        else {
            rlParent.setVisibility(View.GONE);

            // Dismisses any earlier snackbar so a new one replaces it instead of piling up.
            if (snackbar != null) {
                snackbar.dismiss();
            }

            // Stays visible until RETRY is pressed, so the user must act to reload.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getRouteList();
                }
            });
            // Changing message and action text color
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar view just before showing it.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Moves translationX through the listed values over mDuration milliseconds and ends at 0, so
     * the view returns to place.
     */
    private void shakeAnimation(View shakeView) {
        ObjectAnimator anim =
                ObjectAnimator.ofFloat(shakeView, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        anim.setDuration(mDuration);
        anim.start();
    }

    private void notificationbarcolor() {
        // Status bar coloring exists from API 21 on; older devices keep the default color.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // This flag must be set for setStatusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.primary_color_shade6));
        }
    }

    private void Findview() {
        rv_route_list = (RecyclerView) findViewById(R.id.rv_route_list);
        rlParent = (RelativeLayout) findViewById(R.id.rlParent);
        btn_add_new_route = (Button) findViewById(R.id.btn_add_new_route);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private class GetteRouteListClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            // The transparent background and setCancelable(false) keep the loader on screen until
            // onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Reads the school code here, on the UI thread, so it is set before doInBackground
            // uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetRouteList apiGetRouteList = new ApiGetRouteList(mActivity);
            // If the call throws JSONException, mRouteList stays this cleared empty list.
            mRouteList.clear();
            try {
                mRouteList = apiGetRouteList.getRouteList(SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            // Dismissed first, so the loader closes whatever the result is.
            customProgressLoader.dismiss();

            // On a null or empty result, no adapter is set and the list area stays blank with no
            // message.
            if (mRouteList!=null && !mRouteList.isEmpty()){
                rv_route_list.setLayoutManager(new LinearLayoutManager(mActivity));
                rv_route_list.setNestedScrollingEnabled(false);
                rv_route_list.setItemAnimator(new DefaultItemAnimator());
                rvRouteListAdapter = new RvRouteListAdapter(mActivity,mRouteList);
                rv_route_list.setAdapter(rvRouteListAdapter);
                rv_route_list.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rv_route_list, new RecycleViewTouchListener.ClickListener() {
                    @Override
                    public void onClick(View view, final int position) {

                        // The route_id of the tapped row becomes the ROUTE_ID extra, the key
                        // RouteDetailsActivity reads.
                        final String ROUTE_ID = mRouteList.get(position).get(ApiGetRouteList.KEY_route_id);
                        Intent intent = new Intent(mActivity, RouteDetailsActivity.class);
                        intent.putExtra("ROUTE_ID", ROUTE_ID);
                        startActivity(intent);


                    }

                    @Override
                    public void onLongClick(View view, int position) {
                    }
                }));

            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back opens TransportActivity and finishes this screen; returning true stops the
            // default back action.
            case KeyEvent.KEYCODE_BACK:
                Intent intent = new Intent(mActivity, TransportActivity.class);
                startActivity(intent);
                finish();

                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
