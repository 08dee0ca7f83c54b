/*
 * Binds one fee row per map in a list to a card item, picking the texts, colours and backgrounds
 * from the row's payment status string. The constructor keeps the caller's list, a context and a
 * month string. Each bind reads the current year and month from the device calendar and compares
 * it with that month string to decide whether an unpaid fee is shown as due. The view holder saves
 * the layout's first backgrounds so that recycled rows can get them back after a branch has
 * painted solid colours over them.
 */
package talrebex;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetStudentFeeCard;

public class RvAdapterFeeCardFee extends RecyclerView.Adapter<RvAdapterFeeCardFee.MyViewHolder> {
   ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
   Context mContext;
   Functions functions;
   int subtotal = 0;
   String mMonth;
   int parent_position;
   /**
    * Statuses are matched against these tags ignoring case, in the order Paid, Not Paid, Due, Due
    * Settled; any other status text falls to the final else branch.
    */
   String TAG_PAID = "Paid";
   String TAG_NOT_PAID = "Not Paid";
   String TAG_DUE = "Due";
   String TAG_DUE_SETTLED = "Due Settled";
   String TAG_SR_IN_PROGRESS = "SR in Progress";

   /**
    * The caller's list is stored by reference, so later changes to it show up on the next bind.
    * mmonth is compared as a string against a "year-MM" value built in onBindViewHolder.
    */
   public RvAdapterFeeCardFee(Context context, ArrayList<HashMap<String, String>> dataList, int parent_position, String mmonth) {
      mDataList = dataList;
      mContext = context;
      mMonth = mmonth;
      functions = new Functions(mContext);

   }

   @Override
   public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

      View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_feecard_fee, parent, false);
      return new MyViewHolder(itemView);
   }

   @Override
   public void onBindViewHolder(MyViewHolder holder, int position) {
      // Calendar.MONTH counts from zero, so one is added to get the usual month number.
      final Calendar c = Calendar.getInstance();
      int year = c.get(Calendar.YEAR);
      int month = c.get(Calendar.MONTH);
      month = month + 1;

      String monthString;
      // The zero padding keeps string comparison in month order: month 9 becomes "09", which sorts
      // before "10", while an unpadded "9" would sort after "10".
      if (month > 9)
         monthString = String.valueOf(month);
      else
         monthString = "0" + String.valueOf(month);

      String year_month = String.valueOf(year) + "-" + monthString;
      HashMap<String, String> map = new HashMap<>();
      // map is the list's own entry, so it reads the same data as the repeated
      // mDataList.get(position) calls below.
      map = mDataList.get(position);
      Log.d("month>>>>", mDataList.get(position).get(ApiGetStudentFeeCard.KEY_month) + "");
      Log.d("year_month>>>>", year_month + "");
      holder.tvFeeName.setText(map.get(ApiGetStudentFeeCard.KEY_fee_name));
      holder.tvFeeAmount.setText("Fee Rs: " + map.get(ApiGetStudentFeeCard.KEY_fee_value));
      // The settled line is hidden on every bind and shown again only by the Due Settled branch,
      // so a recycled view does not keep it from an earlier row.
      holder.tvSettled.setVisibility(View.GONE);
      // The payment status must be present: a missing key gives null, and calling equalsIgnoreCase
      // on it throws NullPointerException.
      if (map.get(ApiGetStudentFeeCard.KEY_payment_status).equalsIgnoreCase(TAG_PAID)) {
         holder.tvFeeStatus.setText(mDataList.get(position).get(ApiGetStudentFeeCard.KEY_payment_status) + ":Rs " +
                 mDataList.get(position).get(ApiGetStudentFeeCard.KEY_amount_paid));
         holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
         holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.green5));
         holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.green5));
         holder.tvFeeDue.setText("No Due");
         // Paid and Not Paid rows use the layout's own backgrounds. They are restored here because
         // the Due, Due Settled and else branches paint solid colours on these same views, and a
         // recycled holder would keep those colours.
         resetBackground(holder.tvFeeStatus, holder.statusBackground);
         resetBackground(holder.tvFeeDue, holder.dueBackground);
      } else if (map.get(ApiGetStudentFeeCard.KEY_payment_status).equalsIgnoreCase(TAG_NOT_PAID)) {
         resetBackground(holder.tvFeeStatus, holder.statusBackground);
         resetBackground(holder.tvFeeDue, holder.dueBackground);
         // A positive compareTo means mMonth comes after the current month, so the fee is not yet
         // due and is shown in neutral black. For example "…-10" against a current "…-09" is
         // positive. An equal or earlier month takes the red "Due:" form.
         if (mMonth.compareTo(year_month) > 0) {
            holder.tvFeeStatus.setText(mDataList.get(position).get(ApiGetStudentFeeCard.KEY_payment_status));
            holder.tvFeeDue.setText("Rs " + mDataList.get(position).get(ApiGetStudentFeeCard.KEY_outstanding));
            holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.black8));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.black8));
         } else {
            holder.tvFeeStatus.setText(mDataList.get(position).get(ApiGetStudentFeeCard.KEY_payment_status));
            holder.tvFeeDue.setText("Due:Rs " + mDataList.get(position).get(ApiGetStudentFeeCard.KEY_outstanding));
            holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.red5));
            holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.red5));
         }

      } else if (map.get(ApiGetStudentFeeCard.KEY_payment_status).equalsIgnoreCase(TAG_DUE)) {
         holder.tvFeeStatus.setText("Paid:Rs " + mDataList.get(position).get(ApiGetStudentFeeCard.KEY_amount_paid));
         holder.tvFeeDue.setText("Due:Rs " + mDataList.get(position).get(ApiGetStudentFeeCard.KEY_outstanding));
         holder.tvFeeDue.setBackgroundColor(mContext.getResources().getColor(R.color.card_orange));
         holder.tvFeeStatus.setBackgroundColor(mContext.getResources().getColor(R.color.card_green));
         holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.white));
         holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
      } else if (map.get(ApiGetStudentFeeCard.KEY_payment_status).equalsIgnoreCase(TAG_DUE_SETTLED)) {
         holder.tvSettled.setVisibility(View.VISIBLE);
         holder.tvFeeStatus.setText("Paid:Rs " + mDataList.get(position).get(ApiGetStudentFeeCard.KEY_amount_paid));
         holder.tvFeeDue.setText("Due:Rs " + mDataList.get(position).get(ApiGetStudentFeeCard.KEY_outstanding));
         holder.tvSettled.setText("Settled:Rs" + mDataList.get(position).get(ApiGetStudentFeeCard.KEY_amount_settled));
         holder.tvFeeDue.setBackgroundColor(mContext.getResources().getColor(R.color.card_deep_purple));
         holder.tvFeeStatus.setBackgroundColor(mContext.getResources().getColor(R.color.card_deep_purple));
         holder.tvSettled.setBackgroundColor(mContext.getResources().getColor(R.color.card_deep_purple));
         holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
         holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.white));
         holder.tvSettled.setTextColor(mContext.getResources().getColor(R.color.white));
      } else {
         holder.tvFeeStatus.setText(mDataList.get(position).get(ApiGetStudentFeeCard.KEY_payment_status));
         holder.tvFeeDue.setText("Amt:Rs " + mDataList.get(position).get(ApiGetStudentFeeCard.KEY_outstanding));
         holder.tvFeeDue.setBackgroundColor(mContext.getResources().getColor(R.color.card_deep_purple));
         holder.tvFeeStatus.setBackgroundColor(mContext.getResources().getColor(R.color.card_deep_purple));
         holder.tvFeeStatus.setTextColor(mContext.getResources().getColor(R.color.white));
         holder.tvFeeDue.setTextColor(mContext.getResources().getColor(R.color.white));

      }

   }


   /**
    * newDrawable gives each view its own drawable built from the saved state; a null state clears
    * the background.
    */
   private static void resetBackground(TextView view, Drawable.ConstantState state) {
      view.setBackground(state == null ? null : state.newDrawable());
   }

   @Override
   public int getItemCount() {
      return mDataList.size();
   }

   /**
    * The holder looks its views up once, when the item is inflated, and RecyclerView then reuses
    * it across positions.
    */
   public class MyViewHolder extends RecyclerView.ViewHolder {

      public TextView tvFeeName;
      public TextView tvFeeAmount;
      public TextView tvFeeStatus;
      public TextView tvFeeDue;
      public TextView tvSettled;
      Drawable.ConstantState statusBackground;
      Drawable.ConstantState dueBackground;

      public MyViewHolder(View view) {
         super(view);
         tvFeeName = view.findViewById(R.id.tv_fee_name_rvitem_feecard_fee);
         tvFeeAmount = view.findViewById(R.id.tv_fee_amount_rvitem_feecard_fee);
         tvFeeStatus = view.findViewById(R.id.tv_fee_status_rvitem_feecard_fee);
         tvFeeDue = view.findViewById(R.id.tv_fee_due_rvitem_feecard_fee);
         tvSettled = view.findViewById(R.id.tv_fee_settled_rvitem_feecard_fee);
         // The backgrounds are saved at inflation, before any bind has changed them, so
         // resetBackground can bring back the layout's first look. A view with no background saves
         // null.
         statusBackground = tvFeeStatus.getBackground() == null ? null : tvFeeStatus.getBackground().getConstantState();
         dueBackground = tvFeeDue.getBackground() == null ? null : tvFeeDue.getBackground().getConstantState();
      }
   }

}
