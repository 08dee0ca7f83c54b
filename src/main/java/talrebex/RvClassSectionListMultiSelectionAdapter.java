/*
 * Shows class and section rows with a checkbox each, and keeps the ticked rows in the shared list
 * MyApplication.mSelectedClass. onBindViewHolder fills the texts and wires a row tap that opens
 * StudentListActivity with that row's ids. It also sets the checkbox from whether a matching entry
 * is already in the shared list. Ticking a box appends the row's map, and unticking removes the
 * first entry whose class and section ids match through getItemPosition and sameId. Both paths
 * call countClass, which writes the list's size into SelectMultipleClassActivity.tvSelectedClass,
 * so that static view must exist before any box changes.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.SelectMultipleClassActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.StudentListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendenceStatus;

public class RvClassSectionListMultiSelectionAdapter extends RecyclerView.Adapter<RvClassSectionListMultiSelectionAdapter.MyViewHolder> {

    Context mContext;
    Functions functions;
    /**
     * The constructor's list, used directly rather than copied. Taps and checkbox changes read
     * rows from it by index.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClass, tvStudent, tvBoard, tvMedium;
        LinearLayout llParent;
        CheckBox chkCheckedClass;

        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tv_class_section_name_rvitem_class_section_multi_selection);

            tvStudent = view.findViewById(R.id.tv_student_rvitem_class_section_multi_selection);
            tvBoard = view.findViewById(R.id.tv_board_rvitem_class_section_multi_selection);
            tvMedium = view.findViewById(R.id.tv_medium_rvitem_class_section_multi_selection);
            llParent = view.findViewById(R.id.ll_rvitem_class_section_multi_selection);
            chkCheckedClass = view.findViewById(R.id.chk_checked_rvitem_class_section_multi_selection);

        }
    }


    public RvClassSectionListMultiSelectionAdapter(Context mContext, ArrayList<HashMap<String, String>> list) {
        this.mDataList = list;
        this.mContext = mContext;
        functions = new Functions(mContext);
    }

    @Override
    public RvClassSectionListMultiSelectionAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_section_multi_selection, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RvClassSectionListMultiSelectionAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);
        String class_name = hashMap.get(ApiGetClassAttendenceStatus.KEY_class_name);
        String section_name = hashMap.get(ApiGetClassAttendenceStatus.KEY_section_name);
        // A row with a section shows "VI : A". A row without one shows "Class :VI".
        if (section_name != null) {
            holder.tvClass.setText(class_name + " : " + section_name);
        } else {
            holder.tvClass.setText("Class :" + class_name);
        }
        holder.tvStudent.setText(hashMap.get(ApiGetClass.KEY_student));
        holder.tvBoard.setText("Board : " + hashMap.get(ApiGetClass.KEY_board_id));
        holder.tvMedium.setText("Medium : " + hashMap.get(ApiGetClass.KEY_medium_id));

        holder.llParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String class_id = mDataList.get(position).get(ApiGetClass.KEY_class_id);
                String section_id = mDataList.get(position).get(ApiGetClass.KEY_section_id);
                if (section_id == null) {
                    // Sends the literal "No" instead of a null section id.
                    section_id = "No";
                }
                Log.d("class_id>>>>>>>>>>>>>>", class_id);
                Log.d("section id>>>>>>>>>>>>", section_id);
                Intent intent = new Intent(mContext,
                        StudentListActivity.class);
                // NEW_TASK allows the start from a non-Activity context. CLEAR_TOP clears anything
                // above an existing StudentListActivity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CLASS_ID", class_id);
                intent.putExtra("SECTION_ID", section_id);
                mContext.startActivity(intent);

            }
        });


        // a recycled holder still carries the listener of its previous row
        holder.chkCheckedClass.setOnCheckedChangeListener(null);
        // This restore runs while no listener is attached. Otherwise the old listener would fire
        // and add the row again, or remove some other row's entry. Selection is matched by ids,
        // not by map identity, so an entry still matches after the list is rebuilt with new maps.
        if(isSelected(hashMap.get(ApiGetClass.KEY_class_id), hashMap.get(ApiGetClass.KEY_section_id))){
            holder.chkCheckedClass.setChecked(true);
        }else{
            holder.chkCheckedClass.setChecked(false);
        }

        holder.chkCheckedClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Appends the row's own map without a lookup. The shared list therefore grows by
                // one on every tick event.
                if (b) {
                    MyApplication.mSelectedClass.add(mDataList.get(position));
                    countClass();
                }else{
                    // The entry is found by ids, so the removal works even if the stored map is a
                    // different object with the same class and section ids.
                    int item_position=getItemPosition(mDataList.get(position).get(ApiGetClass.KEY_class_id),
                            mDataList.get(position).get(ApiGetClass.KEY_section_id));
                    // -1 means no match, and nothing is removed. Because item_position is an int,
                    // remove(int) takes out the entry at that index, not an equal object.
                    if (item_position != -1) {
                        MyApplication.mSelectedClass.remove(item_position);
                    }
                    countClass();
                }
            }
        });
    }

    /**
     * Returns the index of the first selected entry whose class and section ids match, ignoring
     * case, or -1. A missing id matches only a missing id.
     */
    private int getItemPosition(String class_id, String section_id) {
        // A linear scan that stops at the first match, so with duplicates only the earliest entry
        // is found.
        for(int i=0; i<MyApplication.mSelectedClass.size();i++){
            if(sameId(MyApplication.mSelectedClass.get(i).get(ApiGetClass.KEY_class_id), class_id)
            && sameId(MyApplication.mSelectedClass.get(i).get(ApiGetClass.KEY_section_id), section_id)){
                return i;
            }
        }
        return -1;
    }

    /**
     * A null id argument matches only a null stored id.
     */
    private boolean isSelected(String class_id, String section_id) {
        return getItemPosition(class_id, section_id) != -1;
    }

    private static boolean sameId(String stored, String id) {
        // Compares ids ignoring case, so "a" matches "A". For a non-null stored id and a null
        // argument, equalsIgnoreCase returns false. A null stored id matches only a null argument.
        return stored == null ? id == null : stored.equalsIgnoreCase(id);
    }

    private void countClass() {
        // A shared list of 3 entries shows "Selected Class: 3".
        SelectMultipleClassActivity.tvSelectedClass.setText("Selected Class: "+MyApplication.mSelectedClass.size());
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
