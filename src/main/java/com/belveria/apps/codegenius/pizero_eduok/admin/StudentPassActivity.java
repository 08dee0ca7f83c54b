/*
 * Shows one student's login details, passed in as a HashMap under the "STUDENT" intent extra, and
 * lets the user send them to a contact number by SMS or WhatsApp. onCreate binds the views through
 * FindView before setStudentProfile fills them; setStudentProfile then builds the login message
 * and contact list in setLoginLink and asks Firebase for a short link in createDirectLink, whose
 * result arrives later. The selected number PHONE and the two message strings are shared fields
 * that the six send and share listeners read when tapped. Each listener does nothing but show a
 * toast while the text or number it needs is still empty.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import MyInterface.SelectStudentContact;

import adapter.RvClassSectionListAsViewPager;

import talrebex.RvContactListAdapter;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionStudentContact;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.AdsUtils;

import calvora.ApiGetAttendanceStudent;
import calvora.ApiGetCurrentStudent;

public class StudentPassActivity extends AppCompatActivity {

    RelativeLayout rlParent;
    ImageView ivStudentPic;
    TextView tvStudentName, tvFather,tvEmail, tvMobile,tvUserId, tvPassword, tvMessage1, tvMessage2;
    LinearLayout llContactList,llMessage, llPrevStudent, llNextStudent;
    Button btnSelectNo,btnMakeCall,
            btnSendLoginLink, btnSendWhatsAppLoginLink, btnShareWhatsAppLoginLink,
            btnSendDirectLink, btnSendWhatsAppDirectLink, btnShareWhatsAppDirectLink;

    /**
     * Animation length for shakeAnimation, in milliseconds (700). DURATION can be read here before
     * its own declaration because it is a static compile-time constant.
     */
    protected long mDuration = DURATION;
    private static final int DURATION = 700;
    /**
     * Replaced wholesale by the intent extra. If there is no extra it stays empty,
     * setStudentProfile never runs, and both messages stay empty.
     */
    HashMap<String, String> mStudent = new HashMap<>();
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    RvClassSectionListAsViewPager rvClassSectionListAsViewPager;
    Functions functions;
    ConnectionDetector connectionDetector;
    int POSITION = 0;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    String SESSION_ID,SCHOOL_CODE,CLASS_ID,SECTION_ID;
    /**
     * Toggled by btnMakeCall and mirrored by showSelectedView. Until the first tap, the contact
     * list keeps whatever visibility the layout gives it.
     */
    boolean FLAG_CALl = false;
    /**
     * PHONE stays null until setLoginLink finds a first contact or the contact dialog returns one.
     * Every phone-based button checks it for null before its length.
     */
    String PHONE, ENROLLMENT_NO;
    RecyclerView rvContactList;
    RvContactListAdapter rvContactListAdapter;
    Snackbar snackbar;

    /**
     * Set only in the short-link success callback, so it stays null if link creation fails.
     */
    Uri mInvitationUrl;
    /**
     * Both messages start empty, and the listeners treat empty as "not ready". MESSAGE_DIRECT_LINK
     * is filled only when the asynchronous short-link request succeeds.
     */
    String MESSAGE_LOGIN_LINK="",MESSAGE_DIRECT_LINK="";

    private static final int PERMISSION_REQUEST_CODE_FOR_CALL = 101;
    private static final int PERMISSIONS_MULTIPLE_REQUEST_FOR_SMS_SEND = 102;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_student_pass);

        customProgressLoader = new CustomProgressLoader(this);

        connectionDetector = new ConnectionDetector(this);
        functions = new Functions(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // getSupportActionBar is non-null here only because setSupportActionBar was called with
        // the toolbar just above.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, because the action bar attaches it through setCustomView.
        View v = inflator.inflate(R.layout.custom_actionbar_class_name, null);
        getSupportActionBar().setCustomView(v);

        // Must run before the intent is read, since setStudentProfile writes straight into these
        // views.
        FindView();

        Intent intent = getIntent();
        if (intent.hasExtra("STUDENT")) {
            // Unchecked cast: an extra of any other Serializable type would throw
            // ClassCastException here.
            mStudent = (HashMap<String, String>) intent.getSerializableExtra("STUDENT");
            setStudentProfile();

        }

        btnMakeCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each tap flips the flag, so an even number of taps returns to the hidden state.
                FLAG_CALl = !FLAG_CALl;
                showSelectedView();
            }
        });

        // A number picked in the dialog overwrites PHONE, so all four phone-based send buttons use
        // it from then on.
        SelectStudentContact selectStudentContact = new SelectStudentContact() {
            @Override
            public void handleStudentContactSelect(String phone) {
                PHONE = phone;
                tvMobile.setText(PHONE);
            }
        };
        btnSelectNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ENROLLMENT_NO is null when the activity started without a student extra.
                SelectionStudentContact selectionStudentContact = new SelectionStudentContact(StudentPassActivity.this);
                selectionStudentContact.openContactListDialog(ENROLLMENT_NO, selectStudentContact);
            }
        });

        btnSendLoginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check comes before length(), which would throw on a null PHONE.
                if(PHONE!=null){

                    // An empty message also falls into the "Invalid phone number" toast, not only
                    // an empty number.
                    if(PHONE.length() > 0 && MESSAGE_LOGIN_LINK.length() > 0){
                        // ACTION_SENDTO with an smsto: URI opens a messaging app with the
                        // recipient and body filled in; nothing is sent until the user confirms
                        // there.
                        Uri uri = Uri.parse("smsto:"+PHONE);
                        Intent smsSIntent = new Intent(Intent.ACTION_SENDTO, uri);
                        smsSIntent.putExtra("sms_body",MESSAGE_LOGIN_LINK);
                        startActivity(smsSIntent);
                    }else{
                        Toast.makeText(StudentPassActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                    }

                }else{
                    Toast.makeText(StudentPassActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                }


            }
        });

        btnSendWhatsAppLoginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(PHONE!=null){

                    if(PHONE.length() > 0 && MESSAGE_LOGIN_LINK.length() > 0){

                        // The fixed "+91" prefix is joined directly to PHONE; for example,
                        // "9876543210" becomes "+919876543210".
                        String contactNumber = "+91" + PHONE;
                        String url = null;
                        try {
                            // URL-encoding keeps the message inside the text parameter. For
                            // example, " & password" becomes "+%26+password", so the raw ampersand
                            // cannot start a new query parameter.
                            url = "https://api.whatsapp.com/send?phone="+contactNumber +"&text=" + URLEncoder.encode(MESSAGE_LOGIN_LINK, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        try{
                            PackageManager pm = getApplicationContext().getPackageManager();
                            // Used only as an installed check: a missing package throws
                            // NameNotFoundException, which skips the intent and shows the toast.
                            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            // Needed when starting activities from a non-activity context, such as
                            // the application context used elsewhere here.
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        } catch (PackageManager.NameNotFoundException e) {
                            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }else{
                        Toast.makeText(StudentPassActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                    }

                }else{
                    Toast.makeText(StudentPassActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                }


            }
        });

        btnShareWhatsAppLoginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No phone number is needed here; the user picks the chat inside WhatsApp.
                if(MESSAGE_LOGIN_LINK.length() > 0){

                    String msg = MESSAGE_LOGIN_LINK;

                    // Creating intent with action send
                    PackageManager packageManager = getPackageManager();
                    try {
                        Intent myIntent = new Intent(Intent.ACTION_SEND);
                        myIntent.setType("text/plain");
                        String shareBody = msg;
                        // Throws NameNotFoundException when WhatsApp is absent, which reaches the
                        // catch before setPackage pins the intent to it.
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        myIntent.setPackage("com.whatsapp");
                        myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // The chooser wraps an intent that is already restricted to WhatsApp, so
                        // at most WhatsApp's own share targets are offered.
                        startActivity(Intent.createChooser(myIntent, "Share with"));
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(StudentPassActivity.this, "Invalid sms", Toast.LENGTH_LONG).show();
                }
            }
        });

        btnSendDirectLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same flow as the login-link SMS, but it uses MESSAGE_DIRECT_LINK, which stays
                // empty until createDirectLink's callback succeeds. Tapping earlier shows the
                // toast.
                if(PHONE!=null){

                    if(PHONE.length() > 0 && MESSAGE_DIRECT_LINK.length() > 0){
                        Uri uri = Uri.parse("smsto:"+PHONE);
                        Intent smsSIntent = new Intent(Intent.ACTION_SENDTO, uri);
                        smsSIntent.putExtra("sms_body",MESSAGE_DIRECT_LINK);
                        startActivity(smsSIntent);
                    }else{
                        Toast.makeText(StudentPassActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                    }

                }else{
                    Toast.makeText(StudentPassActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                }


            }
        });
        // WhatsApp chat variant for the direct link; URL building and the install check match the
        // login-link version above.
        btnSendWhatsAppDirectLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if(PHONE!=null){

                    if(PHONE.length() > 0 && MESSAGE_DIRECT_LINK.length() > 0){

                        String contactNumber = "+91" + PHONE;
                        String url = null;
                        try {
                            url = "https://api.whatsapp.com/send?phone="+contactNumber +"&text=" + URLEncoder.encode(MESSAGE_DIRECT_LINK, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        try{
                            PackageManager pm = getApplicationContext().getPackageManager();
                            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(url));
                            startActivity(i);
                        } catch (PackageManager.NameNotFoundException e) {
                            Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }

                    }else{
                        Toast.makeText(StudentPassActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                    }

                }else{
                    Toast.makeText(StudentPassActivity.this, "Invalid phone number", Toast.LENGTH_LONG).show();
                }


            }
        });
        // Share variant for the direct link; it shows "Invalid sms" while the short link has not
        // arrived or has failed.
        btnShareWhatsAppDirectLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(MESSAGE_DIRECT_LINK.length() > 0){

                    String msg = MESSAGE_DIRECT_LINK;
                    // Creating intent with action send
                    PackageManager packageManager = getPackageManager();
                    try {
                        Intent myIntent = new Intent(Intent.ACTION_SEND);
                        myIntent.setType("text/plain");
                        String shareBody = msg;
                        packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        myIntent.setPackage("com.whatsapp");
                        myIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
                        myIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(Intent.createChooser(myIntent, "Share with"));
                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    }

                }else{
                    Toast.makeText(StudentPassActivity.this, "Invalid sms", Toast.LENGTH_LONG).show();
                }
            }
        });

        //LOADING BANNER AD
        AdsUtils adsUtils = new AdsUtils();
        adsUtils.LoadBannerAds(StudentPassActivity.this, 1, 1);


    }

    /**
     * Applies FLAG_CALl to the contact list and restyles the toggle button. GONE removes the list
     * from layout entirely instead of leaving a blank gap.
     */
    private void showSelectedView() {
        if(FLAG_CALl){
            llContactList.setVisibility(View.VISIBLE);
            btnMakeCall.setBackgroundResource(R.drawable.toggle_on_btn_grey_to_purple);
            btnMakeCall.setTextColor(getApplicationContext().getResources().getColor(R.color.white));

        }else {
            llContactList.setVisibility(View.GONE);
            btnMakeCall.setBackgroundResource(R.drawable.toggle_off_btn_grey_to_purple);
            btnMakeCall.setTextColor(getApplicationContext().getResources().getColor(R.color.primary_color_shade8));
        }


    }

    /**
     * Animates translationX through the listed values in order over mDuration (700 ms).
     * ObjectAnimator spaces the values evenly in time and treats every one, fractions included, as
     * a pixel offset.
     */
    private void shakeAnimation(View view) {
        ObjectAnimator mover = ObjectAnimator.ofFloat(view, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25
                , 0.9f, 1, 0);
        mover.setDuration(mDuration);
        mover.start();
    }

    /**
     * findViewById only finds views once setContentView has run, so this must follow it in
     * onCreate.
     */
    private void FindView() {

        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_student_pass);
        ivStudentPic = (ImageView) findViewById(R.id.iv_student_img_student_pass);
        tvStudentName = (TextView) findViewById(R.id.tv_student_name_student_pass);
        tvFather = (TextView) findViewById(R.id.tv_father_student_pass);
        tvEmail = findViewById(R.id.tv_email_student_pass);
        tvMobile = findViewById(R.id.tv_mobile_no_student_pass);
        tvUserId = (TextView)findViewById(R.id.tv_user_id_student_pass);
        tvPassword = (TextView) findViewById(R.id.tv_student_password_student_pass);
        llMessage = findViewById(R.id.ll_message_student_pass);
        llContactList = findViewById(R.id.ll_contact_list_student_pass);

        btnMakeCall = findViewById(R.id.btn_makecall_student_pass);

        rvContactList = findViewById(R.id.rv_contactlist_student_pass);

        tvMessage1 = findViewById(R.id.tv_message_preview_rvitem_student);
        tvMessage2 = findViewById(R.id.tv_message2_preview_rvitem_student);

        btnSendLoginLink = findViewById(R.id.btn_send_login_link_rvitem_student);
        btnShareWhatsAppLoginLink = findViewById(R.id.btn_share_whatsapp_login_link_rvitem_student);
        btnSendWhatsAppLoginLink = findViewById(R.id.btn_send_whatsapp_login_link_rvitem_student);
        btnSendDirectLink = findViewById(R.id.btn_send_direct_link_rvitem_student);
        btnSendWhatsAppDirectLink = findViewById(R.id.btn_send_whatsapp_direct_link_rvitem_student);
        btnShareWhatsAppDirectLink = findViewById(R.id.btn_share_whatsapp_direct_link_rvitem_student);

        btnSelectNo = findViewById(R.id.btn_select_no_rvitem_student);

    }

    private void setStudentProfile() {

        // Stored before anything else because the contact-selection dialog looks contacts up by
        // this number.
        ENROLLMENT_NO = mStudent.get(ApiGetCurrentStudent.KEY_student_enrollment_no);

        tvStudentName.setText(mStudent.get(ApiGetCurrentStudent.KEY_stu_name));
        tvFather.setText(mStudent.get(ApiGetCurrentStudent.KEY_father_name));

        String imgpath = mStudent.get(ApiGetCurrentStudent.KEY_student_img_path);

        // Loads the student image scaled to 140x140, showing the placeholder until it arrives.
        // Both callbacks are empty, so load results change nothing else.
        Picasso.with(getApplicationContext())
                .load(imgpath)
                .resize(140, 140)
                .placeholder(R.drawable.icons_staff_100_white)
                .into(ivStudentPic, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }

                });

        // The login message is built synchronously, while the direct link only appears once
        // Firebase answers.
        setLoginLink();
        createDirectLink();

    }

    private void setLoginLink() {
        HashMap<String, String> student = mStudent;
        String userId = student.get(ApiGetCurrentStudent.KEY_student_enrollment_no);
        String pwd = student.get(ApiGetCurrentStudent.KEY_password);
        String email = student.get(ApiGetCurrentStudent.KEY_email_id);
        tvUserId.setText(userId);
        tvPassword.setText(pwd);
        tvEmail.setText(email);
        // PHONE is normally still null at this point; it is replaced below when the student has
        // contacts.
        tvMobile.setText(PHONE);

        String school_name = sessionManager.getSchoolName();
        // Falls back to "EduOK" when the session has no school name stored.
        if(school_name==null){ school_name = "EduOK"; }


        SpannableStringBuilder sb = new SpannableStringBuilder();
        SpannableString spannableString = new SpannableString(school_name);
        // Only the school name is coloured blue; the span covers characters 0 to the name's
        // length.
        spannableString.setSpan(new ForegroundColorSpan(Color.BLUE), 0, school_name.length(), 0);
        sb.append(spannableString);
        // Null user id or password values appear literally as "null" in this text because of
        // string concatenation.
        String msg = school_name + "\nSchool App\nuser_id:" + userId
                + " & password:" + pwd + "" +
                "\nPhone No & email can be also used as user id\n" +
                "App Link:\n" + getResources().getString(R.string.app_sort_link);
        // msg starts with school_name, so cutting off its length appends only the rest. For
        // example, school "ABC" leaves "\nSchool App\nuser_id:..." after the blue "ABC". The
        // TextView gets the styled text, while MESSAGE_LOGIN_LINK keeps the plain string.
        sb.append(msg.substring(school_name.length()));
        MESSAGE_LOGIN_LINK = msg;

        tvMessage1.setText(sb);

        //CONTACT NUMBER LIST
        String contact_str = student.get(ApiGetAttendanceStudent.KEY_contact_details);
        ArrayList<HashMap<String, String>> contact_list = new ArrayList<>();
        // With no contact details, no adapter is attached and PHONE stays null.
        if (contact_str != null) {
            try {
                // A JSONException from parsing skips the adapter setup and the default-number
                // choice below.
                contact_list = functions.getArrayFromString(contact_str);

                rvContactListAdapter = new RvContactListAdapter(StudentPassActivity.this, contact_list);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getApplicationContext());
                rvContactList.setLayoutManager(layoutManager);
                rvContactList.setItemAnimator(new DefaultItemAnimator());
                // Disabled so the list scrolls with its enclosing layout instead of on its own.
                rvContactList.setNestedScrollingEnabled(false);
                rvContactList.setAdapter(rvContactListAdapter);

                // The first parsed contact becomes the default recipient; an empty list leaves
                // PHONE unchanged.
                if (!contact_list.isEmpty()) {
                    PHONE = contact_list.get(0).get(ApiGetAttendanceStudent.KEY_contact_number);
                    tvMobile.setText(PHONE);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }



    }

    public void createDirectLink() {
        String userId = mStudent.get(ApiGetCurrentStudent.KEY_student_enrollment_no);
        String password = mStudent.get(ApiGetCurrentStudent.KEY_password);

        String school_name = sessionManager.getSchoolName();
        if(school_name==null){
            school_name = "EduOK";
        }

        // Final copies captured by the success listener, which builds the message after this
        // method has returned.
        final String finalSchool_name = school_name;
        final String strUserId = userId;
        final String strPassword = password;

        String packageName = getApplicationContext().getPackageName();
        // The user id and password travel as query parameters; Uri.encode escapes reserved
        // characters, so "a&b" becomes "a%26b".
        String deepLink = "https://schoolapp.example/?dlid=DL002&sli=" + Uri.encode(userId) + "&slp=" + Uri.encode(password);

        // buildShortDynamicLink runs asynchronously, and its listeners are delivered on the main
        // thread, which lets the success handler update tvMessage2 directly.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(deepLink))
                .setDomainUriPrefix("https://links.schoolapp.example/")
                .setAndroidParameters(new DynamicLink.AndroidParameters.Builder(packageName)
                        .setMinimumVersion(42)
                        .build())
                .buildShortDynamicLink().addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
            @Override
            public void onSuccess(ShortDynamicLink shortDynamicLink) {
                mInvitationUrl = shortDynamicLink.getShortLink();

                // Unlike the login message, this one has no phone/email hint and no coloured span.
                MESSAGE_DIRECT_LINK = finalSchool_name + "\nSchool App\nuser_id:" + strUserId + " & password:" + strPassword
                        +"\nApp Link:" + mInvitationUrl;

                tvMessage2.setText(MESSAGE_DIRECT_LINK);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                // On failure MESSAGE_DIRECT_LINK stays empty, so the three direct-link buttons
                // keep answering with toasts.
                Log.e("StudentPassActivity", "Short link request failed", e);
                Toast.makeText(StudentPassActivity.this, "Could not create direct login link", Toast.LENGTH_LONG).show();
            }
        });

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            // The up arrow closes the activity, and the call still falls through to the
            // superclass's return value.
            case android.R.id.home:
                finish();
                break;
            default:

        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the activity and returns true to consume the key; all other keys go to
            // the superclass.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

}
