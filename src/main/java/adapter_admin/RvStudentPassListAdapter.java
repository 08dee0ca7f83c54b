/*
 * Shows each student record from a list of string maps as a card with roll and enrollment numbers,
 * name, parentage, class, board, medium, phone and a profile photo, and lets the admin send that
 * student's credentials by SMS or WhatsApp. onBindViewHolder fills the card, then setLoginLink
 * writes the first message into tvMessage1 at once, and createDirectLink writes the second message
 * into tvMessage2 only after a Firebase short-link request finishes. The send and share buttons
 * read their text back from those two TextViews when tapped, so the second group sends whatever
 * tvMessage2 holds at that moment. Class and contact data arrive as JSON strings that
 * functions.getArrayFromString parses, and only the first entry of each is used.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.StudentPassActivity;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.Blur;

import calvora.ApiFindStudent;
import calvora.ApiGetAttendanceStudent;
import calvora.ApiGetCurrentStudent;

public class RvStudentPassListAdapter extends RecyclerView.Adapter<RvStudentPassListAdapter.MyViewHolder> {
    /**
     * This is the application context from the constructor, so every startActivity call through it
     * adds FLAG_ACTIVITY_NEW_TASK.
     */
    Context mContext;
    /**
     * One map per row with flat string fields, plus JSON strings under the class and
     * contact-details keys; the constructor replaces this empty list with the caller's own list.
     */
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();
    /**
     * Used only to launch the share chooser; all other launches and toasts go through mContext.
     */
    Activity mActivity;
    Functions functions;
    /**
     * Supplies the school name that heads both credential messages.
     */
    SessionManager sessionManager;

    /**
     * Caches the views of one rvitem_student_pass_list row so each bind skips the findViewById
     * lookups.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRollNo;
        public TextView tvEnrollNo;
        public ImageView ivProfile;
        public TextView tvStudentName;
        public TextView tvFatherName;
        public TextView tvClass;
        public TextView tvBoard;
        public TextView tvMedium;
        public TextView tvUserId;
        public TextView tvPhone;
        /**
         * tvMessage1 holds the login-link message and tvMessage2 the direct-link message; the send
         * and share buttons use these TextViews as their message source.
         */
        public TextView tvMessage1;
        public TextView tvMessage2;
        public Button btnSendLoginLink;
        public Button btnShareWhatsAppLoginLink;
        public Button btnSendWhatsAppLoginLink;
        public Button btnSendDirectLink;
        public Button btnSendWhatsAppDirectLink;
        public Button btnShareWhatsAppDirectLink;
        public Button btnUseAnother;
        public LinearLayout llStudentDetails;

        public MyViewHolder(View view) {
            super(view);
            tvRollNo=(TextView)view.findViewById(R.id.tv_rollno_rvitem_student);
            tvEnrollNo=(TextView)view.findViewById(R.id.tv_enrollment_no_rvitem_student);
            ivProfile=(ImageView)view.findViewById(R.id.iv_profile_pic_rvitem_student);
            tvStudentName=(TextView)view.findViewById(R.id.tv_student_name_rvitem_student);
            tvFatherName=(TextView)view.findViewById(R.id.tv_father_name_rvitem_student);
            tvClass=(TextView)view.findViewById(R.id.tv_class_section_rvitem_student);
            tvBoard=(TextView)view.findViewById(R.id.tv_board_rvitem_student);
            tvMedium=(TextView)view.findViewById(R.id.tv_medium_rvitem_student);
            tvUserId =(TextView)view.findViewById(R.id.tv_user_id_rvitem_student);
            tvPhone=(TextView)view.findViewById(R.id.tv_mobile_no_rvitem_student);
            tvMessage1=(TextView)view.findViewById(R.id.tv_message_preview_rvitem_student);
            tvMessage2 =(TextView)view.findViewById(R.id.tv_message2_preview_rvitem_student);
            btnSendLoginLink=(Button)view.findViewById(R.id.btn_send_login_link_rvitem_student);
            btnShareWhatsAppLoginLink=(Button)view.findViewById(R.id.btn_share_whatsapp_login_link_rvitem_student);
            btnSendWhatsAppLoginLink=(Button)view.findViewById(R.id.btn_send_whatsapp_login_link_rvitem_student);
            btnSendDirectLink=(Button)view.findViewById(R.id.btn_send_direct_link_rvitem_student);
            btnSendWhatsAppDirectLink=(Button)view.findViewById(R.id.btn_send_whatsapp_direct_link_rvitem_student);
            btnShareWhatsAppDirectLink=(Button)view.findViewById(R.id.btn_share_whatsapp_direct_link_rvitem_student);
            btnUseAnother=(Button)view.findViewById(R.id.btn_use_another_no_rvitem_student);
            llStudentDetails=(LinearLayout)view.findViewById(R.id.ll_student_details);
        }
    }


    /**
     * Functions and SessionManager are both built from the application context taken from the
     * given activity.
     */
    public RvStudentPassListAdapter(Activity mActivity, ArrayList<HashMap<String,String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity=mActivity;
        this.mContext = mActivity.getApplicationContext();
        functions=new Functions(mContext);
        sessionManager=new SessionManager(mContext);
    }

    @Override
    public RvStudentPassListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_student_pass_list, parent, false);

        RvStudentPassListAdapter.MyViewHolder vh = new RvStudentPassListAdapter.MyViewHolder(view);
        return vh;
    }

    @Override
    public void onBindViewHolder(final RvStudentPassListAdapter.MyViewHolder holder, final int position) {
        HashMap<String,String> map=new HashMap<>();
        map=mDataList.get(position);
        // Raises the enrollment number view by 20 on the Z axis so it draws above overlapping
        // siblings in the card.
        ViewCompat.setTranslationZ(holder.tvEnrollNo, 20);
        // This roll number is overwritten below by the one in the class JSON whenever class data
        // is present.
        holder.tvRollNo.setText(map.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.tvEnrollNo.setText(map.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        holder.tvStudentName.setText(map.get(ApiGetCurrentStudent.KEY_stu_name));
        // Shows the enrollment number as the user id next to the password, matching the
        // credentials placed in both messages.
        holder.tvUserId.setText("User id:"+map.get(ApiGetCurrentStudent.KEY_student_enrollment_no)+",password:"+map.get(ApiGetCurrentStudent.KEY_password));

        // The gender is matched against the app's tags ignoring case: a male match gives "S/O: "
        // plus the father's name, a female match gives "D/O: ", and any other value shows the name
        // with no prefix.
        if(map.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)){
            holder.tvFatherName.setText("S/O: "+map.get(ApiGetCurrentStudent.KEY_father_name));
        }
        else if(map.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)){
            holder.tvFatherName.setText("D/O: "+map.get(ApiGetCurrentStudent.KEY_father_name));
        }
        else {
            holder.tvFatherName.setText(map.get(ApiGetCurrentStudent.KEY_father_name));
        }

        // The class field is a JSON array string; medium, board, roll number, class and section
        // are all read from its first element.
        String strClass=map.get(ApiFindStudent.KEY_class);
        if(strClass!=null){
            ArrayList<HashMap<String,String>>arrayList=new ArrayList<>();
            try {
                arrayList=functions.getArrayFromString(strClass);
            } catch (JSONException e) {
                // A parse error is only printed; the list keeps its empty initial value.
                e.printStackTrace();
            }
            holder.tvMedium.setText("Medium :"+arrayList.get(0).get(ApiGetCurrentStudent.KEY_medium_name));
            holder.tvBoard.setText("Board :"+arrayList.get(0).get(ApiGetCurrentStudent.KEY_board_name));
            holder.tvRollNo.setText(arrayList.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no));
            // The section is compared with the text "null", which stands for an absent section, so
            // class "5" with section "A" shows "5:A", while section "null" shows "Class:5"; a key
            // that is missing altogether is not equal to "null" and takes the first branch.
            if(!"null".equals(arrayList.get(0).get(ApiGetCurrentStudent.KEY_section_name))){
                holder.tvClass.setText(arrayList.get(0).get(ApiGetCurrentStudent.KEY_class_name) +
                        ":"+arrayList.get(0).get(ApiGetCurrentStudent.KEY_section_name));
            }
            else {
                holder.tvClass.setText("Class:"+arrayList.get(0).get(ApiGetCurrentStudent.KEY_class_name));
            }

        }
        else {
            // The toast fires on every bind of such a row, so it can appear again as the list
            // scrolls.
            Toast.makeText(mContext,"Student Not Found In This Session",Toast.LENGTH_LONG).show();
        }


        // Declared final so the Picasso callbacks below can capture it.
        final String image_url=map.get(ApiGetCurrentStudent.KEY_student_img_path);

        // Picasso transformation that blurs the loaded bitmap with radius 15 through
        // Blur.fastblur.
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                // Blur bitmap and return
                Bitmap blurred = Blur.fastblur(mContext,source, 15);

                // Recycle old bitmap
                source.recycle();

                // Picasso requires the source to be recycled when a transformation returns a
                // different bitmap, so the source is recycled before the blurred copy is returned.
                return blurred;
            }

            @Override
            public String key() {
                // Picasso folds this key into its cache key, so blurred results are cached apart
                // from the plain full-size load of the same URL.
                return "blur()";
            }
        };

        // Show a tiny blurred version first, then load the full-size image
        Picasso.with(mContext)
                .load(image_url)
                .placeholder(R.drawable.icons_staff_100_white)
                .resize(8,8)
                .transform(transformation)
                .into(holder.ivProfile, new Callback() {
                    // The full load starts only after the 8x8 blurred preview succeeds, and it
                    // then replaces that preview at 140x140 in the same ImageView.
                    @Override
                    public void onSuccess() {
                        Picasso.with(mContext)
                                .load(image_url)
                                .resize(140,140)
                                .placeholder(R.drawable.icons_students_100_white)
                                .into(holder.ivProfile, new Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                    }

                                });

                    }

                    // If the preview load fails, the view keeps the staff placeholder and no
                    // full-size load is tried.
                    @Override
                    public void onError() {
                    }

                });


        //Calling Contact details..
        String strNo=map.get(ApiGetAttendanceStudent.KEY_contact_details);
        // Only the first contact's number is shown; when contact details are missing, tvPhone is
        // not set during this bind.
        ArrayList<HashMap<String,String>>contacts=new ArrayList<>();
        if(strNo!=null){
            try {
                contacts=functions.getArrayFromString(strNo);
                holder.tvPhone.setText(contacts.get(0).get(ApiGetAttendanceStudent.KEY_contact_number));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // Opens StudentPassActivity with this row's whole map as the "STUDENT" extra; HashMap is
        // Serializable, so it fits in the intent.
        holder.llStudentDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, StudentPassActivity.class);
                // NEW_TASK is needed because mContext is an application context, and CLEAR_TOP
                // removes activities above an existing StudentPassActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("STUDENT",mDataList.get(position));
                mContext.startActivity(intent);
            }
        });

        // Does the same as tapping the details area: opens StudentPassActivity for this student.
        holder.btnUseAnother.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, StudentPassActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("STUDENT",mDataList.get(position));
                mContext.startActivity(intent);

            }
        });

        // Runs before the handlers below are set, so tvMessage1 already holds text when the
        // login-link buttons are tapped.
        setLoginLink(position,holder);
        holder.btnSendLoginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The contact JSON is parsed again on each tap instead of reusing the list parsed
                // during bind.
                String strNo=mDataList.get(position).get(ApiGetAttendanceStudent.KEY_contact_details);
                ArrayList<HashMap<String,String>>contacts=new ArrayList<>();
                String strphoneNo=null;
                if(strNo!=null){
                    try {
                        contacts=functions.getArrayFromString(strNo);
                        strphoneNo=contacts.get(0).get(ApiGetAttendanceStudent.KEY_contact_number);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                // toString drops the blue span, so the SMS carries plain text.
                String strMessage=holder.tvMessage1.getText().toString();

                // A missing contact, a parse error, an empty number and an empty message all end
                // in the same "Invalid phone number" toast.
                if(strphoneNo!=null){
                    if(strphoneNo.length()>0 && strMessage.length()>0){
                        // An ACTION_SENDTO intent on an smsto: URI targets SMS apps, and the
                        // "sms_body" extra fills in the message text.
                        Uri uri = Uri.parse("smsto:"+strphoneNo);
                        Intent i = new Intent(Intent.ACTION_SENDTO, uri);

                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("sms_body",strMessage);
                        mContext.startActivity(i);
                    }
                    else {
                        Toast.makeText(mContext,"Invalid phone number",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(mContext,"Invalid phone number",Toast.LENGTH_LONG).show();
                }

            }
        });

        // Opens a WhatsApp chat with the student's first contact number and the login-link message
        // already entered.
        holder.btnSendWhatsAppLoginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNo=mDataList.get(position).get(ApiGetAttendanceStudent.KEY_contact_details);
                ArrayList<HashMap<String,String>>contacts=new ArrayList<>();
                String strphoneNo=null;
                if(strNo!=null){
                    try {
                        contacts=functions.getArrayFromString(strNo);
                        strphoneNo=contacts.get(0).get(ApiGetAttendanceStudent.KEY_contact_number);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                String strMessage=holder.tvMessage1.getText().toString();

                String strUrl = null;
                if(strphoneNo!=null){
                    if(strphoneNo.length()>0 && strMessage.length()>0){
                        // A fixed "+91" is put before the stored number, so "12345" becomes
                        // "+9112345".
                        String strWaantsPhone="+91"+strphoneNo;
                        try {
                            // URLEncoder turns spaces into "+" and newlines into "%0A", so "a b"
                            // becomes "text=a+b".
                            strUrl="https://api.whatsapp.com/send?phone="+ strWaantsPhone +"&text=" + URLEncoder.encode(strMessage, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        try {
                            PackageManager pm=mContext.getPackageManager();
                            // getPackageInfo throws NameNotFoundException when the package is
                            // absent, which sends control to the catch and its "not installed"
                            // toast before any launch.
                            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                            // The URL is opened with ACTION_VIEW and no package set, so the system
                            // chooses which app handles it.
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(strUrl));
                            mContext.startActivity(i);
                        } catch (PackageManager.NameNotFoundException e) {
                            Toast.makeText(mContext, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    else {
                        Toast.makeText(mContext,"Invalid phone number",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(mContext,"Invalid phone number",Toast.LENGTH_LONG).show();
                }

            }
        });

        // Shares the login-link message as plain text to WhatsApp through a chooser; only the
        // message is checked, and no phone number is needed.
        holder.btnShareWhatsAppLoginLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strMessage=holder.tvMessage1.getText().toString();

                if(strMessage.length()>0){
                    PackageManager pm=mContext.getPackageManager();
                    try {

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setType("text/plain");
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        //Check if package exists or not. If not then code
                        //in catch block will be called
                        intent.setPackage("com.whatsapp");
                        intent.putExtra(Intent.EXTRA_TEXT, strMessage);
                        // The chooser is started from mActivity rather than from the application
                        // context.
                        mActivity.startActivity(Intent.createChooser(intent, "Share with"));

                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(mContext, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    Toast.makeText(mContext,"Invalid sms",Toast.LENGTH_LONG).show();
                }

            }
        });

        // Sends the direct-link message by SMS, using the same number lookup as the login-link SMS
        // button.
        holder.btnSendDirectLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strNo=mDataList.get(position).get(ApiGetAttendanceStudent.KEY_contact_details);
                ArrayList<HashMap<String,String>>contacts=new ArrayList<>();
                String strphoneNo=null;
                if(strNo!=null){
                    try {
                        contacts=functions.getArrayFromString(strNo);
                        strphoneNo=contacts.get(0).get(ApiGetAttendanceStudent.KEY_contact_number);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                // This is empty until createDirectLink succeeds, so an early tap gets the "Invalid
                // phone number" toast.
                String strMessage=holder.tvMessage2.getText().toString();
                if(strphoneNo!=null){
                    if(strphoneNo.length()>0 && strMessage.length()>0){
                        Uri uri = Uri.parse("smsto:"+strphoneNo);
                        Intent i = new Intent(Intent.ACTION_SENDTO, uri);

                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_NEW_TASK);
                        i.putExtra("sms_body",strMessage);
                        mContext.startActivity(i);
                    }
                    else {
                        Toast.makeText(mContext,"Invalid phone number",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(mContext,"Invalid phone number",Toast.LENGTH_LONG).show();
                }

            }
        });

        // Same WhatsApp chat flow as the login-link button, but with the direct-link message from
        // tvMessage2.
        holder.btnSendWhatsAppDirectLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strNo=mDataList.get(position).get(ApiGetAttendanceStudent.KEY_contact_details);
                ArrayList<HashMap<String,String>>contacts=new ArrayList<>();
                String strphoneNo=null;
                if(strNo!=null){
                    try {
                        contacts=functions.getArrayFromString(strNo);
                        strphoneNo=contacts.get(0).get(ApiGetAttendanceStudent.KEY_contact_number);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }


                String strMessage=holder.tvMessage2.getText().toString();
                String strUrl = null;
                if(strphoneNo!=null){
                    if(strphoneNo.length()>0 && strMessage.length()>0){
                        String strWaantsPhone="+91"+strphoneNo;
                        try {
                            strUrl="https://api.whatsapp.com/send?phone="+ strWaantsPhone +"&text=" + URLEncoder.encode(strMessage, "UTF-8");
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                        try {
                            PackageManager pm=mContext.getPackageManager();
                            pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                            Intent i = new Intent(Intent.ACTION_VIEW);
                            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            i.setData(Uri.parse(strUrl));
                            mContext.startActivity(i);
                        } catch (PackageManager.NameNotFoundException e) {
                            Toast.makeText(mContext, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                        }
                    }
                    else {
                        Toast.makeText(mContext,"Invalid phone number",Toast.LENGTH_LONG).show();
                    }
                }
                else {
                    Toast.makeText(mContext,"Invalid phone number",Toast.LENGTH_LONG).show();
                }

            }
        });

        // Same chooser share as the login-link share button, but with tvMessage2; an empty
        // message, such as one whose link request is still pending or failed, gives the "Invalid
        // sms" toast.
        holder.btnShareWhatsAppDirectLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strMessage=holder.tvMessage2.getText().toString();

                if(strMessage.length()>0){
                    PackageManager pm=mContext.getPackageManager();
                    try {

                        Intent intent = new Intent(Intent.ACTION_SEND);
                        intent.setType("text/plain");
                        pm.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                        //Check if package exists or not. If not then code
                        //in catch block will be called
                        intent.setPackage("com.whatsapp");
                        intent.putExtra(Intent.EXTRA_TEXT, strMessage);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        mActivity.startActivity(Intent.createChooser(intent, "Share with"));

                    } catch (PackageManager.NameNotFoundException e) {
                        Toast.makeText(mContext, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    }

                }
                else {
                    Toast.makeText(mContext,"Invalid sms",Toast.LENGTH_LONG).show();
                }
            }
        });

        // Sends one short-link request on every bind, so scrolling a row back into view requests
        // its link again.
        createDirectLink(holder,position);

    }

    /**
     * Builds the login-link message into tvMessage1: the school name colored blue, then the
     * credentials, a note about other user ids and the app link from resources.
     */
    private void setLoginLink(int position, MyViewHolder holder) {
        String strEnrollNo=mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);
        String strPassword=mDataList.get(position).get(ApiGetCurrentStudent.KEY_password);

        String school_name=sessionManager.getSchoolName();
        // Falls back to "SchoolApp" when the session holds no school name, so the span below
        // always has text to cover.
        if(school_name==null){
            school_name="SchoolApp";
        }



        SpannableStringBuilder builder = new SpannableStringBuilder();

        SpannableString str1= new SpannableString(school_name);
        // The span covers the whole school name, from 0 to its length, and no other part of the
        // message.
        str1.setSpan(new ForegroundColorSpan(Color.BLUE), 0,school_name.length(), 0);
        builder.append(str1);
        // Example with name "X", id "E1" and password "p": "X\nSchool App\nuser_id:E1 &
        // password:p\n..." followed by the app_sort_link string.
        builder.append("\nSchool App\n" + "user_id:" + strEnrollNo + " & password:" + strPassword+"\nPhone No & email can be also used as user id\nApp Link:\n"+mContext.getResources().getString(R.string.app_sort_link));
        holder.tvMessage1.setText(builder);
    }

    /**
     * Asks Firebase Dynamic Links for a short link that carries the student's credentials, then
     * writes a message with that link into tvMessage2 once the request succeeds.
     */
    public void createDirectLink(final MyViewHolder holder, final int position) {

        // These locals are effectively final, so the success listener below can read them.
        String strUserId=mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);
        String strPassword=mDataList.get(position).get(ApiGetCurrentStudent.KEY_password);

        String school_name=sessionManager.getSchoolName();
        if(school_name==null){
            school_name="SchoolApp";
        }

        final String finalSchool_name = school_name;

        String packageName=mContext.getPackageName();
        // Uri.encode escapes reserved characters in the credentials, so a password "a&b" becomes
        // "a%26b" and cannot split the query.
        String param1="https://schoolapp.example/?dlid=DL002&sli="+Uri.encode(strUserId)+"&slp="+Uri.encode(strPassword);
        // Cleared first so a recycled holder does not show another student's message while this
        // request is pending.
        holder.tvMessage2.setText("");


        // The short link is built from the deep link, the domain prefix and Android parameters
        // naming this app's package and a minimum version; the request runs asynchronously.
        FirebaseDynamicLinks.getInstance().createDynamicLink()
                .setLink(Uri.parse(param1))
                .setDomainUriPrefix("https://links.schoolapp.example/")
                .setAndroidParameters(
                        new DynamicLink.AndroidParameters.Builder(packageName)
                                .setMinimumVersion(42)
                                .build())
                .buildShortDynamicLink()
                .addOnSuccessListener(new OnSuccessListener<ShortDynamicLink>() {
                    @Override
                    public void onSuccess(ShortDynamicLink shortDynamicLink) {


                        // Drops the result if the holder has been rebound to another row, e.g. a
                        // holder bound at position 3 and reused for position 10 ignores the link
                        // made for 3.
                        if(holder.getAdapterPosition()!=position){
                            return;
                        }
                        // The field is shared by all rows and is overwritten by every successful
                        // request, so it holds the most recent link.
                        mInvitationUrl = shortDynamicLink.getShortLink();

                        // Unlike the login-link message, this one leaves out the note about phone
                        // and email user ids and has no colored span.
                        String msg = finalSchool_name + "\n" + "School App\n" + "user_id:" + strUserId + " &" +
                                " password:" + strPassword+"\nApp Link:"+mInvitationUrl;

                        holder.tvMessage2.setText(msg);
                    }

                })
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception e) {
                        // On failure tvMessage2 stays empty, so the direct-link buttons have no
                        // message to send for this row.
                        Log.e("RvStudentPassListAdapter", "Short link request failed", e);
                        Toast.makeText(mContext, "Could not create direct login link", Toast.LENGTH_LONG).show();
                    }
                });
    }


    @Override
    public int getItemCount() {
        // Counts the rows straight from the shared list.
        return mDataList.size();
    }

    /**
     * Written only by the short-link success listener; each new link replaces the previous one for
     * all rows.
     */
    private Uri mInvitationUrl;
}
