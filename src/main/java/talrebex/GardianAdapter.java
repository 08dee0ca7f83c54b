/*
 * Shows guardians as rows of an image and a name, reading one GardianModel per position from the
 * list given to the constructor. The adapter keeps that list as given, so the row count follows
 * its current size.
 */
package talrebex;

import DataModels.GardianModel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;

public class GardianAdapter extends RecyclerView.Adapter<GardianAdapter.MyViewHolder> {

    Context context;
    ArrayList<GardianModel> arrayList;

    public GardianAdapter(Context context, ArrayList<GardianModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_for_gardian_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        GardianModel model = arrayList.get(position);
        // The model's image value is passed to setImageResource, so it must be a drawable resource
        // id rather than a path or a bitmap.
        holder.iv_gardian.setImageResource(model.getImage());
        holder.tv_gardian.setText(model.getName());

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Finds the image and name views once per inflated rvitem_for_gardian_list row;
     * onBindViewHolder only sets their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_gardian;
        TextView tv_gardian;

        public MyViewHolder(View view)
        {
            super(view);

            iv_gardian = view.findViewById(R.id.iv_gardian);
            tv_gardian = view.findViewById(R.id.tv_gardian);
        }

    }
}
