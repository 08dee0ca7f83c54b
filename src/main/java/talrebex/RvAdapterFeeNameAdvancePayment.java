/*
 * Shows one month's fee rows, lets fees be ticked and sends due settlement requests. The rows come
 * from a list handed in by the caller, while parent_position points at the month's row in the
 * static RvAdapterFeeDetailsAdvancePayment.mDataList, whose applicable_fee JSON string stores the
 * fee states. Ticking a fee rewrites that JSON and the month's isChecked flag, zeroes the static
 * netPayableAmount and asks the activity's month adapter to redraw. The settlement button keeps
 * the fee id and amount in fields and shows a confirmation sheet; its done button runs a
 * background task that sends those fields, plus session and FeeActivity values, through
 * ApiAddDueSettlementRequest.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AdvancePaymentActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeeActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiAddDueSettlementRequest;
import calvora.ApiSearchStudentDetails;

public class RvAdapterFeeNameAdvancePayment extends RecyclerView.Adapter<RvAdapterFeeNameAdvancePayment.MyViewHolder> {

    Context mContext;
    Activity mActivity;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    SessionManager sessionManager;

    /**
     * Each row is a string map with fee name, outstanding amount, payment status and fee id, plus
     * an optional "isChecked" flag stored as "true" or "false".
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();
    /**
     * Index of this month's row in RvAdapterFeeDetailsAdvancePayment.mDataList; both the checkbox
     * handler and the request task reach that row through it.
     */
    int parent_position;
    String STAFF_ID;
    /**
     * The button click sets the fee id and due amount and onPreExecute sets the month, then
     * doInBackground reads them; they are fields so these steps, run at different times, share the
     * values.
     */
    String APPLICABLE_MONTH, FEE_ID, DUE_AMOUNT;
    String SCHOOL_CODE;
    /**
     * Sent unchanged as the payment status argument of every settlement request from this adapter.
     */
    String DUE_PAYMENT_STATUS = "2";

    public RvAdapterFeeNameAdvancePayment(Activity activity, ArrayList<HashMap<String, String>> al_data, int position) {
        mActivity = activity;
        mDataList = al_data;
        // The application context serves resources, toasts and the helper objects, while the
        // activity itself backs the progress loader and the bottom sheet.
        mContext = mActivity.getApplicationContext();
        parent_position = position;
        functions = new Functions(mContext);
        connectionDetector = new ConnectionDetector(mContext);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(mActivity.getApplicationContext());
    }

    /**
     * Caches the row's views: checkbox with the fee name, amount and status labels, and the due
     * box with its own name, amount and settlement button.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cbFeeName;
        public TextView tvFeeAmount, tvFeeStatus;
        public LinearLayout llDueBox;
        public TextView tvDueFeeName, tvDueAmount;
        public Button btnSettlementRequest;

        public MyViewHolder(View view) {
            super(view);
            cbFeeName = (CheckBox) view.findViewById(R.id.cb_fee_name_rvitem_fee);
            tvFeeAmount = (TextView) view.findViewById(R.id.tv_fee_amount_rvitem_fee);
            tvFeeStatus = (TextView) view.findViewById(R.id.tv_fee_status_rvitem_fee);
            llDueBox = (LinearLayout) view.findViewById(R.id.ll_due_box_rvitem_fee);
            tvDueFeeName = (TextView) view.findViewById(R.id.tv_due_fee_name_rvitem_fee);
            tvDueAmount = (TextView) view.findViewById(R.id.tv_due_amount_rvitem_fee);
            btnSettlementRequest = (Button) view.findViewById(R.id.btn_settlement_request_rvitem_fee);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_fee, parent, false);
        return new MyViewHolder(itemView);
    }

    int subtotal = 0;

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> map = mDataList.get(position);

        holder.cbFeeName.setText(map.get(ApiSearchStudentDetails.KEY_fee_name));
        holder.tvFeeAmount.setText("Rs :" + map.get(ApiSearchStudentDetails.KEY_outstanding));
        holder.tvFeeStatus.setText(map.get(ApiSearchStudentDetails.KEY_payment_status));

        // Boolean.parseBoolean gives false for null or anything other than "true" in any case, so
        // a row without an "isChecked" entry is drawn unchecked in the lighter colours.
        if (Boolean.parseBoolean(map.get("isChecked"))) {
            //true
            holder.cbFeeName.setChecked(true);
            holder.cbFeeName.setTextColor(mContext.getResources().getColor(R.color.black7));
            holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(R.color.black7));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.red5));
            // The due box appears only for checked rows whose status matches TAG_Due ignoring
            // case, so "due" and "DUE" both show it; other rows hide it because a reused holder
            // may still show it from an earlier row.
            if (map.get(ApiSearchStudentDetails.KEY_payment_status).equalsIgnoreCase(TAG_Due)) {
                //due
                holder.llDueBox.setVisibility(View.VISIBLE);
                holder.tvDueFeeName.setText(map.get(ApiSearchStudentDetails.KEY_fee_name));
                holder.tvDueAmount.setText("Rs :" + map.get(ApiSearchStudentDetails.KEY_outstanding));
            } else {
                //paid
                holder.llDueBox.setVisibility(View.GONE);
            }
        } else {
            //false
            holder.cbFeeName.setChecked(false);
            holder.cbFeeName.setTextColor(mContext.getResources().getColor(R.color.black5));
            holder.tvFeeAmount.setTextColor(mContext.getResources().getColor(R.color.black5));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.red2));
            holder.llDueBox.setVisibility(View.GONE);
        }


        // Toggling works on a fresh list parsed from the month row's applicable_fee JSON rather
        // than on mDataList, then writes that list back as JSON, so the month row holds the stored
        // fee states.
        holder.cbFeeName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<HashMap<String, String>> al_data = new ArrayList<>();

                String strData = RvAdapterFeeDetailsAdvancePayment.mDataList.get(parent_position).get(ApiSearchStudentDetails.KEY_applicable_fee);
                try {
                    al_data = functions.getArrayFromString(strData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The current state is read from mDataList but the new state goes into the parsed
                // entry at the same position, which relies on both lists holding the fees in the
                // same order.
                if (Boolean.parseBoolean(mDataList.get(position).get("isChecked"))) {
                    HashMap<String, String> m = new HashMap<>();
                    m = al_data.get(position);
                    m.put("isChecked", "false");
                    // isAnyFeeSelected also marks this row false in mDataList before scanning, so
                    // the month is unticked only when no other fee in it is still checked.
                    if (!isAnyFeeSelected(position)) {
                        RvAdapterFeeDetailsAdvancePayment.mDataList.get(parent_position).put("isChecked", "false");
                    }
                } else {
                    HashMap<String, String> m = new HashMap<>();
                    m = al_data.get(position);
                    m.put("isChecked", "true");
                    // Checking any single fee marks the whole month as checked.
                    RvAdapterFeeDetailsAdvancePayment.mDataList.get(parent_position).put("isChecked", "true");

                }

                Gson gson = new Gson();
                String json = gson.toJson(al_data);
                RvAdapterFeeDetailsAdvancePayment.mDataList.get(parent_position).put(ApiSearchStudentDetails.KEY_applicable_fee, json);
                RvAdapterFeeDetailsAdvancePayment.netPayableAmount = 0;
                AdvancePaymentActivity.rvAdapterFeeDetailsAdvancePayment.notifyDataSetChanged();
            }
        });

        // The row's values are copied into FEE_ID and DUE_AMOUNT at click time, since neither the
        // confirmation sheet nor the background task receives the row.
        holder.btnSettlementRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String due_amount = mDataList.get(position).get(ApiSearchStudentDetails.KEY_outstanding);
                FEE_ID = mDataList.get(position).get(ApiSearchStudentDetails.KEY_fee_id);
                DUE_AMOUNT = due_amount;
                BottomSheetDialogAlert(due_amount);
            }
        });

    }

    /**
     * Compared with each row's payment status to decide whether the due box is shown.
     */
    String TAG_Due = "Due";


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Clears "isChecked" on the given row of mDataList as a side effect, then returns true as soon
     * as any row still reads "true"; with a one-row list it therefore returns false.
     */
    private Boolean isAnyFeeSelected(int position) {
        Boolean isAnyFeeSelected = false;
        mDataList.get(position).put("isChecked", "false");
        for (int i = 0; i < mDataList.size(); i++) {
            if (Boolean.parseBoolean(mDataList.get(i).get("isChecked"))) {
                isAnyFeeSelected = true;
                break;
            }
        }
        return isAnyFeeSelected;
    }


    /**
     * Kept as a field so the close button's listener can dismiss the sheet that was last shown.
     */
    BottomSheetDialog dialog;

    /**
     * Builds and shows a new bottom sheet on each call, with "Rs" on one line and the amount below
     * it; done starts the request and close only dismisses.
     */
    private void BottomSheetDialogAlert(String due_amount) {
        dialog = new BottomSheetDialog(mActivity);
        View sheetView = View.inflate(mContext, R.layout.bottomsheet_confirmation_due_settlement_request, null);
        Button btn_done = (Button) sheetView.findViewById(R.id.btn_done_bottom_sheet_due_settlement_request);
        Button btn_close = (Button) sheetView.findViewById(R.id.btn_close_bottom_sheet_due_settlement_request);
        TextView tv_due_amount = (TextView) sheetView.findViewById(R.id.tv_due_amount_bottom_sheet_due_settlement_request);
        tv_due_amount.setText("Rs" + "\n" + due_amount);
        dialog.setContentView(sheetView);
        dialog.show();

        btn_done.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddDueSettlementRequest();
            }
        });

        btn_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void AddDueSettlementRequest() {
        // The request starts only when a connection is reported; otherwise a long toast is shown
        // and nothing is sent.
        if (connectionDetector.isConnectingToInternet()) {
            new DueSettlementRequestTaskLoader().execute();
        } else {
            Toast.makeText(mContext, "No Internet Connection", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Runs the settlement request off the main thread: onPreExecute gathers ids on the UI thread,
     * doInBackground makes the call and onPostExecute reports the outcome.
     */
    private class DueSettlementRequestTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null if the API call throws JSONException, which onPostExecute treats the same as
         * false.
         */
        Boolean isRequestAdded;


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            // Not cancelable, so the loader stays up until onPostExecute dismisses it.
            customProgressLoader.setCancelable(false);

            // The staff id comes from the session; without a logged-in staff the login screen is
            // opened with the back stack cleared, and this method still goes on to read the month
            // and school code.
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> user = sessionManager.getStaffDetails();
                STAFF_ID = user.get(SessionManager.KEY_staff_id);
            } else {
                Intent i = new Intent(mActivity, LoginActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mActivity.startActivity(i);
            }
            // The month sent with the request is taken from the parent month row, not from the fee
            // row.
            APPLICABLE_MONTH = RvAdapterFeeDetailsAdvancePayment.mDataList.get(parent_position).get(ApiSearchStudentDetails.KEY_month);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {
            ApiAddDueSettlementRequest apiAddDueSettlementRequest = new ApiAddDueSettlementRequest(mActivity);
            try {
                // Class, section, enrollment and session ids are read from FeeActivity's static
                // fields, so that activity must have set them before this task runs.
                isRequestAdded = apiAddDueSettlementRequest.addDueSettlementRequest
                        (STAFF_ID, FeeActivity.CLASS_ID, FeeActivity.SECTION_ID, FeeActivity.ENROLLMENT_NO, FeeActivity.SESSION_ID, FEE_ID, APPLICABLE_MONTH, DUE_AMOUNT, DUE_PAYMENT_STATUS, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();
            if (isRequestAdded != null && isRequestAdded) {
                Toast.makeText(mContext, "Successfully Sent", Toast.LENGTH_LONG).show();
                // On success FeeActivity is restarted with CLEAR_TOP and the current enrollment
                // number as an extra; NEW_TASK is needed because it is started from the
                // application context.
                Intent i = new Intent(mActivity, FeeActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("ENROLLMENT_NO", FeeActivity.ENROLLMENT_NO);
                mContext.startActivity(i);
            } else {
                Toast.makeText(mContext, "Errer in sending request", Toast.LENGTH_LONG).show();
            }


        }
    }

}
