/*
 * Lists the subjects of one class section with their homework state for a date, and lets staff
 * assign homework or view solutions for each subject. Each row map holds a status text and, when
 * homework exists, a JSON array string of homework entries. getHomework turns that string into
 * numbered lines, and the solution button passes it on as a parsed list. Both buttons read the
 * class, section and date from static fields of HomeWorkActivity at click time, so those fields
 * must already hold the current selection; the subject id and name come from the row.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.HomeWorkActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.HomeWorkAssignActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.HomeworkSolutionActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetParticularClassHomeWork;

public class RvClassSectionHomeWorkAdapter extends RecyclerView.Adapter<RvClassSectionHomeWorkAdapter.MyViewHolder> {
    Functions functions;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<HashMap<String, String>>();
    Context mContext;
    public static int SELECTED_POSITION;
    String TAG_ASSIGNED = "Assigned";
    String TAG_NOT_ASSIGNED = "Not Assigned";
    String TAG_SUNDAY = "Sunday";
    String TAG_HOLIDAY = "Holiday";

    public RvClassSectionHomeWorkAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_section_homework, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ArrayList<HashMap<String, String>> mSubList = new ArrayList<HashMap<String, String>>();

        HashMap<String, String> map = new HashMap<String, String>();
        map = mDataList.get(position);
        // The status appears in the title, so subject "Maths" with status "Assigned" shows
        // "Maths(Assigned)".
        String status = map.get(ApiGetParticularClassHomeWork.KEY_status);
        holder.tvSubject.setText(map.get(ApiGetParticularClassHomeWork.KEY_subject_name)+"("+status+")");

        // Only a status equal to "Not Assigned", ignoring case, takes the orange branch; every
        // other status is drawn blue with the solution button shown.
        if (status.equalsIgnoreCase(TAG_NOT_ASSIGNED)){
            holder.llHomework.setBackgroundResource(R.drawable.bg_card_orange_outline);
            holder.tvSubject.setTextColor(ContextCompat.getColor(mContext, R.color.card_orange));
            holder.btnAssignHW.setBackgroundResource(R.drawable.bg_card_orange);
            // Each branch sets the button's visibility so a recycled row does not keep the other
            // state; its background is set only in the blue branch, where it is visible.
            holder.btnHomeworkSulution.setVisibility(View.GONE);
            holder.tvHomework.setText(TAG_NOT_ASSIGNED);
        }else {
            holder.btnHomeworkSulution.setVisibility(View.VISIBLE);
            holder.llHomework.setBackgroundResource(R.drawable.bg_card_blue_outline);
            holder.tvSubject.setTextColor(ContextCompat.getColor(mContext, R.color.card_blue));
            holder.btnAssignHW.setBackgroundResource(R.drawable.bg_card_blue);
            holder.btnHomeworkSulution.setBackgroundResource(R.drawable.bg_card_blue);
            String obj = map.get(ApiGetParticularClassHomeWork.KEY_class_homework);
            // With no homework value the text view is cleared.
            if (obj != null){
                holder.tvHomework.setText(getHomework(obj));
            } else {
                holder.tvHomework.setText("");
            }
        }

        // Listeners are set on every bind and capture this position, replacing any listener left
        // on a recycled row.
        holder.btnAssignHW.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subjectId = mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_subject_id);
                String subjectName = mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_subject_name);
                // FLAG_ACTIVITY_NEW_TASK, added below, lets the start work from a non-Activity
                // context.
                Intent i = new Intent(mContext, HomeWorkAssignActivity.class);
                i.putExtra("CLASS_NAME", HomeWorkActivity.CLASS_NAME);
                i.putExtra("CLASS_ID", HomeWorkActivity.CLASS_ID);
                i.putExtra("SECTION_NAME", HomeWorkActivity.SECTION_NAME);
                i.putExtra("SECTION_ID", HomeWorkActivity.SECTION_ID);
                i.putExtra("SUBJECT_ID", subjectId);
                i.putExtra("SUBJECT_NAME", subjectName);
                i.putExtra("HOMEWORK_DATE", HomeWorkActivity.HOMEWORK_DATE);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
        });

        holder.btnHomeworkSulution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String subjectId = mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_subject_id);
                String subjectName = mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_subject_name);
                // The list stays empty when the homework value is absent or fails to parse, so the
                // solution screen then receives an empty "HOMEWORK" list.
                ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
                String obj = mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_class_homework);
                if (obj != null){
                    try {
                        arrayList = functions.getArrayFromString(obj);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Intent i = new Intent(mContext, HomeworkSolutionActivity.class);
                i.putExtra("CLASS_NAME", HomeWorkActivity.CLASS_NAME);
                i.putExtra("CLASS_ID", HomeWorkActivity.CLASS_ID);
                i.putExtra("SECTION_NAME", HomeWorkActivity.SECTION_NAME);
                i.putExtra("SECTION_ID", HomeWorkActivity.SECTION_ID);
                i.putExtra("SUBJECT_ID", subjectId);
                i.putExtra("SUBJECT_NAME", subjectName);
                i.putExtra("HOMEWORK_DATE", HomeWorkActivity.HOMEWORK_DATE);
                // An ArrayList of HashMap is Serializable, so all parsed entries travel as one
                // extra.
                i.putExtra("HOMEWORK", arrayList);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(i);
            }
        });
    }

    /**
     * Builds one numbered line per homework entry, so entries "Read" and "Write" give
     * "(1)Read\n(2)Write\n". When the string parses to no entries, or fails to parse, the result
     * is null.
     */
    private String getHomework(String model) {
        ArrayList<HashMap<String, String>> mHomeworkList = new ArrayList<>();
        mHomeworkList.clear();
        try {
            mHomeworkList = functions.getArrayFromString(model);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String strHomework = null;
        for (int i = 0; i< mHomeworkList.size(); i++){
           // The first entry starts the text instead of appending, because appending to the null
           // initial value would add the text "null".
           if (i == 0){
               strHomework = "("+String.valueOf(i+1)+")"+
                       mHomeworkList.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work) + "\n";
           }
           else {
               strHomework = strHomework+"(" + String.valueOf(i+1) + ")" +
                       mHomeworkList.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work) + "\n";
           }
        }
        return strHomework;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Holds the row views, found once per inflated row.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder{

        public TextView tvSubject, tvHomework;
        public Button btnAssignHW, btnHomeworkSulution;
        public LinearLayout llHomework;

        public MyViewHolder(View view) {
            super(view);

            tvSubject = (TextView) view.findViewById(R.id.tv_subject_name_rvitem_class_section_homework);
            btnAssignHW = (Button) view.findViewById(R.id.btn_assign_homework_rvitem_class_section_homework);
            btnHomeworkSulution = (Button) view.findViewById(R.id.btn_homework_solution_rvitem_class_section_homework);
            tvHomework = (TextView) view.findViewById(R.id.tv_homework_rvitem_class_section_homework);
            llHomework = (LinearLayout) view.findViewById(R.id.ll_homework_rvitem_class_section_homework);
        }
    }
}
