/*
 * Records a daily class update: it loads staff with their teaching classes and subjects, lets the
 * user pick staff, class, subject, chapter and date, and posts the update along with the pages
 * list. onCreate resolves the session id, binds views and starts
 * GetterAllStaffTeachingClassAndSubject. That task's result selects the first staff member, which
 * calls getClassList(0), which selects the first class and calls getSubject_from_selectedClass(0)
 * to fill both spinners. A tap on a staff or class item runs the same chain downward from the
 * tapped entry. Submit runs isValidData and then SubmitDailyClassUpdateClass, which sends the ids
 * held in the string fields together with mPages serialized by Gson.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvAdapterClassSelection_DailyClassUpdate;
import talrebex.RvAdapter_StaffSelection_DailyClassUpdate;
import talrebex.RvPageAdapter;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.MyDividerItemDecoration;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddDailyClassUpdate;
import calvora.ApiGetAllStaffTeachingClassAndSubject;

/**
 * Each selection is kept in a plain String field that a listener or a loader method writes, and
 * the submit task reads those fields when it runs, so a field holds whatever was chosen last.
 */
public class AddDailyClassUpdateActivity extends AppCompatActivity {

    RecyclerView rv_pagesList;
    Functions functions;
    RelativeLayout rlParent, ll_select_date;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    Activity mActivity;
    RvAdapter_StaffSelection_DailyClassUpdate dailyClassUpdate;
    /**
     * These fields are static, so mPages and the adapters belong to the class rather than to one
     * activity instance. Pages added earlier stay in mPages when the activity is recreated, until
     * an update is stored.
     */
    public static RvPageAdapter rvPageAdapter;
    public static ArrayList<HashMap<String, String>> mPages = new ArrayList<>();
    /**
     * Holds one map per staff member, with the staff id and a JSON string of that member's
     * teaching classes. The background fetch replaces it with a new list instead of filling it in
     * place.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    public static RecyclerView recyclerView_staffList, recyclerView_classList;
    EditText et_ChapterName, et_any_remark;
    Spinner spin_subject, spin_chapter;
    public static RvAdapterClassSelection_DailyClassUpdate classSelectionAdapter;

    /**
     * Length of the snackbar shake in milliseconds. shakeAnimation reads it through mDuration.
     */
    private static final int DURATION   = 700;
    protected       long     mDuration  = DURATION;
    /**
     * Parsed from the selected staff member's teaching-class string. Each entry carries a class
     * id, a section id and a JSON string of teaching subjects.
     */
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mSubjects = new ArrayList<>();
    /**
     * subjectList starts with a "Select Subject" placeholder, so spinner position p maps to
     * mSubjects index p - 1. For example, position 3 reads mSubjects.get(2).
     */
    List<String> subjectList = new ArrayList<>();
    /**
     * Always rebuilt as "Chapter 1" through "Chapter 60", with no placeholder, so a spinner
     * position is a direct index.
     */
    List<String> chapterList = new ArrayList<>();
    Button btn_add_pages, btn_submit;
    /**
     * SUBJECT_PART_ID and SUBJECT_LESSION_ID are never reassigned on this screen, so every
     * submission sends them unchanged. SESSION_ID is the current session.
     */
    String SESSION_ID, STAFF_ID, DATE = "", CLASS_ID, SUBJECT_ID, SUBJECT_PART_ID = "subject_part", SUBJECT_LESSION_ID = "3344", SECTION_ID, CHAPTER, LESSION_NAME, PAGES;
    /**
     * Written by the submit task on its background thread and read in onPostExecute on the UI
     * thread.
     */
    boolean status;
    TextView tv_select_date;
    /**
     * Starts at the current time, so the date picker first opens on today. After that it keeps the
     * last date the user picked.
     */
    final Calendar myCalendar = Calendar.getInstance();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_daily_class_update);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        mActivity = AddDailyClassUpdateActivity.this;
        connectionDetector = new ConnectionDetector(mActivity);
        customProgressLoader = new CustomProgressLoader(mActivity);
        functions = new Functions(mActivity);
        try {
            // Takes the first entry of MyApplication.mDashBoardCurrentSession when it has one.
            // Otherwise it parses the session JSON stored by SessionManager and takes its first
            // entry. If that parse throws, SESSION_ID stays null.
            SESSION_ID = MyApplication.mDashBoardCurrentSession.isEmpty() ? functions.getArrayFromString(new SessionManager(mActivity).getCurrentSession()).get(0).get(SessionManager.KEY_session_id) : MyApplication.mDashBoardCurrentSession.get(0).get(SessionManager.KEY_session_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Must run before anything below, because every listener and adapter here uses the view
        // fields it assigns.
        FindView();
        // Writes the picked year, month and day into myCalendar and then refreshes the label.
        // isValidData later reads that label text back as DATE.
        final DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {

            @Override
            public void onDateSet(DatePicker view, int year, int monthOfYear,
                                  int dayOfMonth) {
                myCalendar.set(Calendar.YEAR, year);
                myCalendar.set(Calendar.MONTH, monthOfYear);
                myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                updateLabel();
            }

        };
        // Fetched once and captured by the click listener, so every tap on btn_add_pages works on
        // this one object.
        final PageSelectionFrag bottomSheetDialog = PageSelectionFrag.getInstance();

        // The fetch runs asynchronously. The staff and class lists fill in later from
        // onPostExecute, after the rest of onCreate has finished.
        getAllStaffTeachingClassAndSubject();

        rv_pagesList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.VERTICAL, false));
        rv_pagesList.setNestedScrollingEnabled(false);
        rv_pagesList.setItemAnimator(new DefaultItemAnimator());
        rv_pagesList.addItemDecoration(new MyDividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL, 10));
        // The adapter wraps the static mPages list, so pages left from an earlier instance of this
        // screen show up again.
        rvPageAdapter = new RvPageAdapter(mActivity, mPages);
        rv_pagesList.setAdapter(rvPageAdapter);

        btn_submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The update is sent only after the date, chapter text and subject all pass
                // validation.
                if (isValidData())
                    submitDailyClassUpdate();
            }
        });

        ll_select_date.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Toast.makeText(mActivity, "ok", Toast.LENGTH_SHORT).show();
                new DatePickerDialog(mActivity, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        btn_add_pages.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Showing a fragment that is already attached would fail, so a repeated tap while
                // the sheet is open does nothing.
                if (bottomSheetDialog.isAdded())
                    return;
                bottomSheetDialog.showNow(getSupportFragmentManager(), "Custom Bottom Sheet");
                bottomSheetDialog.setCancelable(true);
            }
        });

        spin_subject.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the placeholder and leaves SUBJECT_ID as it is. After a class
                // change that value is null, because getSubject_from_selectedClass resets it.
                if (position > 0)
                    SUBJECT_ID = mSubjects.get(position - 1).get(ApiGetAllStaffTeachingClassAndSubject.KEY_subject_id);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        spin_chapter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Reads chapterList directly, so position 0 gives "Chapter 1".
                LESSION_NAME = chapterList.get(position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        recyclerView_staffList.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, recyclerView_staffList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Stores the tapped staff id, then builds a fresh adapter with the tapped position
                // so that item is the highlighted one. getClassList then reloads the classes,
                // which resets the class and subject choices.
                STAFF_ID = mDataList.get(position).get(ApiGetAllStaffTeachingClassAndSubject.KEY_staff_id);
                recyclerView_staffList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                recyclerView_staffList.setNestedScrollingEnabled(false);
                recyclerView_staffList.setItemAnimator(new DefaultItemAnimator());
                dailyClassUpdate = new RvAdapter_StaffSelection_DailyClassUpdate(mActivity, mDataList, position);
                recyclerView_staffList.setAdapter(dailyClassUpdate);
                getClassList(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

        recyclerView_classList.addOnItemTouchListener(new RecycleViewTouchListener(mActivity, recyclerView_classList, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, final int position) {
                // Stores the class and section ids of the tapped class and rebuilds the adapter to
                // highlight it. The subject and chapter spinners are then rebuilt for that class.
                CLASS_ID = mClassList.get(position).get(ApiGetAllStaffTeachingClassAndSubject.KEY_class_id);
                SECTION_ID = mClassList.get(position).get(ApiGetAllStaffTeachingClassAndSubject.KEY_section_id);
                recyclerView_classList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                recyclerView_classList.setNestedScrollingEnabled(false);
                recyclerView_classList.setItemAnimator(new DefaultItemAnimator());
                classSelectionAdapter = new RvAdapterClassSelection_DailyClassUpdate(mActivity, mClassList, position);
                recyclerView_classList.setAdapter(classSelectionAdapter);
                getSubject_from_selectedClass(position);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));

    }

    private void updateLabel() {
        // Locale.US keeps the digits ASCII whatever the device locale is. Calendar months are
        // zero-based, so a picked monthOfYear of 2 prints as "03".
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        tv_select_date.setText(sdf.format(myCalendar.getTime()));
    }

    private void submitDailyClassUpdate() {
        // When online, the parent layout is shown and the upload starts. When offline, an
        // indefinite snackbar appears whose RETRY calls this method again, so the user can retry
        // as often as needed until a connection exists.
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new SubmitDailyClassUpdateClass().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            // Any earlier snackbar is dismissed first, so only one stays on screen.
            if (snackbar != null)
                snackbar.dismiss();
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            submitDailyClassUpdate();
                        }
                    });

            // Changing message text color
            View view = snackbar.getView();
            // snackbar_text is the Material library id of the snackbar's message view.
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Starts the shake before show(), so the snackbar slides in already moving.
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Checks run in the order date, chapter text, subject, and the first failure returns false
     * before the later checks run.
     */
    private boolean isValidData() {

        // DATE and CHAPTER are stored here as a side effect. An empty value triggers a toast or a
        // field error, which puts the user's attention on the missing input, and stops the submit.
        DATE = tv_select_date.getText().toString();
        if (DATE.isEmpty()) {
            Toast.makeText(mActivity, "Select Date", Toast.LENGTH_SHORT).show();
            return false;
        }
        CHAPTER = et_ChapterName.getText().toString().trim();
        if (CHAPTER.isEmpty()) {
            et_ChapterName.requestFocus();
            et_ChapterName.setError("Enter chapter name");
            return false;
        }
        // SUBJECT_ID stays null until the user picks a real subject after the latest class change.
        if (SUBJECT_ID == null) {
            Toast.makeText(mActivity, "Select Subject", Toast.LENGTH_SHORT).show();
            return false;
        }

        return true;
    }

    private void getSubject_from_selectedClass(int position) {
        // Resetting SUBJECT_ID keeps a subject from the previously selected class from being
        // submitted with the new class.
        mSubjects.clear();
        SUBJECT_ID = null;
        subjectList.clear();
        subjectList.add("Select Subject");
        // With an empty class list, the subject spinner still gets an adapter, holding only the
        // placeholder.
        if (mClassList != null && !mClassList.isEmpty()) {
            String SUBJECTS = mClassList.get(position).get(ApiGetAllStaffTeachingClassAndSubject.KEY_teaching_subject);
            if (SUBJECTS != null) {
                try {
                    // Replaces mSubjects with a new list. If parsing throws, mSubjects stays
                    // cleared and the spinner shows just the placeholder plus any names added
                    // before the failure.
                    mSubjects = functions.getArrayFromString(SUBJECTS);
                    for (int i = 0; i < mSubjects.size(); i++) {
                        String SUBJECT = mSubjects.get(i).get(ApiGetAllStaffTeachingClassAndSubject.KEY_subject_name);
                        subjectList.add(SUBJECT);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_dropdown_item, subjectList);
        spin_subject.setAdapter(dataAdapter);
        chapterList.clear();
        // The chapter list is the same fixed 60 entries no matter which subject is picked. It is
        // rebuilt here so that a class change also resets the chapter spinner.
        for (int i = 1; i <= 60; i++) {
            chapterList.add("Chapter " + i);
        }
        ArrayAdapter<String> chapterAdapter = new ArrayAdapter<String>(mActivity, android.R.layout.simple_spinner_dropdown_item, chapterList);
        spin_chapter.setAdapter(chapterAdapter);
    }

    private void getClassList(int position) {
        // When the staff entry has no teaching-class string, nothing past the null check runs.
        // CLASS_ID, SECTION_ID and the subject spinner then keep their previous values.
        mClassList.clear();
        String CLASSES = mDataList.get(position).get(ApiGetAllStaffTeachingClassAndSubject.KEY_teaching_class);
        if (CLASSES != null) {
            try {
                mClassList = functions.getArrayFromString(CLASSES);
                recyclerView_classList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                recyclerView_classList.setNestedScrollingEnabled(false);
                recyclerView_classList.setItemAnimator(new DefaultItemAnimator());
                // Index 0 is highlighted here to match the default class selection assigned just
                // below.
                classSelectionAdapter = new RvAdapterClassSelection_DailyClassUpdate(mActivity, mClassList, 0);
                recyclerView_classList.setAdapter(classSelectionAdapter);
                // The first class becomes the default selection, matching the adapter highlight at
                // index 0. This gives CLASS_ID and SECTION_ID values even before a tap. An empty
                // parsed list leaves them null.
                CLASS_ID = mClassList.isEmpty() ? null : mClassList.get(0).get(ApiGetAllStaffTeachingClassAndSubject.KEY_class_id);
                SECTION_ID = mClassList.isEmpty() ? null : mClassList.get(0).get(ApiGetAllStaffTeachingClassAndSubject.KEY_section_id);
                getSubject_from_selectedClass(0);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same pattern as submitDailyClassUpdate: fetch when online, otherwise show a shaking snackbar
     * whose RETRY runs this method again.
     */
    private void getAllStaffTeachingClassAndSubject() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            new GetterAllStaffTeachingClassAndSubject().execute();
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null)
                snackbar.dismiss();

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            getAllStaffTeachingClassAndSubject();
                        }
                    });

            // Changing message text color
            View view = snackbar.getView();
            TextView textView = (TextView) view.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            view.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(view);
            snackbar.show();
        }
    }

    /**
     * Shows a non-cancelable loader on a transparent window, loads all staff in the background,
     * and on the UI thread picks the first staff member as the default.
     */
    private class GetterAllStaffTeachingClassAndSubject extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {
            // If the API call throws, mDataList stays as the cleared list. onPostExecute then sees
            // it empty and selects nothing.
            mDataList.clear();
            ApiGetAllStaffTeachingClassAndSubject staffTeachingClass = new ApiGetAllStaffTeachingClassAndSubject(mActivity);

            try {
                mDataList = staffTeachingClass.getAllStaffTeachingClassAndSubject();
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On a null or empty result the loader is dismissed and no staff, class or subject is
            // selected.
            if (mDataList != null && !mDataList.isEmpty()) {
                recyclerView_staffList.setLayoutManager(new LinearLayoutManager(mActivity, RecyclerView.HORIZONTAL, false));
                recyclerView_staffList.setNestedScrollingEnabled(false);
                recyclerView_staffList.setItemAnimator(new DefaultItemAnimator());
                dailyClassUpdate = new RvAdapter_StaffSelection_DailyClassUpdate(mActivity, mDataList, 0);
                recyclerView_staffList.setAdapter(dailyClassUpdate);
                // The first staff member becomes the default selection, matching the adapter
                // highlight at index 0, and its classes are loaded at once.
                STAFF_ID = mDataList.get(0).get(ApiGetAllStaffTeachingClassAndSubject.KEY_staff_id);
                getClassList(0);
            }
        }
    }

    /**
     * Shows the loader, serializes the pages, posts the update in the background, and reports the
     * outcome with a toast.
     */
    private class SubmitDailyClassUpdateClass extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            Gson gson = new Gson();
            // Serializing on the UI thread, before the background work starts, captures mPages
            // exactly as it stands at submit time. Gson turns the list of maps into a JSON array
            // of objects.
            PAGES = gson.toJson(mPages);
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiAddDailyClassUpdate addDailyClassUpdate = new ApiAddDailyClassUpdate(mActivity);
            try {
                // status is reset first and assigned from the call only when it returns normally,
                // so a JSONException leaves it false.
                status = false;
                // The ids are passed positionally, so their order here must match the parameter
                // order of addDailyClassUpdate.
                status = addDailyClassUpdate.addDailyClassUpdate(SESSION_ID, STAFF_ID, CLASS_ID, SECTION_ID, SUBJECT_ID, SUBJECT_PART_ID, SUBJECT_LESSION_ID, LESSION_NAME, PAGES);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On success only the pages and the chapter text are cleared. The staff, class,
            // subject and date stay selected, so another update can follow with the same choices.
            if (status){
                Toast.makeText(mActivity, "Submittion Successfull", Toast.LENGTH_SHORT).show();
                mPages.clear();
                rvPageAdapter.notifyDataSetChanged();
                et_ChapterName.setText("");
                et_ChapterName.setText("");
            }
            else
                Toast.makeText(mActivity, "Something went wrong!", Toast.LENGTH_SHORT).show();
        }
    }

    private void shakeAnimation(View view) {
        // ObjectAnimator spreads the listed values evenly over mDuration, moving translationX
        // through each one in turn. The final 0 returns the view to its resting position.
        ObjectAnimator oa3 = ObjectAnimator.ofFloat(view, "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        oa3.setDuration(mDuration);
        oa3.start();

    }

    /**
     * The static RecyclerView fields are reassigned here to this instance's views, so they always
     * point at the screen most recently created.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rlParent);
        recyclerView_staffList = findViewById(R.id.rv_staff_list_on_dailyclassupdate);
        recyclerView_classList = findViewById(R.id.rv_class_selecion_to_dailyclassupdate);
        spin_subject = findViewById(R.id.spin_subject_on_dailyClassUpdate);
        spin_chapter = findViewById(R.id.spin_chapter_on_dailyClassUpdate);
        et_ChapterName = findViewById(R.id.et_chapter_name_on_dailyClassUpdate);
        et_any_remark = findViewById(R.id.et_any_remark);
        rv_pagesList = findViewById(R.id.rv_pagesList);
        btn_add_pages = findViewById(R.id.btn_add_pages);
        btn_submit = findViewById(R.id.btn_submit_dailyClassUpdate);
        tv_select_date = findViewById(R.id.tv_select_date);
        ll_select_date = findViewById(R.id.ll_select_date);
    }
}
