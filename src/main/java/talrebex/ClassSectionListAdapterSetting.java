/*
 * Shows each class section as a card with its section name and student count, and opens
 * SectionShiftActivity when a card is tapped. Rows are bound by position from the list passed to
 * the constructor. A tap reads that row's class, section and session ids from the same list. It
 * sends them, with the whole list, to the next screen as intent extras.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.SectionShiftActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendenceStatus;

public class ClassSectionListAdapterSetting extends RecyclerView.Adapter<ClassSectionListAdapterSetting.MyViewHolder> {
    /**
     * The constructor replaces this with the caller's list, so the adapter reads the same list
     * object the caller holds and getItemCount reports that list's current size.
     */
    ArrayList<HashMap<String,String>> mDataList=new ArrayList<>();
    Context mContext;
    Functions functions;

    ClassSectionListAdapterSetting(Context context, ArrayList<HashMap<String, String>> aList)
    {
        this.mDataList=aList;
        mContext=context;
        functions=new Functions(mContext);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so that RecyclerView adds it itself; the
        // parent is still passed so the row's layout params are built for it.
        View view= LayoutInflater.from(parent.getContext()).inflate(R.layout.vpitem_class_section_cms_setting, parent,false);
        return  new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        HashMap<String,String> map=new HashMap<>();
        map=mDataList.get(position);
        String section_name=map.get(ApiGetClassAttendenceStatus.KEY_section_name);
        // When a row has no section name, the section text is cleared here.
        if (section_name!=null)
        {
            holder.tvSection.setText(section_name);
        }
        else
        {
            holder.tvSection.setText("");
        }

        // A map value of "32" gives "Students:32"; a missing key gives "Students:null" through
        // string concatenation.
        holder.tvStudent.setText("Students:"+map.get(ApiGetClass.KEY_student));

        holder.cardSectionParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The ids are looked up again from the list when the card is tapped, at the
                // position this row was bound to, rather than taken from the map read above.
                String class_id=mDataList.get(position).get(ApiGetClass.KEY_class_id);
                String section_id=mDataList.get(position).get(ApiGetClass.KEY_section_id);
                String session_id=mDataList.get(position).get(ApiGetClass.KEY_session_id);

                // An absent section id is sent as the string "No", so SECTION_ID is never null for
                // the receiving screen.
                if (section_id==null)
                {
                    section_id="No";
                }

                Log.d("class_id>>>>>>>>>>>>>>",class_id);
                Log.d("section id>>>>>>>>>>>>",section_id);

                Intent intent=new Intent(mContext, SectionShiftActivity.class);
                // NEW_TASK allows the start when mContext is not an Activity. CLEAR_TOP closes any
                // activities above an existing SectionShiftActivity in the task, so that instance
                // comes back instead of a new one being stacked.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("CLASS_ID",class_id);
                intent.putExtra("SECTION_ID",section_id);
                intent.putExtra("SESSION_ID",session_id);
                // The list goes in as a Serializable extra, so the started activity receives a
                // copy of every row rather than this adapter's list object.
                intent.putExtra("SECTION_LIST",mDataList);

                mContext.startActivity(intent);
            }
        });
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Finds the section label, student label and card once per inflated row, so binding only sets
     * their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSection,tvStudent;
        public CardView cardSectionParent;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvSection=itemView.findViewById(R.id.tv_section_name_vpitem_class_section_cms_setting);
            tvStudent=itemView.findViewById(R.id.tv_student_vpitem_class_section_cms_setting);
            cardSectionParent=itemView.findViewById(R.id.card_section_vpitem_class_section_cms_setting);

        }
    }


}
