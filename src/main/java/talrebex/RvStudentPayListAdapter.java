/*
 * Binds one card per student in a class fee list, showing the name, roll number, parent line and
 * photo, plus one fee figure chosen by the reference code given at construction. Each bind parses
 * the row's pay-details string and reads its first entry. It then sets the card's amount and
 * colour scheme, and feeds the figure into the static total on FeePayListActivity through
 * addToTotal, which keeps one amount per position. The activity's static total label is rewritten
 * and recoloured on every such bind, so it shows the sum over the rows bound so far rather than
 * over the whole list.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.FeePayListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClassStudentPaylist;
import calvora.ApiGetCurrentStudent;

public class RvStudentPayListAdapter extends RecyclerView.Adapter<RvStudentPayListAdapter.MyViewHolder> {

    /**
     * The holder looks up each view once. Before any bind changes them, it snapshots the inflated
     * layout's two container backgrounds and the amount text colours, and the "null" pay-details
     * branch restores these snapshots.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStudentName, tvAmount, tvFeeMonth, tvFatherName;
        public ImageView ivProfile;
        public RelativeLayout rlContainer1;
        public LinearLayout llContainer2;
        private final Drawable bgContainer1, bgContainer2;
        private final ColorStateList amountColors;

        public MyViewHolder(View view) {
            super(view);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_student_pay_list);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_student_pay_list);
            tvFatherName = (TextView) view.findViewById(R.id.tv_father_name_rvitem_student_pay_list);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount_rvitem_student_pay_list);
            tvFeeMonth = (TextView) view.findViewById(R.id.tv_fee_month_rvitem_student_pay_list);
            rlContainer1 = (RelativeLayout) view.findViewById(R.id.rl_container_1_rvitem_student_pay_list);
            llContainer2 = (LinearLayout) view.findViewById(R.id.ll_container_2_rvitem_student_pay_list);
            bgContainer1 = rlContainer1.getBackground();
            bgContainer2 = llContainer2.getBackground();
            amountColors = tvAmount.getTextColors();
        }
    }

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Maps each adapter position to the amount that position last added to
     * FeePayListActivity.total; addToTotal reads and replaces the entry.
     */
    private HashMap<Integer, Integer> countedAmount = new HashMap<>();
    Activity mActivity;
    Context mContext;
    /**
     * Compared case-insensitively against the five codes below. A code matching none of them
     * leaves the amount text, colours and total untouched on bind.
     */
    String TAG_REF_CODE;
    // Reference codes selecting which amount each row shows
    String TAG_CURRENT_DUE = "1", TAG_TOTAL_DUE = "2", TAG_TOTAL_RECIEVED = "3",
            TAG_TOTAL_FEE = "4", TAG_TOTAL_STTLED = "5";
    Functions functions;

    /**
     * The passed list is kept by reference as the backing data, so getItemCount reads its current
     * size on each call.
     */
    public RvStudentPayListAdapter(Activity activity, ArrayList<HashMap<String, String>> gatewayList, String refCode) {
        this.mDataList = gatewayList;
        this.mActivity = activity;
        // Picasso, ContextCompat and Functions all get the application context rather than the
        // activity.
        this.mContext = mActivity.getApplicationContext();
        this.TAG_REF_CODE = refCode;
        functions = new Functions(mActivity.getApplicationContext());
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_student_pay_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        // Gender is matched case-insensitively against the application's male and female tags to
        // prefix the father's name with "S/O: " or "D/O: ". Any other value shows the name alone.
        if (hashMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        } else if (hashMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            holder.tvFatherName.setText("D/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        } else {
            holder.tvFatherName.setText(hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        }
        // For example, name X with roll 12 shows "X(12)", with no space before the bracket.
        holder.tvStudentName.setText(hashMap.get(ApiGetCurrentStudent.KEY_stu_name) + "("
                + hashMap.get(ApiGetCurrentStudent.KEY_student_roll_no) + ")");

        String imgUrl = hashMap.get(ApiGetCurrentStudent.KEY_student_img_path);

        // Picasso scales the photo to 140 by 140 pixels and shows the attendance drawable until
        // the image loads.
        Picasso.with(mContext).load(imgUrl).resize(140, 140).
                placeholder(R.drawable.attendence).into(holder.ivProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        String arrayFeeDetails = hashMap.get(ApiGetClassStudentPaylist.KEY_pay_details);
        ArrayList<HashMap<String, String>> arrayListFeeList = new ArrayList<>();
        // When the server has no pay details it sends the literal text "null". Such rows get no
        // amount, colours or total contribution: a recycled holder is put back as laid out.
        if (!"null".equals(arrayFeeDetails)) {
            try {
                // getArrayFromString turns the string into a list of maps, and only the first
                // entry is read below. A JSONException here skips every change in this block and
                // is only logged.
                arrayListFeeList = functions.getArrayFromString(arrayFeeDetails);

                // Codes 1 and 2 both use the red scheme; they differ only in label and in which
                // key supplies the amount.
                if (TAG_REF_CODE.equalsIgnoreCase(TAG_CURRENT_DUE)) {
                    holder.tvAmount.setText("Due: INR " + arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_current_due));
                    // Each row's amount is counted once in the static FeePayListActivity.total: a
                    // rebind replaces its earlier amount rather than adding it again. It is never
                    // reset here, so the caller must zero it before the list is shown.
                    // For example, rows of 1500 and 2000 give "Total Amount: INR 3500". The amount
                    // must be a whole-number string: "1500.00" throws NumberFormatException, which
                    // is not caught.
                    addToTotal(position, Integer.parseInt(arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_current_due)));
                    FeePayListActivity.tvTotal.setText("Total Amount: INR " + FeePayListActivity.total);
                    // The shared total label takes the same background as the card, so its colour
                    // follows the reference code.
                    holder.rlContainer1.setBackgroundResource(R.drawable.bg_card_red);
                    holder.llContainer2.setBackgroundResource(R.drawable.bg_card_red_outline);
                    holder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.red6));
                    FeePayListActivity.tvTotal.setBackgroundResource(R.drawable.bg_card_red);

                } else if (TAG_REF_CODE.equalsIgnoreCase(TAG_TOTAL_RECIEVED)) {
                    // The received figure is labelled "Amount:" with no currency text, unlike the
                    // other four codes.
                    holder.tvAmount.setText("Amount:" + arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_total_recieved));
                    addToTotal(position, Integer.parseInt(arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_total_recieved)));
                    FeePayListActivity.tvTotal.setText("Total Amount: INR " + FeePayListActivity.total);
                    holder.rlContainer1.setBackgroundResource(R.drawable.bg_card_green);
                    holder.llContainer2.setBackgroundResource(R.drawable.bg_card_green_outline);
                    holder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.green6));
                    FeePayListActivity.tvTotal.setBackgroundResource(R.drawable.bg_card_green);

                } else if (TAG_REF_CODE.equalsIgnoreCase(TAG_TOTAL_DUE)) {
                    holder.tvAmount.setText("Total Due: INR " + arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_total_due));
                    addToTotal(position, Integer.parseInt(arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_total_due)));
                    FeePayListActivity.tvTotal.setText("Total Amount: INR " + FeePayListActivity.total);
                    holder.rlContainer1.setBackgroundResource(R.drawable.bg_card_red);
                    holder.llContainer2.setBackgroundResource(R.drawable.bg_card_red_outline);
                    holder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.red6));
                    FeePayListActivity.tvTotal.setBackgroundResource(R.drawable.bg_card_red);

                } else if (TAG_REF_CODE.equalsIgnoreCase(TAG_TOTAL_FEE)) {
                    // Total fee uses orange and total settled (code 5) uses blue, on the card and
                    // on the shared total label alike.
                    holder.tvAmount.setText("Total Fee: INR " + arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_total_fee));
                    addToTotal(position, Integer.parseInt(arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_total_fee)));
                    FeePayListActivity.tvTotal.setText("Total Amount: INR " + FeePayListActivity.total);
                    holder.rlContainer1.setBackgroundResource(R.drawable.bg_card_orange);
                    holder.llContainer2.setBackgroundResource(R.drawable.bg_card_orange_outline);
                    holder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.card_orange));
                    FeePayListActivity.tvTotal.setBackgroundResource(R.drawable.bg_card_orange);

                } else if (TAG_REF_CODE.equalsIgnoreCase(TAG_TOTAL_STTLED)) {
                    holder.tvAmount.setText("Total Settled: INR " + arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_due_settlement));
                    addToTotal(position, Integer.parseInt(arrayListFeeList.get(0).get(ApiGetClassStudentPaylist.KEY_due_settlement)));
                    FeePayListActivity.tvTotal.setText("Total Amount: INR " + FeePayListActivity.total);
                    holder.rlContainer1.setBackgroundResource(R.drawable.bg_card_blue);
                    holder.llContainer2.setBackgroundResource(R.drawable.bg_card_blue_outline);
                    holder.tvAmount.setTextColor(ContextCompat.getColor(mContext, R.color.card_blue));
                    FeePayListActivity.tvTotal.setBackgroundResource(R.drawable.bg_card_blue);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            holder.tvAmount.setText("");
            holder.tvAmount.setTextColor(holder.amountColors);
            holder.rlContainer1.setBackground(holder.bgContainer1);
            holder.llContainer2.setBackground(holder.bgContainer2);
        }
    }

    /**
     * Adds only the change since this position was last counted. Position 3 first bound at 1500
     * adds 1500; rebinding it at 1800 gets 1500 back from put and adds 300, leaving its share at
     * 1800.
     */
    private void addToTotal(int position, int amount) {
        Integer previous = countedAmount.put(position, amount);
        FeePayListActivity.total += amount - (previous == null ? 0 : previous);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
