/*
 * Draws the class cells inside one board and medium row and lets a tap toggle a class. mDataList
 * holds the classes parsed for that row at bind time, and parent_position is the row's index in
 * RvSelectBoardMediamAdapter.mDataList. A tap does not take its result from mDataList. Instead it
 * parses the row's stored class text again, flips the tapped class and sets the row's flag to
 * match. It then writes the text back and asks the board adapter held by AddProductActivity to
 * rebind, which creates fresh cell adapters from the new text.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AddProductActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClass;
import calvora.ApiGetClassAttendenceStatus;

public class RvSelectClass_ForProductAdapter extends RecyclerView.Adapter<RvSelectClass_ForProductAdapter.MyViewHolder> {
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context context;
    int parent_position;
    Functions functions;

    public RvSelectClass_ForProductAdapter(Context context, ArrayList<HashMap<String, String>> mDataList, int parent_position) {
        this.context = context;

        // Kept by reference. Index i in this list must match index i in the parent row's class
        // text, which holds while both come from the same string.
        this.mDataList = mDataList;
        this.parent_position=parent_position;
        functions = new Functions(context);

    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rvitem_select_class_for_product, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(i);

        String class_name = hashMap.get(ApiGetClassAttendenceStatus.KEY_class_name);
        String class_id = hashMap.get(ApiGetClassAttendenceStatus.KEY_class_id);
        String section_name = hashMap.get(ApiGetClassAttendenceStatus.KEY_section_name);
        String section_id = hashMap.get(ApiGetClassAttendenceStatus.KEY_section_id);

        // show the section name below the class name when there is one
        if(section_name!=null) {
            myViewHolder.tvClassName.setText(class_name + "\n" + section_name);
        }else{
            myViewHolder.tvClassName.setText(class_name);
        }
        // Selected cells get the highlighted background and text colour, others a grey outline and
        // grey text. A missing flag counts as unselected.
        if(Boolean.valueOf(hashMap.get("selected"))){
            myViewHolder.ll_parent.setBackgroundResource(R.drawable.bg_select_class);
            myViewHolder.tvClassName.setTextColor(context.getResources().getColor(R.color.highlight_color1));
        }else{
            myViewHolder.ll_parent.setBackgroundResource(R.drawable.bg_white_outline_grey);
            myViewHolder.tvClassName.setTextColor(context.getResources().getColor(R.color.grey4));
        }

        myViewHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //toggle the class in the parent board mediam's class array,
                //update the board mediam selection, then store the array back as a string


                ArrayList<HashMap<String, String>> arrayClass = new ArrayList<>();
                String activeClasses = RvSelectBoardMediamAdapter.mDataList.get(parent_position).get(ApiGetClass.KEY_class);

                try {
                    arrayClass = functions.getArrayFromString(activeClasses);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // The current state is read from the freshly parsed parent text, not from this
                // adapter's list, so the tap flips whatever is stored at that moment.
                if(Boolean.valueOf(arrayClass.get(i).get("selected"))){
                    //make class non selected
                    arrayClass.get(i).put("selected","false");
                    //***Select board mediam only if any of its class are selected else not. Make it non selected
                    if(!isAnySubjectSelected(i)){
                        //make board mediam non selected
                        RvSelectBoardMediamAdapter.mDataList.get(parent_position).put("selected",String.valueOf(false));
                    }

                }else{
                    //make class selected and its board mediam selected
                    arrayClass.get(i).put("selected","true");
                    // Selecting any one class always marks its board and medium row selected as
                    // well.
                    RvSelectBoardMediamAdapter.mDataList.get(parent_position).put("selected",String.valueOf(true));
                }


                Gson gson=new Gson();
                String sclass=gson.toJson(arrayClass);
                RvSelectBoardMediamAdapter.mDataList.get(parent_position).put(ApiGetClass.KEY_class,sclass);


                // The rebind goes through the activity's static adapter, so
                // AddProductActivity.rvSelectBoardMediamAdapter must already point to the adapter
                // that owns these rows.
                AddProductActivity.rvSelectBoardMediamAdapter.notifyDataSetChanged();
            }
        });

    }
    //***Select board mediam only if any of its class are selected else not. Make it non selected
    private Boolean isAnySubjectSelected(int i) {
        // Marks class i unselected in this adapter's own list first, so the scan counts only the
        // other classes. Example: with A and B selected, deselecting A finds B and returns true,
        // keeping the row selected; with only A selected, it returns false.
        mDataList.get(i).put("selected", "false");
        for (int j = 0; j < mDataList.size(); j++) {
            if (Boolean.valueOf(mDataList.get(j).get("selected"))) {
                return true;
            }
        }
        return false;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tvClassName;
        LinearLayout ll_parent;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tvClassName=itemView.findViewById(R.id.tv_classname_rvitem_select_class_product);
            ll_parent=itemView.findViewById(R.id.ll_parent_rvitem_select_class_product);

        }
    }
}
