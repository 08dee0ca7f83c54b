/*
 * Lists a student's contacts, each showing a number and a name with the relation in parentheses,
 * plus a Call button. Tapping Call stores the number in CONTACT_NUMBER and passes it to makeCall.
 * makeCall places the call if CALL_PHONE is granted; otherwise it asks for the permission through
 * the Activity given to the constructor. That Activity must forward its permission result to
 * onRequestPermissionsResult, which retries the call with the stored number once access is
 * granted.
 */
package talrebex;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceStudentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetAttendanceStudent;

public class RvContactListAdapter extends RecyclerView.Adapter<RvContactListAdapter.MyViewHolder> {
    /**
     * onRequestPermissionsResult matches this code to recognise the answer to this adapter's own
     * request.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList;
    Activity mActivity;
    Functions functions;

    /**
     * Holds the last number tapped, so the call can be retried after the permission dialog closes.
     */
    String CONTACT_NUMBER;
    AttendanceStudentActivity attendanceStudentActivity;

    public RvContactListAdapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {

        mDataList = new ArrayList<HashMap<String, String>>();
        mDataList = dataList;
        mActivity = activity;
        // The application context is used for the permission check and for starting the call. The
        // Activity is kept because requesting a permission needs one.
        mContext = activity.getApplicationContext();
        functions = new Functions(mContext);
        attendanceStudentActivity = new AttendanceStudentActivity();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_student_contact_details, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HashMap<String, String> item = mDataList.get(position);

        holder.tvContactNumber.setText(item.get(ApiGetAttendanceStudent.KEY_contact_number));
        // Shows, for example, "Name(Relation)".
        holder.tvContactPerson.setText(item.get(ApiGetAttendanceStudent.KEY_contact_person_name) + "(" + item.get(ApiGetAttendanceStudent.KEY_contact_person_relation) + ")");

        holder.btnCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CONTACT_NUMBER = mDataList.get(position).get(ApiGetAttendanceStudent.KEY_contact_number);
                // An empty number shows a toast instead of dialling.
                if (!CONTACT_NUMBER.isEmpty()) {
                    makeCall(CONTACT_NUMBER);
                } else {
                    Toast.makeText(mActivity, "Contact Number Not found", Toast.LENGTH_LONG).show();
                }
            }
        });

    }

    public void makeCall(String contactNumber) {
        // ACTION_CALL dials at once without opening the dialer, which is why CALL_PHONE must be
        // granted first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactNumber));
        // FLAG_ACTIVITY_NEW_TASK is needed because the call is started from the application
        // context, not an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without the permission, this intent is dropped. The call happens only when
        // onRequestPermissionsResult calls makeCall again.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestForCallPermission();
        } else {
            mContext.startActivity(intent);
        }
    }

    public void requestForCallPermission() {
        // When no rationale is due, the request is made at once. When the system asks for a
        // rationale, a short message is shown and the request is then made again.
        if (!ActivityCompat.shouldShowRequestPermissionRationale(mActivity, Manifest.permission.CALL_PHONE)) {
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
        } else {
            Toast.makeText(mActivity, "Call permission is needed to call this number", Toast.LENGTH_LONG).show();
            ActivityCompat.requestPermissions(mActivity, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE);
        }
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // grantResults is empty when the request is interrupted. Only one permission is
            // requested, so index 0 is its result.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                makeCall(CONTACT_NUMBER);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public TextView tvContactPerson, tvContactNumber;
        public Button btnCall;

        public MyViewHolder(View view) {
            super(view);
            tvContactNumber = view.findViewById(R.id.tv_contact_number_rvitem_student_contact_details);
            tvContactPerson = view.findViewById(R.id.tv_contact_person_rvitem_student_contact_details);
            btnCall = view.findViewById(R.id.btn_call_rvitem_student_contact_details);

        }
    }
}
