/*
 * Shows a list of Model2 items in a RecyclerView, one row per item, with each row's single text
 * view set to the item's class name. The constructor's list is held by reference, so the row count
 * and the bound text both read the caller's list directly.
 */
package talrebex;

import DataModels.Model2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;

public class RvStaff_TeachingClasses_Adapter extends RecyclerView.Adapter<RvStaff_TeachingClasses_Adapter.MyViewHolder> {

    /**
     * The empty list here is replaced by the constructor argument; getItemCount and binding use
     * whichever list was passed in.
     */
    ArrayList<Model2> arrayList = new ArrayList<>();
    Context context;

    public RvStaff_TeachingClasses_Adapter(Context context, ArrayList<Model2> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_staff_teaching_classes_,parent,false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        Model2 item = arrayList.get(position);
        holder.className.setText(item.getClassName());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView className;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            // The text view is looked up once per holder and reused each time the holder is
            // rebound to another position.
            className = itemView.findViewById(R.id.header_class);

        }
    }

}
