/*
 * Lists the subject parts offered for a new exam paper, each row with a checkbox, a mark-system
 * switch, a grade-system switch and their max-value fields. All row state is kept as strings in
 * the maps of the static mDataList. The constructor resets every map to defaults, binding restores
 * the widgets from the map, and the listeners write each change back under the bound position. Row
 * switches show only while the matching static switches of ExamPaperCreationActivity are on, and
 * the grade field copies that activity's edtMaxGrade, so those fields must exist before binding.
 */
package talrebex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamPaperCreationActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetSubjectPart;

public class RvSubjectPartSelectionForNewPaperAdapter extends RecyclerView.Adapter<RvSubjectPartSelectionForNewPaperAdapter.MyViewHolder> {

    /**
     * Static, and the constructor assigns it, so each new adapter replaces the list that every
     * instance, and any reader going through the class, sees.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context context;
    Functions functions;
    int parent_position;


    /**
     * The caller's maps are not copied: initView overwrites their selection keys, so any earlier
     * choices stored in them are lost.
     */
    public RvSubjectPartSelectionForNewPaperAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        functions = new Functions(context);
        initView();
    }

    /**
     * Booleans are stored as "true"/"false" strings and max values start empty, so each row begins
     * unchecked with both switches off.
     */
    private void initView() {
        for(int i=0;i<mDataList.size();i++){
            mDataList.get(i).put("isMarkSystem", String.valueOf(false));
            mDataList.get(i).put("isGradeSystem", String.valueOf(false));
            mDataList.get(i).put("isChecked", String.valueOf(false));
            mDataList.get(i).put("MaxMark", "");
            mDataList.get(i).put("MaxGrade", "");
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        CheckBox cbSubjectPartName;
        Switch switchMarkSystem;
        Switch switchGradeSystem;
        EditText edtMaxMark;
        EditText edtMaxGrade;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            cbSubjectPartName = (CheckBox) itemView.findViewById(R.id.cb_subject_part_name_rvitem_subject_part_selection_for_new_paper);
            switchMarkSystem = (Switch) itemView.findViewById(R.id.switchButton_mark_system_rvitem_subject_part_selection_for_new_paper);
            switchGradeSystem = (Switch) itemView.findViewById(R.id.switchButton_grade_system_rvitem_subject_part_selection_for_new_paper);
            edtMaxMark = (EditText) itemView.findViewById(R.id.edt_max_mark_rvitem_subject_part_selection_for_new_paper);
            edtMaxGrade = (EditText) itemView.findViewById(R.id.edt_max_grade_rvitem_subject_part_selection_for_new_paper);

        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_subject_part_selection_for_new_paper, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HashMap<String, String> post = new HashMap<>();
        post = mDataList.get(position);

        String subject_part_name = post.get(ApiGetSubjectPart.KEY_subject_part_name);
        String subject_part_id = post.get(ApiGetSubjectPart.KEY_subject_part_id);

        holder.cbSubjectPartName.setText(subject_part_name);

        // Restores the tick from "isChecked", which initView sets. A missing key parses as false.
        if (Boolean.valueOf(post.get("isChecked"))) {
            holder.cbSubjectPartName.setChecked(true);
        }
        else {
            holder.cbSubjectPartName.setChecked(false);
        }

        // Reads the activity's global switches at bind time, so a change there reaches a row only
        // when that row is bound again.
        if (ExamPaperCreationActivity.switchMarkSystem.isChecked()){
            holder.switchMarkSystem.setVisibility(View.VISIBLE);
        }
        else {
            holder.switchMarkSystem.setVisibility(View.GONE);
        }


        if (ExamPaperCreationActivity.switchGradeSystem.isChecked()){
            holder.switchGradeSystem.setVisibility(View.VISIBLE);
        }
        else {
            holder.switchGradeSystem.setVisibility(View.GONE);
        }


        // A recycled holder still carries the watchers and switch listeners of the row it showed
        // before, tied to that row's position. Removing them first stops the restoring setChecked
        // calls from writing into the old row's map. The watchers are found through the view tag
        // set at the end of this method, which is null on a view's first bind.
        holder.edtMaxMark.removeTextChangedListener((TextWatcher) holder.edtMaxMark.getTag());
        holder.edtMaxGrade.removeTextChangedListener((TextWatcher) holder.edtMaxGrade.getTag());
        holder.switchMarkSystem.setOnCheckedChangeListener(null);
        holder.switchGradeSystem.setOnCheckedChangeListener(null);
        holder.switchMarkSystem.setChecked(Boolean.valueOf(post.get("isMarkSystem")));
        holder.switchGradeSystem.setChecked(Boolean.valueOf(post.get("isGradeSystem")));

        if (holder.switchMarkSystem.isChecked()) {
            holder.edtMaxMark.setVisibility(View.VISIBLE);
        }
        else {
            holder.edtMaxMark.setVisibility(View.GONE);
        }

        if (holder.switchGradeSystem.isChecked()) {
            holder.edtMaxGrade.setVisibility(View.VISIBLE);
            // The watchers are not attached yet, so this copied default is not stored under
            // "MaxGrade" until the field is edited or the switch is toggled on again.
            holder.edtMaxGrade.setText(ExamPaperCreationActivity.edtMaxGrade.getText().toString());
        }
        else {
            holder.edtMaxGrade.setVisibility(View.GONE);
        }

        holder.switchGradeSystem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    holder.edtMaxGrade.setVisibility(View.VISIBLE);
                    // By now this bind's watcher is attached, so this setText fires it and stores
                    // the copied value under "MaxGrade".
                    holder.edtMaxGrade.setText(ExamPaperCreationActivity.edtMaxGrade.getText().toString());
                    mDataList.get(position).put("isGradeSystem", String.valueOf(true));
                } else {
                    holder.edtMaxGrade.setVisibility(View.GONE);
                    mDataList.get(position).put("isGradeSystem", String.valueOf(false));
                }
            }

        });

        holder.switchMarkSystem.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked){
                    holder.edtMaxMark.setVisibility(View.VISIBLE);
                    mDataList.get(position).put("isMarkSystem", String.valueOf(true));
                }
                else {
                    holder.edtMaxMark.setVisibility(View.GONE);
                    mDataList.get(position).put("isMarkSystem", String.valueOf(false));
                }
            }
        });

        // Flips the map flag from its stored value rather than reading the checkbox, which toggles
        // its own tick on click.
        holder.cbSubjectPartName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (Boolean.valueOf(mDataList.get(position).get("isChecked"))) {
                    mDataList.get(position).put("isChecked", String.valueOf(false));
                }
                else {
                    mDataList.get(position).put("isChecked", String.valueOf(true));
                }
            }
        });

        TextWatcher maxMarkWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Stores the field's whole trimmed text on every change, so " 80 " is kept as
                // "80".
                mDataList.get(position).put("MaxMark", holder.edtMaxMark.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        // Kept in the tag so the next bind of this holder can find and remove it.
        holder.edtMaxMark.setTag(maxMarkWatcher);
        holder.edtMaxMark.addTextChangedListener(maxMarkWatcher);

        TextWatcher maxGradeWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mDataList.get(position).put("MaxGrade",holder.edtMaxGrade.getText().toString().trim());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        holder.edtMaxGrade.setTag(maxGradeWatcher);
        holder.edtMaxGrade.addTextChangedListener(maxGradeWatcher);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
