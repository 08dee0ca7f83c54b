/*
 * Lists subjects from Model1 items, each with a horizontal nested list of class names. Every bind
 * builds the same fixed eight-entry Model2 list, from "Nursary" to "V", whatever the subject, and
 * hands it to a new RvStaff_TeachingClasses_Adapter. ClassList and classes_adapter are overwritten
 * on each bind, so they hold only the last bound row's values.
 */
package talrebex;

import DataModels.Model1;
import DataModels.Model2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;

public class RvStaffTeaching_SubjectAdapter extends RecyclerView.Adapter<RvStaffTeaching_SubjectAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<Model1> arrayList=new ArrayList<>();
    ArrayList<Model2> ClassList=new ArrayList<>();
    RvStaff_TeachingClasses_Adapter classes_adapter ;

    /**
     * The list is kept by reference; only the context and the list are set here.
     */
    public RvStaffTeaching_SubjectAdapter(Context context,ArrayList<Model1> arrayList) {
        this.mContext=context;
        this.arrayList=arrayList;


    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView SubjectName;
        RecyclerView rv_class_;

        public MyViewHolder(View v) {
            super(v);

            SubjectName = (TextView) v.findViewById(R.id.tv_subject_name_add_stf_sub);
            rv_class_ = (RecyclerView) v.findViewById(R.id.rv_class_);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_staff_teaching_subject, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        Model1 Data=arrayList.get(position);
        holder.SubjectName.setText(Data.getSubjectName());
        // A fresh list on each bind gives every row's nested adapter its own list object, although
        // the entries are identical for every row.
        ClassList = new ArrayList<>();
        ClassList.add(new Model2("Nursary"));
        ClassList.add(new Model2("LKG"));
        ClassList.add(new Model2("UKG"));
        ClassList.add(new Model2("I"));
        ClassList.add(new Model2("II"));
        ClassList.add(new Model2("III"));
        ClassList.add(new Model2("IV"));
        ClassList.add(new Model2("V"));

        // Horizontal, with nested scrolling off, so the class names scroll sideways inside a row
        // while the outer list scrolls vertically.
        RecyclerView.LayoutManager mLayoutManager2 = new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        holder.rv_class_.setLayoutManager(mLayoutManager2);
        holder.rv_class_.setNestedScrollingEnabled(false);
        holder.rv_class_.setItemAnimator(new DefaultItemAnimator());
        classes_adapter = new RvStaff_TeachingClasses_Adapter(mContext, ClassList);
        holder.rv_class_.setAdapter(classes_adapter);

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }
}
