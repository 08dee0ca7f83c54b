/*
 * Binds students who have old dues, showing the parent label by gender, name with class, section
 * and roll number from the first class entry, a photo, and sums of the amounts and payments taken
 * from the old_due JSON. Each row's remaining amount is added to the activity-wide running total,
 * and countedDue keeps that total from counting the same position twice. getTotalDueAmount and
 * getPaid sum the two amount keys over every old-due entry.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.OldDueListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import org.json.JSONException;

import ralrania.ApiGetClassStudentOldDuelist;

import calvora.ApiFindStudent;
import calvora.ApiGetCurrentStudent;

/**
 * Binds students with old dues. Each bind also counts the row's remaining due once in the static
 * OldDueListActivity.total and refreshes its label.
 */
public class RvStudentOldDueListAdapter extends RecyclerView.Adapter<RvStudentOldDueListAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Maps each adapter position to the remaining due it last added to OldDueListActivity.total,
     * so a later bind can add only the difference.
     */
    private HashMap<Integer, Float> countedDue = new HashMap<>();

    Activity mActivity;
    Context mContext;
    Functions functions;

    public RvStudentOldDueListAdapter(Activity mActivity,
                                      ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        mContext = this.mActivity.getApplicationContext();
        functions = new Functions(this.mActivity.getApplicationContext());

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_student_old_due_list, parent, false);

        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {

        HashMap<String, String> map = new HashMap<>();
        map = mDataList.get(position);

        // A gender matching TAG_MALE gives "S/O: ", one matching TAG_FEMALE gives "D/O: ", and any
        // other value shows the father's name alone.
        if (map.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_MALE)) {
            holder.tvFatherName.setText("S/O: " + map.get(ApiGetCurrentStudent.KEY_father_name));
        } else if (map.get(ApiGetCurrentStudent.KEY_gender).equalsIgnoreCase(MyApplication.TAG_FEMALE)) {
            holder.tvFatherName.setText("D/O: " + map.get(ApiGetCurrentStudent.KEY_father_name));
        } else {
            holder.tvFatherName.setText(map.get(ApiGetCurrentStudent.KEY_father_name));
        }

        String class_str = map.get(ApiFindStudent.KEY_class);
        ArrayList<HashMap<String, String>> classList = new ArrayList<>();

        try {
            classList = functions.getArrayFromString(class_str);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The section is compared with the literal string "null". For example, class X, section A
        // and roll 7 show "Name-X:A(7)", while a "null" section shows "Name-Class:X(7)".
        if (!"null".equals(classList.get(0).get(ApiGetCurrentStudent.KEY_section_name))) {
            holder.tvStudentName.setText(map.get(ApiGetCurrentStudent.KEY_stu_name) + "-" +
                    classList.get(0).get(ApiGetCurrentStudent.KEY_class_name) + ":" +
                    classList.get(0).get(ApiGetCurrentStudent.KEY_section_name) + "(" +
                    classList.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no) + ")");

        } else {
            holder.tvStudentName.setText(map.get(ApiGetCurrentStudent.KEY_stu_name) + "-" +
                    "Class:" + classList.get(0).get(ApiGetCurrentStudent.KEY_class_name) +
                    "(" + classList.get(0).get(ApiGetCurrentStudent.KEY_student_roll_no) + ")");

        }

        String url = map.get(ApiGetCurrentStudent.KEY_student_img_path);
        // Each photo is resized to 140 by 140 pixels, with the attendance drawable as the
        // placeholder. The empty callbacks leave the placeholder in place if loading fails.
        Picasso.with(mContext)
                .load(url).resize(140, 140).placeholder(R.drawable.attendence).into(holder.ivProfile, new Callback() {
            @Override
            public void onSuccess() {

            }

            @Override
            public void onError() {

            }
        });

        String old_due = map.get(ApiGetClassStudentOldDuelist.KEY_old_due);
        ArrayList<HashMap<String, String>> oldDueList = new ArrayList<>();
        // A literal "null" skips the totals and leaves the amount views empty for this bind.
        holder.tvAmount.setText("");
        holder.tvTotal.setText("");
        holder.tvTotal_Paid.setText("");
        if (!"null".equals(old_due)) {

            try {
                oldDueList = functions.getArrayFromString(old_due);
                // For example, amounts "500" and "300" with paid amounts "200" and "0" give 800.0,
                // 200.0 and 600.0 remaining. Float text shows the ".0".
                float totalAmount = getTotalDueAmount(oldDueList);
                float totalPaid = getPaid(oldDueList);
                float totalRemaining = totalAmount - totalPaid;
                holder.tvAmount.setText("Amount: INR " + totalAmount);
                // This runs on every bind, so a row bound again replaces its earlier amount
                // rather than adding it again. The activity total counts distinct rows.
                Float previous = countedDue.put(position, totalRemaining);
                // For example, the first bind of position 3 with 600 remaining finds no previous
                // value and adds 600. A rebind with the same amount adds 600 - 600 = 0.
                OldDueListActivity.total += totalRemaining - (previous == null ? 0 : previous);
                OldDueListActivity.tvTotal.setText("Total Due Amount: INR " + OldDueListActivity.total);

                holder.tvTotal.setText("(Remaining Due Amount:" + totalRemaining + ")");
                holder.tvTotal_Paid.setText("(Total Paid:" + totalPaid + ")");

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

    }


    /**
     * Sums the amount key over all entries, and an empty list gives 0. A value that is not a
     * number makes Float.valueOf throw NumberFormatException, which is not caught here.
     */
    private float getTotalDueAmount(ArrayList<HashMap<String, String>> oldDueList) {
        float total = 0;
        for (int i = 0; i < oldDueList.size(); i++) {

            String amt = oldDueList.get(i).get(ApiGetClassStudentOldDuelist.KEY_amount);
            float amount = Float.valueOf(amt);
            total = total + amount;
        }


        return total;
    }

    /**
     * Same summation as getTotalDueAmount but over the amount_paid key. An empty list returns 0.
     */
    private float getPaid(ArrayList<HashMap<String, String>> oldDueList) {
        float totalPaid = 0;
        for (int i = 0; i < oldDueList.size(); i++) {

            String amt = oldDueList.get(i).get(ApiGetClassStudentOldDuelist.KEY_amount_paid);
            float amount = Float.valueOf(amt);
            totalPaid = totalPaid + amount;
        }

        return totalPaid;
    }


    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * Finds the photo view and the five text views once for each inflated row.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        public ImageView ivProfile;
        public TextView tvStudentName, tvAmount, tvFatherName, tvTotal, tvTotal_Paid;


        public MyViewHolder(View itemView) {
            super(itemView);

            ivProfile = (ImageView) itemView.
                    findViewById(R.id.iv_profile_pic_rvitem_student_old_due_list);
            tvStudentName = (TextView) itemView.
                    findViewById(R.id.tv_student_name_rvitem_student_old_due_list);
            tvFatherName = (TextView) itemView.
                    findViewById(R.id.tv_father_name_rvitem_student_old_due_list);
            tvAmount = (TextView) itemView.
                    findViewById(R.id.tv_amount_rvitem_student_old_due_list);
            tvTotal = (TextView) itemView.
                    findViewById(R.id.tv_total_rvitem_student_old_due_list);
            tvTotal_Paid = (TextView) itemView.
                    findViewById(R.id.tv_total_paid_rvitem_student_old_due_list);

        }
    }
}
