/*
 * Lists live class sessions from maps and shows each one's date, start time, topic, duration,
 * description and start URL. Two buttons launch activities through the stored context. Start
 * passes the meeting number, password, join URL and role "1". Details passes the whole row map.
 * Both add FLAG_ACTIVITY_NEW_TASK, so the context may be an application context.
 */
package drararia;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.lms.LiveClassDetailsActivity;
import com.belveria.apps.codegenius.pizero_eduok.lms.StartLiveClassActivity;

import java.util.ArrayList;
import java.util.HashMap;

import garsanex.ApiGetLiveClassOfSubject;

public class RvLiveClassListAdapter extends RecyclerView.Adapter<RvLiveClassListAdapter.MyViewHolder> {
    Context mContext;
     ArrayList<HashMap<String, String>> mDataList=new ArrayList<>();

    public RvLiveClassListAdapter(Context context, ArrayList<HashMap<String, String>> dataList) {
        mContext=context;
        mDataList=dataList;
    }

    @Override
    public RvLiveClassListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_live_class, parent, false);
        return new RvLiveClassListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final RvLiveClassListAdapter.MyViewHolder holder, int position) {
      // The position is copied to a final local so the listeners can capture it. The listeners
      // read mDataList when clicked, so they use whatever map is at that index at that moment.
      final int p=position;
        HashMap<String, String> colorMap = new HashMap<>();
        final HashMap<String, String> map = mDataList.get(position);
        String classStartDate=map.get(ApiGetLiveClassOfSubject.KEY_start_date);

        // The start value must hold a date and a time separated by whitespace. A value with no
        // whitespace makes dateTime[1] throw ArrayIndexOutOfBoundsException, and a null value
        // throws NullPointerException.
        String dateTime[]=classStartDate.split("\\s+");

        holder.tvClassStartDate.setText("Class Date: "+getDD_mm_YY_Date(dateTime[0]));
        holder.tvClassStartTime.setText("Start Time: "+dateTime[1]);
        holder.tvTopic.setText("Topic: "+map.get(ApiGetLiveClassOfSubject.KEY_topic));
        holder.tvClassDuration.setText("Class Duration: "+map.get(ApiGetLiveClassOfSubject.KEY_class_duration)+" Minutes");
        holder.tvDescription.setText("Class Description: "+map.get(ApiGetLiveClassOfSubject.KEY_description));
        holder.tvStartUrl.setText("Start URL: "+map.get(ApiGetLiveClassOfSubject.KEY_start_url));

        holder.btnStartClass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String MEETING_NUMBER, PASSWORD, JOIN_URL;
                MEETING_NUMBER=mDataList.get(p).get(ApiGetLiveClassOfSubject.KEY_meeting_number);
                PASSWORD=mDataList.get(p).get(ApiGetLiveClassOfSubject.KEY_password);
                JOIN_URL=mDataList.get(p).get(ApiGetLiveClassOfSubject.KEY_join_url);

                Intent intent = new Intent(mContext, StartLiveClassActivity.class);
                // NEW_TASK is required when startActivity is called from a context that is not an
                // activity. CLEAR_TOP brings an existing instance of the target forward and drops
                // the activities above it.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("MEETING_NUMBER", MEETING_NUMBER);
                intent.putExtra("PASSWORD", PASSWORD);
                intent.putExtra("JOIN_URL", JOIN_URL);
                intent.putExtra("ROLE", "1");
                mContext.startActivity(intent);
            }
        });


        holder.btnClassDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, LiveClassDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // HashMap is Serializable, so the Serializable overload of putExtra is used. The
                // receiver reads the map under "SELECTED_CLASS".
                intent.putExtra("SELECTED_CLASS", mDataList.get(p));
                mContext.startActivity(intent);

            }
        });
    }

    /**
     * Reverses three dash-separated parts, so year-month-day becomes day-month-year. A date with
     * fewer than three parts throws ArrayIndexOutOfBoundsException.
     */
    private String getDD_mm_YY_Date(String date)
    {
        String dateParts[]=date.split("-");
        String ddmmyyDate=""+dateParts[2]+"-"+dateParts[1]+"-"+dateParts[0];
        return ddmmyyDate;
    }

    @Override
    public int getItemCount() {
        // One row per session map.
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
         TextView tvClassStartDate,tvClassStartTime,tvTopic,tvClassDuration,tvDescription, tvStartUrl;
         Button btnStartClass,btnClassDetails;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvClassStartDate = (TextView) itemView.findViewById(R.id.tv_class_start_date_rvitem_live_class);
            tvClassStartTime = (TextView) itemView.findViewById(R.id.tv_class_start_time_rvitem_live_class);
            tvTopic = (TextView) itemView.findViewById(R.id.tv_topic_rvitem_live_class);
            tvClassDuration = (TextView) itemView.findViewById(R.id.tv_class_duration_rvitem_live_class);
            tvDescription = (TextView) itemView.findViewById(R.id.tv_class_description_rvitem_live_class);
            btnStartClass = (Button) itemView.findViewById(R.id.btn_start_class_rvitem_live_class);
            btnClassDetails= (Button) itemView.findViewById(R.id.btn_class_details_rvitem_live_class);
            tvStartUrl = (TextView) itemView.findViewById(R.id.tv_start_url_rvitem_live_class);
        }
    }
}
