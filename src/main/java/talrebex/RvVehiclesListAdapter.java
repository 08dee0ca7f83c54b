/*
 * Lists vehicles with an image, name, number and type, read from maps keyed by
 * ApiGetAllVehiclesList. Each bind starts a Picasso request that loads the image URL into the
 * row's ImageView at 140x140 with a school-bus placeholder, then sets the three texts directly.
 * onCreateViewHolder inflates the row layout and MyViewHolder looks up its four views once, so
 * binding only updates content.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetAllVehiclesList;

public class RvVehiclesListAdapter extends RecyclerView.Adapter<RvVehiclesListAdapter.MyViewHolder> {
    Context context;
    /**
     * The constructor replaces this default with the caller's list object; a null argument makes
     * getItemCount throw.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    public RvVehiclesListAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rvitem_vehicles_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        HashMap<String, String> mData = new HashMap<>();
        mData = mDataList.get(position);

//Loading vehicle image
        String vehicle_icon_url = mData.get(ApiGetAllVehiclesList.KEY_vehicle_image_url);
        // Picasso targets the holder's ImageView, so binding a recycled row to a new position
        // issues a new request for that same view and the placeholder shows until it finishes.
        Picasso.with(context)
                .load(vehicle_icon_url)
                .resize(140, 140)
                .placeholder(R.drawable.icons_school_bus)
                .into(holder.iv_vehicle_image_url, new Callback() {
                    // Both callbacks are empty, so neither success nor failure changes anything
                    // else in the row.
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });


        // TextView shows a null value as empty text, so a missing key leaves that field blank.
        holder.tv_vehicle_name.setText(mData.get(ApiGetAllVehiclesList.KEY_vehicle_name));
        holder.tv_vehicle_number.setText(mData.get(ApiGetAllVehiclesList.KEY_vehicle_number));
        holder.tv_vehicle_type.setText(mData.get(ApiGetAllVehiclesList.KEY_vehicle_type));

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_vehicle_name, tv_vehicle_number, tv_vehicle_type;
        ImageView iv_vehicle_image_url;

        public MyViewHolder(View itemView) {
            super(itemView);

            tv_vehicle_name = itemView.findViewById(R.id.tv_vehicle_name);
            tv_vehicle_number = itemView.findViewById(R.id.tv_vehicle_number);
            tv_vehicle_type = itemView.findViewById(R.id.tv_vehicle_type);
            iv_vehicle_image_url = itemView.findViewById(R.id.iv_vehicle_image_url);
        }
    }
}
