/*
 * Fills a grid of student cards with a name and roll number, a profile photo, and a background
 * colour that reports how far mark entry has progressed. The roll number comes from the first
 * entry of the student's class JSON array. The photo loads twice with Picasso: first a blurred 8x8
 * preview, then, after that succeeds, a 140x140 image into the same view. Marks are nested JSON:
 * KEY_mark_details holds an array whose first item lists subjects under KEY_subjects, each subject
 * lists papers under KEY_subject_paper, and each paper may carry KEY_mark. The two checks walk
 * every paper to pick green, grey or blue.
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

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Transformation;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import utils.Blur;

import calvora.ApiFindStudent;
import calvora.ApiGetClassStudentMarks;
import calvora.ApiGetClassWithSubjectsPartAndPaper;
import calvora.ApiGetCurrentStudent;
import calvora.ApiGetStudentExamResult;

public class RvSelectStudentAdapter_As_Grid extends RecyclerView.Adapter<RvSelectStudentAdapter_As_Grid.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;

    public RvSelectStudentAdapter_As_Grid(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = context;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_select_student_as_grid, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);

        // Lifts the name label 20 pixels along the Z axis so it draws above sibling views at lower
        // elevation.
        ViewCompat.setTranslationZ(holder.tvStudentName, 20);

        // A parse failure leaves the list empty; the first entry supplies the roll number.
        String string = map.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> list = new ArrayList<>();
        try {
            list = functions.getArrayFromString(string);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        String roll_no = list.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no);

        // Name and roll number are joined without a space, as "name(12)".
        holder.tvStudentName.setText(map.get(ApiGetCurrentStudent.KEY_stu_name)
                + "(" + roll_no
                + ")");//student name

        final String image_url = map.get(ApiGetCurrentStudent.KEY_student_img_path);

        // Blurs the tiny bitmap with radius 15 through Blur.fastblur; the source is recycled
        // because Picasso requires a transformation that returns a new bitmap to recycle its
        // input.
        Transformation transformation = new Transformation() {
            @Override
            public Bitmap transform(Bitmap source) {
                Bitmap blurred = Blur.fastblur(mContext, source, 15);
                source.recycle();
                return blurred;
            }

            @Override
            public String key() {
                // The key becomes part of Picasso's cache key, which keeps the blurred preview
                // apart from the unblurred image of the same URL.
                return "blur()";
            }

        };

        // Resizing to 8x8 before blurring keeps the preview cheap; the 140x140 load starts only
        // from the preview's onSuccess and draws into the same holder.ivProfile.
        Picasso.with(mContext)
                .load(image_url)
                .placeholder(R.drawable.icons_staff_100_white)
                .resize(8, 8)
                .transform(transformation)
                .into(holder.ivProfile,
                        new Callback() {
                            @Override
                            public void onSuccess() {
                                Picasso.with(mContext)
                                        .load(image_url)
                                        .resize(140, 140)
                                        .placeholder(R.drawable.icons_students_100_white)
                                        .into(holder.ivProfile, new Callback() {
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


        // A missing mark string, or one that fails to parse at either level, leaves subjectMark
        // empty and the card grey.
        String tmpString = map.get(ApiGetClassStudentMarks.KEY_mark_details);
        ArrayList<HashMap<String, String>> tmpList = new ArrayList<>();
        ArrayList<HashMap<String, String>> subjectMark = new ArrayList<>();
        if (tmpString != null) {
            try {
                tmpList = functions.getArrayFromString(tmpString);
                tmpString = tmpList.get(0).get(ApiGetClassStudentMarks.KEY_subjects);
                subjectMark = functions.getArrayFromString(tmpString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // An empty subject list passes both checks, so it is kept out of green and shows grey.
        if( !subjectMark.isEmpty() && isAllSubjectMarkAdded(subjectMark)) {
            // Green: at least one subject is present and no paper lacks a mark.
            holder.llContainer.setBackgroundResource(R.drawable.bg_card_green_outline);
            holder.rlContainer.setBackgroundResource(R.drawable.bg_card_green);
        } else if(isNoSubjectMarkAdded(subjectMark)) {
            // Grey: no paper of any subject has a mark.
            holder.llContainer.setBackgroundResource(R.drawable.bg_card_grey_outline);
            holder.rlContainer.setBackgroundResource(R.drawable.bg_card_grey);
        } else {
            // Blue: some papers have marks and some lack them, for example two papers with marks
            // "40" and null.
            holder.llContainer.setBackgroundResource(R.drawable.bg_card_blue_outline);
            holder.rlContainer.setBackgroundResource(R.drawable.bg_card_blue);
        }
    }

    /**
     * Returns false at the first paper whose KEY_mark is absent; a subject with no paper string,
     * or one that does not parse, adds no papers and so never blocks a true result.
     */
    private boolean isAllSubjectMarkAdded(ArrayList<HashMap<String, String>> subjectMark) {
        for(int i=0; i<subjectMark.size(); i++) {
            String tmpString = subjectMark.get(i).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject_paper);
            ArrayList<HashMap<String, String>> tmpList = new ArrayList<>();
            if(tmpString != null) {
                try {
                    tmpList = functions.getArrayFromString(tmpString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            for(int j=0; j<tmpList.size(); j++) {
                String mark = tmpList.get(j).get(ApiGetStudentExamResult.KEY_mark);
                if (mark == null) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Mirrors isAllSubjectMarkAdded by returning false at the first paper whose mark is present,
     * so any non-null value, "0" included, counts as entered; an empty subject list returns true.
     */
    private boolean isNoSubjectMarkAdded(ArrayList<HashMap<String, String>> subjectMark) {
        for(int i=0; i<subjectMark.size(); i++) {
            String tmpString = subjectMark.get(i).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject_paper);
            ArrayList<HashMap<String, String>> tmpList = new ArrayList<>();
            if(tmpString != null) {
                try {
                    tmpList = functions.getArrayFromString(tmpString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            for(int j=0; j<tmpList.size(); j++) {
                String mark = tmpList.get(j).get(ApiGetStudentExamResult.KEY_mark);
                if (mark != null) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the name, photo and two container views; both containers get a matching outline and
     * fill background.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStudentName;
        public ImageView ivProfile;
        LinearLayout llContainer;
        RelativeLayout rlContainer;

        public MyViewHolder(View view) {
            super(view);

            tvStudentName = view.findViewById(R.id.tv_student_name_rvitem_select_student_as_grid);
            ivProfile = view.findViewById(R.id.iv_profile_pic_rvitem_select_student_as_grid);
            llContainer = view.findViewById(R.id.ll_container_rvitem_select_student_as_grid);
            rlContainer = view.findViewById(R.id.rl_container_rvitem_select_student_as_grid);
        }
    }
}
