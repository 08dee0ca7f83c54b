/*
 * Shows a list of payment transactions, each a map of string fields, as colored cards, and lets an
 * admin open a transaction's details, delete it or change its date. The constructor takes the list
 * and a page tag, and when that tag is "DeleteTransaction" the delete area and the change-date
 * button are shown. Click listeners copy the chosen row's fields into shared instance fields. The
 * delete confirmation sheet or the date save step then starts an AsyncTask that reads those fields
 * on a worker thread. Each task shows a non-cancelable progress loader and calls the remote API,
 * then on success reopens ManageTransactionActivity and otherwise shows a toast.
 */
package adapter_admin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.ManageTransactionActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.PaymentDetailsActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiDeleteTransaction;
import ralrania.ApiUpdateTransactionDate;

import calvora.ApiGetAllTransaction;
import calvora.ApiGetPaymentHistory;

/**
 * Each element of mDataList is one row, and getItemCount returns its size. The constructor stores
 * the caller's list reference, and click listeners read from that same list at click time.
 */
public class RvTransactionHistoryAdapter extends RecyclerView.Adapter<RvTransactionHistoryAdapter.MyViewHolder> {

    /**
     * context is the application context, used for toasts, intents, inflating the sheet and the
     * helper objects. mActivity is used where an activity is needed: the bottom sheet, the
     * fragment manager, the progress loader, resolving colors and the API objects.
     */
    Context context;
    Activity mActivity;

    ConnectionDetector connectionDetector;
    /**
     * This initial list is replaced by the constructor argument.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;

    /**
     * Matched case-insensitively against the transaction_for field in onBindViewHolder to pick the
     * card color. Only OLD_DUE and ACCESSORIES are compared, so FEE and any other value get the
     * green style.
     */
    String TRANSACTION_TYPE_OLD_DUE = "OLD_DUE";
    String TRANSACTION_TYPE_ACCESSORIES = "ACCESSORIES";
    String TRANSACTION_TYPE_FEE = "FEE";

    /**
     * TAG_PAGE decides whether rows offer delete and date change. It must be non-null, because
     * onBindViewHolder calls equalsIgnoreCase on it.
     */
    public RvTransactionHistoryAdapter(Activity activity, ArrayList<HashMap<String, String>> mDataList, String TAG_PAGE) {
        this.mActivity = activity;
        this.context = mActivity.getApplicationContext();
        this.mDataList = mDataList;
        this.TAG_PAGE = TAG_PAGE;

        connectionDetector = new ConnectionDetector(context);
        sessionManager = new SessionManager(context);
        customProgressLoader = new CustomProgressLoader(activity);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View v = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rvitem_transaction_history, viewGroup, false);

        return new MyViewHolder(v);
    }

    /**
     * Any tag other than "DeleteTransaction" (case ignored) gives the layout with the delete area
     * hidden and the button labelled "Delete Request".
     */
    String TAG_PAGE;
    String TAG_DELETE_TRANSCTION = "DeleteTransaction";
    String TAG_TRANSCTION_PANEL = "TransactionPanel";

    /**
     * Scratch fields shared by the click listeners and the two AsyncTasks. A click writes the
     * row's values here and the task started afterwards reads them, so they hold whichever row was
     * clicked last. SCHOOL_CODE and STAFF_ID are filled from the session in each task's
     * onPreExecute.
     */
    String TRANSACTION_ID, TRANSACTION_FOR, SESSION_ID, STUDENT_ID, TRANSACTION_AMOUNT, STAFF_ID, SCHOOL_CODE, RECEIPT_NO;

    @Override
    public void onBindViewHolder(MyViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        HashMap<String, String> data = new HashMap<>();

        data = mDataList.get(position);
        // The amount is shown after the rupee sign and a space, so a paid_amount of "500" becomes
        // "₹ 500".
        holder.tvAmount.setText("\u20B9" + " " + data.get(ApiGetPaymentHistory.KEY_paid_amount));
        holder.tvTransactionId.setText(data.get(ApiGetPaymentHistory.KEY_transaction_id));
        holder.tvTransactionDate.setText(data.get(ApiGetPaymentHistory.KEY_transaction_date));
        holder.tvTransactionFor.setText(data.get(ApiGetPaymentHistory.KEY_transaction_for));
        holder.tvReceiptNo.setText(data.get(ApiGetPaymentHistory.KEY_reciept_no));
        String transactionFor = data.get(ApiGetPaymentHistory.KEY_transaction_for);

        // The comparison ignores case, so "old_due" also selects red. The red, blue and green
        // branches each set the same five views, so a recycled holder does not keep a previous
        // row's color.
        if (transactionFor.equalsIgnoreCase(TRANSACTION_TYPE_OLD_DUE)) {
            holder.llParents.setBackgroundResource(R.drawable.bg_card_red_outline);

            holder.tvTransactionFor.setTextColor(ContextCompat.getColor(mActivity, R.color.card_red));
            holder.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.card_red));
            holder.tvLabelTransactionFor.setTextColor(ContextCompat.getColor(mActivity, R.color.card_red));

            // MULTIPLY tints the icon by multiplying its pixels with the chosen color.
            holder.ivIcon.setColorFilter(ContextCompat.getColor(mActivity, R.color.card_red), PorterDuff.Mode.MULTIPLY);
        } else if (transactionFor.equalsIgnoreCase(TRANSACTION_TYPE_ACCESSORIES)) {
            holder.llParents.setBackgroundResource(R.drawable.bg_card_blue_outline);

            holder.tvTransactionFor.setTextColor(ContextCompat.getColor(mActivity, R.color.card_blue));
            holder.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.card_blue));
            holder.tvLabelTransactionFor.setTextColor(ContextCompat.getColor(mActivity, R.color.card_blue));

            holder.ivIcon.setColorFilter(ContextCompat.getColor(mActivity, R.color.card_blue), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.llParents.setBackgroundResource(R.drawable.bg_card_green_outline);

            holder.tvTransactionFor.setTextColor(ContextCompat.getColor(mActivity, R.color.card_green));
            holder.tvAmount.setTextColor(ContextCompat.getColor(mActivity, R.color.card_green));
            holder.tvLabelTransactionFor.setTextColor(ContextCompat.getColor(mActivity, R.color.card_green));

            holder.ivIcon.setColorFilter(ContextCompat.getColor(mActivity, R.color.card_green), PorterDuff.Mode.MULTIPLY);
        }

        // Both branches set the button text and both visibilities, so a recycled holder matches
        // the current page tag.
        if (TAG_PAGE.equalsIgnoreCase(TAG_DELETE_TRANSCTION)){
            holder.btnDeleteTransaction.setText("Delete");
            holder.llDeleteTransaction.setVisibility(View.VISIBLE);
            holder.btnChangeDate.setVisibility(View.VISIBLE);
        }else {
            holder.btnDeleteTransaction.setText("Delete Request");
            holder.llDeleteTransaction.setVisibility(View.GONE);
            holder.btnChangeDate.setVisibility(View.GONE);
        }

        // Reads the row from mDataList when clicked, using ApiGetPaymentHistory keys, and passes
        // four string extras to PaymentDetailsActivity.
        holder.btnTransactionDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String transactionId = mDataList.get(position).get(ApiGetPaymentHistory.KEY_transaction_id);
                String studentId = mDataList.get(position).get(ApiGetPaymentHistory.KEY_student_id);
                String sessionID = mDataList.get(position).get(ApiGetPaymentHistory.KEY_session_id);
                String transaction_for = mDataList.get(position).get(ApiGetPaymentHistory.KEY_transaction_for);

                Intent i = new Intent(context, PaymentDetailsActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because context is the application context, not
                // an activity.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                i.putExtra("TRANSACTION_ID", transactionId);
                i.putExtra("STUDENT_ID", studentId);
                i.putExtra("SESSION_ID", sessionID);
                i.putExtra("TRANSACTION_FOR", transaction_for);
                context.startActivity(i);
            }
        });

        // Copies the row into the shared fields using ApiGetAllTransaction keys before opening the
        // confirmation sheet. The sheet's Done button later starts the delete task that sends
        // these values.
        holder.btnDeleteTransaction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TRANSACTION_ID = mDataList.get(position).get(ApiGetAllTransaction.KEY_transaction_id);
                TRANSACTION_FOR = mDataList.get(position).get(ApiGetAllTransaction.KEY_transaction_for);
                SESSION_ID = mDataList.get(position).get(ApiGetAllTransaction.KEY_session_id);
                STUDENT_ID = mDataList.get(position).get(ApiGetAllTransaction.KEY_student_id);
                TRANSACTION_AMOUNT = mDataList.get(position).get(ApiGetAllTransaction.KEY_paid_amount);

                BottomSheetDialogAlert();
            }
        });

        holder.btnChangeDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // While an edit is open, the stored row and holder are used instead of the clicked
                // ones. For example, clicking row 2 opens the picker and stores mEditPosition 2. A
                // following click on row 5 then sends row 2's id and old date, with the date text
                // from row 2's holder.
                final int row = FLAG_EDIT_ENTRY_DATE ? mEditPosition : position;
                final MyViewHolder rowHolder = FLAG_EDIT_ENTRY_DATE ? mEditHolder : holder;
                TRANSACTION_ID = mDataList.get(row).get(ApiGetAllTransaction.KEY_transaction_id);
                TRANSACTION_DATE_OLD = mDataList.get(row).get(ApiGetAllTransaction.KEY_transaction_date);
                SESSION_ID = mDataList.get(row).get(ApiGetAllTransaction.KEY_session_id);
                STUDENT_ID = mDataList.get(row).get(ApiGetAllTransaction.KEY_student_id);

                // One flag serves every row. The first click on any row opens the picker and turns
                // that button into "Save Date". The next click on any row sends the update for the
                // row being edited and resets the flag.
                if (FLAG_EDIT_ENTRY_DATE) {
                    FLAG_EDIT_ENTRY_DATE = false;
                    rowHolder.btnChangeDate.setText("Change Date");
                    updateTransactionDate(rowHolder);
                } else {
                    FLAG_EDIT_ENTRY_DATE = true;
                    // mEditPosition and mEditHolder remember the row being edited, so the save
                    // click reads that row's data whichever row it comes from.
                    mEditPosition = position;
                    mEditHolder = holder;

                    // The picker writes the chosen date into this holder's tvTransactionDate, and
                    // updateTransactionDateTask sends that text as the new date.
                    SelectDateFragment newFragment = new SelectDateFragment(holder);
                    newFragment.show(mActivity.getFragmentManager(), "DatePicker");
                    holder.btnChangeDate.setText("Save Date");
                }
            }
        });
    }

    /**
     * Kept as a field so the Done and close listeners can dismiss the sheet shown by the latest
     * BottomSheetDialogAlert call.
     */
    BottomSheetDialog bottomSheetDialog;

    /**
     * Builds and shows a new confirmation sheet on each call. Only Done leads to
     * deleteTransaction, while the close icon only dismisses the sheet.
     */
    private void BottomSheetDialogAlert() {
        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        View sheetView = View.inflate(context, R.layout.bottomsheet_alert_dialog, null);

        Button btnDone = sheetView.findViewById(R.id.btn_done_bottomsheet_alert_dialog);
        ImageView ivClose = sheetView.findViewById(R.id.iv_close_bottomsheet_alert_dialog);

        TextView tvTitle = sheetView.findViewById(R.id.tv_title_bottomsheet_alert_dialog);
        TextView tvMsg = sheetView.findViewById(R.id.tv_msg_bottomsheet_alert_dialog);

        tvTitle.setText("Delete Transaction");
        tvMsg.setText("Are You Sure To Delete This Transaction?");

        bottomSheetDialog.setContentView(sheetView);
        bottomSheetDialog.show();

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                bottomSheetDialog.dismiss();

                deleteTransaction();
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
     * Without a connection no task starts, and the shared fields keep their values until the next
     * click.
     */
    private void deleteTransaction() {
        if (connectionDetector.isConnectingToInternet()) {
            new DeleteTransactionTask()
                    .execute();
        } else {
            Toast.makeText(context, "Internet Connection Problem!!!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up the row's views once per holder, so binding only sets text, colors, visibility and
     * listeners.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvAmount, tvTransactionId, tvTransactionDate, tvTransactionFor, tvReceiptNo, tvLabelTransactionFor;
        Button btnDeleteTransaction, btnTransactionDetails, btnChangeDate;
        ImageView ivIcon;
        LinearLayout llParents, llDeleteTransaction;


        public MyViewHolder(View itemView) {
            super(itemView);
            tvAmount = (TextView) itemView.findViewById(R.id.tv_amount_payment_history);
            tvTransactionId = (TextView) itemView.findViewById(R.id.tv_transaction_id_payment_history);
            tvTransactionDate = (TextView) itemView.findViewById(R.id.tv_transaction_date_payment_history);
            tvTransactionFor = (TextView) itemView.findViewById(R.id.tv_transaction_for_payment_history);
            tvReceiptNo = (TextView) itemView.findViewById(R.id.tv_receipt_no_payment_history);
            llDeleteTransaction = (LinearLayout) itemView.findViewById(R.id.ll_delete_transaction_transaction_history);
            btnDeleteTransaction = (Button) itemView.findViewById(R.id.btn_delete_transaction_transaction_history);
            btnTransactionDetails = (Button) itemView.findViewById(R.id.btn_transaction_details_transaction_history);
            btnChangeDate = (Button) itemView.findViewById(R.id.btn_change_date_transaction_history);

            llParents = (LinearLayout) itemView.findViewById(R.id.ll_parents_rvitem_transaction_history);
            tvLabelTransactionFor = (TextView) itemView.findViewById(R.id.tv_label_transaction_for);
            ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon_checked);
        }
    }

    /**
     * TRANSACTION_DATE is the new date, taken from the row's text view when the task starts.
     * TRANSACTION_DATE_OLD is the row's stored date, read from mDataList on the save click. Both
     * are sent to the update API.
     */
    String TRANSACTION_DATE, TRANSACTION_DATE_OLD;
    /**
     * True between the click that opens the picker and the click that saves. mEditPosition stays
     * -1 until the first change-date click.
     */
    boolean FLAG_EDIT_ENTRY_DATE = false;
    int mEditPosition = -1;
    MyViewHolder mEditHolder;

    /**
     * Static nested, so it holds no reference to the adapter and reaches the row only through the
     * holder passed in.
     */
    public static class SelectDateFragment extends DialogFragment
            implements DatePickerDialog.OnDateSetListener {
        MyViewHolder mHolder;

        public SelectDateFragment(MyViewHolder holder) {
            mHolder = holder;
        }

        /**
         * Public no-argument constructor, which DialogFragment needs so the framework can
         * re-create it. An instance made this way has a null mHolder.
         */
        public SelectDateFragment() {
        }

        /**
         * Starts the picker at today's date from the device calendar. Calendar.MONTH is
         * zero-based, which is the form DatePickerDialog takes.
         */
        @Override
        public Dialog onCreateDialog(Bundle savedInstanceState) {
            // Use the current date as the default date in the picker
            final Calendar c = Calendar.getInstance();
            int year = c.get(Calendar.YEAR);
            int month = c.get(Calendar.MONTH);
            int day = c.get(Calendar.DAY_OF_MONTH);

            // Create a new instance of DatePickerDialog and return it
            return new DatePickerDialog(getActivity(), this, year, month, day);
        }

        @Override
        public void onDateSet(DatePicker view, int year, int month, int day) {
            // DatePicker reports months as 0 to 11, so one is added: picking March arrives as 2
            // and is written as "03".
            populateSetDate(year, month + 1, day);
        }

        /**
         * The month and the day are padded to two digits. Month 3, day 5 becomes "<year>-03-05".
         */
        public void populateSetDate(int year, int month, int day) {
            String strMonth = String.valueOf(month);
            if (month < 10)
                strMonth = "0" + strMonth;
            String strDate = String.valueOf(day);
            if (day < 10)
                strDate = "0" + strDate;
            String setDate = year + "-" + strMonth + "-" + strDate;
            // With a null holder the chosen date is formatted but shown nowhere.
            if (mHolder != null)
                mHolder.tvTransactionDate.setText(setDate);
        }
    }

    /**
     * The caller has already cleared the edit flag and reset the button text, so without a
     * connection the picked date stays in the text view but is not sent.
     */
    private void updateTransactionDate(MyViewHolder holder) {
        if (connectionDetector.isConnectingToInternet()) {
            new updateTransactionDateTask(holder)
                    .execute();
        } else {
            Toast.makeText(context, "No Internet !!!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Sends the new date for the row saved through the change-date button. Its holder is the
     * edited row, whose text view carries the picked date.
     */
    private class updateTransactionDateTask extends AsyncTask<String, String, String> {
        boolean mStatus;

        MyViewHolder mHolder;

        public updateTransactionDateTask(MyViewHolder holder) {
            mHolder = holder;
        }

        /**
         * Runs on the main thread before the request. The loader gets a transparent window
         * background and cannot be canceled by the user.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // STAFF_ID is refreshed only when a staff member is logged in. Otherwise it keeps its
            // previous value, which is null if it was never set.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> userDetails = new HashMap<>();
                userDetails = sessionManager.getStaffDetails();
                STAFF_ID = userDetails.get(SessionManager.KEY_staff_id);
            }

            // The text view is read here rather than in doInBackground, so view access stays on
            // the main thread.
            TRANSACTION_DATE = mHolder.tvTransactionDate.getText().toString();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiUpdateTransactionDate apiUpdateTransactionDate = new ApiUpdateTransactionDate(mActivity);
            try {
                // Runs on a worker thread. If the call throws JSONException, mStatus stays false
                // and onPostExecute reports failure.
                mStatus = apiUpdateTransactionDate.updateTransactionDate(STAFF_ID, STUDENT_ID, SESSION_ID, TRANSACTION_ID, TRANSACTION_DATE, TRANSACTION_DATE_OLD, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Success is passed through mStatus, not through the returned value.
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // On success, ManageTransactionActivity is started from the application context with
            // NEW_TASK and CLEAR_TOP. This adapter's own list is not changed in place.
            customProgressLoader.dismiss();
            if (mStatus) {
                Toast.makeText(context, "Updated Successfully", Toast.LENGTH_LONG).show();
                Intent iManageTransaction = new Intent(context, ManageTransactionActivity.class);
                iManageTransaction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(iManageTransaction);

            } else {
                Toast.makeText(context, "Something Wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Deletes the transaction described by the shared fields set in the delete click. It takes no
     * constructor arguments and reads everything from the adapter's fields.
     */
    private class DeleteTransactionTask extends AsyncTask<String, String, String> {
        boolean mStatus;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Uses the same session lookup as updateTransactionDateTask, so STAFF_ID keeps its
            // previous value when no staff member is logged in.
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> userDetails = new HashMap<>();
                userDetails = sessionManager.getStaffDetails();
                STAFF_ID = userDetails.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiDeleteTransaction apiDeleteTransaction = new ApiDeleteTransaction(mActivity);
            try {
                // The argument order differs from the date update: id, amount, student, type,
                // session, staff, then school code.
                mStatus = apiDeleteTransaction.deleteTransaction(TRANSACTION_ID, TRANSACTION_AMOUNT, STUDENT_ID, TRANSACTION_FOR, SESSION_ID, STAFF_ID, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            customProgressLoader.dismiss();
            // Handles the outcome the same way as the date update, with a different success
            // message.
            if (mStatus) {
                Toast.makeText(context, "Deleted Successfully", Toast.LENGTH_LONG).show();
                Intent iManageTransaction = new Intent(context, ManageTransactionActivity.class);
                iManageTransaction.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(iManageTransaction);

            } else {
                Toast.makeText(context, "Something Wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }
}
