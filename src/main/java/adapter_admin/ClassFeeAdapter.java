/*
 * Lists the fees set for one class and section in a session, each row showing the name, a rupee
 * amount, the receipt mode and a four-column grid of applicable months. Rows never display the
 * class, section and session details given to the constructor. Those details go, with the tapped
 * row's fee fields, into Intent extras when the edit or delete control opens EditClassFeeActivity
 * or DeleteClassFeeActivity. Row data comes from maps keyed by the ApiGetClassFeeList constants,
 * and ClassFeeApplicableMonthAdapter fills the month grid.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.DeleteClassFeeActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.EditClassFeeActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import ralrania.ApiGetClassFeeList;

public class ClassFeeAdapter extends RecyclerView.Adapter<ClassFeeAdapter.MyViewHolder> {

    BottomSheetDialog dialog;
    CustomProgressLoader customProgressLoader;
    /**
     * Reassigned on every bind, so it refers only to the grid adapter of the row bound last.
     */
    ClassFeeApplicableMonthAdapter classFeeApplicableMonthAdapter;
    String SCHOOL_CODE,FEE_ID;
    Functions functions;
    Context context;
    Activity mActivity;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    /**
     * One map per fee row; the constructor replaces this initial empty list with the caller's
     * list, which is read both at bind time and at click time.
     */
    ArrayList<HashMap<String, String>> mDataList=new ArrayList<>();;

    /**
     * Context that rows never display; each value is copied unchanged into the extras of both
     * screens this adapter opens.
     */
    String CLASS_ID,SECTION_ID,CLASS_NAME,SECTION_NAME,SESSION_NAME,SESSION_ID,SESSION_START_DATE,SESSION_STATUS;
    /**
     * Converted with String.valueOf when forwarded, so it arrives at the target screens as a
     * String extra, not an int.
     */
    int SELECTED_POSITION;


    public ClassFeeAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList,String CLASS_ID,String SECTION_ID,String CLASS_NAME,String SECTION_NAME,int SELECTED_POSITION,String SESSION_ID,String SESSION_NAME,String SESSION_START_DATE,String SESSION_STATUS) {
        this.mActivity = mActivity;
        // A non-Activity context can start an activity only with FLAG_ACTIVITY_NEW_TASK, which
        // both click handlers add because they start their screens from this application context.
        this.context=mActivity.getApplicationContext();
        this.mDataList = mDataList;
        this.CLASS_ID = CLASS_ID;
        this.SECTION_ID = SECTION_ID;
        this.CLASS_NAME = CLASS_NAME;
        this.SECTION_NAME = SECTION_NAME;
        this.SESSION_NAME = SESSION_NAME;
        this.SESSION_ID = SESSION_ID;
        this.SESSION_START_DATE = SESSION_START_DATE;
        this.SESSION_STATUS = SESSION_STATUS;
        this.SELECTED_POSITION = SELECTED_POSITION;

        connectionDetector=new ConnectionDetector(context);
        // The loader takes the Activity itself, while the connection and session helpers take the
        // application context.
        customProgressLoader=new CustomProgressLoader(mActivity);
        sessionManager=new SessionManager(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fee_name,tv_fee_value,tv_recept_mode;
        RecyclerView rv_class_fee_list_inner;
        LinearLayout llEditFee,llDeleteFee;

        public MyViewHolder(View view) {
            super(view);

            tv_fee_name=view.findViewById(R.id.tv_fee_name);
            tv_fee_value=view.findViewById(R.id.tv_fee_value);
            tv_recept_mode=view.findViewById(R.id.tv_recept_mode);
            rv_class_fee_list_inner=view.findViewById(R.id.rv_class_fee_list_inner);
            llEditFee=view.findViewById(R.id.ll_edit_fee_rvitem_class_fee_list);
            llDeleteFee=view.findViewById(R.id.ll_delete_fee_rvitem_class_fee_list);

        }
    }



    @Override
    public ClassFeeAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mHolderView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_fee_list, parent, false);
        return new ClassFeeAdapter.MyViewHolder(mHolderView);
    }

    @Override
    public void onBindViewHolder(final ClassFeeAdapter.MyViewHolder holder, final int position) {


        // Starts as an empty list so a row without applicable months still hands a non-null, empty
        // list to the edit and delete screens.
        List<String> mApplicableMonth = new ArrayList<>();

        HashMap<String,String> map=new HashMap<>();
        map=mDataList.get(position);

        // The name gets a trailing " : " separator and the amount a rupee sign prefix; a missing
        // map value shows as the text null.
        holder.tv_fee_name.setText(map.get(ApiGetClassFeeList.KEY_fee_name)+" : ");
        holder.tv_fee_value.setText("\u20B9 "+map.get(ApiGetClassFeeList.KEY_fee_value));
        holder.tv_recept_mode.setText(map.get(ApiGetClassFeeList.KEY_mode));
        // A null month field means the fee has no month list, and the else branch below handles
        // that case.
        String applicableMonth=map.get(ApiGetClassFeeList.KEY_applicable_month);
        if (applicableMonth!=null){
            // Months arrive comma-separated, e.g. "a,b" gives two entries, copied into an
            // ArrayList so the edit screen can add to and remove from it.
            mApplicableMonth=new ArrayList<>(Arrays.asList(applicableMonth.split(",")));
            // Four months per grid row; nested scrolling is off so the inner grid does not scroll
            // on its own inside the outer list.
            holder.rv_class_fee_list_inner.setLayoutManager(new GridLayoutManager(context, 4));
            holder.rv_class_fee_list_inner.setNestedScrollingEnabled(false);
            holder.rv_class_fee_list_inner.setItemAnimator(new DefaultItemAnimator());
            // The inner adapter gets the same list object that the click handlers below forward as
            // an extra.
            classFeeApplicableMonthAdapter=new ClassFeeApplicableMonthAdapter(context, mApplicableMonth);
            holder.rv_class_fee_list_inner.setAdapter(classFeeApplicableMonthAdapter);

        } else {
            // Clearing the adapter stops a recycled row from still showing the months of the fee
            // it held before.
            holder.rv_class_fee_list_inner.setAdapter(null);
        }

        // Anonymous listeners can capture only effectively final locals, and mApplicableMonth is
        // reassigned above, so it is copied into this final alias.
        List<String> finalMApplicableMonth = mApplicableMonth;


        holder.llDeleteFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                // Fields are read from mDataList at click time using the position captured at bind
                // time, with every key taken from ApiGetClassFeeList.
                String FEE_NAME=mDataList.get(position).get(ApiGetClassFeeList.KEY_fee_name);
                String FEE_ID=mDataList.get(position).get(ApiGetClassFeeList.KEY_fee_id);
                String MODE_NAME=mDataList.get(position).get(ApiGetClassFeeList.KEY_mode);
                String MODE_ID=mDataList.get(position).get(ApiGetClassFeeList.KEY_mode_id);
                String FEE_VALUE=mDataList.get(position).get(ApiGetClassFeeList.KEY_fee_value);
                String IS_SPECIAL_FEE=mDataList.get(position).get(ApiGetClassFeeList.KEY_is_special_fee);
                String FEE_VALUE_READMISSION=mDataList.get(position).get(ApiGetClassFeeList.KEY_fee_value_for_existing_student);
                List<String> FEE_APPLICABLE_MONTH= finalMApplicableMonth;

                Intent intent = new Intent(mActivity, DeleteClassFeeActivity.class);
                intent.putExtra("FEE_NAME", FEE_NAME);
                intent.putExtra("FEE_ID", FEE_ID);
                intent.putExtra("MODE_NAME", MODE_NAME);
                intent.putExtra("MODE_ID", MODE_ID);
                intent.putExtra("FEE_VALUE", FEE_VALUE);
                intent.putExtra("FEE_VALUE_READMISSION", FEE_VALUE_READMISSION);
                intent.putExtra("IS_SPECIAL_FEE", IS_SPECIAL_FEE);
                // The cast selects the Serializable overload of putExtra; the list is an ArrayList.
                intent.putExtra("FEE_APPLICABLE_MONTH", (Serializable) FEE_APPLICABLE_MONTH);
                intent.putExtra("CLASS_ID",CLASS_ID);
                intent.putExtra("CLASS_NAME",CLASS_NAME);
                intent.putExtra("SECTION_ID",SECTION_ID);
                intent.putExtra("SECTION_NAME",SECTION_NAME);
                intent.putExtra("SESSION_NAME",SESSION_NAME);
                intent.putExtra("SESSION_ID",SESSION_ID);
                intent.putExtra("SESSION_START_DATE",SESSION_START_DATE);
                intent.putExtra("SESSION_STATUS",SESSION_STATUS);
                intent.putExtra("SELECTED_POSITION",String.valueOf(SELECTED_POSITION));

                // FLAG_ACTIVITY_NEW_TASK lets the application context start the screen;
                // FLAG_ACTIVITY_CLEAR_TOP closes the activities above an instance of the target
                // that is already running in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });




        // Builds the same extras as the delete handler, with identical keys and values; only the
        // target activity differs.
        holder.llEditFee.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String FEE_NAME=mDataList.get(position).get(ApiGetClassFeeList.KEY_fee_name);
                String FEE_ID=mDataList.get(position).get(ApiGetClassFeeList.KEY_fee_id);
                String MODE_NAME=mDataList.get(position).get(ApiGetClassFeeList.KEY_mode);
                String MODE_ID=mDataList.get(position).get(ApiGetClassFeeList.KEY_mode_id);
                String FEE_VALUE=mDataList.get(position).get(ApiGetClassFeeList.KEY_fee_value);
                String IS_SPECIAL_FEE=mDataList.get(position).get(ApiGetClassFeeList.KEY_is_special_fee);
                String FEE_VALUE_READMISSION=mDataList.get(position).get(ApiGetClassFeeList.KEY_fee_value_for_existing_student);
                List<String> FEE_APPLICABLE_MONTH= finalMApplicableMonth;

                Intent intent = new Intent(mActivity, EditClassFeeActivity.class);
                intent.putExtra("FEE_NAME", FEE_NAME);
                intent.putExtra("FEE_ID", FEE_ID);
                intent.putExtra("MODE_NAME", MODE_NAME);
                intent.putExtra("MODE_ID", MODE_ID);
                intent.putExtra("FEE_VALUE", FEE_VALUE);
                intent.putExtra("FEE_VALUE_READMISSION", FEE_VALUE_READMISSION);
                intent.putExtra("IS_SPECIAL_FEE", IS_SPECIAL_FEE);
                intent.putExtra("FEE_APPLICABLE_MONTH", (Serializable) FEE_APPLICABLE_MONTH);
                intent.putExtra("CLASS_ID",CLASS_ID);
                intent.putExtra("CLASS_NAME",CLASS_NAME);
                intent.putExtra("SECTION_ID",SECTION_ID);
                intent.putExtra("SECTION_NAME",SECTION_NAME);
                intent.putExtra("SESSION_NAME",SESSION_NAME);
                intent.putExtra("SESSION_ID",SESSION_ID);
                intent.putExtra("SESSION_START_DATE",SESSION_START_DATE);
                intent.putExtra("SESSION_STATUS",SESSION_STATUS);
                intent.putExtra("SELECTED_POSITION",String.valueOf(SELECTED_POSITION));

                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }


}
