/*
 * Builds and sends fee-due SMS reminders for one class section. The template and sender name are
 * fetched first; only then does ClassTask load the classes and fill the board and medium spinners,
 * whose selection splits the classes into one entry per section through initClass. Picking an
 * entry loads that section's students with their payments, prepareDueList keeps those with a
 * positive current due and makes one row per contact, and showDueList hands the rows to the list.
 * Sending makes one gateway request per row, and once all have answered, the used count and
 * remaining credit are posted to the account.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import DataModels.ResSmsTemplate;
import DataModels.ResponseItemSms;
import DataModels.ResponseModelPost;
import DataModels.mSmsGateWay;

import MyInterface.ApiInterfaceClerk;
import MyInterface.ApiInterfaceClerkPost;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvStudentDueListAdapter;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.Config;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentSmsStudentDueListBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import listener.RecycleViewTouchListener;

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

import calvora.ApiGetClass;
import calvora.ApiGetClassStudentPaylist;
import ralrania.ApiGetCurrentSessionDetails;

/**
 * Due reminders by SMS, a service of the SMS panel (SMS_GATEWAY, TEMPLATE_GROUP, SMS_SERVICE_ID):
 * pick a class, and each student of it with a current due gets the template filled with name,
 * class and amount, one SMS per contact (or only the first contact) through the gateway. The
 * SMS count must stay within the gateway's credit, and the account is updated afterwards.
 */
public class SmsStudentDueListActivity extends AppCompatActivity {
    /**
     * Static, so they are shared by every instance of the class; SMS_COUNT is reset to "0" in
     * onCreate and each time showDueList runs, and the send button compares it with SMS_CREDIT.
     */
    public static EditText edtRegards;
    public static TextView tvSmsCount;
    public static String SMS_COUNT = "0";

    ContentSmsStudentDueListBinding binding;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    Functions functions;

    /**
     * SMS_SUCCESS is matched case-insensitively against the first item of each gateway answer to
     * count a message as sent.
     */
    String USER_NAME = "sms_user", API_KEY = "YOUR_API_KEY", SMSTYPE = "TRANS", SMS_SUCCESS = "Message Successfully Submitted";
    String TEMPLATE_GROUP, SMS_SERVICE_ID, SMS_GATEWAY_ID, SMS_CREDIT, SENDER_NAME, SMS_TEMPLATE, SESSION_ID, SCHOOL_CODE,
            CLASS_ID, SECTION_ID, CLASS_NAME, MSG_ID;
    /**
     * Marks a class without sections, both in the class data and as the section id sent for such a
     * class.
     */
    String TAG_NO_SECTION = "No";
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClassSectionList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentPayList = new ArrayList<>();
    /**
     * One row per contact to message, each a copy of its student's map plus the due, the number
     * and the template.
     */
    ArrayList<HashMap<String, String>> mDueList = new ArrayList<>();
    /**
     * Count of successful gateway answers in the current send.
     */
    int sent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentSmsStudentDueListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());
        customProgressLoader = new CustomProgressLoader(this);
        functions = new Functions(getApplicationContext());
        edtRegards = binding.edtRegardsSmsStudentDueList;
        tvSmsCount = binding.tvSmsCount;
        SMS_COUNT = "0";

        Intent intent = getIntent();
        // Without the SMS_GATEWAY extra, the template group, service, gateway id and credit all
        // stay null; with it, only the first gateway in the list is used.
        if (intent.hasExtra("SMS_GATEWAY")) {
            List<mSmsGateWay> mSmsGateWayList = (List<mSmsGateWay>) intent.getSerializableExtra("SMS_GATEWAY");
            TEMPLATE_GROUP = intent.getStringExtra("TEMPLATE_GROUP");
            SMS_SERVICE_ID = intent.getStringExtra("SMS_SERVICE_ID");
            SMS_GATEWAY_ID = mSmsGateWayList.get(0).getSmsGatewayId();
            SMS_CREDIT = mSmsGateWayList.get(0).getSmsCredit();
        }
        try {
            // The session id comes from the first entry of the saved current session.
            SESSION_ID = functions.getArrayFromString(sessionManager.getCurrentSession()).get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        edtRegards.setText(sessionManager.getSchoolName());
        edtRegards.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit to the regards text rebuilds the list, which also resets the SMS
                // count to zero.
                showDueList();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // One listener serves both spinners, so changing either the board or the medium filters
        // the classes again.
        AdapterView.OnItemSelectedListener classFilter = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                initClass();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        };
        binding.spnBoardClassFeeSetting.setOnItemSelectedListener(classFilter);
        binding.spnMediumClassFeeSetting.setOnItemSelectedListener(classFilter);
        binding.rvClassClassFeeSetting.addOnItemTouchListener(new RecycleViewTouchListener(getApplicationContext(), binding.rvClassClassFeeSetting, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Tapping a class entry selects it and loads its students.
                setClass(position);
            }

            @Override
            public void onLongClick(View view, int position) {
            }
        }));
        binding.switchSingleContactOnly.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Toggling the single-contact switch rebuilds the rows from the students already
                // loaded, without a new request.
                prepareDueList();
            }
        });
        binding.btnSendSms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in order and the first that fails shows its message: empty
                // regards, no rows, then credit; for example, a count of 120 against a credit of
                // 100 is refused. Both values are parsed as integers at tap time.
                if (edtRegards.getText().toString().trim().length() == 0) {
                    showAlertMsg("Enter Regards!!!");
                } else if (mDueList.isEmpty()) {
                    showAlertMsg("No Student Found");
                } else if (Integer.valueOf(SMS_COUNT) > Integer.valueOf(SMS_CREDIT)) {
                    showAlertMsg("Insufficient sms in your account !!!");
                } else {
                    sendSms();
                }
            }
        });
        // The template must arrive before the classes load, since ClassTask is only started from
        // its response.
        getSmsTemplate();
        new AdsUtils().LoadBannerAds(this, 1, 1);
    }

    private void showAlertMsg(String msg) {
        Snackbar.make(binding.rlParentCurrentDueList, msg, Snackbar.LENGTH_LONG).show();
    }

    private void showProgress() {
        customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        customProgressLoader.show();
        customProgressLoader.setCancelable(false);
    }

    private void getSmsTemplate() {
        if (!connectionDetector.isConnectingToInternet()) {
            showAlertMsg("Internet Connection Problem !!!");
            return;
        }
        showProgress();
        SCHOOL_CODE = sessionManager.getSchoolCode();
        // The template group from the intent selects which template the server returns.
        RetrofitApiClient.getClient().create(ApiInterfaceClerk.class).getSmsTemplate(TEMPLATE_GROUP, SCHOOL_CODE).enqueue(new Callback<ResSmsTemplate>() {
            @Override
            public void onResponse(Call<ResSmsTemplate> call, Response<ResSmsTemplate> response) {
                customProgressLoader.dismiss();
                ResSmsTemplate template = response.body();
                // Only the first template is used. If the response has no body or a status other
                // than OK, nothing further loads and the spinners stay empty.
                if (template != null && template.getApiStatus().equalsIgnoreCase(Config.API_STATUS_OK)) {
                    SENDER_NAME = template.getData().get(0).getSendername();
                    SMS_TEMPLATE = template.getData().get(0).getTemplateBody();
                    new ClassTask().execute();
                }
            }

            @Override
            public void onFailure(Call<ResSmsTemplate> call, Throwable t) {
                customProgressLoader.dismiss();
            }
        });
    }

    private class ClassTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The shared board and medium lists are cleared before the request, and onPostExecute
            // builds the spinners from whatever they hold afterwards.
            MyApplication.mBoard.clear();
            MyApplication.mMedium.clear();
            try {
                mClassList = new ApiGetClass(SmsStudentDueListActivity.this).getClassWithBorad(SCHOOL_CODE, SESSION_ID);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The result travels through mClassList and the shared lists, not through the return
            // value.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            setSpinner(binding.spnBoardClassFeeSetting, MyApplication.mBoard, ApiGetClass.KEY_board_name);
            setSpinner(binding.spnMediumClassFeeSetting, MyApplication.mMedium, ApiGetClass.KEY_medium_name);
        }
    }

    /**
     * Setting a new adapter can select its first item, which runs initClass through the listener.
     */
    private void setSpinner(Spinner spinner, List<HashMap<String, String>> rows, String nameKey) {
        List<String> names = new ArrayList<>();
        for (HashMap<String, String> row : rows) {
            names.add(row.get(nameKey));
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, names);
        adapter.setDropDownViewResource(R.layout.spinner_dropdown_item);
        spinner.setAdapter(adapter);
    }

    /** The classes (one entry per section) of the picked board and medium. */
    private void initClass() {
        int board = binding.spnBoardClassFeeSetting.getSelectedItemPosition();
        int medium = binding.spnMediumClassFeeSetting.getSelectedItemPosition();
        // A spinner with nothing selected reports -1; such positions, and any past the end of the
        // shared lists, leave the classes untouched.
        if (board < 0 || medium < 0 || board >= MyApplication.mBoard.size() || medium >= MyApplication.mMedium.size()) {
            return;
        }
        String boardId = MyApplication.mBoard.get(board).get(ApiGetClass.KEY_board_id);
        String mediumId = MyApplication.mMedium.get(medium).get(ApiGetClass.KEY_medium_id);
        mClassSectionList.clear();
        for (HashMap<String, String> map : mClassList) {
            // Board and medium ids are compared case-insensitively, and classes of another board
            // or medium are skipped.
            if (!boardId.equalsIgnoreCase(map.get(ApiGetClass.KEY_board_id)) || !mediumId.equalsIgnoreCase(map.get(ApiGetClass.KEY_medium_id))) {
                continue;
            }
            String section = map.get(ApiGetClass.KEY_section);
            // A section value of "No" means the class has no sections, and its map is added as it
            // is; otherwise the value is a JSON array of sections, and each section map gets the
            // class id and name copied in. A class with sections A and B therefore gives two
            // entries.
            if (TAG_NO_SECTION.equalsIgnoreCase(section)) {
                mClassSectionList.add(map);
            } else {
                try {
                    for (HashMap<String, String> classSection : functions.getArrayFromString(section)) {
                        classSection.put(ApiGetClass.KEY_class_id, map.get(ApiGetClass.KEY_class_id));
                        classSection.put(ApiGetClass.KEY_class_name, map.get(ApiGetClass.KEY_class_name));
                        mClassSectionList.add(classSection);
                    }
                } catch (JSONException e) {
                    // A class whose sections fail to parse is left out.
                    e.printStackTrace();
                }
            }
        }
        if (!mClassSectionList.isEmpty()) {
            // The first entry is selected automatically, which starts loading its students.
            setClass(0);
        }
    }

    private void setClass(int position) {
        binding.rvClassClassFeeSetting.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.rvClassClassFeeSetting.setAdapter(new RvClassSectionListAsViewPager(getApplicationContext(), mClassSectionList, position));
        HashMap<String, String> classSection = mClassSectionList.get(position);
        CLASS_ID = classSection.get(ApiGetClass.KEY_class_id);
        SECTION_ID = classSection.get(ApiGetClass.KEY_section_id);
        CLASS_NAME = classSection.get(ApiGetClass.KEY_class_name);
        // A null section id is replaced by the "No" marker and the name stays plain; otherwise the
        // section name is appended, so class 5, section A shows as "5:A".
        if (SECTION_ID == null) {
            SECTION_ID = TAG_NO_SECTION;
        } else {
            CLASS_NAME = CLASS_NAME + ":" + classSection.get(ApiGetClass.KEY_section_name);
        }
        new StudentPayListTask().execute();
    }

    private class StudentPayListTask extends AsyncTask<String, String, String> {
        @Override
        protected void onPreExecute() {
            showProgress();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The list is reset first so a failed request leaves no students from the previous
            // class.
            mStudentPayList = new ArrayList<>();
            try {
                mStudentPayList = new ApiGetClassStudentPaylist(SmsStudentDueListActivity.this).getClassStudentPayList(CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            customProgressLoader.dismiss();
            prepareDueList();
        }
    }

    /** One row per contact (or per student's first contact) of each student with a current due. */
    private void prepareDueList() {
        mDueList.clear();
        for (HashMap<String, String> student : mStudentPayList) {
            try {
                // The current due comes from the first entry of the student's pay details; a due
                // of zero or less, such as "0" or "-50", skips the student.
                String currentDue = functions.getArrayFromString(student.get(ApiGetClassStudentPaylist.KEY_pay_details)).get(0).get(ApiGetClassStudentPaylist.KEY_current_due);
                if (Float.parseFloat(currentDue) <= 0) {
                    continue;
                }
                // Each contact gives its own row, so a student with a due of 250 and two contacts
                // yields two rows; with the single-contact switch on, the loop stops after the
                // first.
                for (HashMap<String, String> contact : functions.getArrayFromString(student.get(ApiGetClassStudentPaylist.KEY_contact_details))) {
                    // Each row is a copy, so adding the due, number and template leaves the
                    // student's map as it was.
                    HashMap<String, String> row = new HashMap<>(student);
                    row.put(ApiGetClassStudentPaylist.KEY_current_due, currentDue);
                    row.put(ApiGetClassStudentPaylist.KEY_contact_number, contact.get(ApiGetClassStudentPaylist.KEY_contact_number));
                    row.put("template", SMS_TEMPLATE);
                    mDueList.add(row);
                    if (binding.switchSingleContactOnly.isChecked()) {
                        break;
                    }
                }
            } catch (JSONException | IndexOutOfBoundsException | NumberFormatException e) {
                e.printStackTrace();
            }
        }
        showDueList();
    }

    private void showDueList() {
        // Rebuilding the adapter resets the displayed and stored SMS count to zero; the contact
        // count is the number of rows.
        SMS_COUNT = "0";
        tvSmsCount.setText("Sms Count:0");
        binding.tvContacts.setText("Contacts:" + mDueList.size());
        binding.tvNoRecord.setVisibility(mDueList.isEmpty() ? View.VISIBLE : View.GONE);
        binding.rvStudentContactListSmsStudentDueList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        binding.rvStudentContactListSmsStudentDueList.setAdapter(new RvStudentDueListAdapter(this, mDueList, CLASS_NAME));
    }

    /** Sends each row's own message, then records the account's use once every answer is in. */
    private void sendSms() {
        if (!connectionDetector.isConnectingToInternet()) {
            showAlertMsg("Internet Connection Problem !!!");
            return;
        }
        showProgress();
        // The rows are copied from the adapter's list, and the count captured, at the moment of
        // sending, so later changes do not alter what is sent or recorded.
        final ArrayList<HashMap<String, String>> rows = new ArrayList<>(RvStudentDueListAdapter.mDataList);
        final String smsCount = SMS_COUNT;
        sent = 0;
        // A one-element array because the anonymous callbacks can only capture effectively final
        // locals; it counts answers, successful or not.
        final int[] answered = {0};
        for (final HashMap<String, String> row : rows) {
            RetrofitApiClientSms.getClient(RetrofitApiClientSms.SMS_GATEWAY_URL).create(ApiInterfaceClerk.class)
                    .sendSMS(USER_NAME, row.get("sms"), SENDER_NAME, SMSTYPE, row.get(ApiGetClassStudentPaylist.KEY_contact_number), API_KEY)
                    .enqueue(new Callback<List<ResponseItemSms>>() {
                        @Override
                        public void onResponse(Call<List<ResponseItemSms>> call, Response<List<ResponseItemSms>> response) {
                            List<ResponseItemSms> answer = response.body();
                            // A message counts as sent only when the first item's response code
                            // matches SMS_SUCCESS; the second item, when present, supplies the
                            // message id, otherwise the previous id is kept.
                            if (answer != null && !answer.isEmpty() && SMS_SUCCESS.equalsIgnoreCase(answer.get(0).getResponseCode())) {
                                sent++;
                                MSG_ID = answer.size() > 1 ? answer.get(1).getMsgid() : MSG_ID;
                            }
                            done();
                        }

                        @Override
                        public void onFailure(Call<List<ResponseItemSms>> call, Throwable t) {
                            done();
                        }

                        private void done() {
                            // Retrofit runs these callbacks on the main thread, so the counters
                            // change one at a time, and the last answer, success or failure, ends
                            // the send. With three rows of which two succeed, whichever answer
                            // comes third dismisses the loader and updates the account.
                            if (++answered[0] == rows.size()) {
                                customProgressLoader.dismiss();
                                if (sent > 0) {
                                    updateSmsAccount(rows, smsCount);
                                } else {
                                    showAlertMsg("Sms not sent");
                                }
                            }
                        }
                    });
        }
    }

    private void updateSmsAccount(ArrayList<HashMap<String, String>> rows, String smsCount) {
        showProgress();
        String contacts = "";
        for (HashMap<String, String> row : rows) {
            String number = row.get(ApiGetClassStudentPaylist.KEY_contact_number);
            // The numbers are joined with commas, so numbers a, b and c become "a,b,c".
            contacts = contacts.isEmpty() ? number : contacts + "," + number;
        }
        String staffId = sessionManager.getStaffDetails().get(SessionManager.KEY_staff_id);
        // The remaining credit is the credit minus the count captured at send time, for example
        // 500 - 12 = 488; both must parse as integers.
        String remaining = String.valueOf(Integer.valueOf(SMS_CREDIT) - Integer.valueOf(smsCount));
        // The update sends the first row's message as the message text, along with the last
        // message id seen and every row's number, whatever its send result.
        RetrofitApiClient.getClient().create(ApiInterfaceClerkPost.class)
                .updateSmsAccount(staffId, SESSION_ID, SMS_GATEWAY_ID, MSG_ID, SMS_SERVICE_ID, rows.get(0).get("sms"), smsCount, contacts, remaining, SCHOOL_CODE)
                .enqueue(new Callback<ResponseModelPost>() {
                    @Override
                    public void onResponse(Call<ResponseModelPost> call, Response<ResponseModelPost> response) {
                        customProgressLoader.dismiss();
                        ResponseModelPost result = response.body();
                        if (result != null && result.getApi_status().equalsIgnoreCase(Config.API_STATUS_OK)) {
                            Toast.makeText(SmsStudentDueListActivity.this, "Successfully Sent", Toast.LENGTH_LONG).show();
                            // If the communication panel is already in the task, CLEAR_TOP closes
                            // the activities above it, this screen included.
                            Intent intent = new Intent(getApplicationContext(), CommunicationPanelActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            startActivity(intent);
                        } else {
                            Toast.makeText(SmsStudentDueListActivity.this, "error", Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseModelPost> call, Throwable t) {
                        customProgressLoader.dismiss();
                        // The messages have already gone out at this point; only the account
                        // record did not go through.
                        Toast.makeText(SmsStudentDueListActivity.this, "Account update failed", Toast.LENGTH_LONG).show();
                    }
                });
    }
}
