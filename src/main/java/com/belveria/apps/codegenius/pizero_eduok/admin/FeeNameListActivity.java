/*
 * Shows a school's fee names in a list and lets an admin add a new class fee from a bottom sheet.
 * onCreate loads the list through a background task that fetches rows for the session's school
 * code and binds them to the adapter. The add button opens the sheet, whose Done button validates
 * the typed name and starts a second background task. Both tasks read values that the UI thread
 * writes into shared fields (school code, fee name, special-fee flag) before or during
 * onPreExecute, and the add task reports back through the status field. When either request finds
 * no connection, an indefinite snackbar with a RETRY action calls the same request method again.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import adapter_admin.ApplicableFeeListAdapter;

import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;
import utils.KeyboardUtil;

import ralrania.ApiAddNewApplicableFee;
import ralrania.ApiGetFeeNameList;

@SuppressWarnings("deprecation")
public class FeeNameListActivity extends AppCompatActivity {

    Activity mActivity;
    RecyclerView rv_applicable_fee;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    RelativeLayout rlParent;
    CustomProgressLoader customProgressLoader;
    BottomSheetDialog dialog;
    EditText edtFeeName;
    LinearLayout llContent, llClassFee;
    ImageView ivCheckedClassFee;
    TextView tvClassFee, tvSameFee, tvDifferentFee;
    /**
     * Request parameters shared with the background tasks. SCHOOL_CODE is refreshed from the
     * session in each task's onPreExecute, FEE_NAME is set by isValidData, and IS_SPECIAL_FEE is
     * chosen from the radio buttons. FEE_TYPE starts as CLASSFEE and no code here changes it, so
     * every add request sends that type.
     */
    String SCHOOL_CODE, FEE_NAME, FEE_TYPE = "CLASSFEE", IS_SPECIAL_FEE;
    /**
     * Result of the last add request, written in doInBackground and read in onPostExecute to
     * choose the success or error path.
     */
    boolean status;
    RadioButton rbSameFee, rbDifferentFee;
    Button btnAddMoreFee;

    /**
     * Fee rows returned by the server. The fetch task replaces this reference, and the adapter is
     * handed whatever list it holds when the fetch ends.
     */
    ArrayList<HashMap<String, String>> mFeeNameList = new ArrayList<>();

    //Adapter for list
    ApplicableFeeListAdapter applicableFeeListAdapter;

    private static final int DURATION = 700;
    /**
     * Length of the snackbar shake in milliseconds, passed to setDuration in shakeAnimation.
     */
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fee_name_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = this;

        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mActivity);
        sessionManager = new SessionManager(getApplicationContext());

        //Find Views
        FindView();

        //this code is for ads
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(FeeNameListActivity.this, 1, 1);

        //Get Fee Name List
        getFeeName();

        // btnAddMoreFee is looked up in FindView, so this listener can only be set after that call
        // has run.
        btnAddMoreFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BottomSheetDialogAlert();
            }
        });
    }

    @SuppressLint("RestrictedApi")
    private void BottomSheetDialogAlert() {
        // The dialog and the sheet's view fields are reassigned each time the sheet opens, so
        // validation and the add task always read the sheet opened last.
        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        @SuppressLint("InflateParams") final View view = View.inflate(mActivity, R.layout.bottomsheet_add_more_fee, null);

        Button btnDone = view.findViewById(R.id.btn_done_bottomsheet_add_more_fee);
        ImageView ivClose = view.findViewById(R.id.iv_close_bottomsheet_add_more_fee);
        edtFeeName = view.findViewById(R.id.edt_fee_name_bottomsheet_add_more_fee);
        llContent = view.findViewById(R.id.ll_content_bottomsheet_add_more_fee);

        llClassFee = view.findViewById(R.id.ll_class_fee);
        ivCheckedClassFee = view.findViewById(R.id.iv_checked_class_fee);

        rbSameFee = view.findViewById(R.id.rb_same_fee);
        rbDifferentFee = view.findViewById(R.id.rb_different_fee);

        tvClassFee = view.findViewById(R.id.tv_class_fee);
        tvSameFee = view.findViewById(R.id.tv_same_fee_class_fee);
        tvDifferentFee = view.findViewById(R.id.tv_different_fee_class_fee);

        dialog.setContentView(view);
        // setupFullHeight looks up the sheet container inside the dialog, so it has to run after
        // setContentView has attached the view.
        setupFullHeight(dialog);
        dialog.show();

        // Each radio button unchecks the other when it becomes checked, so at most one of the two
        // stays checked; both can still be unchecked.
        rbSameFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    rbDifferentFee.setChecked(false);
            }
        });

        rbDifferentFee.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked)
                    rbSameFee.setChecked(false);
            }
        });

        // The keyboard helper is attached to the sheet's view only on API levels above KITKAT.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.KITKAT) {
            //For Keyboard enabling
            KeyboardUtil keyboardUtil = new KeyboardUtil(FeeNameListActivity.this, view);
            keyboardUtil.enable();
        }

        // Done sends the request only after isValidData has stored a non-empty, trimmed name in
        // FEE_NAME.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //validate data
                if (isValidData())
                    AddNewApplicableFee();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the sheet discards the typed name and sends nothing.
                dialog.dismiss();
            }
        });
    }

    /**
     * Reads the sheet's text box into FEE_NAME with surrounding spaces trimmed. An input of only
     * spaces becomes empty, shows a toast and returns false, so no request is made.
     */
    private boolean isValidData() {

        FEE_NAME = edtFeeName.getText().toString().trim();

        if (FEE_NAME.isEmpty()) {
            Toast.makeText(getApplicationContext(), "Please add fee name!", Toast.LENGTH_SHORT).show();
            return false;
        } else
            return true;
    }

    //add New Applicable Fee
    private void AddNewApplicableFee() {
        // When offline, the message is anchored to llContent inside the sheet rather than to the
        // activity layout. RETRY calls this method again, which checks the connection again.
        if (connectionDetector.isConnectingToInternet()) {
            new AddNewApplicableFeeClass().execute();
        } else {
            // Any earlier snackbar is dismissed first so that these messages don't stack.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(llContent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AddNewApplicableFee();
                }
            });

            // Changing snackbar colors
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));

            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Shakes the snackbar view sideways as it appears.
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Posts the new fee while a progress dialog that can't be cancelled is shown; the server's
     * answer arrives in status.
     */
    private class AddNewApplicableFeeClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Reads the school code on the UI thread just before the request. IS_SPECIAL_FEE then
            // becomes "0" only when same fee is checked, and "1" otherwise, including when neither
            // button is checked.
            SCHOOL_CODE = sessionManager.getSchoolCode();

            // special fee unless "same fee" is checked
            if (rbSameFee.isChecked()) {
                IS_SPECIAL_FEE = "0";
            } else
                IS_SPECIAL_FEE = "1";

        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddNewApplicableFee apiAddNewApplicableFee = new ApiAddNewApplicableFee(mActivity);
            try {
                // A JSONException skips this assignment, so status keeps the value it already
                // held.
                status = apiAddNewApplicableFee.addNewApplicableFee(FEE_NAME, FEE_TYPE, IS_SPECIAL_FEE, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The return value is not used; onPostExecute decides by status alone.
            return null;
        }

        @Override
        protected void onPostExecute(String success) {
            super.onPostExecute(success);
            customProgressLoader.dismiss();
            if (status) {

                dialog.dismiss(); //dismiss box
                Toast.makeText(FeeNameListActivity.this.mActivity, "Success", Toast.LENGTH_SHORT).show();
                // Instead of updating the adapter in place, a success starts this same activity
                // again with CLEAR_TOP and NEW_TASK.
                Intent i = new Intent(FeeNameListActivity.this, FeeNameListActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                FeeNameListActivity.this.startActivity(i);

            } else {
                Toast.makeText(FeeNameListActivity.this.mActivity, "Error", Toast.LENGTH_SHORT).show();
            }
        }
    }


    //Get FEE NAME LIST
    private void getFeeName() {
        // When offline, the snackbar anchors on rlParent from the activity layout, and RETRY calls
        // this method again.
        if (connectionDetector.isConnectingToInternet()) {
            new FeeNameListGetterClass().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getFeeName();
                }
            });

            // Changing snackbar colors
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
     * Fetches the fee names for the session's school behind a progress dialog that can't be
     * cancelled, then binds them to the RecyclerView.
     */
    private class FeeNameListGetterClass extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The old rows are cleared before the call. If the call throws, the list stays empty
            // and onPostExecute binds nothing.
            mFeeNameList.clear();
            ApiGetFeeNameList apiFeeNameList = new ApiGetFeeNameList(mActivity);
            try {
                // The API's list replaces the field; a null result is caught by the check in
                // onPostExecute.
                mFeeNameList = apiFeeNameList.getFeeNameList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String success) {
            super.onPostExecute(success);
            customProgressLoader.dismiss();
            // An empty or null result leaves the RecyclerView as it was, with no adapter change
            // and no message.
            if (mFeeNameList != null && !mFeeNameList.isEmpty()) {
                rv_applicable_fee.setLayoutManager(new LinearLayoutManager(FeeNameListActivity.this.mActivity));
                rv_applicable_fee.setNestedScrollingEnabled(false);
                rv_applicable_fee.setItemAnimator(new DefaultItemAnimator());
                applicableFeeListAdapter = new ApplicableFeeListAdapter(FeeNameListActivity.this.mActivity, mFeeNameList);
                rv_applicable_fee.setAdapter(applicableFeeListAdapter);
            }
        }
    }


    private void shakeAnimation(View view) {
        // Moves the view along translationX through the listed keyframes over mDuration (700 ms).
        // The last value is 0, so the view ends where it started.
        ObjectAnimator rotationAnim = ObjectAnimator.ofFloat(view, "translationX",
                0f, .1f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0f).setDuration(mDuration);
        rotationAnim.start();
    }

    /**
     * Looks up the activity views used by the fetch path and the add button; the sheet's own views
     * are found later, in BottomSheetDialogAlert.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rlParent);
        rv_applicable_fee = findViewById(R.id.rv_applicable_fee_otherFeeSettings);
        btnAddMoreFee = findViewById(R.id.btn_add_more_applicable_fee);
    }

    //making bottom sheet nearly full height
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        // design_bottom_sheet is the container that BottomSheetDialog wraps around the content
        // view.
        FrameLayout bottomSheet = bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            // Example: a 2000-pixel display gives a sheet 1960 pixels tall (2000 * 98 / 100,
            // integer division).
            layoutParams.height = windowHeight * 98 / 100;
        }
        bottomSheet.setLayoutParams(layoutParams);
        // The sheet opens expanded, and any drag sets it straight back to expanded, so pulling it
        // down doesn't collapse it; ivClose dismisses it.
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Height of the default display in pixels, taken from its metrics and used by
        // setupFullHeight.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    //Back default Action
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow finishes this screen, and the item is still passed on to super.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back finishes the activity and consumes the key event, so super's back handling
            // doesn't run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }
}
