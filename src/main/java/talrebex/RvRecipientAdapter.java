/*
 * Binds selected student maps to recipient rows. Three fields are copied straight from the map;
 * the class field holds JSON text of a list of class entries, which Functions parses on each bind,
 * and only the first entry is shown as class and section. A parse failure is logged and leaves the
 * class line blank rather than stopping the bind. The list is kept by reference, so changes need
 * an adapter notification.
 */
package talrebex;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.json.JSONException;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiFindStudent;
import network.Functions;

/**
 * The students picked as recipients (findStudent.php rows): name, enrollment number, father's
 * name and the class and section of their first class entry.
 */
public class RvRecipientAdapter extends RecyclerView.Adapter<RvRecipientAdapter.MyViewHolder> {

    Context mContext;
    ArrayList<HashMap<String, String>> mDataList;
    /**
     * One helper per adapter, built from the same context, used only to parse the class JSON.
     */
    Functions functions;

    public RvRecipientAdapter(Context context, ArrayList<HashMap<String, String>> list) {
        mContext = context;
        mDataList = list;
        functions = new Functions(context);
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_recipient, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        HashMap<String, String> student = mDataList.get(position);
        holder.tvStudentName.setText(student.get(ApiFindStudent.KEY_stu_name));
        holder.tvEnrollmentNo.setText(student.get(ApiFindStudent.KEY_student_enrollment_no));
        holder.tvFatherName.setText(student.get(ApiFindStudent.KEY_father_name));
        // Cleared first because holders are recycled: without it a row whose class list is empty
        // or unparsable would keep the class text of the student previously shown in that holder.
        holder.tvClass.setText("");
        try {
            // Parsed again on every bind; a malformed string throws JSONException and falls to the
            // catch.
            ArrayList<HashMap<String, String>> classes = functions.getArrayFromString(student.get(ApiFindStudent.KEY_class));
            if (!classes.isEmpty()) {
                // Only the first entry counts, e.g. class "5" and section "A" show as "5 : A";
                // further entries are ignored.
                holder.tvClass.setText(classes.get(0).get(ApiFindStudent.KEY_class_name) + " : " + classes.get(0).get(ApiFindStudent.KEY_section_name));
            }
        } catch (JSONException e) {
            // Logged only; the class text stays empty from the reset above.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tvStudentName, tvEnrollmentNo, tvFatherName, tvClass;

        public MyViewHolder(View itemView) {
            super(itemView);
            tvStudentName = itemView.findViewById(R.id.tv_student_name_recipient);
            tvEnrollmentNo = itemView.findViewById(R.id.tv_enrollment_no_recipient);
            tvFatherName = itemView.findViewById(R.id.tv_father_name_recipient);
            tvClass = itemView.findViewById(R.id.tv_class_recipient);
        }
    }
}
