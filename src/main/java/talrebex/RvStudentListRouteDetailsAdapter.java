/*
 * Binds student rows from a route-details response to RecyclerView items showing a photo, the name
 * with class and section, and vehicle and pickup details. Each row is a map of strings; the class
 * and transport fields hold nested array strings that the Functions helper parses into lists of
 * maps during binding. Only the first entry of each parsed list is shown. If a nested field is
 * missing or fails to parse, its list stays empty: the row then shows just the name and blank
 * vehicle lines.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetRouteDetails;

public class RvStudentListRouteDetailsAdapter extends RecyclerView.Adapter<RvStudentListRouteDetailsAdapter.MyViewHolder> {

    Context context;
    /**
     * This initial list is replaced by the constructor argument, so the adapter reads the caller's
     * list directly.
     */
    ArrayList<HashMap<String, String>> mStudentlist=new ArrayList<>();
    Functions functions;

    public RvStudentListRouteDetailsAdapter(Context context, ArrayList<HashMap<String, String>> mStudentlist1) {
        this.context = context;
        // Stores the caller's list reference, not a copy, so getItemCount and binding read
        // whatever that list holds at the time.
        mStudentlist = mStudentlist1;
        // One Functions instance is created per adapter and reused on every bind to parse the
        // nested class and transport strings.
        functions=new Functions(context);
    }

    /**
     * Looks up the four child views once per inflated row, so rebinding a recycled row only
     * changes their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_std_name_route_details, tv_std_vehicle_info_route_details,tv_std_vehicle_pickup_info_route_details;
        ImageView tv_std_image_route_details;

        public MyViewHolder(View view) {
            super(view);
            tv_std_image_route_details = (ImageView) view.findViewById(R.id.tv_std_image_route_details);
            tv_std_name_route_details = (TextView) view.findViewById(R.id.tv_std_name_route_details);
            tv_std_vehicle_info_route_details = (TextView) view.findViewById(R.id.tv_std_vehicle_info_route_details);
            tv_std_vehicle_pickup_info_route_details = (TextView) view.findViewById(R.id.tv_std_vehicle_pickup_info_route_details);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing false for attachToRoot lets RecyclerView attach the row itself, while the parent
        // still supplies the layout params.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_student_list_route_details, parent, false);
        return new RvStudentListRouteDetailsAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        HashMap<String, String> dataObj=new HashMap<>();
        dataObj=mStudentlist.get(position);
        String imgUrl=dataObj.get(ApiGetRouteDetails.KEY_student_img_path);
        // The photo is scaled to 140 by 150 pixels, and the placeholder shows until it loads; both
        // callbacks are empty, so a failed load just leaves the placeholder.
        Picasso.with(context).load(imgUrl).resize(140,150).placeholder(R.drawable.icons_placeholder).into(holder.tv_std_image_route_details, new com.squareup.picasso.Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {
            }
        });
        // Starts as an empty list so that a missing class field or a JSONException both lead to
        // the name-only branch.
        ArrayList<HashMap<String, String>> mClassArray = new ArrayList<>();
        String classArrayString=dataObj.get(ApiGetRouteDetails.KEY_class);
        if(classArrayString!=null) {
            try {
                mClassArray = functions.getArrayFromString(classArrayString);
            } catch (JSONException e) {
                // On a parse error the assignment above is skipped, so mClassArray keeps its empty
                // default.
                e.printStackTrace();
            }
        }
        if(!mClassArray.isEmpty()) {
            // Shows only the first class entry, e.g. name(5:A).
            holder.tv_std_name_route_details.setText(dataObj.get(ApiGetRouteDetails.KEY_stu_name)+"("+mClassArray.get(0).get(ApiGetRouteDetails.KEY_class_name)+":"+mClassArray.get(0).get(ApiGetRouteDetails.KEY_section_name)+")");
        } else {
            // With no class entry only the name is shown, for example "Ravi" instead of
            // "Ravi(5:A)".
            holder.tv_std_name_route_details.setText(dataObj.get(ApiGetRouteDetails.KEY_stu_name));
        }


        // Same empty default as the class list; a null or unparsable transport string ends up in
        // the clearing branch below.
        ArrayList<HashMap<String, String>> mTransportDetails = new ArrayList<>();
        String transportDetailsArrayString=dataObj.get(ApiGetRouteDetails.KEY_transport_info);
        if(transportDetailsArrayString!=null) {
            try {
                mTransportDetails = functions.getArrayFromString(transportDetailsArrayString);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // When there is no transport entry, these two views are cleared. Only the first
        // transport entry is used, shown as name(number:type) and "Pickup Time:" plus its time.
        if(!mTransportDetails.isEmpty()){
            holder.tv_std_vehicle_info_route_details.setText(mTransportDetails.get(0).get(ApiGetRouteDetails.KEY_vehicle_name)+"("+ mTransportDetails.get(0).get(ApiGetRouteDetails.KEY_vehicle_number)+":"+mTransportDetails.get(0).get(ApiGetRouteDetails.KEY_vehicle_type)+")");
            holder.tv_std_vehicle_pickup_info_route_details.setText("Pickup Time:"+ mTransportDetails.get(0).get(ApiGetRouteDetails.KEY_pickup_time));
        } else {
            // The views are cleared explicitly because a recycled holder would otherwise still
            // show the previous student's vehicle text.
            holder.tv_std_vehicle_info_route_details.setText("");
            holder.tv_std_vehicle_pickup_info_route_details.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // The row count comes straight from the list, so it follows any changes made to the
        // caller's list.
        return mStudentlist.size();
    }
}
