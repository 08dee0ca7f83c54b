/*
 * Lists fee payments for a date, one row per payment, with the paid amount, student id, photo,
 * name and class. The amount and id come straight from the row map. The student and class come
 * from JSON strings nested in it, parsed by functions.getArrayFromString, and Picasso loads the
 * photo.
 */
package talrebex;

import android.content.Context;
import android.util.Log;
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

import calvora.ApiGetFeeCollectionByDate;

public class RvFeeCollectionStudentListAdapter extends RecyclerView.Adapter<RvFeeCollectionStudentListAdapter.MyViewHolder> {
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentInfo = new ArrayList<>();
    ArrayList<HashMap<String, String>> mTransportInfo = new ArrayList<>();

    Context context;
    Functions functions;

    /**
     * The list is held by reference, and getItemCount follows its size.
     */
    public RvFeeCollectionStudentListAdapter(Context context, ArrayList<HashMap<String, String>> mDataList){
        this.context = context;
        this.mDataList = mDataList;
        functions = new Functions(context);
    }

    @Override
    public RvFeeCollectionStudentListAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_fee_collection_student_list, parent, false);
        RvFeeCollectionStudentListAdapter.MyViewHolder myViewHolder = new RvFeeCollectionStudentListAdapter.MyViewHolder(view);

        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(RvFeeCollectionStudentListAdapter.MyViewHolder holder, final int position) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap = mDataList.get(position);
        Log.d("list>>", "" + mDataList);
        // The amount is shown after an "Amount Rs:" prefix, e.g. "Amount Rs:1500".
        holder.tv_amount.setText("Amount Rs:" + hashMap.get(ApiGetFeeCollectionByDate.KEY_paid_amount));
        holder.tvStudentId.setText(hashMap.get(ApiGetFeeCollectionByDate.KEY_student_id));

        // Student details are a JSON string holding a list, and only its first entry is used. A row
        // whose details are missing, fail to parse or are empty (a deleted student) shows the
        // placeholder photo and no name or class.
        String strStudentInfo = hashMap.get(ApiGetFeeCollectionByDate.KEY_student_details);
        ArrayList<HashMap<String, String>> studentList = new ArrayList<>();
        if (strStudentInfo != null) {
            try {
                // A parse failure is only logged, which leaves the list empty.
                studentList = functions.getArrayFromString(strStudentInfo);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        // Adding one empty map lets the get(0) calls below succeed, with every lookup on it
        // returning null.
        if (studentList.isEmpty()) {
            studentList.add(new HashMap<String, String>());
        }


        // A null path starts no request, so the placeholder icon stays. Otherwise the photo is
        // fetched and resized to 140 by 140 pixels. Both callbacks are empty, so the result of the
        // load is not acted on.
        String strImage = studentList.get(0).get(ApiGetFeeCollectionByDate.KEY_student_img_path);

        Picasso.with(context).load(strImage).resize(140, 140).placeholder(R.drawable.icons_user_checked_80).into(holder.iv_std_image, new Callback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onError() {
            }
        });
        // A null name shows as empty text.
        holder.tv_std_name.setText(studentList.get(0).get(ApiGetFeeCollectionByDate.KEY_stu_name));


        // The class is a second JSON string nested inside the student entry, and again only its
        // first entry is read. A missing class string, an empty list or a JSONException leaves the
        // class text empty.
        holder.tv_class_section_name.setText("");
        ArrayList<HashMap<String, String>> classList = new ArrayList<>();
        String strClass = studentList.get(0).get(ApiGetFeeCollectionByDate.KEY_class);
        Log.d("strClass>>>", "" + strClass);
        if (strClass != null) {
            try {
                // Parsed the same way as the student details, and only the first map's class and
                // section names are read.
                classList = functions.getArrayFromString(strClass);

                String strclassName = classList.get(0).get(ApiGetFeeCollectionByDate.KEY_class_name);
                String strSectionName = classList.get(0).get(ApiGetFeeCollectionByDate.KEY_section_name);

                // With a section the text reads e.g. "5 : A"; without one it reads "Class :5".
                if(strSectionName != null)
                {
                    holder.tv_class_section_name.setText(strclassName + " : " + strSectionName);
                }else {
                    holder.tv_class_section_name.setText("Class :"+strclassName);
                }

            } catch (JSONException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Finds the photo, name, class, amount and id views once per inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView iv_std_image;
        TextView tv_std_name, tv_amount,tvStudentId,tv_class_section_name;

        public MyViewHolder(View itemView) {
            super(itemView);
            iv_std_image = (ImageView) itemView.findViewById(R.id.iv_student_pic_rvitem_fee_collection_student_list);
            tv_std_name = (TextView) itemView.findViewById(R.id.tv_std_name_rvitem_fee_collection_student_list);
            tv_class_section_name = (TextView) itemView.findViewById(R.id.tv_class_name_rvitem_fee_collection_student_list);
            tv_amount = (TextView) itemView.findViewById(R.id.tv_amount_rvitem_fee_collection_student_list);
            tvStudentId = (TextView) itemView.findViewById(R.id.tv_student_id_rvitem_fee_collection_student_list);
        }
    }
}
