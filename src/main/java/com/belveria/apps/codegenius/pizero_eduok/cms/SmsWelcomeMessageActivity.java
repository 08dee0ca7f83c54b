/*
 * Composes a welcome SMS from a server template, previews it, sends it to a fetched list of
 * student contacts, and then records the send against the school's SMS account. onCreate reads
 * gateway, class, section and student identifiers from the launching Intent. getSmsTemplate then
 * loads templates and, on success, chains to getStudentContactList, whose result rebuilds the list
 * and reruns setTemplate so the SMS total reflects the contact count. The send button runs
 * isValidData and then sendSms, which joins valid numbers, calls the gateway, and on acceptance
 * calls updateSmsAccount with the returned message id. Fields such as SMS_COUNT, MOBILE_NUMBER,
 * SENDER_NAME and SESSION_ID are shared state: earlier steps write them and later steps read them.
 * Each network step shows the loader while it waits; when offline it hides the content and shows
 * an indefinite Snackbar whose RETRY repeats that same step.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.ResSmsTemplate;
import DataModels.ResStudentContactList;
import DataModels.ResponseItemSms;
import DataModels.ResponseModelPost;
import DataModels.mSmsGateWay;
import DataModels.mStudentContactList;
import DataModels.mTemplateList;

import MyInterface.ApiInterfaceClerk;
import MyInterface.ApiInterfaceClerkPost;

import talrebex.RvStudentContactListAdapter;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.RetrofitApiClient;
import network.RetrofitApiClientSms;
import network.SessionManager;

import org.json.JSONException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import utils.AdsUtils;

import ralrania.ApiGetCurrentSessionDetails;

public class SmsWelcomeMessageActivity extends AppCompatActivity {


    /**
     * Length in milliseconds of the shake played by shakeAnimation, taken from DURATION (700).
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    SessionManager sessionManager;
    ProgressDialog progressDialog;
    /**
     * Filled lazily: SCHOOL_CODE is re-read from the session before each request, SESSION_ID comes
     * from the Intent or the stored session, and STAFF_ID is set only by prepareParams.
     */
    String SCHOOL_CODE, SESSION_ID, STAFF_ID;

    RelativeLayout rlParent;
    TextView tvSmsPreview, tvSmsChar, tvSmsCount, tvSmsCountStudent, tvNoOfStudentContact;
    EditText edtRegards, edtSchoolName;
    Button btnSendSms;
    SwitchCompat switchSingleContact;
    /**
     * The CLASS_ID, SECTION_ID and SINGLE_CONTACT defaults last only until overwritten. When the
     * Intent carries SMS_GATEWAY, the class and section values are replaced by the extras.
     * SINGLE_CONTACT is flipped between "0" and "1" by the switch and sent with every contact-list
     * request.
     */
    String SMS, SMS_COUNT, SENDER_NAME, STUDENT_ID, CLASS_ID = "ALL_CLASS", SECTION_ID = "No", SINGLE_CONTACT = "0";
    String BASE_URL = RetrofitApiClientSms.SMS_GATEWAY_URL;
    String USER_NAME = "sms_user";
    String API_KEY = "YOUR_API_KEY";
    /**
     * MOBILE_NUMBER holds the comma-joined recipients built by prepareContact. SMS_SUCCESS is the
     * text the gateway's first response code must equal, ignoring case. REMAINING_SMS_CREDIT is
     * computed in prepareParams just before the account update.
     */
    String MOBILE_NUMBER = "", MSG_ID, SMS_SUCCESS = "Message Successfully Submitted", SMSTYPE = "TRANS", SMS_GATEWAY_ID, SMS_CREDIT, SMS_SERVICE_ID, REMAINING_SMS_CREDIT, TEMPLATE_GROUP;
    Date START_DATE, END_DATE, YESTERDAY;
    RvStudentContactListAdapter rvStudentContactListAdapter;
    RecyclerView rvStudentContact;
    /**
     * These lists are replaced wholesale by the server responses rather than appended to, so they
     * always hold the latest fetch.
     */
    List<mTemplateList> mTemplateLists = new ArrayList<>();
    List<mSmsGateWay> mSmsGateWayList = new ArrayList<>();
    List<mStudentContactList> mStudentContactList = new ArrayList<>();
    Calendar myCalendar = Calendar.getInstance();
    String SMS_TEMPLATE;

    /**
     * Incremented once per updateSmsAccount attempt made while online; offline attempts do not
     * count.
     */
    int API_HIT = 0;

    Functions functions;

    public SmsWelcomeMessageActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before FindView and the toolbar lookup, otherwise findViewById
        // returns null for every view.
        setContentView(R.layout.activity_sms_welcome_message);

        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        functions = new Functions(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);


        //FUNCTION CALL
        FindView();

        //ToolBar
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // The up arrow shown here is handled in onOptionsItemSelected, which finishes the
        // activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent i = getIntent();
        // Extras are read only when the gateway list is present. The gateway id and credit come
        // from the list's first element, so the passed list must hold at least one entry.
        if (i.hasExtra("SMS_GATEWAY")) {
            TEMPLATE_GROUP = i.getStringExtra("TEMPLATE_GROUP");
            SMS_SERVICE_ID = i.getStringExtra("SMS_SERVICE_ID");
            // Unchecked cast: the launching screen must put a Serializable List of mSmsGateWay
            // under this key.
            mSmsGateWayList = (List<mSmsGateWay>) i.getSerializableExtra("SMS_GATEWAY");
            STUDENT_ID = i.getStringExtra("STUDENT_ID");
            CLASS_ID = i.getStringExtra("CLASS_ID");
            SECTION_ID = i.getStringExtra("SECTION_ID");
            SESSION_ID = i.getStringExtra("SESSION_ID");

            SMS_GATEWAY_ID = mSmsGateWayList.get(0).getSmsGatewayId();
            SMS_CREDIT = mSmsGateWayList.get(0).getSmsCredit();
        }


        // This runs after the extras are read, so when stored session data parses, its session id
        // replaces the SESSION_ID extra.
        getCurrentSession();

        GregorianCalendar tomorrow = new GregorianCalendar();
        tomorrow.add(GregorianCalendar.DATE, 1);
        Date myDate = tomorrow.getTime();

        // Both fields are prefilled before the text watchers are attached below, so these two
        // setText calls do not trigger setTemplate.
        edtRegards.setText(sessionManager.getSchoolName());
        edtSchoolName.setText(sessionManager.getSchoolName());


        // Starts the asynchronous chain: templates, then contacts, then the preview and counts.
        getSmsTemplate();

        //ADS METHOD CALL
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(this, 1, 1);


        // Every edit to either field rebuilds the preview and the counts through setTemplate.
        // Before templates arrive, setTemplate returns at once, so typing early is harmless.
        edtRegards.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTemplate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edtSchoolName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setTemplate();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Sending happens only after validation passes, so a blank field or too little credit
        // stops before any network call.
        btnSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isValidData())
                    sendSms();
            }
        });

        // Either state refetches contacts with the new SINGLE_CONTACT flag. The response path
        // reruns setTemplate, so the total SMS count follows the new contact count.
        switchSingleContact.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    SINGLE_CONTACT = "1";
                    getStudentContactList();
                } else {
                    SINGLE_CONTACT = "0";
                    getStudentContactList();
                }
            }
        });

    }


    /**
     * Checks the two text fields in order, trimmed, so whitespace-only input fails. It then
     * compares the total SMS needed with the available credit as integers, so both must be numeric
     * strings. Example: SMS_COUNT "12" against SMS_CREDIT "10" shows the insufficient-credit
     * message and blocks the send.
     */
    private boolean isValidData() {
        if (edtRegards.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Regards!!!");
            return false;
        }

        if (edtSchoolName.getText().toString().trim().length() == 0) {
            showAlertMsg("Enter Occassion!!!");
            return false;

        }
        if (Integer.valueOf(SMS_COUNT) > Integer.valueOf(SMS_CREDIT)) {
            showAlertMsg("Insufficient sms in your account !!!");
            return false;

        }
        return true;
    }

    /**
     * Dismissing any current Snackbar first keeps only one message on screen; the new one lasts
     * LENGTH_LONG and shakes on appearance.
     */
    private void showAlertMsg(String str) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, str, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView sbTextView = sbView.findViewById(R.id.snackbar_text);//Snakbar Msg
        sbTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }


    /**
     * Binds every view used by the other methods; it must run before any of them touch these
     * fields.
     */
    private void FindView() {
        rlParent = findViewById(R.id.rl_parent);
        tvSmsPreview = findViewById(R.id.tv_sms_preview);
        edtRegards = findViewById(R.id.edt_regards_sms_holiday_alert);
        edtSchoolName = findViewById(R.id.edt_school_name_sms_holiday_alert);
        btnSendSms = findViewById(R.id.btn_send_sms);
        tvSmsChar = findViewById(R.id.tv_sms_char_sms_holiday_alert);
        tvSmsCount = findViewById(R.id.tv_sms_count_sms_holiday_alert);
        rvStudentContact = findViewById(R.id.rv_student_contact_list_sms_holiday_alert);
        switchSingleContact = findViewById(R.id.switch_single_contact_only);
        tvNoOfStudentContact = findViewById(R.id.tv_contacts_sms_holiday_alert);
        tvSmsCountStudent = findViewById(R.id.tv_sms_count_student_list_sms_holiday_alert);
    }

    /**
     * The stored session is a JSON array string parsed into maps, and the id is read from the
     * first map. If the string is null, empty or fails to parse, SESSION_ID keeps whatever value
     * it already had.
     */
    private void getCurrentSession() {
        String session = sessionManager.getCurrentSession();
        if (session != null && !session.isEmpty()) {
            List<HashMap<String, String>> mSession = new ArrayList<>();
            try {
                mSession = functions.getArrayFromString(session);
                SESSION_ID = mSession.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Fetches the templates for TEMPLATE_GROUP and the current school code. Only an OK response
     * advances the chain to the preview and the contact list.
     */
    private void getSmsTemplate() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

            Call<ResSmsTemplate> mService = RetrofitApiClient.getClient().create(ApiInterfaceClerk.class).getSmsTemplate(TEMPLATE_GROUP, SCHOOL_CODE);
            Log.d("URL>>>>>", "" + mService.request().url());
            mService.enqueue(new Callback<ResSmsTemplate>() {
                @Override
                public void onResponse(Call<ResSmsTemplate> call, Response<ResSmsTemplate> response) {
                    customProgressLoader.dismiss();
                    ResSmsTemplate mResSmsTemplate = response.body();
                    // A null body or a non-OK status only dismisses the loader, leaving the
                    // template list and preview unchanged.
                    if (mResSmsTemplate != null && mResSmsTemplate.getApiStatus().equalsIgnoreCase(Config.API_STATUS_OK)) {
                        mTemplateLists.clear();
                        // clear empties the previous list object, then the field is pointed at the
                        // list from the response.
                        mTemplateLists = mResSmsTemplate.getData();
                        setTemplate();
                        getStudentContactList();
                    }
                }

                @Override
                public void onFailure(Call<ResSmsTemplate> call, Throwable t) {
                    customProgressLoader.dismiss();
                }
            });
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            // RETRY re-runs the whole template fetch, which on success also refetches contacts.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getSmsTemplate();

                }
            });

            View sbView = snackbar.getView();
            TextView sbTextView = sbView.findViewById(R.id.snackbar_text);//Snakbar Msg
            sbTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Uses only the first template: it fills the two placeholders from the text fields and shows
     * the result. It then counts characters and 160-character SMS parts, and multiplies the parts
     * by the number of contacts. Example: 170 characters gives ceil(1.0625) = 2 parts, and with 25
     * contacts SMS_COUNT becomes "50". An empty contact list gives a total of 0.
     */
    private void setTemplate() {
        if (mTemplateLists == null || mTemplateLists.isEmpty()) {
            return;
        }
        SENDER_NAME = mTemplateLists.get(0).getSendername();
        SMS_TEMPLATE = mTemplateLists.get(0).getTemplateBody();

        String msg = SMS_TEMPLATE.replace("{#school_name#}", edtSchoolName.getText().toString())
                .replace("{#regards#}", edtRegards.getText().toString());
        tvSmsPreview.setText(msg);
        int f = msg.length();
        tvSmsChar.setText("Chars:" + f);
        // Dividing by a float keeps the fraction for ceil; integer division would turn 170/160
        // into 1 and undercount by one part.
        int smsCount = (int) Math.ceil(f / (float) 160);
        tvSmsCount.setText("Sms Count:" + smsCount);
        int smsCountStudent = smsCount*mStudentContactList.size();
        tvSmsCountStudent.setText("Sms Count:" + smsCountStudent);
        SMS_COUNT = String.valueOf(smsCountStudent);

    }


    /**
     * The message is read from the preview, so the sent text is exactly what the user sees,
     * placeholders already filled.
     */
    private void sendSms() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
            SMS = tvSmsPreview.getText().toString();

            // Must run before the call is built, because MOBILE_NUMBER is passed as the recipient
            // list.
            prepareContact();

            Call<List<ResponseItemSms>> mService = RetrofitApiClientSms.getClient(BASE_URL)
                    .create(ApiInterfaceClerk.class).sendSMS(USER_NAME, SMS, SENDER_NAME, SMSTYPE, MOBILE_NUMBER, API_KEY);
            Log.d("URL>>>>>", "" + mService.request().url());
            mService.enqueue(new Callback<List<ResponseItemSms>>() {
                @Override
                public void onResponse(Call<List<ResponseItemSms>> call, Response<List<ResponseItemSms>> response) {
                    customProgressLoader.dismiss();
                    List<ResponseItemSms> mSmsResponse = response.body();
                    // The send counts as accepted only when the first element's code matches
                    // SMS_SUCCESS. The message id is then read from the second element, so an
                    // accepted response needs at least two elements.
                    if (mSmsResponse != null && mSmsResponse.get(0).getResponseCode().equalsIgnoreCase(SMS_SUCCESS)) {
                        MSG_ID = mSmsResponse.get(1).getMsgid();
                        // The account update runs only after the gateway accepts, so a failed or
                        // rejected send records nothing.
                        updateSmsAccount();
                    }
                }

                @Override
                public void onFailure(Call<List<ResponseItemSms>> call, Throwable t) {
                    customProgressLoader.dismiss();
                    Log.d("response3", "" + t.getMessage());

                }
            });
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    sendSms();

                }
            });

            View sbView = snackbar.getView();
            TextView sbTextView = sbView.findViewById(R.id.snackbar_text);//Snakbar Msg
            sbTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void prepareContact() {
        // Rebuild the list on every send so repeated attempts don't duplicate numbers
        MOBILE_NUMBER = "";
        // Numbers that fail isValidMobile are skipped silently. Example: if only the first and
        // third contacts are valid, the result is "first,third" with no empty slot between them.
        for (int ii = 0; ii < mStudentContactList.size(); ii++) {
            String mobile_number = mStudentContactList.get(ii).getContactNumber();
            if (isValidMobile(mobile_number)) {
                if (MOBILE_NUMBER.isEmpty()) {
                    MOBILE_NUMBER = mobile_number;
                } else {
                    MOBILE_NUMBER = MOBILE_NUMBER + "," + mobile_number;
                }
            }
        }
    }

    private boolean isValidMobile(String phone) {
        // matches() requires the whole string to fit the platform's loose phone pattern, so extra
        // text around a number makes it invalid.
        return android.util.Patterns.PHONE.matcher(phone).matches();
    }

    /**
     * Posts the send record to the school's SMS account: message id, text, SMS total, recipients
     * and remaining credit.
     */
    private void updateSmsAccount() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            API_HIT += 1;
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Must run before the call is built, because it fills REMAINING_SMS_CREDIT, STAFF_ID
            // and SCHOOL_CODE, which are all passed below.
            prepareParams();
            Call<ResponseModelPost> mService = RetrofitApiClient
                    .getClient().create(ApiInterfaceClerkPost.class)
                    .updateSmsAccount(STAFF_ID, SESSION_ID, SMS_GATEWAY_ID, MSG_ID, SMS_SERVICE_ID, SMS, SMS_COUNT, MOBILE_NUMBER, REMAINING_SMS_CREDIT, SCHOOL_CODE);
            Log.d("URL>>>>>", "" + mService.request().url());
            mService.enqueue(new Callback<ResponseModelPost>() {
                @Override
                public void onResponse(Call<ResponseModelPost> call, Response<ResponseModelPost> response) {
                    customProgressLoader.dismiss();
                    ResponseModelPost mResponseModelPost = response.body();
                    if (mResponseModelPost.getApi_status().equalsIgnoreCase(Config.API_STATUS_OK)) {

                        Toast.makeText(SmsWelcomeMessageActivity.this, "Successfully Added", Toast.LENGTH_LONG).show();

                        // On success this returns to the communication panel; CLEAR_TOP closes any
                        // activities above it if it is already in the task.
                        Intent intent = new Intent(SmsWelcomeMessageActivity.this.getApplicationContext(), CommunicationPanelActivity.class);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        startActivity(intent);
                    } else {
                        Toast.makeText(SmsWelcomeMessageActivity.this, "error", Toast.LENGTH_LONG).show();
                    }

                }

                @Override
                public void onFailure(Call<ResponseModelPost> call, Throwable t) {
                    customProgressLoader.dismiss();
                    // A socket timeout gets its own message so the user can tell a slow network
                    // from other failures.
                    boolean bTimeOut = t instanceof SocketTimeoutException;
                    Toast.makeText(SmsWelcomeMessageActivity.this, bTimeOut ? "Account update timed out" : "Account update failed", Toast.LENGTH_LONG).show();

                }
            });
        } else {
            rlParent.setVisibility(View.GONE);

            if (snackbar != null) {
                snackbar.dismiss();
            }
            // RETRY repeats only the account update, reusing the MSG_ID from the send that already
            // succeeded rather than sending the SMS again.
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateSmsAccount();

                }
            });

            View sbView = snackbar.getView();
            TextView sbTextView = sbView.findViewById(R.id.snackbar_text);//Snakbar Msg
            sbTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    /**
     * Remaining credit is the current credit minus this send's total, for example 100 - 50 = "50".
     * STAFF_ID is updated only when a staff member is logged in; otherwise it keeps its earlier
     * value.
     */
    private void prepareParams() {
        REMAINING_SMS_CREDIT = String.valueOf(Integer.valueOf(SMS_CREDIT) - Integer.valueOf(SMS_COUNT));
        boolean isLoggedin = sessionManager.isStaffLoggedIn();
        if (isLoggedin) {
            HashMap<String, String> stff = sessionManager.getStaffDetails();
            STAFF_ID = stff.get(SessionManager.KEY_staff_id);
        }
        SCHOOL_CODE = sessionManager.getSchoolCode();
    }

    /**
     * Fetches contacts for the student, session, class and section passed in, filtered by
     * SINGLE_CONTACT. It is called both after templates load and on every switch toggle.
     */
    private void getStudentContactList() {
        if (connectionDetector.isConnectingToInternet()) {
            rlParent.setVisibility(View.VISIBLE);
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

            Call<ResStudentContactList> mService = RetrofitApiClient.getClient().create(ApiInterfaceClerk.class)
                    .getStudentContactList(STUDENT_ID, SESSION_ID, CLASS_ID, SECTION_ID, SINGLE_CONTACT, SCHOOL_CODE);
            Log.d("URL>>>>>", "" + mService.request().url());
            mService.enqueue(new Callback<ResStudentContactList>() {
                @Override
                public void onResponse(Call<ResStudentContactList> call, Response<ResStudentContactList> response) {
                    customProgressLoader.dismiss();
                    ResStudentContactList mResStudentContactList = response.body();
                    // Only an OK response replaces the list and refreshes the view; otherwise the
                    // previous contacts and counts stay on screen.
                    if (mResStudentContactList != null && mResStudentContactList.getApiStatus().equalsIgnoreCase(Config.API_STATUS_OK)) {
                        mStudentContactList.clear();
                        mStudentContactList = mResStudentContactList.getData();
                        setStudentContactList();
                    }
                }

                @Override
                public void onFailure(Call<ResStudentContactList> call, Throwable t) {
                    customProgressLoader.dismiss();
                }
            });
        } else {
            rlParent.setVisibility(View.GONE);
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE).setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getStudentContactList();

                }
            });

            View sbView = snackbar.getView();
            TextView sbTextView = sbView.findViewById(R.id.snackbar_text);//Snakbar Msg
            sbTextView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));

            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    private void setStudentContactList() {
        // A new adapter is built on each refresh around the list just received, so the view always
        // shows the current fetch.
        rvStudentContactListAdapter = new RvStudentContactListAdapter(getApplicationContext(), mStudentContactList);

        RecyclerView.LayoutManager mLayoutManager = new LinearLayoutManager(getApplicationContext());
        rvStudentContact.setLayoutManager(mLayoutManager);
        rvStudentContact.setItemAnimator(new DefaultItemAnimator());
        rvStudentContact.setNestedScrollingEnabled(false);
        rvStudentContact.setAdapter(rvStudentContactListAdapter);

        // setTemplate is called after the list is replaced so the per-student SMS total uses the
        // new contact count.
        tvNoOfStudentContact.setText("Contacts:" + mStudentContactList.size());
        setTemplate();
    }


    private void shakeAnimation(View view) {
        // Animates the view's horizontal offset through the listed keyframe values over mDuration
        // and ends at 0, so the view settles where it started.
        ObjectAnimator anim = ObjectAnimator.ofFloat(view, "translationX", 0, 0.10f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.90f, 1, 0).setDuration(mDuration);
        anim.start();
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu is inflated here; only the toolbar's up arrow is handled, in
        // onOptionsItemSelected.
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes this screen rather than navigating to a declared parent.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Returning true consumes the back key after finishing, so the default back handling
            // does not also run.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
            default:
                return super.onKeyDown(keyCode, event);
        }
    }

}
