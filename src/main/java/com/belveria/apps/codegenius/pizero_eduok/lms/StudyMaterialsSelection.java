/*
 * Shows a full-height bottom sheet where the user picks a board, a medium, a class or section and
 * a document type, then lists the matching class attachments. openStudyMaterialsDialog wires the
 * views, and getClassAndBoard runs classTaskLoader, which fetches the class list and fills both
 * spinners. A spinner selection runs initClass, which builds the class-section grid. Choosing a
 * grid entry runs setClassList, which stores the chosen ids in static fields and starts
 * getClassAttachmentTaskLoader. setSelectedDocumentType then filters the loaded attachments by the
 * document type picked from mPermission. Tapping a listed attachment restarts the host activity
 * with that attachment map as the "FILE" extra.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import adapter.RvClassSectionListAsViewPager;
import adapter.RvObjSingleSelectionGridAdapter;

import drararia.RvAttachmentListAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetAttachmentPermission;
import calvora.ApiGetClass;
import calvora.ApiGetClassAttachment;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class StudyMaterialsSelection {

    /**
     * Length in milliseconds of the shake played on the offline snackbar; it is copied into
     * mDuration.
     */
    private static final int DURATION = 700;
    private Context mContext;

    Activity mActivity;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    Functions functions;
    Snackbar snackbar;
    String SCHOOL_CODE;
    /**
     * Static, so the ids of the class and section chosen last stay readable without this instance.
     * setClassList sets them, and classTaskLoader.onPreExecute also sets SESSION_ID.
     */
    public static String SESSION_ID, CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME,CLASS_ID_SECTION_ID;

    BottomSheetDialog dialog;

    TextView tvNoData, tvTitle;
    RecyclerView rvStudyMaterialsList, rvClass, rvDocumentType;
    LinearLayout llData, llLoader;
    Spinner spnBoard, spnMedium;
    RelativeLayout rlParent;

    public static ArrayList<HashMap<String, String>> mStaffData = new ArrayList<>();
    ArrayList<HashMap<String, String>> mPermission = new ArrayList<>();

    int SELECTED_POSITION_STAFF = 0;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    /**
     * mAttachmentData holds every attachment loaded for the selected class section.
     * mFilteredAttachmentData holds only those whose document type matches the selected type, and
     * it is the list the attachment RecyclerView shows.
     */
    ArrayList<HashMap<String, String>> mAttachmentData = new ArrayList<>(), mFilteredAttachmentData = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>(), mSelectedClassSectionList = new ArrayList<>();
    RvAttachmentListAdapter rvAttachmentListAdapter;
    /**
     * Parallel lists: index i of a name list and index i of its id list come from the same entry,
     * so a spinner position maps straight to an id in initClass.
     */
    List<String> mBoardName = new ArrayList<>(), mBoardId = new ArrayList<>(), mMediumName = new ArrayList<>(),
            mMediumId = new ArrayList<>();

    /**
     * A class whose section field equals this value is listed as a single grid entry. Any other
     * section value is parsed as an array of sections.
     */
    String TAG_NO_SECTION = "No";
    /**
     * SELECTED_POSITION indexes mSelectedClassSectionList, and SELECTED_DOCUMENT_POS indexes
     * mPermission.
     */
    int SELECTED_POSITION = 0, SELECTED_DOCUMENT_POS = 0;
    RvObjSingleSelectionGridAdapter rvObjSingleSelectionGridAdapter;

    protected long mDuration = DURATION;

    /**
     * The helpers are built on the application context; mActivity is kept for the dialog, spinner
     * adapters and window metrics.
     */
    public StudyMaterialsSelection(Activity activity) {
        this.mActivity = activity;
        this.mContext = activity.getApplicationContext();
        connectionDetector = new ConnectionDetector(mContext);
        sessionManager = new SessionManager(mContext);
        functions = new Functions(mContext);
    }

    /**
     * m is the list of permitted document types, and each entry supplies a name and an id for the
     * document-type strip. It is stored by reference, and setSupportedFileType adds a key to its
     * maps.
     */
    public void openStudyMaterialsDialog(ArrayList<HashMap<String, String>> m) {
        mPermission = m;
        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogThemeNoDrag);
        // Colour 0 is fully transparent, so the window paints no background behind the sheet's own
        // layout.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        View sheetView = View.inflate(mContext, R.layout.bottomsheet_study_materials_selection, null);
        tvNoData = (TextView) sheetView.findViewById(R.id.tv_no_data_bottomsheet_study_materials_selection);
        tvTitle = (TextView) sheetView.findViewById(R.id.tv_title_bottomsheet_study_materials_selection);
        rvStudyMaterialsList = (RecyclerView) sheetView.findViewById(R.id.rv_study_materials_bottomsheet_study_materials_selection);
        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.iv_close_bottomsheet_study_materials_selection);
        llData = (LinearLayout) sheetView.findViewById(R.id.ll_data_bottomsheet_study_materials_selection);
        llLoader = (LinearLayout) sheetView.findViewById(R.id.ll_loader_bottomsheet_study_materials_selection);
        spnBoard = (Spinner) sheetView.findViewById(R.id.spn_board_study_materials_selection);
        spnMedium = (Spinner) sheetView.findViewById(R.id.spn_medium_study_materials_selection);
        rvClass = (RecyclerView) sheetView.findViewById(R.id.rv_class_study_materials_selection);
        rvDocumentType = (RecyclerView) sheetView.findViewById(R.id.rv_document_type_study_materials_selection);
        rlParent = (RelativeLayout) sheetView.findViewById(R.id.rl_parents_bottomsheet_study_materials_selection);

        tvNoData.setVisibility(View.GONE);

        dialog.setContentView(sheetView);
        // setupFullHeight looks up the sheet container through the dialog, so it runs after
        // setContentView.
        setupFullHeight(dialog);
        dialog.show();

        // Draws the document-type strip with the first type selected before any data arrives. With
        // mAttachmentData still empty, the no-data text is shown.
        setSupportedFileType(0);
        getClassAndBoard();

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new board resets the class choice to the first entry of the rebuilt class
                // list.
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // A new medium resets the class choice to the first entry, as a new board does.
                SELECTED_POSITION = 0;
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });

        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(mContext, rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Picking a grid entry rebuilds the grid with that entry highlighted and loads its
                // attachments.
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        rvDocumentType.addOnItemTouchListener(new RecycleViewTouchListener(mContext, rvDocumentType, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Stored before setSupportedFileType because getSelectedDocumentType reads this
                // field to choose the type id.
                SELECTED_DOCUMENT_POS = position;
                setSupportedFileType(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        rvStudyMaterialsList.addOnItemTouchListener(new RecycleViewTouchListener(mContext, rvStudyMaterialsList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The intent targets the host activity's own class. It is started from the
                // application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
                // needed. FLAG_ACTIVITY_CLEAR_TOP reuses an existing instance of that activity in
                // the task and clears what sits above it.
                Intent ii = new Intent(mActivity, mActivity.getClass());
                ii.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                ii.putExtra("FILE", mFilteredAttachmentData.get(position));
                mContext.startActivity(ii);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });
    }

    /**
     * Copies each permission's document type name into "obj_name", rebuilds the strip adapter with
     * position marked as selected, and re-filters the attachment list for that type.
     */
    private void setSupportedFileType(int position) {

        for (int i = 0; i < mPermission.size(); i++) {
            mPermission.get(i).put("obj_name", mPermission.get(i).get(ApiGetAttachmentPermission.KEY_document_type_name));
        }

        rvObjSingleSelectionGridAdapter = new RvObjSingleSelectionGridAdapter(mContext, mPermission, position);
        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        rvDocumentType.setLayoutManager(mLayoutManager);
        rvDocumentType.setItemAnimator(new DefaultItemAnimator());
        rvDocumentType.setNestedScrollingEnabled(false);
        rvDocumentType.setAdapter(rvObjSingleSelectionGridAdapter);
        setSelectedDocumentType();
    }

    /**
     * When online, classTaskLoader fetches the classes. When offline, an indefinite, shaking
     * snackbar appears whose RETRY calls this method again.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            new classTaskLoader().execute();
        } else {
            // Any earlier snackbar is dismissed so that only one stays on screen.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getClassAndBoard();
                }
            });

            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(mContext, R.color.white));

            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View parent) {
        // ObjectAnimator treats every number here as a translationX value in pixels and spaces
        // them evenly across mDuration, so the view jitters and ends at 0.
        ObjectAnimator obj = ObjectAnimator.ofFloat(parent, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f,
                -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        obj.setDuration(mDuration).start();
    }

    /**
     * Used after a failed request. It is an unstyled indefinite snackbar whose RETRY runs the
     * caller's retry listener.
     */
    private void showErrorSnackbar(View.OnClickListener retry) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, "Unable to load data !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", retry);
        snackbar.show();
    }

    /**
     * Reads the board list held in MyApplication, which classTaskLoader clears before its request,
     * and rebuilds the spinner from it. mBoardName is handed to the ArrayAdapter, which is why it
     * is cleared in place and not replaced.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, mBoardName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(adapter);
    }

    /**
     * Same as initSpnBoard, for the mediums in MyApplication.mMedium.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(mActivity, android.R.layout.simple_spinner_item, mMediumName);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(adapter);
    }

    /**
     * Keeps only the classes whose board and medium ids match both spinners, compared
     * case-insensitively. It then expands them into grid entries: a class with no section is one
     * entry, and a sectioned class gives one entry per section. For example, a matching class
     * whose section field parses to two sections adds two entries.
     */
    private void initClass() {
        String BOARD_ID = mBoardId.get(spnBoard.getSelectedItemPosition());
        String MEDIUM_ID = mMediumId.get(spnMedium.getSelectedItemPosition());
        ArrayList<HashMap<String, String>> mData = new ArrayList<>();
        mSelectedClassSectionList.clear();

        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> map = mClassList.get(i);
            if (map.get(ApiGetClass.KEY_board_id).equalsIgnoreCase(BOARD_ID) && map.get(ApiGetClass.KEY_medium_id).equalsIgnoreCase(MEDIUM_ID)) {
                mData.add(map);
            }
        }

        // mSelectedClassSectionList was cleared above, so the grid never keeps entries from an
        // earlier board or medium.
        for (int i = 0; i < mData.size(); i++) {
            HashMap<String, String> map = new HashMap<>();
            map = mData.get(i);
            String sec = map.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            if (sec.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(map);
            } else {
                try {
                    ArrayList<HashMap<String, String>> mSelectedData = new ArrayList<>();
                    // The section field is parsed into one map per section. Each map is given the
                    // board and medium ids of its parent class so that every grid entry carries
                    // them.
                    mSelectedData = functions.getArrayFromString(sec);
                    for (int j = 0; j < mSelectedData.size(); j++) {
                        map = mSelectedData.get(j);
                        map.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, mData.get(i).get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        map.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, mData.get(i).get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mSelectedClassSectionList.add(map);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // With no class for the chosen board and medium, the grid and the attachments are emptied
        // instead.
        if (mSelectedClassSectionList.isEmpty()) {
            rvClass.setAdapter(null);
            mAttachmentData = new ArrayList<>();
            setSelectedDocumentType();
            return;
        }
        // SELECTED_POSITION is 0 after a spinner change, so the first grid entry is chosen and its
        // attachments load.
        setClassList(SELECTED_POSITION);
    }

    /**
     * Rebuilds a six-column grid with position highlighted, copies the entry's ids into the static
     * fields, and fetches its attachments.
     */
    private void setClassList(int position) {

        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(mActivity, mSelectedClassSectionList, position);
        RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(mActivity, 6);
        rvClass.setLayoutManager(mLayoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
        CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
        SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
        SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);
        // The session id is taken from the chosen entry, replacing the one set in
        // classTaskLoader.onPreExecute, and the attachment request uses it.
        SESSION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_session_id);
        if (SECTION_ID == null) {
            SECTION_ID = "No";
        }

        // The request key joins class and section. For example, class "12" with no section id
        // becomes "12#No".
        CLASS_ID_SECTION_ID = CLASS_ID + "#" + SECTION_ID;
        SELECTED_POSITION=position;
        getAttachment();
    }

    /**
     * Same online check and styled retry snackbar as getClassAndBoard, but for the attachments of
     * the current class section.
     */
    private void getAttachment() {
        if (connectionDetector.isConnectingToInternet()) {
            new getClassAttachmentTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getAttachment();
                }
            });

            View snackbarView = snackbar.getView();
            TextView textView = (TextView) snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(mContext, R.color.white));

            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Swaps in a fresh filtered list. When the list is empty, the no-data text replaces the
     * RecyclerView. Otherwise a new adapter and vertical layout manager are attached on each call.
     */
    private void setSelectedDocumentType() {
        mFilteredAttachmentData.clear();
        mFilteredAttachmentData=getSelectedDocumentType();
        if (mFilteredAttachmentData == null || mFilteredAttachmentData.isEmpty()) {
            tvNoData.setVisibility(View.VISIBLE);
            rvStudyMaterialsList.setVisibility(View.GONE);
        } else {
            tvNoData.setVisibility(View.GONE);
            rvStudyMaterialsList.setVisibility(View.VISIBLE);
            rvAttachmentListAdapter = new RvAttachmentListAdapter(mActivity, mFilteredAttachmentData);
            RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
            rvStudyMaterialsList.setLayoutManager(mLayoutManager);
            rvStudyMaterialsList.setItemAnimator(new DefaultItemAnimator());
            rvStudyMaterialsList.setNestedScrollingEnabled(true);
            rvStudyMaterialsList.setAdapter(rvAttachmentListAdapter);
        }
    }

    private ArrayList<HashMap<String, String>> getSelectedDocumentType() {
        ArrayList<HashMap<String, String>> mData = new ArrayList<>();

        // The type id comes from the permission at SELECTED_DOCUMENT_POS. Attachments match on
        // document_type_id, compared case-insensitively, and keep their loaded order.
        String docTypeId = mPermission.get(SELECTED_DOCUMENT_POS).get(ApiGetAttachmentPermission.KEY_document_type_id);
        for (int i = 0; i < mAttachmentData.size(); i++) {
            if (mAttachmentData.get(i).get(ApiGetClassAttachment.KEY_document_type_id).equalsIgnoreCase(docTypeId)) {
                mData.add(mAttachmentData.get(i));
            }
        }

        return mData;
    }

    //setting up dialog full height
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {
        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            // The sheet is 98% of the screen height, so 2000 px gives 1960 px. The layout params
            // are changed only when the container has them.
            layoutParams.height = windowHeight * 98 / 100;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                // Each drag immediately snaps the sheet back to expanded, so the user cannot pull
                // it down.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
            }
        });
    }

    // getting window height
    private int getWindowHeight() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // Height in pixels of the default display as reported by the activity's window manager.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }


    /**
     * Loads the school's classes for the current session on a background thread and fills the
     * board and medium spinners on the UI thread.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        boolean mFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SCHOOL_CODE = sessionManager.getSchoolCode();

            // This runs on the UI thread before doInBackground. SCHOOL_CODE and SESSION_ID must be
            // set here, because the request reads them. get(0) is read only when the session list
            // holds an entry.
            if (MyApplication.mDashBoardCurrentSession == null || MyApplication.mDashBoardCurrentSession.isEmpty()) {
                String session = sessionManager.getCurrentSession();
                MyApplication.mDashBoardCurrentSession.clear();
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(session);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (!MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
                }
            } else {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
            }
        }

        @Override
        protected String doInBackground(String... arg0) {

            ApiGetClass agc = new ApiGetClass(mActivity);

            // The board and medium lists are cleared before the request. After a parse failure,
            // mClassList stays the empty list cleared here.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
                mFailed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The spinners are filled only when classes arrived. Otherwise they keep their old
            // adapters and no class grid is built.
            if (mClassList != null && !mClassList.isEmpty()) {
                initSpnBoard();
                initSpnMedium();
            }
            if (mFailed) {
                // On a parse failure, RETRY repeats the whole class and board load.
                showErrorSnackbar(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getClassAndBoard();
                    }
                });
            }

        }

    }


    /**
     * Fetches the attachments for the static SESSION_ID and CLASS_ID_SECTION_ID that setClassList
     * set just before execute.
     */
    private class getClassAttachmentTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Starts empty, so a failed request leaves an empty list, not null.
         */
        ArrayList<HashMap<String, String>> mResult = new ArrayList<>();
        boolean mFailed = false;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            SCHOOL_CODE = sessionManager.getSchoolCode();

        }

        @Override
        protected String doInBackground(String... arg0) {

            ApiGetClassAttachment aca = new ApiGetClassAttachment(mActivity);
            try {
                mResult = aca.getClassAttachment(SESSION_ID, CLASS_ID_SECTION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                mFailed = true;
            }

            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // The loader is hidden and the list refreshed even after a failure. In that case the
            // empty result shows the no-data text under the error snackbar.
            llLoader.setVisibility(View.GONE);
            mAttachmentData = mResult;
            setSelectedDocumentType();
            if (mFailed) {
                showErrorSnackbar(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        getAttachment();
                    }
                });
            }
        }

    }

}
