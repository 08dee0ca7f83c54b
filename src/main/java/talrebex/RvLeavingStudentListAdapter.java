/*
 * Shows students who have left as list rows, each with the photo, name, father's name, class name
 * and certificate number from a DataItemLeavingStudent. Pressing a row's button puts that one item
 * into a single-element list and starts PrintableDocsTCActivity with it as a Serializable extra,
 * together with the document type from LeavingStudentListActivity.
 */
package talrebex;

import DataModels.DataItemLeavingStudent;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.LeavingStudentListActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.PrintableDocsTCActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import network.Functions;

public class RvLeavingStudentListAdapter extends RecyclerView.Adapter<RvLeavingStudentListAdapter.MyViewHolder> {
    Context context;

    /**
     * The constructor replaces this list with the caller's list by reference, so binding and item
     * counts follow the caller's contents.
     */
    List<DataItemLeavingStudent> mDataList = new ArrayList<>();

    Functions functions;

    /**
     * Reused by every click: it is cleared and refilled with just the clicked student, so the
     * extra carries exactly one item.
     */
    List<DataItemLeavingStudent> mSelectedStudent=new ArrayList<>();


    public RvLeavingStudentListAdapter(Context context, List<DataItemLeavingStudent> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        functions = new Functions(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rvitem_leaving_student_list, viewGroup, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder myViewHolder, final int position) {
        String STUDENT_IMAGE_PATH = mDataList.get(position).getStudentImgPath();
        // Picasso fetches the photo resized to 140x140 and shows the white student icon until it
        // loads.
        Picasso.with(context).load(STUDENT_IMAGE_PATH).resize(140,140)
                .placeholder(R.drawable.icons_students_100_white).into(myViewHolder.ivImageStudent, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });
        myViewHolder.tvStudentName.setText(mDataList.get(position).getStuName());
        myViewHolder.tvFatherName.setText("Father :"+mDataList.get(position).getFatherName());
        // Only the passed class name goes into the class-and-section view.
        myViewHolder.tvClassSectionName.setText(mDataList.get(position).getPassedClassName()
                );
        myViewHolder.tvCertificateNo.setText(mDataList.get(position).getCertificateNo());

        myViewHolder.btnGetLeavingCertificate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSelectedStudent.clear();
                mSelectedStudent.add(mDataList.get(position));
                Intent intent=new Intent(context, PrintableDocsTCActivity.class);
                // NEW_TASK lets the start work even when context is not an activity, which the
                // Context parameter type allows.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("DOCUMENT_TYPE", LeavingStudentListActivity.DOCUMENT_TYPE);

                // The cast to Serializable picks the serializable putExtra overload. It holds at
                // run time because mSelectedStudent is an ArrayList, but each
                // DataItemLeavingStudent must also be serializable for the extra to be written.
                intent.putExtra("SELECTED_STUDENT", ((Serializable) mSelectedStudent));
                context.startActivity(intent);
            }
        });


    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the row's views, found once per inflated row so binding only sets values.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView ivImageStudent;
        TextView tvStudentName;
        TextView tvClassSectionName;
        TextView tvFatherName;
        TextView tvCertificateNo;
        Button btnGetLeavingCertificate;
        public MyViewHolder(View view) {
            super(view);
            ivImageStudent=(ImageView)view.findViewById(R.id.iv_image_rvitem_leaving_student_list);
            tvStudentName=(TextView)view.findViewById(R.id.tv_student_name_rvitem_leaving_student_list);
            tvClassSectionName=(TextView)view.findViewById(R.id.tv_class_section_name_rvitem_leaving_student_list);
            tvFatherName=(TextView)view.findViewById(R.id.tv_father_name_rvitem_leaving_student_list);
            tvCertificateNo=(TextView)view.findViewById(R.id.tv_certificate_no_rvitem_leaving_student_list);
            btnGetLeavingCertificate=(Button)view.findViewById(R.id.btn_get_leaving_certificate_tc);
        }
    }
}
