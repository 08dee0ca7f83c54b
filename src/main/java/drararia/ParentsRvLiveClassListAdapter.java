/*
 * Binds live-class records, each a string map keyed by ApiGetLiveClassOfSubject constants, into
 * RecyclerView rows. onCreateViewHolder inflates the row layout, and MyViewHolder looks up every
 * child view once per inflated row. onBindViewHolder splits the start value into date and time,
 * reorders the date through getDD_mm_YY_Date, and fills the labelled text views. It also wires a
 * button that copies that row's join URL to the clipboard. The constructor keeps a reference to
 * the caller's list, so getItemCount and later binds see any changes the caller makes to it.
 */
package drararia;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import garsanex.ApiGetLiveClassOfSubject;

public class ParentsRvLiveClassListAdapter extends RecyclerView.Adapter<ParentsRvLiveClassListAdapter.MyViewHolder> {

    Context mContext;
    /**
     * This empty list is only a default; the constructor replaces it with the caller's list.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvClassStartDate, tvClassStartTime,tvTopic;
        TextView tvClassDuration, tvDescription,tv_join_url;
        Button btnCopyUrl;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClassStartDate = itemView.findViewById(R.id.tv_class_start_date_rvitem_live_class);
            tvClassStartTime = itemView.findViewById(R.id.tv_class_start_time_rvitem_live_class);
            tvTopic = itemView.findViewById(R.id.tv_topic_rvitem_live_class);
            tvClassDuration = itemView.findViewById(R.id.tv_class_duration_rvitem_live_class);
            tvDescription = itemView.findViewById(R.id.tv_class_description_rvitem_live_class);
            btnCopyUrl = itemView.findViewById(R.id.btn_copy_url_rvitem_live_class);
            tv_join_url = itemView.findViewById(R.id.tv_join_url_rvitem_live_class);
        }
    }

    /**
     * The context is kept for the clipboard service and the toast in the copy button's listener.
     */
    public ParentsRvLiveClassListAdapter(Context mContext,ArrayList<HashMap<String,String>> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.parents_rvitem_live_class, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, final int position) {

        HashMap<String,String> hashMap = new HashMap<>();
        // The freshly created map is discarded at once; the row's own map from the list is used
        // instead.
        hashMap = mDataList.get(position);

        String startDate = hashMap.get(ApiGetLiveClassOfSubject.KEY_start_date);
        // Splits on runs of whitespace, so a start value of the form date, space, time gives the
        // date in split[0] and the time in split[1]. The value must be non-null and contain both
        // parts.
        String[] split = startDate.split("\\s+");

        // split[0] must have three hyphen-separated parts for getDD_mm_YY_Date to reorder.
        holder.tvClassStartDate.setText("Class Date: " + getDD_mm_YY_Date(split[0]));
        // The time token is shown exactly as received, with no reformatting.
        holder.tvClassStartTime.setText("Start Time: " + split[1]);
        holder.tvTopic.setText("Topic: " + hashMap.get(ApiGetLiveClassOfSubject.KEY_topic));
        holder.tvClassDuration.setText("Class Duration: " + hashMap.get(ApiGetLiveClassOfSubject.KEY_class_duration)+" Minutes");
        holder.tvDescription.setText("Class Description: " + hashMap.get(ApiGetLiveClassOfSubject.KEY_description));
        holder.tv_join_url.setText("Join URL(click to join): " + hashMap.get(ApiGetLiveClassOfSubject.KEY_join_url));

        // The final position captured at bind time is used to look up the row again when the
        // button is clicked, so the URL copied is whatever sits at that index in mDataList at
        // click time.
        holder.btnCopyUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String,String> hashMap = mDataList.get(position);

                String url = hashMap.get(ApiGetLiveClassOfSubject.KEY_join_url);
                // The clipboard service is fetched from the adapter's stored context on every
                // click.
                ClipboardManager clipboardManager = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("Copied Text", url);

                clipboardManager.setPrimaryClip(clipData);

                Toast.makeText(mContext,"Copied Text",Toast.LENGTH_LONG).show();

            }
        });

    }

    /**
     * Reverses three hyphen-separated parts: an input with parts [p0, p1, p2] returns "p2-p1-p0".
     * The input must contain at least three parts, and any parts after the third are dropped.
     */
    private String getDD_mm_YY_Date(String s){
        String[] split = s.split("-");
        return (split[2]+"-"+split[1]+"-"+split[0]);
    }

    @Override
    public int getItemCount() {
        // The row count follows the caller's list directly.
        return mDataList.size();
    }

}
