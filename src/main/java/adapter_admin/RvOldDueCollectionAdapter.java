/*
 * Lists a student's old dues as checkable cards and keeps the sum of the checked dues on the
 * static submit button of OldDueCollectionActivity. The constructor marks every row checked and
 * stores each row's payable amount in its map. Each bind paints its row from the "checked" value
 * and recounts the sum over all rows. A tap on a checkbox flips that row's flag and adjusts the
 * sum by that row's due without a full recount. The row maps and the sum are static, so the latest
 * adapter instance takes them over.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.OldDueCollectionActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import ralrania.ApiGetClassStudentOldDuelist;

public class RvOldDueCollectionAdapter extends RecyclerView.Adapter<RvOldDueCollectionAdapter.MyViewHolder> {
    Activity mActivity;
    Context mContext;
    /**
     * Static, so every instance reads the list handed to the most recent constructor; the maps in
     * it are changed in place through "checked" and "payable_amount".
     */
    public static ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    Functions functions;
    /**
     * Static running total of checked dues. It is recomputed from the checked rows on each
     * bind.
     */
    public static int total_amount=0;

    public RvOldDueCollectionAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        this.functions = new Functions(mActivity.getApplicationContext());
        // The sum is static and may still hold a total from an earlier screen, so it is zeroed
        // before the rows are set up.
        total_amount=0;
        // Every row starts out checked, so its full due counts in the total until it is
        // unchecked.
        initData();
    }

    private void initData() {
        for(int i=0;i<mDataList.size();i++)
        {
            mDataList.get(i).put("checked","true");
            // Integer.valueOf throws NumberFormatException if amount or amount_paid is missing or
            // not a whole number; e.g. amount "500" and amount_paid "200" store payable_amount
            // "300".
            int payable_amount=Integer.valueOf(mDataList.get(i).get(ApiGetClassStudentOldDuelist.KEY_amount))-Integer.valueOf(mDataList.get(i).get(ApiGetClassStudentOldDuelist.KEY_amount_paid));
            mDataList.get(i).put("payable_amount",String.valueOf(payable_amount));
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_old_due_collection, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String,String> HashMap=new HashMap<>();
        HashMap=mDataList.get(position);

        // getDue works the due out again from amount and amount_paid, so the figure shown matches
        // the payable_amount set in initData.
        holder.tvDueAmount.setText("Rs:"+getDue(position));
        holder.tvSession.setText(HashMap.get(ApiGetClassStudentOldDuelist.KEY_session_name));
        holder.tvRemark.setText(HashMap.get(ApiGetClassStudentOldDuelist.KEY_remark));

        // Holders are reused, so both branches set the checkbox and both backgrounds; a missing
        // flag or any value other than "true" counts as unchecked.
        if(Boolean.valueOf(mDataList.get(position).get("checked")))
        {
            holder.cbChecked.setChecked(true);
            holder.llParentView.setBackgroundResource(R.drawable.bg_card_deep_purple_outline);
            holder.rlCheck.setBackgroundResource(R.drawable.bg_card_deep_purple);

        }else
        {
            holder.cbChecked.setChecked(false);
            holder.llParentView.setBackgroundResource(R.drawable.bg_card_grey_outline);
            holder.rlCheck.setBackgroundResource(R.drawable.bg_card_grey);

        }

        //sum of checked dues
        total_amount=0;
        // With dues 300 and 150 both checked, the recount gives 450 and the button reads "Collect
        // Now( Rs:450)".
        for(int i=0;i<mDataList.size();i++)
        {
            if(Boolean.valueOf(mDataList.get(i).get("checked")))
            {
                total_amount=total_amount+getDue(i);
            }
        }
        //display in constant view
        OldDueCollectionActivity.btnSubmit.setText("Collect Now( Rs:"+total_amount+")");


        holder.cbChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag is read again at tap time, so the toggle follows the map rather than
                // the box, and setChecked then brings the box in line with it.
                if(Boolean.valueOf(mDataList.get(position).get("checked")))
                {
                    mDataList.get(position).put("checked","false");
                    holder.cbChecked.setChecked(false);
                    // Only this row's due comes off or goes on; e.g. unchecking the 300 row from
                    // 450 leaves 150 until the next bind recounts.
                    total_amount=total_amount-getDue(position);
                    OldDueCollectionActivity.btnSubmit.setText("Collect Now( Rs:"+total_amount+")");

                    holder.llParentView.setBackgroundResource(R.drawable.bg_card_grey_outline);
                    holder.rlCheck.setBackgroundResource(R.drawable.bg_card_grey);


                }else
                {
                    mDataList.get(position).put("checked","true");
                    holder.cbChecked.setChecked(true);
                    total_amount=total_amount+getDue(position);
                    OldDueCollectionActivity.btnSubmit.setText("Collect Now( Rs:"+total_amount+")");

                    holder.llParentView.setBackgroundResource(R.drawable.bg_card_deep_purple_outline);
                    holder.rlCheck.setBackgroundResource(R.drawable.bg_card_deep_purple);
                }
            }
        });
    }

    /**
     * Amount owed on a row, amount minus amount_paid; a paid-up row gives 0 and an overpaid row a
     * negative value.
     */
    private int getDue(int position) {
        int due= (Integer.valueOf(mDataList.get(position).get(ApiGetClassStudentOldDuelist.KEY_amount))-Integer.valueOf(mDataList.get(position).get(ApiGetClassStudentOldDuelist.KEY_amount_paid)));
        return due;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvDueAmount,tvSession,tvRemark;
        public CheckBox cbChecked;
        public LinearLayout llParentView;
        RelativeLayout rlCheck;
        public MyViewHolder(View view) {
            super(view);
            tvDueAmount=(TextView)view.findViewById(R.id.tv_due_amount_rvitem_old_due_collection);
            tvSession=(TextView)view.findViewById(R.id.tv_due_session_rvitem_old_due_collection);
            tvRemark=(TextView)view.findViewById(R.id.tv_due_remark_rvitem_old_due_collection);
            cbChecked=(CheckBox)view.findViewById(R.id.cb_due_check_rvitem_old_due_collection);
            rlCheck=(RelativeLayout)view.findViewById(R.id.rl_check_rvitem_old_due_collection);
            llParentView=(LinearLayout)view.findViewById(R.id.ll_parent_view_rvitem_old_due_collection);
        }
    }
}
