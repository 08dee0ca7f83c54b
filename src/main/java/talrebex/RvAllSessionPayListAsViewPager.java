/*
 * Shows one page per session from a list of payment maps, with the session name and total due on a
 * card whose colour says whether anything is owed. Each map's pay-details string is parsed with
 * Functions.getArrayFromString, and only its first entry is read, both at bind time and when the
 * info label opens a bottom sheet with the fee breakdown. Tapping the name or the due amount
 * restarts the hosting activity's own class, passing the constructor's enrollment number and the
 * tapped page's session id and name. The dialog field holds the latest bottom sheet, and that
 * sheet's own buttons dismiss it.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import utils.CurrencyUtils;

import calvora.ApiGetClassStudentPaylist;
import calvora.ApiSearchStudentDetails;

public class RvAllSessionPayListAsViewPager extends RecyclerView.Adapter<RvAllSessionPayListAsViewPager.MyViewHolder> {
    
    /**
     * This is the application context from the activity, used for Functions and for starting the
     * activity, so that start needs FLAG_ACTIVITY_NEW_TASK.
     */
    Context mContext;
    /**
     * The caller's list is kept as is, not copied, and each map in it is one page.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Activity mActivity;
    BottomSheetDialog dialog;
    /**
     * These are carried into the restart intent's extras, and the session values serve only until
     * a tap replaces them.
     */
    String ENROLLMENT_NO,SESSION_ID,SESSION_NAME;
    Functions functions;

    public RvAllSessionPayListAsViewPager(Activity activity,ArrayList<HashMap<String, String>> datalist, String enrollment_no,String session_ID,String session_name){
        this.mDataList=datalist;
        this.mActivity=activity;
        this.mContext=activity.getApplicationContext();
        this.ENROLLMENT_NO =enrollment_no;
        this.SESSION_ID =session_ID;
        this.SESSION_NAME=session_name;
        functions  = new Functions(mContext);
    }

    @Override
    public RvAllSessionPayListAsViewPager.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the item view to itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.vpitem_all_session_pay_list,parent,false);
        RvAllSessionPayListAsViewPager.MyViewHolder viewHolder = new RvAllSessionPayListAsViewPager.MyViewHolder(v);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RvAllSessionPayListAsViewPager.MyViewHolder holder, final int position) {
        ArrayList<HashMap<String, String>> fee_details = new ArrayList<>();
        HashMap<String, String> datamap = new HashMap<String, String>();
        datamap = mDataList.get(position);
        // The session name and a "TotalDue" caption share one label on two lines.
        holder.tvSessionName.setText(datamap.get(ApiSearchStudentDetails.KEY_session_name)+"\nTotalDue");
        String details=datamap.get(ApiSearchStudentDetails.KEY_pay_details);
        ArrayList<HashMap<String,String>> students=new ArrayList<HashMap<String, String>>();


        // Text and background are reset first because the holder may be recycled from another
        // page; if the details are null, empty or unparsable, these defaults stay instead of that
        // page's values.
        holder.tvTotalDue.setText("");
        holder.llSession.setBackground(holder.llSessionBackground);
        String PAY_DETAILS = details;
        if(PAY_DETAILS!=null){
            try {
                students.clear();
                // Only the first parsed entry is used; a total-due value of "1500" shows "Rs:1500"
                // and a red card, while "0" or "0.00" parse to 0.0 and give green.
                students = functions.getArrayFromString(PAY_DETAILS);
                if(students.size()!=0){
                holder.tvTotalDue.setText("Rs:" + students.get(0).get(ApiSearchStudentDetails.KEY_total_due));
                // String.valueOf turns a missing value into "null", so parseDouble throws
                // NumberFormatException; the catch then leaves "Rs:null" on the default
                // background.
                double due=Double.parseDouble(String.valueOf(students.get(0).get(ApiSearchStudentDetails.KEY_total_due)));
                if(due != 0){
                   holder.llSession.setBackgroundResource(R.drawable.bg_card_red);
                }
                else {
                    holder.llSession.setBackgroundResource(R.drawable.bg_card_green);
                }
                }
            } catch (JSONException | NumberFormatException e) {
                e.printStackTrace();
            }
        }

        // The details are parsed again at tap time, using the position captured at bind time, and
        // the sheet opens only when at least one entry came back, since the sheet reads index 0.
        holder.tvIButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<HashMap<String, String>> fee_details = new ArrayList<>();
            String DETAILS=mDataList.get(position).get(ApiSearchStudentDetails.KEY_pay_details);
            if(DETAILS !=null){
                try {
                    fee_details = functions.getArrayFromString(DETAILS);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            if(fee_details.size()!=0){
                BottomSheetDialogAlert(fee_details);
            }
            }
        });

        holder.tvTotalDue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SESSION_ID and SESSION_NAME are taken from the tapped page. ENROLLMENT_NO
                // keeps the value given to the constructor.
                SESSION_ID = mDataList.get(position).get(ApiSearchStudentDetails.KEY_session_id);
                SESSION_NAME = mDataList.get(position).get(ApiSearchStudentDetails.KEY_session_name);

                // The hosting activity's own class is restarted; FLAG_ACTIVITY_NEW_TASK is needed
                // because mContext is the application context, and CLEAR_TOP removes activities
                // stacked above an existing instance.
                Intent intent = new Intent(mContext, mActivity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);

                mContext.startActivity(intent);
            }
        });
        // This is the same navigation as the due label, so either part of the card leads to the
        // tapped session.
        holder.tvSessionName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SESSION_ID = mDataList.get(position).get(ApiSearchStudentDetails.KEY_session_id);
                SESSION_NAME = mDataList.get(position).get(ApiSearchStudentDetails.KEY_session_name);

                Intent intent = new Intent(mContext, mActivity.getClass());
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("ENROLLMENT_NO", ENROLLMENT_NO);
                intent.putExtra("SESSION_ID", SESSION_ID);
                intent.putExtra("SESSION_NAME", SESSION_NAME);
                mContext.startActivity(intent);
            }
        });

    }
    /**
     * Fills the pay-details sheet from the first map only, so the caller must pass a non-empty
     * list or get(0) throws; amounts carry the CurrencyUtils symbol rather than the page label's
     * fixed "Rs:".
     */
    private void BottomSheetDialogAlert(ArrayList<HashMap<String, String>> study_details_list) {
        dialog = new BottomSheetDialog(mActivity);
        dialog = new BottomSheetDialog(mActivity, R.style.AppBottomSheetDialogTheme);
        final View view = View.inflate(mActivity, R.layout.bottomsheet_pay_details, null);

        TextView tvAmountPaid,tvCurrentDue,tvTotalFee,tvTotalDue,tvAmountSettlement;
        ImageView ivClose;
        Button btnDone = view.findViewById(R.id.btn_done_bottomsheet_pay_details);
        ivClose = view.findViewById(R.id.iv_close_bottomsheet_pay_details);
        tvAmountPaid=view.findViewById(R.id.tv_amount_paid_fee_pay_details);
        tvCurrentDue=view.findViewById(R.id.tv_current_due_amount_fee_pay_details);
        tvTotalFee=view.findViewById(R.id.tv_total_fee_fee_pay_details);
        tvTotalDue=view.findViewById(R.id.tv_total_due_fee_pay_details);
        tvAmountSettlement=view.findViewById(R.id.tv_amount_settlement_fee_pay_details);

        tvAmountPaid.setText(CurrencyUtils.getCurrencySymbol() +study_details_list.get(0).get(ApiGetClassStudentPaylist.KEY_total_recieved));
        tvCurrentDue.setText(CurrencyUtils.getCurrencySymbol() +study_details_list.get(0).get(ApiGetClassStudentPaylist.KEY_current_due));
        tvTotalFee.setText(CurrencyUtils.getCurrencySymbol() +study_details_list.get(0).get(ApiGetClassStudentPaylist.KEY_total_fee));
        tvTotalDue.setText(CurrencyUtils.getCurrencySymbol() +study_details_list.get(0).get(ApiGetClassStudentPaylist.KEY_total_due));
        tvAmountSettlement.setText(CurrencyUtils.getCurrencySymbol() +study_details_list.get(0).get(ApiGetClassStudentPaylist.KEY_due_settlement));
        // The new dialog is kept in the field, so the listeners below dismiss this sheet.
        dialog.setContentView(view);

        // The listeners are attached after show(); both run on the main thread, so no tap is
        // handled before they exist.
        dialog.show();

        // the dialog done button click listener
        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        // the dialog Close icon click listener
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

    }

    @Override
    public int getItemCount() {
        // There is one page per map, and an empty list gives no pages.
        return mDataList.size();
    }

    /**
     * Holds one page's views plus the background the layout was inflated with.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder{
        public TextView tvSessionName;
        public LinearLayout  llSession;
        public TextView tvTotalDue,tvIButton;
        private final Drawable llSessionBackground;
        public MyViewHolder(View itemView){
            super(itemView);
            tvSessionName = itemView.findViewById(R.id.tv_session_name_vpitem_all_session_pay_list);
            llSession = itemView.findViewById(R.id.ll_session_vpitem_all_session_pay_list);
            // The layout's own background is captured before any bind changes it, so
            // onBindViewHolder can restore it on a recycled holder.
            llSessionBackground = llSession.getBackground();
            tvTotalDue = itemView.findViewById(R.id.tv_total_due_vpitem_all_session_pay_list);
            tvIButton = itemView.findViewById(R.id.tv_i_button_session_vpitem_all_session_pay_list);
        }
    }
}
