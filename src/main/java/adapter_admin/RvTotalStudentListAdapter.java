/*
 * Shows each student of a list as a card with roll and enrollment numbers, name, parent line,
 * class, board, medium and a photo. Each card has two switches that change a student's active or
 * delisted status on the server. Toggling a switch first updates the row's map and the card's
 * look. It then copies the student's ids into shared adapter fields, which a background task reads
 * to call the matching API. If the call fails, the student list screen is restarted, so local
 * changes give way to a fresh list.
 */
package adapter_admin;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.TotalStudentActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.StudentDetailsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONArray;
import org.json.JSONException;

import utils.Blur;

import ralrania.ApiUpdateStudentDelistedStatus;
import ralrania.ApiUpdateStudentStatus;

import calvora.ApiFindStudent;
import calvora.ApiGetCurrentStudent;

/**
 * Each row is one HashMap of string fields. The ApiFindStudent.KEY_class entry holds a JSON array
 * text, and only its first object is read for class, section, session, board, medium and the
 * active status.
 */
public class RvTotalStudentListAdapter extends RecyclerView.Adapter<RvTotalStudentListAdapter.MyViewHolder> {
    /**
     * The list passed to the constructor replaces this empty one. Listeners write status changes
     * straight into its maps, so a rebound row shows the toggled state.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Activity mActivity;
    Functions functions;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * Request parameters shared by all rows. A switch listener sets them just before it starts a
     * task, and the task reads them in doInBackground. SCHOOL_CODE is set in each task's
     * onPreExecute.
     */
    String CLASS_ID, SECTION_ID, SESSION_ID, SCHOOL_CODE;

    /**
     * STATUS feeds the active/inactive update and DELISTED_STATUS feeds the delisted update. Both
     * are overwritten on every toggle.
     */
    String STUDENT_ID, STATUS , DELISTED_STATUS;
    /**
     * Status strings are compared with equalsIgnoreCase when binding, so "active" from the data
     * also selects the green look.
     */
    String TAG_ACTIVE = "Active";
    String TAG_InACTIVE = "InActive";
    String TAG_DELISTED = "Delisted";

    /**
     * Length in milliseconds of the snackbar shake, copied into mDuration.
     */
    private static final int DURATION = 700;
    protected long mDuration = DURATION;
    boolean status;
    /**
     * Holds the one connection-error snackbar, so a new one can dismiss the previous indefinite
     * one instead of stacking.
     */
    Snackbar snackbar;


    /**
     * The application context is used for Picasso, colours, toasts and starting activities. The
     * Activity is kept for the progress dialog and the API classes.
     */
    public RvTotalStudentListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList)
    {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        functions = new Functions(mContext);
        connectionDetector = new ConnectionDetector(mContext);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_total_student_list, parent, false);

        return new MyViewHolder(view);

    }


    /**
     * Caches every child view of rvitem_total_student_list once, so binding does no findViewById
     * lookups.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder
    {

        public ImageView ivProfile;
        public Switch swStatus, swDelisted;
        public TextView tvRollNo, tvEnrollNo, tvStudentName, tvFatherName, tvClass, tvBoard, tvMedium;
        public LinearLayout llStudentDetails, llChild, llParent, llStudentRollNo;
        public RelativeLayout rlStudentPicContainer, rlStudentPic;

        public MyViewHolder(View view)
        {
            super(view);


            tvRollNo = (TextView)view.findViewById(R.id.tv_rollno_rvitem_student);
            tvEnrollNo = (TextView) view.findViewById(R.id.tv_enrollment_no_rvitem_student);
            ivProfile = (ImageView)view.findViewById(R.id.iv_profile_pic_rvitem_student);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_student);
            tvFatherName = (TextView)view.findViewById(R.id.tv_father_name_rvitem_student);
            tvClass = (TextView)view.findViewById(R.id.tv_class_section_rvitem_student);
            tvBoard = (TextView)view.findViewById(R.id.tv_board_rvitem_student);
            tvMedium = (TextView)view.findViewById(R.id.tv_medium_rvitem_student);

            llParent = (LinearLayout)view.findViewById(R.id.llparent_student_list);
            llChild = (LinearLayout)view.findViewById(R.id.llchild_student_list);
            llStudentDetails = (LinearLayout)view.findViewById(R.id.ll_student_details_student_list);
            llStudentRollNo = (LinearLayout)view.findViewById(R.id.ll_student_roll_no_student_list);

            rlStudentPicContainer = (RelativeLayout)view.findViewById(R.id.rl_student_pic_container_student_list);
            rlStudentPic = (RelativeLayout)view.findViewById(R.id.rl_student_pic_student_list);

            swDelisted = (Switch)view.findViewById(R.id.switch_delisted_student_list);
            swStatus = (Switch)view.findViewById(R.id.switch_status_student_list);
        }
    }


    /**
     * Fills a card from its row map, loads the photo in two passes, and sets both switches before
     * attaching their listeners, so that setting the bound state fires no server update.
     */
    @Override
    public void onBindViewHolder( final MyViewHolder holder, final int position) {
        HashMap<String, String> mMap = new HashMap<String, String>();
        // The freshly made map is at once replaced by the row's own map, so changes through mMap
        // go into mDataList.
        mMap = mDataList.get(holder.getAdapterPosition());

        // Raising the enrollment text's Z draws it above sibling views that overlap it on
        // platforms with elevation.
        ViewCompat.setTranslationZ(holder.tvEnrollNo, 20);

        holder.tvRollNo.setText(mMap.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.tvEnrollNo.setText(mMap.get(ApiGetCurrentStudent.KEY_student_enrollment_no));

        holder.tvStudentName.setText(mMap.get(ApiGetCurrentStudent.KEY_stu_name));

        // The parent line depends on gender. For example, a gender of "male" matching TAG_MALE
        // with father "Ravi" gives "S/O: Ravi", a female match gives "D/O: Ravi", and any other
        // value gives just the name.
        if (mMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + mMap.get(ApiGetCurrentStudent.KEY_father_name));

        }else if (mMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            holder.tvFatherName.setText("D/O: " + mMap.get(ApiGetCurrentStudent.KEY_father_name));
        }
        else {
            holder.tvFatherName.setText(mMap.get(ApiGetCurrentStudent.KEY_father_name));
        }

        // Parses the class JSON text into a list of maps. On a JSONException the list stays empty.
        String listString = mMap.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
        try {
            arrayList = functions.getArrayFromString(listString);
        } catch (JSONException e) {
            e.printStackTrace();
        }


        holder.tvMedium.setText("Medium :"+arrayList.get(0).get(ApiGetCurrentStudent.KEY_medium_name));

        holder.tvBoard.setText("Board :"+arrayList.get(0).get(ApiGetCurrentStudent.KEY_board_name));

        // This overwrites the roll number set from the top-level map above, so the value from the
        // first class entry is the one shown.
        holder.tvRollNo.setText(arrayList.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no));

        // A missing section comes through as the text "null". For example, class "5" with section
        // "A" shows "5:A", and with section "null" it shows "Class:5".
        if (!"null".equals(arrayList.get(0).get(ApiGetCurrentStudent.KEY_section_name))) {
            holder.tvClass.setText(arrayList.get(0).get(ApiGetCurrentStudent.KEY_class_name)+":"+arrayList.get(0).get(ApiGetCurrentStudent.KEY_section_name));
        }
        else {
            holder.tvClass.setText("Class:"+arrayList.get(0).get(ApiGetCurrentStudent.KEY_class_name));
        }

        // Final so that both Picasso callbacks below can load the same address.
        final String image_url = mMap.get(ApiGetCurrentStudent.KEY_student_img_path);

        Transformation transformation = new Transformation() {

            // Blurs the downscaled bitmap with radius 15. The source is recycled because a new
            // bitmap is returned in its place, as Picasso expects.
            @Override
            public Bitmap transform(Bitmap source) {
                //blur bitmap
                Bitmap blurBitmap = Blur.fastblur(mContext,source,15);
                //recycle input
                source.recycle();
                return blurBitmap;
            }

            @Override
            public String key() {
                // Picasso uses this key with the request to cache the blurred result apart from
                // the sharp image of the same address.
                return "blur()";
            }
        };

        // The first pass decodes the photo at 8×8 and blurs it as a quick preview. Only after it
        // succeeds does the second pass load a 140×140 sharp copy into the same ImageView. If the
        // first pass fails, no second load is made.
        Picasso.with(mContext)
                .load(image_url)
                .placeholder(R.drawable.icons_staff_100_white)
                .resize(8, 8)
                .transform(transformation)
                .into(holder.ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {
                        Picasso.with(mContext)
                                .load(image_url)
                                .resize(140, 140)
                                .placeholder(R.drawable.icons_student_24_white)
                                .into(holder.ivProfile, new Callback() {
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


        // detach listeners of a recycled view so that binding does not trigger updates
        holder.swDelisted.setOnCheckedChangeListener(null);
        holder.swStatus.setOnCheckedChangeListener(null);

        // The delisted switch reads the top-level status, while the status switch below reads the
        // status inside the class JSON. The two are stored and updated apart.
        if (mMap.get(ApiGetCurrentStudent.KEY_status).equalsIgnoreCase(TAG_DELISTED)) {
            holder.swDelisted.setChecked(true);
            holder.swDelisted.setText("Delisted On");
            holder.swDelisted.setTextColor(ContextCompat.getColor(mContext,R.color.red5));
        }
        else {
            holder.swDelisted.setChecked(false);
            holder.swDelisted.setText("Delisted Off");
            holder.swDelisted.setTextColor(ContextCompat.getColor(mContext,R.color.green5));
        }

        // Reattached only after the bound state is set, so the setChecked call above reaches no
        // listener.
        holder.swDelisted.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Takes the row from the holder's current adapter position at toggle time. The id
                // comes from the top-level enrollment number, not from the class entry.
                STUDENT_ID = mDataList.get(holder.getAdapterPosition())
                        .get(ApiGetCurrentStudent.KEY_student_enrollment_no);


                if (isChecked) {
                    DELISTED_STATUS = TAG_DELISTED;
                    // Writes the new state into the row map before the request, so scrolling away
                    // and back rebinds the switch to the same state. If the request fails, the
                    // list screen is restarted.
                    mDataList.get(holder.getAdapterPosition()).put(ApiGetCurrentStudent.KEY_status, DELISTED_STATUS);
                    holder.swDelisted.setText("Delisted On");
                    holder.swDelisted.setTextColor(ContextCompat.getColor(mContext,R.color.red5));

                    updateStudentDelistedStatus(holder,isChecked);
                }

                else {
                    DELISTED_STATUS = TAG_ACTIVE;
                    mDataList.get(holder.getAdapterPosition()).put(ApiGetCurrentStudent.KEY_status, DELISTED_STATUS);
                    holder.swDelisted.setText("Delisted Off");
                    holder.swDelisted.setTextColor(ContextCompat.getColor(mContext,R.color.green5));

                    updateStudentDelistedStatus(holder,isChecked);
                }
            }
        });

        // Opens the details screen for the row. It reads the row by the position captured when
        // this card was bound.
        holder.llChild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String listString = mDataList.get(position).get(ApiFindStudent.KEY_class);
                ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                try {
                    arrayList = functions.getArrayFromString(listString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                STUDENT_ID = arrayList.get(0)
                        .get(ApiGetCurrentStudent.KEY_student_enrollment_no);

                SESSION_ID = arrayList.get(0)
                        .get(ApiGetCurrentStudent.KEY_session_id);

                Intent intent = new Intent(mContext, StudentDetailsActivity.class);
                // NEW_TASK is required because the activity is started from the application
                // context, not from an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("ENROLLMENT_NO",STUDENT_ID);
                intent.putExtra("SESSION_ID",SESSION_ID);

                mContext.startActivity(intent);
            }
        });

        // The text and look of the status switch come from the first class entry's status.
        // Anything other than TAG_ACTIVE, ignoring case, shows the inactive style.
        String delisted = arrayList.get(0).get(ApiGetCurrentStudent.KEY_status);
        holder.swStatus.setText(delisted);

        // These helpers call setChecked, so they run here while the status switch still has no
        // listener.
        if (delisted.equalsIgnoreCase(TAG_ACTIVE)) {
            setActiveUi(holder);
        }
        else {
            setInActiveUi(holder);
        }

        // Collects the class, section and session ids and the enrollment number from the first
        // class entry into the shared fields. updateStudentStatus reads them through its task.
        holder.swStatus.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                String listString = mDataList.get(position).get(ApiFindStudent.KEY_class);
                ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                try {
                    arrayList = functions.getArrayFromString(listString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                STUDENT_ID = arrayList.get(0)
                        .get(ApiGetCurrentStudent.KEY_student_enrollment_no);
                CLASS_ID = arrayList.get(0)
                        .get(ApiGetCurrentStudent.KEY_class_id);
                SECTION_ID = arrayList.get(0)
                        .get(ApiGetCurrentStudent.KEY_section_id);
                SESSION_ID = arrayList.get(0)
                        .get(ApiGetCurrentStudent.KEY_session_id);

                if (isChecked) {
                    STATUS = "Active";
                    // The new status is stored inside the class JSON, because binding reads
                    // swStatus's state from there. Without it, a recycled card would show the old
                    // state.
                    storeClassStatus(position, STATUS);
                    setActiveUi(holder);
                    holder.swStatus.setText(STATUS);
                    updateStudentStatus(holder,isChecked);
                } else {
                    STATUS = "InActive";
                    storeClassStatus(position, STATUS);
                    holder.swStatus.setText(STATUS);
                    setInActiveUi(holder);
                    updateStudentStatus(holder,isChecked);
                }
            }
        });
    }

    /**
     * Turns the card orange and unchecks the switch. Called from inside the status listener with a
     * value that already matches, so setChecked fires no second change.
     */
    private void setInActiveUi(MyViewHolder holder) {
        holder.llParent.setBackgroundResource(R.drawable.bg_card_orange_outline);
        holder.llChild.setBackgroundResource(R.drawable.bg_card_orange);
        holder.rlStudentPicContainer.setBackgroundResource(R.drawable.bg_card_orange);
        holder.rlStudentPic.setBackgroundResource(R.drawable.bg_circle_color_orange_filled);
        holder.llStudentRollNo.setBackgroundResource(R.drawable.bg_card_orange_outline);
        holder.tvRollNo.setBackgroundResource(R.drawable.bg_circle_card_orange);
        holder.swStatus.setChecked(false);
        holder.swStatus.setText(TAG_InACTIVE);
        holder.swStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red5));
    }

    /**
     * Green counterpart of setInActiveUi. It sets the same six backgrounds and checks the switch.
     */
    private void setActiveUi(MyViewHolder holder) {
        holder.llParent.setBackgroundResource(R.drawable.bg_card_green_outline);
        holder.llChild.setBackgroundResource(R.drawable.bg_card_green);
        holder.rlStudentPicContainer.setBackgroundResource(R.drawable.bg_card_green);
        holder.rlStudentPic.setBackgroundResource(R.drawable.bg_circle_color_green_filled);
        holder.llStudentRollNo.setBackgroundResource(R.drawable.bg_card_green_outline);
        holder.tvRollNo.setBackgroundResource(R.drawable.bg_circle_card_green);
        holder.swStatus.setChecked(true);
        holder.swStatus.setText(TAG_ACTIVE);
        holder.swStatus.setTextColor(ContextCompat.getColor(mContext, R.color.green5));
    }

    /**
     * Parses the row's class JSON, sets the status on its first object and writes the whole array
     * back as text. On a parse error the map is left unchanged.
     */
    private void storeClassStatus(int position, String status) {
        HashMap<String, String> map = mDataList.get(position);
        try {
            JSONArray classes = new JSONArray(map.get(ApiFindStudent.KEY_class));
            classes.getJSONObject(0).put(ApiGetCurrentStudent.KEY_status, status);
            map.put(ApiFindStudent.KEY_class, classes.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount()
    {
        return mDataList.size();
    }

    /**
     * Runs the active/inactive update off the main thread. It shows a blocking loader, calls the
     * API with the shared id fields, then reports the result on the main thread.
     */
    private class UpdateStudentStatusTaskLoader extends AsyncTask<String, String, String> {
        MyViewHolder mHolder;
        Boolean mChecked;

        public boolean status;

        public UpdateStudentStatusTaskLoader(MyViewHolder holder, boolean isChecked) {
            this.mChecked = isChecked;
            this.mHolder = holder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            // The transparent window background leaves only the loader's own content visible.
            // Making it non-cancelable stops the user dismissing it while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            // Read from the session on the main thread just before the request, so the background
            // step sees the current school code.
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            // A JSONException leaves status at its default false, which onPostExecute treats as a
            // failed update.
            ApiUpdateStudentStatus apiUpdateStudentStatus = new ApiUpdateStudentStatus(mActivity);
            try {
                status = apiUpdateStudentStatus.updateStudentStatus(
                        STUDENT_ID,CLASS_ID,SECTION_ID,SESSION_ID,STATUS,SCHOOL_CODE
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // On failure the list screen is started again with CLEAR_TOP, which reloads the
            // students and drops the optimistic change made in the row map and the card.
            if (status) {
                Toast.makeText(mContext,"Updated",Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(mContext,"Not-Updated",Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(mContext, TotalStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Starts the status task only when a connection is found. Otherwise it shows an indefinite
     * snackbar whose RETRY calls this method again, checking the connection anew and reading the
     * shared ids at that moment.
     */
    private void updateStudentStatus(final MyViewHolder holder, final boolean isChecked) {

        if (connectionDetector.isConnectingToInternet()) {

            UpdateStudentStatusTaskLoader updateStudentStatusTaskLoader;
            updateStudentStatusTaskLoader = new UpdateStudentStatusTaskLoader(holder, isChecked);
            updateStudentStatusTaskLoader.execute();
        } else {

            // Dismisses any snackbar still shown from an earlier failed toggle, so only one is
            // visible.
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(holder.itemView, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateStudentStatus(holder, isChecked);
                }
            });

            // Styles the snackbar's message, background and action colours before it is shown.
            View snackView = snackbar.getView();
            TextView tvMessage = (TextView) snackView.findViewById(R.id.snackbar_text);
            tvMessage.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            snackView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(mContext, R.color.white));
            shakeAnimation(snackView); //start animation
            snackbar.show();
        }
    }

    /**
     * Shakes a view sideways once over mDuration milliseconds.
     */
    private void shakeAnimation(View v) {
        // All the numbers are taken as successive translationX values, evenly spaced in time. With
        // 16 values there are 15 steps, so each lasts about 700 / 15 ≈ 46.7 ms.
        ObjectAnimator mObjectAnimator = ObjectAnimator.ofFloat(v, "translationX",0,.1f , -25, .26f, 25, .42f, -25, .58f, 25, .74f, -25, .9f,   1, 0)
                .setDuration(mDuration);

        mObjectAnimator.start();

    }

    /**
     * Same flow as UpdateStudentStatusTaskLoader, but for the delisted flag. It sends only the
     * student id, DELISTED_STATUS and the school code.
     */
    private class UpdateStudentDelistedStatusTaskLoader extends AsyncTask<String, String, String> {
        MyViewHolder mHolder;
        Boolean mChecked;

        public boolean status;

        public UpdateStudentDelistedStatusTaskLoader(MyViewHolder holder, boolean isChecked) {
            this.mChecked = isChecked;
            this.mHolder = holder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateStudentDelistedStatus apiUpdateStudentDelistedStatus = new ApiUpdateStudentDelistedStatus(mActivity);
            try {
                // STUDENT_ID here is the top-level enrollment number set by the delisted switch
                // listener.
                status = apiUpdateStudentDelistedStatus.updateStudentDelistedStatus(
                        STUDENT_ID,DELISTED_STATUS,SCHOOL_CODE
                );
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Success only shows a toast, because the row map and switch were already updated.
            // Failure reloads the list screen the same way as the status task.
            if (status) {
                Toast.makeText(mContext,"Updated",Toast.LENGTH_SHORT).show();
            }
            else {
                Toast.makeText(mContext,"Not-Updated",Toast.LENGTH_SHORT).show();

                Intent intent = new Intent(mContext, TotalStudentActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        }
    }

    /**
     * Counterpart of updateStudentStatus for the delisted switch. It starts the delisted task when
     * connected, and otherwise shows the shaking retry snackbar that calls this method again.
     */
    private void updateStudentDelistedStatus(final MyViewHolder holder, final boolean isChecked) {

        if (connectionDetector.isConnectingToInternet()) {

            UpdateStudentDelistedStatusTaskLoader updateStudentDelistedStatusTaskLoader;
            updateStudentDelistedStatusTaskLoader = new UpdateStudentDelistedStatusTaskLoader(holder, isChecked);
            updateStudentDelistedStatusTaskLoader.execute();
        } else {

            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(holder.itemView, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    updateStudentDelistedStatus(holder, isChecked);
                }
            });

            View snackView = snackbar.getView();
            TextView tvMessage = (TextView) snackView.findViewById(R.id.snackbar_text);
            tvMessage.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            snackView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.primary_color_shade3));
            snackbar.setActionTextColor(ContextCompat.getColor(mContext, R.color.white));
            shakeAnimation(snackView); //start animation
            snackbar.show();
        }
    }
}
