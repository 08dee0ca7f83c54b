/*
 * Shows the same student rows as the other selection adapter, but keeps the selection in the
 * static list SelectionMultipleStudentCallBack.mSelectedStudent and receives the counter TextView
 * from the caller. Selection is driven by click events instead of checked-change events. The click
 * handler decides from list membership, toggles that membership, and then sets the checkbox to
 * match. Because of that, setting the checkbox while binding or while handling the click never
 * changes the list. After each toggle the counter text is rewritten with the new count.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.SelectionMultipleStudentCallBack;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.Functions;

import calvora.ApiFindStudent;
import calvora.ApiGetCurrentStudent;

public class RvStudentMultipleSelectionAdapter2 extends RecyclerView.Adapter<RvStudentMultipleSelectionAdapter2.MyViewHolder> {

   Context mContext;
   ArrayList<HashMap<String, String>> mDataList =new ArrayList<>();
   Activity mActivity;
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
            tvAddress=(TextView)view.findViewById(R.id.tv_address_rvitem_student);
            chkChecked=(CheckBox) view.findViewById(R.id.chk_checked_rvitem_student_multiple_selection);

        }

    }

    /**
     * The counter view passed here is written directly by countStudent, so it has to be non-null
     * before any checkbox is clicked.
     */
    public RvStudentMultipleSelectionAdapter2(Activity activity, ArrayList<HashMap<String, String>> mDataList, TextView txtSelectedStudent) {
        this.mDataList=mDataList;
        this.mActivity=activity;
        this.mContext=activity.getApplicationContext();
        this.tvSelectedStudent=txtSelectedStudent;
        functions=new Functions(mContext);
    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_student_multiple_selection, parent, false);
        return new RvStudentMultipleSelectionAdapter2.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        HashMap<String, String> dataObj=new HashMap<>();
        dataObj=mDataList.get(position);
        // Raises the enrollment-number view by 20 pixels of elevation so it draws above
        // overlapping siblings.
        ViewCompat.setTranslationZ(holder.tvEnrollNo, 20);
        holder.tvRollNo.setText(dataObj.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.tvEnrollNo.setText(dataObj.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        holder.tvStudentName.setText(dataObj.get(ApiGetCurrentStudent.KEY_stu_name));
        // Every row must carry a gender value, since equalsIgnoreCase is called on it directly.
        // The male tag gives "S/O: ", the female tag gives "D/O: ", and anything else shows the
        // father's name with no prefix.
        if(dataObj.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + dataObj.get(ApiGetCurrentStudent.KEY_father_name));
        }else if(dataObj.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            holder.tvFatherName.setText("D/O: " + dataObj.get(ApiGetCurrentStudent.KEY_father_name));
        }else{
            holder.tvFatherName.setText(dataObj.get(ApiGetCurrentStudent.KEY_father_name));
        }
        // Replaces the plain roll number set earlier with the labelled form, for example "Roll
        // No:12".
        holder.tvRollNo.setText("Roll No:"+dataObj.get(ApiGetCurrentStudent.KEY_student_roll_no));

        // A null section id also counts as "not No", so only the literal "No" gives the "Class:5"
        // form instead of "5:A".
        if(!Objects.equals(dataObj.get(ApiGetCurrentStudent.KEY_section_id), "No")) {
            holder.tvClass.setText(dataObj.get(ApiGetCurrentStudent.KEY_class_name) + ":" + dataObj.get(ApiGetCurrentStudent.KEY_section_name));
        }
        else{
            holder.tvClass.setText("Class:" + dataObj.get(ApiGetCurrentStudent.KEY_class_name));
        }

        holder.tvAddress.setText(dataObj.get(ApiGetCurrentStudent.KEY_current_address));
        String imgUrl=dataObj.get(ApiGetCurrentStudent.KEY_student_img_path);
        Picasso.with(mContext).load(imgUrl).resize(140,140).placeholder(R.drawable.attendence).into(holder.ivProfile, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        });


        // Dealing with checkbox listener
        if(isSelected(dataObj.get(ApiGetCurrentStudent.KEY_student_enrollment_no))){
            // No listener reacts to this call, because an OnClickListener fires only on user
            // clicks.
            holder.chkChecked.setChecked(true);
        }else{
            holder.chkChecked.setChecked(false);
        }

        // A click has already flipped the checkbox by the time this runs. The handler ignores that
        // new state and uses list membership instead, so the shared list stays the source of
        // truth.
        holder.chkChecked.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               String enrollNo=mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);
               if(isSelected(enrollNo)){
                   // Removes the entry by its index in the shared list, which is in selection
                   // order, located by enrollment number.
                   int index = getItemPosition(mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
                   SelectionMultipleStudentCallBack.mSelectedStudent.remove(index);
                   // Sets the checkbox explicitly so it agrees with the list after removal.
                   holder.chkChecked.setChecked(false);
                   countStudent();
               }else {
                   // Appends the row's own map object, so later lookups compare against the same
                   // enrollment number stored in it.
                   SelectionMultipleStudentCallBack.mSelectedStudent.add(mDataList.get(position));
                   holder.chkChecked.setChecked(true);
                   countStudent();

               }
            }
        });
    }

    /**
     * Returns the index of the first entry whose enrollment number matches ignoring case, or -1
     * when none matches. Each stored entry needs an enrollment number, since equalsIgnoreCase is
     * called on it.
     */
    private int getItemPosition(String enrollNo)
    {
        int index=-1;
        for(int i=0;i<SelectionMultipleStudentCallBack.mSelectedStudent.size();i++){
             if(SelectionMultipleStudentCallBack.mSelectedStudent.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no).equalsIgnoreCase(enrollNo)){
                 index=i;
                 break;
             }
        }
        return index;
    }

    /**
     * Uses the same case-insensitive scan as getItemPosition but returns whether any entry
     * matches. Both the bind step and the click handler rely on it.
     */
    private boolean isSelected(String enrollmentNO){
        boolean temp=false;
        for(int i=0;i<SelectionMultipleStudentCallBack.mSelectedStudent.size();i++){
           if(SelectionMultipleStudentCallBack.mSelectedStudent.get(i).get(ApiGetCurrentStudent.KEY_student_enrollment_no).equalsIgnoreCase(enrollmentNO)){
               temp=true;
               break;
           }
        }
        return temp;
    }

    private void countStudent(){
        // With two selected the text becomes "Select Students(2)"; unlike the other adapter, this
        // view's visibility is never changed here.
        tvSelectedStudent.setText("Select Students("+ String.valueOf(SelectionMultipleStudentCallBack.mSelectedStudent.size())+")");
    }

    @Override
    public int getItemCount() {
        // Row count is the size of the data list passed to the constructor.
        return mDataList.size();
    }
}
