package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetAllStaffTeachingClassAndSubject;

/**
 * Single-choice class picker in which the chosen row shows a green check.
 */
public class RvAdapterClassSelection_DailyClassUpdate extends RecyclerView.Adapter<RvAdapterClassSelection_DailyClassUpdate.MyViewHolder> {

    // declare some of the fields
    ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
    Context mContext;


    public RvAdapterClassSelection_DailyClassUpdate(Context context,ArrayList<HashMap<String, String>> classList, int itemSelected) {
        this.mContext = context;
        this.mClassList = classList;


        // The list is stored by reference, so the "selected" flag is written into the caller's own
        // maps.
        initView(itemSelected);
    }

    // mark only the item at the given position as selected
    private void initView(int selected) {
        // A position outside the list, such as -1, leaves every row unselected.
        for (int i = 0; i < mClassList.size(); i++) {
            if (i == selected) {
                mClassList.get(i).put("selected", String.valueOf(true));

            } else {
                mClassList.get(i).put("selected", String.valueOf(false));
            }
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        // declare some views
        TextView className;
        ImageView iv_checked_class;

        public MyViewHolder(View view) {
            super(view);

            // initialise the views
            className = view.findViewById(R.id.tv_class_selection_to_dailtclassupdate);
            iv_checked_class = view.findViewById(R.id.iv_checked_class_dailyClassUpdate);


        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the rvitem layout
        // and returns the MyViewHolder instance
        View itemView;
        itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_selection_for_daily_class_update, parent, false);

        return new RvAdapterClassSelection_DailyClassUpdate.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // this method binds the Views
        // with the data to populate the RecyclerView

        // get data from the list according to the position
        HashMap<String, String> map = new HashMap<>();

        map = mClassList.get(position);
        String class_name = map.get(ApiGetAllStaffTeachingClassAndSubject.KEY_class_name),
            section_name = map.get(ApiGetAllStaffTeachingClassAndSubject.KEY_section_name);
        // set class name text
        holder.className.setText(class_name+"\n"+section_name);



        //set selected image
        Boolean selected = Boolean.valueOf(map.get("selected"));
        // Boolean.valueOf yields true only for "true" in any case, so a missing flag reads as
        // unselected.
        if (selected) {
            holder.iv_checked_class.setImageResource(R.drawable.icons_green_check_96);
        } else {
            // The image must be cleared because a recycled holder may still show the check from
            // another row.
            holder.iv_checked_class.setImageDrawable(null);
        }

    }

    /**
     * Overriden method getItemCount
     *
     * @return size of the list
     */
    @Override
    public int getItemCount() {
        // Returns the total count of items in the list
        return mClassList.size();
    }


}
