/*
 * Shows the accessory products currently in the shared bag, MyApplication.myBag, for a selected
 * student. onCreate titles the toolbar with the bag size and either shows the empty-bag layout or
 * calls getMyBagProduct. That method joins the bag entries to
 * AddAccessoriesToStudentActivity.mProductList by product id and gives the matches to
 * RvMyBagAdapter. Both lists must already be filled when this screen opens, since nothing is
 * fetched here. Up and Back return to AddAccessoriesToStudentActivity carrying the same
 * SELECTED_STUDENT map.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvMyBagAdapter;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import calvora.ApiGetAccessoriesProductOfClass;
import calvora.ApiSearchStudentDetails;

public class MyBagActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    RecyclerView rvProduct;
    /**
     * These are public static so code outside this class can reach them. Each onCreate rebinds
     * them to the newest screen through FindView.
     */
    public static TextView tvTotalAmt;
    public static LinearLayout llEmptyBag, llCollectNow;
    Button btnCollectNow, btnStartAddNow;
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    ConnectionDetector connectionDetector;
    Functions functions;
    CustomProgressLoader customProgressLoader;
    ProgressDialog progressDialog;
    Snackbar snackbar;
    RvMyBagAdapter rvMyBagAdapter;
    ArrayList<HashMap<String, String>> myBagProduct = new ArrayList<>();
    /**
     * Starts empty and is replaced only when the SELECTED_STUDENT extra is present. It is passed
     * back unchanged on navigation.
     */
    HashMap<String, String> SelectedStudent = new HashMap<String, String>();
    String ENROLLMENT_NO;
    public static ActionBar actionBar;
    SessionManager sessionManager;
    String SCHOOL_CODE, STAFF_ID = "", ACCESSORIES_DETAILS, PAYABLE_AMOUNT, CLASS_ID, SECTION_ID, SESSION_ID;
    String REMARK = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bag);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(MyBagActivity.this);
        functions = new Functions(getApplicationContext());
        FindView();
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        actionBar = getSupportActionBar();
        // The title counts bag entries, not quantities. For example, three entries give My Bag(3).
        actionBar.setTitle("My Bag(" + MyApplication.myBag.size() + ")");
        Intent intent = getIntent();
        if (intent.hasExtra("SELECTED_STUDENT")) {
            // This is an unchecked cast: the extra must be a HashMap<String, String>, which is
            // what this screen's own navigation sends.
            SelectedStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
            ENROLLMENT_NO = SelectedStudent.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
        }
        // When the bag is empty, the collect row is hidden and its button disabled. A non-empty
        // bag shows the row and builds the list.
        if (MyApplication.myBag.isEmpty()) {
            llCollectNow.setVisibility(View.GONE);
            llEmptyBag.setVisibility(View.VISIBLE);
            btnCollectNow.setEnabled(false);
        } else {
            llCollectNow.setVisibility(View.VISIBLE);
            llEmptyBag.setVisibility(View.GONE);
            btnCollectNow.setEnabled(true);
            getMyBagProduct();
        }

        btnCollectNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        // Finishing first removes this screen before AccessoriesActivity is brought forward with
        // CLEAR_TOP.
        btnStartAddNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
                Intent ijj = new Intent(MyBagActivity.this, AccessoriesActivity.class);
                ijj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(ijj);
            }
        });
    }

    /**
     * The list is built only when the product list is present and non-empty. Otherwise the
     * RecyclerView gets no adapter and stays blank even though the bag has entries.
     */
    private void getMyBagProduct() {
        if (AddAccessoriesToStudentActivity.mProductList != null) {
            if (!AddAccessoriesToStudentActivity.mProductList.isEmpty()) {
                filterMyBagProduct();
            }
        }
    }

    /**
     * For each bag entry in order, the nested loop scans the product list for the first product id
     * that matches ignoring case. It copies the bag quantity into that product map and adds it,
     * and bag entries with no match are dropped. Example: bag [id 7, qty 2] with products [id 5,
     * id 7] yields one row, the id 7 product with quantity 2.
     */
    private void filterMyBagProduct() {
        // Cleared first so that repeated calls do not duplicate rows.
        myBagProduct.clear();
        for (int i = 0; i < MyApplication.myBag.size(); i++) {
            for (int j = 0; j < AddAccessoriesToStudentActivity.mProductList.size(); j++) {
                if (AddAccessoriesToStudentActivity.mProductList.get(j).get(ApiGetAccessoriesProductOfClass.KEY_product_id)
                        .equalsIgnoreCase(MyApplication.myBag.get(i).get(ApiGetAccessoriesProductOfClass.KEY_product_id))) {
                    HashMap<String, String> stringStringHashMap = new HashMap<>();
                    // This is the map held in mProductList itself, not a copy, so the quantity put
                    // below is also written into that shared list.
                    stringStringHashMap = AddAccessoriesToStudentActivity.mProductList.get(j);
                    stringStringHashMap.put(SessionManager.KEY_QUANTITY, MyApplication.myBag.get(i).get(SessionManager.KEY_QUANTITY));
                    myBagProduct.add(stringStringHashMap);
                    // Stops at the first match, so each bag entry produces at most one row.
                    break;
                }
            }

        }
        rvProduct.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        rvProduct.setNestedScrollingEnabled(false);
        rvProduct.setItemAnimator(new DefaultItemAnimator());
        rvMyBagAdapter = new RvMyBagAdapter(getApplicationContext(), myBagProduct);
        rvProduct.setAdapter(rvMyBagAdapter);
    }

    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_mybag);
        rvProduct = (RecyclerView) findViewById(R.id.rv_product_mybag);
        tvTotalAmt = (TextView) findViewById(R.id.tv_net_payable_amount_mybag);
        btnCollectNow = (Button) findViewById(R.id.btn_collect_now_mybag);
        btnStartAddNow = (Button) findViewById(R.id.btn_start_add_now_mybag);
        llEmptyBag = (LinearLayout) findViewById(R.id.ll_emptybag_mybag);
        llCollectNow = (LinearLayout) findViewById(R.id.ll_collect_now_mybag);
    }


    private void shakeAnimation(View snackbarView) {
        ObjectAnimator.ofFloat(snackbarView, "translationX", new float[]{0, 0.1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0})
                .setDuration(mDuration)
                .start();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Up reopens AddAccessoriesToStudentActivity with the selected student and finishes this
     * screen. The superclass still receives the item afterwards.
     */
    public boolean onOptionsItemSelected(MenuItem item) {
        // Handle item selection
        switch (item.getItemId()) {
            case android.R.id.home:
                Intent ijj = new Intent(MyBagActivity.this, AddAccessoriesToStudentActivity.class);
                ijj.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ijj.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(ijj);
                finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back is consumed and does the same as Up, so the selected student survives the
            // return trip.
            case KeyEvent.KEYCODE_BACK:

                Intent ijj_back = new Intent(MyBagActivity.this, AddAccessoriesToStudentActivity.class);
                ijj_back.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ijj_back.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(ijj_back);
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
