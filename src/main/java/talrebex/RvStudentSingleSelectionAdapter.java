/*
 * Binds one card per student from a search result, showing the roll and enrollment numbers, name,
 * parent line, class and section, address and a Picasso-loaded photo. Binding only fills views
 * from the row's map. This adapter sets no click handling and keeps no selection state of its own.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.Functions;

import calvora.ApiFindStudent;
import calvora.ApiGetCurrentStudent;

public class RvStudentSingleSelectionAdapter extends RecyclerView.Adapter<RvStudentSingleSelectionAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRollNo, tvEnrollNo, tvStudentName, tvFatherName, tvClass, tvAddress;
        public ImageView ivProfile;
        public MyViewHolder(View view) {
            super(view);
            tvRollNo = (TextView) view.findViewById(R.id.tv_rollno_rvitem_student_single_selection);
            tvEnrollNo = (TextView) view.findViewById(R.id.tv_enrollment_no_rvitem_student_single_selection);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_student_single_selection);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_student_single_selection);
            tvFatherName = (TextView) view.findViewById(R.id.tv_father_name_rvitem_student_single_selection);
            tvClass = (TextView) view.findViewById(R.id.tv_class_section_rvitem_student_single_selection);
            tvAddress = (TextView) view.findViewById(R.id.tv_address_rvitem_student);
        }
    }

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Activity mActivity;
    Context mContext;
    TextView tvSelectedStudent;
    Functions functions;

    /**
     * The list is kept by reference. The activity only supplies the application context used for
     * images and Functions.
     */
    public RvStudentSingleSelectionAdapter(Activity activity, ArrayList<HashMap<String, String>> gatewayList, TextView tvSelectedStudent) {
        this.mDataList = gatewayList;
        this.mActivity = activity;
        this.mContext = mActivity.getApplicationContext();
        this.tvSelectedStudent = tvSelectedStudent;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_student_single_selection, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        // Raises the enrollment-number view 20 pixels along the z axis so it draws above
        // overlapping siblings; ViewCompat makes this a no-op on platform levels without
        // elevation.
        ViewCompat.setTranslationZ(holder.tvEnrollNo, 20);
        holder.tvRollNo.setText(hashMap.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.tvEnrollNo.setText(hashMap.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        holder.tvStudentName.setText(hashMap.get(ApiGetCurrentStudent.KEY_stu_name));

        // Gender is read from the find-student key and picks the "S/O: " or "D/O: " prefix; any
        // other value shows the father's name bare.
        if (hashMap.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        } else if (hashMap.get(ApiFindStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            holder.tvFatherName.setText("D/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        } else {
            holder.tvFatherName.setText(hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        }

        holder.tvRollNo.setText(hashMap.get(ApiGetCurrentStudent.KEY_student_roll_no));
        // A section id of exactly "No" gives the class alone, e.g. "Class:VII". Objects.equals
        // accepts null, so any other value, a missing one included, joins class and section with a
        // colon, e.g. "VII:A".
        if (!Objects.equals(hashMap.get(ApiGetCurrentStudent.KEY_section_id), "No")) {
            holder.tvClass.setText(hashMap.get(ApiGetCurrentStudent.KEY_class_name) + ":" + hashMap.get(ApiGetCurrentStudent.KEY_section_name));
        } else {
            holder.tvClass.setText("Class:" + hashMap.get(ApiGetCurrentStudent.KEY_class_name));
        }

        holder.tvAddress.setText(hashMap.get(ApiGetCurrentStudent.KEY_current_address));

        String imgUrl = hashMap.get(ApiGetCurrentStudent.KEY_student_img_path);
        // The photo is scaled to 140 by 140 pixels, with the attendance drawable shown until it
        // arrives.
        Picasso.with(mContext).load(imgUrl).resize(140, 140).
                placeholder(R.drawable.attendence).into(holder.ivProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        String enrollNo = hashMap.get(ApiGetCurrentStudent.KEY_student_enrollment_no);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
