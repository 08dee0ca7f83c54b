/*
 * Shows one list row per TeachClasses item, each with a class name and a checkbox, and keeps the
 * ids of the ticked classes in the static selected_classList. The constructor resets that list to
 * empty. Classes already present in teach_classes are added to it when their row is first bound.
 * Tapping a row flips the checkbox and adds or removes the class id, so other code reads the
 * current choice straight from the static field.
 */
package talrebex;

import DataModels.TeachClasses;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import calvora.ApiGetStaffdetails;

public class RvSelectTeachSubjectAdapter extends BaseAdapter {
    /**
     * Static, so it is shared by every instance, and each new adapter replaces it with an empty
     * list.
     */
    public static List<String> selected_classList ;

    private ArrayList<TeachClasses> mItemsList;
    private LayoutInflater mLayoutInflater;
    ArrayList<HashMap<String, String>> teachClasses = new ArrayList<>() ;
    /**
     * Class ids already seeded from teach_classes, so each one is added only once; a preassigned
     * class the user unticks is not added back when its row is bound again.
     */
    private final HashSet<String> preselectedIds = new HashSet<>();

    public RvSelectTeachSubjectAdapter(Context context, ArrayList<TeachClasses> itemsList,ArrayList<HashMap<String, String>> teach_classes) {
        this.mItemsList = itemsList;
        mLayoutInflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.teachClasses = teach_classes;
        selected_classList = new ArrayList<>();
    }
    /**
     * Swaps the data and redraws, but leaves selected_classList and preselectedIds as they are, so
     * ids from the earlier list stay selected.
     */
    public void setItemlist(ArrayList<TeachClasses> list) {
        mItemsList = list;
        notifyDataSetChanged();
    }

    public int getCount() {
        return mItemsList != null ? mItemsList.size() : 0;
    }

    @Override
    public TeachClasses getItem(int position) {
        // Gives null for a null or empty list; otherwise position must lie inside the list.
        return mItemsList != null && mItemsList.size() > 0 ? mItemsList.get(position) : null;
    }

    public long getItemId(int position) {
        // The position serves as the id, so ids change when setItemlist reorders the data.
        return position;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        View row = view;
        final ViewHolder viewHolder;
        // A recycled row carries its ViewHolder in its tag, so findViewById runs only when a row
        // is first inflated.
        if (row ==  null) {
            viewHolder = new ViewHolder();
            row = mLayoutInflater.inflate(R.layout.rvitem_edit_teach_sub, viewGroup,false);
            viewHolder.header_textview = (TextView) row.findViewById(R.id.header_subject);
            viewHolder.checkbox =  (CheckBox) row.findViewById(R.id.checkbox_imageview);
            row.setTag(viewHolder);
        }
        else {
            viewHolder = (ViewHolder)row.getTag();
        }

        final TeachClasses item = getItem(position);
        Log.d("Class_id>>",item.getClassid());

        if (item !=  null && viewHolder != null) {
            viewHolder.header_textview.setText(item.getClassName());

            // Records an already assigned class in selected_classList the first time its row is
            // bound, then ticks the checkbox from selected_classList.
            if (checkClassExist(item.getClassid()) && preselectedIds.add(item.getClassid())) {
                selected_classList.add(item.getClassid());
            }
            // Set on every bind because a recycled row still shows the tick of the row it showed
            // before.
            viewHolder.checkbox.setChecked(selected_classList.contains(item.getClassid()));
        }


        // Re-registered on every bind so the listener captures this row's position and holder, not
        // those of the row the view showed earlier.
        row.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TeachClasses item = getItem(position);
                if (viewHolder.checkbox.isChecked()){
                    viewHolder.checkbox.setChecked(false);
                    selected_classList.remove(item.getClassid());
                }else{
                    viewHolder.checkbox.setChecked(true);
                    selected_classList.add(item.getClassid());
                }
            }
        });

        return row;
    }
    /**
     * Linear scan over teach_classes that returns true on the first entry whose KEY_class_id
     * matches ignoring case, so "c12" matches "C12".
     */
    boolean checkClassExist(String classid) {
        for (int i = 0 ; i< teachClasses.size() ; i ++) {
            if(teachClasses.get(i).get(ApiGetStaffdetails.KEY_class_id).equalsIgnoreCase(classid)) return true;
        }
        return false;
    }
    public static class ViewHolder {

        TextView header_textview ;
        CheckBox checkbox ;
    }
}
