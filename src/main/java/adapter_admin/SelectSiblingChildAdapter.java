/*
 * Shows the students of one sibling group and lets the user delete one from the group. Each row
 * shows a photo, "name(enrollment no)" and a class line parsed from the first entry of the
 * student's class JSON array. Tapping the delete icon stores that student's enrollment number and
 * session id in the shared STUDENT_ID and SESSION_ID fields, then opens a bottom-sheet
 * confirmation. Confirming runs deleteSibling, which checks connectivity and starts
 * DeleteSiblingTask. The task reads the school code and staff id from the session, then calls
 * ApiDeleteSibling with the group ID passed to the constructor and the stored fields. On success
 * the task relaunches the hosting activity to refresh the data.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddSiblingActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiDeleteSibling;
import calvora.ApiFindStudent;
import calvora.ApiGetAllSiblings;
import calvora.ApiGetCurrentStudent;

public class SelectSiblingChildAdapter extends RecyclerView.Adapter<SelectSiblingChildAdapter.MyViewHolder>{

    Activity mActivity;
    Context context;
    SessionManager sessionManager;
    ArrayList<HashMap<String, String>> mDataList, sblData = new ArrayList<>();
    BottomSheetDialog bottomSheetDialog;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    /**
     * These fields carry values from the click handler and onPreExecute into doInBackground, so a
     * second delete tap before the task reads them overwrites them. TAG_ADD is compared with the
     * host activity's simple class name after a successful delete.
     */
    String ID, SESSION_ID, STAFF_ID, SCHOOL_CODE, STUDENT_ID, TAG_ADD = "AddSiblingActivity";

    /**
     * ID is the sibling-group id; it is sent unchanged with every delete from this list.
     */
    public SelectSiblingChildAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList, String ID) {
        this.mActivity = mActivity;
        this.mDataList = mDataList;
        this.ID = ID;
        context = mActivity.getApplicationContext();
        functions = new Functions(context);
        connectionDetector = new ConnectionDetector(context);
        sessionManager = new SessionManager(context);
        customProgressLoader= new CustomProgressLoader(mActivity);
    }

    @Override
    public SelectSiblingChildAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_select_siibling_child, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        String imgStr = mDataList.get(position).get(ApiGetAllSiblings.KEY_student_img_path);

        // Images are scaled to 140x140 pixels, and the placeholder icon is shown until the load
        // finishes; both callback methods are empty, so the result has no further effect.
        Picasso.with(context).load(imgStr).resize(140, 140).placeholder(R.drawable.icons_students_100_white)
                .into(holder.ivStudentPic, new Callback() {
                    @Override
                    public void onSuccess() {

                    }
                    @Override
                    public void onError() {

                    }
                });

        // Produces text like "Ravi(ENR42)"; a missing key prints as "null" inside the string.
        holder.tvStudentName.setText(mDataList.get(position).get(ApiGetCurrentStudent.KEY_stu_name)+"("+
                mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no)+")" );

        String clsDetails = hashMap.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> clsDetailsArray = new ArrayList<HashMap<String, String>>();
        // The class field is a JSON array string and only its first entry is used. A parse failure
        // leaves the list empty, and the class line is then left blank.
        try {
            clsDetailsArray = functions.getArrayFromString(clsDetails);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Class Details
        if(clsDetailsArray.isEmpty()) {
            holder.tvStudentClass.setText("");
        }
        else if(!Objects.equals(clsDetailsArray.get(0).get(ApiGetCurrentStudent.KEY_section_id), "No")) {
            holder.tvStudentClass.setText(clsDetailsArray.get(0).get(ApiGetCurrentStudent.KEY_class_name)+ ":"
                    +clsDetailsArray.get(0).get(ApiGetCurrentStudent.KEY_section_name)+
                    "(RollNo:"+clsDetailsArray.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no)+")");
        }
        else {
            holder.tvStudentClass.setText("Class:"+clsDetailsArray.get(0).get(ApiGetCurrentStudent.KEY_class_name)+
                    "(RollNo:"+clsDetailsArray.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no)+")");
        }

        //Delete Sibling
        holder.ivDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The enrollment number is what gets sent as the student id. The session id comes
                // from the first class entry, or is empty when there is none. position is the value
                // captured when the row was bound.
                STUDENT_ID = mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);

                // The class string is parsed again here, not reused from binding, so the value
                // comes from the list at tap time.
                String cls = mDataList.get(position).get(ApiFindStudent.KEY_class);
                ArrayList<HashMap<String, String>> clsData = new ArrayList<>();

                try {
                    clsData = functions.getArrayFromString(cls);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                SESSION_ID = clsData.isEmpty() ? "" : clsData.get(0).get(ApiGetCurrentStudent.KEY_session_id);

                // Only opens the confirmation; nothing is deleted until its done button is tapped.
                BottomSheetDialogAlert();

            }
        });

    }

    private void BottomSheetDialogAlert() {
        // A new dialog is built on every tap, and the field holds the latest one, so the button
        // handlers dismiss the dialog that is showing.
        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        View sheetView = View.inflate(context, R.layout.bottomsheet_alert_dialog,null);

        Button btnDone = (Button) sheetView.findViewById(R.id.btn_done_bottomsheet_alert_dialog);
        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.iv_close_bottomsheet_alert_dialog);
        TextView tvTitle = (TextView) sheetView.findViewById(R.id.tv_title_bottomsheet_alert_dialog);
        TextView tvMsg = (TextView) sheetView.findViewById(R.id.tv_msg_bottomsheet_alert_dialog);

        tvTitle.setText("Delete Sibling");
        tvMsg.setText("Are You Sure To Delete This Sibling?");

        bottomSheetDialog.setContentView(sheetView);
        // Sizing runs after setContentView, because the bottom-sheet container only exists once
        // content is set.
        setupHeight(bottomSheetDialog);
        bottomSheetDialog.show();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is closed before the request starts, so the progress loader appears
                // alone.
                bottomSheetDialog.dismiss();
                deleteSibling();
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();
            }
        });

    }

    /**
     * Fixes the sheet at 60% of the screen height, for example 2000 px gives 1200 px. Any drag is
     * reset to collapsed, so the user can close the sheet only through its buttons.
     */
    private void setupHeight(final BottomSheetDialog bottomSheetDialog) {
        //set Height of card
        FrameLayout bottomSheet =  bottomSheetDialog.findViewById(com.karumi.dexter.R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);

        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
        int windowHeight = getWindowHeight();
        // When the container has no layout params, its height is left as it is and only the state
        // is set.
        if (layoutParams != null) {
            layoutParams.height  = (windowHeight * 60) / 100;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                if(newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {

            }
        });
    }

    private int getWindowHeight() {
        // Returns the default display's full height in pixels, which the 60% calculation uses.
        DisplayMetrics displayMetrics = new DisplayMetrics();
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }

    private void deleteSibling() {

        // Without a connection only a toast is shown, and the stored ids stay in place for the
        // next attempt.
        if (connectionDetector.isConnectingToInternet()) {
            new SelectSiblingChildAdapter.DeleteSiblingTask().execute();
        }else{
            Toast.makeText(context, "Internet Connection Problem!!!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivStudentPic, ivDelete;
        TextView tvStudentName, tvStudentClass;

        public MyViewHolder(View view) {
            super(view);

            ivStudentPic = (ImageView) view.findViewById(R.id.iv_sibImg_selectSiblingChild);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_select_sibling_child);
            tvStudentClass = (TextView) view.findViewById(R.id.tv_student_class_rvitem_select_sibling_child);
            ivDelete = (ImageView) view.findViewById(R.id.iv_delete_sibling);
        }
    }

    /**
     * Runs the delete request off the main thread. onPreExecute fills the session fields,
     * doInBackground sends the request, and onPostExecute reports the result.
     */
    private class DeleteSiblingTask extends AsyncTask<String, String, String> {

        /**
         * Defaults to false, so a JSONException from the request is reported as a failure.
         */
        boolean mStatus;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // The loader cannot be cancelled by the user; onPostExecute is the only place it is
            // dismissed.
            customProgressLoader.setCancelable(false);

            SCHOOL_CODE = sessionManager.getSchoolCode();

            // STAFF_ID is set only for a logged-in staff user; otherwise it keeps whatever value
            // it had before, null at first.
            if(sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffData = sessionManager.getStaffDetails();
                STAFF_ID = staffData.get(SessionManager.KEY_staff_id);
            }

        }

        @Override
        protected String doInBackground(String... strings) {

            ApiDeleteSibling apiDeleteSibling = new ApiDeleteSibling(mActivity);

            try {
                // Arguments go in the order staff id, group id, student enrollment number, session
                // id, school code.
                mStatus = apiDeleteSibling.DeleteSibling(STAFF_ID, ID, STUDENT_ID, SESSION_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            if(mStatus){
                Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_LONG).show();

                // If the host is AddSiblingActivity, it is relaunched with its currently selected
                // student as an extra so that selection survives. Any other host is relaunched
                // with no extras.
                if (mActivity.getClass().getSimpleName().equalsIgnoreCase(TAG_ADD)){
                    Intent intent = new Intent(context,
                            mActivity.getClass());
                    // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                    // application context. CLEAR_TOP returns to the existing instance of that
                    // activity and clears activities above it.
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.putExtra("SELECTED_STUDENT", AddSiblingActivity.SelectedStudent);
                    context.startActivity(intent);
                }else {

                    Intent intent = new Intent(context,
                            mActivity.getClass());
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }

            }else {
                // Shown whenever the API reported failure or the request threw.
                Toast.makeText(context, "Something Wrong !!!", Toast.LENGTH_LONG).show();
            }

        }
    }
}
