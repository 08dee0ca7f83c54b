/*
 * Fetches the product catalogue, with no school or user parameter, and shows it as a two-column
 * grid. onCreate builds the helpers, binds the views, sets the toolbar and then calls
 * getEduOKProduct. When online, getEduOKProduct starts EduOKProductGetterClass; otherwise it shows
 * an indefinite snackbar whose RETRY action re-runs the connection check. The task shows a
 * non-cancelable loader, fetches in the background, and attaches the grid adapter in onPostExecute
 * only when products came back.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.RvProductListAdapter;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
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

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetEduOKProduct;

public class EduokProductActivity extends AppCompatActivity {

    SessionManager sessionManager;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;

    Snackbar snackbar;
    /**
     * Shake length in milliseconds, used through mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    RelativeLayout rlParent;
    RecyclerView rvProduct;
    RvProductListAdapter rvProductListAdapter;

    /**
     * Reassigned to the API result in doInBackground and read in onPostExecute, so it can be null
     * at that point.
     */
    ArrayList<HashMap<String,String>> mProductList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eduok_product);

        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        connectionDetector = new ConnectionDetector(EduokProductActivity.this);
        customProgressLoader = new CustomProgressLoader(EduokProductActivity.this);

        // Binds rlParent and rvProduct before getEduOKProduct, which anchors the snackbar to
        // rlParent and later fills rvProduct.
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);


        getEduOKProduct();
    }

    private void FindView()
    {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_eduok_product);
        rvProduct = (RecyclerView) findViewById(R.id.rv_product_eduok_product);
    }

    private void getEduOKProduct()
    {
        // Offline, the request isn't started; RETRY calls this method again and re-checks the
        // connection.
        if(connectionDetector.isConnectingToInternet())
        {
            EduOKProductGetterClass eduOKProductGetterClass = new EduOKProductGetterClass();
            eduOKProductGetterClass.execute();
        }else {

            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getEduOKProduct();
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

    private void shakeAnimation(View view) {

        // The 14 values are pixel positions for translationX, played evenly over the 700 ms
        // duration.
        ObjectAnimator obj = ObjectAnimator.ofFloat(view,
                "translationX", 0, 0.10f, -25, 0.26F, 25, 0.42F,
                -25, 0.58F, 25, 0.74F, -25, 0.9F,
                1f, 0);

        obj.setDuration(mDuration);
        obj.start();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        // The Up arrow finishes this screen; the event still goes to super.
        if (id == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Back finishes the activity and returns true so the default handling doesn't run
                // as well.
                finish();
                return true;

            default:
        }
        return super.onKeyDown(keyCode, event);
    }

    private class EduOKProductGetterClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader gets a transparent window and can't be cancelled while products load.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetEduOKProduct apiGetEduOKProduct = new ApiGetEduOKProduct(EduokProductActivity.this);
            // Empties the current list before fetching. If getEduOkProduct throws, the list stays
            // empty and onPostExecute skips the adapter setup.
            mProductList.clear();

            try {
                mProductList = apiGetEduOKProduct.getEduOkProduct();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();

            // When there are no products (null or empty), only the loader is dismissed and the
            // grid is left unchanged.
            if(mProductList != null && !mProductList.isEmpty())
            {
                rvProductListAdapter = new RvProductListAdapter(EduokProductActivity.this,mProductList);
                // A span count of 2 lays the products out two per row; for example, 5 products
                // fill three rows with one cell left empty.
                RecyclerView.LayoutManager layoutManager = new GridLayoutManager(EduokProductActivity.this,2);
                rvProduct.setLayoutManager(layoutManager);
                rvProduct.setItemAnimator(new DefaultItemAnimator());
                // Nested scrolling is turned off so the grid scrolls with its parent rather than
                // on its own.
                rvProduct.setNestedScrollingEnabled(false);
                rvProduct.setAdapter(rvProductListAdapter);
            }
        }
    }
}
