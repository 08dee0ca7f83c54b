package talrebex;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClassAttendenceStatus;

/**
 * List of class sections for marking attendance. Each row is styled by whether attendance is
 * already taken, and a tap opens AttendanceActivity for that section and date.
 */
public class RvAdapterClassAtdNotTaken extends RecyclerView.Adapter<RvAdapterClassAtdNotTaken.MyViewHolder> {

    Context mContext;
    Functions functions;
    ClassSectionListAdapter classSectionListAdapter;
    ArrayList<HashMap<String, String>> mDataList;
    String
            TAG_SECTION = "No",
            TAG_TAKEN = "Taken";


    /**
     * The list must be non-null because its size is read here.
     */
    public RvAdapterClassAtdNotTaken(Context context, ArrayList<HashMap<String, String>> list) {
        // initialise the constructor
        this.mDataList = list;
        this.mContext = context;
        functions = new Functions(mContext);
        Log.d("....................",""+mDataList.size());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        // declare views
        public TextView tvClass;
        public LinearLayout llClass;

        public MyViewHolder(View view) {
            super(view);
            tvClass = view.findViewById(R.id.tv_class_name_rvitem_class_attendance_not_taken);
            llClass = view.findViewById(R.id.ll_class_name_rvitem_class_attendance_not_taken);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // this method inflates the rvitem layout
        // and returns the MyViewHolder instance
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_attendance_not_taken, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // this method binds the Views
        // with the data to populate the RecyclerView

        // initialise parameters
        ArrayList<HashMap<String, String>> details_list = new ArrayList<>();
        // get data from the list according to the position
        final HashMap<String, String> map = mDataList.get(position);

        //get values from the hashmap

        final String
                className = map.get(ApiGetClassAttendenceStatus.KEY_class_name),
                class_id = map.get(ApiGetClassAttendenceStatus.KEY_class_id),
                section_name = map.get(ApiGetClassAttendenceStatus.KEY_section_name),
                section_id = map.get(ApiGetClassAttendenceStatus.KEY_section_id);


        // set class name text
        if (section_name != null) {
            holder.tvClass.setText(className+" : "+section_name);
        }else {
            holder.tvClass.setText(className);
        }

        // This is the same JSON array as on the dashboard. The dashboard passes only rows whose
        // array parsed with a first entry, and that entry's status must be non-null.
        String attendence_details = map.get(ApiGetClassAttendenceStatus.KEY_attendence);
        try {
            details_list = functions.getArrayFromString(attendence_details);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        final String
                attendance_status = details_list.get(0).get(ApiGetClassAttendenceStatus.KEY_status),
                strDate = details_list.get(0).get(ApiGetClassAttendenceStatus.KEY_attendence_date);

        // Only "Taken", in any case, gets the green style. Every other status, including unknown
        // ones, gets the grey outline. Both branches set the background and the text colour so a
        // recycled row never keeps the other style.
        if (attendance_status.equalsIgnoreCase(TAG_TAKEN)) {
            holder.llClass.setBackgroundResource(R.drawable.bg_green_outline_green);
            holder.tvClass.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            holder.llClass.setBackgroundResource(R.drawable.bg_white_outline_grey);
            holder.tvClass.setTextColor(ContextCompat.getColor(mContext, com.paytm.pgsdk.R.color.black));
        }



        // Only the text view responds to taps, not the surrounding row layout.
        holder.tvClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AttendanceActivity.class);
                intent.putExtra("CLASS_NAME", className);
                intent.putExtra("CLASS_ID", class_id);
                intent.putExtra("SECTION_NAME", section_name);
                intent.putExtra("SECTION_ID", section_id);
                intent.putExtra("DATE", strDate);
                // NEW_TASK lets a non-Activity context start the screen. CLEAR_TOP reuses an
                // existing AttendanceActivity by finishing whatever sits above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mContext.startActivity(intent);
            }
        });


    }


    /**
     * Overriden method getItemCount
     *
     * @return size of the list
     */
    @Override
    public int getItemCount() {
        // Returns the total count of items in the list
        return mDataList.size();
    }


}
