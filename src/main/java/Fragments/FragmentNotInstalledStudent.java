/*
 * Shows the students who have not installed the app, meaning their FirebaseId field is exactly the
 * text "null". onCreateView takes the class, section and session ids from the host activity's
 * intent and calls getStudent. getStudent starts studentGetterTaskLoader when online, or shows a
 * retry snackbar when not. The task fetches all students in the background into mStudentList.
 * onPostExecute then filters them with getNotInstalledStudent, updates the count label and
 * attaches a new adapter.
 */
package Fragments;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetAppUserStudent;

public class FragmentNotInstalledStudent extends Fragment {

    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader, customProgressLoader2;
    Functions functions;
    SessionManager sessionManager;

    /**
     * SCHOOL_CODE is read from the session in onPreExecute; the other ids come from the intent and
     * go to the API as class, section, session, school.
     */
    String SCHOOL_CODE;
    String SESSION_ID, CLASS_ID, SECTION_ID, CLASS_NAME, SECTION_NAME;

    /**
     * mStudentList is overwritten by each fetch; mFilteredStudentList is the not-installed subset
     * handed to the adapter.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mFilteredStudentList = new ArrayList<>();

    Snackbar snackbar;
    RvAppUserStudentAdapter rvAppUserStudentAdapter;

    RelativeLayout rlParent;
    RecyclerView rvStudent;
    TextView tvStudentCount;

    /**
     * Duration in milliseconds of the offline snackbar shake, used through mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_not_installed_student, container, false);

        // Initialize
        connectionDetector = new ConnectionDetector(getContext());
        customProgressLoader = new CustomProgressLoader(getActivity());
        customProgressLoader2 = new CustomProgressLoader(getActivity());
        functions = new Functions(getContext());
        sessionManager = new SessionManager(getContext());

        // find view
        FindView(view);

        // Only a SESSION_ID extra triggers the fetch; CLASS_ID and SECTION_ID are read alongside
        // it without their own check.
        Intent intent = getActivity().getIntent();
        if (intent.hasExtra("SESSION_ID")) {
            SESSION_ID = intent.getStringExtra("SESSION_ID");
            CLASS_ID = intent.getStringExtra("CLASS_ID");
            SECTION_ID = intent.getStringExtra("SECTION_ID");

            getStudent();
        }

        return view;
    }

    private void FindView(View view) {
        rlParent = (RelativeLayout) view.findViewById(R.id.rl_parents_fragment_student);
        rvStudent = (RecyclerView) view.findViewById(R.id.rv_student_fragment_student);
        tvStudentCount = (TextView) view.findViewById(R.id.tv_student_count_fragment_student);

    }

    /**
     * Each of the 14 floats is a translationX offset in pixels placed at an even step of about 54
     * ms across 700 ms, ending at 0.
     */
    private void shakeAnimation(View snackBarView) {
        ObjectAnimator.ofFloat(snackBarView, "translationX", 0.0F, 0.1F, -25.0F, 0.26F, 25.0F, 0.42F, -25.0F, 0.58F, 25.0F, 0.74F, -25.0F, 0.9F, 1.0F, 0.0F).setDuration(mDuration).start();
    }

    /**
     * Offline, any previous snackbar is dismissed before a new indefinite one is shown, so
     * repeated retries never pile up messages.
     */
    private void getStudent() {
        if (connectionDetector.isConnectingToInternet()) {
            new studentGetterTaskLoader().execute();

        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }

            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            // RETRY calls getStudent again, which rechecks the connection before starting a new
            // task.
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getStudent();
                }
            });
            View snackbarView = snackbar.getView();
            // The message TextView is looked up by the snackbar_text id to set its colour.
            TextView snackbarTextView = (TextView) snackbarView.findViewById(com.karumi.dexter.R.id.snackbar_text);
            snackbarTextView.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            snackbarView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getContext(), R.color.white));
            shakeAnimation(snackbarView);
            snackbar.show();
        }
    }

    /**
     * Keeps each student whose FirebaseId equals "null", which is the exact complement of the
     * installed test. For example, 12 students with 3 "null" values give 3 here.
     */
    private ArrayList<HashMap<String, String>> getNotInstalledStudent() {
        ArrayList<HashMap<String, String>> mLogoutStudentList = new ArrayList<>();
        ArrayList<HashMap<String, String>> mNotInstalledStudentList = new ArrayList<>();

        // students without a FirebaseId have not installed the app
        for (int i = 0; i < mStudentList.size(); i++) {
            // A missing key returns Java null, which is not equal to "null", so such a student is
            // not listed here.
            if ("null".equals(mStudentList.get(i).get(ApiGetAppUserStudent.KEY_FirebaseId))) {
                mNotInstalledStudentList.add(mStudentList.get(i));
            }
        }

        return mNotInstalledStudentList;
    }

    /**
     * The task returns null on success and "error" on JSONException, and onPostExecute checks for
     * any non-null value.
     */
    private class studentGetterTaskLoader extends AsyncTask<String, String, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Runs on the main thread: shows the non-cancellable transparent loader and reads the
            // school code before doInBackground runs.
            customProgressLoader2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader2.show();
            customProgressLoader2.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // Because of this clear, a JSONException leaves mStudentList empty, so the screen then
            // shows zero students.
            mStudentList.clear();

            ApiGetAppUserStudent apiGetAppUserStudent = new ApiGetAppUserStudent(getActivity());
            try {
                mStudentList = apiGetAppUserStudent.getAppUserStudent(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
                return "error";
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader2.dismiss();

            mFilteredStudentList.clear();
            // A new list replaces the cleared one, and the adapter below is built around this new
            // list.
            mFilteredStudentList = getNotInstalledStudent();
            tvStudentCount.setText("Students(" + mFilteredStudentList.size() + ")");
            // Failure still updates the count to 0 and binds the empty list, then adds the error
            // snackbar.
            if (s != null) {
                snackbar = Snackbar.make(rlParent, "Unable to load students", Snackbar.LENGTH_LONG);
                snackbar.show();
            }

            // A fresh adapter and layout manager are set on each fetch in place of the previous
            // ones.
            rvAppUserStudentAdapter = new RvAppUserStudentAdapter(getContext(), mFilteredStudentList);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
            rvStudent.setLayoutManager(layoutManager);
            rvStudent.setItemAnimator(new DefaultItemAnimator());
            rvStudent.setNestedScrollingEnabled(false);
            rvStudent.setAdapter(rvAppUserStudentAdapter);
        }
    }
}
