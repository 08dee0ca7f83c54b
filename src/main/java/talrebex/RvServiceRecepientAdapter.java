/*
 * Binds one card per student map to a RecyclerView row, showing roll and enrollment numbers, name,
 * father's name, class details, a profile picture and a service status. Class details come from a
 * JSON string stored under the class key. That string is parsed with Functions, and only its first
 * record is read. The picture loads in two passes: first a tiny blurred copy, then the full image
 * once that succeeds. The status picks a yellow or a primary colour scheme for six backgrounds.
 */
package talrebex;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import calvora.ApiGetServiceRecepientStudent;

public class RvServiceRecepientAdapter extends RecyclerView.Adapter<RvServiceRecepientAdapter.MyViewHolder> {

    /**
     * The caller's list is used directly, so later changes need a notify call before the view
     * shows them.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;

    /**
     * Compared ignoring case, so "granted" and "GRANTED" also pick the yellow scheme.
     */
    String TAG_GRANTED = "Granted";


    /**
     * Built from the constructor's context and used only to parse the class JSON string.
     */
    Functions functions;

    public RvServiceRecepientAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);
    }

    @Override
    public RvServiceRecepientAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_service_recepient_student, parent, false);

        return new RvServiceRecepientAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RvServiceRecepientAdapter.MyViewHolder holder, int position) {

        HashMap<String, String> student = new HashMap<>();

        student = mDataList.get(position);


        // Lifts the enrollment number view by 20 pixels on the z axis so it draws above
        // overlapping siblings that sit lower.
        ViewCompat.setTranslationZ( holder.tvEnrollNo, 20);


        //setting roll no
        holder.tvRollNo.setText(student.get(ApiGetCurrentStudent.KEY_student_roll_no));

        //setting enrollment number
        holder.tvEnrollNo.setText(student.get(ApiGetCurrentStudent.KEY_student_enrollment_no));

        //setting student name
        holder.tvStudentName.setText(student.get(ApiGetCurrentStudent.KEY_stu_name));

        // Male students get "S/O: " before the father's name and female students get "D/O: ". Any
        // other gender value shows the name alone.
        if (student.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)){
            holder.tvFatherName.setText("S/O: " + student.get(ApiGetCurrentStudent.KEY_father_name));
        }else if (student.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)){
            holder.tvFatherName.setText("D/O: " + student.get(ApiGetCurrentStudent.KEY_father_name));
        }else {
            holder.tvFatherName.setText(student.get(ApiGetCurrentStudent.KEY_father_name));
        }

        //setting class section
        String studentdetails  = student.get(ApiFindStudent.KEY_class);
        // When present, the value is JSON text that parses into a list of maps. Only element 0
        // feeds the medium, board, roll number and class fields.
        if (studentdetails != null) {

            ArrayList<HashMap<String, String>> currentStudentDetails = new ArrayList<>();
            try {
                // If parsing throws, the exception is printed and the list stays empty.
                currentStudentDetails = functions.getArrayFromString(studentdetails);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            holder.tvMedium.setText("Medium :" +currentStudentDetails.get(0).get(ApiGetCurrentStudent.KEY_medium_name));
            holder.tvBoard.setText("Board :" + currentStudentDetails.get(0).get(ApiGetCurrentStudent.KEY_board_name));
            // Overwrites the roll number set above, so the class record's value wins over the
            // top-level one.
            holder.tvRollNo.setText(currentStudentDetails.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no));
            // The section counts as missing when it is the literal text "null". Class "5" with
            // section "B" shows "5:B", while a "null" section shows "Class:5".
            if(!"null".equals(currentStudentDetails.get(0).get(ApiGetCurrentStudent.KEY_section_name))){
                holder.tvClass.setText(currentStudentDetails.get(0).get(ApiGetCurrentStudent.KEY_class_name)+ ":" + currentStudentDetails.get(0).get(ApiGetCurrentStudent.KEY_section_name));
            }
            else{
                holder.tvClass.setText("Class:" +currentStudentDetails.get(0).get(ApiGetCurrentStudent.KEY_class_name));
            }

        }else {
            // Shown every time such a row is bound, including when it scrolls back into view.
            Toast.makeText(mContext, "Student Not Found In This Session", Toast.LENGTH_LONG).show();
        }


        final String image_url = student.get(ApiGetCurrentStudent.KEY_student_img_path);
        // Blurs with radius 15 and recycles the source, because Picasso expects a transformation
        // that returns a new bitmap to free its input. The key "blur()" keeps blurred results
        // apart from plain ones in Picasso's cache.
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

        //loading blur image
        Picasso.with(mContext).load(image_url).placeholder(R.drawable.icons_staff_100_white).resize(8,8).transform(transformation).into(holder.ivProfile, new Callback() {
            @Override
            public void onSuccess() { //then load the actual image after blur image is loaded

                // Starts only after the 8x8 blurred load succeeds. It then replaces that preview
                // with the 140x140 image in the same ImageView.
                Picasso.with(mContext).load(image_url).resize(140, 140).placeholder(R.drawable.icons_students_100_white).into(holder.ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

            }

            // If the blurred pass fails, the placeholder stays and the full-size load is never
            // attempted.
            @Override
            public void onError() {

            }
        });

        final String service_status = student.get(ApiGetServiceRecepientStudent.KEY_service_status);

        holder.tvServiceStatus.setText(service_status);

        // Both branches set all six backgrounds, so a recycled holder never keeps colours from its
        // previous status.
        if (service_status.equalsIgnoreCase(TAG_GRANTED)){
            holder.llParent.setBackgroundResource(R.drawable.bg_card_yellow_outline);
            holder.llServiceStatus.setBackgroundResource(R.drawable.bg_card_yellow);
            holder.llParentRollNo.setBackgroundResource(R.drawable.bg_card_yellow_outline);
            holder.tvRollNo.setBackgroundResource(R.drawable.bg_circle_yellow);
            holder.rlDp.setBackgroundResource(R.drawable.bg_circle_color_yellow_filled);
            holder.rlParentDp.setBackgroundResource(R.drawable.bg_card_yellow);
        }else {
            holder.llParent.setBackgroundResource(R.drawable.bg_card_primary_outline);
            holder.llServiceStatus.setBackgroundResource(R.drawable.bg_card_primary);
            holder.llParentRollNo.setBackgroundResource(R.drawable.bg_card_primary_outline);
            holder.tvRollNo.setBackgroundResource(R.drawable.bg_circle_primary);
            holder.rlDp.setBackgroundResource(R.drawable.bg_circle_color_primary_filled);
            holder.rlParentDp.setBackgroundResource(R.drawable.bg_card_primary);
        }



    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Looks up all the row's views once, so binding only sets their content.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvRollNo, tvEnrollNo, tvStudentName, tvFatherName, tvClass, tvBoard, tvMedium, tvServiceStatus;
        public ImageView ivProfile;
        public LinearLayout llParent, llServiceStatus,llParentRollNo;
        public RelativeLayout rlDp, rlParentDp;

        public MyViewHolder(View view) {
            super(view);

            tvRollNo = (TextView) view.findViewById(R.id.tv_rollno_rvitem_student);
            tvEnrollNo = (TextView) view.findViewById(R.id.tv_enrollment_no_rvitem_student);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_student);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_student);
            tvFatherName = (TextView) view.findViewById(R.id.tv_father_name_rvitem_student);
            tvClass = (TextView) view.findViewById(R.id.tv_class_section_rvitem_student);
            tvBoard = (TextView) view.findViewById(R.id.tv_board_rvitem_student);
            tvMedium = (TextView) view.findViewById(R.id.tv_medium_rvitem_student);
            tvServiceStatus = (TextView) view.findViewById(R.id.tv_service_status);
            llParent = (LinearLayout) view.findViewById(R.id.ll_parents_service_recepient);
            llServiceStatus = view.findViewById(R.id.ll_service_recepient);
            rlDp = view.findViewById(R.id.rl_student_dp);
            rlParentDp = view.findViewById(R.id.rl_parent_student_dp);
            llParentRollNo = (LinearLayout) view.findViewById(R.id.ll_parents_roll_no);

        }
    }
}
