/*
 * Lists admission enquiries, one row per string map, showing the student's and father's names, the
 * address, the class sought, the previous class and the previous school. Each value is read from
 * the map with the ApiGetAllAdmissionQuery keys and set as text, with fixed labels in front of the
 * class and school fields. The adapter only displays the data; it has no click handling.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetAllAdmissionQuery;

public class RvAdmissionQueryListAdapter extends RecyclerView.Adapter<RvAdmissionQueryListAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Activity mActivity;
    Context mContext;
    Functions functions;

    /**
     * Keeps the activity as passed, and derives the application context from it for mContext and
     * for Functions.
     */
    public RvAdmissionQueryListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> dataList) {
        this.mDataList = dataList;
        this.mActivity = mActivity;
        mContext = mActivity.getApplicationContext();
        functions = new Functions(mActivity.getApplicationContext());
    }

    @Override
    public RvAdmissionQueryListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_admission_inquiry, parent, false);
        return new RvAdmissionQueryListAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RvAdmissionQueryListAdapter.MyViewHolder holder, int position) {
        HashMap<String, String> map = new HashMap<String, String>();
        map = mDataList.get(position);

        // String concatenation writes "null" for a missing key. For example, a name X with no
        // father's name entry shows "X(null)".
        holder.tvStudentName.setText(map.get(ApiGetAllAdmissionQuery.KEY_student_name) + "(" + map.get(ApiGetAllAdmissionQuery.KEY_father_name) + ")");
        holder.tvAdress.setText(map.get(ApiGetAllAdmissionQuery.KEY_address));
        // Each label is prefixed directly with no space after the colon. A missing value shows as,
        // for example, "Previous Class:null".
        holder.tvClass.setText("Seeking Admission in Class:" + map.get(ApiGetAllAdmissionQuery.KEY_query_class));
        holder.tvPrevClass.setText("Previous Class:" + map.get(ApiGetAllAdmissionQuery.KEY_previous_class));
        holder.tvPrevSchoolName.setText("Previous School:" + map.get(ApiGetAllAdmissionQuery.KEY_previous_school_name));


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Binding uses only the five TextViews that the constructor looks up by id in the row layout.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        Button btnDownloadNow;
        public TextView tvStudentName;
        public TextView tvAdress;
        public TextView tvClass;
        public TextView tvPrevClass;
        public TextView tvPrevSchoolName;
        public ImageView ivIcon;


        /**
         * findViewById returns null for an id that is not in the inflated layout, and the first
         * setText on that view would then throw.
         */
        public MyViewHolder(View view) {
            super(view);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_admission_query);
            tvAdress = (TextView) view.findViewById(R.id.tv_student_address_rvitem_admission_query);
            tvPrevClass = (TextView) view.findViewById(R.id.tv_prev_class_rvitem_admission_query);
            tvClass = (TextView) view.findViewById(R.id.tv_class_rvitem_admission_query);
            tvPrevSchoolName = (TextView) view.findViewById(R.id.tv_prev_school_rvitem_admission_query);

        }
    }


}
