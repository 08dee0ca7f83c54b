/*
 * Shows one class row's subjects as a grid of names, each with a check or empty-circle icon, and
 * toggles a subject on tap. The real state lives in the static list
 * RvClassSubjectPartPaperAdapter.mDataList, whose row at parent_position holds the subjects as a
 * JSON string under KEY_subject. A tap parses that string and flips the subject's "isChecked". It
 * then sets the parent row's own "isChecked" by whether any subject is still checked, writes the
 * list back with Gson and calls notifyDataSetChanged on ExamCreationActivity's static adapter.
 * Both static fields must be set before a row is tapped.
 */
package talrebex;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamCreationActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClassWithSubjectsPartAndPaper;

public class RvSubjectPartPaperAdapter extends RecyclerView.Adapter<RvSubjectPartPaperAdapter.MyViewHolder> {

    /**
     * This adapter's own subjects, the ones of its parent row: each instance has its own list, so
     * every class row's grid shows that row's subjects.
     */
    public ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Functions functions;
    /**
     * Index of the parent row in RvClassSubjectPartPaperAdapter.mDataList that this grid reads and
     * rewrites on each tap.
     */
    int parent_position;

    public RvSubjectPartPaperAdapter(Context mContext, ArrayList<HashMap<String, String>> mDataList, int parent_position) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        this.parent_position = parent_position;
        // Used here only to parse the parent's JSON subject string into a list of maps.
        functions = new Functions(mContext);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvSubjectName;
        public ImageView iv_checked;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            iv_checked = (ImageView) itemView.findViewById(R.id.iv_checked);
            tvSubjectName = (TextView) itemView.findViewById(R.id.tv_class_subject_name_rvitem_subject_selection_create_exam);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_subject_selection_create_exam, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, @SuppressLint("RecyclerView") int position) {
        HashMap<String, String> post = new HashMap<>();

        // The map created above is discarded; post is the stored row itself.
        post = mDataList.get(position);

        holder.tvSubjectName.setText(post.get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject_name));

        // Boolean.parseBoolean is true only for "true" in any letter case, so a missing or other
        // value draws the empty circle. Both branches apply the same green_dark MULTIPLY tint.
        if (Boolean.parseBoolean(post.get("isChecked"))) {
            holder.iv_checked.setImageResource(R.drawable.icons_green_check_96);
            holder.iv_checked.setColorFilter(ContextCompat.getColor(mContext, R.color.green_dark), PorterDuff.Mode.MULTIPLY);
        } else {
            holder.iv_checked.setImageResource(R.drawable.icons_circle_white_100);
            holder.iv_checked.setColorFilter(ContextCompat.getColor(mContext, R.color.green_dark), PorterDuff.Mode.MULTIPLY);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //parse the parent's subject list and toggle the clicked subject
                //then store the list back as JSON and refresh the parent adapter
                ArrayList<HashMap<String, String>> subject_item = new ArrayList<>();
                // The list is re-read from the parent row, not from mDataList, so the toggle
                // starts from the parent's latest saved state.
                String selected_subject = RvClassSubjectPartPaperAdapter.mDataList.get(parent_position).get(ApiGetClassWithSubjectsPartAndPaper.KEY_subject);
                try {
                    subject_item = functions.getArrayFromString(selected_subject);
                    // After a successful parse, this adapter's mDataList and subject_item are the
                    // same list. The check below and isAnySubjectSelected then both see the
                    // parent row's current state.
                    mDataList = subject_item;

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Example: with subjects [true, false], tapping index 0 sets it to "false" and
                // isAnySubjectSelected finds none, so the parent row becomes "false". Tapping
                // index 1 instead sets it and the parent row to "true".
                if (Boolean.parseBoolean(mDataList.get(position).get("isChecked"))) {
                    subject_item.get(position).put("isChecked", "false");
                    // When another subject is still checked, the parent row's flag is left as it
                    // is.
                    if (isAnySubjectSelected(position)) {
                    }
                    else {
                        RvClassSubjectPartPaperAdapter.mDataList.get(parent_position).put("isChecked", "false");
                    }
                }
                else {
                    subject_item.get(position).put("isChecked", "true");
                    RvClassSubjectPartPaperAdapter.mDataList.get(parent_position).put("isChecked", "true");
                }
                // Serializing subject_item puts the updated list back in the same JSON
                // array-of-objects form that getArrayFromString parsed.
                String replacing_subject_item = new Gson().toJson(subject_item);
                RvClassSubjectPartPaperAdapter.mDataList.get(parent_position).put(ApiGetClassWithSubjectsPartAndPaper.KEY_subject, replacing_subject_item);
                // Rebinds every class row of the parent list so the new flags and subject JSON are
                // drawn.
                ExamCreationActivity.rvClassSubjectPartPaperAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Forces the tapped subject to "false" before scanning, so the result says whether any other
     * subject is checked. The scan returns at the first "true" it finds.
     */
    private Boolean isAnySubjectSelected(int position) {
        mDataList.get(position).put("isChecked", "false");
        for (int i = 0; i < mDataList.size(); i++) {
            if (Boolean.valueOf(mDataList.get(i).get("isChecked"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
