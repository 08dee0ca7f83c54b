/*
 * Shows one card per applicable service month of a hostel student, coloured by payment status and
 * by whether the month comes after the current month, and lets staff edit the month's net fee or
 * remove the month. Each row is a map of string values read with keys from the API classes.
 * Tapping edit or delete copies that row's identifiers into adapter fields. A bottom sheet then
 * collects a new fee or a confirmation, and an AsyncTask reads those same fields, adds the staff
 * id and school code from the session, and calls the remote API off the main thread. On success
 * the task reopens HostelStudentDetailsActivity with its static student and session start date so
 * the months are loaded again; on failure or with no connection a toast is shown.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.HostelStudentDetailsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetStudentTransportDetails;
import calvora.ApiGetTransportStudents;
import calvora.ApiRemoveTransportServiceMonth;
import calvora.ApiUpdateTransportServiceMonthFee;

public class RvHostelServiceApplicableMonthAdapter extends RecyclerView.Adapter<RvHostelServiceApplicableMonthAdapter.MyViewHolder>{

    /**
     * The activity is used for the dialogs, the loader, the relaunch intent and the window
     * metrics, while the application context is used only for toasts and colour lookups.
     */
    Activity mActivity;
    Context context;

    /**
     * The empty list is replaced in the constructor by the caller's list, which is kept by
     * reference, so getItemCount and binding always see the caller's current contents.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;

    /**
     * Status values are matched case-insensitively in onBindViewHolder, and any other status text
     * takes the paid styling.
     */
    String TAG_NOT_PAID = "Not Paid",TAG_SETTLED = "Due Settled";

    /**
     * bottomSheetDialog is the remove confirmation and bottomSheetDialog2 is the fee editor; each
     * is built anew on every tap, so these fields point only at the latest sheet.
     */
    BottomSheetDialog bottomSheetDialog,bottomSheetDialog2;
    /**
     * Request values shared across the row listeners, the sheets and the tasks. Listeners fill the
     * row values, onPreExecute fills STAFF_ID and SCHOOL_CODE, and the fee sheet fills
     * NET_SERVICE_FEE_NEW; doInBackground reads them all later, so they describe only the most
     * recently tapped row.
     */
    String APPLICABLE_MONTH,SERVICE_FEE,NET_SERVICE_FEE_OLD,STUDENT_ID,CLASS_ID,SECTION_ID,SESSION_ID,STAFF_ID,SCHOOL_CODE,SERVICE_ID,NET_SERVICE_FEE_NEW;

    public RvHostelServiceApplicableMonthAdapter(Activity activity,ArrayList<HashMap<String,String>> arrayList){

        this.mActivity = activity;
        this.context = mActivity.getApplicationContext();
        this.mDataList = arrayList;
        this.connectionDetector = new ConnectionDetector(context);
        this.customProgressLoader = new CustomProgressLoader(mActivity);
        this.sessionManager = new SessionManager(mActivity);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_hostel_service_applicable_month,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        String currentYear_Month;
        // Builds the current month as year, dash and two-digit month: Calendar.MONTH is
        // zero-based, so index 2 becomes 3 and is padded to "03", while 10 to 12 need no padding.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        String mMonth = month>9?String.valueOf(month):"0"+String.valueOf(month);
        currentYear_Month = String.valueOf(year)+"-"+mMonth;

        final HashMap<String,String> hashMap = mDataList.get(position);

        // The value is expected as year-month text with a dash; its second part is parsed as the
        // month number, so a value with no dash or a non-numeric month throws at the parse below.
        String applicable_month = hashMap.get(ApiGetStudentTransportDetails.KEY_applicable_month);

        holder.tv_applicable_year.setText(applicable_month);

        int month_num = Integer.parseInt(applicable_month.split("-")[1]);

        // A number outside 1 to 12 sets no text, so a recycled holder keeps the month name from
        // the row it showed before.
        if(month_num==1){
            holder.tv_applicable_month.setText("Jan");
        }else if(month_num==2){
            holder.tv_applicable_month.setText("Feb");
        }else if(month_num==3){
            holder.tv_applicable_month.setText("Mar");
        }else if(month_num==4){
            holder.tv_applicable_month.setText("Apr");
        }else if(month_num==5){
            holder.tv_applicable_month.setText("May");
        }else if(month_num==6){
            holder.tv_applicable_month.setText("Jun");
        }else if(month_num==7){
            holder.tv_applicable_month.setText("Jul");
        }else if(month_num==8){
            holder.tv_applicable_month.setText("Aug");
        }else if(month_num==9){
            holder.tv_applicable_month.setText("Sep");
        }else if(month_num==10){
            holder.tv_applicable_month.setText("Oct");
        }else if(month_num==11){
            holder.tv_applicable_month.setText("Nov");
        }else if(month_num==12){
            holder.tv_applicable_month.setText("Dec");
        }

        // Values are joined to the labels as raw text; a missing key shows as "null".
        holder.tvServiceFee.setText("Fee:Rs "+hashMap.get(ApiGetStudentTransportDetails.KEY_net_service_fee));
        holder.tvPaid.setText("paid\nRs"+hashMap.get(ApiGetStudentTransportDetails.KEY_amount_paid));
        holder.tvDue.setText("Due\nRs"+hashMap.get(ApiGetStudentTransportDetails.KEY_outstanding));

        String mPaymentStaus = hashMap.get(ApiGetStudentTransportDetails.KEY_payment_status);

        // Unpaid months are the only rows that show the edit and delete icons; both other branches
        // hide them.
        if(mPaymentStaus.equalsIgnoreCase(TAG_NOT_PAID)){

            holder.ivEditFee.setVisibility(View.VISIBLE);
            holder.ivDeleteMonthFee.setVisibility(View.VISIBLE);
            holder.tvSettled.setVisibility(View.GONE);

            // Plain string comparison gives date order here only because both sides are
            // zero-padded year-month text. With the current month "<year>-03", "<year>-11"
            // compares greater and gets grey styling, while "<year>-03" and earlier months do not
            // and get red styling.
            if(String.valueOf(hashMap.get(ApiGetStudentTransportDetails.KEY_applicable_month)).compareTo(currentYear_Month) > 0){

                holder.tv_applicable_year.setBackgroundResource(R.drawable.bg_round_grey);
                holder.rlMonth.setBackgroundResource(R.drawable.bg_circle_outline_grey);
                holder.llParent.setBackgroundResource(R.drawable.bg_corner_round_grey);

                holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.black7));
                holder.tvServiceFee.setTextColor(context.getResources().getColor(R.color.black7));
                holder.tvPaid.setTextColor(context.getResources().getColor(R.color.black7));
                holder.tvPaid.setBackgroundResource(R.drawable.bg_corner_round_grey);
                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_grey);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.black7));

                holder.ivEditFee.setBackgroundResource(R.drawable.bg_circle_card_grey);
                holder.ivDeleteMonthFee.setBackgroundResource(R.drawable.bg_circle_card_grey);

            }else {

                holder.tv_applicable_year.setBackgroundResource(R.drawable.bg_round_red);
                holder.rlMonth.setBackgroundResource(R.drawable.bg_circle_outline_red);
                holder.llParent.setBackgroundResource(R.drawable.bg_corner_round_red);

                holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.red7));
                holder.tvServiceFee.setTextColor(context.getResources().getColor(R.color.red5));
                holder.tvPaid.setTextColor(context.getResources().getColor(R.color.red5));
                holder.tvPaid.setBackgroundResource(R.drawable.bg_corner_round_red);
                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_red);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.red5));

                holder.ivEditFee.setBackgroundResource(R.drawable.bg_circle_card_red);
                holder.ivDeleteMonthFee.setBackgroundResource(R.drawable.bg_circle_card_red);
            }

        }else if(mPaymentStaus.equalsIgnoreCase(TAG_SETTLED)){

            // This static flag on the details screen is set to true here; the screen clears it for
            // each student it opens.
            HostelStudentDetailsActivity.FLAG_SETTLED = true;
            // The settled amount is shown in its own box, which the other two branches hide.
            holder.tvSettled.setVisibility(View.VISIBLE);

            holder.tvSettled.setText("Settled\nRs"+hashMap.get(ApiGetStudentTransportDetails.KEY_amount_settled));

            holder.tv_applicable_year.setBackgroundResource(R.drawable.bg_round_blue);
            holder.rlMonth.setBackgroundResource(R.drawable.bg_circle_outline_blue);
            holder.llParent.setBackgroundResource(R.drawable.bg_corner_round_blue);

            holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.light_blue7));
            holder.tvServiceFee.setTextColor(context.getResources().getColor(R.color.light_blue5));
            holder.tvPaid.setTextColor(context.getResources().getColor(R.color.light_blue5));

            holder.ivEditFee.setVisibility(View.GONE);
            holder.ivDeleteMonthFee.setVisibility(View.GONE);

            holder.tvPaid.setBackgroundResource(R.drawable.bg_corner_round_blue);
            holder.tvSettled.setBackgroundResource(R.drawable.bg_corner_round_blue);
            holder.tvSettled.setTextColor(context.getResources().getColor(R.color.light_blue5));

            // Only the exact text "0" counts as cleared; for example "0.00" is not equal and gets
            // the red due styling.
            if(hashMap.get(ApiGetStudentTransportDetails.KEY_outstanding).equals("0")){

                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_green);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.green5));

            }else {

                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_red);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.red5));

            }

        }else{

            // Every status other than the two tags lands here and sets the details screen's static
            // FLAG_PAID; within this branch only tvDue's colour depends on the outstanding amount.
            HostelStudentDetailsActivity.FLAG_PAID = true;
            holder.tvSettled.setVisibility(View.GONE);


            holder.tv_applicable_year.setBackgroundResource(R.drawable.bg_round_green);
            holder.rlMonth.setBackgroundResource(R.drawable.bg_circle_outline_green);
            holder.llParent.setBackgroundResource(R.drawable.bg_corner_round_green);

            holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.green5));
            holder.tvServiceFee.setTextColor(context.getResources().getColor(R.color.green5));
            holder.tvPaid.setTextColor(context.getResources().getColor(R.color.green5));

            holder.ivEditFee.setVisibility(View.GONE);
            holder.ivDeleteMonthFee.setVisibility(View.GONE);

            holder.tvPaid.setBackgroundResource(R.drawable.bg_corner_round_green);

            if(hashMap.get(ApiGetStudentTransportDetails.KEY_outstanding).equals("0")){

                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_green);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.green5));

            }else {

                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_red);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.red5));

            }
        }

        // Listeners are attached again on each bind and read mDataList at the position captured
        // when the row was bound. They copy the row's values into the shared fields before opening
        // a sheet, because the sheets and tasks read nothing from the row itself.
        holder.ivEditFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                APPLICABLE_MONTH = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_applicable_month);
                STUDENT_ID = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_student_id);
                CLASS_ID = mDataList.get(position).get(ApiGetTransportStudents.KEY_class_id);
                SECTION_ID = mDataList.get(position).get(ApiGetTransportStudents.KEY_section_id);
                SESSION_ID = mDataList.get(position).get(ApiGetTransportStudents.KEY_session_id);
                SERVICE_ID = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_service_id);
                // The base fee and the old net fee are set only on this path, since the update
                // call sends them along with the new fee.
                SERVICE_FEE = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_service_fee);
                NET_SERVICE_FEE_OLD = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_net_service_fee);

                BottomSheetDialogEditFee();

            }
        });

        holder.ivDeleteMonthFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The delete path sets only the identifiers the remove call needs; the fee fields
                // keep whatever the last edit tap left in them.
                APPLICABLE_MONTH = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_applicable_month);
                STUDENT_ID = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_student_id);
                CLASS_ID = mDataList.get(position).get(ApiGetTransportStudents.KEY_class_id);
                SECTION_ID = mDataList.get(position).get(ApiGetTransportStudents.KEY_section_id);
                SESSION_ID = mDataList.get(position).get(ApiGetTransportStudents.KEY_session_id);
                SERVICE_ID = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_service_id);

                BottomSheetDialogAlert();

            }
        });

    }

    /**
     * Builds a fresh fee sheet prefilled with NET_SERVICE_FEE_OLD, so it must run after the edit
     * listener has filled the shared fields.
     */
    private void BottomSheetDialogEditFee(){

        bottomSheetDialog2 = new BottomSheetDialog(mActivity,R.style.AppBottomSheetDialogTheme);
        View sheetView = View.inflate(mActivity,R.layout.bottomsheet_update_service_fee,null);

        final Button btnSubmit = (Button) sheetView.findViewById(R.id.btn_submit_bottomsheet_update_service_fee);
        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.iv_close_bottomsheet_update_service_fee);
        final TextInputEditText edtHostelFee= (TextInputEditText) sheetView.findViewById(R.id.edt_tranport_fee_update_service_fee);
        edtHostelFee.setText(NET_SERVICE_FEE_OLD);

        bottomSheetDialog2.setContentView(sheetView);
        bottomSheetDialog2.show();

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Input goes through two checks: blank text is rejected first, and then the text
                // must parse to a positive int.
                if(edtHostelFee.getText().toString().trim().length()==0){

                    Toast.makeText(context,"Please enter Hostel fee",Toast.LENGTH_SHORT).show();

                }else{

                    int mFee;
                    try {
                        mFee = Integer.parseInt(edtHostelFee.getText().toString().trim());
                    } catch (NumberFormatException e) {
                        // Text that is not a whole number in int range is treated as invalid.
                        mFee = 0;
                    }

                    // Worked cases: "12a" fails parsing and becomes 0, "0" and "-5" are rejected
                    // here, and "0500" parses to 500 and passes.
                    if(mFee<=0){

                        Toast.makeText(context,"Please enter valid Hostel fee",Toast.LENGTH_SHORT).show();

                    }else{

                        // The trimmed text is sent, not the parsed integer.
                        NET_SERVICE_FEE_NEW = edtHostelFee.getText().toString().trim();

                        // The sheet is dismissed before the task starts, so the progress loader
                        // appears over the list and not over the sheet.
                        bottomSheetDialog2.dismiss();
                        updateHostelServiceMonthFee();

                    }

                }

            }
        });

        // Closing the sheet only dismisses it; the shared fields keep the values from the tap.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog2.dismiss();

            }
        });

    }

    /**
     * Asks for confirmation before a removal; only the Done button goes on to the network call.
     */
    private void BottomSheetDialogAlert(){

        bottomSheetDialog = new BottomSheetDialog(mActivity,R.style.AppBottomSheetDialogTheme);
        View sheetView = View.inflate(mActivity, R.layout.bottomsheet_alert_dialog,null);

        final Button btnDone = (Button) sheetView.findViewById(R.id.btn_done_bottomsheet_alert_dialog);
        ImageView ivClose = (ImageView) sheetView.findViewById(R.id.iv_close_bottomsheet_alert_dialog);

        TextView tvTitle = (TextView) sheetView.findViewById(R.id.tv_title_bottomsheet_alert_dialog);
        TextView tvMsg = (TextView) sheetView.findViewById(R.id.tv_msg_bottomsheet_alert_dialog);

        tvTitle.setText("Remove Service Month");
        tvMsg.setText("Are you sure to remove service month?");

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                bottomSheetDialog.dismiss();

                removeTransportServiceMonth();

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
     * Connectivity is checked once before the task starts; with no connection a toast is shown and
     * nothing is retried.
     */
    private void removeTransportServiceMonth(){

        if(connectionDetector.isConnectingToInternet()){

            new removeTransportServiceMonthTaskLoader().execute();

        }else{

            Toast.makeText(context,"Internet Connection Problem",Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Runs the remove call on a background thread. doInBackground returns null, and the outcome is
     * passed to onPostExecute through mStatus.
     */
    private class removeTransportServiceMonthTaskLoader extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {

            // The loader gets a transparent window and cannot be cancelled, so it stays up until
            // onPostExecute dismisses it.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            super.onPreExecute();

            // STAFF_ID is refreshed only when a staff session exists; otherwise it keeps its
            // previous value, which is null if it was never set.
            if (sessionManager.isStaffLoggedIn()) {

                HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
                STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);


            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        /**
         * This field starts false for each new task instance, so a JSONException in doInBackground
         * leaves it false and leads to the failure toast.
         */
        boolean mStatus;

        @Override
        protected String doInBackground(String... strings) {

            ApiRemoveTransportServiceMonth getExpense = new ApiRemoveTransportServiceMonth(mActivity);

            try {

                mStatus = getExpense.removeTransactionServiceMonth(STAFF_ID,APPLICABLE_MONTH,STUDENT_ID,CLASS_ID,SECTION_ID,SESSION_ID,SERVICE_ID,SCHOOL_CODE);

            } catch (JSONException e) {
                // The exception is only printed; the user learns of it through the failure toast.
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            if(mStatus){

                Toast.makeText(mActivity,"Removed Successfully",Toast.LENGTH_SHORT).show();

                // On success the details screen is started again with CLEAR_TOP, and its static
                // student and session start date are passed back so that it reloads the months.
                // This adapter never edits its own list.
                Intent mIntent = new Intent(mActivity, HostelStudentDetailsActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.putExtra("SELECTED_STUDENT",HostelStudentDetailsActivity.mStudent);
                mIntent.putExtra("SESSION_START_DATE",HostelStudentDetailsActivity.SESSION_START_DATE);
                mActivity.startActivity(mIntent);

            }else{

                Toast.makeText(mActivity,"Something Wrong !!!",Toast.LENGTH_SHORT).show();

            }

        }
    }

    /**
     * Mirrors removeTransportServiceMonth for the fee update: a connectivity check, then the task.
     */
    private void updateHostelServiceMonthFee(){

        if(connectionDetector.isConnectingToInternet()){

            new updateHostelServiceMonthFeeTaskLoader().execute();

        }else{

            Toast.makeText(context,"Internet Connection Problem",Toast.LENGTH_SHORT).show();

        }

    }

    /**
     * Same loader, session lookup and result handling as the remove task; only the API call and
     * the success text differ.
     */
    private class updateHostelServiceMonthFeeTaskLoader extends AsyncTask<String,String,String> {

        @Override
        protected void onPreExecute() {

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            super.onPreExecute();

            if (sessionManager.isStaffLoggedIn()) {

                HashMap<String, String> staffDetails = sessionManager.getStaffDetails();
                STAFF_ID = staffDetails.get(SessionManager.KEY_staff_id);


            }

            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        boolean mStatus;

        @Override
        protected String doInBackground(String... strings) {

            ApiUpdateTransportServiceMonthFee mServiceMonthFee = new ApiUpdateTransportServiceMonthFee(mActivity);

            try {

                // Unlike the remove call, this one sends the base fee and both the old and new net
                // fees, but not the class or section ids.
                mStatus = mServiceMonthFee.UpdateTransportServiceMonthFee(STAFF_ID,SERVICE_ID,SERVICE_FEE,NET_SERVICE_FEE_OLD,NET_SERVICE_FEE_NEW,STUDENT_ID,SESSION_ID,APPLICABLE_MONTH,SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();

            // A false status, whether from the server or from a parse error, gives the same
            // failure toast, and the screen is not reopened.
            if(mStatus){

                Toast.makeText(mActivity,"Updated Successfully",Toast.LENGTH_SHORT).show();

                Intent mIntent = new Intent(mActivity, HostelStudentDetailsActivity.class);
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mIntent.putExtra("SELECTED_STUDENT",HostelStudentDetailsActivity.mStudent);
                mIntent.putExtra("SESSION_START_DATE",HostelStudentDetailsActivity.SESSION_START_DATE);
                mActivity.startActivity(mIntent);

            }else{

                Toast.makeText(mActivity,"Something Wrong !!!",Toast.LENGTH_SHORT).show();

            }

        }
    }

    @Override
    public int getItemCount() {
        // The count is the size of the caller's list at the moment it is asked.
        return mDataList.size();
    }

    /**
     * Looks up each row view once when the holder is created, so binding only sets text, colours,
     * backgrounds and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_applicable_year,tv_applicable_month,tvServiceFee,tvPaid,tvDue,tvSettled;
        ImageView ivEditFee,ivDeleteMonthFee;
        RelativeLayout rlMonth;
        LinearLayout llParent;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_applicable_month = (TextView) itemView.findViewById(R.id.tv_applicable_month);
            tv_applicable_year = (TextView) itemView.findViewById(R.id.tv_applicable_year);
            tvServiceFee = (TextView) itemView.findViewById(R.id.tv_transport_fee_rvitem_transport_applicable_month);
            ivEditFee = (ImageView) itemView.findViewById(R.id.iv_edit_transport_fee_rvitem_transport_applicable_month);
            rlMonth = (RelativeLayout) itemView.findViewById(R.id.rl_month_rvitem_transport_applicable_month);
            ivDeleteMonthFee = (ImageView) itemView.findViewById(R.id.iv_delete_transport_fee_rvitem_transport_applicable_month);
            llParent = (LinearLayout) itemView.findViewById(R.id.ll_parent_rvitem_transport_applicable_month);
            tvPaid = (TextView) itemView.findViewById(R.id.tv_paid_rvitem_transport_applicable_month);
            tvDue = (TextView) itemView.findViewById(R.id.tv_due_rvitem_transport_applicable_month);
            tvSettled = (TextView) itemView.findViewById(R.id.tv_settled_rvitem_transport_applicable_month);

        }
    }

    /**
     * Stretches a sheet to 98% of the window height and holds it expanded. It finds the sheet
     * container inside the dialog, so the dialog's content must be set first.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheetDialog) {

        FrameLayout bottomSheet = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
        final BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet);
        ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            // Multiplying before dividing keeps integer precision: a 2000 px window gives 1960 px.
            layoutParams.height = windowHeight * 98 / 100;
        }
        bottomSheet.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int i) {
                // Whenever a drag starts, the state is set back to expanded, so the sheet cannot
                // be dragged down to collapse or hide.
                if (i == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View view, float v) {

            }
        });

    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        // The height is in pixels, the same unit as the layout height assigned in setupFullHeight.
        mActivity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        return displayMetrics.heightPixels;
    }
}
