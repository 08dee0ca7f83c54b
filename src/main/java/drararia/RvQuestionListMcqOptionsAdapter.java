package drararia;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import network.Functions;

import garsanex.ApiGetQuestionList;

/**
 * Adapter for the options of one multiple-choice question. At most one option is checked at a
 * time, stored as the string "true" or "false" under the "isChecked" key of each option map.
 */
public class RvQuestionListMcqOptionsAdapter extends RecyclerView.Adapter<RvQuestionListMcqOptionsAdapter.MyViewHolder> {

    //    declare global variable
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;

    /**
     * The list is kept by reference and its maps are written to, so the caller's maps gain an
     * "isChecked" entry and lose any earlier check state.
     */
    public RvQuestionListMcqOptionsAdapter(Context context, ArrayList<HashMap<String, String>> dataList) {
        this.mDataList = dataList;
        this.mContext = context;
        functions = new Functions(mContext);

        initData();
    }

    // initialize data, setting isChecked field of every option to false
    private void initData() {
        // Unchecks every option. This runs at construction and when the checked option is tapped
        // again, which leaves no option selected.
        for (int i = 0; i < mDataList.size(); i++) {
            mDataList.get(i).put("isChecked", String.valueOf(false));
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View v = inflater.inflate(R.layout.rvitem_question_list_mcq_options, parent, false);
        MyViewHolder viewHolder = new MyViewHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        // The caption gets a closing bracket appended, e.g. caption "A" shows as "A)".
        holder.cbOption.setText(mDataList.get(position).get(ApiGetQuestionList.KEY_option_caption) + ")");
        holder.tvOption.setText(mDataList.get(position).get(ApiGetQuestionList.KEY_option));

        // set check status
        String isChecked = mDataList.get(position).get("isChecked");
        // Every map got "isChecked" in initData, so this only fails if maps were added to the list
        // after construction.
        Objects.requireNonNull(isChecked);
        if (isChecked.equals("true")) {
            holder.cbOption.setChecked(true);
        } else {
            holder.cbOption.setChecked(false);
        }
        // set check status end


        // add listener
        holder.cbOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // when clicked, if it was checked then uncheck it otherwise check it
                boolean isParticularOptionChecked = Boolean.valueOf(mDataList.get(position).get("isChecked"));
                // Tapping the checked option clears all options; tapping another option moves the
                // single check to it.
                if (isParticularOptionChecked) {
//                    if is checked then uncheck
                    initData();
                } else {
//                    else check and uncheck others
                    setChecked(position);
                    checkOption(position);
                }
                // All rows are rebound because unchecking the others changes their checkboxes too.
                notifyDataSetChanged();
            }
        });

        // Runs the same toggle as the checkbox, so tapping the option text acts like tapping its
        // box.
        holder.tvOption.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // when clicked, if it was checked then uncheck it otherwise check it
                boolean isParticularOptionChecked = Boolean.valueOf(mDataList.get(position).get("isChecked"));
                if (isParticularOptionChecked) {
//                    if is checked then uncheck
                    initData();
                } else {
//                    else check and uncheck others
                    setChecked(position);
                    checkOption(position);
                }
                notifyDataSetChanged();
            }
        });
        // add listener end

    }

    // check option
    private void checkOption(int position) {
        // Shows a toast only when the right-option field is "1" (case ignored); a wrong choice
        // shows nothing. A missing field throws here.
        String rightAnswer = mDataList.get(position).get(ApiGetQuestionList.KEY_is_right_option);
        if (rightAnswer.equalsIgnoreCase("1")) {
            Toast.makeText(mContext, "Right Option", Toast.LENGTH_LONG).show();
        }
    }

    // set check or uncheck status of all options programmatically
    private void setChecked(int position) {
        // Checks only the given position and unchecks the rest, keeping a single selection.
        for (int i = 0; i < mDataList.size(); i++) {
            if (i == position) {
                mDataList.get(i).put("isChecked", String.valueOf(true));
            } else {
                mDataList.get(i).put("isChecked", String.valueOf(false));
            }
        }
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        //        declare global view of the layout
        public TextView tvOption;

        CheckBox cbOption;
        // declare global view of the layout end


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            //            assign global view
            tvOption = itemView.findViewById(R.id.tv_option_rvitem_question_list_mcq_option);

            cbOption = itemView.findViewById(R.id.cb_option_rvitem_question_list_mcq_option);
            // assign global view end

        }//        constructor end
    }
}
