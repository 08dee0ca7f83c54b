/*
 * Binds pickup-point maps to rows that show the name, time and distance from school, and each row
 * holds a nested horizontal RecyclerView of that pickup's students. onBindViewHolder parses the
 * row's students string with Functions.getArrayFromString into a new list and gives it a fresh
 * RvStudentListAdapterInner, so the nested list is rebuilt each time a row is bound.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import talrebex.RvStudentListAdapterInner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetVehicleRouteDetails;

public class RvVehicleRoutePickupsAdapter extends RecyclerView.Adapter<RvVehicleRoutePickupsAdapter.MyViewHolder> {

    Context context;
    /**
     * Replaced by the list given to the constructor; getItemCount returns its size.
     */
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Functions functions;
    /**
     * Overwritten on every bind, so it refers only to the nested adapter of the last row bound.
     */
    RvStudentListAdapterInner studentListAdapterInner;

    public RvVehicleRoutePickupsAdapter(Context context, ArrayList<HashMap<String, String>> mDataList) {
        this.context = context;
        this.mDataList = mDataList;
        functions= new Functions(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Passing false to inflate lets the RecyclerView attach the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_vehi_route_pickups,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);

        holder.tv_pickup_name_veh_route_details.setText(hashMap.get(ApiGetVehicleRouteDetails.KEY_pickup_pont_name));
        holder.tv_pickup_time_veh_route_details.setText(hashMap.get(ApiGetVehicleRouteDetails.KEY_pickup_time));
        holder.tv_distance_veh_route_details.setText(hashMap.get(ApiGetVehicleRouteDetails.KEY_distance_from_school));

        ArrayList<HashMap<String, String>> mStudentList = new ArrayList<>();
        // The students come as array text inside the pickup map.
        String students = hashMap.get(ApiGetVehicleRouteDetails.KEY_students);

        try {
            // If parsing fails, mStudentList stays empty and the nested list shows no items.
            mStudentList = functions.getArrayFromString(students);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Compares against the literal text "null"; a Java null also passes this test, because
        // "null".equals(null) is false.
        if (!"null".equals(students)){

            holder.rv_pickup_students.setLayoutManager(new LinearLayoutManager(context, RecyclerView.HORIZONTAL, false));
            holder.rv_pickup_students.setNestedScrollingEnabled(false);
            holder.rv_pickup_students.setItemAnimator(new DefaultItemAnimator());
            studentListAdapterInner = new RvStudentListAdapterInner(context, mStudentList);
            holder.rv_pickup_students.setAdapter(studentListAdapterInner);
        } else {
            // Clears the nested adapter so a recycled holder does not keep showing the students of
            // the row it last bound.
            holder.rv_pickup_students.setAdapter(null);
        }



    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Looks up each row's views once, when the row is inflated, and reuses them on every later
     * bind.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_pickup_name_veh_route_details,tv_pickup_time_veh_route_details, tv_distance_veh_route_details;
        RecyclerView rv_pickup_students;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_pickup_name_veh_route_details = (TextView) itemView.findViewById(R.id.tv_pickup_name_veh_route_details);
            tv_pickup_time_veh_route_details = (TextView) itemView.findViewById(R.id.tv_pickup_time_veh_route_details);
            tv_distance_veh_route_details = (TextView) itemView.findViewById(R.id.tv_distance_veh_route_details);
            rv_pickup_students = (RecyclerView) itemView.findViewById(R.id.rv_pickup_students);
        }
    }
}
