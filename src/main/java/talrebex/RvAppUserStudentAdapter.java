/*
 * Binds a list of student records, each a string map, into RecyclerView rows that show identity,
 * class details, a profile picture and whether the student uses the app. onBindViewHolder reads
 * names and gender straight from the row map and parses the class value as a JSON array for class,
 * board and medium. It then calls getAppUserStatus, isAppUserLogedIn and getDevice, which each
 * re-read the same row's FirebaseId value. Rows whose status is not installed are drawn in red
 * and, in a staff session, show a button that opens StudentPassActivity with the row's map. The
 * adapter holds the caller's list by reference, so changes to it show once the caller notifies the
 * adapter.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.Config;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.StudentPassActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.Blur;

import calvora.ApiFindStudent;
import calvora.ApiGetAppUserStudent;
import calvora.ApiGetCurrentStudent;

public class RvAppUserStudentAdapter extends RecyclerView.Adapter<RvAppUserStudentAdapter.MyViewHolder> {
    Functions functions;
    /**
     * Replaced in the constructor by the caller's list, which this adapter reads and never copies.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    private Uri mInvitationUrl;
    SessionManager sessionManager;
    /**
     * The two status labels are compared case-insensitively in onBindViewHolder to choose row
     * colors, and one of them is shown as the status text.
     */
    String TAG_NOT_INSTALLED = "App Not Installed";
    String TAG_INSTALLED = "App Installed";

    public RvAppUserStudentAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        // Functions parses the JSON array strings stored in row values; SessionManager answers
        // whether a staff member is logged in and with which login type.
        functions = new Functions(mContext);
        sessionManager = new SessionManager(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with attachToRoot false because RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_app_user_student, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<String, String>();
        map = mDataList.get(position);
        // Raises the enrollment number view on the z axis so it draws above overlapping siblings
        // in the card.
        ViewCompat.setTranslationZ(holder.tvEnrollNo, 20f);
        // This roll number is only a first value; when the class value parses, the first class
        // entry's roll number overwrites it below.
        holder.tvRollNo.setText(map.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.tvEnrollNo.setText(map.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        holder.tvStudentName.setText(map.get(ApiGetCurrentStudent.KEY_stu_name));
        // Gender picks the prefix: a male row shows "S/O: " before the father's name, a female row
        // "D/O: ", and any other gender the bare name.
        if (map.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)){
            holder.tvFatherName.setText("S/O: " + map.get(ApiGetCurrentStudent.KEY_father_name));
        }
        else if (map.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)){
            holder.tvFatherName.setText("D/O: " + map.get(ApiGetCurrentStudent.KEY_father_name));
        }
        else {
            holder.tvFatherName.setText(map.get(ApiGetCurrentStudent.KEY_father_name));
        }

        // The class value is a JSON array string, and only its first entry is shown. When the
        // value is absent, a toast is raised on every bind and the class, board and medium views
        // are cleared.
        String model = map.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> listClass = new ArrayList<>();
        if (model != null) {
            try {
                listClass = functions.getArrayFromString(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        if (!listClass.isEmpty()) {
            // Needs at least one parsed entry. A parse failure leaves the list empty, and the
            // class, board and medium views are cleared below.
            holder.tvMedium.setText("Medium :" + listClass.get(0).get(ApiGetCurrentStudent.KEY_medium_name));
            holder.tvBoard.setText("Board :" + listClass.get(0).get(ApiGetCurrentStudent.KEY_board_name));
            holder.tvRollNo.setText(listClass.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no));

            // Only the literal text "null" counts as no section: class "5" with section "A" shows
            // "5:A", while a "null" section shows "Class:5".
            if (!"null".equals(listClass.get(0).get(ApiGetCurrentStudent.KEY_section_name))) {
                holder.tvClass.setText(listClass.get(0).get(ApiGetCurrentStudent.KEY_class_name) + ":" +
                        listClass.get(0).get(ApiGetCurrentStudent.KEY_section_name));
            } else {
                holder.tvClass.setText("Class:" + listClass.get(0).get(ApiGetCurrentStudent.KEY_class_name));
            }

        } else {
            holder.tvClass.setText("");
            holder.tvBoard.setText("");
            holder.tvMedium.setText("");
            if (model == null) {
                Toast.makeText(mContext, "Student Not Found In This Session", Toast.LENGTH_LONG).show();
            }
        }
        //set student image
        final String image_url = map.get(ApiGetCurrentStudent.KEY_student_img_path);


        // Blurs the small preview. Picasso expects a transformation that returns a new bitmap to
        // recycle the source, and key() gives the blurred result its own cache key, so it is kept
        // apart from the unblurred image of the same URL.
        Transformation transformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {

                Bitmap blurred = Blur.fastblur(mContext, source, 15);    //second parametre is radius
                source.recycle();
                return blurred;
            }

            @Override
            public String key() {
                return "blur()";
            }
        };

        // load a tiny blurred preview first, then the full-size image
        Picasso.with(mContext)
                .load(image_url)
                .placeholder(R.drawable.icons_staff_100_white) // optional
                .resize(4 * 2, 4 * 2)                        // optional
                .transform(transformation)
                .into(holder.ivProfile, new com.squareup.picasso.Callback() {
                    @Override
                    public void onSuccess() {
                        // Only after the 8 by 8 (4*2) blurred preview loads is the 140 by 140
                        // (35*4) image requested into the same view, replacing the preview; if the
                        // preview fails, no full image is requested.
                        Picasso.with(mContext)
                                .load(image_url)
                                .resize(35 * 4, 35 * 4)
                                .placeholder(R.drawable.icons_students_100_white) // optional
                                .into(holder.ivProfile, new com.squareup.picasso.Callback() {
                                    @Override
                                    public void onSuccess() {
                                    }

                                    @Override
                                    public void onError() {
                                    }
                                });
                    }

                    @Override
                    public void onError() {
                    }
                });
        //check user app status
        //if app is not installed show the link for download app and login
        //shown only when staff is logged in

        String status = getAppUserStatus(position);
        // Set here for the not-installed case; the installed branch replaces it with the status
        // plus the login state.
        holder.tvUserStatus.setText(status);
        if (status.equalsIgnoreCase(TAG_NOT_INSTALLED)){
            holder.llStudentDetails.setBackgroundResource(R.drawable.bg_card_red_outline);
            holder.tvUserStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red7));
            // The send-link row is made visible only when a staff session exists, and it is shown
            // for every login type.
            if (sessionManager.isStaffLoggedIn()){
                HashMap<String, String> staffDetails = new HashMap<String, String>();
                staffDetails = sessionManager.getStaffDetails();
                String loginType = staffDetails.get(SessionManager.KEY_login_type);
                if (loginType.equalsIgnoreCase(Config.LOGIN_TYPE_ADMIN)){
                    holder.llSendLink.setVisibility(View.VISIBLE);
                }
                else{holder.llSendLink.setVisibility(View.VISIBLE);}
            }
        } else{

            // For example, an installed row with one device entry holding a non-blank firebase id
            // shows "App Installed|LoggedIn".
            String logInStatus = isAppUserLogedIn(position);
            holder.tvUserStatus.setText(status+"|"+logInStatus);
            holder.llStudentDetails.setBackgroundResource(R.drawable.bg_card_green_outline);
            holder.tvUserStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green5));
            holder.llSendLink.setVisibility(View.GONE);
        }
        // The count includes entries whose firebase id is blank, so a row with two entries, one
        // logged out, shows "Found in device:2(Logout Included)".
        holder.tvDevice.setText("Found in device:"+getDevice(position)+"(Logout Included)");
        // The listener captures this bind's position, so the student sent is whatever sits at that
        // index in mDataList when the button is clicked.
        holder.btnSendLink.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(mContext, StudentPassActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity;
                // the row map is passed whole as a Serializable extra under "STUDENT".
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("STUDENT", mDataList.get(position));
                mContext.startActivity(i);
            }
        });
    }

    /**
     * Any value other than the exact text "null", including a missing key, reports the app as
     * installed.
     */
    private String getAppUserStatus(int position){
        String status = mDataList.get(position).get(ApiGetAppUserStudent.KEY_FirebaseId);
        if (!"null".equals(status)){
            return TAG_INSTALLED;
        }
        else {
            return TAG_NOT_INSTALLED;
        }
    }

    /**
     * Counts the entries of the JSON array held in the FirebaseId value; returns 0 for the text
     * "null", and also 0 when parsing fails because the list then stays empty.
     */
    private int getDevice(int position){
        ArrayList<HashMap<String, String>> devices = new ArrayList<HashMap<String, String>>();
        String model = mDataList.get(position).get(ApiGetAppUserStudent.KEY_FirebaseId);
        if (!"null".equals(model)) {
            try {
                devices = functions.getArrayFromString(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return devices.size();
        }
        else{
            return 0;
        }
    }

    /**
     * Parses the same FirebaseId array and answers "LoggedIn" at the first entry whose firebase id
     * is non-blank after trimming; an empty, "null" or unparsable value yields "Logged Out".
     */
    private String isAppUserLogedIn(int position){
        ArrayList<HashMap<String, String>> devices = new ArrayList<HashMap<String, String>>();
        String model = mDataList.get(position).get(ApiGetAppUserStudent.KEY_FirebaseId);
        if (!"null".equals(model)) {
            try {
                devices = functions.getArrayFromString(model);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        for (int i = 0; i < devices.size(); i++){
            String firebaseId = devices.get(i).get(ApiGetAppUserStudent.KEY_firebase_id);
            if (firebaseId.trim().length() != 0){
                Log.d("firebase>>>>", "LoggedIn");
                return "LoggedIn";
            }
        }
        return "Logged Out";
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up every row view once when the row is inflated, so each bind only sets values.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView tvRollNo, tvEnrollNo, tvStudentName, tvFatherName, tvClass, tvBoard, tvMedium, tvUserStatus, tvDevice;
        public ImageView ivProfile;
        public LinearLayout llStudentDetails, llSendLink;
        public Button btnSendLink;
        public MyViewHolder(View view) {
            super(view);

            tvRollNo = (TextView) view.findViewById(R.id.tv_rollno_rvitem_student);
            tvEnrollNo = (TextView) view.findViewById(R.id.tv_enrollment_no_rvitem_student);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_student);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_student);
            tvFatherName = (TextView) view.findViewById(R.id.tv_father_name_rvitem_student);
            tvClass = (TextView) view.findViewById(R.id.tv_class_section_rvitem_student);
            tvBoard = (TextView) view.findViewById(R.id.tv_board_rvitem_student);
            tvMedium = (TextView) view.findViewById(R.id.tv_medium_rvitem_student);
            tvUserStatus = (TextView) view.findViewById(R.id.tv_status_rvitem_app_user_student);
            llStudentDetails = (LinearLayout) view.findViewById(R.id.ll_student_details);
            tvDevice = (TextView) view.findViewById(R.id.tv_device_rvitem_app_user_student);
            llSendLink = (LinearLayout) view.findViewById(R.id.ll_send_login_link_rvitem_student);
            btnSendLink = (Button) view.findViewById(R.id.btn_send_login_link_rvitem_student);
        }
    }
}
