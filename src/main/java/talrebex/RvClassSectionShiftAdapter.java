/*
 * Shows a row of sections with their student counts and highlights one row, chosen by the position
 * passed to the constructor. onCreateViewHolder inflates the shift row layout. onBindViewHolder
 * sets the section name and count, then picks the selected or deselected background by comparing
 * the row index with mSelectedPosition. The class itself sets mSelectedPosition only in its
 * constructor and attaches no click listeners.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendenceStatus;

public class RvClassSectionShiftAdapter extends RecyclerView.Adapter<RvClassSectionShiftAdapter.MyViewHolder> {

    Context mContext;
    Functions functions;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * The index of the highlighted row. A value outside 0 to size-1, such as -1, leaves every row
     * deselected.
     */
    int mSelectedPosition = 0;
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSection, tvStudent;
        public CardView cardSectionParent;
        public LinearLayout llSectionParent;

        public MyViewHolder(View view) {
            super(view);
            tvSection = view.findViewById(R.id.tv_section_name_rvitem_class_section_shift);
            tvStudent = view.findViewById(R.id.tv_student_rvitem_class_section_shift);
            cardSectionParent = view.findViewById(R.id.card_section_rvitem_class_section_shift);
            llSectionParent = view.findViewById(R.id.ll_section_rvitem_class_section_shift);
        }
    }


    public RvClassSectionShiftAdapter(Context mContext, ArrayList<HashMap<String, String>> list, int position) {
        this.mDataList = list;
        this.mContext = mContext;
        mSelectedPosition=position;
        functions = new Functions(mContext);
    }

    @Override
    public RvClassSectionShiftAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_section_shift, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RvClassSectionShiftAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);
        String section_name = hashMap.get(ApiGetClassAttendenceStatus.KEY_section_name);
        // Without a section name the text view is cleared.
        if (section_name != null) {
            holder.tvSection.setText(section_name);

        } else {
            holder.tvSection.setText("");
        }
        // A missing count key gives the text "Students:null".
        holder.tvStudent.setText("Students:" + hashMap.get(ApiGetClass.KEY_student));

        // The selected row gets the highlight background. Other rows get back bg_deselect_class,
        // the background their layout gives them.
        if(position==mSelectedPosition)
        {
            holder.llSectionParent.setBackgroundResource(R.drawable.bg_select_class);
        }
        else
        {
            // Holders are recycled, so this branch must run for unselected rows. Without it, a
            // view that last showed the selected row would keep bg_select_class.
            holder.llSectionParent.setBackgroundResource(R.drawable.bg_deselect_class);
        }
    }



    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
