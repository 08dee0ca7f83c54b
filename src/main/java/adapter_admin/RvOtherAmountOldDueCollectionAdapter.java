/*
 * Each bind asks getRemaining what is left of other_amount after the rows above it, then marks its
 * own row as fully covered, part covered or not covered and writes "checked" and "payable_amount"
 * into that row's map. It then recomputes the allocated total over the whole list, not just the
 * rows bound so far. The row list and the total are static and are taken over by each new adapter,
 * so the row maps carry the allocation once their rows are bound.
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
import com.belveria.apps.codegenius.pizero_eduok.admin.OldDueOtherAmountActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import ralrania.ApiGetClassStudentOldDuelist;

/**
 * Spreads other_amount over the old dues in list order. Each due is filled in full until the
 * amount runs out, and the total allocated is shown in
 * OldDueOtherAmountActivity.tvNetPayableAmount.
 */
public class RvOtherAmountOldDueCollectionAdapter extends RecyclerView.Adapter<RvOtherAmountOldDueCollectionAdapter.MyViewHolder> {
    Activity mActivity;
    Context mContext;
    public static ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    Functions functions;
    /**
     * Static sum of the amounts allocated over all rows. It is reset in the constructor and set
     * again on every bind.
     */
    public static int net_payable_amount=0;
    /**
     * Total amount to allocate. Each bind works out what is left for its row from the rows
     * before it, so the result does not depend on bind order.
     */
    int other_amount=0;

    public RvOtherAmountOldDueCollectionAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList,int other_amount) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        this.mContext = mActivity.getApplicationContext();
        this.other_amount =other_amount;
        this.functions = new Functions(mActivity.getApplicationContext());
        net_payable_amount=0;
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_other_amount_old_due_collection, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String,String> HashMap=new HashMap<>();
        HashMap=mDataList.get(position);


        holder.tvSession.setText(HashMap.get(ApiGetClassStudentOldDuelist.KEY_session_name));
        holder.tvRemark.setText(HashMap.get(ApiGetClassStudentOldDuelist.KEY_remark));


        int due=getDue(position);
        // This local hides the field: it is what remains for this row before its own due is taken,
        // while the field still holds the full sum.
        int other_amount=getRemaining(position);

        if(other_amount>0)
        {
            // With other_amount 1000 and dues 400, 500, 300, the first two rows see 1000 and 600
            // and are covered in full, and the third sees 100 and gets a part payment of 100.
            if(other_amount>=due)
            {
                holder.cbChecked.setChecked(true);
                HashMap.put("checked","true");
                HashMap.put("payable_amount",String.valueOf(due));
                holder.llParentView.setBackgroundResource(R.drawable.bg_card_blue_outline);
                holder.rlCheck.setBackgroundResource(R.drawable.bg_card_blue);
                holder.tvDueAmount.setText(""+due);
            }else
            {
                holder.cbChecked.setChecked(true);
                HashMap.put("checked","true");
                HashMap.put("payable_amount",String.valueOf(other_amount));

                holder.llParentView.setBackgroundResource(R.drawable.bg_card_blue_outline);
                holder.rlCheck.setBackgroundResource(R.drawable.bg_card_blue);
                holder.tvDueAmount.setText(String.valueOf(other_amount));
            }

        }else
        {
            holder.cbChecked.setChecked(false);
            HashMap.put("checked","false");

            // Shows the leftover itself; with a positive sum this is 0, since getRemaining never
            // drops below zero once it starts above it.
            holder.tvDueAmount.setText(String.valueOf(other_amount));

            holder.llParentView.setBackgroundResource(R.drawable.bg_card_grey_outline);
            holder.rlCheck.setBackgroundResource(R.drawable.bg_card_grey);

        }


        // The sum less what is left after every row; in the case above 1000 - 0 = 1000, and with
        // other_amount 300 and a single due of 100 it is 300 - 200 = 100.
        net_payable_amount=this.other_amount-getRemaining(mDataList.size());
        //display in constant view
        OldDueOtherAmountActivity.tvNetPayableAmount.setText("Rs:"+net_payable_amount);

    }

    private int getDue(int position) {
        int due= (Integer.valueOf(mDataList.get(position).get(ApiGetClassStudentOldDuelist.KEY_amount))-Integer.valueOf(mDataList.get(position).get(ApiGetClassStudentOldDuelist.KEY_amount_paid)));
        return due;
    }

    /**
     * Walks the first count rows in order, taking each due in full while the rest covers it and
     * dropping to 0 the first time it does not. Count 0 returns other_amount untouched, and the
     * list size gives what is left after all rows. Each call is linear in count, so a bind makes
     * two passes.
     */
    private int getRemaining(int count) {
        int remaining=other_amount;
        for(int i=0;i<count;i++)
        {
            if(remaining>0)
                remaining=remaining>=getDue(i)?remaining-getDue(i):0;
        }
        return remaining;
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
