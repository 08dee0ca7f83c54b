/*
 * Lists students, each row showing a photo, student name, father's name, address and amount taken
 * from one string map. Photos load through Picasso into the row's ImageView, with a placeholder
 * shown meanwhile. Rows are bound by position and counted from the list given to the constructor.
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

import calvora.ApiGetTransportStudents;

public class RvAccessoriesProvidedStudentListAdapter extends RecyclerView.Adapter<RvAccessoriesProvidedStudentListAdapter.MyViewHolder> {

    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentInfo = new ArrayList<>();
    ArrayList<HashMap<String, String>> mAccessoriesInfo = new ArrayList<>();
    Functions functions;

    public RvAccessoriesProvidedStudentListAdapter(Context applicationContext, ArrayList<HashMap<String, String>> arrayList) {

        context=applicationContext;
        mDataList=arrayList;
        functions =  new Functions(context);
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_accessories_provided_student_list,parent,false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        HashMap<String,String> map=new HashMap<>();
        map=mDataList.get(position);
        String std_img=map.get(ApiGetTransportStudents.KEY_student_img_path);

        // Picasso scales the photo to 140 by 140 pixels and shows the user drawable while loading.
        // Calling into on a recycled ImageView cancels that view's earlier request, so a late
        // download never lands in the wrong row. A null path makes no request and leaves just the
        // placeholder.
        Picasso.with(context).load(std_img).resize(140,140).placeholder(R.drawable.user).into(holder.iv_std_image, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        holder.tv_std_name.setText(map.get(ApiGetTransportStudents.KEY_stu_name));
        holder.tvFatherName.setText(map.get(ApiGetTransportStudents.KEY_father_name));
        holder.tvAddress.setText(map.get(ApiGetTransportStudents.KEY_current_address));
        String amount=map.get(ApiGetTransportStudents.KEY_amount);
        // An amount of "250" gives "Amount: Rs 250"; a missing amount gives "Amount: Rs null"
        // through string concatenation.
        holder.tvAmount.setText("Amount: Rs "+amount);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    /**
     * Finds the photo view and the four text labels once per inflated row, so binding only sets
     * their content.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView iv_std_image;
        TextView tv_std_name;
        TextView tvFatherName,tvAddress,tvAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            iv_std_image= itemView.findViewById(R.id.iv_std_image_rvitem_accessories_provided_student_list);
            tv_std_name= itemView.findViewById(R.id.tv_student_name_rvitem_accessories_provided_student_list);
            tvFatherName= itemView.findViewById(R.id.tv_father_name_rvitem_accessories_provided_student_list);
            tvAddress= itemView.findViewById(R.id.tv_address_rvitem_accessories_provided_student_list);
            tvAmount= itemView.findViewById(R.id.tv_amount_rvitem_accessories_provided_student_list);
        }
    }
}
