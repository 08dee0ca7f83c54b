/*
 * Lists class sections with their student counts from guest dashboard data, one string map per
 * row. onBindViewHolder sets the section name as received and builds the count label by string
 * concatenation. The constructor stores the caller's list by reference, and the adapter does no
 * sorting or filtering.
 */
package mivovan;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import welranex.ApiGetGuestDashBoard;

public class RvSectionsAdapter extends RecyclerView.Adapter<RvSectionsAdapter.MyViewHolder> {

    /**
     * This empty default is overwritten by the constructor's argument.
     */
    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    Context context;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_section_name_dashboard,tv_no_of_std;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_section_name_dashboard = itemView.findViewById(R.id.tv_section_name_dashboard);
            tv_no_of_std = itemView.findViewById(R.id.tv_no_of_std);
        }
    }

    public RvSectionsAdapter(Context context,ArrayList<HashMap<String,String>> dataList) {
        this.context = context;
        mDataList = dataList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_rvitem_sections_dashboard, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        HashMap<String,String> hashMap = new HashMap<>();
        // The freshly made map is replaced immediately by the row's map.
        hashMap = mDataList.get(position);

        holder.tv_section_name_dashboard.setText(hashMap.get(ApiGetGuestDashBoard.KEY_section_name));
        // A count of "32" is shown as " :  32 S". If the key is missing, concatenation turns the
        // null into the text "null", giving " :  null S".
        holder.tv_no_of_std.setText(" :  "+hashMap.get(ApiGetGuestDashBoard.KEY_number_of_student)+" S");
    }

    @Override
    public int getItemCount() {
        // The row count equals the size of the caller's list.
        return mDataList.size();
    }
}
