/*
 * Shows a bottom-sheet picker in which the user narrows the school's classes by session, board and
 * medium, taps a class or section, and then taps one student, who is passed back to the caller's
 * SingleStudentSelector. openStudentListDialog builds the sheet and wires every listener. It then
 * reads the stored current session, which starts the class request. When that request finishes,
 * the two spinners are filled; their selection listeners run initClass, which flattens classes
 * into class-or-section entries for the horizontal strip. Tapping an entry stores its class and
 * section ids and fetches that roster. All of these steps share this object's fields and the
 * static mSelectedStudent list.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import MyInterface.SessionSelector;
import MyInterface.SingleStudentSelector;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvStudentSingleSelectionAdapter;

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
 * Holds its UI references and loaded data in plain fields, so one instance serves one open dialog
 * at a time; each call to openStudentListDialog replaces the view references.
 */
public class SelectionSingleStudentCallBack {
    Activity mActivity;
    private Context _context;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Functions functions;
    CustomProgressLoader customProgressLoader;
    SingleStudentSelector singleStudentSelector;
    BottomSheetDialog dialog;

    TextView tvTitle,tvSessionName;
    RecyclerView rvStudent,rvClass;
    RelativeLayout rlParent;
    LinearLayout llChangeSession;
    Spinner spnBoard,spnMedium;


    String SCHOOL_CODE, SESSION_ID, SESSION_NAME, SESSION_START_DATE, SESSION_STATUS, CLASS_ID, CLASS_NAME, SECTION_NAME, SECTION_ID;


    /**
     * Name and id lists are index-aligned with the spinner positions: initClass reads the id at
     * the spinner's selected position, so both lists must be rebuilt together.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();

    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();

    /**
     * Raw class rows for the current session; replaced by the class request and filtered by board
     * and medium in initClass.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();

    RvStudentSingleSelectionAdapter rvStudentSingleSelectionAdapter;

    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    /**
     * Static, so it is shared by every instance; it is cleared when the dialog opens, when the
     * session changes and before the single tapped student is added.
     */
    public static  ArrayList<HashMap<String, String>> mSelectedStudent=new ArrayList<>();
    Snackbar snackbar;

    /**
     * Marker compared against a class's section field, and also used as the section id when the
     * chosen entry carries none.
     */
    String TAG_NO_SECTION="No";
    /**
     * -1 means no class or section entry is chosen; setClassList only loads students when this is
     * 0 or more.
     */
    int SELECTED_POSITION=-1;

    /**
     * Flattened entries shown in the class strip: one per class without sections, and one per
     * section otherwise.
     */
    ArrayList<HashMap<String, String>> mSelectedClassSectionList=new ArrayList<>();
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;


    /**
     * Helpers that outlive the activity get the application context; the progress loader is a
     * dialog, so it gets the activity itself.
     */
    public SelectionSingleStudentCallBack(Activity activity){
        mActivity = activity;
        _context = activity.getApplicationContext();
        connectionDetector = new ConnectionDetector(_context);
        sessionManager = new SessionManager(_context);
        functions=new Functions(_context);
        customProgressLoader=new CustomProgressLoader(activity);
    }
     /**
      * Builds and shows the sheet, then wires the listeners; none of the loads start until
      * getCurrentSession runs after show.
      */
     public void openStudentListDialog(SingleStudentSelector singleStudentSelector){
         mSelectedStudent.clear();
         this.singleStudentSelector=singleStudentSelector;
         dialog = new BottomSheetDialog(mActivity,R.style.AppBottomSheetDialogTheme);
         dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
         View view = View.inflate(_context, R.layout.bottomsheet_single_student_selection, null);
         tvTitle = view.findViewById(R.id.tv_title_bottomsheet_single_student_selection);
         ImageView ivClose = view.findViewById(R.id.iv_close_bottomsheet_single_student_selection);
         llChangeSession = view.findViewById(R.id.ll_change_session);
         tvSessionName = view.findViewById(R.id.tv_session_name);
         rlParent=view.findViewById(R.id.rl_parent_bottomsheet_single_student_selection);
         spnBoard=view.findViewById(R.id.spn_board);
         spnMedium=view.findViewById(R.id.spn_medium);
         rvClass=view.findViewById(R.id.rv_class);

         rvStudent = view.findViewById(R.id.rv_student_bottomsheet_single_student_selection);
         dialog.setContentView(view);
         // Sizes the sheet before it is shown, so it opens already expanded at near full height.
         setupFullHeight(dialog);
         dialog.show();

         // Fills the session label and starts the class request; if no session is stored, the
         // sheet stays empty until the user picks one.
         getCurrentSession();

         // Picking another session replaces all four session fields, clears any earlier pick and
         // reloads classes for that session.
         SessionSelector sessionSelector=new SessionSelector() {
             @Override
             public void onSessionSelected(String sessionId, String sessionName, String sessionStatus, String sessionStartDate) {
                 SESSION_ID=sessionId;
                 SESSION_NAME=sessionName;
                 SESSION_START_DATE=sessionStartDate;
                 SESSION_STATUS=sessionStatus;

                 tvSessionName.setText("Session: "+SESSION_NAME+"("+SESSION_STATUS+")");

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

         // Changing board or medium drops the chosen class, because its position no longer refers
         // to the same entry once the list is filtered again.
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

         // The tapped position indexes mSelectedClassSectionList; setting the field first matters,
         // because setClassList checks the field, not its argument.
         rvClass.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rvClass,
                 new RecycleViewTouchListener.ClickListener() {
                     @Override
                     public void onClick(View view, final int position) {
                         SELECTED_POSITION = position;
                         setClassList(SELECTED_POSITION);

                     }

                     @Override
                     public void onLongClick(View view, int position) {

                     }
                 }));

         // Selection ends at the first tap: the list holds exactly that student when the callback
         // runs, and the sheet closes right after.
         rvStudent.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, rvStudent,new RecycleViewTouchListener.ClickListener() {
             @Override
             public void onClick(View view, int position) {
                 mSelectedStudent.clear();
                 mSelectedStudent.add(mStudentList.get(position));
                 singleStudentSelector.onSelectedStudents(mSelectedStudent,SESSION_ID,SESSION_NAME);
                 dialog.dismiss();
             }

             @Override
             public void onLongClick(View view, int position) {

             }
         }));



         ivClose.setOnClickListener(new View.OnClickListener() {
             @Override
             public void onClick(View view) {
                 dialog.dismiss();
             }
         });

     }

    /**
     * The stored session is a JSON array string; only its first entry is read, and a parse failure
     * leaves the session fields unset with nothing loaded.
     */
    private void getCurrentSession() {
        String mCurrentSession = sessionManager.getCurrentSession();
        if (mCurrentSession != null && !mCurrentSession.isEmpty()) {
            ArrayList<HashMap<String, String>> mSession = new ArrayList<>();
            try {
                mSession = functions.getArrayFromString(mCurrentSession);
                SESSION_ID = mSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_NAME = mSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                SESSION_START_DATE = mSession.get(0).get(ApiGetCurrentSessionDetails.KEY_start_date);
                SESSION_STATUS = mSession.get(0).get(ApiGetCurrentSessionDetails.KEY_status);

                tvSessionName.setText("Session: "+SESSION_NAME+"("+SESSION_STATUS+")");

                getClassAndBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }
    /**
     * Rebuilds the class strip for the current board and medium; both spinners must already have
     * entries, since their selected positions index the id lists directly.
     */
    private void initClass() {

        String BOARD_ID=mBoardId.get(spnBoard.getSelectedItemPosition());

        String MEDIUM_ID=mMediumId.get(spnMedium.getSelectedItemPosition());

        ArrayList<HashMap<String,String>> mTempPartList=new ArrayList<>();

        mSelectedClassSectionList.clear();
        // Keeps only classes whose board id and medium id both match, ignoring case.
        for(int i=0;i<mClassList.size();i++){
            HashMap<String, String> mTemp = mClassList.get(i);
            if(mTemp.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(BOARD_ID) && mTemp.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(MEDIUM_ID)){
                mTempPartList.add(mTemp);
            }
        }

        // Flattens each kept class: for example, a class whose section field holds a two-item JSON
        // array adds two entries, while one marked No adds a single entry.
        for(int i=0;i<mTempPartList.size();i++){
            HashMap<String, String> mTemp = new HashMap<>();
            mTemp=mTempPartList.get(i);
            String mSectionArray=mTemp.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            //Class without sections is added as it is
            if(mSectionArray.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(mTemp);
            }else{
                try {
                    ArrayList<HashMap<String, String>> mTempSection = new ArrayList<>();
                    mTempSection = functions.getArrayFromString(mSectionArray);
                    for(int j=0;j<mTempSection.size();j++){
                        HashMap<String, String> mDetails = mTempSection.get(j);
                        // Each section entry gets its parent's board and medium ids, so every
                        // entry in the strip carries them whether or not it came from a section.
                        mDetails.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id,mTemp.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        mDetails.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id,mTemp.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(mDetails);
                    }

                } catch (JSONException e) {
                    // A section string that fails to parse adds no entries for that class; the
                    // other classes are still listed.
                    e.printStackTrace();
                }
            }
        }

        // Passes the current position through, so after a board or medium change (position -1) the
        // strip shows with no entry chosen and the roster is emptied.
        setClassList(SELECTED_POSITION);
    }

    /**
     * Recreates the strip adapter on every call, passing the chosen position to it, then either
     * loads the roster for that entry or shows an empty roster.
     */
    private void setClassList(int selectedPosition) {

        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(mActivity, mSelectedClassSectionList,selectedPosition);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mActivity,RecyclerView.HORIZONTAL,false);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);

        rvClass.setAdapter(rvClassSectionListAsViewPager);

        // The test uses the field while the indexing uses the argument; every caller sets the
        // field to the argument first, so both are the same position.
        if(!mSelectedClassSectionList.isEmpty() && SELECTED_POSITION>=0){
            //Getting student list of the selected class and section
            CLASS_ID = mSelectedClassSectionList.get(selectedPosition).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(selectedPosition).get(ApiGetClass.KEY_class_name);

            SECTION_ID = mSelectedClassSectionList.get(selectedPosition).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(selectedPosition).get(ApiGetClass.KEY_section_name);
            // Entries for classes without sections carry no section id, so the request is sent
            // with the No marker instead.
            if(SECTION_ID==null)
                SECTION_ID=TAG_NO_SECTION;

            SELECTED_POSITION=selectedPosition;
            getStudent();
        }else{
            // Empties the roster and binds a fresh adapter, so students of an earlier class are
            // not left on screen.
            mStudentList.clear();

            rvStudentSingleSelectionAdapter = new RvStudentSingleSelectionAdapter(mActivity, mStudentList, tvTitle);
            LinearLayoutManager mLayoutmanager = new LinearLayoutManager(mActivity);
            rvStudent.setLayoutManager(mLayoutmanager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);

            rvStudent.setAdapter(rvStudentSingleSelectionAdapter);


            // The title count is only rewritten when a pick is already held; otherwise the title
            // is left as it is.
            if (mSelectedStudent.size() > 0) {

                tvTitle.setText("Select Students(" + mSelectedStudent.size() + ")");

            }
        }

    }

    /**
     * Starts the class request only when a connection is reported; otherwise it shows an
     * indefinite Snackbar whose RETRY runs this method again.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            // Dismisses the previous Snackbar first, so repeated failures leave only one bar on
            // screen.
            if(snackbar!=null)
                snackbar.dismiss();

            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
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
     * Loads the classes of the current session off the UI thread, showing a non-cancelable
     * progress dialog until it finishes.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read on the UI thread before the request, then used in
            // doInBackground.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetClass agc = new ApiGetClass(mActivity);
            // Both the class list and the shared board and medium lists are cleared first, so the
            // spinners built in onPostExecute only show what is there after this request.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                // The result replaces the list; if parsing throws, the list stays as the empty
                // list cleared above.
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
            // The request may return an empty list or null. Either way the spinners keep their
            // current entries, but the class strip and student list are emptied.
            if (mClassList != null && !mClassList.isEmpty()) {
                // Board is filled before medium; the spinner listeners then call initClass, which
                // reads both id lists.
                initSpnBoard();
                initSpnMedium();
            } else {
                // The earlier session's classes and students no longer apply.
                mSelectedClassSectionList.clear();
                SELECTED_POSITION = -1;
                setClassList(SELECTED_POSITION);
            }

        }
    }

    /**
     * Copies board names and ids from the shared application list into the parallel lists and
     * binds the names to the spinner.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();

        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter<String> spinnerBoardAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_dropdown_item, mBoardName);
        spinnerBoardAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnBoard.setAdapter(spinnerBoardAdapter);
    }

    /**
     * Same as initSpnBoard, for the medium spinner and its parallel lists.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();

        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> spinnerMediumAdapter = new ArrayAdapter<String>(mActivity, R.layout.spinner_dropdown_item, mMediumName);
        spinnerMediumAdapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spnMedium.setAdapter(spinnerMediumAdapter);
    }

    /**
     * Shakes the Snackbar sideways by animating translationX through the listed offsets, ending at
     * 0 so the bar settles where it started, over mDuration (700 ms).
     */
    private void shakeAnimation(View sbView) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(sbView, "translationX", 0, .10f, -25f, .26f, 25f, .42f, -25f, .58f, 25f, .74f, -25f, .9f, 1f, 0);
        animator.setDuration(mDuration).start();
    }

    /**
     * Same connection check and retry Snackbar as getClassAndBoard, but RETRY repeats the roster
     * request for the class and section already stored.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();
        } else {
            if(snackbar!=null)
                snackbar.dismiss();

            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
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
     * Fetches the roster for the stored class, section, session and school, then binds it to the
     * student list.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The school code is read again here rather than reused, so each roster request uses
            // the value stored at that moment.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetCurrentStudent agst = new ApiGetCurrentStudent(mActivity);
            try {
                // Replaces mStudentList with the result. On a parse failure an empty list is
                // shown instead.
                mStudentList = agst.getStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);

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

            // A fresh adapter is built around the new list object, because doInBackground replaces
            // mStudentList rather than filling it; tvTitle is handed to the adapter as well.
            rvStudentSingleSelectionAdapter = new RvStudentSingleSelectionAdapter(mActivity, mStudentList, tvTitle);
            LinearLayoutManager mLayoutmanager = new LinearLayoutManager(mActivity);
            rvStudent.setLayoutManager(mLayoutmanager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);

            rvStudent.setAdapter(rvStudentSingleSelectionAdapter);


            if (mSelectedStudent.size() > 0) {

                tvTitle.setText("Select Students(" + mSelectedStudent.size() + ")");

            }
        }
    }

    //Setting Full Height Of Bottom Sheet Dialog
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        // Looks up the sheet's container view to resize it and control its behavior.
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            // Sets the sheet to 98% of the window height; for example, a 2000 px window gives 2000
            // * 98 / 100 = 1960 px.
            layoutParams.height = windowHeight * 98 / 100;
        }
        bottomSheet.setLayoutParams(layoutParams);

        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        // Any drag is turned back into the expanded state, so the sheet cannot be dragged down; it
        // closes through the close icon or a student tap.
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });
    }

    /**
     * Returns the display height in pixels, which setupFullHeight scales to size the sheet.
     */
    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

        return displayMetrics.heightPixels;
    }

}
