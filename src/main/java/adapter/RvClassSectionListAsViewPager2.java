/*
 * Renders a caller-supplied list of class and section maps as tiles, with one highlighted tile. It
 * keeps the caller's list rather than copying it, and the constructor stores a "selected" string
 * in every map. Binding turns that flag into either the highlighted look or an outlined tile with
 * grey text. Nothing here reacts to taps, so a new highlight needs the flags rewritten and the
 * rows rebound.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClassAttendenceStatus;

public class RvClassSectionListAsViewPager2 extends RecyclerView.Adapter<RvClassSectionListAsViewPager2.MyViewHolder> {
    ArrayList<HashMap<String, String>> mDataList=new ArrayList<>();
    Context mContext;
    Functions functions;



    public RvClassSectionListAsViewPager2(Context mContext, ArrayList<HashMap<String, String>> mDataList, int selectedPosition) {
        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(mContext);

        //Select position state = true
        initView(selectedPosition);
    }


    /**
     * Only the index equal to selectedPosition gets "true" and every other index gets "false". For
     * example, selectedPosition 0 in a list of two gives true, false, and a position past the end
     * marks no tile.
     */
    private void initView(int selectedPosition) {
        for(int i=0; i<mDataList.size();i++  ){
            if(i == selectedPosition) {
                mDataList.get(i).put("selected", String.valueOf(true));
            }else {
                mDataList.get(i).put("selected", String.valueOf(false));
            }
        }
    }


    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvClass;
        public LinearLayout llClass;
        public MyViewHolder(View itemView) {
            super(itemView);
            tvClass =itemView.findViewById(R.id.tv_class_section_name__vpitem_class_section_studentpass);
            llClass = itemView.findViewById(R.id.ll_class_section_name__vpitem_class_section_studentpass);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.vpitem_class_section_studentpass, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        ArrayList<HashMap<String, String>> mClassList = new ArrayList<>();
        final HashMap<String, String> mDataModel = new HashMap<>();

        mDataModel.clear();
        // Uses a fresh copy of the entry for each bind, so the list map itself is left untouched.
        mDataModel.putAll(mDataList.get(position));
        String currentClassName = mDataModel.get(ApiGetClassAttendenceStatus.KEY_class_name);
        final String currentClassId = mDataModel.get(ApiGetClassAttendenceStatus.KEY_class_id);
        String currentSectionName = mDataModel.get(ApiGetClassAttendenceStatus.KEY_section_name);
        final String currentSectionId = mDataModel.get(ApiGetClassAttendenceStatus.KEY_section_id);


        // A section of null or the literal text "null" counts as absent. Class X with section B
        // renders as X and B on separate lines, and class X alone renders as X.
        if(currentSectionName != null && !currentSectionName.equals("null")){
            holder.tvClass.setText(currentClassName+"\n"+currentSectionName);
        }else {
            holder.tvClass.setText(currentClassName);
        }
        // A missing "selected" key parses as false, so such an entry gets the outlined grey style.
        Boolean isSelected = Boolean.valueOf(mDataModel.get("selected"));
        if(isSelected) {
            holder.llClass.setBackgroundResource(R.drawable.bg_select_class);
            holder.tvClass.setTextColor(mContext.getResources().getColor(R.color.highlight_color1));
        }else {
            holder.llClass.setBackgroundResource(R.drawable.bg_prim_outline_prim);
            holder.tvClass.setTextColor(mContext.getResources().getColor(R.color.grey5));
        }




    }



    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
