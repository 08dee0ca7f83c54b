/*
 * Binds student rows, each a map of string fields keyed by ApiGetCurrentStudent constants, into
 * rvitem_student items for a RecyclerView. onCreateViewHolder inflates the layout and MyViewHolder
 * finds its views once. onBindViewHolder then fills them from the row at the given position,
 * choosing a parent prefix from gender, a class label from section id and a trailing icon from
 * admission type. The profile picture loads in two Picasso passes: a tiny blurred preview, then
 * the 140x140 image.
 */
package talrebex;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.Functions;

import utils.Blur;

import calvora.ApiGetCurrentStudent;

public class RvStudentListAdapter extends RecyclerView.Adapter<RvStudentListAdapter.MyViewHolder> {

    /**
     * The constructor replaces this empty list with the caller's list and keeps it by reference,
     * so the caller's later changes show once the adapter is notified.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions ;
    /**
     * Compared case-insensitively with each row's admission type id; a match puts the icons_new
     * drawable to the right of the student name.
     */
    String TAG_NEW_ADM = "ADMTYPE02";

    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRollNo;
        public TextView tvEnrollNo;
        public ImageView ivProfile;
        public TextView tvStudentName;
        public TextView tvFatherName;
        public TextView tvClass;
        public TextView tvAddress;


        public MyViewHolder(View v) {
            super(v);
            tvRollNo = v.findViewById(R.id.tv_rollno_rvitem_student);
            tvEnrollNo = v.findViewById(R.id.tv_enrollment_no_rvitem_student);
            ivProfile = v.findViewById(R.id.iv_profile_pic_rvitem_student);
            tvStudentName = v.findViewById(R.id.tv_student_name_rvitem_student);
            tvFatherName = v.findViewById(R.id.tv_father_name_rvitem_student);
            tvClass = v.findViewById(R.id.tv_class_section_rvitem_student);
            tvAddress = v.findViewById(R.id.tv_address_rvitem_student);
        }
    }

    public RvStudentListAdapter(Context context, ArrayList<HashMap<String, String>> clerkStudentDataLists) {

        this.mDataList=clerkStudentDataLists;
        this.mContext = context;
        functions = new Functions(mContext);
    }

    @Override
    public RvStudentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rvitem_student, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(RvStudentListAdapter.MyViewHolder holder, int position) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);
        // Raises the enrollment number view 20 pixels on the z axis, so it draws above siblings at
        // a lower elevation.
        ViewCompat.setTranslationZ(holder.tvEnrollNo,20);
        holder.tvRollNo.setText(hashMap.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.tvEnrollNo.setText(hashMap.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
      holder.tvStudentName.setText(hashMap.get(ApiGetCurrentStudent.KEY_stu_name));

        // equalsIgnoreCase is called directly on the gender value, so each row is expected to
        // carry it. A match with MyApplication.TAG_MALE or TAG_FEMALE in any letter case picks the
        // "S/O: " or "D/O: " prefix, and anything else shows the father's name bare.
        if (hashMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        }
        else if (hashMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)){
            holder.tvFatherName.setText("D/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        }
        else {
            holder.tvFatherName.setText(hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        }
       holder.tvRollNo.setText(hashMap.get(ApiGetCurrentStudent.KEY_student_roll_no));
        // Objects.equals lets a missing section id through without throwing. Only the exact text
        // "No" gives the "Class:" form, e.g. class "5" shows "Class:5". Any other value, null
        // included, shows "5:A" for section "A".
        if (!Objects.equals(hashMap.get(ApiGetCurrentStudent.KEY_section_id), "No")) {
            holder.tvClass.setText(hashMap.get(ApiGetCurrentStudent.KEY_class_name) + ":" + hashMap.get(ApiGetCurrentStudent.KEY_section_name));
        } else {
            holder.tvClass.setText("Class:" + hashMap.get(ApiGetCurrentStudent.KEY_class_name));
        }
      holder.tvAddress.setText(hashMap.get(ApiGetCurrentStudent.KEY_current_address));

        if (hashMap.get(ApiGetCurrentStudent.KEY_admission_type_id).equalsIgnoreCase(TAG_NEW_ADM)) {

            // Both branches set the drawables because a recycled holder would otherwise keep the
            // icon from an earlier row.
            holder.tvStudentName.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.icons_new,0);
        } else {
            holder.tvStudentName.setCompoundDrawablesWithIntrinsicBounds(0,0,0,0);
        }

        final String imageUrl = hashMap.get(ApiGetCurrentStudent.KEY_student_img_path);

        // Blurs the downscaled bitmap with radius 15 and recycles the source, as Picasso expects
        // when a transformation returns a new bitmap. key() names the result in Picasso's cache,
        // apart from the plain image.
        Transformation transformation = new Transformation() {

            @Override
            public Bitmap transform(Bitmap source) {

                Bitmap blurred = Blur.fastblur(mContext, source, 15);
                source.recycle();
                return blurred;
            }

            @Override
            public String key() {
                return "blur()";
            }
        };


        // The first pass decodes the image at just 8x8 and blurs it, giving a fast soft preview
        // over the staff placeholder. Only when it succeeds does the second pass load the same URL
        // at 140x140 into the same view. If it fails, no full-size load is attempted.
        Picasso.with(mContext).load(imageUrl).placeholder(R.drawable.icons_staff_100_white).resize(8, 8).transform(transformation).into(holder.ivProfile, new Callback() {
            @Override
            public void onSuccess() {

                Picasso.with(mContext).load(imageUrl).resize(140, 140).placeholder(R.drawable.icons_students_100_white).into(holder.ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {


                    }

                    @Override
                    public void onError() {

                    }
                });

            }

            @Override
            public void onError() {

            }
        });


    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


}
