/*
 * Renders one card per subject for a class-section homework day, each row a map of string fields
 * from the homework API. Binding chooses an orange not-assigned style, or a blue style with a
 * visible submit button. In the blue style the row's JSON homework string is turned into numbered
 * text through getHomework. Tapping the button reads the same row again, parses the homework JSON
 * into a list of maps, and opens the solution screen. That screen also gets the class, section and
 * date from static fields of ParentsHomeWorkActivity, so those must be set before the tap.
 */
package weldatra;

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
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsHomeWorkActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsHomeworkSolutionActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetParticularClassHomeWork;

public class ParentsRvClassSectionHomeWorkAdapter extends RecyclerView.Adapter<ParentsRvClassSectionHomeWorkAdapter.MyViewHolder> {

    /**
     * Holds the same list object the constructor receives, not a copy, so the caller's later
     * changes show here after a notify call.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    public static int SELECTED_POSITION = 0;
    Functions functions;

    Context mContext;

    String TAG_ASSIGNED = "Assigned";
    String TAG_NOT_ASSIGNED = "Not Assigned";
    String TAG_SUNDAY = "Sunday";
    String TAG_HOLIDAY = "Holiday";

    public ParentsRvClassSectionHomeWorkAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_class_section_homework, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ArrayList<HashMap<String, String>> mHomeworkList = new ArrayList<>();
        mHomeworkList.clear();

        HashMap<String, String> mData = new HashMap<>();
        mData = mDataList.get(position);

        // The status is shown in brackets after the subject name; for example, subject "Maths"
        // with status "Assigned" displays "Maths(Assigned)".
        String status = mData.get(ApiGetParticularClassHomeWork.KEY_status);

        holder.tvSubject.setText(mData.get(ApiGetParticularClassHomeWork.KEY_subject_name) + "(" + status + ")");
        // The match ignores case, so "not assigned" also gets the orange style. Every other
        // status, including "Sunday" or "Holiday", falls to the blue branch with the submit button
        // shown.
        if (status.equalsIgnoreCase(TAG_NOT_ASSIGNED)){
            holder.llHomework.setBackgroundResource(R.drawable.bg_card_orange_outline);
            holder.tvSubject.setTextColor(ContextCompat.getColor(mContext, R.color.card_orange));
            holder.btnSubmitSolution.setVisibility(View.GONE);
            holder.tvHomework.setText(TAG_NOT_ASSIGNED);
        } else {
            // Both branches set the background, text colour, button visibility and homework text,
            // so a recycled holder never keeps the look of the row it showed before.
            holder.llHomework.setBackgroundResource(R.drawable.bg_card_blue_outline);
            holder.tvSubject.setTextColor(ContextCompat.getColor(mContext, R.color.card_blue));
            holder.btnSubmitSolution.setVisibility(View.VISIBLE);
            holder.btnSubmitSolution.setBackgroundResource(R.drawable.bg_card_blue);
            String homework = mData.get(ApiGetParticularClassHomeWork.KEY_class_homework);
            // A missing homework field sets empty text, so the recycled holder's previous homework
            // is not left on screen.
            if (homework != null){
                holder.tvHomework.setText(getHomework(homework));
            } else {
                holder.tvHomework.setText("");
            }
        }

        // The listener keeps the position from bind time and reads mDataList again when tapped, so
        // it sends whatever row sits at that index at tap time.
        holder.btnSubmitSolution.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String subjectId = mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_subject_id);
                String subjectName = mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_subject_name);
                ArrayList<HashMap<String, String>> mHomework = new ArrayList<>();
                String homework = mDataList.get(position).get(ApiGetParticularClassHomeWork.KEY_class_homework);
                // If the field is missing or the JSON fails to parse, the HOMEWORK extra carries
                // an empty list.
                if (homework != null){
                    try {
                        mHomework = functions.getArrayFromString(homework);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                Intent intent = new Intent(mContext, ParentsHomeworkSolutionActivity.class);
                // NEW_TASK lets startActivity run from a context that may not be an Activity;
                // CLEAR_TOP closes any activities above an existing instance of the solution
                // screen.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CLASS_NAME", ParentsHomeWorkActivity.CLASS_NAME);
                intent.putExtra("CLASS_ID", ParentsHomeWorkActivity.CLASS_ID);
                intent.putExtra("SECTION_NAME", ParentsHomeWorkActivity.SECTION_NAME);
                intent.putExtra("SECTION_ID", ParentsHomeWorkActivity.SECTION_ID);
                intent.putExtra("SUBJECT_ID", subjectId);
                intent.putExtra("SUBJECT_NAME", subjectName);
                intent.putExtra("HOMEWORK_DATE", ParentsHomeWorkActivity.HOMEWORK_DATE);
                // The ArrayList of HashMaps goes into the intent as a Serializable extra.
                intent.putExtra("HOMEWORK", mHomework);
                mContext.startActivity(intent);
            }
        });
    }

    // Builds a numbered, line-separated list of the homework entries in the JSON string
    private String getHomework(String homework){
        // Starts as null so the first entry assigns and later ones append. For entries "Read ch 1"
        // and "Essay" the result is "(1)Read ch 1\n(2)Essay\n", with a trailing line break. With
        // no entries, or after a parse failure, the method returns null.
        String mString = null;
        ArrayList<HashMap<String, String>> mLIst = new ArrayList<>();
        mLIst.clear();
        try {
            // A parse failure only prints the stack trace and leaves the empty list, so the loop
            // below adds nothing.
            mLIst = functions.getArrayFromString(homework);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        for (int i = 0; i < mLIst.size(); i++){
            if (i == 0) mString = "(" + (i + 1) + ")" + mLIst.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work) + "\n";
            else mString += "(" + (i + 1) + ")" + mLIst.get(i).get(ApiGetParticularClassHomeWork.KEY_home_work) + "\n";
        }
        return mString;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up the four row views once per inflated item, so binding only has to set their
     * content.
     */
    public static class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubject, tvHomework;
        public LinearLayout llHomework;
        public Button btnSubmitSolution;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvSubject = (TextView) itemView.findViewById(R.id.tv_subject_name_rvitem_class_section_homework);
            tvHomework = (TextView) itemView.findViewById(R.id.tv_homework_rvitem_class_section_homework);
            llHomework = (LinearLayout) itemView.findViewById(R.id.ll_homework_rvitem_class_section_homework);
            btnSubmitSolution = (Button) itemView.findViewById(R.id.btn_submit_homework_solution_rvitem_class_section_homework);
        }
    }
}
