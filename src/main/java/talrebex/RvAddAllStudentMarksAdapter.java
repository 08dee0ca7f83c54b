/*
 * Lists students in a RecyclerView, each row showing a photo fetched by Picasso and the student's
 * name, both taken from a string map per student. During binding, the student's class and mark
 * strings are also passed through functions.getArrayFromString. A JSONException from either call
 * is caught and printed, so one bad string does not stop the other rows from binding.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClassStudentMarks;

public class RvAddAllStudentMarksAdapter extends RecyclerView.Adapter<RvAddAllStudentMarksAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    public static String OBTAIN_MARKS;

    /**
     * The caller's list is kept by reference, so changes the caller makes to it appear on the next
     * rebind.
     */
    public RvAddAllStudentMarksAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        functions = new Functions(mContext);
    }

    @Override
    public RvAddAllStudentMarksAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_add_all_students_subject_marks, parent, false);
        return new RvAddAllStudentMarksAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RvAddAllStudentMarksAdapter.MyViewHolder holder, int position) {

        HashMap<String, String> map = new HashMap<String, String>();
        map = mDataList.get(position);
        String img_path = map.get(ApiGetClassStudentMarks.KEY_student_img_path);
        // The photo is scaled to 140 by 140 pixels with the user drawable shown until it loads.
        // Both callbacks are empty.
        Picasso.with(mContext)
                .load(img_path)
                .resize(140, 140)
                .placeholder(R.drawable.user)
                .into(holder.iv_std_name_add_all_std_marks, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {

                    }
                });

        holder.tv_std_name_add_all_std_marks.setText(map.get(ApiGetClassStudentMarks.KEY_stu_name));


        // The null check skips the parse for maps that have no class entry, rather than passing
        // null on.
        String class_list = map.get(ApiGetClassStudentMarks.KEY_class);
        if (class_list != null) {
            try {
                functions.getArrayFromString(class_list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        String mark_list = map.get(ApiGetClassStudentMarks.KEY_mark);
        // The mark string gets the same null guard and parse as the class string above.
        if (mark_list != null) {
            try {
                functions.getArrayFromString(mark_list);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }


    }





    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Finds the photo and name views in the row layout by their ids.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_std_name_add_all_std_marks;
        TextView tv_std_name_add_all_std_marks;

        public MyViewHolder(View view) {
            super(view);
            iv_std_name_add_all_std_marks = view.findViewById(R.id.iv_std_name_add_all_std_marks);
            tv_std_name_add_all_std_marks = view.findViewById(R.id.tv_std_name_add_all_std_marks);
        }
    }
}
