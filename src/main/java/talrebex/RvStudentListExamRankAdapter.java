/*
 * Shows students with exam results in rvitem_student_list_exam_rank rows. Each row is a map whose
 * plain fields use ApiGetCurrentStudent keys, while class and rank details arrive as JSON text
 * parsed by Functions.getArrayFromString. onBindViewHolder fills the identity fields first, then
 * medium, board, roll number and class from the first class entry. It then starts the two-pass
 * blurred-then-full Picasso photo load, and last fills mark and rank from the first rank entry.
 * MyViewHolder caches all ten views when onCreateViewHolder inflates the layout.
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

import network.Functions;

import org.json.JSONException;

import utils.Blur;

import calvora.ApiFindStudent;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetExamClassSectionRank;

public class RvStudentListExamRankAdapter extends RecyclerView.Adapter<RvStudentListExamRankAdapter.MyViewHolder> {

    /**
     * The constructor replaces this with the caller's list and keeps it by reference, so
     * getItemCount tracks the caller's changes.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions ;


    public RvStudentListExamRankAdapter(Context context, ArrayList<HashMap<String, String>> clerkStudentDataLists) {

        this.mDataList=clerkStudentDataLists;
        this.mContext = context;
        functions = new Functions(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent,
                                                           int viewType) {
        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rvitem_student_list_exam_rank, parent, false);
        MyViewHolder vh = new MyViewHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);
        // Lifts the enrollment number view 20 pixels on the z axis, so it draws above siblings at
        // lower elevation.
        ViewCompat.setTranslationZ(holder.tvEnrollNo, 20);
        holder.tvRollNo.setText(hashMap.get(ApiGetCurrentStudent.KEY_student_roll_no));
        holder.tvEnrollNo.setText(hashMap.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        holder.tvStudentName.setText(hashMap.get(ApiGetCurrentStudent.KEY_stu_name));

        // equalsIgnoreCase is called directly on the gender value, so each row is expected to
        // carry it. A match with TAG_MALE or TAG_FEMALE in any case picks the "S/O: " or "D/O: "
        // prefix; other values show the father's name bare.
        if (hashMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        } else if (hashMap.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            holder.tvFatherName.setText("D/O: " + hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        } else {
            holder.tvFatherName.setText(hashMap.get(ApiGetCurrentStudent.KEY_father_name));
        }

        // Class details are JSON text parsed into maps. A parse failure or an empty array falls
        // back to a single empty entry, so the get(0) calls below find no class details.
        String classString = hashMap.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> classArrayList = new ArrayList<>();
        try {
            classArrayList = functions.getArrayFromString(classString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        if (classArrayList.isEmpty()) {
            classArrayList.add(new HashMap<String, String>());
        }
        // With the empty fallback entry every get returns null, which string concatenation prints
        // as text, e.g. "Medium :null".
        holder.tvMedium.setText("Medium" + " :" + classArrayList.get(0).get(ApiGetCurrentStudent.KEY_medium_name));
        holder.tvBoard.setText("Board" + " :" + classArrayList.get(0).get(ApiGetCurrentStudent.KEY_board_name));
        // Overwrites the roll number set from the row earlier with the one in the first class
        // entry, so the class entry's value is what stays shown.
        holder.tvRollNo.setText(classArrayList.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no));

        // Compares with the literal text "null", not Java null. For example, class "7" with
        // section "C" shows "7:C", while a section of text "null" shows "Class:7".
        if (!"null".equals(classArrayList.get(0).get(ApiGetCurrentStudent.KEY_section_name))) {
            holder.tvClass.setText(classArrayList.get(0).get(ApiGetCurrentStudent.KEY_class_name) + ":" + classArrayList.get(0).get(ApiGetCurrentStudent.KEY_section_name));
        } else {
            holder.tvClass.setText("Class" + ":" + classArrayList.get(0).get(ApiGetCurrentStudent.KEY_class_name));
        }



        final String imageUrl = hashMap.get(ApiGetCurrentStudent.KEY_student_img_path);

        // Blurs the downscaled bitmap with radius 15 and recycles the source, as Picasso expects
        // when a transformation returns a new bitmap. key() keeps the blurred result apart from
        // the plain image in Picasso's cache.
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


        // The first pass decodes at 8x8 and blurs, giving a quick soft preview over the staff
        // placeholder. Only on its success does the second pass load the same URL at 140x140 into
        // the same view. If the first pass fails, no full-size load is attempted.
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

        // Rank data is separate JSON text, and only its first entry is read. On a parse error,
        // both mark and rank views are left blank.
        String examRankString = hashMap.get(ApiGetExamClassSectionRank.KEY_rank);
        ArrayList<HashMap<String, String>> examArrayList = new ArrayList<>();
        // Cleared before parsing so a recycled holder never keeps an earlier row's mark and rank
        // when this row's data fails.
        holder.tvMark.setText("");
        holder.tvRank.setText("");
        try {
            examArrayList = functions.getArrayFromString(examRankString);
            // For example, obtained 45 and max 50 give "Mark:45/50". An empty array throws
            // IndexOutOfBoundsException at the first get(0), before either view is set, and the
            // catch below absorbs it.
            holder.tvMark.setText("Mark" + ":"+examArrayList.get(0).get(ApiGetExamClassSectionRank.KEY_obtained_mark) + "/" + examArrayList.get(0).get(ApiGetExamClassSectionRank.KEY_max_mark));
            holder.tvRank.setText(examArrayList.get(0).get(ApiGetExamClassSectionRank.KEY_student_rank));
        } catch (JSONException | IndexOutOfBoundsException e) {
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvRollNo;
        public TextView tvEnrollNo;
        public ImageView ivProfile;
        public TextView tvStudentName;
        public TextView tvFatherName;
        public TextView tvClass;
        public TextView tvBoard;
        public TextView tvMedium;
        public TextView tvMark;
        public TextView tvRank;


        public MyViewHolder(View v) {
            super(v);
            tvRollNo = v.findViewById(R.id.tv_rollno_rvitem_student);
            tvEnrollNo = v.findViewById(R.id.tv_enrollment_no_rvitem_student);
            ivProfile = v.findViewById(R.id.iv_profile_pic_rvitem_student);
            tvStudentName = v.findViewById(R.id.tv_student_name_rvitem_student);
            tvFatherName = v.findViewById(R.id.tv_father_name_rvitem_student);
            tvClass = v.findViewById(R.id.tv_class_section_rvitem_student);

           tvBoard = v.findViewById(R.id.tv_board_rvitem_student);
          tvMedium = v.findViewById(R.id.tv_medium_rvitem_student);
          tvMark = v.findViewById(R.id.tv_mark_rvitem_student_list_exam_rank);
          tvRank = v.findViewById(R.id.tv_rank_rvitem_student_list_exam_rank);
        }
    }
}
