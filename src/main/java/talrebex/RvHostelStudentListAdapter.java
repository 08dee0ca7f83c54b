/*
 * Binds hostel student records to list rows. Each record is a map of strings; the photo is loaded
 * asynchronously by Picasso, name and father's name are copied directly, and the class and hostel
 * entries arrive as JSON text that functions.getArrayFromString turns into lists of maps, of which
 * only the first entry is shown. Every text view is set on each bind, including the empty cases,
 * so recycled rows never show a previous student's class, room or caution money.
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

import calvora.ApiGetClassAttendenceStatus;
import calvora.ApiGetHostelStudents;
import calvora.ApiGetTransportStudents;

public class RvHostelStudentListAdapter extends RecyclerView.Adapter<RvHostelStudentListAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    ArrayList<HashMap<String, String>> mStudentInfo = new ArrayList<>();
    /**
     * Holds the parsed hostel entries of the row being bound; it is replaced on every bind, so it
     * is only meaningful inside onBindViewHolder.
     */
    ArrayList<HashMap<String, String>> mHostelInfo = new ArrayList<>();
    Context context;
    Functions functions;


    /**
     * Holds the image and five text views of one row, looked up once when the row is created.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView ivImageStudent;
        TextView tvStudentName, tvClassSectionName, tvFatherName, tvRoomNo, tvCautionMoney;


        public MyViewHolder(View itemView) {
            super(itemView);

            ivImageStudent = (ImageView) itemView.findViewById(R.id.iv_image_rvitem_hostel_student_list);
            tvStudentName = (TextView) itemView.findViewById(R.id.tv_student_name_rvitem_hostel_student_list);
            tvClassSectionName = (TextView) itemView.findViewById(R.id.tv_class_section_name_rvitem_hostel_student_list);
            tvFatherName = (TextView) itemView.findViewById(R.id.tv_father_name_rvitem_hostel_student_list);
            tvRoomNo = (TextView) itemView.findViewById(R.id.tv_room_no_rvitem_hostel_student_list);
            tvCautionMoney = (TextView) itemView.findViewById(R.id.tv_caution_money_rvitem_hostel_student_list);


        }
    }

    public RvHostelStudentListAdapter(Context context, ArrayList<HashMap<String, String>> list) {

        this.context = context;
        mDataList = list;

        functions = new Functions(this.context);

    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_hostel_student_list, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);

        String url = "";

        // Student info

        url = map.get(ApiGetHostelStudents.KEY_student_img_path);

        // The photo is resized to 140 by 140 pixels and the placeholder icon shows while it loads;
        // both callbacks are empty, so the adapter does nothing further on success or failure.
        Picasso.with(context)
                .load(url)
                .resize(140, 140)
                .placeholder(R.drawable.icons_students_100_white)
                .into(holder.ivImageStudent, new Callback() {
                    @Override
                    public void onSuccess() {

                    }

                    @Override
                    public void onError() {

                    }
                });

        holder.tvStudentName.setText(map.get(ApiGetHostelStudents.KEY_stu_name));
        // Concatenation turns a missing father name into "Father :null".
        holder.tvFatherName.setText("Father :" + map.get(ApiGetHostelStudents.KEY_father_name));


        String classString = "";
        ArrayList<HashMap<String, String>> mClass = new ArrayList<>();
        mClass = new ArrayList<>();

        // The class field is read with a key constant from ApiGetTransportStudents, while the
        // class and section names inside it use ApiGetHostelStudents keys.
        classString = map.get(ApiGetTransportStudents.KEY_class);

        // When the class key is absent or cannot be parsed, the class text stays empty.
        holder.tvClassSectionName.setText("");
        if (classString != null) {

            try {
                // Only the first parsed entry supplies class and section. An empty array throws
                // IndexOutOfBoundsException, which is caught below and leaves the text empty.
                mClass = functions.getArrayFromString(classString);

                // The section test compares against the literal text "null": class "5" with
                // section "A" shows "5 : A", while section "null" shows just "5".
                if (!"null".equals(mClass.get(0).get(ApiGetClassAttendenceStatus.KEY_section_name))) {
                    holder.tvClassSectionName.setText(mClass.get(0).get(ApiGetHostelStudents.KEY_class_name) + " : " +
                            mClass.get(0).get(ApiGetHostelStudents.KEY_section_name));
                } else {
                    holder.tvClassSectionName.setText(mClass.get(0).get(ApiGetHostelStudents.KEY_class_name));
                }

            } catch (JSONException | IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
        }

        // Hostel info
        String hostelInfoString = "";
        // A missing key gives null here, which is passed to the parser as is.
        hostelInfoString = map.get(ApiGetHostelStudents.KEY_hostel_info);

        try {
            // mHostelInfo is a field, so when parsing throws it is reset to an empty list.
            mHostelInfo = functions.getArrayFromString(hostelInfoString);
        } catch (JSONException e) {
            e.printStackTrace();
            mHostelInfo = new ArrayList<>();
        }

        // Room and caution money are set only when hostel info has an entry, e.g. "Rs:500".
        // Otherwise the views are cleared.
        if (!mHostelInfo.isEmpty()) {

            HashMap<String, String> pickMap = new HashMap<>();
            // Only the first hostel entry is used; any further entries are ignored.
            pickMap = mHostelInfo.get(0);

            holder.tvRoomNo.setText(pickMap.get(ApiGetHostelStudents.KEY_room_no));
            holder.tvCautionMoney.setText("Rs:" + pickMap.get(ApiGetHostelStudents.KEY_caution_money));

        } else {
            holder.tvRoomNo.setText("");
            holder.tvCautionMoney.setText("");
        }

    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

}
