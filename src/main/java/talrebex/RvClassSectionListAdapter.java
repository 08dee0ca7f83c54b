/*
 * Shows a list of class and section rows, each a map of string fields, and opens
 * StudentPassActivity for the row that is tapped. onCreateViewHolder inflates the row layout, and
 * the holder looks up the four text views and the card once. onBindViewHolder fills those views
 * from the map at that position and attaches a click listener, which reads the ids back from the
 * same list when the tap happens. The adapter keeps the very list passed to its constructor, so
 * changes the caller makes to it appear once the adapter is notified.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.StudentPassActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendenceStatus;

public class RvClassSectionListAdapter extends RecyclerView.Adapter<RvClassSectionListAdapter.MyViewHolder> {

    Context mContext;
    Functions functions;
    /**
     * Starts empty but is replaced by the constructor argument. Each map is read with ApiGetClass
     * and ApiGetClassAttendenceStatus keys.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClass, tvStudent, tvBoard, tvMedium;
        CardView cardParent;

        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tv_class_section_name_rvitem_class_section_list);

            tvStudent = view.findViewById(R.id.tv_student_rvitem_class_section_list);
            tvBoard = view.findViewById(R.id.tv_board_rvitem_class_section_list);
            tvMedium = view.findViewById(R.id.tv_medium_rvitem_class_section_list);
            cardParent = view.findViewById(R.id.card_rvitem_class_section_list);

        }
    }


    public RvClassSectionListAdapter(Context mContext, ArrayList<HashMap<String, String>> list) {
        this.mDataList = list;
        this.mContext = mContext;
        functions = new Functions(mContext);
    }

    @Override
    public RvClassSectionListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class_section_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(RvClassSectionListAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> hashMap = new HashMap<>();
        // This is the list's own map, so the reads below see its current values.
        hashMap = mDataList.get(position);
        String class_name = hashMap.get(ApiGetClassAttendenceStatus.KEY_class_name);
        String section_name = hashMap.get(ApiGetClassAttendenceStatus.KEY_section_name);
        // With a section the title reads like "VI : A". Without one it falls back to "Class :VI",
        // with no space after the colon.
        if (section_name != null) {
            holder.tvClass.setText(class_name + " : " + section_name);
        } else {
            holder.tvClass.setText("Class :" + class_name);
        }
        holder.tvStudent.setText(hashMap.get(ApiGetClass.KEY_student));
        // String concatenation turns a missing key into the text "null", so a row without a board
        // shows "Board : null".
        holder.tvBoard.setText("Board : " + hashMap.get(ApiGetClass.KEY_board_id));
        holder.tvMedium.setText("Medium : " + hashMap.get(ApiGetClass.KEY_medium_id));

        // The listener captures the bind-time position and looks the row up again on tap, so it
        // reads whatever map sits at that index when clicked.
        holder.cardParent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String class_id = mDataList.get(position).get(ApiGetClass.KEY_class_id);
                String section_id = mDataList.get(position).get(ApiGetClass.KEY_section_id);
                if (section_id == null) {
                    // The receiving activity gets the literal "No" in place of a null section id.
                    section_id = "No";
                }
                Log.d("class_id>>>>>>>>>>>>>>", class_id);
                Log.d("section id>>>>>>>>>>>>", section_id);
                // StudentPassActivity
                Intent intent = new Intent(mContext,
                        StudentPassActivity.class);
                // NEW_TASK is needed when mContext is not an Activity, since starting an activity
                // from such a context requires it. CLEAR_TOP drops any activities above an
                // existing StudentPassActivity in the task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("CLASS_ID", class_id);
                intent.putExtra("SECTION_ID", section_id);
                // The whole list goes along as a Serializable extra, which works because ArrayList
                // and HashMap both implement Serializable.
                intent.putExtra("CLASS", mDataList);
                mContext.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
