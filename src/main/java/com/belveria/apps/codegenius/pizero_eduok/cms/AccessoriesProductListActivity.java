/*
 * Lists accessory products under a horizontal category strip whose first entry, "All", shows every
 * product. onCreate calls getProductCategoryList, whose GetProductCategoryClass loads the
 * categories, puts "All" first, builds the strip and then calls getAccessoriesProduct.
 * AccessoriesProductGetter finds the session, fetches every product into mProductList and calls
 * displayProduct. A category tap only stores CAT_SELECTED_POSITION and rebuilds both lists from
 * memory, with no new request. Categories must load before products, because displayProduct looks
 * up the selected position in mCategoryList.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAccessoriesProductAdapter;
import talrebex.RvCategorySelectionAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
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
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetAccessoriesCategory;
import calvora.ApiGetAllAccessoriesProduct;

public class AccessoriesProductListActivity extends AppCompatActivity {

    /**
     * This activity instance is the context given to the helpers, the progress loader and both
     * adapters.
     */
    Activity mActivity;
    SessionManager sessionManager;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;

    Snackbar snackbar;
    private static final int DURATION = 700;
    /**
     * Both values are set in the tasks' onPreExecute; SESSION_ID is set only by the product task.
     */
    String SCHOOL_CODE,SESSION_ID;

    RelativeLayout rlParent;
    RecyclerView rvCategory,rvProduct;
    Button btnAddMoreProduct;
    /**
     * After a successful load, index 0 holds the added "All" entry, so strip position n maps to
     * loaded category n-1.
     */
    ArrayList<HashMap<String,String>> mCategoryList=new ArrayList<>();
    /**
     * The product task replaces this field with the list the API returns instead of refilling it.
     * Adapters built before a load therefore still point to the old list object.
     */
    ArrayList<HashMap<String,String>> mProductList=new ArrayList<>();
    RvCategorySelectionAdapter rvCategorySelectionAdapter;
    RvAccessoriesProductAdapter rvAccessoriesProductAdapter;
    protected long mDuration = DURATION;
    /**
     * Strip index of the selected category, where 0 means "All" and turns off filtering in
     * displayProduct. Only the tap listener writes it.
     */
    int CAT_SELECTED_POSITION=0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_accessories_product_list);
        mActivity=AccessoriesProductListActivity.this;
        connectionDetector=new ConnectionDetector(mActivity);
        customProgressLoader=new CustomProgressLoader(mActivity);
        sessionManager=new SessionManager(mActivity);
        functions=new Functions(mActivity);

        Toolbar mToolbar=findViewById(R.id.toolbar);
        setSupportActionBar(mToolbar);
        this.getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        FindView();
        // Only categories are requested here. Products are requested later, from the category
        // task's onPostExecute.
        getProductCategoryList();

        rvCategory.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvCategory, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position is stored before setCategoryList because displayProduct, called at
                // the end of setCategoryList, filters by this field rather than by its argument.
                CAT_SELECTED_POSITION=position;
                view.setBackgroundResource(R.drawable.bg_select_class);
                setCategoryList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});

        btnAddMoreProduct.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // The same CLEAR_TOP and NEW_TASK pair as the other screens: an existing
               // AddProductActivity in the task is brought forward rather than duplicated.
               Intent intent=new Intent(AccessoriesProductListActivity.this,AddProductActivity.class);
               intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
               intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
               startActivity(intent);
           }
       });

    }


    private void setCategoryList(int position) {
        // Layout manager and adapter are recreated on every call. The selected position is passed
        // through the adapter constructor, and the new strip is scrolled back to it.
        rvCategory.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.HORIZONTAL,false));
        rvCategory.setNestedScrollingEnabled(false);
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        rvCategorySelectionAdapter=new RvCategorySelectionAdapter(mActivity,mCategoryList,position);
        rvCategory.setAdapter(rvCategorySelectionAdapter);
        rvCategory.scrollToPosition(position);
        // Rebuilding the strip always refreshes the products too, so one tap updates both lists.
        displayProduct();
    }
    private class AccessoriesProductGetter extends AsyncTask<String,String,String>{

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE=sessionManager.getSchoolCode();
            // The session lookup works like the dashboard screen's: it uses the cached first entry
            // if there is one, otherwise it parses the stored session string.
            if(MyApplication.mDashBoardCurrentSession!=null && !MyApplication.mDashBoardCurrentSession.isEmpty()){
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(sessionManager.KEY_session_id);
            }else{
                String cur_session = sessionManager.getCurrentSession();
                // The cache is cleared before parsing, so on a JSONException it stays empty and
                // SESSION_ID is not assigned.
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(cur_session);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if(MyApplication.mDashBoardCurrentSession!=null && !MyApplication.mDashBoardCurrentSession.isEmpty()){
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAllAccessoriesProduct apiGetAllAccessoriesProduct=new ApiGetAllAccessoriesProduct(mActivity);
            // The list is emptied before the request, so a JSONException leaves it empty rather
            // than holding the previous load.
            mProductList.clear();
            try {
                mProductList=apiGetAllAccessoriesProduct.getAllProduct(SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Nothing is rebuilt for a null or empty result. Otherwise displayProduct makes a new
            // adapter over the new list object, filtered by the current CAT_SELECTED_POSITION.
            if(mProductList!=null && !mProductList.isEmpty()){
                displayProduct();
            }
        }
    }
    /**
     * This is reached only after categories have loaded. When offline, RETRY restarts from the
     * category request rather than this method, so both lists reload, and rlParent is left as
     * getProductCategoryList set it.
     */
    private void getAccessoriesProduct() {
        if(connectionDetector.isConnectingToInternet()){
            AccessoriesProductGetter accessoriesProductGetter=new AccessoriesProductGetter();
            accessoriesProductGetter.execute();
        }else{
            rlParent.setVisibility(View.GONE);
            if(snackbar!=null){
                snackbar.dismiss();
            }
            snackbar=Snackbar.make(rlParent,"Internet Connection Problem !!!",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getProductCategoryList();
                }
            });

            View sbView=snackbar.getView();
            TextView textView=(TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void FindView() {
        rlParent=findViewById(R.id.rl_parent_accessories_product_list);
        rvCategory=findViewById(R.id.rv_category_accessories_productlist);
        rvProduct=findViewById(R.id.rv_product_accessories_productlist);
        btnAddMoreProduct=findViewById(R.id.btn_add_product_accessories_product_list);
    }

    private class GetProductCategoryClass extends AsyncTask<String,String,String>{
        /**
         * loadFailed is set only when the API throws, and loadedCategories then stays null.
         * onPostExecute uses these two fields to choose between building the strip, showing the
         * error snackbar, or doing nothing.
         */
        boolean loadFailed;
        ArrayList<HashMap<String,String>> loadedCategories;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Only the school code is needed for categories; the session id is resolved later by
            // the product task.
            SCHOOL_CODE=sessionManager.getSchoolCode();
        }
        @Override
        protected String doInBackground(String... strings) {
            // The API result is kept in loadedCategories and copied into mCategoryList on the main
            // thread, because the category strip's adapter may be showing mCategoryList. If the
            // call throws, mCategoryList keeps its entries.
            ApiGetAccessoriesCategory apiGetAccessoriesCategory=new ApiGetAccessoriesCategory(mActivity);
            try {
                loadedCategories=apiGetAccessoriesCategory.getAccessoriesCategory(SCHOOL_CODE);
            } catch (JSONException e) {
                loadFailed=true;
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // With no categories, no "All" entry is added and no products are requested. A failed
            // load shows "Unable to load categories" with RETRY; an empty one only dismisses the
            // loader.
            if(loadedCategories!=null && !loadedCategories.isEmpty()){
                // clear plus addAll keeps the same list object, so an adapter already holding
                // mCategoryList sees the new entries.
                mCategoryList.clear();
                mCategoryList.addAll(loadedCategories);

                // CAT0000 marks the "All" entry. displayProduct never filters by it, because
                // position 0 skips filtering.
                HashMap<String,String> mHashMap1=new HashMap<>();
                mHashMap1.put(ApiGetAccessoriesCategory.KEY_category_name,"All");
                mHashMap1.put(ApiGetAccessoriesCategory.KEY_category_id,"CAT0000");
                mCategoryList.add(0,mHashMap1);
                // The strip and product list are built before the product request starts, so the
                // products shown are whatever mProductList holds (empty on the first load) until
                // AccessoriesProductGetter finishes.
                setCategoryList(0);
                getAccessoriesProduct();

            }else if(loadFailed){
                snackbar=Snackbar.make(rlParent,"Unable to load categories",Snackbar.LENGTH_INDEFINITE);
                snackbar.setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        getProductCategoryList();
                    }
                });
                snackbar.show();
            }
        }
    }

    private void getProductCategoryList() {
        if(connectionDetector.isConnectingToInternet()){
            // The content is made visible again here, which also undoes the GONE set by either
            // offline branch.
            rlParent.setVisibility(View.VISIBLE);
            GetProductCategoryClass getProductCategoryClass=new GetProductCategoryClass();
            getProductCategoryClass.execute();
        }else{
            rlParent.setVisibility(View.GONE);
            // Any earlier snackbar is dismissed so repeated offline retries leave only one
            // indefinite bar on screen.
            if(snackbar!=null){
                snackbar.dismiss();
            }
            snackbar=Snackbar.make(rlParent,"Internet Connection Problem !!!",Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getProductCategoryList();
                }
            });

            // The message and action are set to white on the primary_color_shade3 background.
            View sbView=snackbar.getView();
            TextView textView=(TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(),R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(),R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View v) {
        // The same 14-value translationX shake as the dashboard screen, spread over mDuration,
        // which is 700 ms by default.
        ObjectAnimator objectAnimator=ObjectAnimator.ofFloat(v,"translationX",0,.1f,-25,.26f,25,.42f,-25,.58f,25,.74f,-25,.9f,1,0);
        objectAnimator.setDuration(mDuration);
        objectAnimator.start();
    }


    /**
     * Builds a new layout manager and adapter on every call rather than updating the existing
     * adapter.
     */
    private void displayProduct() {
        // Position 0 is "All", so the whole mProductList is shown unfiltered.
        if(CAT_SELECTED_POSITION==0){
            rvProduct.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
            rvProduct.setNestedScrollingEnabled(false);
            rvProduct.setItemAnimator(new DefaultItemAnimator());
            rvAccessoriesProductAdapter=new RvAccessoriesProductAdapter(mActivity,mProductList);
            rvProduct.setAdapter(rvAccessoriesProductAdapter);
        }else{
            ArrayList<HashMap<String,String>> mAccessCatProduct=new ArrayList<>();
            // Products are matched on KEY_category against the selected entry's KEY_category_id,
            // ignoring case. For example, if the selected id is "CAT0003", products with category
            // "cat0003" or "CAT0003" are kept. Matches go into a new list, so mProductList itself
            // is left unchanged.
            for(int i=0;i<mProductList.size();i++){
                if(mProductList.get(i).get(ApiGetAllAccessoriesProduct.KEY_category).equalsIgnoreCase(mCategoryList.get(CAT_SELECTED_POSITION).get(ApiGetAccessoriesCategory.KEY_category_id))){
                    mAccessCatProduct.add(mProductList.get(i));
                }
            }
            rvProduct.setLayoutManager(new LinearLayoutManager(mActivity,LinearLayoutManager.VERTICAL,false));
            rvProduct.setNestedScrollingEnabled(false);
            rvProduct.setItemAnimator(new DefaultItemAnimator());
            rvAccessoriesProductAdapter=new RvAccessoriesProductAdapter(mActivity,mAccessCatProduct);
            rvProduct.setAdapter(rvAccessoriesProductAdapter);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The up arrow finishes the activity, but the superclass result is still returned.
        if(id==android.R.id.home){
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and returns true, so the default key handling does not
            // also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
