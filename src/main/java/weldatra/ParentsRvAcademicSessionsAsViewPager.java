/*
 * Lists academic session names as cards in a RecyclerView, highlighting one of them. The
 * constructor writes a "selected" flag into every row map of the caller's list, true only at the
 * given initial position, and onBindViewHolder reads that flag to choose the highlighted or greyed
 * style. No method here changes the flag afterwards, so the highlight stays where the constructor
 * put it.
 */
package weldatra;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiSearchStudentDetails;

public class ParentsRvAcademicSessionsAsViewPager extends RecyclerView.Adapter<ParentsRvAcademicSessionsAsViewPager.MyViewHolder> {
    Context mContext;
    Activity mActivity;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    Functions functions;

    public ParentsRvAcademicSessionsAsViewPager(Activity activity, ArrayList<HashMap<String, String>> datalist, int initialPosition) {
        this.mDataList = datalist;
        this.mActivity = activity;
        // Colours in onBindViewHolder are resolved through this application context rather than
        // through the activity.
        mContext = activity.getApplicationContext();
        functions = new Functions(mContext);

        initView(initialPosition);
    }

    /**
     * Writes into the row maps themselves, so the caller's list carries the flag too. An initial
     * position outside 0..size-1 leaves every row unselected; for example 3 on a list of three
     * rows marks none.
     */
    private void initView(int position) {
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == position) {
                mDataList.get(i).put("selected", String.valueOf(true));
            } else {
                mDataList.get(i).put("selected", String.valueOf(false));
            }
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.parents_vpitem_academic_sessions, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        ArrayList<HashMap<String, String>> outerList = new ArrayList<>();
        HashMap<String, String> map = new HashMap<>();

        map = mDataList.get(position);

        holder.tvSessionName.setText(map.get(ApiSearchStudentDetails.KEY_session_name));

        // Boolean.valueOf is true only for the text "true" ignoring case, so a missing flag counts
        // as unselected.
        if (Boolean.valueOf(map.get("selected"))) {
            holder.llAcademicSession.setBackgroundResource(R.drawable.bg_card_primary);
            holder.tvSessionName.setTextColor(mContext.getResources().getColor(R.color.white));
        } else {
            holder.llAcademicSession.setBackgroundResource(R.drawable.bg_card_grey_light);
            holder.tvSessionName.setTextColor(mContext.getResources().getColor(R.color.grey5));
        }

    }// method end

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSessionName;
        public LinearLayout llAcademicSession;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            //assign init inflated view
            tvSessionName = itemView.findViewById(R.id.tv_session_name_parents_vpitem_academic_sessions);

            llAcademicSession = itemView.findViewById(R.id.ll_academic_session_parents_vpitem_academic_sessions);


        }//        constructor


    }
}
