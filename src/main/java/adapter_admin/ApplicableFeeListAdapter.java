/*
 * Renders fee rows from maps keyed by the ApiGetApplicableFee constants, showing each fee's name
 * and remark in one of three colour schemes. A fee whose type equals VAS, ignoring case, is yellow
 * and has its service name appended to the remark. Otherwise a special-fee flag of "1" makes the
 * row red, and anything else is blue.
 */
package adapter_admin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import ralrania.ApiGetApplicableFee;

public class ApplicableFeeListAdapter extends RecyclerView.Adapter<ApplicableFeeListAdapter.MyViewHolder>  {

    Context context;
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();;
    /**
     * Fee-type value, compared ignoring case, that selects the yellow scheme.
     */
    String TAG_VAS="VAS";


    public ApplicableFeeListAdapter(Context context,ArrayList<HashMap<String,String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fee_name,tvRemark;
        LinearLayout ll_parent;

        public MyViewHolder(View view) {
            super(view);

            tv_fee_name=view.findViewById(R.id.tv_fee_name_rvitem_applicable_fee_list);
            tvRemark=view.findViewById(R.id.tv_fee_remark_rvitem_applicable_fee_list);
            ll_parent=view.findViewById(R.id.ll_parents_rvitem_applicable_fee_list);

        }
    }



    @Override
    public ApplicableFeeListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHolderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_applicable_fee_list, parent, false);
        return new ApplicableFeeListAdapter.MyViewHolder(mHolderView);
    }

    @Override
    public void onBindViewHolder(final ApplicableFeeListAdapter.MyViewHolder holder, final int position) {


        HashMap<String,String> map=new HashMap<>();
        map=mDataList.get(position);

        holder.tv_fee_name.setText(map.get(ApiGetApplicableFee.KEY_fee_name));

        // The fee type must be present, since a missing value throws NullPointerException here;
        // the special-fee flag is read only for rows that are not VAS, and for those it must also
        // be non-null.
        if (map.get(ApiGetApplicableFee.KEY_fee_type).equalsIgnoreCase(TAG_VAS)){

            // A remark "A" with service "B" gives "A(B)" with no space between them; a missing
            // value appears as the text null.
            holder.tvRemark.setText(map.get(ApiGetApplicableFee.KEY_remark)+"("+map.get(ApiGetApplicableFee.KEY_service_name)+")");
            holder.tv_fee_name.setTextColor(context.getResources().getColor(R.color.yellow8));
            holder.tvRemark.setTextColor(context.getResources().getColor(R.color.yellow8));
            holder.ll_parent.setBackgroundResource(R.drawable.bg_corner_round_yellow);

        }
        else if (map.get(ApiGetApplicableFee.KEY_is_special_fee).equalsIgnoreCase("1")){

            holder.tvRemark.setText(map.get(ApiGetApplicableFee.KEY_remark));
            holder.tv_fee_name.setTextColor(context.getResources().getColor(R.color.red7));
            holder.tvRemark.setTextColor(context.getResources().getColor(R.color.red7));
            holder.ll_parent.setBackgroundResource(R.drawable.bg_corner_round_red);
        }
        else {
            // Like the other two branches, this one sets the remark, both text colours and the
            // background, so a recycled row drops any earlier scheme's colours.
            holder.tvRemark.setText(map.get(ApiGetApplicableFee.KEY_remark));
            holder.tv_fee_name.setTextColor(context.getResources().getColor(R.color.light_blue7));
            holder.tvRemark.setTextColor(context.getResources().getColor(R.color.light_blue7));
            holder.ll_parent.setBackgroundResource(R.drawable.bg_corner_round_blue);
        }




    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


}
