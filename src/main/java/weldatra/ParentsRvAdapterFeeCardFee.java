/*
 * Binds one row of a monthly fee card: the fee's name and amount, then a status label and a due
 * label whose text and colours depend on the row's payment status. Each bind builds the current
 * year and month as a zero-padded "yyyy-MM" string and compares it as text with the month the
 * adapter was built for. An unpaid fee in a later month therefore shows as a plain outstanding
 * amount, while one in the current or an earlier month shows in red as due. The view holder saves
 * the layout's original label backgrounds so each bind can restore them before a status branch
 * recolours them.
 */
package weldatra;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetStudentFeeCard;

/**
 * Each row is one string map keyed by the fee card API constants; getItemCount and
 * onBindViewHolder read the list passed to the constructor, not a copy.
 */
public class ParentsRvAdapterFeeCardFee extends RecyclerView.Adapter<ParentsRvAdapterFeeCardFee.MyViewHolder> {
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;
    int subtotal = 0;
    int parent_position;
    /**
     * Month of the whole card; it must use the same zero-padded "yyyy-MM" form as the string built
     * in onBindViewHolder, since the two are compared as text.
     */
    String mMonth;

    /**
     * Status values are matched ignoring case, so "PAID" or "paid" also take the paid branch.
     */
    String TAG_PAID = "Paid";
    String TAG_NOT_PAID = "Not Paid";
    String TAG_DUE = "Due";
    String TAG_DUE_SETTLED = "Due Settled";
    String TAG_SR_IN_PROGRESS = "SR in Progress";

    public ParentsRvAdapterFeeCardFee(Context context, ArrayList<HashMap<String, String>> dataList, int parentPosition, String month) {
        mDataList = dataList;
        mContext = context;
        mMonth = month;
        this.parent_position = parent_position;
        functions = new Functions(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.parents_rvitem_feecard_fee, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // Read on every bind, so rows bound after the calendar month changes compare against the
        // new month.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so adding 1 gives 1 for January through 12 for December.
        int month = calendar.get(Calendar.MONTH) + 1;

        String stringMonth = "";
        // Pads to two digits so text order matches calendar order: month 3 becomes "03", which
        // sorts before "11", whereas "3" would sort after "11".
        if (month > 9) {
            stringMonth = String.valueOf(month);
        } else {
            stringMonth = "0" + month;
        }

        // Current month as "yyyy-MM", compared against mMonth
        String year_month = String.valueOf(year) + "-" + stringMonth;

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);
        Log.d("month>>>>", "" + hashMap.get(ApiGetStudentFeeCard.KEY_month));
        Log.d("year_month>>>>", "" + year_month);
        holder.tvFeeName.setText(hashMap.get(ApiGetStudentFeeCard.KEY_fee_name));
        holder.tvFeeAmount.setText("Fee Rs: " + hashMap.get(ApiGetStudentFeeCard.KEY_fee_value));
        String strPaymentStatus = hashMap.get(ApiGetStudentFeeCard.KEY_payment_status);
        // Rows are recycled, and the Due and Due Settled branches paint solid backgrounds;
        // restoring the saved defaults first stops a row once bound as Due from keeping its orange
        // background when rebound as Paid.
        holder.tvFeeStatus.setBackground(holder.defaultStatusBackground);
        holder.tvFeeDue.setBackground(holder.defaultDueBackground);

        if (strPaymentStatus.equalsIgnoreCase(TAG_PAID)) {

            // A status of "Paid" with amount_paid 500 gives "Paid:Rs 500".
            holder.tvFeeStatus.setText(hashMap.get(ApiGetStudentFeeCard.KEY_payment_status) + ":Rs " + hashMap.get(ApiGetStudentFeeCard.KEY_amount_paid));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.green5));
            holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.green5));
            holder.tvFeeDue.setText("No Due");

        } else if (strPaymentStatus.equalsIgnoreCase(TAG_NOT_PAID)) {

                // Both strings put the year first, then the month, so text order is time order: a
                // card month later than the current one gives a positive result and a neutral
                // outstanding amount, while the current month or any earlier one falls to the red
                // "Due:Rs" form.
                if (mMonth.compareTo(year_month) > 0) {
                    holder.tvFeeStatus.setText(hashMap.get(ApiGetStudentFeeCard.KEY_payment_status));
                    holder.tvFeeDue.setText("Rs " + hashMap.get(ApiGetStudentFeeCard.KEY_outstanding));
                    holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.black8));
                    holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.black8));
                } else {
                    holder.tvFeeStatus.setText(hashMap.get(ApiGetStudentFeeCard.KEY_payment_status));
                    holder.tvFeeDue.setText("Due:Rs " + hashMap.get(ApiGetStudentFeeCard.KEY_outstanding));
                    holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.red5));
                    holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.red5));
                }

        } else if (strPaymentStatus.equalsIgnoreCase(TAG_DUE)) {

            // Due means part paid: the paid amount and the remaining outstanding amount are both
            // shown, on green and orange backgrounds.
            holder.tvFeeStatus.setText("Paid:Rs " + hashMap.get(ApiGetStudentFeeCard.KEY_amount_paid));
            holder.tvFeeDue.setText("Due:Rs " + hashMap.get(ApiGetStudentFeeCard.KEY_outstanding));
            holder.tvFeeDue.setBackgroundColor(mContext.getResources().getColor(R.color.card_orange));
            holder.tvFeeStatus.setBackgroundColor(mContext.getResources().getColor(R.color.card_green));
            holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.white));

        } else if (strPaymentStatus.equalsIgnoreCase(TAG_DUE_SETTLED)) {

            holder.tvFeeStatus.setText(hashMap.get(ApiGetStudentFeeCard.KEY_payment_status));
            holder.tvFeeDue.setText("Amt:Rs " + hashMap.get(ApiGetStudentFeeCard.KEY_amount_settled));
            holder.tvFeeDue.setBackgroundColor(mContext.getResources().getColor(R.color.card_deep_purple));
            holder.tvFeeStatus.setBackgroundColor(mContext.getResources().getColor(R.color.card_deep_purple));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.white));

        } else {

            // Any status not matched above, including the value held in TAG_SR_IN_PROGRESS, is
            // shown as its own text with the outstanding amount on the purple background.
            holder.tvFeeStatus.setText(hashMap.get(ApiGetStudentFeeCard.KEY_payment_status));
            holder.tvFeeDue.setText("Amt:Rs " + hashMap.get(ApiGetStudentFeeCard.KEY_outstanding));
            holder.tvFeeDue.setBackgroundColor(mContext.getResources().getColor(R.color.card_deep_purple));
            holder.tvFeeStatus.setBackgroundColor(mContext.getResources().getColor(R.color.card_deep_purple));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
            holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.white));

        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvFeeName, tvFeeAmount, tvFeeStatus, tvFeeDue;
        private final Drawable defaultStatusBackground, defaultDueBackground;

        public MyViewHolder(View view) {
            super(view);
            tvFeeName = view.findViewById(R.id.tv_fee_name_rvitem_feecard_fee);
            tvFeeAmount = view.findViewById(R.id.tv_fee_amount_rvitem_feecard_fee);
            tvFeeStatus = view.findViewById(R.id.tv_fee_status_rvitem_feecard_fee);
            tvFeeDue = view.findViewById(R.id.tv_fee_due_rvitem_feecard_fee);
            // Captured in the constructor, before any bind has changed them, so these are the
            // layout's own background drawables.
            defaultStatusBackground = tvFeeStatus.getBackground();
            defaultDueBackground = tvFeeDue.getBackground();
        }
    }
}
