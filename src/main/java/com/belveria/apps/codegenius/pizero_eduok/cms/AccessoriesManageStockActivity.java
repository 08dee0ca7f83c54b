/*
 * Shows an accessories stock dashboard with six counts and links to the category, publication,
 * vendor, product list and add-product screens. onCreate binds the views through FindView, then
 * calls getAccessoriesDashboard. When online, that method starts AccessoriesDashboardGetter; when
 * offline, it hides the content and shows a shaking snackbar whose RETRY runs the connectivity
 * check again. The task finds the session id and school code on the main thread, calls
 * ApiGetAccessoriesDashboard in the background, and then writes the counts into the text views.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetAccessoriesDashboard;

public class AccessoriesManageStockActivity extends AppCompatActivity {

    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Functions functions;
    SessionManager sessionManager;

    /**
     * These fields are static, so they belong to the class rather than to an instance and keep
     * their last values across activity instances while the process lives. onPostExecute shows
     * TOTAl_PRODUCT, TOTAL_CATEGORY, TOTAL_PUBLICATION, TOTAL_VENDOR, TOTAL_STOCK and
     * OUT_OF_STOCK.
     */
    public static int TOTAl_PRODUCT,TOTAL_STOCK,OUT_OF_STOCK,ACCESSORIES_FEE_COLLECTION;
    public static int TOTAL_VENDOR,TOTAL_PUBLICATION,TOTAL_CATEGORY;
    public static int ACCESSORIES_PROVIDED_STUDENT,ACCESSORIES_NOT_PROVIDED_STUDENT;

    RelativeLayout rlParent;
    CardView cardAccessoriesCategory,cardPublications,cardVendor,cardProduct;
    Button btnAddProduct;

    Snackbar snackbar;

    TextView tvCategory,tvTotalProduct,tvPublications,tvVendors,tvTotalStock,tvOutOfStock;

    /**
     * SESSION_ID and SCHOOL_CODE are filled in the task's onPreExecute and read in its
     * doInBackground.
     */
    String SESSION_ID,SCHOOL_CODE,SERVICE_ID="SRV006";
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();

    /**
     * Length of the snackbar shake in milliseconds, passed to the animator in shakeAnimation. It
     * starts at DURATION, which is 700.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories_manage_stock);

        connectionDetector=new ConnectionDetector(getApplicationContext());
        customProgressLoader=new CustomProgressLoader(this);
        functions =new Functions(getApplicationContext());
        sessionManager =new SessionManager(getApplicationContext());

        Toolbar mToolbar=findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        // This shows the up arrow on the toolbar that was just set. Its press arrives as
        // android.R.id.home in onOptionsItemSelected.
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Views must be bound before getAccessoriesDashboard runs, because it reads rlParent and
        // the task later writes to the text views.
        FindView();
        getAccessoriesDashboard();

        cardAccessoriesCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AccessoriesManageStockActivity.this,AccessoriesCategoryActivity.class);
                // CLEAR_TOP finishes any activities above an existing instance of the target in
                // the task and brings that instance forward instead of stacking a second copy.
                // Each card and the add button use the same flag pair.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        cardPublications.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AccessoriesManageStockActivity.this,AccessoriesPublicationListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        cardVendor.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AccessoriesManageStockActivity.this,VendorListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        btnAddProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AccessoriesManageStockActivity.this,AddProductActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        cardProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AccessoriesManageStockActivity.this,AccessoriesProductListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });


    }

    private class AccessoriesDashboardGetter extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // The session id comes from the first cached entry of
            // MyApplication.mDashBoardCurrentSession. When that cache is empty, it is rebuilt by
            // parsing the session string stored by sessionManager.
            if(MyApplication.mDashBoardCurrentSession!=null && !MyApplication.mDashBoardCurrentSession.isEmpty()){
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(sessionManager.KEY_session_id);
            }else{
                String cur_session = sessionManager.getCurrentSession();
                // The cache is cleared before parsing, so a JSONException leaves it empty. In that
                // case SESSION_ID is not assigned and keeps its previous value, which is null on
                // the first load.
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(cur_session);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(!MyApplication.mDashBoardCurrentSession.isEmpty()){
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
            // onPreExecute runs on the main thread before doInBackground starts, so both values
            // are set when the background call reads them.
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            // This runs off the main thread. Only a JSONException is caught, and it becomes the
            // "error" result.
            ApiGetAccessoriesDashboard apiGetAccessoriesDashboard=new ApiGetAccessoriesDashboard(AccessoriesManageStockActivity.this);
            try {
                apiGetAccessoriesDashboard.getAccessoriesDashboard(SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            }
            // The result only marks a failure; the counts are read from the static fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A non-null result means the API call threw. The text views keep whatever text they
            // had before.
            if(s!=null){
                Snackbar.make(rlParent,"Unable to load dashboard",Snackbar.LENGTH_LONG).show();
                return;
            }
            // Each label is the count, a line break, then a caption. For example, TOTAl_PRODUCT 12
            // gives "12" above "Products".
            tvTotalProduct.setText(String.valueOf(TOTAl_PRODUCT)+"\nProducts");
            tvCategory.setText(String.valueOf(TOTAL_CATEGORY)+"\nCategories");
            tvPublications.setText(String.valueOf(TOTAL_PUBLICATION)+"\nPublications");
            tvVendors.setText(String.valueOf(TOTAL_VENDOR)+"\nVendors");
            tvTotalStock.setText(String.valueOf(TOTAL_STOCK)+"\n In Stock");
            tvOutOfStock.setText(String.valueOf(OUT_OF_STOCK)+"\nOut Of stock");
        }
    }

    /**
     * Connectivity is checked once per call, and no request is made while offline. RETRY calls
     * this method again, so the check repeats.
     */
    private void getAccessoriesDashboard() {
        if(connectionDetector.isConnectingToInternet()){
            rlParent.setVisibility(View.VISIBLE);
            AccessoriesDashboardGetter accessoriesDashboardGetter=new AccessoriesDashboardGetter();
            accessoriesDashboardGetter.execute();
        }else{
            rlParent.setVisibility(View.GONE);
            // Any earlier indefinite snackbar is dismissed first, so repeated offline retries
            // leave only one bar on screen.
            if(snackbar!=null){
                snackbar.dismiss();
            }
            snackbar=Snackbar.make(rlParent,"Internet Connection Problem !!!",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAccessoriesDashboard();
                }
            });

            // The message and action are set to white on the primary_color_shade3 background.
            // snackbar_text is the Material library's id for the message view.
            View sbView=snackbar.getView();
            TextView textView=(TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * translationX moves through the 14 listed values, spaced evenly over mDuration. With 700 ms,
     * each of the 13 steps lasts about 54 ms, and the last value is 0 so the bar comes to rest in
     * place.
     */
    private void shakeAnimation(View v) {
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(v,"translationX",0,.1f,-25,.26f,25,.42f,-25,.58f,25,.74f,-25,.9f,1,0);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
    }

    private void FindView() {
        rlParent=findViewById(R.id.rl_parent_accessories);
        cardAccessoriesCategory=findViewById(R.id.card_accessories_category);
        cardPublications=findViewById(R.id.card_publication_accessories);
        cardVendor=findViewById(R.id.card_vendor_accessories);
        btnAddProduct=findViewById(R.id.btn_add_product_accessories);
        cardProduct=findViewById(R.id.card_product_accessories);

        tvTotalProduct=findViewById(R.id.tv_total_product_accessories);
        tvPublications=findViewById(R.id.tv_total_publication_accessories);
        tvCategory=findViewById(R.id.tv_total_category_accessories);
        tvVendors=findViewById(R.id.tv_total_vendor_accessories);
        tvTotalStock=findViewById(R.id.tv_total_stock_accessories);
        tvOutOfStock=findViewById(R.id.tv_out_of_stock_accessories);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity, but the method still returns the superclass result
        // rather than true.
        if(id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and returns true, which consumes the key so the default
            // handling does not also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
