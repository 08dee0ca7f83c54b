/*
 * Lists board and medium pairs. Each pair is a map whose "selected" flag is the text "true" or
 * "false" and whose class key holds a JSON array of class maps, each with its own "selected" flag.
 * Every bind parses that array and shows it in a five-column grid through
 * RvSelectClass_ForProductAdapter, which reads and writes this class's static mDataList by row
 * index. Row taps and the all-class switch parse the row's class text, change flags, serialise the
 * list back with Gson and store the string. They then call notifyDataSetChanged so every row and
 * its grid are rebuilt from the new text. Because the list is static, constructing a new adapter
 * replaces it for all readers.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClass;

public class RvSelectBoardMediamAdapter extends RecyclerView.Adapter<RvSelectBoardMediamAdapter.MyViewHolder> {
    /**
     * Static so the nested class adapters can reach the same rows. It holds the caller's list by
     * reference, so edits made here change the caller's maps.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mClass = new ArrayList<>();
    /**
     * Reassigned on every bind, so it points to the class adapter of whichever row was bound last.
     */
    public static RvSelectClass_ForProductAdapter rvSelectClass_forProductAdapter;
    int selected_position = 0;
    Context context;
    Functions functions;

    public RvSelectBoardMediamAdapter(Context context, ArrayList<HashMap<String, String>> mDataList, int selected_position) {
        this.context = context;
        RvSelectBoardMediamAdapter.mDataList = mDataList;
        this.selected_position = selected_position;
        functions = new Functions(context);
    }


    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.rvitem_select_board_mediam, viewGroup, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder myViewHolder, final int i) {

        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(i);
        myViewHolder.tv_boardmedium_name.setText(hashMap.get(ApiGetClass.KEY_board_name) + " : " + hashMap.get(ApiGetClass.KEY_medium_name));
        // Boolean.valueOf is true only for "true" in any letter case, so a missing flag counts as
        // not selected.
        if (Boolean.valueOf(hashMap.get("selected"))) {
            //change image
            myViewHolder.iv_checked.setImageResource(R.drawable.icons_checkmark_100);
        } else {
            myViewHolder.iv_checked.setImageDrawable(null);
        }
        String activeClasses = hashMap.get(ApiGetClass.KEY_class);
        // Reset before parsing so that a failed parse leaves this row with an empty grid instead
        // of the previous row's classes.
        mClass = new ArrayList<>();
        try {
            mClass = functions.getArrayFromString(activeClasses);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //set class rv
        myViewHolder.rv_class.setLayoutManager(new GridLayoutManager(context, 5));
        myViewHolder.rv_class.setNestedScrollingEnabled(false);
        myViewHolder.rv_class.setItemAnimator(new DefaultItemAnimator());
        // Each grid adapter gets the row index i so its clicks can find this row in the static
        // list.
        rvSelectClass_forProductAdapter = new RvSelectClass_ForProductAdapter(context, mClass, i);
        myViewHolder.rv_class.setAdapter(rvSelectClass_forProductAdapter);


        myViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the flag from the list at click time rather than from the map captured at
                // bind, since other taps may have changed it in between.
                if (Boolean.valueOf(mDataList.get(i).get("selected"))) {
                    deselectClass(i);

                } else {

                    selectClass(i);
                }
                // A full refresh is needed because the change touches both this row's check mark
                // and every cell in its nested grid.
                notifyDataSetChanged();
            }
        });

        // The old listener is removed first so that setting the state of a recycled switch does
        // not fire selectAllClass or deselectClass for this row.
        myViewHolder.switchAllClass.setOnCheckedChangeListener(null);
        // Example: a selected row whose classes are A true and B false shows the switch off;
        // turning the switch on marks both classes true.
        myViewHolder.switchAllClass.setChecked(allClassesSelected(hashMap, mClass));
        myViewHolder.switchAllClass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    selectAllClass(i);
                } else {
                    deselectClass(i);
                }
                notifyDataSetChanged();
            }
        });

    }

    /**
     * Clears the row flag and every class flag, then stores the classes back as JSON. If parsing
     * failed, the stored text becomes the empty array that Gson writes for an empty list.
     */
    private void deselectClass(int postion) {
        ArrayList<HashMap<String, String>> arrayClass = new ArrayList<>();
        //set board medium non-selected
        mDataList.get(postion).put("selected", String.valueOf(false));
        String activeClasses = mDataList.get(postion).get(ApiGetClass.KEY_class);

        try {
            arrayClass = functions.getArrayFromString(activeClasses);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Now making class inside this mediam non-selected
        for (int i = 0; i < arrayClass.size(); i++) {

            arrayClass.get(i).put("selected", "false");
        }


        Gson gson = new Gson();
        String sclass = gson.toJson(arrayClass);
        mDataList.get(postion).put(ApiGetClass.KEY_class, sclass);
    }

    //select class
    private void selectClass(int postion) {

        //set board medium selected
        mDataList.get(postion).put("selected", String.valueOf(true));

        // A row tap selects only the first class of the row and leaves the other class flags as
        // they were. With no classes, only the row flag changes and the class text is not
        // rewritten.
        ArrayList<HashMap<String, String>> arrayClass = new ArrayList<>();
        String activeClasses = mDataList.get(postion).get(ApiGetClass.KEY_class);
        try {
            arrayClass = functions.getArrayFromString(activeClasses);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Now making first class inside this mediam selected
        if (!arrayClass.isEmpty()) {
            arrayClass.get(0).put("selected", "true");

            Gson gson = new Gson();
            String sclass = gson.toJson(arrayClass);
            mDataList.get(postion).put(ApiGetClass.KEY_class, sclass);
        }

    }

    //select all classes
    private void selectAllClass(int postion) {

        //set board medium selected
        mDataList.get(postion).put("selected", String.valueOf(true));

        // Marks the row and all of its classes selected. As in selectClass, an empty or unparsable
        // class list leaves the stored class text untouched.
        ArrayList<HashMap<String, String>> arrayClass = new ArrayList<>();
        String activeClasses = mDataList.get(postion).get(ApiGetClass.KEY_class);
        try {
            arrayClass = functions.getArrayFromString(activeClasses);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Now making class inside this mediam selected
        if (!arrayClass.isEmpty()) {
            for(int i=0;i<arrayClass.size();i++){
                arrayClass.get(i).put("selected", "true");
            }

            Gson gson = new Gson();
            String sclass = gson.toJson(arrayClass);
            mDataList.get(postion).put(ApiGetClass.KEY_class, sclass);
        }

    }

    /**
     * True only when the row itself is selected and no class is unselected. A selected row with an
     * empty class list counts as all selected.
     */
    private boolean allClassesSelected(HashMap<String, String> row, ArrayList<HashMap<String, String>> classes) {
        if (!Boolean.valueOf(row.get("selected"))) {
            return false;
        }
        for (HashMap<String, String> c : classes) {
            if (!Boolean.valueOf(c.get("selected"))) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();

    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_boardmedium_name;
        public ImageView iv_checked;
        public RecyclerView rv_class;
        LinearLayout ll_board_mediam;
        Switch switchAllClass;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_boardmedium_name = itemView.findViewById(R.id.tv_boardmediam_name_rvitem_select_board_mediam);
            iv_checked = itemView.findViewById(R.id.iv_checked);
            rv_class = itemView.findViewById(R.id.rv_class_rvitem_select_board_mediam);
            ll_board_mediam = itemView.findViewById(R.id.ll_select_board_mediam_rvitem_select_board_mediam);
            switchAllClass=itemView.findViewById(R.id.switch_allclass_rvitem_select_board_mediam);

        }
    }
}
