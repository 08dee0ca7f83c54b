/*
 * Shows students in rows with a checkbox, keeping the selection in the shared static list
 * MyApplication.mSelectedStudent rather than in the adapter. On each bind, the row's checked state
 * is rebuilt from that list by matching enrollment numbers case-insensitively. The checked-change
 * listener is detached before that state is set and reattached afterwards. Checking a box appends
 * the row's map to the shared list; unchecking removes the first entry with the same enrollment
 * number. Either way countStudent then looks up a counter view in the host activity and updates
 * its text and visibility.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.Functions;

import calvora.ApiFindStudent;
import calvora.ApiGetCurrentStudent;

public class RvStudentMultipleSelectionAdapter extends RecyclerView.Adapter<RvStudentMultipleSelectionAdapter.MyViewHolder> {

   Context mContext;
   ArrayList<HashMap<String, String>> mDataList =new ArrayList<>();
   Activity mActivity;
   /**
    * This view is not set in the constructor; countStudent looks it up in the activity each time
    * it runs.
    */
   TextView tvSelectedStudent;
   Functions functions;
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRollNo,tvEnrollNo,tvStudentName,tvFatherName,tvClass,tvAddress;
        public ImageView ivProfile;
        public CheckBox chkChecked;

        public MyViewHolder(View view) {
            super(view);

            tvRollNo=(TextView)view.findViewById(R.id.tv_rollno_rvitem_student_multiple_selection);
            tvEnrollNo=(TextView)view.findViewById(R.id.tv_enrollment_no_rvitem_student_multiple_selection);
            ivProfile=(ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_student_multiple_selection);
            tvStudentName=(TextView)view.findViewById(R.id.tv_student_name_rvitem_student_multiple_selection);
            tvFatherName=(TextView)view.findViewById(R.id.tv_father_name_rvitem_student_multiple_selection);
            tvClass=(TextView)view.findViewById(R.id.tv_class_section_rvitem_student_multiple_selection);
            chkChecked=(CheckBox) view.findViewById(R.id.chk_checked_rvitem_student_multiple_selection);
            tvAddress=(TextView)view.findViewById(R.id.tv_address_rvitem_student);

        }

    }

    public RvStudentMultipleSelectionAdapter(Activity activity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList=mDataList;
        this.mActivity=activity;
        // Picasso and Functions get the application context, while the activity is kept only so
        // countStudent can find the counter view.
        this.mContext=activity.getApplicationContext();
        functions=new Functions(mContext);
    }


    @Override
    public RvStudentMultipleSelectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_student_multiple_selection, parent, false);
        return new RvStudentMultipleSelectionAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        HashMap<String, String> dataObj=new HashMap<>();
        dataObj=mDataList.get(position);
        // Raises the enrollment-number view by 20 pixels of elevation so it draws above
        // overlapping siblings in the row.
        ViewCompat.setTranslationZ(holder.tvEnrollNo, 20);
        holder.tvRollNo.setText(dataObj.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.tvEnrollNo.setText(dataObj.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        holder.tvStudentName.setText(dataObj.get(ApiGetCurrentStudent.KEY_stu_name));
        // Every row must carry a gender value, since equalsIgnoreCase is called on it directly. A
        // match with the male tag gives "S/O: " plus the father's name, a match with the female
        // tag gives "D/O: ", and any other value shows the father's name alone.
        if(dataObj.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + dataObj.get(ApiGetCurrentStudent.KEY_father_name));
        }else if(dataObj.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            holder.tvFatherName.setText("D/O: " + dataObj.get(ApiGetCurrentStudent.KEY_father_name));
        }else{
            holder.tvFatherName.setText(dataObj.get(ApiGetCurrentStudent.KEY_father_name));
        }
        // Overwrites the plain roll number set earlier with the labelled form, for example "Roll
        // No:12".
        holder.tvRollNo.setText("Roll No:"+dataObj.get(ApiGetCurrentStudent.KEY_student_roll_no));

        // Objects.equals tolerates a null section id, which counts as "not No". So "No" with class
        // 5 shows "Class:5", while any other id with class 5 and section A shows "5:A".
        if(!Objects.equals(dataObj.get(ApiGetCurrentStudent.KEY_section_id), "No")) {
            holder.tvClass.setText(dataObj.get(ApiGetCurrentStudent.KEY_class_name) + ":" + dataObj.get(ApiGetCurrentStudent.KEY_section_name));
        }
        else{
            holder.tvClass.setText("Class:" + dataObj.get(ApiGetCurrentStudent.KEY_class_name));
        }

        holder.tvAddress.setText(dataObj.get(ApiGetCurrentStudent.KEY_current_address));
        String imgUrl=dataObj.get(ApiGetCurrentStudent.KEY_student_img_path);
        // Uses a 140 by 140 resize and a different placeholder drawable from the route adapter;
        // the empty callbacks ignore both success and failure.
        Picasso.with(mContext).load(imgUrl).resize(140,140).placeholder(R.drawable.attendence).into(holder.ivProfile, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        });


        // Dealing with checkbox listener
        // Detach the listener of a recycled row so restoring the state doesn't change the selection
        holder.chkChecked.setOnCheckedChangeListener(null);
        // Restores the checkbox from shared state because a recycled holder still carries the
        // previous row's check mark.
        if(isSelected(dataObj.get(ApiGetCurrentStudent.KEY_student_enrollment_no))){
            holder.chkChecked.setChecked(true);
        }else{
            holder.chkChecked.setChecked(false);
        }

        // The listener captures this bind's position and looks up the row in mDataList when it
        // fires.
        holder.chkChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {

                if(b){
                    // Adds the row's own map object to the shared list, so the same map appears in
                    // both lists.
                    MyApplication.mSelectedStudent.add(mDataList.get(position));
                    countStudent();
                }else{
                    // The index is found by enrollment number rather than by position, because the
                    // shared list is in selection order, not list order.
                    int index=getItemPosition(mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
                    MyApplication.mSelectedStudent.remove(index);
                    countStudent();
                }
            }
        });
    }

    /**
     * Returns the index of the first selected entry whose enrollment number matches ignoring case,
     * or -1 when none does. Each stored entry must have an enrollment number, since
     * equalsIgnoreCase is called on it.
     */
    private int getItemPosition(String enrollNo)
    {
        int index=-1;
        for(int i=0;i<MyApplication.mSelectedStudent.size();i++){
             if(MyApplication.mSelectedStudent.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no).equalsIgnoreCase(enrollNo)){
                 index=i;
                 break;
             }
        }
        return index;
    }

    /**
     * Uses the same linear, case-insensitive scan as getItemPosition but returns only whether a
     * match exists; it is used on bind to restore the check mark.
     */
    private boolean isSelected(String enrollmentNO){
        boolean temp=false;
        for(int i=0;i<MyApplication.mSelectedStudent.size();i++){
           if(MyApplication.mSelectedStudent.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no).equalsIgnoreCase(enrollmentNO)){
               temp=true;
               break;
           }
        }
        return temp;
    }

    private void countStudent(){
        // Looks up the counter in the activity on every call, so the activity's layout must
        // contain tv_selected_student.
        tvSelectedStudent=(TextView) mActivity.findViewById(R.id.tv_selected_student);
        tvSelectedStudent.setText("Selected Student: "+MyApplication.mSelectedStudent.size());
        // With three selected the text reads "Selected Student: 3" and the view is shown; at zero
        // it is set to GONE, so it takes no space.
        if(MyApplication.mSelectedStudent.size()>0){
            tvSelectedStudent.setVisibility(View.VISIBLE);
        }else{
            tvSelectedStudent.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the data list size, independent of how many rows are selected.
        return mDataList.size();
    }
}
