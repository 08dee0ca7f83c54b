/*
 * Shows infrastructure entries from guest dashboard data. Each entry is a string map holding a
 * building name and an images field that contains a JSON string. onBindViewHolder parses that
 * string into a list of maps through the Functions instance built in the constructor. It then
 * loads the first entry's image URL with Picasso at 140 by 140 pixels behind a placeholder, and
 * sets the building name. Parsing runs again on every bind, because nothing parsed is cached on
 * the adapter or the holder.
 */
package mivovan;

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

import welranex.ApiGetGuestDashBoard;

public class RvInfrastructureAdapter extends RecyclerView.Adapter<RvInfrastructureAdapter.MyViewHolder> {

    ArrayList<HashMap<String,String>> mDataList = new ArrayList<>();
    Context context;

    /**
     * This instance is created once per adapter from the constructor's context and is used only
     * for parsing the images field.
     */
    Functions functions;

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_infras_image;
        TextView tv_infras_name;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_infras_image = itemView.findViewById(R.id.iv_infras_image);
            tv_infras_name = itemView.findViewById(R.id.tv_infras_name);
        }
    }

    public RvInfrastructureAdapter(Context context,ArrayList<HashMap<String,String>> dataList) {
        this.context = context;
        this.mDataList = dataList;
        functions = new Functions(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.guest_rvitem_infrastructure, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {

        HashMap<String,String> hashMap = new HashMap<>();
        // The map created on the previous line is discarded in favour of the row's map.
        hashMap = mDataList.get(position);

        ArrayList<HashMap<String,String>> imageList = new ArrayList<>();

        String images = hashMap.get(ApiGetGuestDashBoard.KEY_images);

        try {
            // A null images value skips parsing and leaves the empty list. A JSONException is
            // printed and also leaves the empty list, so the row still binds and shows the
            // placeholder.
            if (images != null) imageList = functions.getArrayFromString(images);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Only the first image is shown. With no parsed entry the URL stays null and only the
        // placeholder is shown.
        String imageUrl = null;
        // Guards against both a null result from getArrayFromString and an empty list before index
        // 0 is read.
        if (imageList != null && !imageList.isEmpty()) {
            imageUrl = imageList.get(0).get(ApiGetGuestDashBoard.KEY_image_url);
        }

        // Picasso resizes the image to 140 by 140 pixels before display and shows the students
        // icon while the image loads; both callbacks are empty.
        Picasso.with(context).load(imageUrl)
                .resize(140,140)
                .placeholder(R.drawable.icons_students_100_white)
                .into(holder.iv_infras_image, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        // The building name is set after the image request is queued; the two steps do not depend
        // on each other.
        holder.tv_infras_name.setText(hashMap.get(ApiGetGuestDashBoard.KEY_building_name));
    }

    @Override
    public int getItemCount() {
        // The row count follows the list passed to the constructor.
        return mDataList.size();
    }
}
