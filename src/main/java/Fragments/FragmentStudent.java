/*
 * Shows the students of one class-section in one session. The session comes from the host
 * activity's intent or from the stored current session. classTaskLoader then fetches the session's
 * classes, the board and medium spinners are built, and displayClass filters the classes by the
 * chosen board and medium, expanding each into one entry per section. setClassList shows those
 * entries in a horizontal list and starts studentGetterTaskLoader for the chosen entry, which
 * fills the lower student list. Spinner changes and item taps re-enter this path through
 * displayClass or setClassList, and the steps share the ID fields, the lists and
 * SELECTED_POSITION.
 */
package Fragments;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvAppUserStudentAdapter;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SessionSelection;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiGetAppUserStudent;
import calvora.ApiGetClass;
import calvora.ApiGetClassWithSubjectsPartAndPaper;

/**
 * Holds the state for the session, class-section and student pipeline. Every step reads or writes
 * these fields on the main thread, except the two background requests.
 */
public class FragmentStudent extends Fragment {

    ConnectionDetector connectionDetector;
    /**
     * Each task has its own loader, so the class request and the student request show and dismiss
     * separate dialogs.
     */
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    Functions functions;
    SessionManager sessionManager;
    Snackbar snackbar;
    RelativeLayout rlParent;
    /**
     * SESSION_ID is set once when the view is created. CLASS_ID, CLASS_NAME, SECTION_ID and
     * SECTION_NAME come from the entry setClassList picks, and SCHOOL_CODE is reread in each
     * task's onPreExecute.
     */
    String CLASS_ID, CLASS_NAME, SECTION_ID, SECTION_NAME, SCHOOL_CODE, SESSION_ID;
    /**
     * Length in milliseconds of the snackbar shake, 700 unless changed.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * A new list is assigned on every student load, so the adapter built from it in onPostExecute
     * always gets a fresh object.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    /**
     * mClassList holds every class of the session across all boards and mediums.
     * mSelectedClassSectionList holds the filtered, section-expanded entries that rvClass shows,
     * indexed by SELECTED_POSITION.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSelectedClassSectionList = new ArrayList<>();
    /**
     * Name and id lists run in parallel: index i of mBoardName and mBoardId describe the same
     * board, so a spinner position also picks the id. The medium lists work the same way.
     */
    List<String> mBoardName = new ArrayList<>();
    List<String> mBoardId = new ArrayList<>();
    List<String> mMediumName = new ArrayList<>();
    List<String> mMediumId = new ArrayList<>();
    /**
     * Marks a class with no sections in its section field. It is also stored as SECTION_ID for
     * entries without a section id, so both cases send the same value.
     */
    String TAG_NO_SECTION = "No";
    /**
     * Index into mSelectedClassSectionList of the entry whose students are shown.
     */
    int SELECTED_POSITION = 0;
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    RvAppUserStudentAdapter rvAppUserStudentAdapter;

    LinearLayout llChangeSession;
    Spinner spnBoard, spnMedium;
    RecyclerView rvClass, rvStudent;
    TextView tvSessionName;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them.
     */
    public FragmentStudent() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // Views are bound by FindView before the session lookup below, because both branches write
        // to tvSessionName.
        View rootView = inflater.inflate(R.layout.fragment_student, container, false);

        connectionDetector = new ConnectionDetector(getContext());
        customProgressLoader = new CustomProgressLoader(getActivity());
        customProgressLoader2 = new CustomProgressLoader(getActivity());
        functions = new Functions(getContext());
        sessionManager = new SessionManager(getContext());

        FindView(rootView);

        Intent i = getActivity().getIntent();
        // An intent carrying SESSION_ID takes priority and its SESSION_NAME is shown as given. The
        // stored-session path instead prefixes the name with "Session: ".
        if (i.hasExtra("SESSION_ID")) {
            SESSION_ID = i.getStringExtra("SESSION_ID");
            tvSessionName.setText(i.getStringExtra("SESSION_NAME"));
            getClassAndBoard();
        } else {
            getCurrentSession();
        }

        // Both spinner listeners reset SELECTED_POSITION to 0, so a new board or medium starts at
        // its first entry unless displayClass finds the class-section the intent names.
        spnBoard.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SELECTED_POSITION = 0;
                displayClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        spnMedium.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                SELECTED_POSITION = 0;
                displayClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // A tap rebuilds the class adapter around the tapped position and loads that entry's
        // students through setClassList.
        rvClass.addOnItemTouchListener(new RecycleViewTouchListener(getContext(), rvClass, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                setClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }) {
        });

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the session picker dialog; this fragment only starts it.
                new SessionSelection(getActivity()).openSessionListDialog();
            }
        });

        return rootView;
    }

    /**
     * Parses the stored session string with getArrayFromString and uses the first element's name
     * and id. If the string is null or empty, or parsing throws, no class load starts and the
     * lists stay empty.
     */
    private void getCurrentSession() {
        String mDetails = sessionManager.getCurrentSession();
        if (mDetails != null && !mDetails.isEmpty()) {
            ArrayList<HashMap<String, String>> mList = new ArrayList<>();
            try {
                mList = functions.getArrayFromString(mDetails);
                tvSessionName.setText("Session: " + mList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name));
                SESSION_ID = mList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                getClassAndBoard();
            } catch (JSONException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Looks up every view this fragment touches; each one must exist in fragment_student.
     */
    private void FindView(View rootView) {
        rlParent = rootView.findViewById(R.id.rl_parents_fragment_student);
        spnBoard = rootView.findViewById(R.id.spn_board_fragment_student);
        spnMedium = rootView.findViewById(R.id.spn_medium_fragment_student);
        rvClass = rootView.findViewById(R.id.rv_class_fragment_student);
        rvStudent = rootView.findViewById(R.id.rv_student_fragment_student);
        llChangeSession= rootView.findViewById(R.id.ll_change_session);
        tvSessionName= rootView.findViewById(R.id.tv_session_name);
    }

    /**
     * Loads classes when online. When offline it shows an indefinite snackbar whose RETRY reruns
     * this method. Any earlier snackbar is dismissed first, so repeated retries stack no bars.
     */
    private void getClassAndBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            classTaskLoader taskLoader = new classTaskLoader();
            taskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getClassAndBoard();
                }
            });
            View sbView = snackbar.getView();
            TextView sb_tv = sbView.findViewById(R.id.snackbar_text);
            sb_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View view) {
        // ofFloat takes every argument as a translationX position spaced evenly in time. The 14
        // values give 13 steps of about 54 ms at 700 ms, swinging between -25 and 25 pixels and
        // ending at 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f,
                -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        objectAnimator.setDuration(mDuration).start();
    }

    /**
     * Fetches the session's classes off the main thread. MyApplication.mBoard and mMedium are
     * cleared here and read afterwards by initSpnBoard and initSpnMedium.
     */
    private class classTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Non-cancelable, so the dialog stays until onPostExecute dismisses it after the
            // request.
            customProgressLoader.setCancelable(false);
            // Read on the main thread before the request so doInBackground uses the current school
            // code.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        protected String doInBackground(String... aurl) {
            String json = null;
            ApiGetClass agc = new ApiGetClass(getActivity());
            // If getClassWithBorad throws, mClassList stays this cleared list, and onPostExecute
            // then skips rebuilding the spinners.
            mClassList.clear();
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = agc.getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        @Override
        protected void onPostExecute(String jsonString) {
            super.onPostExecute(jsonString);
            customProgressLoader.dismiss();
            // Only a non-empty result rebuilds the spinners and class list. On null or empty, the
            // views keep what they showed before.
            if (!(mClassList == null || mClassList.isEmpty())) {
                initSpnBoard();
                initSpnMedium();
                displayClass();
            }
        }
    }


    /**
     * Copies board names and ids from MyApplication.mBoard in the same order, so spinner position
     * i maps to mBoardId index i.
     */
    private void initSpnBoard() {
        mBoardName.clear();
        mBoardId.clear();
        for (int i = 0; i < MyApplication.mBoard.size(); i++) {
            mBoardName.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_name));
            mBoardId.add(MyApplication.mBoard.get(i).get(ApiGetClass.KEY_board_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mBoardName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnBoard.setAdapter(dataAdapter);
    }

    /**
     * Same as initSpnBoard for mediums. Both must run before displayClass, which indexes mMediumId
     * and mBoardId by the spinners' selected positions.
     */
    private void initSpnMedium() {
        mMediumName.clear();
        mMediumId.clear();
        for (int i = 0; i < MyApplication.mMedium.size(); i++) {
            mMediumName.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_name));
            mMediumId.add(MyApplication.mMedium.get(i).get(ApiGetClass.KEY_medium_id));
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_spinner_item, mMediumName);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spnMedium.setAdapter(dataAdapter);
    }

    /**
     * Builds mSelectedClassSectionList for the chosen board and medium. For example, a class with
     * section "No" adds one entry (the class map itself). A class whose section field parses to
     * two sections adds two entries, each a section map carrying the class's board id, medium id
     * and subject.
     */
    private void displayClass() {
        String mBoard = mBoardId.get(spnBoard.getSelectedItemPosition());
        String mMedium = mMediumId.get(spnMedium.getSelectedItemPosition());

        // Creating new ClassList
        ArrayList<HashMap<String, String>> mClassList2 = new ArrayList<>();
        mSelectedClassSectionList.clear();

        for (int i = 0; i < mClassList.size(); i++) {
            HashMap<String, String> map = mClassList.get(i);
            String boardId = map.get(ApiGetClass.KEY_board_id);
            String mediumId = map.get(ApiGetClass.KEY_medium_id);
            // Board and medium ids are compared ignoring case, so "B1" and "b1" both match.
            if (boardId.equalsIgnoreCase(mBoard) && mediumId.equalsIgnoreCase(mMedium)) {
                mClassList2.add(map);
            }

        }

        for (int i = 0; i < mClassList2.size(); i++) {
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap = mClassList2.get(i);
            String AllSection = hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section);
            // The section field is either the no-section marker or a string that
            // getArrayFromString parses into section maps.
            if (AllSection.equalsIgnoreCase(TAG_NO_SECTION)) {
                mSelectedClassSectionList.add(hashMap);

            } else {
                try {
                    ArrayList<HashMap<String, String>> mSecList = new ArrayList<>();
                    mSecList = functions.getArrayFromString(AllSection);

                    for (int j = 0; j < mSecList.size(); j++) {
                        HashMap<String, String> mMap = new HashMap<>();
                        mMap = mSecList.get(j);

                        // Copies class-level fields into each section map so every entry in the
                        // list can be read the same way.
                        mMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id, hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_board_id));
                        mMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id, hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_medium_id));
                        mMap.put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject, hashMap.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject));
                        mSelectedClassSectionList.add(mMap);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Keeps the current selection on reload. The spinner listeners reset it to 0 before
        // calling here; the class-section the intent names (the app-user matrix's row) is then
        // chosen when it is listed.
        Intent intent = getActivity().getIntent();
        // The loop does not stop at a match, so the last matching entry wins. Entries without a
        // section id are compared as "No". With no CLASS_ID extra the comparison never matches,
        // and SELECTED_POSITION keeps its value.
        for (int i = 0; i < mSelectedClassSectionList.size(); i++) {
            String sectionId = mSelectedClassSectionList.get(i).get(ApiGetClass.KEY_section_id);
            if (mSelectedClassSectionList.get(i).get(ApiGetClass.KEY_class_id).equals(intent.getStringExtra("CLASS_ID"))
                    && (sectionId == null ? "No" : sectionId).equals(intent.getStringExtra("SECTION_ID"))) {
                SELECTED_POSITION = i;
            }
        }
        // Shows the list and loads the students for the kept or matched position.
        setClassList(SELECTED_POSITION);
    }

    /**
     * Rebuilds the class adapter with position on every call, then either loads that entry's
     * students or clears the student list when no entries exist.
     */
    private void setClassList(int position) {

        rvClassSectionListAsViewPager = new RvClassSectionListAsViewPager(getContext(), mSelectedClassSectionList, position);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvClass.setLayoutManager(layoutManager);
        rvClass.setItemAnimator(new DefaultItemAnimator());
        rvClass.setNestedScrollingEnabled(false);
        rvClass.setAdapter(rvClassSectionListAsViewPager);

        if (!mSelectedClassSectionList.isEmpty()) {
            CLASS_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_id);
            CLASS_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_class_name);
            SECTION_ID = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_id);
            SECTION_NAME = mSelectedClassSectionList.get(position).get(ApiGetClass.KEY_section_name);

            // The no-section marker replaces a missing id, so the student request and the intent
            // match in displayClass both see "No".
            if (SECTION_ID == null) {
                SECTION_ID = "No";
            }
            // Stores the position so a later displayClass call, such as after a reload, keeps this
            // entry.
            SELECTED_POSITION = position;
            getStudent();
        } else {
            // An empty adapter replaces the old one, so students from a previous class are not
            // left showing.
            mStudentList.clear();
            rvAppUserStudentAdapter = new RvAppUserStudentAdapter(getContext(), mStudentList);
            RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getContext());
            rvStudent.setLayoutManager(layoutManager1);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvAppUserStudentAdapter);
        }
    }

    /**
     * Same online check and RETRY snackbar as getClassAndBoard, but RETRY repeats only the student
     * request.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            studentGetterTaskLoader taskLoader = new studentGetterTaskLoader();
            taskLoader.execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudent();
                }
            });
            View sbView = snackbar.getView();
            TextView sb_tv = sbView.findViewById(R.id.snackbar_text);
            sb_tv.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }


    /**
     * Fetches the students of CLASS_ID and SECTION_ID in SESSION_ID, values that setClassList sets
     * before starting this task.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);
            // Refreshed before every request, like the class task.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        protected String doInBackground(String... aurl) {
            String json = null;
            // A new list, not the one the shown adapter holds, which must not change off the main thread.
            mStudentList = new ArrayList<>();
            ApiGetAppUserStudent agb = new ApiGetAppUserStudent(getActivity());
            try {
                // If the call throws, mStudentList stays the empty list made above, and
                // onPostExecute shows an empty student list.
                mStudentList = agb.getAppUserStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return json;
        }

        @Override
        protected void onPostExecute(String jsonString) {
            super.onPostExecute(jsonString);
            customProgressLoader2.dismiss();
            // A new adapter and layout manager are attached on each load instead of updating the
            // old adapter, because the list object is new each time.
            rvAppUserStudentAdapter = new RvAppUserStudentAdapter(getContext(), mStudentList);
            RecyclerView.LayoutManager layoutManager1 = new LinearLayoutManager(getContext());
            rvStudent.setLayoutManager(layoutManager1);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvAppUserStudentAdapter);
        }
    }


}
