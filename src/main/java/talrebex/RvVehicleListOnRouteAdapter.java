/*
 * Lists the vehicles on a route, one row per map, showing "name(type)" and "Veh.No:" plus the
 * number, with values read under ApiGetRouteDetails keys. onCreateViewHolder inflates the row
 * layout and MyViewHolder caches its two TextViews once, so each onBindViewHolder call only sets
 * text. getItemCount is the size of the caller's list, which is held by reference rather than
 * copied.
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

import calvora.ApiGetRouteDetails;

public class RvVehicleListOnRouteAdapter extends RecyclerView.Adapter<RvVehicleListOnRouteAdapter.MyViewHolder> {

    Context context;
    /**
     * The empty default is overwritten by the constructor; passing null makes getItemCount throw.
     */
    ArrayList<HashMap<String,String>> mVehicleListOnRoute=new ArrayList<>();
    public RvVehicleListOnRouteAdapter(Context context,ArrayList<HashMap<String, String>> mVehicleListOnRoute) {
        this.context=context;
        this.mVehicleListOnRoute=mVehicleListOnRoute;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rvitem_vehicle_list_on_route,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        HashMap<String,String> mData=new HashMap<>();
        mData=mVehicleListOnRoute.get(position);

        // String concatenation turns a missing name or type into "null", e.g. "Van(null)".
        holder.tv_vehi_name_vehi_list_on_route.setText(mData.get(ApiGetRouteDetails.KEY_vehicle_name)+"("+mData.get(ApiGetRouteDetails.KEY_vehicle_type)+")");
        // The "Veh.No:" prefix is always added, so a missing number shows "Veh.No:null".
        holder.tv_vehi_number_vehi_list_on_route.setText("Veh.No:"+mData.get(ApiGetRouteDetails.KEY_vehicle_number));


    }

    @Override
    public int getItemCount() {
        return mVehicleListOnRoute.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_vehi_name_vehi_list_on_route, tv_vehi_number_vehi_list_on_route;
        public MyViewHolder(View itemView) {
            super(itemView);

            tv_vehi_name_vehi_list_on_route= itemView.findViewById(R.id.tv_vehi_name_vehi_list_on_route);
            tv_vehi_number_vehi_list_on_route=itemView.findViewById(R.id.tv_vehi_number_vehi_list_on_route);
        }
    }
}
