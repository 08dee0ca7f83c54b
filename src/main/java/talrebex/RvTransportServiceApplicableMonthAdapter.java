/*
 * Shows one card per transport-service month of a student in a RecyclerView and lets staff change
 * or remove the fee of an unpaid month. onBindViewHolder fills each card from a map of strings,
 * colours it by payment status and by whether the month comes after the current one, and wires the
 * edit and delete icons. Those icons copy the row's identifiers into shared instance fields and
 * open a bottom sheet. On confirmation an AsyncTask reads the same fields, calls the server API
 * and, on success, starts TransportStudentDetailsActivity again. Because both flows share these
 * fields, each task sends whatever the last clicked row and dialog stored.
 */
package talrebex;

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
import com.belveria.apps.codegenius.pizero_eduok.cms.TransportStudentDetailsActivity;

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

/**
 * Rows are maps keyed by the ApiGetStudentTransportDetails and ApiGetTransportStudents key
 * constants. Binding reads the applicable month, payment status and outstanding values without
 * null checks, so every row must carry them.
 */
public class RvTransportServiceApplicableMonthAdapter extends RecyclerView.Adapter<RvTransportServiceApplicableMonthAdapter.MyViewHolder> {

    /**
     * Application context, used for toasts raised from binding and dialog code and for colour
     * lookups; dialogs, the progress loader and activity starts use mActivity instead.
     */
    Context context;
    Activity mActivity;
    /**
     * bottomSheetDialog holds the removal prompt and bottomSheetDialog2 the fee editor; each click
     * replaces the dialog in the field, and the buttons dismiss whichever one the field holds.
     */
    BottomSheetDialog bottomSheetDialog,bottomSheetDialog2;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    /**
     * Request parameters shared by the click handlers and both tasks: a click fills the row's IDs,
     * the fee dialog adds NET_SERVICE_FEE_NEW, and onPreExecute adds STAFF_ID and SCHOOL_CODE
     * before doInBackground reads them all. Nothing clears them, so a value from an earlier row or
     * session stays until it is overwritten.
     */
    String  STAFF_ID,STUDENT_ID,CLASS_ID,SECTION_ID,SESSION_ID,SCHOOL_CODE,
            SERVICE_ID,SERVICE_FEE,NET_SERVICE_FEE_OLD,NET_SERVICE_FEE_NEW,APPLICABLE_MONTH;

    /**
     * Server statuses are matched against these ignoring case; any other status, including an
     * empty one, is drawn as paid.
     */
    String TAG_NOT_PAID ="Not Paid";
    String TAG_SETTLED = "Due Settled";

    /**
     * Keeps the caller's list object in place of the empty initial one, so rows are read straight
     * from it; the progress loader and session manager are built once and reused by every task.
     */
    public RvTransportServiceApplicableMonthAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mActivity = mActivity;
        this.context = mActivity.getApplicationContext();
        this.mDataList = mDataList;
        connectionDetector = new ConnectionDetector(context);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(mActivity);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_transport_service_applicable_month,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Builds the current year and month as "year-MM" to compare with each row's applicable
        // month; Calendar months are zero-based, so index 6 becomes 7 and is padded to "07".
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int month = c.get(Calendar.MONTH);
        month+=1;
        String MM="";
        // Zero padding keeps the later string compare in step with time: "09" sorts before "10",
        // whereas an unpadded "9" would sort after it.
        if(month>9){ MM = String.valueOf(month); }
        else { MM="0"+month; }

        String YYMM = String.valueOf(year)+"-"+MM;

        HashMap<String,String > map = mDataList.get(position);
        String applicable_month = map.get(ApiGetStudentTransportDetails.KEY_applicable_month);
        holder.tv_applicable_year.setText(applicable_month);
        // The applicable month is expected as year and month joined by "-"; the part after the
        // first dash is parsed as the month number, so a value with no dash or a non-numeric month
        // throws here.
        String [] strsplit = applicable_month.split("-");

        int month_this = Integer.parseInt(strsplit[1]);

        // A number outside 1 to 12 matches no branch, so the month view keeps whatever text it had
        // from an earlier row bound to this reused holder.
        if(month_this==1){
            holder.tv_applicable_month.setText("Jan");
        }else if(month_this==2){
            holder.tv_applicable_month.setText("Feb");
        }else if(month_this==3){
            holder.tv_applicable_month.setText("Mar");
        }else if(month_this==4){
            holder.tv_applicable_month.setText("Apr");
        }else if(month_this==5){
            holder.tv_applicable_month.setText("May");
        }else if(month_this==6){
            holder.tv_applicable_month.setText("Jun");
        }else if(month_this==7){
            holder.tv_applicable_month.setText("Jul");
        }else if(month_this==8){
            holder.tv_applicable_month.setText("Aug");
        }else if(month_this==9){
            holder.tv_applicable_month.setText("Sep");
        }else if(month_this==10){
            holder.tv_applicable_month.setText("Oct");
        }else if(month_this==11){
            holder.tv_applicable_month.setText("Nov");
        }else if(month_this==12){
            holder.tv_applicable_month.setText("Dec");
        }

        // Amounts are shown as the raw strings from the map; a missing key is printed as "null" by
        // string concatenation.
        holder.tvServiceFee.setText("Fee:Rs "+map.get(ApiGetStudentTransportDetails.KEY_net_service_fee));
        holder.tvPaid.setText("Paid\nRs"+map.get(ApiGetStudentTransportDetails.KEY_amount_paid));
        holder.tvDue.setText("Due\nRs"+map.get(ApiGetStudentTransportDetails.KEY_outstanding));
        String payment_status = map.get(ApiGetStudentTransportDetails.KEY_payment_status);
        // Hidden first because holders are reused; only the settled branch shows it again.
        holder.tvSettled.setVisibility(View.GONE);

        // The status must not be null. Unpaid months keep the edit and delete icons visible; the
        // settled and paid branches hide them.
        if(payment_status.equalsIgnoreCase(TAG_NOT_PAID)){

            holder.ivEditFee.setVisibility(View.VISIBLE);
            holder.ivDeleteMonthFee.setVisibility(View.VISIBLE);

            // Plain string comparison against the current "year-MM": a later month (result above
            // 0) is drawn grey, the current month or an earlier one red. The order holds only
            // while both strings have the same width, with a two-digit month on each side.
            if(String.valueOf(map.get(ApiGetStudentTransportDetails.KEY_applicable_month)).compareTo(YYMM)>0)
            {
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
            }
            else
            {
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

        }else if(payment_status.equalsIgnoreCase(TAG_SETTLED)){
            //setFLAG_SETTLED
            TransportStudentDetailsActivity.FLAG_SETTLED=true;
            // A settled month also shows the settled amount in its own box, which the reset above
            // hid.
            holder.tvSettled.setVisibility(View.VISIBLE);
            holder.tvSettled.setText("Settled\nRs"+map.get(ApiGetStudentTransportDetails.KEY_amount_settled));

            // Settled cards are blue, with the due box coloured by whether anything is still
            // outstanding.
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

            // Only the exact text "0" counts as nothing due and turns the due box green; "0.00" or
            // any other spelling stays red.
            if(map.get(ApiGetStudentTransportDetails.KEY_outstanding).equals("0")){
                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_green);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.green5));
            }else {
                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_red);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.red5));
            }
        }else{
            //setFLAG_PAID
            TransportStudentDetailsActivity.FLAG_PAID=true;

            // Fallback for every other status: a green card with both icons hidden, and tvSettled
            // left hidden by the reset above.
            holder.tv_applicable_year.setBackgroundResource(R.drawable.bg_round_green);
            holder.rlMonth.setBackgroundResource(R.drawable.bg_circle_outline_green);
            holder.llParent.setBackgroundResource(R.drawable.bg_corner_round_green);
            holder.tv_applicable_month.setTextColor(context.getResources().getColor(R.color.green5));
            holder.tvServiceFee.setTextColor(context.getResources().getColor(R.color.green5));
            holder.tvPaid.setTextColor(context.getResources().getColor(R.color.green5));
            holder.ivEditFee.setVisibility(View.GONE);
            holder.ivDeleteMonthFee.setVisibility(View.GONE);
            holder.tvPaid.setBackgroundResource(R.drawable.bg_corner_round_green);
            if(map.get(ApiGetStudentTransportDetails.KEY_outstanding).equals("0")){
                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_green);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.green5));
            }else {
                holder.tvDue.setBackgroundResource(R.drawable.bg_corner_round_red);
                holder.tvDue.setTextColor(context.getResources().getColor(R.color.red5));
            }
        }

        // The listener captures the position it was bound with; at click time it rereads that row
        // and stores what the edit request needs, including the current net fee, which prefills
        // the editor and is later sent as the old fee.
        holder.ivEditFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                APPLICABLE_MONTH = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_applicable_month);
                STUDENT_ID = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_student_id);
                CLASS_ID = mDataList.get(position).get(ApiGetTransportStudents.KEY_class_id);
                SECTION_ID = mDataList.get(position).get(ApiGetTransportStudents.KEY_section_id);
                SESSION_ID = mDataList.get(position).get(ApiGetTransportStudents.KEY_session_id);
                SERVICE_ID = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_service_id);
                SERVICE_FEE = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_service_fee);
                NET_SERVICE_FEE_OLD = mDataList.get(position).get(ApiGetStudentTransportDetails.KEY_net_service_fee);

                BottomSheetDialogEditFee();
            }
        });

        // Delete stores only the identifiers the removal call takes, not the fees, and asks for
        // confirmation before anything is sent.
        holder.ivDeleteMonthFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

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



    //=========================BOTTOM SHEET EDIT FEE===============START
    private void BottomSheetDialogEditFee() {

        // A fresh dialog is built for each click, and the field then points at it, so the button
        // handlers below dismiss this one.
        bottomSheetDialog2 = new BottomSheetDialog(mActivity,R.style.AppBottomSheetDialogTheme);
        View view = View.inflate(mActivity, R.layout.bottomsheet_update_service_fee,null);

        Button btnDone = (Button) view.findViewById(R.id.btn_submit_bottomsheet_update_service_fee);
        ImageView ivClose = (ImageView) view.findViewById(R.id.iv_close_bottomsheet_update_service_fee);
        TextInputEditText edtTransportFee = (TextInputEditText) view.findViewById(R.id.edt_tranport_fee_update_service_fee);
        // Prefilled with the row's current net fee, so the user edits the existing value.
        edtTransportFee.setText(NET_SERVICE_FEE_OLD);

        bottomSheetDialog2.setContentView(view);
        bottomSheetDialog2.show();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Checks run in order, blank input first, then feeOf: text such as "0", "-5",
                // "12.5" or "abc" yields 0 or less and is rejected, while "1500" passes.
                if(edtTransportFee.getText().toString().trim().length()==0)
                {
                    Toast.makeText(context, "Please enter transport fee", Toast.LENGTH_SHORT).show();
                }
                else if(feeOf(edtTransportFee.getText().toString())<=0)
                {
                    Toast.makeText(context, "Please enter valid transport fee", Toast.LENGTH_SHORT).show();
                }
                else
                {
                    // The trimmed text is sent, not the parsed integer.
                    NET_SERVICE_FEE_NEW = edtTransportFee.getText().toString().trim();
                    // The sheet closes before the update starts; if the connection check then
                    // fails, only a toast follows and no request is sent.
                    bottomSheetDialog2.dismiss();
                    updateTransportServiceMonthFee();
                }
            }
        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog2.dismiss();
            }
        });

    }

    /**
     * The typed fee as a whole number, or 0 when the text is not one in int range.
     */
    private static int feeOf(String text) {
        try {
            // The trim here matches the trim applied to the value that is sent; Integer.parseInt
            // rejects decimals, a lone sign and numbers beyond int range, and those fall back to
            // 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    //=============================BOTTOM DIALOG ALERT=====================START
    private void BottomSheetDialogAlert() {

        // Same pattern as the fee editor: a new confirmation sheet per click, stored so its own
        // buttons can dismiss it.
        bottomSheetDialog = new BottomSheetDialog(mActivity,R.style.AppBottomSheetDialogTheme);
        View view = View.inflate(mActivity,R.layout.bottomsheet_alert_dialog,null);
        Button btnDone = (Button) view.findViewById(R.id.btn_done_bottomsheet_alert_dialog);
        ImageView ivCancle = (ImageView) view.findViewById(R.id.iv_close_bottomsheet_alert_dialog);
        TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_bottomsheet_alert_dialog);
        TextView tvMsg = (TextView) view.findViewById(R.id.tv_msg_bottomsheet_alert_dialog);

        // Fixed title and message; confirming here is the only way this adapter reaches
        // removeTransportServiceMonth.
        tvTitle.setText("Remove Service Month");
        tvMsg.setText("Are you sure to remove service month?");

        bottomSheetDialog.setContentView(view);
        bottomSheetDialog.show();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
                removeTransportServiceMonth();
            }
        });

        ivCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bottomSheetDialog.dismiss();
            }
        });
    }

    private void removeTransportServiceMonth() {

        // Without a connection no task runs, and the stored fields remain as they are for the next
        // attempt.
        if (connectionDetector.isConnectingToInternet()) {
            new removeTransportServiceMonthTaskLoader().execute();
        }
        else { Toast.makeText(context, "Internet Connection Problem", Toast.LENGTH_SHORT).show(); }

    }
    /**
     * Same connection guard as removal, starting the fee update task.
     */
    private void updateTransportServiceMonthFee() {

        if (connectionDetector.isConnectingToInternet()) {
            new updateTransportServiceMonthFeeTaskLoader().execute();
        }
        else { Toast.makeText(context, "Internet Connection Problem", Toast.LENGTH_SHORT).show(); }

    }

    //REMOVE TRANSPORT SERVICE MONTH
    private class removeTransportServiceMonthTaskLoader extends AsyncTask<String,String,String>{

        /**
         * Outcome of the API call; each task is a new instance, so it starts as false and stays
         * false if the call throws JSONException, which leads to the failure toast.
         */
        boolean mStatus;

        @Override
        protected void onPreExecute() {
            // The loader gets a transparent window background and cannot be cancelled, so it stays
            // up for the whole request and is dismissed only in onPostExecute.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            super.onPreExecute();

            // STAFF_ID and SCHOOL_CODE are read on the UI thread before doInBackground uses them;
            // if no staff member is logged in, STAFF_ID keeps whatever it held before.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffdetails = sessionManager.getStaffDetails();
                STAFF_ID = staffdetails.get(SessionManager.KEY_staff_id);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            // Runs off the UI thread and passes the shared fields in the order the API method
            // takes them, staff ID first and school code last.
            ApiRemoveTransportServiceMonth apiRemoveTransportServiceMonth = new ApiRemoveTransportServiceMonth(mActivity);
            try {
                mStatus = apiRemoveTransportServiceMonth.removeTransactionServiceMonth(
                        STAFF_ID,APPLICABLE_MONTH,STUDENT_ID,CLASS_ID,SECTION_ID,SESSION_ID,SERVICE_ID,SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The return value is unused; the outcome reaches onPostExecute through mStatus.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // On success it opens TransportStudentDetailsActivity with NEW_TASK and CLEAR_TOP,
            // passing the student and session start date from that activity's static fields;
            // CLEAR_TOP finishes any activities above an existing instance.
            if(mStatus){
                Toast.makeText(mActivity, "Removed Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mActivity,TransportStudentDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STUDENT",TransportStudentDetailsActivity.mStudent);
                intent.putExtra("SESSION_START_DATE",TransportStudentDetailsActivity.SESSION_START_DATE);
                mActivity.startActivity(intent);

            }else {
                Toast.makeText(mActivity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    //UPDATE TRANSPORT SERVICE MONTH FEE
    private class updateTransportServiceMonthFeeTaskLoader extends AsyncTask<String,String,String> {
        /**
         * Same rule as in the removal task: false by default and after a JSONException.
         */
        boolean mStatus;
        @Override
         protected void onPreExecute() {
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            super.onPreExecute();

            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffdetails = sessionManager.getStaffDetails();
                STAFF_ID = staffdetails.get(SessionManager.KEY_staff_id);
            }
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiUpdateTransportServiceMonthFee apiUpdateTransportServiceMonthFee = new ApiUpdateTransportServiceMonthFee(mActivity);
            try {
                // Sends the base service fee and the old net fee read from the row, together with
                // the newly typed net fee.
                mStatus = apiUpdateTransportServiceMonthFee.UpdateTransportServiceMonthFee(STAFF_ID, SERVICE_ID,
                        SERVICE_FEE, NET_SERVICE_FEE_OLD,
                        NET_SERVICE_FEE_NEW,
                        STUDENT_ID, SESSION_ID, APPLICABLE_MONTH, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            // Same success path as removal: toast, then the details activity is started again with
            // the same flags and extras.
            if (mStatus) {
                Toast.makeText(mActivity, "Updated Successfully", Toast.LENGTH_SHORT).show();
                Intent intent = new Intent(mActivity,TransportStudentDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_STUDENT",TransportStudentDetailsActivity.mStudent);
                intent.putExtra("SESSION_START_DATE",TransportStudentDetailsActivity.SESSION_START_DATE);
                mActivity.startActivity(intent);
            } else {
                Toast.makeText(mActivity, "Something Wrong !!!", Toast.LENGTH_SHORT).show();
            }

        }
    }

    @Override
    public int getItemCount() {
        // One card per map in the list.
        return mDataList.size();
    }


    /**
     * Sizes the sheet to 98% of the window height and expands it; for example, a window 2000 px
     * tall gives 1960 px. The dialog must already contain the material design_bottom_sheet frame,
     * and if its layout params are null the height is left unchanged.
     */
    private void setupFullHeight(BottomSheetDialog bottomSheet) {
        FrameLayout bottomSheet1 = (FrameLayout) bottomSheet.findViewById(R.id.design_bottom_sheet);
        BottomSheetBehavior behavior = BottomSheetBehavior.from(bottomSheet1);
        ViewGroup.LayoutParams layoutParams = bottomSheet1.getLayoutParams();

        int windowHeight = getWindowHeight();
        if (layoutParams != null) {
            layoutParams.height = windowHeight * 98 / 100;
        }
        bottomSheet1.setLayoutParams(layoutParams);
        behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        behavior.addBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet1, int newState) {
                // Every drag is turned back into the expanded state, so the sheet cannot be pulled
                // down to collapse.
                if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                    behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
                }
            }

            @Override
            public void onSlide(@NonNull View bottomSheet1, float slideOffset) {

            }
        });

    }

    private int getWindowHeight() {
        // Calculate window height for fullscreen use
        DisplayMetrics displayMetrics = new DisplayMetrics();
        (mActivity).getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height in pixels from the default display's metrics, used above as the window height.
        return displayMetrics.heightPixels;
    }


    /**
     * Looks up each card's views once, when the holder is created, so binding only sets text,
     * colours, visibility and listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{

        TextView tv_applicable_month,tv_applicable_year,tvServiceFee,tvPaid,tvDue,tvSettled;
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
}
