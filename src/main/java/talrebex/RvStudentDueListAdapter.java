/*
 * Lists students with an outstanding due and builds a personalised SMS for each row from that
 * row's "template" value. The placeholders are filled with the regards text typed in
 * SmsStudentDueListActivity, the student name, the class name and the due amount. Each bind stores
 * the finished message back into the static mDataList under "sms", shows per-row character and
 * segment counts, and overwrites the activity's total SMS count.
 */
package talrebex;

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
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.SmsStudentDueListActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetClassStudentPaylist;
import calvora.ApiGetCurrentStudent;

public class RvStudentDueListAdapter extends RecyclerView.Adapter<RvStudentDueListAdapter.MyViewHolder> {

    String CLASS_NAME;
    /**
     * Static and replaced by each constructor call, so the finished "sms" strings written during
     * binding can be read from this shared list. Rows that have never been bound have no "sms"
     * entry.
     */
    public static ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    Context mContext;
    Activity mActivity;
    Functions functions;

    public RvStudentDueListAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList, String CLASS_NAME) {
        this.mDataList = dataList;
        this.mActivity = activity;
        this.CLASS_NAME = CLASS_NAME;
        // The application context is kept for Picasso and Functions. The activity reference is
        // used only to obtain it.
        this.mContext = mActivity.getApplicationContext();
        functions = new Functions(mActivity.getApplicationContext());
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvStudentName, tvContact, tvAmount;
        public TextView tvSmsPreview, tvSmsChar, tvSmsCount;
        public ImageView ivProfile;

        public MyViewHolder(View view) {
            super(view);
            ivProfile = (ImageView) view.findViewById(R.id.iv_profile_pic_rvitem_student_due_list);
            tvStudentName = (TextView) view.findViewById(R.id.tv_student_name_rvitem_student_due_list);
            tvContact = (TextView) view.findViewById(R.id.tv_contact_number_rvitem_due_list);
            tvAmount = (TextView) view.findViewById(R.id.tv_amount_rvitem_due_list);
            tvSmsPreview = (TextView) view.findViewById(R.id.tv_sms_preview);
            tvSmsChar = (TextView) view.findViewById(R.id.tv_sms_char);
            tvSmsCount = (TextView) view.findViewById(R.id.tv_sms_count);
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_student_due_list, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, int position) {
        final HashMap<String, String> item = new HashMap<>();
        item.clear();
        item.putAll(mDataList.get(position));
        String current_due = item.get(ApiGetClassStudentPaylist.KEY_current_due);
        String studentName = item.get(ApiGetCurrentStudent.KEY_stu_name);
        // The roll number is appended in parentheses, for example "Name(12)".
        holder.tvStudentName.setText(studentName + "(" + item.get(ApiGetCurrentStudent.KEY_student_roll_no) + ")");
        holder.tvContact.setText(item.get(ApiGetClassStudentPaylist.KEY_contact_number));
        holder.tvAmount.setText("Current Due Rs: " + current_due);

        String image_url = item.get(ApiGetCurrentStudent.KEY_student_img_path);
        Picasso.with(mContext).load(image_url).resize(140, 140)
                .placeholder(R.drawable.attendence)
                .into(holder.ivProfile, new Callback() {
                    @Override
                    public void onSuccess() {
                    }

                    @Override
                    public void onError() {
                    }
                });

        // Every row must carry a "template" string, because setTemplate calls replace on it and a
        // missing value throws NullPointerException.
        String master_template = item.get("template");
        String sms = setTemplate(master_template, holder, studentName, CLASS_NAME, current_due);
        mDataList.get(position).put("sms", sms);
        holder.tvSmsPreview.setText(sms);
    }

    private String setTemplate(String master_template, MyViewHolder holder, String studentName, String CLASS_NAME, String amount) {
        String sms = master_template;
        // The regards text is read from the activity's edit field at bind time, so rows bound
        // earlier keep the old text until they are rebound.
        sms = sms.replace("{#regards#}", SmsStudentDueListActivity.edtRegards.getText().toString());
        sms = sms.replace("{#student_name#}", studentName);
        sms = sms.replace("{#class_name_and_amount#}", "Class(" + CLASS_NAME + ") is Rs " + amount);
        int characters = sms.length();
        holder.tvSmsChar.setText("Chars:" + characters);
        // Segments are characters divided by 160, rounded up. For example, 161 characters gives
        // ceil(1.00625) = 2, and 160 gives 1. An empty message gives 0.
        int smsLenght = (int) ((Math.ceil(((float) characters / 160f)) + 0.0f));
        holder.tvSmsCount.setText("Sms Count:" + smsLenght);
        // The activity total is this row's segment count multiplied by the number of rows, for
        // example 2 × 25 = 50. It is overwritten by whichever row was bound most recently, and
        // SMS_COUNT stores the same number as a string.
        smsLenght = smsLenght * mDataList.size();
        SmsStudentDueListActivity.tvSmsCount.setText("Sms Count:" + smsLenght);
        SmsStudentDueListActivity.SMS_COUNT = String.valueOf(smsLenght);
        return sms;
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
