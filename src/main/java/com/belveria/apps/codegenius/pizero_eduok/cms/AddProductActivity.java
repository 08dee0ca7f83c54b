/*
 * Runs the screen for adding an accessories product. It loads categories, board-and-medium class
 * groups and vendors through three API calls, shows them in two spinners and a recycler list, then
 * validates the form and posts the product. Each load and the submission is its own AsyncTask with
 * its own progress dialog: it reads the school code (and, for classes and submission, the session
 * id) on the main thread, calls the API in the background and updates views in onPostExecute. The
 * loaded lists are kept in fields that submission later indexes by spinner position, so submission
 * depends on those loads having finished. When offline, each entry point shows an indefinite
 * snackbar whose RETRY action calls it again.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvSelectBoardMediamAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddAccessoriesProduct;
import calvora.ApiGetAccessoriesCategory;
import calvora.ApiGetClass;
import calvora.ApiGetVendorList;

/**
 * Holds all screen state in package-private fields that the inner AsyncTask classes read and write
 * directly, so each task's onPreExecute, doInBackground and onPostExecute share data through these
 * fields rather than through task parameters.
 */
public class AddProductActivity extends AppCompatActivity {
    /**
     * Root layout: every snackbar is anchored to it, and the fetch and submit helpers show it
     * while online and hide it while offline.
     */
    RelativeLayout rlParent;
    Spinner spnCategory;
    /**
     * Only one snackbar is kept. Each new message dismisses the previous one before replacing it,
     * so an earlier retry prompt is lost when a later one appears.
     */
    Snackbar snackbar;
    ConnectionDetector connectionDetector;
    Functions functions;
    SessionManager sessionManager;
    /**
     * One progress dialog per task: customProgressLoader for submission, 1 for categories, 2 for
     * classes and 3 for vendors. A task that finishes dismisses only its own dialog while the
     * others keep showing.
     */
    CustomProgressLoader customProgressLoader;
    CustomProgressLoader customProgressLoader1;
    CustomProgressLoader customProgressLoader2;
    CustomProgressLoader customProgressLoader3;

    /**
     * Raw category rows from the API; rebuilt into mCatName and mCatId after each successful load.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    RecyclerView rvBoardMediam;

    /**
     * Parallel lists: index i of mCatName and mCatId is the same category. mCatName is also the
     * category spinner's data, so a spinner position indexes both directly.
     */
    List<String> mCatName = new ArrayList<>();
    List<String> mCatId = new ArrayList<>();
    /**
     * Vendor ids have no entry for the leading "Select Vendor" name in mVendorName, so a vendor
     * spinner position p maps to mVendorId index p - 1.
     */
    List<String> mVendorId = new ArrayList<>();
    List<String> mVendorName = new ArrayList<>();

    private static final int DURATION = 700;
    /**
     * Duration in milliseconds of the snackbar shake animation.
     */
    protected long mDuration = DURATION;

    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mVendorList = new ArrayList<>();
    EditText edtProductName, edtMrp, edtCp, edtSp, edtRemark;
    Spinner spnVendor;
    Button btnSubmit;
    EditText edtQuantity;

    String SCHOOL_CODE, SESSION_ID;
    String TAG_NO_SECTION = "No";
    /**
     * Request values copied from the form in ProductSubmitTaskLoader.onPreExecute and read in its
     * doInBackground; CLASS_IDS is reset there before each build.
     */
    String CATEGORY_ID, PRODUCT_NAME, CLASS_IDS = "", VENDOR_ID, MRP, CP, SP, QUANTITY, REMARK;

    /**
     * One row per board and medium pair, each holding its matching classes as a JSON string; built
     * by initBoardMediam and read back at submission.
     */
    ArrayList<HashMap<String, String>> mBoardMediam = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_product);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(AddProductActivity.this);
        customProgressLoader1 = new CustomProgressLoader(AddProductActivity.this);
        customProgressLoader2 = new CustomProgressLoader(AddProductActivity.this);
        customProgressLoader3 = new CustomProgressLoader(AddProductActivity.this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        /** initializing views */
        FindView();

        /** getting Product name/category */
        getProductCategoryList();
        getClassAndBoard();
        // Vendors are fetched last so that, when offline, their snackbar replaces the other two
        // prompts, and its RETRY also reloads whichever of the other two lists is still empty.
        getVendorList();
        spnCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // The spinner reports a selection once its adapter is set as well as on each user
                // choice, and every time the product name field is overwritten with the chosen
                // category's name.
                setProductName();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        /** on submission button pressed*/
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                /** input validation */
                if (isValidInput()) {
                    /** submission function calling */
                    submitProduct();
                }
            }
        });
    }

    /**
     * Starts the submission task when online. Offline, RETRY calls this method again directly, so
     * the validation done by the submit button is not repeated.
     */
    private void submitProduct() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new ProductSubmitTaskLoader().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();
            // LENGTH_INDEFINITE keeps the prompt up until RETRY is pressed or another snackbar
            // replaces it.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /** retrying product submission */
                    submitProduct();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void getVendorList() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new GetterVendorListClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();

            // Same retry pattern as in submitProduct, but it re-runs the vendor fetch and any
            // earlier fetch whose list has not loaded.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /** getting vendor List */
                    if (mCatId.isEmpty())
                        getProductCategoryList();
                    if (mBoardMediam.isEmpty())
                        getClassAndBoard();
                    getVendorList();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Loads the vendor list and fills the vendor spinner with a "Select Vendor" prompt followed by
     * the vendor names.
     */
    private class GetterVendorListClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader3.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader3.show();
            customProgressLoader3.setCancelable(false);
            // The school code is read here on the main thread and then used by doInBackground.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            mVendorList.clear();
            ApiGetVendorList apiGetVendorList = new ApiGetVendorList(AddProductActivity.this);
            try {
                // If the call throws, mVendorList remains the list cleared above, so onPostExecute
                // sees it empty and leaves the spinner unchanged.
                mVendorList = apiGetVendorList.getVendorList(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader3.dismiss();
            // A null or empty result keeps the previous names and ids; only a non-empty result
            // rebuilds both lists.
            if (mVendorList != null && !mVendorList.isEmpty()) {
                mVendorId.clear();
                mVendorName.clear();
                // Example: vendors A with id 7 and B with id 9 give names [Select Vendor, A, B]
                // and ids [7, 9].
                mVendorName.add("Select Vendor");
                for (int i = 0; i < mVendorList.size(); i++) {
                    HashMap<String, String> hm = mVendorList.get(i);
                    mVendorName.add(hm.get(ApiGetVendorList.KEY_vendor_name));
                    mVendorId.add(hm.get(ApiGetVendorList.KEY_vendor_id));
                }
                // The adapter is built over mVendorName itself, so spinner positions index that
                // list.
                ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(AddProductActivity.this, R.layout.spinner_dropdown_item, mVendorName);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spnVendor.setAdapter(spinnerArrayAdapter);
            }
        }
    }

    /**
     * Checks fields in screen order and stops at the first failure, showing its message. Only
     * emptiness after trimming is checked, not whether prices or quantity are numbers.
     */
    private boolean isValidInput() {
        if (edtProductName.getText().toString().trim().length() == 0) {
            showAlertMsg("Product Name is required");
            return false;
        }
        // The position is -1 only when the spinner has no selectable item, for example when no
        // categories loaded.
        if (spnCategory.getSelectedItemPosition() < 0) {
            showAlertMsg("Select Category");
            return false;
        }
        // Position 0 is the "Select Vendor" entry added before the vendor names, and -1 means no
        // vendors were loaded, so rejecting both here keeps the "- 1" offset used when submitting
        // from ever reaching index -1.
        if (spnVendor.getSelectedItemPosition() <= 0) {
            showAlertMsg("Select Vendor");
            return false;
        }

        if (edtMrp.getText().toString().trim().length() == 0) {
            showAlertMsg("Mrp is required");
            return false;
        }

        if (edtCp.getText().toString().trim().length() == 0) {
            showAlertMsg("Cost Price is required");
            return false;
        }

        if (edtSp.getText().toString().trim().length() == 0) {
            showAlertMsg("Sale Price is required");
            return false;
        }
        if (edtQuantity.getText().toString().trim().length() == 0) {
            showAlertMsg("Quantity is required");
            return false;
        }
        return true;
    }

    /**
     * Shows a short-lived message snackbar with the same styling and shake as the connection
     * prompts, replacing any snackbar already showing.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null)
            snackbar.dismiss();
        snackbar = Snackbar.make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    private void setProductName() {
        // Relies on mCatName having an entry at the selected position. The listener calls this
        // only after the category adapter, built over mCatName, reports a selection.
        edtProductName.setText(mCatName.get(spnCategory.getSelectedItemPosition()));
    }

    /**
     * Binds the view fields. onCreate calls it before any fetch or listener setup because those
     * use rlParent, the spinners and the button.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parents_add_product);
        spnCategory = findViewById(R.id.spn_category_add_product);
        rvBoardMediam = findViewById(R.id.rv_board_mediam_add_product);
        edtProductName = findViewById(R.id.edt_productname_add_product);
        edtMrp = findViewById(R.id.edt_mrp_add_product);
        edtCp = findViewById(R.id.edt_cp_add_product);
        edtSp = findViewById(R.id.edt_sp_add_product);
        edtRemark = findViewById(R.id.edt_remark_add_product);
        spnVendor = findViewById(R.id.spn_vendor_add_product);
        btnSubmit = findViewById(R.id.btn_submit_add_product);
        edtQuantity = findViewById(R.id.edt_quantity_add_product);
    }

    /**
     * Starts the category load when online; offline, its RETRY reloads only categories.
     */
    private void getProductCategoryList() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new GetProductCategoryClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /** getting Product name/category */
                    getProductCategoryList();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Loads categories and fills the category spinner. Unlike the vendor spinner it has no prompt
     * entry, so position 0 is the first real category.
     */
    private class GetProductCategoryClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader1.show();
            customProgressLoader1.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            mDataList.clear();
            ApiGetAccessoriesCategory apiGetAccessoriesCategory = new ApiGetAccessoriesCategory(AddProductActivity.this);
            try {
                // A JSONException leaves mDataList as the list just cleared, so no spinner update
                // follows.
                mDataList = apiGetAccessoriesCategory.getAccessoriesCategory(SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader1.dismiss();
            if (mDataList != null && !mDataList.isEmpty()) {
                // Both lists are cleared and filled in the same loop, so their indices stay
                // paired.
                mCatId.clear();
                mCatName.clear();
                for (int i = 0; i < mDataList.size(); i++) {
                    HashMap<String, String> hm = mDataList.get(i);
                    mCatName.add(hm.get(ApiGetAccessoriesCategory.KEY_category_name));
                    mCatId.add(hm.get(ApiGetAccessoriesCategory.KEY_category_id));
                }
                ArrayAdapter spinnerArrayAdapter = new ArrayAdapter<String>(AddProductActivity.this, R.layout.spinner_dropdown_item, mCatName);
                spinnerArrayAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
                spnCategory.setAdapter(spinnerArrayAdapter);
            }
        }
    }

    /**
     * Moves the view horizontally through the listed translationX keyframes, spaced evenly over
     * mDuration, and ends back at 0.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator animatorTranslateY = ObjectAnimator.ofFloat(view, "translationX", 0, .1f, -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f, 1, 0);
        animatorTranslateY.setDuration(mDuration);
        animatorTranslateY.start();
    }

    /**
     * Starts the class load when online. Unlike the other fetches it leaves rlParent's visibility
     * alone, and offline its RETRY reloads only classes.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            if (snackbar != null)
                snackbar.dismiss();
            /** network failure message */
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    /** getting class and board list */
                    getClassAndBoard();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Being public and static, it can be reached without an instance of this activity. It is set
     * in initBoardMediam and cleared conditionally in onDestroy.
     */
    public static RvSelectBoardMediamAdapter rvSelectBoardMediamAdapter;

    /**
     * Loads classes for the current school and session, then builds the board and medium rows.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // Session id resolution: use the first entry of the cached MyApplication session list.
            // If that is null or empty, parse the session string stored by SessionManager, cache
            // the parsed list back into MyApplication and use its first entry. If parsing fails or
            // yields nothing, SESSION_ID keeps its earlier value, which is null on first use.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String currentSession = sessionManager.getCurrentSession();
                if (MyApplication.mDashBoardCurrentSession != null)
                    MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass agc = new ApiGetClass(AddProductActivity.this);
            mClassList.clear();
            // The shared board and medium lists are emptied before the request; initBoardMediam
            // builds its rows only from what they hold once the task completes.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();
            // With no classes returned, the recycler keeps whatever adapter it already had, or
            // none.
            if (mClassList != null && !mClassList.isEmpty()) {
                initBoardMediam();
            }
        }
    }

    /**
     * Builds every board and medium combination: 2 boards and 3 media give 6 rows, each with ids,
     * names and a JSON array of the classes for that pair. ProductSubmitTaskLoader later reads
     * "selected" flags from these same row maps and from the entries in their class JSON; nothing
     * in this activity sets those flags.
     */
    private void initBoardMediam() {
        // Cleared so that a reload does not append to rows from an earlier load.
        mBoardMediam.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            for (int j = 0; j < MyApplication.mMedium.size(); j++) {
                HashMap<String, String> hmFirst = new HashMap<>();
                hmFirst.put(ApiGetClass.KEY_board_id, MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
                hmFirst.put(ApiGetClass.KEY_board_name, MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));

                hmFirst.put(ApiGetClass.KEY_medium_id, MyApplication.mMedium.get(j).get(ApiGetClass.KEY_medium_id));
                hmFirst.put(ApiGetClass.KEY_medium_name, MyApplication.mMedium.get(j).get(ApiGetClass.KEY_medium_name));
                // A pair with no matching classes still gets a row, whose class JSON is "[]".
                String classSelected = initClass(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id), MyApplication.mMedium.get(j).get(ApiGetClass.KEY_medium_id));
                hmFirst.put(ApiGetClass.KEY_class, classSelected);
                mBoardMediam.add(hmFirst);
            }
        }
        rvBoardMediam.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        rvBoardMediam.setNestedScrollingEnabled(false);
        rvBoardMediam.setItemAnimator(new DefaultItemAnimator());
        // Flag 0 is passed as it stands. The field is public static; it is cleared when this
        // activity is destroyed.
        rvSelectBoardMediamAdapter = new RvSelectBoardMediamAdapter(getApplicationContext(), mBoardMediam, 0);
        rvBoardMediam.setAdapter(rvSelectBoardMediamAdapter);
    }

    /**
     * Filters mClassList to entries whose board id and medium id both equal the given ones,
     * ignoring case. It serializes the matches with Gson so the row can carry them as a string.
     */
    private String initClass(String boardId, String mediamId) {
        ArrayList<HashMap<String, String>> mClassMediam = new ArrayList<>();
        ArrayList<HashMap<String, String>> mClassSelected = new ArrayList<>();
        mClassSelected.clear();
        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> hm = mClassList.get(i);
            if (hm.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(boardId) && hm.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(mediamId)) {
                mClassMediam.add(hm);
            }
        }
        return new Gson().toJson(mClassMediam);
    }

    /**
     * Collects the form, session and selected class ids on the main thread and posts the product
     * in the background. On success it opens the product list and closes this screen.
     */
    private class ProductSubmitTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays false unless the API call returns true, so a JSONException is reported as a
         * submission error.
         */
        boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Indexes mCatId by the category spinner position. mCatId and the spinner data are
            // filled in the same loop, so the positions match.
            CATEGORY_ID = mCatId.get(spnCategory.getSelectedItemPosition());
            PRODUCT_NAME = edtProductName.getText().toString();
            // the vendor spinner starts with a "Select Vendor" entry that has no id
            VENDOR_ID = mVendorId.get(spnVendor.getSelectedItemPosition() - 1);
            MRP = edtMrp.getText().toString();
            CP = edtCp.getText().toString();
            SP = edtSp.getText().toString();
            QUANTITY = edtQuantity.getText().toString();
            REMARK = edtRemark.getText().toString();

            // Same session id resolution as in classTaskLoader.onPreExecute.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            } else {
                String currentSession = sessionManager.getCurrentSession();
                if (MyApplication.mDashBoardCurrentSession != null)
                    MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty())
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }


            ArrayList<HashMap<String, String>> mClassListSubmit = new ArrayList<>();
            // Reset before each build so that a second submit attempt does not append to the ids
            // from the first.
            CLASS_IDS = "";

            // Builds a "#"-separated list of class ids: for each selected row, its class JSON is
            // parsed and each selected class adds its id. Example: a selected row with classes 3
            // (selected), 4 and 5 (selected) plus an unselected row gives "3#5". No selections
            // leave the list empty.
            for (int i = 0; i < mBoardMediam.size(); i++) {
                // Boolean.valueOf is true only for the string "true", ignoring case, so a missing
                // flag counts as not selected.
                if (Boolean.valueOf(mBoardMediam.get(i).get("selected"))) {
                    String mClass = mBoardMediam.get(i).get(ApiGetClass.KEY_class);
                    try {
                        // If parsing fails, the list cleared here stays empty, so that row adds no
                        // ids.
                        mClassListSubmit.clear();
                        mClassListSubmit = functions.getArrayFromString(mClass);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    for (int j = 0; j < mClassListSubmit.size(); j++) {
                        if (Boolean.valueOf(mClassListSubmit.get(j).get("selected"))) {
                            if (CLASS_IDS.isEmpty()) {
                                CLASS_IDS = mClassListSubmit.get(j).get(ApiGetClass.KEY_class_id);
                            } else {
                                CLASS_IDS = CLASS_IDS + "#" + mClassListSubmit.get(j).get(ApiGetClass.KEY_class_id);
                            }
                        }
                    }
                }
            }
            // The school code is read last, just before the background post uses all of these
            // fields.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddAccessoriesProduct apiAddAccessoriesProduct = new ApiAddAccessoriesProduct(AddProductActivity.this);
            try {
                // Runs off the main thread and uses only the fields set in onPreExecute.
                status = apiAddAccessoriesProduct.addAccessoriesProduct(SESSION_ID, CATEGORY_ID, PRODUCT_NAME,
                        CLASS_IDS, VENDOR_ID, QUANTITY, MRP, CP, SP, REMARK, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (status) {
                Toast.makeText(AddProductActivity.this, "Added Successfully", Toast.LENGTH_LONG).show();
                // On success, opens the product list. CLEAR_TOP closes any activities above an
                // existing list instance in the task, and finish removes this form.
                Intent intent = new Intent(AddProductActivity.this, AccessoriesProductListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
                finish();

            } else {
                Toast.makeText(AddProductActivity.this, "Error in submission", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // The toolbar's up arrow closes this screen; super still receives the event.
        if (android.R.id.home == id) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes this screen directly and consumes the key.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the static adapter only if it is still the one this instance's list holds, so
        // destroying an older instance does not null an adapter that a newer instance set.
        if (rvBoardMediam.getAdapter() == rvSelectBoardMediamAdapter)
            rvSelectBoardMediamAdapter = null;
        // Detaches the adapter from the recycler as the screen is destroyed.
        rvBoardMediam.setAdapter(null);
    }
}
