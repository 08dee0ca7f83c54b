/*
 * Lists the students of a vehicle route in rvitem_pickup_students_list rows, each row a map keyed
 * by ApiGetVehicleRouteDetails constants. onBindViewHolder loads the student photo at 140x140 with
 * Picasso and sets the name. It then turns the row's class field, held as JSON text, into a list
 * of maps through the Functions instance made in the constructor.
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

import network.Functions;

import org.json.JSONException;

import calvora.ApiGetVehicleRouteDetails;

public class RvStudentListAdapterInner extends RecyclerView.Adapter<RvStudentListAdapterInner.MyVieHolder> {

    Context context;
    Functions functions;
    /**
     * The constructor replaces this with its argument, kept by reference, so getItemCount follows
     * the caller's list.
     */
    ArrayList<HashMap<String, String>> mStudents = new ArrayList<>();

    public RvStudentListAdapterInner(Context context, ArrayList<HashMap<String, String>> attendances) {
        this.context = context;
        this.mStudents = attendances;
        functions = new Functions(context);
    }

    @Override
    public MyVieHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View v =
                LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.rvitem_pickup_students_list, parent, false);
        MyVieHolder vh = new MyVieHolder(v);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyVieHolder holder, int position) {

        HashMap<String, String> mStuMap = new HashMap<>();
        mStuMap = mStudents.get(position);

        String STUDENT_IMAGE_URL= mStuMap.get(ApiGetVehicleRouteDetails.KEY_student_img_path);
        // The placeholder shows until the download finishes, and resize scales the image to
        // 140x140 before display. Both callbacks are empty, so neither outcome changes anything
        // else in the row.
        Picasso.with(context).load(STUDENT_IMAGE_URL).resize(140, 140).placeholder(R.drawable.icons_students_100_white).into(holder.iv_student_image_route_details, new Callback() {
            @Override
            public void onSuccess() {

            }
            @Override
            public void onError() {

            }
        });
        holder.tv_student_name_route_details.setText(mStuMap.get(ApiGetVehicleRouteDetails.KEY_stu_name));
        ArrayList<HashMap<String, String>> classArrayList = new ArrayList<>();
        String classString = mStuMap.get(ApiGetVehicleRouteDetails.KEY_class);
        // A JSONException is only logged. classArrayList then stays the empty list created above,
        // which the branch below handles.
        try {
            classArrayList = functions.getArrayFromString(classString);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Only the first class entry is shown, as "class:section". An empty list, from a parse
        // failure or an empty array, leaves the class text blank.
        if (classArrayList.isEmpty()) {
            // Clearing the text matters because holders are recycled and would otherwise still
            // show an earlier student's class.
            holder.tv_student_class_route_details.setText("");
        } else {
            // For example, class name "5" with section "B" gives "5:B".
            holder.tv_student_class_route_details.setText(classArrayList.get(0).get(ApiGetVehicleRouteDetails.KEY_class_name) + ":" + classArrayList.get(0).get(ApiGetVehicleRouteDetails.KEY_section_name));
        }


    }

    @Override
    public int getItemCount() {
        return mStudents.size();
    }

    /**
     * Non-static holder that finds the photo, name and class views once per inflated item.
     */
    public class MyVieHolder extends RecyclerView.ViewHolder {

        TextView tv_student_name_route_details;
        TextView tv_student_class_route_details;
        ImageView iv_student_image_route_details;

        public MyVieHolder(View itemView) {
            super(itemView);
            iv_student_image_route_details = itemView.findViewById(R.id.iv_student_image_route_details);
            tv_student_class_route_details = itemView.findViewById(R.id.tv_student_class_route_details);
            tv_student_name_route_details = itemView.findViewById(R.id.tv_student_name_route_details);
        }
    }
}
