/*
 * Lists transport students, one row each with photo, name, class and section, vehicle, pickup
 * point and route. Each row map holds plain fields plus two JSON strings, one for class data and
 * one for transport data. Binding parses each with Functions.getArrayFromString and reads only the
 * first element. The photo loads through Picasso, resized to 140 by 140, with a placeholder icon
 * shown until it arrives.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetClassAttendenceStatus;
import calvora.ApiGetTransportStudents;

public class RvTransportStudentListAdapter extends RecyclerView.Adapter<RvTransportStudentListAdapter.MyViewHolder> {

    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    ArrayList<HashMap<String, String>> mStudentInfo = new ArrayList<>();
    /**
     * Scratch list reused by every bind; after binding it holds only the last bound row's
     * transport data.
     */
    ArrayList<HashMap<String, String>> mTransportInfo = new ArrayList<>();

    public RvTransportStudentListAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;

        functions = new Functions(context);
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_transport_std_image;
        TextView tv_transport_std_name, tv_transport_class_section_name;
        TextView tv_transport_vehicle_info, tv_transport_pickup_point_name;
        TextView tv_route_name;


        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_transport_std_image = (ImageView) itemView.findViewById(R.id.iv_transport_std_image);
            tv_transport_std_name = (TextView) itemView.findViewById(R.id.tv_transport_std_name);
            tv_transport_class_section_name = (TextView) itemView.findViewById(R.id.tv_transport_class_section_name);
            tv_transport_vehicle_info = (TextView) itemView.findViewById(R.id.tv_transport_vehicle_info);
            tv_transport_pickup_point_name = (TextView) itemView.findViewById(R.id.tv_transport_pickup_point_name);
            tv_route_name = (TextView) itemView.findViewById(R.id.tv_transport_pickup_route_name);
        }
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_transport_student_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        HashMap<String, String> post = new HashMap<>();
        post = mDataList.get(position);

        String student_img_path = post.get(ApiGetTransportStudents.KEY_student_img_path);
        // Both Picasso callbacks are empty, so a finished or failed load changes nothing else in
        // the row.
        Picasso.with(context).load(student_img_path)
                .resize(140, 140)
                .placeholder(R.drawable.icons_students_100_white)
                .into(holder.iv_transport_std_image, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        String std_name = post.get(ApiGetTransportStudents.KEY_stu_name);
        holder.tv_transport_std_name.setText(std_name);

        ArrayList<HashMap<String, String>> stu_details = new ArrayList<>();
        String student_details = post.get(ApiGetTransportStudents.KEY_class);
        if (student_details != null) {
            try {
                stu_details = functions.getArrayFromString(student_details);
                // The section name is compared with the literal string "null". For class "5" and
                // section "A" the row reads "5 : A", while a section of "null" shows just "5".
                if (!"null".equals(stu_details.get(0).get(ApiGetClassAttendenceStatus.KEY_section_name))) {
                    holder.tv_transport_class_section_name.setText(stu_details.get(0).get(ApiGetTransportStudents.KEY_class_name) + " : " + stu_details.get(0).get(ApiGetTransportStudents.KEY_section_name));
                } else {
                    holder.tv_transport_class_section_name.setText(stu_details.get(0).get(ApiGetTransportStudents.KEY_class_name));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        String transport_info = post.get(ApiGetTransportStudents.KEY_transport_info);
        try {
            // On a JSONException, mTransportInfo is left empty for this row.
            mTransportInfo = functions.getArrayFromString(transport_info);
        } catch (JSONException e) {
            mTransportInfo = new ArrayList<>();
            e.printStackTrace();
        }

        // Example: vehicle Van, number 12, type mini, pickup Gate at 7:30, route North at 4 km
        // gives "Van:12:mini", "Gate(7:30)" and "Route :North(4 km)".
        if (!mTransportInfo.isEmpty()) {
            HashMap<String, String> trans_info = new HashMap<>();
            trans_info = mTransportInfo.get(0);
            holder.tv_transport_vehicle_info.setText(trans_info.get(ApiGetTransportStudents.KEY_vehicle_name) + ":" + trans_info.get(ApiGetTransportStudents.KEY_vehicle_number) + ":" + trans_info.get(ApiGetTransportStudents.KEY_vehicle_type));
            holder.tv_transport_pickup_point_name.setText(trans_info.get(ApiGetTransportStudents.KEY_pickup_point_name) + "(" + trans_info.get(ApiGetTransportStudents.KEY_pickup_time) + ")");
            holder.tv_route_name.setText("Route :"+trans_info.get(ApiGetTransportStudents.KEY_route_name) + "(" + trans_info.get(ApiGetTransportStudents.KEY_distance_from_school) + ")");

        } else {
            // Rows are recycled, so the three transport fields are cleared here; otherwise a row
            // without transport data would show the previous student's vehicle and route.
            holder.tv_transport_vehicle_info.setText("");
            holder.tv_transport_pickup_point_name.setText("");
            holder.tv_route_name.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
