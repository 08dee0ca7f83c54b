/*
 * Shows each subject a staff member teaches as "name (type)", with a nested five-column grid of
 * the classes it is taught in. The classes value is a string that Functions.getArrayFromString
 * parses into a list of maps, and each bind hands that list to a new RvClassAdapter. The fields
 * map, teachClasses and classAdapter are overwritten on every bind, so they hold only the most
 * recently bound row's values.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressDialog;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;

import org.json.JSONException;

import calvora.ApiGetStaffdetails;

public class RvStaffTeachSubjectAdapter extends RecyclerView.Adapter<RvStaffTeachSubjectAdapter.MyViewHolder> {

    Context mContext;
    ConnectionDetector connectionDetector;
    CustomProgressDialog customProgressLoader;
    Functions functions;
    ArrayList<HashMap<String, String>> arrayList=new ArrayList<>();
    HashMap<String, String> map=new HashMap<>();
    ArrayList<HashMap<String, String>> teachClasses=new ArrayList<>();
    RvClassAdapter classAdapter;

    String SUBJECT_ID,STAFF_ID;

    private static final int DURATION = 700;
    protected long mDuration = DURATION;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView subject;
        RecyclerView rv_clesses;
        ImageView iv_edit_sub;


        public MyViewHolder(View v) {
            super(v);

            subject = (TextView) v.findViewById(R.id.tv_subject_teach);
            rv_clesses = (RecyclerView) v.findViewById(R.id.rv_clesses);
            iv_edit_sub=(ImageView)v.findViewById(R.id.iv_edit_sub);

        }
    }

    /**
     * The list is kept by reference; the context serves the helpers and the nested grids.
     */
    public RvStaffTeachSubjectAdapter(Context context, ArrayList<HashMap<String, String>> arrayList) {

        this.mContext = context;
        this.arrayList = arrayList;

        connectionDetector = new ConnectionDetector(mContext);
        customProgressLoader = new CustomProgressDialog(mContext);
        functions = new Functions(mContext);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_teach_subjects, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        map=arrayList.get(position);

        String classes=map.get(ApiGetStaffdetails.KEY_teaching_classes);

        holder.subject.setText(map.get(ApiGetStaffdetails.KEY_subject_name)+" ("+map.get(ApiGetStaffdetails.KEY_subject_type)+")");
        // On a JSONException the class list is empty, so the grid still gets an adapter but shows
        // no cells.
        try {
            teachClasses=functions.getArrayFromString(classes);
        } catch (JSONException e) {
            e.printStackTrace();
            teachClasses=new ArrayList<>();
        }

               // With no classes value the nested adapter is removed, so a recycled holder does
               // not keep showing the previous row's classes.
               if (classes!=null){

            // Five columns per row, so 12 classes fill 3 rows; nested scrolling is off so the grid
            // moves with the outer list.
            RecyclerView.LayoutManager mLayoutManager1 = new GridLayoutManager(mContext, 5);
            holder.rv_clesses.setLayoutManager(mLayoutManager1);
            holder.rv_clesses.setNestedScrollingEnabled(false);
            holder.rv_clesses.setItemAnimator(new DefaultItemAnimator());
            classAdapter = new RvClassAdapter(mContext, teachClasses);
            holder.rv_clesses.setAdapter(classAdapter);
        } else {
            holder.rv_clesses.setAdapter(null);
        }

       holder.iv_edit_sub.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
           }
       });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }


}
