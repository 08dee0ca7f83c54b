/*
 * Shows classes with their sections, each row with a checkmark and a nested three-column grid of
 * subjects built by RvSubjectPartPaperAdapter from the row's subject JSON string. On construction,
 * rows that have a subject value and each of their parsed subjects are marked checked. Rows
 * without one are marked unchecked, and every row's subjects are written back as JSON. Tapping a
 * row's checkbox flips the row's "isChecked" flag, gives every subject in its JSON the same value,
 * and rebinds all rows. State lives in the static mDataList, whose maps are changed in place.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class RvClassSubjectPartPaperAdapter extends RecyclerView.Adapter<RvClassSubjectPartPaperAdapter.MyViewHolder> {

    /**
     * Static, so every instance reads the list most recently passed to a constructor, and changes
     * made here show in the caller's maps.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Subjects parsed for the most recently bound row.
     */
    ArrayList<HashMap<String, String>> mSubjectList = new ArrayList<>();
    RvSubjectPartPaperAdapter rvSubjectPartPaperAdapter;
    Context mContext;
    Functions functions;


    /**
     * Each row holds its own nested subject grid alongside the class label and checkbox.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvClassName;
        public RecyclerView rvSubject;
        public ImageView iv_checked;
        LinearLayout llCheckBox;

        public MyViewHolder(View view) {
            super(view);
            rvSubject = (RecyclerView) view.findViewById(R.id.rv_subject_rvitem_class_section_selection_create_exam);
            iv_checked = (ImageView) view.findViewById(R.id.iv_checked);
            llCheckBox = (LinearLayout) view.findViewById(R.id.ll_checkbox_rvitem_exam_create);
            tvClassName = (TextView) view.findViewById(R.id.tv_class_section_name_rvitem_class_section_selection_create_exam);

        }
    }

    /**
     * initClassChecked runs here so every row has an "isChecked" value and normalised subject JSON
     * before the first bind.
     */
    public RvClassSubjectPartPaperAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        this.mContext = mContext;
        this.functions = new Functions(mContext);
        RvClassSubjectPartPaperAdapter.mDataList = mDataList;
        initClassChecked();
    }

    private void initClassChecked() {
        ArrayList<HashMap<String, String>> mSubject_List = new ArrayList<>();

        for (int i = 0; i < mDataList.size(); i++) {
            HashMap<String, String> mClassSection = mDataList.get(i);
            // Set true first; rows without a subject value are changed to false below.
            mClassSection.put("isChecked", "true");
            // Cleared so a row whose JSON fails to parse writes "[]" instead of the previous row's
            // subjects.
            mSubject_List.clear();
            String mSubjectString = mDataList.get(i).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);
            if (mSubjectString != null) {
                try {
                    mSubject_List = functions.getArrayFromString(mSubjectString);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                for (int j = 0; j < mSubject_List.size(); j++) {
                    mSubject_List.get(j).put("isChecked", "true");
                }
            } else {
                mClassSection.put("isChecked", "false");
            }

            Gson gson = new Gson();
            // A row with no subject value also gets "[]" here, so after construction its subject
            // value is "[]" rather than null, and its flag stays false.
            String subjectString = gson.toJson(mSubject_List);

            mDataList.get(i).put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject, subjectString);

        }

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_section_selection_create_exam, parent, false);
        return new MyViewHolder(itemView);
    }


    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        HashMap<String, String> item = new HashMap<>();
        item = mDataList.get(position);

        String className = item.get(ApiGetClassWithSubjectsPartAndPaper.KEY_class_name);
        String section = item.get(ApiGetClassWithSubjectsPartAndPaper.KEY_section_name);
        // A null section shows "Class :" plus the name, while with a section the text is name, " :
        // " and section, such as "5 : A".
        if (section != null) {
            holder.tvClassName.setText(className + " : " + section);
        } else {
            holder.tvClassName.setText("Class :" + className);
        }

        String mSubjectString = item.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);
        if (mSubjectString != null) {
            try {
                // Each row gets its own nested adapter over a new list parsed from that row's JSON,
                // together with the row position, or none if it does not parse; no bind empties the
                // list of another row.
                mSubjectList = functions.getArrayFromString(mSubjectString);
                // The nested adapter also receives the row position.
                rvSubjectPartPaperAdapter = new RvSubjectPartPaperAdapter(mContext, mSubjectList, position);
            } catch (JSONException e) {
                rvSubjectPartPaperAdapter = null;
                e.printStackTrace();
            }

            // Layout manager and animator are set on every bind, as recycled holders may come from
            // any row.
            holder.rvSubject.setLayoutManager(new GridLayoutManager(mContext, 3));
            holder.rvSubject.setItemAnimator(new DefaultItemAnimator());
            holder.rvSubject.setNestedScrollingEnabled(false);
            holder.rvSubject.setAdapter(rvSubjectPartPaperAdapter);
        } else {
            // A row with no subject value is forced to unchecked, and its subject grid is cleared.
            mDataList.get(position).put("isChecked", "false");
            holder.rvSubject.setAdapter(null);
        }


        // Boolean.parseBoolean treats a null flag, or anything other than "true" ignoring case, as
        // false.
        boolean isChecked = Boolean.parseBoolean(item.get("isChecked"));

        if (isChecked) {
            holder.iv_checked.setImageResource(R.drawable.icons_checkmark_100);
        } else {
            holder.iv_checked.setImageDrawable(null);
        }

        holder.llCheckBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ArrayList<HashMap<String, String>> mSubject_List = new ArrayList<>();
                // Reads the flag at click time, so repeated taps alternate between checked and
                // unchecked.
                boolean isChecked = Boolean.parseBoolean(mDataList.get(position).get("isChecked"));
                if (isChecked) {
                    mDataList.get(position).put("isChecked", "false");
                    String mSubjectString = mDataList.get(position).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);
                    if (mSubjectString != null) {
                        try {
                            mSubject_List = functions.getArrayFromString(mSubjectString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        // Unchecking a row unchecks every subject in it, and checking a row checks
                        // them all; a row's subjects always take the row's new value.
                        for (int j = 0; j < mSubject_List.size(); j++) {
                            mSubject_List.get(j).put("isChecked", "false");
                        }

                        Gson gson = new Gson();
                        String subjectString = gson.toJson(mSubject_List);

                        mDataList.get(position).put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject, subjectString);

                    }
                } else {
                    mDataList.get(position).put("isChecked", "true");
                    String mSubjectString = mDataList.get(position).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);
                    if (mSubjectString != null) {
                        try {
                            mSubject_List = functions.getArrayFromString(mSubjectString);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        for (int j = 0; j < mSubject_List.size(); j++) {
                            mSubject_List.get(j).put("isChecked", "true");
                        }

                        Gson gson = new Gson();
                        String subjectString = gson.toJson(mSubject_List);

                        mDataList.get(position).put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject, subjectString);

                    }
                }
                // Rebinding every row rebuilds each nested grid from the newly written JSON, so
                // the subject checks update along with the row's mark.
                notifyDataSetChanged();
            }
        });


    }


    @Override
    public int getItemCount() {
        // Counts the static list, which may have been replaced by a later instance.
        return mDataList.size();
    }


}
