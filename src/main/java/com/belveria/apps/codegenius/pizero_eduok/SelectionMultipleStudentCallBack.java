/*
 * Shows a nearly full-height bottom sheet where the user picks a session, a board and a medium,
 * then a class or class section, and marks students from it; Done hands the picks to a
 * MultipleStudentSelector. openStudentListDialog builds the sheet and wires its listeners, then
 * reads the stored current session, which starts getClassAndBoard. That background task fills the
 * class list and the board and medium spinners. A spinner change refilters classes through
 * initClass, and tapping a class runs setClassList, which starts getStudent and its own background
 * task to fill the student list. Picks live in the static mSelectedStudent, which is cleared when
 * the sheet opens and when the session changes, and both loaders show a blocking progress dialog
 * while they run.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import MyInterface.MultipleStudentSelector;
import MyInterface.SessionSelector;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvStudentMultipleSelectionAdapter2;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetCurrentStudent;

/**
 * Each call to openStudentListDialog rebinds every view field to a new sheet, so the listeners and
 * loaders of an instance always act on the sheet it opened most recently.
 */
public class SelectionMultipleStudentCallBack{
    Activity mActivity;
    BottomSheetDialog dialog;
    private static final int DURATION = 700;
    /**
     * Names and ids are kept index-aligned with each other and with the spinner's items, so
     * initClass maps a spinner position to an id by index; the medium lists follow the same rule.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    /**
     * Every class returned for the current session, before any board or medium filter;
     * classTaskLoader replaces it wholesale.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    /**
     * Static, so it is shared by all instances and outlives the dialog. This class only clears it
     * (on opening and on session change) and reads it for the title count and the Done callback,
     * so picks made under one class stay when another class is chosen.
     */
    public static ArrayList<HashMap<String, String>> mSelectedStudent = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    private Context _context;
    SessionManager sessionManager;
    Functions functions;
    String SCHOOL_CODE;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * Length in milliseconds of the snackbar shake, 700 unless changed.
     */
    protected long mDuration = DURATION;
    MultipleStudentSelector multipleStudentSelector;
    Snackbar snackbar;
    LinearLayout llChangeSession;

    Spinner spnBoard, spnMedium;
    RecyclerView rvClass, rvStudent;

    String SESSION_ID, SESSION_NAME, SESSION_STATUS, SESSION_START_DATE;

    TextView tvTitle, tvSessionName;
    RelativeLayout rlParent;

    /**
     * Keeps the Activity for dialogs and adapters, and the application context for helpers that
     * need no window.
     */
    public SelectionMultipleStudentCallBack(Activity activity) {
        this.mActivity = activity;
        _context = mActivity.getApplicationContext();
        connectionDetector = new ConnectionDetector(_context);
        sessionManager = new SessionManager(_context);
        functions = new Functions(_context);
        customProgressLoader = new CustomProgressLoader(mActivity);
    }

    public void openStudentListDialog(MultipleStudentSelector multipleStudentSelector){
        // Cleared first because the list is static, so a reopened sheet starts with no picks.
        mSelectedStudent.clear();
        this.multipleStudentSelector = multipleStudentSelector;
        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        View v = View.inflate(_context, R.layout.bottomsheet_multiple_student_selection, null);

        tvTitle = v.findViewById(R.id.tv_title_bottomsheet_multiple_student_selection);
        Button btnDone = v.findViewById(R.id.btn_done_bottomsheet_multiple_student_selection);
        ImageView ivClose = v.findViewById(R.id.iv_close_bottomsheet_multiple_student_selection);
        llChangeSession = v.findViewById(R.id.ll_change_session);
        tvSessionName = v.findViewById(R.id.tv_session_name);

        rlParent = v.findViewById(R.id.rl_parent_select_multiple_student);
        spnBoard = v.findViewById(R.id.spn_board);
        spnMedium = v.findViewById(R.id.spn_medium);
        rvClass = v.findViewById(R.id.rv_class);
        rvStudent = v.findViewById(R.id.rv_student_select_multiple_student);

        // setupFullHeight looks up the sheet container that setContentView creates, so it has to
        // follow it; getCurrentSession comes after the views are found because it writes the
        // session label and may start loading.
        dialog.setContentView(v);
        setupFullHeight(dialog);
        dialog.show();
        getCurrentSession();

        // Takes a session picked in SelectionSessionCallBack, drops earlier picks because they
        // belong to the old session, and reloads classes for the new one.
        SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String session_id, String session_name, String session_status, String session_start_date) {
                SESSION_ID = session_id;
                SESSION_NAME = session_name;
                SESSION_START_DATE = session_start_date;
                SESSION_STATUS = session_status;
                tvSessionName.setText("Session: "+SESSION_NAME+ "("+SESSION_STATUS+")");
                mSelectedStudent.clear();
                getClassAndBoard();
            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                new SelectionSessionCallBack(mActivity).openSessionListDialog(sessionSelector);
            }
        });

        // A board change clears the class choice before refiltering, so initClass ends in
        // setClassList(-1), which empties the student list instead of indexing into the new,
        // possibly shorter, section list.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SELECTED_POSITION = -1;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
        // Same as the board spinner: a medium change resets the class choice and refilters.
        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                SELECTED_POSITION = -1;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });

        // The tapped index refers to mSelectedClassSectionList, the list the class strip's adapter
        // is built from.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                SELECTED_POSITION = position;
                setClassList(SELECTED_POSITION);
            }
            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        // Hands over the static list itself rather than a copy, then closes the sheet.
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                multipleStudentSelector.onSelectedStudents(mSelectedStudent);
                dialog.dismiss();
            }
        });
        // Closing here skips the callback, so the caller receives no selection.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }
    /*READ CURRENT SESSION STORED BY THE SESSION MANAGER*/
    private void getCurrentSession() {
        String stringArray = sessionManager.getCurrentSession();
        // A missing or empty stored session leaves the label unset, and nothing loads until the
        // user picks a session through llChangeSession.
        if (stringArray != null && !stringArray.isEmpty()) {
            ArrayList<HashMap<String, String>> array = new ArrayList<>();
            try {
                array = functions.getArrayFromString(stringArray);
                // Only the first parsed entry is taken as the current session.
                SESSION_ID = array.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_NAME = array.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                SESSION_START_DATE = array.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
                SESSION_STATUS = array.get(0).get(ApiGetCurrentSessionDetails.KEY_status);
                tvSessionName.setText("Session: "+SESSION_NAME+ "("+SESSION_STATUS+")");
                getClassAndBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Marker value: a class whose section field equals this, ignoring case, has no sections, and a
     * null section id is replaced by it before students are fetched.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Index into mSelectedClassSectionList of the chosen class, or -1 when none is chosen.
     */
    int SELECTED_POSITION = -1;
    /**
     * Entries shown in the class strip: one per sectionless class and one per section of every
     * other class.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    private void initClass() {
        // Ids are read by spinner position from the index-aligned id lists, so both spinners must
        // already hold adapters built from those lists.
        String SELECTED_BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
        String SELECTED_MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mClassListFiltered = new ArrayList<>();
        mSelectedClassSectionList.clear();
        for (int ii = 0; ii < mClassList.size(); ii++) {
            HashMap<String, String> filteredClass = mClassList.get(ii);
            // Keeps only classes whose board id and medium id both match the spinners, ignoring
            // case.
            if (filteredClass.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(SELECTED_BOARD_ID) && filteredClass.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(SELECTED_MEDIUM_ID)) {
                mClassListFiltered.add(filteredClass);
            }
        }
        for (int jj = 0; jj < mClassListFiltered.size(); jj++) {
            HashMap<String, String> selectedClassSection = new HashMap<>();
            HashMap<String, String> b1 = mClassListFiltered.get(jj);

            String section = b1.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // Example: a filtered class with section "No" adds one entry, the class map itself,
            // while a class whose section string parses to two section maps adds two entries, each
            // given the parent's board and medium ids.
            if (section.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(b1);
            } else {
                try {
                    ArrayList<HashMap<String, String>> sectionArray = new ArrayList<>();
                    // A section string that fails to parse adds no entries for that class, and the
                    // loop goes on with the next class.
                    sectionArray = functions.getArrayFromString(section);
                    for (int mm = 0; mm < sectionArray.size(); mm++) {
                        HashMap<String, String> sectionWiseClass = sectionArray.get(mm);
                        sectionWiseClass.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, b1.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        sectionWiseClass.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, b1.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(sectionWiseClass);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Both spinner handlers set SELECTED_POSITION to -1 before calling here, so the strip is
        // redrawn with no class chosen and the student list is emptied.
        setClassList(SELECTED_POSITION);//INITIALIZE WITH SELECTED CLASS
    }
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    String CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME;
    private void setClassList(int pos) {
        // The adapter is rebuilt on every call from the current section list and position.
        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(mActivity, mSelectedClassSectionList, pos);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        // The test reads the field SELECTED_POSITION rather than pos; every caller here passes
        // that field, so the two agree.
        if (!mSelectedClassSectionList.isEmpty() && SELECTED_POSITION >= 0){
            CLASS_ID = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(pos).get(ApiGetClass.KEY_section_name);
            // A sectionless entry is the raw class map and can lack a section id; the "No" marker
            // is sent in its place.
            if (SECTION_ID == null){
                SECTION_ID = TAG_NO_SECTION;
            }
            SELECTED_POSITION = pos;
            getStudent();
        }else {
            // With no class chosen or no classes loaded, an empty student list is shown.
            mStudentList.clear();
            rvStudentMultipleSelectionAdapter = new RvStudentMultipleSelectionAdapter2(mActivity, mStudentList, tvTitle);
            RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(mActivity);
            rvStudent.setLayoutManager(mLayoutManager1);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);
            // The count is written every time, so an empty selection shows zero.
            tvTitle.setText("Select Students("+mSelectedStudent.size()+")");
        }
    }
    private void getClassAndBoard() {
        // Offline, one indefinite snackbar offers RETRY, which calls this method again; any
        // earlier snackbar is dismissed first so they don't stack.
        if (connectionDetector.isConnectingToInternet()){
            classTaskLoader classTaskLoader = new classTaskLoader();
            classTaskLoader.execute();
        }else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassAndBoard();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(_context, R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(_context, R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(_context, R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }
    /**
     * Fetches all classes for SESSION_ID on a background thread while a non-cancelable progress
     * dialog blocks the sheet; onPostExecute applies the results on the main thread.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read on the main thread before the request so doInBackground uses the current school
            // code.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }
        @Override
        protected String doInBackground(String... strings) {
            ApiGetClass agc = new ApiGetClass(mActivity);
            // If parsing fails, mClassList stays cleared, and onPostExecute then empties the
            // spinners, class strip and student list.
            mClassList.clear();
            // initSpnBoard and initSpnMedium read these shared lists in onPostExecute; clearing
            // them before the request keeps options from an earlier load from showing.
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
            customProgressLoader.dismiss();
            // If no classes come back, the spinners, class strip and student list are emptied.
            if (mClassList != null && !mClassList.isEmpty()){
                initSpnBoard();
                initSpnMedium();
            }else {
                initSpnBoard();
                initSpnMedium();
                mSelectedClassSectionList.clear();
                SELECTED_POSITION = -1;
                setClassList(SELECTED_POSITION);
            }
        }
    }

    /**
     * Builds names and ids from MyApplication.mBoard in the same order, so spinner position i
     * names the board whose id is mBoardId.get(i); an empty mBoard gives an empty spinner.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i< MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter dataAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_dropdown_item, mBoardName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }

    /**
     * Same scheme as initSpnBoard, over MyApplication.mMedium.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i< MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter dataAdapter = new ArrayAdapter<>(mActivity, R.layout.spinner_dropdown_item, mMediumName);
        dataAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }
    /**
     * Moves the view sideways by animating translationX through the listed values over mDuration,
     * ending at 0 so the view returns to its place.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator
                .ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f,25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f,1, 0)
                .setDuration(mDuration)
                .start();
    }
    RvStudentMultipleSelectionAdapter2 rvStudentMultipleSelectionAdapter;
    /**
     * Same offline handling as getClassAndBoard, with RETRY re-running the student fetch for the
     * current CLASS_ID and SECTION_ID.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()){
            studentGetterTaskLoader taskLoader = new studentGetterTaskLoader();
            taskLoader.execute();
        }else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudent();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(_context, R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(_context, R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(_context, R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Fetches the students of the chosen class section for the current session in the background,
     * behind the same blocking progress dialog.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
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
            ApiGetCurrentStudent apiGetCurrentStudent = new ApiGetCurrentStudent(mActivity);
            try {
                // On a parse error, mStudentList is replaced by an empty list, and onPostExecute
                // still builds the adapter from it.
                mStudentList = apiGetCurrentStudent.getStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                mStudentList = new ArrayList<>();
            }
            return null;
        }
        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
                // A new adapter is built for every fetch and receives tvTitle along with the list.
                rvStudentMultipleSelectionAdapter = new RvStudentMultipleSelectionAdapter2(mActivity, mStudentList, tvTitle);
                RecyclerView.LayoutManager mLayoutManager1 = new LinearLayoutManager(mActivity);
                rvStudent.setLayoutManager(mLayoutManager1);
                rvStudent.setItemAnimator(new DefaultItemAnimator());
                rvStudent.setNestedScrollingEnabled(false);
                rvStudent.setAdapter(rvStudentMultipleSelectionAdapter);

                // The title is only rewritten when picks exist, so with none the earlier title
                // text stays.
                if (mSelectedStudent.size() > 0){
                    tvTitle.setText("Select Students("+mSelectedStudent.size()+")");
                }
        }
    }
    /**
     * Makes the sheet 98% of the window height and keeps it expanded: for a 2000-pixel window the
     * height is 2000*98/100 = 1960 pixels.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        final FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            // Multiplying before dividing keeps integer precision: 1234*98/100 = 1209, whereas
            // 1234*(98/100) would give 0.
            layoutParams.height = windowHeight*98/100;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int newState) {
                // Each drag is answered by forcing the expanded state, so swiping doesn't collapse
                // the sheet.
                if(newState == BottomSheetBehavior.STATE_DRAGGING) {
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
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels;
        return  height;
    }
}
