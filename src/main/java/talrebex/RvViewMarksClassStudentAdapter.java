/*
 * Binds one card per student in an exam's class-result list: a father line, a name label built
 * from the first entry of the student's class JSON, a two-stage profile photo, and a nested
 * RecyclerView of subject marks handed to RvViewSubjectPaperMarkAdapter. Each row map holds JSON
 * strings for class and mark details, and these are parsed on every bind through
 * Functions.getArrayFromString. The subject filter and the grid-or-strip layout are fixed at
 * construction. Two buttons open the student's full result or the single-student mark entry
 * screen, passing ids from the row plus exam values read from ExamClassResultActivity at click
 * time.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamAddSingleStudentMarkActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamClassResultActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamStudentResultActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import utils.Blur;

import calvora.ApiFindStudent;
import calvora.ApiGetClassStudentMarks;
import calvora.ApiGetCurrentStudent;

public class RvViewMarksClassStudentAdapter extends RecyclerView.Adapter<RvViewMarksClassStudentAdapter.MyViewHolder> {
    Context mContext;
    /**
     * Row maps keyed by the Api* key constants; the constructor replaces this empty list with the
     * caller's list object, so both share it and later changes need a notify call on this adapter.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Reassigned on every bind, so it only refers to the nested adapter of the most recently bound
     * row.
     */
    RvViewSubjectPaperMarkAdapter rvViewSubjectPaperMarkAdapter;
    /**
     * True lays out each row's subjects as a two-column grid, false as one horizontal strip.
     */
    Boolean FLAG_GRID;
    /**
     * Index into a student's subject list; a value equal to that list's size shows every subject
     * instead of one.
     */
    int SELECTED_POSITION_SUBJECT;
    /**
     * Shared JSON helper that turns the class and mark strings into lists of maps.
     */
    Functions functions;

    public RvViewMarksClassStudentAdapter(Context context, ArrayList<HashMap<String, String>> dataList,
                                          boolean FLAG_GRID, int SELECTED_POSITION_SUBJECT) {
        this.mContext = context;
        this.mDataList = dataList;
        this.FLAG_GRID = FLAG_GRID;
        this.SELECTED_POSITION_SUBJECT = SELECTED_POSITION_SUBJECT;
        functions = new Functions(mContext);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_view_mark_class_student, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {
        HashMap<String, String> iteam = new HashMap<>();
        iteam = mDataList.get(position);
        // Gender is compared ignoring case against the app's male and female tags to pick the
        // "S/O: " or "D/O: " prefix; any other value shows the father name with no prefix.
        if (iteam.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + iteam.get(ApiGetCurrentStudent.KEY_father_name));
        } else if (iteam.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            holder.tvFatherName.setText("D/O: " + iteam.get(ApiGetCurrentStudent.KEY_father_name));
        } else {
            holder.tvFatherName.setText(iteam.get(ApiGetCurrentStudent.KEY_father_name));
        }
        String classSectionString = iteam.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        //convert class section string to arraylist of hashmap
        try {
            list = functions.getArrayFromString(classSectionString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        //convert class section name to single string
        String studentClass = "";
        // Only the first class entry is used. A section name equal to the literal text "null"
        // marks a student without a section, so class X shows as "Class:X", while class X with
        // section A shows as "X:A".
        if ("null".equals(list.get(0).get(ApiGetCurrentStudent.KEY_section_name))) {
            studentClass = "Class:" + list.get(0).get(ApiGetCurrentStudent.KEY_class_name);
        } else {
            studentClass = list.get(0).get(ApiGetCurrentStudent.KEY_class_name) + ":" +
                    list.get(0).get(ApiGetCurrentStudent.KEY_section_name);
        }
        String rollNo = list.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no);
        // Example: name N, class 5, section B, roll 12 gives "N(5:B-Roll No:12)".
        holder.tvStudentName.setText(iteam.get(ApiGetCurrentStudent.KEY_stu_name) + "(" + studentClass + "-Roll No:" + rollNo + ")");
        final String image_url = iteam.get(ApiGetCurrentStudent.KEY_student_img_path);
        // Picasso transformation that blurs the decoded bitmap with radius 15 and recycles the
        // source, as Picasso expects when a transformation returns a new bitmap; key() must stay
        // constant because Picasso uses it in the cache key of the transformed image.
        Transformation blurTransformation = new Transformation() {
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
        // Two-stage load: the image is first shrunk to 8x8 and blurred to give a quick soft
        // preview over the staff placeholder, and only when that succeeds is the same URL loaded
        // again at 140x140 into the same ImageView, replacing the preview. If the first load
        // fails, the sharp load is never started.
        Picasso.with(mContext).load(image_url).placeholder(R.drawable.icons_staff_100_white).resize(8, 8)
                .transform(blurTransformation)
                .into(holder.ivStudent, new Callback() {
                    @Override
                    public void onSuccess() {
                        Picasso.with(mContext).load(image_url).resize(140, 140).placeholder(R.drawable.icons_students_100_white)
                                .into(holder.ivStudent, new Callback() {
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
        //set subject wise mark
        String markDetails = iteam.get(ApiGetClassStudentMarks.KEY_mark_details);
        ArrayList<HashMap<String, String>> listMarks = new ArrayList<>();
        ArrayList<HashMap<String, String>> listSelectedSubject = new ArrayList<>();
        // Mark details may be absent for a student, in which case both lists stay empty. Only the
        // subjects string of the first mark-details entry is parsed into the per-subject list.
        if (markDetails != null) {
            try {
                listMarks = functions.getArrayFromString(markDetails);
                String subject = listMarks.get(0).get(ApiGetClassStudentMarks.KEY_subjects);
                listSelectedSubject = functions.getArrayFromString(subject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        ArrayList<HashMap<String, String>> listSelectedSubjectMark = new ArrayList<>();
        // Chooses what the nested list shows: with subjects [Math, Science, English], position 1
        // gives only Science, while position 3 (equal to the size) or an empty list passes the
        // whole list through.
        if (!listSelectedSubject.isEmpty() && SELECTED_POSITION_SUBJECT != listSelectedSubject.size()) {
            listSelectedSubjectMark.add(listSelectedSubject.get(SELECTED_POSITION_SUBJECT));
        } else {
            listSelectedSubjectMark = listSelectedSubject;
        }
        // A fresh nested adapter and layout manager are set on every bind because holders are
        // recycled between students; nested scrolling is off so the inner list does not scroll on
        // its own inside the outer one.
        if (FLAG_GRID) {
            holder.rvSubjectPaper.setLayoutManager(new GridLayoutManager(mContext, 2));
            holder.rvSubjectPaper.setNestedScrollingEnabled(false);
            holder.rvSubjectPaper.setItemAnimator(new DefaultItemAnimator());
            rvViewSubjectPaperMarkAdapter = new RvViewSubjectPaperMarkAdapter(mContext, listSelectedSubjectMark);
            holder.rvSubjectPaper.setAdapter(rvViewSubjectPaperMarkAdapter);
        } else {
            rvViewSubjectPaperMarkAdapter = new RvViewSubjectPaperMarkAdapter(mContext, listSelectedSubjectMark);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
            holder.rvSubjectPaper.setLayoutManager(layoutManager);
            holder.rvSubjectPaper.setItemAnimator(new DefaultItemAnimator());
            holder.rvSubjectPaper.setNestedScrollingEnabled(false);
            holder.rvSubjectPaper.setAdapter(rvViewSubjectPaperMarkAdapter);
        }

        //click listener of see result button
        holder.tvStudentResult.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is read again from mDataList by the bound position when clicked, and its
                // class JSON is reparsed to get the class and section ids.
                String enrollmentNo = mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);
                String classSectionString = mDataList.get(position).get(ApiGetCurrentStudent.KEY_class);
                ArrayList<HashMap<String, String>> list = new ArrayList<>();
                try {
                    list = functions.getArrayFromString(classSectionString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String classId = list.get(0).get(ApiGetCurrentStudent.KEY_class_id);
                String sectionId = list.get(0).get(ApiGetCurrentStudent.KEY_section_id);
                Intent intent = new Intent(mContext, ExamStudentResultActivity.class);
                // NEW_TASK is needed when mContext is not an Activity; CLEAR_TOP brings an
                // existing instance of the target screen to the top, finishing the activities
                // above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                // Exam, session, name and start date come from ExamClassResultActivity's static
                // fields, so they reflect whatever that screen last stored, not values held by
                // this adapter.
                intent.putExtra("EXAM_ID", ExamClassResultActivity.EXAM_ID);
                intent.putExtra("SESSION_ID", ExamClassResultActivity.SESSION_ID);
                intent.putExtra("STUDENT_ID", enrollmentNo);
                intent.putExtra("CLASS_ID", classId);
                intent.putExtra("SECTION_ID", sectionId);
                intent.putExtra("EXAM_NAME", ExamClassResultActivity.EXAM_NAME);
                intent.putExtra("EXAM_START_DATE", ExamClassResultActivity.EXAM_START_DATE);
                mContext.startActivity(intent);
            }
        });
        //click listener of edit button
        holder.tvEditMark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same row lookup as the result button, but the target is the mark entry screen.
                String enrollmentNo = mDataList.get(position).get(ApiGetCurrentStudent.KEY_student_enrollment_no);
                String classSectionString = mDataList.get(position).get(ApiGetCurrentStudent.KEY_class);
                ArrayList<HashMap<String, String>> list = new ArrayList<>();
                try {
                    list = functions.getArrayFromString(classSectionString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                String classId = list.get(0).get(ApiGetCurrentStudent.KEY_class_id);
                String sectionId = list.get(0).get(ApiGetCurrentStudent.KEY_section_id);
                Intent intent = new Intent(mContext, ExamAddSingleStudentMarkActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("EXAM_ID", ExamClassResultActivity.EXAM_ID);
                intent.putExtra("SESSION_ID", ExamClassResultActivity.SESSION_ID);
                intent.putExtra("STUDENT_ID", enrollmentNo);
                intent.putExtra("CLASS_ID", classId);
                intent.putExtra("SECTION_ID", sectionId);
                // The class and subject positions are sent as String extras via String.valueOf
                // rather than as ints.
                intent.putExtra("SELECTED_POSITION_CLASS", String.valueOf(ExamClassResultActivity.SELECTED_POSITION_CLASS));
                intent.putExtra("SELECTED_POSITION_SUBJECT", String.valueOf(ExamClassResultActivity.SELECTED_POSITION_SUBJECT));
                mContext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        // One card per row map.
        return mDataList.size();
    }

    /**
     * Holds the views of one student card, looked up once when the card is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvStudentName, tvFatherName, tvStudentResult, tvEditMark;
        ImageView ivStudent;
        RecyclerView rvSubjectPaper;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvStudentName = (TextView) itemView.findViewById(R.id.tv_student_name_rvitem_view_mark_class_student);
            tvFatherName = (TextView) itemView.findViewById(R.id.tv_father_name_rvitem_view_mark_class_student);
            ivStudent = (ImageView) itemView.findViewById(R.id.iv_profile_pic_rvitem_view_mark_class_student);
            rvSubjectPaper = (RecyclerView) itemView.findViewById(R.id.rv_subject_paper_rvitem_view_mark_class_student);
            tvStudentResult = (TextView) itemView.findViewById(R.id.tv_student_result_rvitem_view_mark_class_student);
            tvEditMark = (TextView) itemView.findViewById(R.id.tv_edit_mark_rvitem_view_mark_class_student);
        }
    }


}
