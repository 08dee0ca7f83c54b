/*
 * Shows one class name per row, read from each row map under ApiGetStaffdetails.KEY_class_name,
 * with no click handling.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetStaffdetails;

public class RvClassAdapter extends RecyclerView.Adapter<RvClassAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> arrayList = new ArrayList<>();
    Context mContext;

    public RvClassAdapter(Context mContext, ArrayList<HashMap<String, String>> arrayList) {

        this.mContext = mContext;
        this.arrayList = arrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_class, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HashMap<String, String> map = new HashMap<>();
        // Rows are read from the caller's list at bind time, so edits to that list show once the
        // caller notifies the adapter.
        map = arrayList.get(position);
        holder.tv_class.setText(map.get(ApiGetStaffdetails.KEY_class_name));


    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_class;

        /**
         * Caches the text view so a bind does not search the layout again.
         */
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_class = (TextView)itemView.findViewById(R.id.tv_class);
        }
    }
}
