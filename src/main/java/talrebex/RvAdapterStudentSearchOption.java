/*
 * Shows search options as a list of checkboxes, each labelled with the option's caption and
 * checked from an "isChecked" string in its map. A click records the checkbox's new state in the
 * map, but it refuses to clear the last checked option: it shows a toast and checks that box
 * again. The list is held in a static field, so all instances share it, and each new adapter
 * replaces it with the list passed to its constructor.
 */
package talrebex;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetStudentSearchOption;

public class RvAdapterStudentSearchOption extends RecyclerView.Adapter<RvAdapterStudentSearchOption.MyViewHolder> {
    Context mContext;
    /**
     * Static, so it is shared by every instance. The constructor assigns it through this, which
     * replaces the list for all of them.
     */
    public static  ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;

    public RvAdapterStudentSearchOption(Activity activity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList=mDataList;
        // The application context is kept only for showing the toast.
        mContext = activity.getApplicationContext();
    }

    @Override
    public RvAdapterStudentSearchOption.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_student_search_option, parent, false);
        return new RvAdapterStudentSearchOption.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RvAdapterStudentSearchOption.MyViewHolder holder, final int position) {
        HashMap<String, String> map = new HashMap<String, String>();
        map = mDataList.get(position);

        holder.cbSearchOption.setText(map.get(ApiGetStudentSearchOption.KEY_search_caption));

        // A missing or non-"true" flag shows the box unchecked.
        if(Boolean.valueOf(map.get("isChecked"))){
            holder.cbSearchOption.setChecked(true);
        }else
            holder.cbSearchOption.setChecked(false);

        holder.cbSearchOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // By the time onClick runs, the CheckBox has already toggled itself. This branch
                // handles a box that was checked and is now being cleared.
                if(Boolean.valueOf(mDataList.get(position).get("isChecked"))){
                    HashMap<String,String>map=new HashMap<String, String>();
                    map=mDataList.get(position);
                    map.put("isChecked","false");

                    // If no other option is still checked, the flag and the box are both set back
                    // to checked.
                    if(!isAnyOptionSelected(position)){
                        Toast.makeText(mContext,"Select Atleast one option",Toast.LENGTH_LONG).show();
                        map.put("isChecked","true");
                        holder.cbSearchOption.setChecked(true);

                    }
                }else {
                    // A newly checked box needs only its flag set to "true"; no rule limits how
                    // many options are checked.
                    HashMap<String,String>map=new HashMap<String, String>();
                    map=mDataList.get(position);
                    map.put("isChecked","true");

                }
            }
        });
    }

    /**
     * Clears the given entry first, so the answer covers only the other entries, and stops at the
     * first "true". For example, with flags true, false, false and position 0, nothing is found,
     * so it returns false and the caller restores the check.
     */
    private Boolean isAnyOptionSelected(int position) {
        mDataList.get(position).put("isChecked","false");
        Boolean isSelected=false;
        for(int i=0;i<mDataList.size();i++){
            if(Boolean.valueOf(mDataList.get(i).get("isChecked"))){
                isSelected=true;
                break;
            }
        }
        return isSelected;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Each row holds a single CheckBox, which serves as both the caption and the toggle.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public CheckBox cbSearchOption;

        public MyViewHolder(View view) {
            super(view);
            cbSearchOption = (CheckBox) view.findViewById(R.id.cb_search_option);

        }
    }
}
