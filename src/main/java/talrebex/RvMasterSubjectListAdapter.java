/*
 * Lists master subjects, one row per map, showing the subject name and its parts, and opens
 * screens to add a part or edit the subject. For each row onBindViewHolder reads the subject-part
 * value, a string that Functions.getArrayFromString turns into a list of maps, and
 * getSubjectPartName joins their names into one line. Both row buttons pass the whole row map as
 * the extra "SELECTED_SUBJECT".
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.EditSubjectMasterListActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddSubjectPartActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClassSubjects;
import calvora.ApiGetSubjectMasterList;

public class RvMasterSubjectListAdapter extends RecyclerView.Adapter<RvMasterSubjectListAdapter.MyViewHolder> {

    Context context;
    /**
     * Rows keyed by ApiGetSubjectMasterList and ApiGetClassSubjects constants; the constructor
     * replaces this initial list with the caller's list object.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    public RvMasterSubjectListAdapter(Context context, ArrayList<HashMap<String, String>> data){

        this.context = context;
        this.mDataList = data;
        // One Functions helper, built from the context, serves every bind.
        functions = new Functions(context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_master_subject_list, parent, false);
        MyViewHolder mh = new MyViewHolder(view);
        return mh;

    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        HashMap<String, String> mData = new HashMap<>();
        mData = mDataList.get(position);

        // The name comes from the ApiGetSubjectMasterList key, while the parts are read below with
        // the ApiGetClassSubjects key.
        holder.tv_subject_name_mastersubjectlist.setText(mData.get(ApiGetSubjectMasterList.KEY_subject_name));

        ArrayList<HashMap<String, String>> mDataSubjectParties = new ArrayList<>();
        String subjectPart = null;

        subjectPart = mData.get(ApiGetClassSubjects.KEY_subject_part);

        // When a row has no part value, or it fails to parse, the part text is left empty, so a
        // recycled holder does not keep its earlier text.
        holder.tv_subject_part.setText("");
        if(subjectPart != null){

            try {

                // Parsing runs on each bind, on the UI thread.
                mDataSubjectParties = functions.getArrayFromString(subjectPart);
                String subjectPartName =  getSubjectPartName(mDataSubjectParties);
                holder.tv_subject_part.setText(subjectPartName);

            } catch (JSONException e) {

                // A parse failure is only printed, and the part text stays empty.
                e.printStackTrace();

            }

        }

        // Uses the position captured at bind time to pick the row map that is sent.
        holder.btnAddSubjectPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, AddSubjectPartActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_SUBJECT", mDataList.get(position));
                context.startActivity(intent);

            }
        });

        holder.tvEditSubject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, EditSubjectMasterListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("SELECTED_SUBJECT", mDataList.get(position));
                context.startActivity(intent);
            }
        });

    }

    // Builds a numbered, comma-separated list of the subject part names
    private String getSubjectPartName(ArrayList<HashMap<String, String>> mDataSubjectParties) {

        // Example: parts named Theory and Practical give "  (1)Theory,  (2)Practical"; numbering
        // starts at 1 and an empty list gives "".
        String subjectPartName = "";
        for(int i=0; i< mDataSubjectParties.size(); i++){

            if(i == 0){

                subjectPartName = "  (" + (i + 1) +  ")" + mDataSubjectParties.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);

            }else{

                subjectPartName = subjectPartName + ",  (" + (i + 1) +  ")" + mDataSubjectParties.get(i).get(ApiGetClassSubjects.KEY_subject_part_name);

            }

        }

        return subjectPartName;

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Holds the name, part text, add-part button and edit text of one row, found once when the row
     * is created.
     */
    public  class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_subject_name_mastersubjectlist, tv_subject_part;
        Button btnAddSubjectPart;
        TextView tvEditSubject;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_subject_name_mastersubjectlist = itemView.findViewById(R.id.tv_subject_name_mastersubjectlist);
            tv_subject_part = itemView.findViewById(R.id.tv_subject_part_rvitem_master_subject_list);
            btnAddSubjectPart = itemView.findViewById(R.id.btn_add_subject_part_rvitem_master_subject_list);
            tvEditSubject = itemView.findViewById(R.id.tv_edit_subject_name_dmastersubjectlist);

        }
    }

}
