/*
 * Shows one row per subject map: the subject name, with its code in parentheses when there is one,
 * and a numbered list of the subject's parts. The parts arrive as a JSON string inside the row's
 * map. onBindViewHolder parses that string with functions.getArrayFromString and passes the parsed
 * list to getSubjectPartName, which builds the label. The constructor creates the helper objects
 * from the activity's application context before any row is bound.
 */
package drararia;

import adapter.RvSubjectPartSelectionAdapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetClassSubjects;

public class RvClassSubjectQuestionAdapter extends RecyclerView.Adapter<RvClassSubjectQuestionAdapter.MyViewHolder> {
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    BottomSheetDialog dialog;
    ArrayList<HashMap<String, String>> mSubjectParts = new ArrayList<>();
    ArrayList<HashMap<String, String>> mFilteredSubjectPartList = new ArrayList<>();

    RvSubjectPartSelectionAdapter rvSubjectPartSelectionAdapter;
    String SCHOOL_CODE, CLASS_ID, SUBJECT_ID, STR_SUBJECT_PART_ID;
    Functions functions;
    ConnectionDetector connectionDetector;
    CustomProgressLoader customProgressLoader;
    Activity mActivity;
    Context mContext;
    SessionManager sessionManager;

    /**
     * The caller's list is kept by reference, not copied, so the caller must notify the adapter
     * after changing it.
     */
    public RvClassSubjectQuestionAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {
        this.mDataList = dataList;
        this.mActivity = activity;
        mContext=activity.getApplicationContext();
        functions=new Functions(mContext);
        connectionDetector=new ConnectionDetector(mContext);
        customProgressLoader=new CustomProgressLoader(mActivity);
        sessionManager=new SessionManager(mContext);
    }

    @Override
    public RvClassSubjectQuestionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_subject_question, parent, false);
        return new RvClassSubjectQuestionAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RvClassSubjectQuestionAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> colorMap = new HashMap<>();
        final HashMap<String, String> map = mDataList.get(position);

        String subjectCode = map.get(ApiGetClassSubjects.KEY_subject_code);


        // A null or empty code shows the name alone. Otherwise the code is appended with no space,
        // so name "Maths" and code "M1" show "Maths(M1)".
        if (subjectCode==null || subjectCode.isEmpty())
        {
            holder.tvSubjectName.setText(map.get(ApiGetClassSubjects.KEY_subject_name));
        }
        else {
            holder.tvSubjectName.setText(map.get(ApiGetClassSubjects.KEY_subject_name)+"("+subjectCode+")");
        }

        ArrayList<HashMap<String, String>> BLANK_OPTION_LIST = new ArrayList<>();
        String OPTIONS_JSON = map.get(ApiGetClassSubjects.KEY_subject_part);

        // When the part JSON is null or fails to parse, tvSubjectPart is left empty on this
        // bind.
        holder.tvSubjectPart.setText("");
        if (OPTIONS_JSON != null) {
            try {
                ArrayList<HashMap<String, String>> optionsList = functions.getArrayFromString(OPTIONS_JSON);
                String subjectPartNames=getSubjectPartName(optionsList);
                holder.tvSubjectPart.setText(subjectPartNames);

            } catch (JSONException e) {
                // On a parse error the trace is printed and the part text stays empty, because it
                // was cleared before the try.
                e.printStackTrace();
            }
        }
    }

    /**
     * Numbers the parts from 1, puts two spaces before each number and a comma between entries.
     * For example, "Theory" and "Practical" give "  (1)Theory,  (2)Practical". An empty list
     * returns "". A part without a name key adds the text "null" through string concatenation.
     */
    private String getSubjectPartName(ArrayList<HashMap<String, String>> optionsList) {
        String partName="";

        for (int i=0; i<optionsList.size(); i++)
        {
            if (i==0)
            {
                partName="  ("+(i+1)+")"+optionsList.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            }
            else {
                partName=partName+",  ("+(i+1)+")"+optionsList.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);
            }
        }
        return partName;
    }

    @Override
    public int getItemCount() {
        // One row for each map in the list that was passed in.
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubjectName,tvQuestion,tvSubjectPart;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvSubjectName = (TextView) itemView.findViewById(R.id.tv_subject_name_rvitem_class_subject);
            tvSubjectPart = (TextView) itemView.findViewById(R.id.tv_subject_part_rvitem_class_subject);
            tvQuestion = (TextView) itemView.findViewById(R.id.tv_question_rvitem_class_subject);
        }
    }
}
