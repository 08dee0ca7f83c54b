/*
 * Lets staff compose a notice, choose who receives it, and post it to the server together with the
 * chosen session and the school code. Recipients come from four checkboxes: global, students,
 * classes and staff. Global excludes the other three. Within each group a pair of flags picks
 * between "all" and a hand-picked list, and toggleSelection repaints the option boxes from those
 * flags. Picked students and classes live in the MyApplication lists, which other screens can
 * fill, while picked staff arrive through a StaffSelector callback into mStaffList. On send,
 * AddNoticeToNoticeBoard turns the checkbox and flag state into a JSON array of recipient tokens
 * and enqueues one Retrofit call, retrying socket timeouts.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.ResponseModelPost;

import MyInterface.ApiInterfaceClerk;
import MyInterface.SessionSelector;
import MyInterface.StaffSelector;

import talrebex.RvClassSectionRecipientAdapter;
import talrebex.RvRecipientAdapter;
import talrebex.RvStaffListAdapter;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionSessionCallBack;
import com.belveria.apps.codegenius.pizero_eduok.SelectionStaff;
import com.belveria.apps.codegenius.pizero_eduok.admin.MyDividerItemDecoration;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.RetrofitApiClient;
import network.SessionManager;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiFindStudent;
import calvora.ApiGetClass;
import calvora.ApiGetStaff;

public class AddNoticeActivity extends AppCompatActivity {

    LinearLayout llAllStudents, llSelectStudent, llContentAllStudents, llContentSelectStudent, llContentSearchByEnroll;
    LinearLayout llAllClass, llSelectClass, llContentAllClass, llContentSelectClass, llContentSelectStaff, llAllStaff, llSelectStaff, llContentAllStaff, llChangeSession;
    RelativeLayout rlParent;
    TextView tvAllStudents, tvSelectStudent, tvAllClass, tvSelectClass, tvSelectStaff;
    TextView tvAllStaff, tvSearchByEnroll, tvSelectManually, tvTotalStudent;
    TextView tvSessionName;
    Button btnSearchStudentByEnrollment, btnSearchStudentByAadhar;
    Button btnAddNotice;
    Snackbar snackbar;
    EditText edtNotice, edtOrderedBy, edtStudentEnrollment, edtStudentAadhar;
    CheckBox chkClass, chkGlobal, chkStudent, chkStaff;

    CardView cardClass, cardGlobal, cardStaff, cardStudent;
    RecyclerView rvRecipient, rvClassRecipient, rvStaffRecipient;
    RvRecipientAdapter rvRecipientAdapter;
    RvClassSectionRecipientAdapter rvClassSectionRecipientAdapter;
    RvStaffListAdapter rvStaffListAdapter;
    /**
     * Length of the snackbar shake in milliseconds, copied into mDuration and passed to
     * ObjectAnimator.setDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    /**
     * Each pair of flags selects "all" or "select" for one recipient group and drives both
     * toggleSelection and the token choice in AddNoticeToNoticeBoard. Both flags of a pair can be
     * false at once, and then that group shows no highlighted option and adds no token. The screen
     * starts with all students and all staff chosen.
     */
    boolean FLAG_ALL_STUDENT = true;
    boolean FLAG_SELECT_STUDENT = false;
    boolean FLAG_ALL_CLASS = false;
    boolean FLAG_SELECT_CLASS = false;
    boolean FLAG_ALL_STAFF = true;
    boolean FLAG_SELECT_STAFF = false;
    /**
     * True while the enrollment or Aadhar search panel is expanded. The tap on tvSearchByEnroll
     * flips it, and it is also set by a failed search and cleared by showStudentDetails.
     */
    Boolean FLAG_SEARCH_BY_ENROLL = false;
    /**
     * ENROLLMENT_NO is shared by two paths. The search task sets it to the typed enrollment
     * number, and the send loop overwrites it with each selected student's number. Its value after
     * either path is not kept for any later use.
     */
    String ENROLLMENT_NO, AADHAR_NO;
    /**
     * SESSION_ID starts from the stored current session and is replaced when another session is
     * picked in the dialog. It is sent with the notice and used by the student search.
     * SESSION_NAME and SESSION_STATUS are only filled from the stored session.
     */
    String SESSION_ID, SESSION_NAME, SESSION_STATUS;
    SessionManager sessionManager;
    String SENDER_STAFF_ID = "", NOTICE, ORDERED_BY, RECEPIENT_STAFF_ID, SCHOOL_CODE;
    /**
     * Rebuilt from scratch on every send attempt, so a retry never repeats tokens from an earlier
     * attempt.
     */
    List<String> RecipientList = new ArrayList<>();
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    ProgressDialog progressDialog;
    Functions functions;
    /**
     * Holds the result of the last enrollment or Aadhar search. The background task replaces this
     * reference, and only the first row is used.
     */
    ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
    /**
     * Staff rows added one per dialog pick. The "all staff" option empties it, and its staff ids
     * become recipients only in select-staff mode.
     */
    ArrayList<HashMap<String, String>> mStaffList = new ArrayList<>();
    int API_HITS = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_notice);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        progressDialog = new ProgressDialog(this);
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);


        // Every view field is filled here, so this must run before getCurrentSession and the
        // listeners below, which touch tvSessionName and the option views.
        FindView();
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);


        // Loads SESSION_ID from the stored session before any search or send can read it. If
        // nothing is stored, SESSION_ID stays null until a session is picked.
        getCurrentSession();
        // Picking a session updates only SESSION_ID and the label, built from the values the
        // callback supplies. The sessionCode argument is ignored.
        SessionSelector sessionSelector = new SessionSelector() {
            @Override
            public void onSessionSelected(String sessionId, String sessionName, String sessionStatus, String sessionCode) {
                SESSION_ID = sessionId;
                tvSessionName.setText("session:" + sessionName + "(" + sessionStatus + ")");
            }
        };

        llChangeSession.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SelectionSessionCallBack selectionSessionCallBack = new SelectionSessionCallBack(AddNoticeActivity.this);
                selectionSessionCallBack.openSessionListDialog(sessionSelector);
            }
        });
        tvTotalStudent.setText("Total Student :" + MyApplication.mTotalStudent);
        Intent intent = getIntent();
        // A NOTICE extra is how the student and class pickers below pass back the typed text. In
        // that case the shared selection lists are shown again and their modes are switched on.
        if (intent.hasExtra("NOTICE")) {
            edtNotice.setText(intent.getStringExtra("NOTICE"));
            edtOrderedBy.setText(intent.getStringExtra("ORDERED_BY"));
            // Checking chkStudent fires its listener, which also unchecks chkGlobal.
            // FLAG_ALL_CLASS is cleared so that a restored student pick does not sit beside an
            // "all classes" choice.
            if (MyApplication.mSelectedStudent.size() > 0) {
                showStudentDetails();
                FLAG_ALL_STUDENT = false;
                FLAG_SELECT_STUDENT = true;
                FLAG_ALL_CLASS = false;
                toggleSelection();
                chkStudent.setChecked(true);
                cardStudent.setVisibility(View.VISIBLE);
            }
            // Runs after the student block, so with both lists non-empty, both select modes end up
            // true and both the student and class boxes end up checked.
            if (MyApplication.mSelectedClass.size() > 0) {
                FLAG_ALL_CLASS = false;
                FLAG_SELECT_CLASS = true;
                FLAG_ALL_STUDENT = false;
                toggleSelection();
                chkClass.setChecked(true);
                cardClass.setVisibility(View.VISIBLE);
                showClassRecipient();
            }
        }
        // "All students" and any class choice are kept apart. Both class flags are cleared, and
        // unchecking chkClass fires its listener, which hides the class card.
        llAllStudents.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_ALL_STUDENT = true;
                FLAG_SELECT_STUDENT = false;

                FLAG_ALL_CLASS = false;
                FLAG_SELECT_CLASS = false;
                chkClass.setChecked(false);

                toggleSelection();
            }
        });
        // Only FLAG_ALL_CLASS is cleared here. A class selection already made (FLAG_SELECT_CLASS)
        // stays active next to the hand-picked students.
        llSelectStudent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_ALL_STUDENT = false;
                FLAG_SELECT_STUDENT = true;

                FLAG_ALL_CLASS = false;
                toggleSelection();
            }
        });

        // Mirror of the "all students" handler. Both student flags are cleared and chkStudent is
        // unchecked, which hides the student card.
        llAllClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_ALL_CLASS = true;
                FLAG_SELECT_CLASS = false;

                FLAG_ALL_STUDENT = false;
                FLAG_SELECT_STUDENT = false;
                chkStudent.setChecked(false);

                toggleSelection();
            }
        });
        // The flags are set before the picker opens so the screen already shows select-class mode.
        // The typed notice and ordered-by text travel as extras so they can be restored when this
        // screen is opened again with them.
        llSelectClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_ALL_CLASS = false;
                FLAG_SELECT_CLASS = true;

                FLAG_ALL_STUDENT = false;
                toggleSelection();

                Intent intent = new Intent(getApplicationContext(), SelectMultipleClassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("NOTICE", edtNotice.getText().toString());
                intent.putExtra("ORDERED_BY", edtOrderedBy.getText().toString());
                intent.putExtra("REF_PAGE", "ADD_NOTICE");
                startActivity(intent);
            }
        });

        // Emptying mStaffList here means earlier picks are not carried into a later switch back to
        // select-staff mode.
        llAllStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_ALL_STAFF = true;
                FLAG_SELECT_STAFF = false;
                mStaffList.clear();
                toggleSelection();
            }
        });


        // Only the details callback does any work. The id-only callback is left empty, so the
        // recipient ids come from the stored rows.
        StaffSelector staffSelecter = new StaffSelector() {
            @Override
            public void onGetSelectedStaffId(String selectedStaffId) {

            }

            @Override
            public void onGetSelectedStaffDetails(HashMap<String, String> mSelectedStaffDetails) {
                // Each pick adds a row; the send takes every row's staff id. RECEPIENT_STAFF_ID
                // keeps only the latest id.
                mStaffList.add(mSelectedStaffDetails);
                RECEPIENT_STAFF_ID = mSelectedStaffDetails.get(ApiGetStaff.KEY_staff_id);
                // The adapter is rebuilt over the same growing mStaffList on every pick, so the
                // list shows every row added so far.
                LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());

                llContentAllStaff.setVisibility(View.GONE);
                llContentSelectStaff.setVisibility(View.VISIBLE);
                rvStaffRecipient.setLayoutManager(mLayoutManager);
                rvStaffRecipient.setItemAnimator(new DefaultItemAnimator());

                rvStaffRecipient.setNestedScrollingEnabled(false);
                // Without this check, each pick would add another divider decoration to the same
                // RecyclerView.
                if (rvStaffRecipient.getItemDecorationCount() == 0) {
                    rvStaffRecipient.addItemDecoration(new MyDividerItemDecoration(AddNoticeActivity.this, LinearLayoutManager.VERTICAL, 0));
                }


                rvStaffListAdapter = new RvStaffListAdapter(getApplicationContext(), mStaffList);

                rvStaffRecipient.setAdapter(rvStaffListAdapter);
            }
        };
        // Select mode is switched on before the dialog opens. Each staff member chosen in it
        // arrives through onGetSelectedStaffDetails above.
        llSelectStaff.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_ALL_STAFF = false;
                FLAG_SELECT_STAFF = true;
                toggleSelection();

                SelectionStaff selectionStaff = new SelectionStaff(AddNoticeActivity.this);
                selectionStaff.openStaffListDialog(staffSelecter);
            }
        });


        // Expands or collapses the search panel and colours the toggle to match the new state of
        // FLAG_SEARCH_BY_ENROLL.
        tvSearchByEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FLAG_SEARCH_BY_ENROLL = !FLAG_SEARCH_BY_ENROLL;
                if (FLAG_SEARCH_BY_ENROLL) {
                    llContentSearchByEnroll.setVisibility(View.VISIBLE);
                    tvSearchByEnroll.setBackgroundColor(getResources().getColor(R.color.primary_color_shade1));
                } else {
                    llContentSearchByEnroll.setVisibility(View.GONE);
                    tvSearchByEnroll.setBackgroundColor(getResources().getColor(R.color.grey3));
                }
            }
        });
        // Opens the multi-student picker, carrying the typed text the same way the class picker
        // does.
        tvSelectManually.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getApplicationContext(), SelectMultipleStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("NOTICE", edtNotice.getText().toString());
                intent.putExtra("ORDERED_BY", edtOrderedBy.getText().toString());
                intent.putExtra("REF_PAGE", "ADD_NOTICE");
                startActivity(intent);
            }
        });

        // Both search buttons run the same check and search. searchStudent always sends both
        // fields, so whichever one is filled is used.
        btnSearchStudentByEnrollment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidData()) {
                    searchStudent();
                }

            }
        });
        btnSearchStudentByAadhar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidData()) {
                    searchStudent();
                }

            }
        });

        // Validation needs non-blank notice text after trimming and at least one checked recipient
        // box. A checked box in select mode with an empty list adds no token. For example,
        // chkStaff alone with no staff picked sends the JSON array [].
        btnAddNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (edtNotice.getText().toString().trim().length() == 0) {
                    showAlertMsg("Please Enter Notice");
                } else if (!chkClass.isChecked() && !chkGlobal.isChecked() && !chkStudent.isChecked() && !chkStaff.isChecked()) {
                    showAlertMsg("Please Select Recipient");
                } else {
                    // Starts the retry count fresh for this user-initiated send.
                    API_HITS = 0;
                    AddNoticeToNoticeBoard();
                }
            }
        });

        // The three specific boxes and chkGlobal exclude each other. Checking any one of the three
        // unchecks chkGlobal, and the false branch of chkGlobal's listener only hides its card, so
        // the listeners never loop back into each other.
        chkStudent.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cardStudent.setVisibility(View.VISIBLE);
                    chkGlobal.setChecked(false);
                } else {
                    cardStudent.setVisibility(View.GONE);
                }
            }
        });
        chkStaff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cardStaff.setVisibility(View.VISIBLE);
                    chkGlobal.setChecked(false);
                } else {
                    cardStaff.setVisibility(View.GONE);
                }
            }
        });
        chkClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cardClass.setVisibility(View.VISIBLE);
                    chkGlobal.setChecked(false);
                } else {
                    cardClass.setVisibility(View.GONE);
                }
            }
        });
        // Checking global unchecks all three specific boxes. Their listeners then run with false
        // and hide their cards.
        chkGlobal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                if (isChecked) {
                    cardGlobal.setVisibility(View.VISIBLE);
                    chkClass.setChecked(false);
                    chkStaff.setChecked(false);
                    chkStudent.setChecked(false);
                } else {
                    cardGlobal.setVisibility(View.GONE);
                }
            }
        });

    }

    /**
     * Reads the stored session as a JSON string, parses it into a list of maps, and uses only the
     * first entry. On a JSONException the session fields stay as they were and the label is not
     * updated.
     */
    private void getCurrentSession() {
        String getCurrentSession = sessionManager.getCurrentSession();
        if (!getCurrentSession.isEmpty() && !getCurrentSession.equals(null)) {
            ArrayList<HashMap<String, String>> mSessionList = new ArrayList<>();
            try {
                mSessionList = functions.getArrayFromString(getCurrentSession);
                SESSION_ID = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
                SESSION_NAME = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_session_name);
                SESSION_STATUS = mSessionList.get(0).get(ApiGetCurrentSessionDetails.KEY_status);
                tvSessionName.setText("session:" + SESSION_NAME + "(" + SESSION_STATUS + ")");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The adapter is built directly over the shared MyApplication.mSelectedClass list, so it shows
     * whatever the class picker left there.
     */
    private void showClassRecipient() {
        rvClassSectionRecipientAdapter = new RvClassSectionRecipientAdapter(getApplicationContext(), MyApplication.mSelectedClass);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvClassRecipient.setLayoutManager(mLayoutManager);
        rvClassRecipient.setItemAnimator(new DefaultItemAnimator());

        rvClassRecipient.setNestedScrollingEnabled(false);

        rvClassRecipient.setAdapter(rvClassSectionRecipientAdapter);
    }

    /**
     * Reads the form, builds the recipient tokens, and enqueues the post. When offline, it shows a
     * snackbar whose RETRY calls this method again without resetting API_HITS.
     */
    private void AddNoticeToNoticeBoard() {
        if (connectionDetector.isConnectingToInternet()) {
            // API_HITS counts every send, including automatic retries. A tap on the send button or
            // the manual retry in showRetry resets it, and a successful send leaves it as it is.
            API_HITS++;
            // The loader cannot be cancelled while the request is in flight. Every exit path
            // dismisses it: the login redirect, onResponse and onFailure.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // The text is read again on each attempt, so an automatic retry sends the fields as
            // they are at that moment.
            NOTICE = edtNotice.getText().toString();
            ORDERED_BY = edtOrderedBy.getText().toString();
            RecipientList.clear();
            // A checked chkGlobal sends the single token GLOBAL, and the other boxes are not
            // looked at.
            if (chkGlobal.isChecked()) {
                RecipientList.add("GLOBAL");
            } else {
                if (chkStudent.isChecked()) {
                    // In each group the "all" flag wins over the "select" flag. Hand-picked
                    // students are sent as their enrollment numbers.
                    if (FLAG_ALL_STUDENT) {
                        RecipientList.add("ALL_STUDENT");
                    } else if (FLAG_SELECT_STUDENT) {
                        for (int i = 0; i < MyApplication.mSelectedStudent.size(); i++) {
                            ENROLLMENT_NO = MyApplication.mSelectedStudent.get(i).get(ApiFindStudent.KEY_student_enrollment_no);
                            RecipientList.add(ENROLLMENT_NO);
                        }
                    }
                }
                if (chkClass.isChecked()) {
                    if (FLAG_ALL_CLASS) {
                        RecipientList.add("ALL_CLASS");
                    } else if (FLAG_SELECT_CLASS) {
                        for (int i = 0; i < MyApplication.mSelectedClass.size(); i++) {
                            String class_id = MyApplication.mSelectedClass.get(i).get(ApiGetClass.KEY_class_id);
                            String section_id = MyApplication.mSelectedClass.get(i).get(ApiGetClass.KEY_section_id);
                            // A class with no section id is sent as its class id followed by
                            // "#No". For example, class 5 without a section gives "5#No", and
                            // class 6 with section 2 gives "6#2".
                            if (section_id != null) {
                                RecipientList.add(class_id + "#" + section_id);
                            } else {
                                RecipientList.add(class_id + "#" + "No");
                            }

                        }
                    }
                }
                if (chkStaff.isChecked()) {
                    if (FLAG_ALL_STAFF) {
                        RecipientList.add("ALL_STAFF");
                    } else if (FLAG_SELECT_STAFF) {
                        for (int i = 0; i < mStaffList.size(); i++) {
                            RecipientList.add(mStaffList.get(i).get(ApiGetStaff.KEY_staff_id));
                        }
                    }
                }
            }

            Gson gson = new Gson();
            // Gson turns the list into a JSON array string. For example, two students E1 and E2,
            // class 5 without a section, and all staff give ["E1","E2","5#No","ALL_STAFF"].
            String RECEPIENT_LIST_STRING = gson.toJson(RecipientList);

            //Retrofit Code for entry Notice
            if (sessionManager.isStaffLoggedIn()) {
                // The sender is the staff id stored for the logged-in user. Without a staff login,
                // the login screen opens and no request is made, although API_HITS has already
                // been counted.
                HashMap<String, String> mStaffDetails = sessionManager.getStaffDetails();
                SENDER_STAFF_ID = mStaffDetails.get(SessionManager.KEY_staff_id);
            } else {
                 Intent intent = new Intent(this, LoginActivity.class);
                startActivity(intent);
                customProgressLoader.dismiss();
                return;
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
            // A new service instance is created for each attempt. The arguments go in the order
            // that addStudentNotice declares them.
            ApiInterfaceClerk apiInterfaceClerk = RetrofitApiClient.getClient().create(ApiInterfaceClerk.class);
            Call<ResponseModelPost> responseModelPostCall = apiInterfaceClerk.addStudentNotice(NOTICE, RECEPIENT_LIST_STRING,
                    SENDER_STAFF_ID, ORDERED_BY, SESSION_ID, SCHOOL_CODE);
            // enqueue runs the call off the main thread. On Android, Retrofit delivers the
            // callbacks on the main thread, so they may touch views and show toasts.
            responseModelPostCall.enqueue(new Callback<ResponseModelPost>() {
                @Override
                public void onResponse(Call<ResponseModelPost> call, Response<ResponseModelPost> response) {
                    customProgressLoader.dismiss();
                    // Success means a non-null body whose api_status equals Config.API_STATUS_OK,
                    // ignoring case. An HTTP error with no body, or any other status, only shows
                    // the "error" toast and is not retried.
                    if (response.body() != null && response.body().getApi_status().equalsIgnoreCase(Config.API_STATUS_OK)) {
                        Toast.makeText(AddNoticeActivity.this, "Successfully Added", Toast.LENGTH_LONG).show();
                        // The shared selection lists are cleared so the next notice starts with
                        // nothing picked. The notice list screen is then opened with CLEAR_TOP.
                        MyApplication.mSelectedClass.clear();
                        MyApplication.mSelectedStudent.clear();
                        RecipientList.clear();

                        Intent intent = new Intent(getApplicationContext(), NoticeActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(intent);
                    } else {
                        Toast.makeText(AddNoticeActivity.this, "error", Toast.LENGTH_LONG).show();
                    }
                }

                @Override
                public void onFailure(Call<ResponseModelPost> call, Throwable t) {
                    // The loader is dismissed before any retry, and the retry shows it again.
                    customProgressLoader.dismiss();
                    // Only socket timeouts are retried automatically. Any other failure shows
                    // the retry bar at once. If Config.MAX_API_HITS were 3, attempts
                    // would run at API_HITS 1, 2, 3 and 4, and the fourth timeout would show the
                    // retry bar.
                    if (t instanceof SocketTimeoutException) {
                        if (API_HITS <= Config.MAX_API_HITS) {
                            AddNoticeToNoticeBoard();
                        } else {
                            showRetry();
                        }

                    } else {
                        showRetry();
                    }
                }
            });


        } else {
            // Only one snackbar is kept at a time. Any earlier one is dismissed before the
            // replacement is shown.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            AddNoticeToNoticeBoard();
                        }
                    });
            View sbView = snackbar.getView();
            // snackbar_text is the Material Snackbar's own message view, looked up so its text
            // colour can be changed.
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * An indefinite snackbar with an empty message and only a RETRY action. Its shade4 background
     * tells it apart from the shade3 offline and alert bars.
     */
    private void showRetry() {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar
                .make(rlParent, "", Snackbar.LENGTH_INDEFINITE)
                .setAction("RETRY", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        API_HITS = 0;
                        AddNoticeToNoticeBoard();
                    }
                });
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    /**
     * The offline RETRY calls this method directly. It does not run isValidData again, so it
     * searches with whatever the fields hold at that time.
     */
    private void searchStudent() {

        if (connectionDetector.isConnectingToInternet()) {
            new studentSearchTaskLoader().execute();
        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar
                    .make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE)
                    .setAction("RETRY", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            searchStudent();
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
     * Looks up a student by enrollment or Aadhar number for the chosen session, keeping network
     * work off the main thread.
     */
    private class studentSearchTaskLoader extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog.setMessage("Searching for student...");
            progressDialog.setIndeterminate(false);
            progressDialog.setCancelable(false);
            progressDialog.show();
            // The EditTexts are read here on the main thread. The background step must not touch
            // views, so it uses only these two fields.
            ENROLLMENT_NO = edtStudentEnrollment.getText().toString();
            AADHAR_NO = edtStudentAadhar.getText().toString();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiFindStudent apiFindStudent = new ApiFindStudent(AddNoticeActivity.this);
            // The list is cleared and then replaced by the lookup result. On a JSONException it
            // stays as the cleared, empty list, which onPostExecute treats as "not found".
            mStudentList.clear();
            try {
                mStudentList = apiFindStudent.findStudent(ENROLLMENT_NO, AADHAR_NO, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            progressDialog.dismiss();
            // A match replaces the whole shared student selection with the first result only, so
            // any earlier hand-picked students are dropped. No match keeps the search panel open
            // and highlighted for another try.
            if (mStudentList != null && !mStudentList.isEmpty()) {
                MyApplication.mSelectedStudent.clear();
                MyApplication.mSelectedStudent.add(mStudentList.get(0));
                showStudentDetails();
            } else {
                llContentSearchByEnroll.setVisibility(View.VISIBLE);
                FLAG_SEARCH_BY_ENROLL = true;
                tvSearchByEnroll.setBackgroundColor(getResources().getColor(R.color.primary_color_shade1));
            }
        }
    }

    /**
     * Repaints the six option boxes from the six flags, one group at a time. Each option is
     * painted on its own, so two options in one group can both appear selected or both appear
     * deselected, exactly as the flags say.
     */
    private void toggleSelection() {
        if (FLAG_ALL_STUDENT) {
            llAllStudents.setBackgroundResource(R.drawable.bg_selected_box);
            tvAllStudents.setTextColor(getResources().getColor(R.color.white));
            llContentAllStudents.setVisibility(View.VISIBLE);
        } else {
            llAllStudents.setBackgroundResource(R.drawable.bg_deselected_box);
            tvAllStudents.setTextColor(getResources().getColor(R.color.black7));
            llContentAllStudents.setVisibility(View.GONE);
        }
        if (FLAG_SELECT_STUDENT) {
            llSelectStudent.setBackgroundResource(R.drawable.bg_selected_box);
            tvSelectStudent.setTextColor(getResources().getColor(R.color.white));
            llContentSelectStudent.setVisibility(View.VISIBLE);
        } else {
            llSelectStudent.setBackgroundResource(R.drawable.bg_deselected_box);
            tvSelectStudent.setTextColor(getResources().getColor(R.color.black7));
            llContentSelectStudent.setVisibility(View.GONE);
        }

        if (FLAG_ALL_CLASS) {
            llAllClass.setBackgroundResource(R.drawable.bg_selected_box);
            tvAllClass.setTextColor(getResources().getColor(R.color.white));
            llContentAllClass.setVisibility(View.VISIBLE);
        } else {
            llAllClass.setBackgroundResource(R.drawable.bg_deselected_box);
            tvAllClass.setTextColor(getResources().getColor(R.color.black7));
            llContentAllClass.setVisibility(View.GONE);
        }
        if (FLAG_SELECT_CLASS) {
            llSelectClass.setBackgroundResource(R.drawable.bg_selected_box);
            tvSelectClass.setTextColor(getResources().getColor(R.color.white));
            llContentSelectClass.setVisibility(View.VISIBLE);
        } else {
            llSelectClass.setBackgroundResource(R.drawable.bg_deselected_box);
            tvSelectClass.setTextColor(getResources().getColor(R.color.black7));
            llContentSelectClass.setVisibility(View.GONE);
        }

        if (FLAG_ALL_STAFF) {
            llAllStaff.setBackgroundResource(R.drawable.bg_selected_box);
            tvAllStaff.setTextColor(getResources().getColor(R.color.white));
            llContentAllStaff.setVisibility(View.VISIBLE);
        } else {
            llAllStaff.setBackgroundResource(R.drawable.bg_deselected_box);
            tvAllStaff.setTextColor(getResources().getColor(R.color.black7));
            llContentAllStaff.setVisibility(View.GONE);
        }
        if (FLAG_SELECT_STAFF) {
            llSelectStaff.setBackgroundResource(R.drawable.bg_selected_box);
            tvSelectStaff.setTextColor(getResources().getColor(R.color.white));
            llContentSelectStaff.setVisibility(View.VISIBLE);
        } else {
            llSelectStaff.setBackgroundResource(R.drawable.bg_deselected_box);
            tvSelectStaff.setTextColor(getResources().getColor(R.color.black7));
            llContentSelectStaff.setVisibility(View.GONE);
        }
    }

    /**
     * Looks up every widget in activity_add_notice. It must run after setContentView and before
     * any field here is used.
     */
    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_add_notice);
        llAllStudents = (LinearLayout) findViewById(R.id.ll_all_students_add_notice);
        llSelectStudent = (LinearLayout) findViewById(R.id.ll_select_student_add_notice);
        llContentAllStudents = (LinearLayout) findViewById(R.id.ll_content_all_students_add_notice);
        llContentSelectStudent = (LinearLayout) findViewById(R.id.ll_content_select_student_add_notice);
        llAllClass = (LinearLayout) findViewById(R.id.ll_all_class_add_notice);
        llSelectClass = (LinearLayout) findViewById(R.id.ll_select_class_add_notice);
        llContentAllClass = (LinearLayout) findViewById(R.id.ll_content_all_class_add_notice);
        llContentSelectClass = (LinearLayout) findViewById(R.id.ll_content_select_class_add_notice);

        llAllStaff = (LinearLayout) findViewById(R.id.ll_all_staff_add_notice);
        llSelectStaff = (LinearLayout) findViewById(R.id.ll_select_staff_add_notice);
        llContentAllStaff = (LinearLayout) findViewById(R.id.ll_content_all_staff_add_notice);
        llContentSelectStaff = (LinearLayout) findViewById(R.id.ll_content_select_staff_add_notice);


        tvAllStudents = (TextView) findViewById(R.id.tv_all_students_add_notice);
        tvSelectStudent = (TextView) findViewById(R.id.tv_select_student_add_notice);
        tvAllClass = (TextView) findViewById(R.id.tv_all_class_add_notice);
        tvSelectClass = (TextView) findViewById(R.id.tv_select_class_add_notice);

        tvAllStaff = (TextView) findViewById(R.id.tv_all_staff_add_notice);
        tvSelectStaff = (TextView) findViewById(R.id.tv_select_staff_add_notice);

        tvSearchByEnroll = (TextView) findViewById(R.id.tv_search_by_enroll_aadhar_add_notice);
        tvSelectManually = (TextView) findViewById(R.id.tv_select_student_manually_add_notice);
        tvTotalStudent = (TextView) findViewById(R.id.tv_total_students_add_notice);

        llContentSearchByEnroll = (LinearLayout) findViewById(R.id.ll_content_search_by_enroll_aadhar_add_notice);

        rvRecipient = (RecyclerView) findViewById(R.id.rv_recipient_add_notice);
        rvClassRecipient = (RecyclerView) findViewById(R.id.rv_recipient_class_add_notice);
        rvStaffRecipient = (RecyclerView) findViewById(R.id.rv_recipient_staff_add_notice);

        edtStudentAadhar = (EditText) findViewById(R.id.edt_student_adhar_no_add_notice);
        edtStudentEnrollment = (EditText) findViewById(R.id.edt_student_enroll_no_add_notice);
        edtNotice = (EditText) findViewById(R.id.edt_notice_add_notice);
        edtOrderedBy = (EditText) findViewById(R.id.edt_ordered_by_add_notice);

        btnSearchStudentByAadhar = (Button) findViewById(R.id.btn_search_aadhar_add_notice);
        btnSearchStudentByEnrollment = (Button) findViewById(R.id.btn_search_enroll_add_notice);
        btnAddNotice = (Button) findViewById(R.id.btn_add_notice_add_notice);

        chkClass = (CheckBox) findViewById(R.id.chk_class_add_notice);
        chkStaff = (CheckBox) findViewById(R.id.chk_staff_add_notice);
        chkStudent = (CheckBox) findViewById(R.id.chk_student_add_notice);
        chkGlobal = (CheckBox) findViewById(R.id.chk_global_add_notice);

        cardClass = (CardView) findViewById(R.id.card_class_add_notice);
        cardStaff = (CardView) findViewById(R.id.card_staff_add_notice);
        cardStudent = (CardView) findViewById(R.id.card_student_add_notice);
        cardGlobal = (CardView) findViewById(R.id.card_global_add_notice);

        llChangeSession = (LinearLayout) findViewById(R.id.ll_change_session);
        tvSessionName = (TextView) findViewById(R.id.tv_session_name);



    }

    /**
     * Passes when at least one of the two search fields has non-blank text after trimming. Both
     * fields may be filled.
     */
    private boolean isValidData() {
        if (edtStudentEnrollment.getText().toString().trim().length() == 0 && edtStudentAadhar.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Enrollment No OR Aadhar No");
            return false;
        }

        return true;
    }

    /**
     * A short, non-retrying message bar. It replaces any snackbar already showing, including an
     * indefinite retry bar.
     */
    private void showAlertMsg(String msg) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar
                .make(rlParent, msg, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();

    }

    private void shakeAnimation(View sbView) {
        // Each value is a horizontal offset in pixels, and ObjectAnimator spaces the values evenly
        // over the duration. The 14 values give 13 steps of about 54 ms across 700 ms, swinging
        // between -25 and 25 and ending at 0.
        ObjectAnimator translationX = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        translationX.setDuration(mDuration);
        translationX.start();
    }

    /**
     * The recipient list is bound to the shared MyApplication.mSelectedStudent list. The search
     * panel is collapsed, and its flag and colour are reset to match, so the next toggle tap opens
     * it again.
     */
    private void showStudentDetails() {
        rvRecipientAdapter = new RvRecipientAdapter(getApplicationContext(), MyApplication.mSelectedStudent);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvRecipient.setLayoutManager(mLayoutManager);
        rvRecipient.setItemAnimator(new DefaultItemAnimator());

        rvRecipient.setNestedScrollingEnabled(false);

        rvRecipient.setAdapter(rvRecipientAdapter);
        llContentSearchByEnroll.setVisibility(View.GONE);
        FLAG_SEARCH_BY_ENROLL = false;
        tvSearchByEnroll.setBackgroundColor(getResources().getColor(R.color.grey3));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated, so only the toolbar's up arrow produces item events.
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen without clearing the shared selection lists, which stay
        // set for the next time it opens.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen and consumes the key, so the default back handling does not
            // run as well.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
