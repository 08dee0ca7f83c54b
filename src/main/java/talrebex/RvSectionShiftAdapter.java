/*
 * Shows student rows with a checkbox each and keeps the selection in the shared list
 * MyApplication.mSelectedStudent, which outlives any one adapter and is read back whenever rows
 * are bound. Binding copies the row's map, fills the name, roll, enrollment, parentage, class and
 * address text, loads the photo with Picasso, and sets the checkbox from isSelected. Checking a
 * box appends the row's map to the shared list. Unchecking finds the entry by enrollment number
 * through getItemPosition and removes it. After each change countStudent writes the total into the
 * static view SectionShiftActivity.tvSelectedStudent, so that view must exist before any box is
 * toggled.
 */
package talrebex;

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

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.SectionShiftActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.Functions;

import calvora.ApiFindStudent;
import calvora.ApiGetCurrentStudent;

public class RvSectionShiftAdapter extends RecyclerView.Adapter<RvSectionShiftAdapter.MyViewHolder> {
    Functions functions;
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivProfile;
        public TextView tvStudentName,tvRollNo,tvEnrollNo,tvFatherName,tvClass,tvAddress;
        public CheckBox chkChecked;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvRollNo=(TextView)itemView.findViewById(R.id.tv_rollno_rvitem_student_multiple_selection);
            tvEnrollNo=(TextView)itemView.findViewById(R.id.tv_enrollment_no_rvitem_student_multiple_selection);
            ivProfile = (ImageView) itemView.findViewById(R.id.iv_profile_pic_rvitem_student_multiple_selection);
            tvStudentName = (TextView) itemView.findViewById(R.id.tv_student_name_rvitem_student_multiple_selection);
            tvFatherName = (TextView) itemView.findViewById(R.id.tv_father_name_rvitem_student_multiple_selection);
            tvClass = (TextView) itemView.findViewById(R.id.tv_class_section_rvitem_student_multiple_selection);
            tvAddress= (TextView) itemView.findViewById(R.id.tv_address_rvitem_student);
            chkChecked = (CheckBox) itemView.findViewById(R.id.chk_checked_rvitem_student_multiple_selection);
        }
    }
    public RvSectionShiftAdapter(Context mContext, ArrayList<HashMap<String, String>> appList) {
        mDataList = appList;
        this.mContext = mContext;
        functions = new Functions(this.mContext);
    }

    @Override
    public RvSectionShiftAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View contactView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_section_shift, parent, false);
        RvSectionShiftAdapter.MyViewHolder viewHolder = new RvSectionShiftAdapter.MyViewHolder(contactView);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RvSectionShiftAdapter.MyViewHolder holder, final int position) {
        // The copy means edits to data cannot alter the stored row. The checkbox listener below
        // still adds the original map from mDataList, not this copy.
        final HashMap<String, String> data = new HashMap<>();
        data.putAll(mDataList.get(position));

        // A translation Z of 20 draws the enrollment number above sibling views of lower elevation
        // in the row.
        ViewCompat.setTranslationZ(holder.tvEnrollNo, 20);
        holder.tvRollNo.setText(data.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.tvEnrollNo.setText(data.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        holder.tvStudentName.setText(data.get(ApiGetCurrentStudent.KEY_stu_name));
        // The gender value is matched against the app's male and female tags, ignoring case, to
        // prefix "S/O: " or "D/O: ". Any other value shows the father's name without a prefix.
        if(data.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)){
            holder.tvFatherName.setText("S/O: "+data.get(ApiGetCurrentStudent.KEY_father_name));
        }else if(data.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)){
            holder.tvFatherName.setText("D/O: "+data.get(ApiGetCurrentStudent.KEY_father_name));
        }else{
            holder.tvFatherName.setText(data.get(ApiGetCurrentStudent.KEY_father_name));
        }
        // This replaces the roll number set a few lines up, so the text shown always carries the
        // "Roll No:" prefix.
        holder.tvRollNo.setText("Roll No:"+data.get(ApiGetCurrentStudent.KEY_student_roll_no));
        // A section id of exactly "No" marks a class without sections. Example: class "5" then
        // shows "Class:5", while class "5" with section "A" shows "5:A".
        if(!Objects.equals(data.get(ApiGetCurrentStudent.KEY_section_id), "No")) {
            holder.tvClass.setText(data.get(ApiGetCurrentStudent.KEY_class_name) + ":" + data.get(ApiGetCurrentStudent.KEY_section_name));
        }else{
            holder.tvClass.setText("Class:" + data.get(ApiGetCurrentStudent.KEY_class_name));
        }
        holder.tvAddress.setText(data.get(ApiGetCurrentStudent.KEY_current_address));


        String strImage_student=data.get(ApiGetCurrentStudent.KEY_student_img_path);
        // The image is scaled to 140 by 140 pixels, and the placeholder drawable shows while it
        // loads. Both callbacks are empty, so the outcome of the load triggers nothing further.
        Picasso.with(mContext).load(strImage_student).resize(140,140).placeholder(R.drawable.attendence).into(holder.ivProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // drop the listener of a recycled row before restoring the checked state
        holder.chkChecked.setOnCheckedChangeListener(null);
        // Selection is looked up by enrollment number rather than by position, so checks survive
        // scrolling and rebuilding the adapter for as long as the shared list keeps its entries.
        if (isSelected(data.get(ApiGetCurrentStudent.KEY_student_enrollment_no))) {
            holder.chkChecked.setChecked(true);
        } else {
            holder.chkChecked.setChecked(false);
        }

        holder.chkChecked.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {

                    // position is the value captured when this listener was set, so the row added
                    // is the one this holder showed at its last bind.
                    MyApplication.mSelectedStudent.add(mDataList.get(position));
                    countStudent();

                } else {

                    // Removal goes by enrollment number, not by map identity. The first entry in
                    // the shared list with the same number is the one removed, whichever adapter
                    // added it.
                    int itemPosition = getItemPosition(mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no));
                    MyApplication.mSelectedStudent.remove(itemPosition);
                    countStudent();

                }
            }
        });


    }

    /**
     * Scans the shared selection in order and returns the index of the first entry whose
     * enrollment number matches, ignoring case, or -1 when none does.
     */
    private int getItemPosition(String enrollmentNo) {
        for(int i = 0; i < MyApplication.mSelectedStudent.size(); i++) {
            HashMap<String, String> data = MyApplication.mSelectedStudent.get(i);
            if(data.get(ApiGetCurrentStudent.KEY_student_enrollment_no).equalsIgnoreCase(enrollmentNo)){
                return i;
            }
        }

        return -1;
    }

    /**
     * Runs the same case-insensitive scan as getItemPosition but reports only whether a match
     * exists; an empty selection gives false.
     */
    private boolean isSelected(String enrollmentNo) {
        for(int i = 0; i < MyApplication.mSelectedStudent.size(); i++) {
            HashMap<String, String> data = MyApplication.mSelectedStudent.get(i);
            if(data.get(ApiGetCurrentStudent.KEY_student_enrollment_no).equalsIgnoreCase(enrollmentNo)){
                return true;
            }
        }
        return false;
    }

    /**
     * Example: after three checks the label reads "Selected Student: 3" and is visible. Unchecking
     * all three sets it to GONE, which removes it from the layout rather than just hiding it.
     */
    private void countStudent() {
        SectionShiftActivity.tvSelectedStudent.setText("Selected Student: "+ MyApplication.mSelectedStudent.size());
        if(MyApplication.mSelectedStudent.size() > 0) {
            SectionShiftActivity.tvSelectedStudent.setVisibility(View.VISIBLE);
        } else {
            SectionShiftActivity.tvSelectedStudent.setVisibility(View.GONE);
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
