/*
 * Shows one row per student map (name with enrolment number, a parent line chosen by gender, class
 * and section, profile picture) and lets staff edit the roll and admission numbers in place. Each
 * row's two buttons use their tag as a two-step toggle: the first tap unlocks the field and
 * changes the activity's bottom buttons, and the second tap checks that the field is not blank and
 * starts a background update task. Text watchers copy whatever is typed into the row's map under
 * "new_roll_no" or "new_admission_no" in the static list. Both update tasks load their inputs into
 * the adapter-wide fields on the UI thread, call the web service off it, and on success start
 * RollNumberManagementActivity again with the selected position.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.RollNumberManagementActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import utils.Blur;

import webservice.ApiUpdateStudentAdmissionNumber;
import webservice.ApiUpdateStudentRollNumber;

import ralrania.ApiGetCurrentSessionDetails;

import calvora.ApiFindStudent;
import calvora.ApiGetCurrentStudent;

public class RvStudentListManageRollNumberAdapter extends RecyclerView.Adapter<RvStudentListManageRollNumberAdapter.MyViewHolder> {
    /**
     * Static, so every adapter instance and any other class reading it sees the same list; the
     * constructor points it at the caller's list object, and the row watchers write into its maps.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Caches the views of one row layout so binding does not repeat the findViewById lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProfile;
        public TextView tvStudentName, tvFatherName, tvClass;
        public EditText edtRollNumber;
        public Button btnRollNumber,btnAdmissionNumber, btnSubmitAll;
        public EditText edtAdmissionNumber;

        public MyViewHolder(View view) {
            super(view);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_student);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_student);
            tvFatherName = (TextView) view.findViewById(R.id.tv_father_name_rvitem_student);
            tvClass = (TextView) view.findViewById(R.id.tv_class_section_rvitem_student);
            edtRollNumber = (EditText)view.findViewById(R.id.edt_roll_number_rvitem_student_list_manage_roll_manage_number);
            btnRollNumber = (Button) view.findViewById(R.id.btn_edit_rvitem_student_list_manage_roll_manage_number);
            edtAdmissionNumber = (EditText)view.findViewById(R.id.edt_admission_number_rvitem_student_list_manage_roll_manage_number);
            btnAdmissionNumber = (Button) view.findViewById(R.id.btn_edit_admission_no_rvitem_student_list_manage_roll_manage_number);
        }
    }
    Activity mActivity;
    Context mContext;
    Functions functions;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * Request parameters shared by both update tasks: onPreExecute fills them on the UI thread and
     * doInBackground reads them, so a value not set by the current task keeps whatever an earlier
     * task stored.
     */
    String SESSION_ID, CLASS_ID, SECTION_ID, STUDENT_ID, ROLL_NUMBER, ROLL_NUMBER_OLD, STAFF_ID, SCHOOL_CODE, ADMISSION_NUMBER_OLD, ADMISSION_NUMBER;
    boolean FLAG_EDIT_MODE_ROLL_NUMBER = false,FLAG_EDIT_MODE_SR = false;
    /**
     * Toasts, helpers and launched intents use the application context, while the progress loader
     * and the API objects get the activity itself.
     */
    public RvStudentListManageRollNumberAdapter(Activity mActivity, ArrayList<HashMap<String, String>> finalDataList) {
        RvStudentListManageRollNumberAdapter.mDataList = finalDataList;
        this.mActivity = mActivity;
        this.mContext=mActivity.getApplicationContext();
        functions = new Functions(mContext);
        customProgressLoader = new CustomProgressLoader(mActivity);
        connectionDetector = new ConnectionDetector(mContext);
        sessionManager = new SessionManager(mContext);
    }
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_student_list_manage_roll_number, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> dataList = new HashMap<>();
        dataList = mDataList.get(position);
        // Tag 0 means display mode and 1 means editing; it is reset on every bind so a recycled
        // holder starts in display mode.
        holder.btnRollNumber.setTag(0);
        holder.btnAdmissionNumber.setTag(0);
        // Watchers from this holder's previous row are removed before the fields are refilled.
        if (holder.edtRollNumber.getTag() instanceof TextWatcher)
            holder.edtRollNumber.removeTextChangedListener((TextWatcher) holder.edtRollNumber.getTag());
        if (holder.edtAdmissionNumber.getTag() instanceof TextWatcher)
            holder.edtAdmissionNumber.removeTextChangedListener((TextWatcher) holder.edtAdmissionNumber.getTag());
        // For example, name "Ravi" with enrolment number "57" shows as "Ravi(57)".
        holder.tvStudentName.setText(dataList.get(ApiGetCurrentStudent.KEY_stu_name) +
                "(" + dataList.get(ApiGetCurrentStudent.KEY_student_enrollment_no) + ")");
        // The gender value must be present, because a null value throws here; values other than
        // the two known tags fall through to the plain father name with no prefix.
        if (dataList.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE))
            holder.tvFatherName.setText("S/O: " + dataList.get(ApiGetCurrentStudent.KEY_father_name));
        else if (dataList.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE))
            holder.tvFatherName.setText("D/O: " + dataList.get(ApiGetCurrentStudent.KEY_father_name));
        else
            holder.tvFatherName.setText(dataList.get(ApiGetCurrentStudent.KEY_father_name));

        // This runs after the old watchers are detached and before the new ones attach, so filling
        // the field does not write into any row's map.
        holder.edtRollNumber.setText(dataList.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.edtAdmissionNumber.setText(dataList.get(ApiGetCurrentStudent.KEY_sr_admission_no));
        // The literal "No" marks a student without a section; Objects.equals lets a null section
        // id take the first branch. For example, class "5" and section "A" give "5:A", and
        // otherwise the text is "Class:5".
        if (!Objects.equals(dataList.get(ApiGetCurrentStudent.KEY_section_id), "No"))
            holder.tvClass.setText(dataList.get(ApiGetCurrentStudent.KEY_class_name)
                    + ":" + dataList.get(ApiGetCurrentStudent.KEY_section_name));
        else
            holder.tvClass.setText("Class:"
                    + dataList.get(ApiGetCurrentStudent.KEY_class_name));
        final String image_url;
        image_url = dataList.get(ApiGetCurrentStudent.KEY_student_img_path);
        // Picasso uses key() as part of the cache key, so this blurred preview is cached apart
        // from the plain image of the same URL.
        final Transformation blurTransformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap blurred = Blur.fastblur(mContext, source, 15);
                // Picasso expects a transformation that returns a new bitmap to recycle the source
                // it was given.
                source.recycle();
                return blurred;
            }

            @Override
            public String key() {
                return "blur()";
            }
        };
        // Show a tiny blurred preview first, then load the full-size image over it
        Picasso.with(mContext).load(image_url).placeholder(R.drawable.icons_staff_100_white)
                .resize(8, 8)
                .transform(blurTransformation)
                .into(holder.ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {
                        // The 140x140 load starts only after the preview succeeds, and it replaces
                        // the preview in the same view.
                        Picasso.with(mContext).load(image_url)
                                .resize(140, 140)
                                .placeholder(R.drawable.icons_students_100_white)
                                .into(holder.ivProfile,
                                        new Callback() {
                                            @Override
                                            public void onSuccess() {
                                            }

                                            @Override
                                            public void onError() {
                                            }
                                        });
                    }

                    // If the preview fails, the full-size load is never attempted and the
                    // placeholder stays.
                    @Override
                    public void onError() {

                    }
                });


        holder.btnRollNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tag was set to an Integer during binding, so this cast holds; tag 0 enters
                // edit mode and any other value saves.
                if ((Integer) holder.btnRollNumber.getTag() == 0) {
                    FLAG_EDIT_MODE_ROLL_NUMBER = true;
                    holder.btnRollNumber.setTag(1);
                    holder.edtRollNumber.setFocusable(true);
                    holder.edtRollNumber.setFocusableInTouchMode(true);
                    holder.edtRollNumber.setClickable(true);
                    holder.btnRollNumber.setText("SAVE");
                    holder.edtRollNumber.requestFocus();
                    holder.edtRollNumber.requestFocusFromTouch();
                    holder.edtRollNumber.setCursorVisible(true);
                    // These are static views on the activity; once any row starts editing, the
                    // submit-all button shows and both bulk roll-out buttons hide.
                    RollNumberManagementActivity.btnSubmitAll.setVisibility(View.VISIBLE);
                    RollNumberManagementActivity.btnRollOutFrom1.setVisibility(View.GONE);
                    RollNumberManagementActivity.btnRollOutAlphabatic.setVisibility(View.GONE);
                } else {
                    // The blank check trims the text, but the task sends the untrimmed text, so "
                    // 12 " is passed as " 12 ".
                    if (holder.edtRollNumber.getText().toString().trim().length() == 0)
                        Toast.makeText(mContext, "Enter Roll Number", Toast.LENGTH_LONG).show();
                    else
                        updateStudentRollNumber(position, holder);
                }
            }
        });
        TextWatcher rollWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is stored rather than just the changed span, using the
                // position captured at bind time; for example, typing "1" then "4" leaves "14"
                // under "new_roll_no".
                String input = holder.edtRollNumber.getText().toString();
                mDataList.get(position).put("new_roll_no", input);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.edtRollNumber.addTextChangedListener(rollWatcher);
        // The watcher is stored in the field's tag so that the next bind of this holder can find
        // and remove it.
        holder.edtRollNumber.setTag(rollWatcher);


        holder.btnAdmissionNumber.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This uses the same toggle protocol as the roll button, on this button's own tag.
                if ((Integer) holder.btnAdmissionNumber.getTag() == 0) {
                    FLAG_EDIT_MODE_SR = true;
                    holder.btnAdmissionNumber.setTag(1);
                    holder.edtAdmissionNumber.setFocusable(true);
                    holder.edtAdmissionNumber.setFocusableInTouchMode(true);
                    holder.edtAdmissionNumber.setClickable(true);
                    holder.btnAdmissionNumber.setText("SAVE");
                    holder.edtAdmissionNumber.requestFocus();
                    holder.edtAdmissionNumber.requestFocusFromTouch();
                    holder.edtAdmissionNumber.setCursorVisible(true);
                    RollNumberManagementActivity.btnSubmitAll.setVisibility(View.VISIBLE);
                    RollNumberManagementActivity.btnRollOutFrom1.setVisibility(View.GONE);
                    RollNumberManagementActivity.btnRollOutAlphabatic.setVisibility(View.GONE);
                } else {
                    // As with the roll number, blank input is rejected after trimming, but the raw
                    // text is what gets sent.
                    if (holder.edtAdmissionNumber.getText().toString().trim().length() == 0)
                        Toast.makeText(mContext, "Enter Admission Number", Toast.LENGTH_LONG).show();
                    else
                     updateStudentAdmissionNumber(position, holder);
                }
            }
        });
        TextWatcher admissionWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                String input = holder.edtAdmissionNumber.getText().toString();
                // Stored under "new_admission_no" in the map at the bound position, kept
                // separately from the original KEY_sr_admission_no value.
                mDataList.get(position).put("new_admission_no", input);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        };
        holder.edtAdmissionNumber.addTextChangedListener(admissionWatcher);
        // Stored in the tag for removal on rebind, as with the roll watcher.
        holder.edtAdmissionNumber.setTag(admissionWatcher);

    }

    private void updateStudentRollNumber(int position, MyViewHolder holder) {
        // The task is started only when the connectivity check passes; otherwise only a short
        // toast appears and the field stays in edit mode.
        if (connectionDetector.isConnectingToInternet())
            new UpdateStudentRollNumber(position,holder).execute();
        else
            Toast.makeText(mContext, "Internet Connection Problem !!!", Toast.LENGTH_SHORT).show();
    }

    private void updateStudentAdmissionNumber(int position, MyViewHolder holder) {
        if (connectionDetector.isConnectingToInternet())
            new UpdateStudentAdmissionNumber(position,holder).execute();
        else
            Toast.makeText(mContext, "Internet Connection Problem !!!", Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Sends one row's new roll number together with its old one, plus class, section and session
     * ids taken from that row's map.
     */
    private class UpdateStudentRollNumber extends AsyncTask<String, String, String> {
        Boolean status;
        MyViewHolder mHolder;
        int position;

        public UpdateStudentRollNumber(int position, MyViewHolder holder) {
            this.position = position;
            this.mHolder = holder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // A transparent window background leaves only the loader's own content visible, and
            // making it non-cancelable keeps it up until onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            String class_section = mDataList.get(position).get(ApiFindStudent.KEY_class);
            CLASS_ID = mDataList.get(position).get(ApiGetCurrentStudent.KEY_class_id);
            SECTION_ID = mDataList.get(position).get(ApiGetCurrentStudent.KEY_section_id);
            SESSION_ID = mDataList.get(position).get(ApiGetCurrentStudent.KEY_session_id);
            // The enrolment number is the student identifier sent to the server.
            STUDENT_ID = mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);
            ROLL_NUMBER_OLD = mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_roll_no);
            // Without a staff login, LoginActivity is launched, but the task still runs with the
            // STAFF_ID left from before; NEW_TASK is needed because the intent is started from the
            // application context.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
                STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);
            } else {
                Intent startIntent = new Intent(mContext, LoginActivity.class);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(startIntent);
            }
            // The field is read here, on the UI thread, because doInBackground must not touch
            // views.
            ROLL_NUMBER = mHolder.edtRollNumber.getText().toString();
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiUpdateStudentRollNumber rollNumber_update = new ApiUpdateStudentRollNumber(mActivity);
            try {
                // If the call throws a JSONException, status stays null, and onPostExecute treats
                // that the same as false.
                status = rollNumber_update.updateStudentRollNumber(STAFF_ID,CLASS_ID,SECTION_ID,
                        SESSION_ID,STUDENT_ID,ROLL_NUMBER,ROLL_NUMBER_OLD,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // Boolean.TRUE.equals covers a null status as well as false, so either one shows
            // "Error".
            if (Boolean.TRUE.equals(status)){
                Toast.makeText(mContext, "Successfully updated", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(mActivity,RollNumberManagementActivity.class);
                // CLEAR_TOP returns to the existing management screen rather than stacking a new
                // one, and the string extra carries the activity's static SELECTED_POSITION back
                // into it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_POSITION",String.valueOf(RollNumberManagementActivity.SELECTED_POSITION));
                mContext.startActivity(intent);
            }

            else {
                Toast.makeText(mContext, "Error", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Sends one row's new and old admission numbers; unlike the roll task, its session id comes
     * from the saved current session, not from the row.
     */
    private class UpdateStudentAdmissionNumber extends AsyncTask<String, String, String> {
        Boolean status;
        MyViewHolder mHolder;
        int position;

        public UpdateStudentAdmissionNumber(int position, MyViewHolder holder) {
            this.position = position;
            this.mHolder = holder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Only the student id and old admission number come from the row map; class and
            // section are not sent.
            STUDENT_ID = mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);
            ADMISSION_NUMBER_OLD = mDataList.get(position).get(ApiGetCurrentStudent.KEY_sr_admission_no);
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
                STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);
            } else {
                Intent startIntent = new Intent(mContext, LoginActivity.class);
                startIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(startIntent);
            }
            // Read on the UI thread before the background call, for the same reason as the roll
            // number.
            ADMISSION_NUMBER = mHolder.edtAdmissionNumber.getText().toString();
            // The saved session is a JSON string; if it is null, empty or fails to parse,
            // SESSION_ID is left unchanged from any earlier task.
            String savedSession = sessionManager.getCurrentSession();
            if (savedSession != null && !savedSession.isEmpty()) {
                ArrayList<HashMap<String, String>> listdata = new ArrayList<HashMap<String, String>>();
                try {
                    listdata = functions.getArrayFromString(savedSession);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Only the first session entry in the parsed list is used, when there is one.
                if (!listdata.isEmpty())
                    SESSION_ID = listdata.get(0).get(ApiGetCurrentSessionDetails.KEY_session_id);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {
            ApiUpdateStudentAdmissionNumber admissionNumberUpdate = new ApiUpdateStudentAdmissionNumber(mActivity);
            try {
                // A JSONException leaves status null, and onPostExecute then reports failure.
                status = admissionNumberUpdate.updateStudentAdmissionNumber(STAFF_ID,STUDENT_ID,ADMISSION_NUMBER,ADMISSION_NUMBER_OLD,SESSION_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }
        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            customProgressLoader.dismiss();
            // This has the same success and failure handling as the roll task: on success the
            // activity is relaunched, and on failure the row stays in edit mode with its text.
            if (Boolean.TRUE.equals(status)){
                Toast.makeText(mContext, "Successfully updated", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(mActivity,RollNumberManagementActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_POSITION",String.valueOf(RollNumberManagementActivity.SELECTED_POSITION));
                mContext.startActivity(intent);
            }

            else {
                Toast.makeText(mContext, "Error", Toast.LENGTH_LONG).show();
            }
        }
    }
}
