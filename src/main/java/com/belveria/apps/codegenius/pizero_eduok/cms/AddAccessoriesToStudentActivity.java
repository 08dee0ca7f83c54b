/*
 * Lets staff assign accessory products to one student and record the charge. The student map and
 * session start date arrive as intent extras: showStudentDetails fills the header and the class,
 * section and session IDs, and getAllSessionMonth builds a twelve-month grid for choosing
 * collection months. Loading runs as a chain. GetProductCategoryClass fetches categories, adds an
 * "All" entry, then starts AccessoriesProductGetter, which fetches the products of the student's
 * class; a category tap filters that list through displayProduct. The amount watchers keep the net
 * amount current, and submission sends the bag list, amounts and chosen months. Static lists in
 * this class, RvMyBagAdapter, AccessoriesApplicableMonthAdapter and MyApplication carry state
 * between screens and adapters.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import adapter_admin.AccessoriesApplicableMonthAdapter;

import talrebex.RvAccessoriesToStudentProductAdapter;
import talrebex.RvCategorySelectionAdapter;
import talrebex.RvMyBagAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddAccessoriesToStudent;
import calvora.ApiGetAccessoriesCategory;
import calvora.ApiGetAccessoriesProductOfClass;
import calvora.ApiGetAllAccessoriesProduct;
import calvora.ApiGetLogin;
import calvora.ApiSearchStudentDetails;

/**
 * Activity backing the accessories form; most of its String fields are written just before a
 * background task runs and read inside it.
 */
public class AddAccessoriesToStudentActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    Functions functions;
    TextView tvEnrollmentNo, tvStudentName, tvStudentName2, tvFatherName, tvBoard, tvMedium, tvRollNo, tvClassSection, tvNetAmount;
    ImageView ivProfile;
    EditText edtAmonut, edtDiscount;
    /**
     * Static, so other classes can update the bag count without a reference to this activity;
     * tapping it opens MyBagActivity for the same student.
     */
    public static TextView tvBagCount;
    LinearLayout llManageRecord;
    CheckBox cbManageRecord;
    /**
     * Static like tvBagCount; its click runs validation and then submission.
     */
    public static Button btnSubmit;
    /**
     * Shake length in milliseconds; copied into mDuration, which shakeAnimation uses for every
     * snackbar shake.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    RvCategorySelectionAdapter rvCategorySelectionAdapter;
    RecyclerView rvCategory, rvProduct, rvSelectApplicableMonth;
    ArrayList<HashMap<String, String>> mCategoryList = new ArrayList<>();
    /**
     * Every product of the student's class as loaded by AccessoriesProductGetter. The reference is
     * replaced on each load, and displayProduct filters whatever list it holds at call time.
     */
    public static ArrayList<HashMap<String, String>> mProductList = new ArrayList<>();
    RvAccessoriesToStudentProductAdapter rvAccessoriesToStudentProductAdapter;
    AccessoriesApplicableMonthAdapter accessoriesApplicableMonthAdapter;

    /**
     * Index into mCategoryList. Index 0 is always the "All" entry that the category loader
     * inserts, and displayProduct shows the unfiltered list for it.
     */
    int CAT_SELECTED_POSITION = 0;
    /**
     * Only REMARK gets an initial value in this declaration; the others stay null until
     * showStudentDetails or the submit task sets them. REMARK is sent as an empty string because
     * nothing here changes it.
     */
    String STUDENT_ID, CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, ACCESSORIES_DETAILS, REMARK = "";
    /**
     * IS_MANAGE_STOCK and SERVICE_ID are never reassigned in this class, so each submission sends
     * them unchanged; the manage-record checkbox only toggles a layout's visibility.
     */
    String IS_MANAGE_STOCK = "0", AMOUNT, DISCOUNT, NET_PAYABLE_AMOUNT, APPLICABLE_MONTH, SERVICE_ID = "SRV006", SESSION_START_DATE, SCHOOL_CODE;
    /**
     * Student map from the intent; it is forwarded unchanged to the bag screen.
     */
    HashMap<String, String> SelectedStudent = new HashMap<>();
    /**
     * Handed to the month adapter, while validation and submission read the adapter's static
     * mApplicableMonth.
     */
    ArrayList<String> mApplicableMonth = new ArrayList<>();
    /**
     * Twelve "year-month" labels, filled by getAllSessionMonth from the session start date.
     */
    ArrayList<String> mSessionMonth = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_accessories_to_student);

        // Helpers are built on the application context, and only the progress dialog gets the
        // activity itself.
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // View lookup must come before any step below that touches a widget, including the intent
        // handling that fills the header.
        FindView();

        ViewCompat.setTranslationZ(tvEnrollmentNo, 20);

        // The student ID, class IDs and SESSION_START_DATE are set only when SELECTED_STUDENT is
        // present; getAllSessionMonth then splits SESSION_START_DATE, so callers are expected to
        // send both extras.
        Intent intent = getIntent();
        if (intent.hasExtra("SELECTED_STUDENT")) {
            SelectedStudent = (HashMap<String, String>) intent.getSerializableExtra("SELECTED_STUDENT");
            SESSION_START_DATE = intent.getStringExtra("SESSION_START_DATE");
            showStudentDetails(SelectedStudent);
        }

        // Builds the month grid locally, without any network call.
        getAllSessionMonth();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Submission starts only after the amount is present and at least one month is
                // chosen.
                if (isValidInput()) {
                    submitAccessoriesProduct();
                }
            }
        });

        tvBagCount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bag screen gets the same student map so it can show the bag for this
                // student.
                Intent bag = new Intent(AddAccessoriesToStudentActivity.this, MyBagActivity.class);
                bag.putExtra("SELECTED_STUDENT", SelectedStudent);
                startActivity(bag);
            }
        });

        // Starts the load chain. Products are not fetched here, because the category task fetches
        // them once its own result arrives.
        getProductCategoryList();

        // Positions match mCategoryList, so position 0 is "All" and higher positions are real
        // categories.
        rvCategory.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), rvCategory, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                CAT_SELECTED_POSITION = position;
                // This background is applied to the tapped view. setCategoryList then swaps in a
                // fresh adapter built with the clicked position, which rebinds every row.
                view.setBackgroundResource(R.drawable.bg_select_class);
                setCategoryList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {
        });


        edtAmonut.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs only when this field is non-blank. A blank other field counts as 0.
                // For example, amount 500 with discount 50 shows 450.
                if (edtAmonut.getText().toString().trim().length() != 0) {
                    int netAmount = parseOrZero(edtAmonut) - parseOrZero(edtDiscount);
                    tvNetAmount.setText(String.valueOf(netAmount));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edtDiscount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Uses the same formula as the amount watcher; for example, amount 500 with
                // discount typed as "5" then "50" shows 495 and then 450.
                if (edtDiscount.getText().toString().trim().length() != 0) {
                    int netAmount = parseOrZero(edtAmonut) - parseOrZero(edtDiscount);
                    tvNetAmount.setText(String.valueOf(netAmount));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // The checkbox only shows or hides the manage-record section; it does not change
        // IS_MANAGE_STOCK.
        cbManageRecord.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    llManageRecord.setVisibility(View.VISIBLE);
                } else {
                    llManageRecord.setVisibility(View.GONE);
                }
            }
        });


    }

    /**
     * Binds every widget field used elsewhere. tvStudentName2 is never bound, so it stays null.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_accessories_to_student);
        tvEnrollmentNo = (TextView) findViewById(R.id.tv_enrollment_no_accessories_to_student);
        ivProfile = (ImageView) findViewById(R.id.iv_profile_pic_accessories_to_student);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name_accessories_to_student);
        tvFatherName = (TextView) findViewById(R.id.tv_father_name_accessories_to_student);
        tvBoard = (TextView) findViewById(R.id.tv_board_accessories_to_student);
        tvMedium = (TextView) findViewById(R.id.tv_medium_accessories_to_student);
        tvRollNo = (TextView) findViewById(R.id.tv_rollno_accessories_to_student);
        tvClassSection = (TextView) findViewById(R.id.tv_class_section_accessories_to_student);
        rvCategory = (RecyclerView) findViewById(R.id.rv_category_accessories_to_student);
        rvProduct = (RecyclerView) findViewById(R.id.rv_product_accessories_to_student);
        btnSubmit = (Button) findViewById(R.id.btn_submit_accessories_to_student);
        rvSelectApplicableMonth = (RecyclerView) findViewById(R.id.rv_select_collection_month);
        edtAmonut = (EditText) findViewById(R.id.edt_accessories_amount);
        edtDiscount = (EditText) findViewById(R.id.edt_discount);
        tvNetAmount = (TextView) findViewById(R.id.tv_net_amount);
        llManageRecord = (LinearLayout) findViewById(R.id.ll_manage_stock);
        cbManageRecord = (CheckBox) findViewById(R.id.cb_manage_record);
        tvBagCount = (TextView) findViewById(R.id.tv_bag_count_accessories_to_student);
    }

    /**
     * Fills the header from the selected student and sets STUDENT_ID, CLASS_ID, SECTION_ID and
     * SESSION_ID, which the product load and the submission read later. The student ID is taken
     * from the enrollment number.
     */
    private void showStudentDetails(HashMap<String, String> hashMap) {
        tvEnrollmentNo.setText(hashMap.get(ApiSearchStudentDetails.KEY_student_enrollment_no));
        tvStudentName.setText(hashMap.get(ApiSearchStudentDetails.KEY_stu_name));
        STUDENT_ID = hashMap.get(ApiSearchStudentDetails.KEY_student_enrollment_no);
        // Gender picks the prefix of the father's name: "S/O: " for male, "D/O: " for female, and
        // no prefix for any other value.
        if (hashMap.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            tvFatherName.setText("S/O: " + hashMap.get(ApiSearchStudentDetails.KEY_father_name));
        } else if (hashMap.get(ApiGetLogin.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            tvFatherName.setText("D/O: " + hashMap.get(ApiSearchStudentDetails.KEY_father_name));
        } else {
            tvFatherName.setText(hashMap.get(ApiSearchStudentDetails.KEY_father_name));
        }

        // The class field holds JSON array text; Functions parses it into a list of maps.
        String classData = hashMap.get(ApiSearchStudentDetails.KEY_class);
        ArrayList<HashMap<String, String>> classArrayList = new ArrayList<>();
        try {
            classArrayList = functions.getArrayFromString(classData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the first class entry counts; the class, section and session IDs all come from it.
        CLASS_ID = classArrayList.get(0).get(ApiSearchStudentDetails.KEY_class_id);
        SECTION_ID = classArrayList.get(0).get(ApiSearchStudentDetails.KEY_section_id);
        SESSION_ID = classArrayList.get(0).get(ApiSearchStudentDetails.KEY_session_id);

        tvMedium.setText("Medium :" + classArrayList.get(0).get(ApiSearchStudentDetails.KEY_medium_name));
        tvBoard.setText("Board :" + classArrayList.get(0).get(ApiSearchStudentDetails.KEY_board_name));
        tvRollNo.setText(classArrayList.get(0).get(ApiSearchStudentDetails.KEY_student_roll_no));
        // Compares against the literal text "null", as a missing section name arrives that way.
        // When it is present the header shows "class:section", otherwise "Class:" plus the class
        // name.
        if (!"null".equals(classArrayList.get(0).get(ApiSearchStudentDetails.KEY_section_name))) {
            tvClassSection.setText(classArrayList.get(0).get(ApiSearchStudentDetails.KEY_class_name) + ":" + classArrayList.get(0).get(ApiSearchStudentDetails.KEY_section_name));
        } else {
            tvClassSection.setText("Class:" + classArrayList.get(0).get(ApiSearchStudentDetails.KEY_class_name));
        }
        String imgPath = hashMap.get(ApiSearchStudentDetails.KEY_student_img_path);
        Log.d("img url>>>>>>>>>>>>", String.valueOf(imgPath));
        // Picasso loads the photo asynchronously and scales it to 140 by 140 pixels; both
        // callbacks are empty, so a failed load just leaves the image view as it was.
        Picasso.with(getApplicationContext()).load(imgPath).resize(140, 140).into(ivProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
    }

    /**
     * Blank text counts as 0, for example "" gives 0 and " 250 " gives 250. Integer.parseInt
     * throws NumberFormatException for text that is not a whole number, such as "12.5".
     */
    private int parseOrZero(EditText editText) {
        String text = editText.getText().toString().trim();
        return text.length() == 0 ? 0 : Integer.parseInt(text);
    }

    /**
     * Checks run in a fixed order and the first failure shows its message and stops; an amount
     * given with no month chosen shows "Select  Collection Month".
     */
    private boolean isValidInput() {
        if (edtAmonut.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Amount!!!");
            return false;
        } else if (isServiceMonthSelected()) {
            showAlertMsg("Select  Collection Month");
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns true when the adapter's static month list is empty, meaning no month is chosen;
     * isValidInput treats true as a failed check.
     */
    private boolean isServiceMonthSelected() {
        if (AccessoriesApplicableMonthAdapter.mApplicableMonth.isEmpty()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Any snackbar already on screen is dismissed first, so a new message replaces the old one
     * rather than queueing behind it.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_SHORT);
        View snackbarView = snackbar.getView();
        TextView snackMsg = (TextView) snackbarView.findViewById(R.id.snackbar_text);
        snackMsg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(snackbarView);
        snackbar.show();
    }


    /**
     * Expects SESSION_START_DATE as year-month-day joined by dashes. Calendar months count from 0,
     * so 1 is subtracted when setting and added back when reading. For a start in month 4 of year
     * Y the labels run Y-04 through Y-12 and then (Y+1)-01 through (Y+1)-03. A single-digit month
     * gets a leading zero.
     */
    private void getAllSessionMonth() {
        String[] separated = SESSION_START_DATE.split("-"); // from yyyy-mm-dd get string
        final Calendar c = Calendar.getInstance();
        c.set(Integer.parseInt(separated[0]), Integer.parseInt(separated[1]) - 1, Integer.parseInt(separated[2])); // set values to cal
        mSessionMonth.clear();
        for (int i = 1; i <= 12; i++) {
            if (i == 1) {
                // Adding zero leaves the first label at the start month itself; later passes add
                // one month each.
                c.add(Calendar.MONTH, 0);
                String month = String.valueOf(c.get(Calendar.MONTH) + 1);
                String year = String.valueOf(c.get(Calendar.YEAR));
                if (month.length() < 2) {
                    mSessionMonth.add(year + "-0" + month);
                } else {
                    mSessionMonth.add(year + "-" + month);
                }
            } else {
                // add() moves the month by exactly one even when the day gets clamped, for example
                // from day 31 into a shorter month, so the labels still step one month apart.
                c.add(Calendar.MONTH, 1);
                String month = String.valueOf(c.get(Calendar.MONTH) + 1);
                String year = String.valueOf(c.get(Calendar.YEAR));
                if (month.length() < 2) {
                    mSessionMonth.add(year + "-0" + month);
                } else {
                    mSessionMonth.add(year + "-" + month);
                }
            }
        }
        // Six columns lay the twelve months out as two rows.
        rvSelectApplicableMonth.setLayoutManager(new GridLayoutManager(getApplicationContext(), 6));
        rvSelectApplicableMonth.setNestedScrollingEnabled(false);
        rvSelectApplicableMonth.setItemAnimator(new DefaultItemAnimator());
        accessoriesApplicableMonthAdapter = new AccessoriesApplicableMonthAdapter(getApplicationContext(), mSessionMonth, mApplicableMonth);
        rvSelectApplicableMonth.setAdapter(accessoriesApplicableMonthAdapter);
    }

    /**
     * The online path starts the category task. The offline path shows a retry snackbar that stays
     * until acted on or replaced.
     */
    private void getProductCategoryList() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            GetProductCategoryClass getProductCategoryClass = new GetProductCategoryClass();
            getProductCategoryClass.execute();
        } else {
            // rlParent is hidden while offline but still anchors the snackbar. It is made visible
            // again when a retry finds a connection.
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry calls this method again, which checks the connection anew.
                    getProductCategoryList();
                }
            });
            View snackbarView = snackbar.getView();
            TextView snackMsg = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            snackMsg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Each number after the property name is a translationX keyframe in pixels, so the view swings
     * between about -25 and +25 with near-zero points between and ends at 0, spread evenly over
     * mDuration.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator oa = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0);
        oa.setDuration(mDuration);
        oa.start();
    }

    /**
     * Recreates the adapter with the clicked position so the selected category is highlighted,
     * scrolls the strip back to it, then refreshes the product list for it.
     */
    private void setCategoryList(int clickedPosition) {
        // The layout manager and animator are rebuilt on each selection along with the adapter.
        rvCategory.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        rvCategory.setNestedScrollingEnabled(false);
        rvCategory.setItemAnimator(new DefaultItemAnimator());
        rvCategorySelectionAdapter = new RvCategorySelectionAdapter(getApplicationContext(), mCategoryList, clickedPosition);
        rvCategory.setAdapter(rvCategorySelectionAdapter);
        rvCategory.scrollToPosition(clickedPosition);
        displayProduct();
    }

    /**
     * Called only after categories load. Its offline retry calls getProductCategoryList, so a
     * retry reloads categories first, and that task loads the products again.
     */
    private void getAccessoriesProduct() {
        if (connectionDetector.isConnectingToInternet()) {
            AccessoriesProductGetter accessoriesProductGetter = new AccessoriesProductGetter();
            accessoriesProductGetter.execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getProductCategoryList();
                }
            });
            View snackbarView = snackbar.getView();
            TextView snackMsg = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            snackMsg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Position 0 shows every product in mProductList. Any other position keeps products whose
     * category field matches the selected category's ID, ignoring case; if the selected ID is C2
     * and the products carry C1, C2 and c2, the last two are shown.
     */
    private void displayProduct() {
        if (CAT_SELECTED_POSITION == 0) {
            rvProduct.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            rvProduct.setNestedScrollingEnabled(false);
            rvProduct.setItemAnimator(new DefaultItemAnimator());
            rvAccessoriesToStudentProductAdapter = new RvAccessoriesToStudentProductAdapter(getApplicationContext(), mProductList);
            rvProduct.setAdapter(rvAccessoriesToStudentProductAdapter);
        } else {
            // A new list is built, so filtering never changes mProductList itself.
            ArrayList<HashMap<String, String>> mDetailsList = new ArrayList<>();
            for (int i = 0; i < mProductList.size(); i++) {
                if (mProductList.get(i).get(ApiGetAllAccessoriesProduct.KEY_category).equalsIgnoreCase(mCategoryList.get(CAT_SELECTED_POSITION).get(ApiGetAccessoriesCategory.KEY_category_id))) {
                    mDetailsList.add(mProductList.get(i));
                }
            }

            rvProduct.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
            rvProduct.setNestedScrollingEnabled(false);
            rvProduct.setItemAnimator(new DefaultItemAnimator());
            rvAccessoriesToStudentProductAdapter = new RvAccessoriesToStudentProductAdapter(getApplicationContext(), mDetailsList);
            rvProduct.setAdapter(rvAccessoriesToStudentProductAdapter);

        }

    }

    /**
     * Relies on the fields checked by isValidInput; the task reads amounts and months again just
     * before sending.
     */
    private void submitAccessoriesProduct() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            submitAccessoriesProductLoader submitAccessoriesProductLoader = new submitAccessoriesProductLoader();
            submitAccessoriesProductLoader.execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Retry calls submission again rather than reloading data, so the form
                    // contents stay as entered.
                    submitAccessoriesProduct();
                }
            });
            View snackbarView = snackbar.getView();
            TextView snackMsg = (TextView) snackbarView.findViewById(R.id.snackbar_text);
            snackMsg.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen; the call still falls through to the
        // superclass, which returns the result.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            // Back closes the activity directly and returns true, so the key is consumed and the
            // default back handling is skipped.
            case KeyEvent.KEYCODE_BACK: {

                finish();
                return true;

            }
            default: {
                return super.onKeyDown(keyCode, event);
            }

        }
    }

    /**
     * Loads the category list with a modal, non-cancelable progress dialog, then on success builds
     * the category strip and starts the product load.
     */
    private class GetProductCategoryClass extends AsyncTask<String, String, String> {
        ArrayList<HashMap<String, String>> loadedCategories;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the main thread before the background step uses it.
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... strings) {
            // The API result is kept in loadedCategories and copied into mCategoryList on the main
            // thread. If a JSONException occurs, mCategoryList keeps its entries, and
            // onPostExecute then does nothing.
            ApiGetAccessoriesCategory apiGetProductCategory = new ApiGetAccessoriesCategory(AddAccessoriesToStudentActivity.this);
            try {
                loadedCategories = apiGetProductCategory.getAccessoriesCategory(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // An empty or failed result changes nothing and does not start the product load, so
            // products are fetched only after categories arrive.
            if (loadedCategories != null && !loadedCategories.isEmpty()) {
                mCategoryList.clear();
                mCategoryList.addAll(loadedCategories);
                // The "All" entry goes to index 0 with ID CAT0000; that ID is never used to
                // filter, because displayProduct treats position 0 apart.
                HashMap<String, String> map = new HashMap<>();
                map.put(ApiGetAccessoriesCategory.KEY_category_name, "All");
                map.put(ApiGetAccessoriesCategory.KEY_category_id, "CAT0000");
                mCategoryList.add(0, map);
                // The strip is built, and displayProduct shows whatever mProductList currently
                // holds, before the product fetch below replaces it and shows the list again.
                setCategoryList(0);
                getAccessoriesProduct();
            }
        }
    }

    /**
     * Fetches the products of CLASS_ID, so showStudentDetails must have set CLASS_ID first.
     */
    private class AccessoriesProductGetter extends AsyncTask<String, String, String> {
        ArrayList<HashMap<String, String>> loadedProducts;
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetAccessoriesProductOfClass apiGetAccessoriesProduct = new ApiGetAccessoriesProductOfClass(AddAccessoriesToStudentActivity.this);
            // The result is kept in loadedProducts and assigned to the static mProductList on the
            // main thread. Reassigning replaces the reference, so adapters built earlier keep the
            // old list. displayProduct rebuilds the adapter so that the new list is used.
            try {
                loadedProducts = apiGetAccessoriesProduct.getProduct(CLASS_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // A failed load leaves an empty list, so the earlier class's products are not shown.
            mProductList = loadedProducts != null ? loadedProducts : new ArrayList<HashMap<String, String>>();
            displayProduct();
        }
    }

    /**
     * Sends the submission and, on success, clears the bag state and moves on to the
     * provided-students screen.
     */
    private class submitAccessoriesProductLoader extends AsyncTask<String, String, String> {
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // STAFF_ID is set only for a logged-in staff member; otherwise it keeps whatever value
            // it had, null on the first submission.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffDetails = new HashMap<>();
                staffDetails = sessionManager.getStaffDetails();
                STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);
            }

            Gson gson = new Gson();
            // Gson serializes the static bag list of RvMyBagAdapter into the JSON that is sent as
            // the accessories details.
            ACCESSORIES_DETAILS = gson.toJson(RvMyBagAdapter.mDataList);
            // The net amount is taken from the label the watchers last wrote, not recomputed here.
            NET_PAYABLE_AMOUNT = tvNetAmount.getText().toString();
            AMOUNT = edtAmonut.getText().toString();
            DISCOUNT = edtDiscount.getText().toString();
            // Joins the chosen months with commas; two labels A and B give "A,B". If the list were
            // empty APPLICABLE_MONTH would keep its last value, but validation blocks submission
            // with no month.
            for (int i = 0; i < AccessoriesApplicableMonthAdapter.mApplicableMonth.size(); i++) {
                if (i == 0) {
                    APPLICABLE_MONTH = AccessoriesApplicableMonthAdapter.mApplicableMonth.get(i);
                } else {
                    APPLICABLE_MONTH = APPLICABLE_MONTH + "," + AccessoriesApplicableMonthAdapter.mApplicableMonth.get(i);

                }
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddAccessoriesToStudent apiAddAccessoriesToStudent = new ApiAddAccessoriesToStudent(AddAccessoriesToStudentActivity.this);
            try {
                // status stays false if the call throws JSONException, so onPostExecute reports it
                // as a failed submission.
                status = apiAddAccessoriesToStudent.submitAccessoriesToStudent(STUDENT_ID, CLASS_ID, SECTION_ID, SESSION_ID, STAFF_ID, ACCESSORIES_DETAILS, REMARK, IS_MANAGE_STOCK, AMOUNT, DISCOUNT, NET_PAYABLE_AMOUNT, APPLICABLE_MONTH, SERVICE_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Success resets the shared bag state (subtotal, bag list and count) before leaving,
            // so the next student starts with an empty bag.
            if (status) {
                Toast.makeText(AddAccessoriesToStudentActivity.this, "Added Successfully", Toast.LENGTH_LONG).show();
                RvMyBagAdapter.subTotal = 0;
                MyApplication.myBag.clear();
                MyApplication.count_baglist = 0;

                Intent intent = new Intent(AddAccessoriesToStudentActivity.this, AccessoriesProvidedStudentActivity.class);
                // CLEAR_TOP removes activities above an existing instance of the target, and
                // finish() also closes this form.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();
            } else {
                // On failure the form and bag are kept as they are, so the same data can be
                // submitted again.
                Toast.makeText(AddAccessoriesToStudentActivity.this, "Error in submission", Toast.LENGTH_LONG).show();
            }
        }
    }
}
