/*
 * Binds one card per student from a list of maps, where each map holds JSON text for the student's
 * details and for the fee details. onBindViewHolder parses the details with
 * Functions.getArrayFromString and reads only the first entry. It then parses the class JSON
 * nested inside that entry and fills the text views and the photo. The fee JSON is shown in a
 * nested RecyclerView through a new FeeNameSpecialStudent_Adapter. A row whose details are the
 * text "null" has every view reset, so a recycled holder shows nothing from its previous row.
 */
package adapter_admin;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import ralrania.ApiGetSpecialStudent;

import calvora.ApiGetStudentSibling;

public class SpecialStudentAdapter extends RecyclerView.Adapter<SpecialStudentAdapter.MyViewHolder> {
    /**
     * Each map is one row, and it is read by the keys KEY_student_details and KEY_fee_details.
     * getItemCount reports the size of this list, so the list passed in by the caller decides how
     * many cards appear.
     */
    ArrayList<HashMap<String,String>> mDataList;
    /**
     * Replaced on every bind that reaches the fee list, so it only refers to the adapter of the
     * most recently bound row.
     */
    FeeNameSpecialStudent_Adapter feeNameSpecialStudent_adapter;
    /**
     * Built from the context in the constructor and used for every JSON-text-to-list conversion in
     * onBindViewHolder.
     */
    Functions functions;
    Context context;

    public SpecialStudentAdapter(Context context, ArrayList<HashMap<String,String>> mDataList) {
        ArrayList<HashMap<String,String>> mFeeNameList = new ArrayList<HashMap<String, String>>();
        this.context=context;
        this.mDataList = mDataList;
        functions= new Functions(context);
    }

    @Override
    public SpecialStudentAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_spacial_student,parent,false);
        return new SpecialStudentAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(SpecialStudentAdapter.MyViewHolder holder, int position) {
        // Raises the enrollment number's elevation so it draws above siblings with a lower Z. On
        // platforms without elevation support the compat call has no effect.
        ViewCompat.setTranslationZ(holder.tv_enrollment_no_spacialStudent,20);
        String student_details_string=mDataList.get(position).get(ApiGetSpecialStudent.KEY_student_details);
        ArrayList<HashMap<String,String >>student_details_array = new ArrayList<HashMap<String, String>>();
        String Father_name;
        // The details arrive as a string, and the literal text "null" marks a student without
        // details. In that case the row's views are cleared.
        if (!"null".equals(student_details_string)) {
            try {
                // If parsing throws, the exception is only printed and student_details_array stays
                // the empty list created above.
                student_details_array = functions.getArrayFromString(student_details_string);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Only the first element of the details array is used for this row, here and in every
            // read below.
            String student_image_path = student_details_array.get(0).get(ApiGetSpecialStudent.KEY_student_img_path);

            // Picasso shows the student placeholder while loading and scales the image to 140 by
            // 140 pixels. Targeting the holder's ImageView replaces any request still pending from
            // the row this holder showed before.
            Picasso.with(context).load(student_image_path).resize(140, 140).placeholder(R.drawable.icons_students_100_white).into(holder.iv_std_dp_spacialStudent, new Callback() {
                @Override
                public void onSuccess() {

                }

                @Override
                public void onError() {

                }
            });
            holder.tv_enrollment_no_spacialStudent.setText(student_details_array.get(0).get(ApiGetSpecialStudent.KEY_student_enrollment_no));
            holder.tv_student_name_spacialStudent.setText(student_details_array.get(0).get(ApiGetSpecialStudent.KEY_stu_name));

            // Gender is compared case-insensitively with MyApplication.TAG_MALE, then with
            // TAG_FEMALE. For a male student with father name "X" the text is "S/O: X", and for a
            // female student it is "D/O: X". Any other gender value shows the bare name.
            if (student_details_array.get(0).get(ApiGetSpecialStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
                Father_name = "S/O: " + student_details_array.get(0).get(ApiGetSpecialStudent.KEY_father_name);
                holder.tv_father_name_spacialStudent.setText(Father_name);
            } else if (student_details_array.get(0).get(ApiGetSpecialStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
                Father_name = "D/O: " + student_details_array.get(0).get(ApiGetSpecialStudent.KEY_father_name);
                holder.tv_father_name_spacialStudent.setText(Father_name);
            } else {
                holder.tv_father_name_spacialStudent.setText(student_details_array.get(0).get(ApiGetSpecialStudent.KEY_father_name));
            }

            // for class
            String class_array_string = student_details_array.get(0).get(ApiGetSpecialStudent.KEY_class);
            // The class data is a second JSON string stored inside the first details entry, so it
            // goes through getArrayFromString again. Only its first element is read.
            ArrayList<HashMap<String, String>> class_array = new ArrayList<HashMap<String, String>>();
            try {
                class_array = functions.getArrayFromString(class_array_string);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // The label is joined with plain string concatenation, so a missing key shows up in
            // the text as "null".
            holder.tv_medium_spacialStudent.setText(("Medium :" + class_array.get(0).get(ApiGetSpecialStudent.KEY_medium_name)));
            holder.tv_board_spacialStudent.setText(("Board :" + class_array.get(0).get(ApiGetSpecialStudent.KEY_board_name)));
            // The roll number is shown on its own, without a label.
            holder.tv_rollno_spacialStudent.setText((class_array.get(0).get(ApiGetSpecialStudent.KEY_student_roll_no)));

            // A missing section arrives as the literal text "null". With class "5" and section "A"
            // the text is "5:A", and without a section it is "Class:5".
            if (!"null".equals(class_array.get(0).get(ApiGetSpecialStudent.KEY_section_name))) {
                holder.tv_class_section_spacialStudent.setText(class_array.get(0).get(ApiGetStudentSibling.KEY_class_name) + ":" + class_array.get(0).get(ApiGetStudentSibling.KEY_section_name));
            } else {
                holder.tv_class_section_spacialStudent.setText("Class:" + class_array.get(0).get(ApiGetStudentSibling.KEY_class_name));

            }

            //for fee
            String fee_array_string=mDataList.get(position).get(ApiGetSpecialStudent.KEY_fee_details);
            // Fee data is read from the row map itself, not from the student details entry.
            ArrayList<HashMap<String,String>> fee_array=new ArrayList<HashMap<String, String>>();
            try {
                fee_array=functions.getArrayFromString(fee_array_string);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Both visibilities are set in each branch because holders are recycled and may still
            // carry the other state.
            if(fee_array != null){
                holder.ll_fee_not_found.setVisibility(View.GONE);
                holder.rv_feename_spacialstd.setVisibility(View.VISIBLE);

                // A fresh layout manager and adapter are attached on every bind. Nested scrolling
                // is turned off so the inner list moves with the outer one instead of scrolling on
                // its own.
                RecyclerView.LayoutManager layoutManager=new LinearLayoutManager(context);
                holder.rv_feename_spacialstd.setLayoutManager(layoutManager);
                holder.rv_feename_spacialstd.setNestedScrollingEnabled(false);
                holder.rv_feename_spacialstd.setItemAnimator(new DefaultItemAnimator());
                feeNameSpecialStudent_adapter=new FeeNameSpecialStudent_Adapter(context,fee_array);
                holder.rv_feename_spacialstd.setAdapter(feeNameSpecialStudent_adapter);
            }else {
                holder.ll_fee_not_found.setVisibility(View.VISIBLE);
                holder.rv_feename_spacialstd.setVisibility(View.GONE);
            }

        } else {
            // Cancelling the pending load keeps a late image from a previous row from overwriting
            // the placeholder set on the next line.
            Picasso.with(context).cancelRequest(holder.iv_std_dp_spacialStudent);
            holder.iv_std_dp_spacialStudent.setImageResource(R.drawable.icons_students_100_white);
            // Every text is cleared so a recycled holder shows no data from the student it
            // displayed before.
            holder.tv_enrollment_no_spacialStudent.setText("");
            holder.tv_student_name_spacialStudent.setText("");
            holder.tv_father_name_spacialStudent.setText("");
            holder.tv_medium_spacialStudent.setText("");
            holder.tv_board_spacialStudent.setText("");
            holder.tv_rollno_spacialStudent.setText("");
            holder.tv_class_section_spacialStudent.setText("");
            holder.ll_fee_not_found.setVisibility(View.VISIBLE);
            holder.rv_feename_spacialstd.setVisibility(View.GONE);
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up each child view once per inflated item so that binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_std_dp_spacialStudent;
        TextView tv_enrollment_no_spacialStudent;
        TextView tv_student_name_spacialStudent;
        TextView tv_father_name_spacialStudent;
        TextView tv_board_spacialStudent;
        TextView tv_medium_spacialStudent;
        TextView tv_class_section_spacialStudent;
        TextView tv_rollno_spacialStudent;
        RecyclerView rv_feename_spacialstd;
        TextView tv_feename_spacial_student,tv_fee_value_spacial_student,tv_spacial_fee_value_spacial_student;
        LinearLayout ll_fee_not_found;

        public MyViewHolder(View view) {
            super(view);
            iv_std_dp_spacialStudent = (ImageView) view.findViewById(R.id.iv_std_dp_spacialStudent);
            tv_enrollment_no_spacialStudent = (TextView) view.findViewById(R.id.tv_enrollment_no_spacialStudent);
            tv_student_name_spacialStudent = (TextView) view.findViewById(R.id.tv_student_name_spacialStudent);
            tv_father_name_spacialStudent = (TextView) view.findViewById(R.id.tv_father_name_spacialStudent);
            tv_board_spacialStudent = (TextView) view.findViewById(R.id.tv_board_spacialStudent);
            tv_medium_spacialStudent = (TextView) view.findViewById(R.id.tv_medium_spacialStudent);
            tv_rollno_spacialStudent = (TextView) view.findViewById(R.id.tv_rollno_spacialStudent);
            tv_class_section_spacialStudent = (TextView) view.findViewById(R.id.tv_class_section_spacialStudent);
            tv_feename_spacial_student=(TextView) view.findViewById(R.id.tv_feename_special_student);
            tv_fee_value_spacial_student=(TextView) view.findViewById(R.id.tv_fee_value_special_student);
            tv_spacial_fee_value_spacial_student=(TextView) view.findViewById(R.id.tv_special_fee_value_special_student);

            rv_feename_spacialstd=(RecyclerView)view.findViewById(R.id.rv_feename_spacialstd);
            // Shown instead of the fee list when a row has no fee data.
            ll_fee_not_found=(LinearLayout) view.findViewById(R.id.ll_fee_not_found);
        }
    }


}
