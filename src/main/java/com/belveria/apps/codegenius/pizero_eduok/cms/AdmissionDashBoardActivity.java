/*
 * Shows the admission dashboard: a total-student counter and a set of cards, each of which opens
 * an admission-related screen. onCreate binds the views, plays slide-in animations, starts the
 * dashboard fetch, attaches one click listener per card and then loads a banner ad.
 * getAdmissionDashboard runs AdmissionDashboardGetter when online and shows a retry snackbar
 * otherwise. The task takes the session id from MyApplication.mDashBoardCurrentSession or from the
 * stored session, calls the dashboard API, and then counts tvTotalStudent up from 0 to
 * TOTAL_STUDENT. This class only reads TOTAL_STUDENT, so the counter shows whatever value that
 * field holds when the request returns.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.animation.TypeEvaluator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RollNumberManagementActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.AllSiblingsActivity;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetAdmissionDashboard;
import calvora.ApiGetDashBoard;

public class AdmissionDashBoardActivity extends AppCompatActivity {
    /**
     * Length of the snackbar shake in milliseconds; it is copied into mDuration.
     */
    private static final int DURATION = 700;
    RelativeLayout rl_parent;
    Functions functions;
    TextView tvTotalStudent, tvStudentSummery;
    CardView cardNewRegistration, cardBatchShifting, cardAdmissionQuery, cardRegistrationFee, cardOnlineAdmissionLink,
            cardClassChange, cardManageRollNumber, cardManageTC, cardSiblings;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * Request inputs. onPreExecute sets them on the UI thread and doInBackground reads them.
     */
    String SESSION_ID, SCHOOL_CODE;
    Animation animLeft, animRight;
    protected long mDuration = DURATION;
    Snackbar snackbar;
    SessionManager sessionManager;

    /**
     * Static total shown by the counter animation. Nothing in this class assigns it, so
     * onPostExecute uses the value it holds at that moment, which is 0 if it was never set.
     */
    public static int TOTAL_STUDENT;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_admission_dash_board);
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        functions = new Functions(getApplicationContext());
        // Must run before inAnimation and the listener setup below, since both use the view fields
        // it fills.
        FindView();
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        inAnimation();
        // The request runs asynchronously, so onCreate goes on attaching the card listeners while
        // it is in flight.
        getAdmissionDashboard();
        cardNewRegistration.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, AdmissionActivity.class);
                // If AdmissionActivity is already in the task, FLAG_ACTIVITY_CLEAR_TOP closes the
                // screens above it instead of stacking another copy on top. Every card below uses
                // the same pair of flags.
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });
        cardBatchShifting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, BatchShiftingActivity.class);
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });

        cardClassChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, ClassChangeActivity.class);
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });

        cardAdmissionQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, AdmissionQueryActivity.class);
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });
        cardRegistrationFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, RegistrationFeeActivity.class);
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });
        // The summary link is a text view rather than a card, but it opens its screen in the same
        // way.
        tvStudentSummery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, StudentSummeryActivity.class);
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });

        cardOnlineAdmissionLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, AdmissionLinkActivity.class);
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });

        cardManageRollNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, RollNumberManagementActivity.class);
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });

        cardManageTC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, LeavingStudentListActivity.class);
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });

        cardSiblings.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent newRegistrationIntent = new Intent(AdmissionDashBoardActivity.this, AllSiblingsActivity.class);
                newRegistrationIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(newRegistrationIntent);
            }
        });

        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(AdmissionDashBoardActivity.this, 1, 1);

    }

    /**
     * Runs one dashboard request. onPreExecute shows the loader and resolves SESSION_ID and
     * SCHOOL_CODE, doInBackground calls the API, and onPostExecute hides the loader and animates
     * the total.
     */
    private class AdmissionDashboardGetter extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // A cached, non-empty session list takes precedence, and its first row supplies the
            // session id. Otherwise the stored session string is parsed, and the result replaces
            // the shared list in MyApplication.
            if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);

            } else {
                String currentSession = sessionManager.getCurrentSession();
                // The old list is cleared before it is replaced. If parsing throws, the shared
                // list stays empty (or null, if it was null), and SESSION_ID keeps its earlier
                // value, which is null on the first run.
                if (MyApplication.mDashBoardCurrentSession != null) {
                    MyApplication.mDashBoardCurrentSession.clear();
                }
                try {
                    MyApplication.mDashBoardCurrentSession = functions.getArrayFromString(currentSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (MyApplication.mDashBoardCurrentSession != null && !MyApplication.mDashBoardCurrentSession.isEmpty()) {
                    SESSION_ID = MyApplication.mDashBoardCurrentSession.get(0).get(ApiGetDashBoard.KEY_session_id);
                }

            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // A JSONException is printed and swallowed. onPostExecute still runs and animates
            // whatever TOTAL_STUDENT holds.
            ApiGetAdmissionDashboard admissionDashboard = new ApiGetAdmissionDashboard(AdmissionDashBoardActivity.this);
            try {
                admissionDashboard.getAdmissionDashboard(SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // setObjectValues takes boxed Integers, and ValueAnimator has no default evaluator for
            // objects, so the evaluator set below is needed.
            ValueAnimator valueAnimator = new ValueAnimator();
            valueAnimator.setObjectValues(0,TOTAL_STUDENT);
            valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                @Override
                public void onAnimationUpdate(ValueAnimator valueAnimator) {
                    // getAnimatedValue returns the Integer produced by the evaluator, so the text
                    // always shows a whole number.
                    tvTotalStudent.setText(String.valueOf(valueAnimator.getAnimatedValue()));
                }
            });
            valueAnimator.setEvaluator(new TypeEvaluator<Integer>() {
                @Override
                public Integer evaluate(float v, Integer number1, Integer number2) {
                    // Interpolates linearly and rounds to the nearest integer. For example, going
                    // from 0 to 250, a fraction of 0.5 gives 125. If TOTAL_STUDENT is 0, the text
                    // stays at 0 for the whole second.
                    return  Math.round(number1 + v * (number2 - number1));
                }
            });
            valueAnimator.setDuration(1000);
            valueAnimator.start();
        }
    }

    private void getAdmissionDashboard() {
        // When offline no request is made. RETRY calls this method again, so the connection check
        // repeats on each tap.
        if (connectionDetector.isConnectingToInternet()) {
            new AdmissionDashboardGetter().execute();

        } else {
            // Dismissing any earlier snackbar keeps only one on screen after repeated retries.
            if (snackbar != null) snackbar.dismiss();
            snackbar = Snackbar.make(rl_parent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    getAdmissionDashboard();
                }
            });
            // Changing message text color
            View sbView = snackbar.getView();
            TextView textView = sbView.findViewById(com.google.android.material.R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            // Changing background color form Snack Bar
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            // Changing action button text color
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void shakeAnimation(View viewSnackbar) {
        // These 14 values become evenly spaced keyframes, each lasting about 54 ms of the 700 ms.
        // The bar swings between near-zero offsets and plus or minus 25 pixels and comes to rest
        // at 0.
        ObjectAnimator mAnimator = ObjectAnimator.ofFloat(viewSnackbar, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1f, 0);
        mAnimator.setDuration(mDuration);
        mAnimator.start();
    }

    /**
     * Looks up each field in the inflated layout. rl_parent is the anchor for the offline
     * snackbar.
     */
    private void FindView() {
        rl_parent = findViewById(R.id.rl_parent_admission_dashboard);
        tvTotalStudent = findViewById(R.id.tv_total_student_admission_dash);
        tvStudentSummery = findViewById(R.id.tv_student_summery_admission_dash);
        cardNewRegistration = findViewById(R.id.card_new_registration_admission_dash);
        cardBatchShifting = findViewById(R.id.card_batch_shifting_admission_dash);
        cardAdmissionQuery = findViewById(R.id.card_admission_query_admission_dash);
        cardRegistrationFee = findViewById(R.id.card_registration_fee_admission_dash);
        cardOnlineAdmissionLink = findViewById(R.id.card_online_admission_link_admission_dash);
        cardClassChange = findViewById(R.id.card_class_change_admission_dash);
        cardManageRollNumber = findViewById(R.id.card_manage_rollnumber_admission_dash);
        cardManageTC = findViewById(R.id.card_tc_management);
        cardSiblings = findViewById(R.id.card_siblings_admission_dash);
    }

    /**
     * Only four cards slide in. The new registration, batch shifting and registration fee cards
     * share the left animation object, and the admission query card comes in from the right. The
     * other cards and the counter appear without animation.
     */
    private void inAnimation() {
        animLeft = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_left);
        animRight = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.anim_slide_in_right);
        cardNewRegistration.startAnimation(animLeft);
        cardBatchShifting.startAnimation(animLeft);
        cardAdmissionQuery.startAnimation(animRight);
        cardRegistrationFee.startAnimation(animLeft);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes this screen, and the call still goes on to super.
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen and returns true, so the key event goes no further. Any other key
        // gets the default handling.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
