/*
 * Shows each vehicle in the supplied list as a row with a "name(type)" line and a "Veh.No:" line,
 * reading values under ApiGetRouteDetails keys. RecyclerView calls onCreateViewHolder to inflate a
 * row and cache its two TextViews in MyViewHolder, then onBindViewHolder fills them for a
 * position; getItemCount bounds the positions. The adapter keeps the caller's list object itself,
 * so later edits to that list appear once the adapter is told of them.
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

public class RvVehicleListOnPickupPoint extends RecyclerView.Adapter<RvVehicleListOnPickupPoint.MyViewHolder>{
    Context context;
    /**
     * The constructor replaces this empty default with the caller's list, so a null argument makes
     * getItemCount throw.
     */
    ArrayList<HashMap<String,String>> mVehicleList = new ArrayList<>();

    public RvVehicleListOnPickupPoint(Context context,ArrayList<HashMap<String, String>> mVehicleList) {
        this.context=context;
        this.mVehicleList=mVehicleList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view= LayoutInflater.from(parent.getContext()).
                inflate(R.layout.rvitem_vehicle_list_on_pickups,parent,false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // The new map is thrown away on the next line; the row reads the list element itself.
        HashMap<String,String> mData=new HashMap<>();
         mData=mVehicleList.get(position);
         // A missing key is concatenated as "null", e.g. name "Bus 1" with no type shows "Bus
         // 1(null)".
         holder.tv_vehi_name_on_pickup.setText(mData.get(ApiGetRouteDetails.KEY_vehicle_name)+"("+mData.get(ApiGetRouteDetails.KEY_vehicle_type)+")");

         holder.tv_vehi_number_on_pickup.setText("Veh.No:"+mData.get(ApiGetRouteDetails.KEY_vehicle_number));


    }

    @Override
    public int getItemCount() {
        return mVehicleList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder{
        TextView tv_vehi_name_on_pickup,tv_vehi_number_on_pickup;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_vehi_name_on_pickup=itemView.findViewById(R.id.tv_vehi_name_on_pickup);
            tv_vehi_number_on_pickup=itemView.findViewById(R.id.tv_vehi_number_on_pickup);
        }
    }
}
