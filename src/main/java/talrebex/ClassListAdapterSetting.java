/*
 * Binds one row per class in the settings screen. A class's section field is either the marker
 * "No" or JSON text listing its sections. Sections are parsed, tagged with the class's board and
 * medium ids, and summed into a student total, then shown in a four-column grid through
 * ClassSectionListAdapterSetting. The section list built during a bind is captured by the row's
 * Add Section button and passed to AddSectionActivity. The Class Teacher button passes the whole
 * class map to ClassTeacherSettingActivity.
 */
package talrebex;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.ClassTeacherSettingActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.AddSectionActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClass;

public class ClassListAdapterSetting extends RecyclerView.Adapter<ClassListAdapterSetting.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList;
    /**
     * Replaced on each bind of a class that has sections, so it refers only to the last bound
     * grid's adapter.
     */
    ClassSectionListAdapterSetting classSectionListAdapterSetting;
    Context mContext;
    Functions functions;

    public ClassListAdapterSetting(Context mContext, ArrayList<HashMap<String, String>> mDataList) {
        ArrayList<HashMap<String, String>> mSectionList = new ArrayList<>();

        this.mDataList = mDataList;
        this.mContext = mContext;
        functions = new Functions(this.mContext);
    }
    /**
     * Marker text that the section field holds when a class has no sections. It is compared
     * ignoring case.
     */
    String TAG_SECTION="No";

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public RecyclerView rvClassSection;
        public TextView tvClassName;
        public TextView tvStudents;
        public Button btnAddSection;
        public Button btnClassTeacher;


        public MyViewHolder(View view) {
            super(view);
            rvClassSection = (RecyclerView) view.findViewById(R.id.rv_section_name_rvitem_class_name_class_setting_cms_setting);
            tvClassName= (TextView) view.findViewById(R.id.tv_class_name_rvitem_class_name_class_setting_cms_setting);
            tvStudents= (TextView) view.findViewById(R.id.tv_students_rvitem_class_name_class_setting_cms_setting);
            btnAddSection= (Button) view.findViewById(R.id.btn_add_section_rvitem_class_name_class_setting_cms_setting);
            btnClassTeacher= (Button) view.findViewById(R.id.btn_class_teacher_rvitem_class_name_class_setting_cms_setting);


        }
    }

    @Override
    public ClassListAdapterSetting.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_class_name_class_setting_cms_setting, parent, false);

        return new ClassListAdapterSetting.MyViewHolder(view);
    }


    @Override
    public void onBindViewHolder(final ClassListAdapterSetting.MyViewHolder holder, final int position) {
        HashMap<String, String> mDataMap=new HashMap<>();
        // Declared final so the Add Section click listener can capture it. It stays empty for a
        // class without sections.
        final ArrayList<HashMap<String, String>> mSectionList=new ArrayList<>();

        mDataMap = mDataList.get(position);

        ///for setting class name and student
        holder.tvClassName.setText("Class :" + mDataMap.get(ApiGetClass.KEY_class_name));
        // The raw section value, either the "No" marker or JSON text describing the sections.
        String sectionForClassArrayString = mDataMap.get(ApiGetClass.KEY_section);

        //if class not have any section then
        if (sectionForClassArrayString.equalsIgnoreCase(TAG_SECTION)) {
            // With no sections, the student count comes straight from the class map.
            holder.tvStudents.setText("Students:" + mDataMap.get(ApiGetClass.KEY_student));
            // Clearing the adapter removes any section grid left on a recycled holder.
            holder.rvClassSection.setAdapter(null);

        } else {

            try {
             ArrayList<HashMap<String, String>> tempUpdatedSSectionList=new ArrayList<>();
                tempUpdatedSSectionList=functions.getArrayFromString(sectionForClassArrayString);
                int totalStudent=0;
                for (int i=0;i<tempUpdatedSSectionList.size();i++){
                    HashMap<String, String> tempSectionMap=tempUpdatedSSectionList.get(i);
                    // Board and medium ids are copied from the class into each section map, so the
                    // grid adapter and AddSectionActivity receive them with every section.
                    tempSectionMap.put(ApiGetClass.KEY_board_id,mDataMap.get(ApiGetClass.KEY_board_id));
                    tempSectionMap.put(ApiGetClass.KEY_medium_id,mDataMap.get(ApiGetClass.KEY_medium_id));
                    mSectionList.add(tempSectionMap);

                    // Each section's count is parsed with Integer.valueOf, which throws
                    // NumberFormatException on non-numeric text; this catch block does not handle
                    // that. For sections with 20 and 15 students the row shows "Students:35".
                    totalStudent=totalStudent+Integer.valueOf(tempSectionMap.get(ApiGetClass.KEY_student));

                }
             holder.tvStudents.setText("Students:"+totalStudent);
                classSectionListAdapterSetting = new ClassSectionListAdapterSetting(mContext, mSectionList);
                // Four sections per grid row.
                holder.rvClassSection.setLayoutManager(new GridLayoutManager(mContext, 4));
                holder.rvClassSection.setItemAnimator(new DefaultItemAnimator());
                holder.rvClassSection.setNestedScrollingEnabled(false);
                holder.rvClassSection.setAdapter(classSectionListAdapterSetting);

            } catch (JSONException e) {
                // On a parse failure the student count and section grid for this row are left as
                // they were.
                e.printStackTrace();
            }



        }

        holder.btnAddSection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The class id is read at click time, from the position that was captured when the
                // row was bound.
                String classID=mDataList.get(position).get(ApiGetClass.KEY_class_id);
                Intent intent=new Intent(mContext, AddSectionActivity.class);
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work when mContext is not an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The list of HashMaps goes in as a Serializable extra, with board and medium ids
                // already added to each section.
                intent.putExtra("SECTION",mSectionList);
                intent.putExtra("CLASS_ID",classID);
                mContext.startActivity(intent);
            }
        });
        holder.btnClassTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(mContext, ClassTeacherSettingActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // Passes the whole class map as a Serializable extra.
                intent.putExtra("CLASS",mDataList.get(position));
                mContext.startActivity(intent);
            }
        });

    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
