/*
 * Lists contact-us entries, each showing a name and number, with a call icon and a WhatsApp icon
 * that are shown or hidden by per-row flags. The call icon follows the same path as the contact
 * list: it stores the number in CONTACT_NUMBER, then makeCall either places the call or asks for
 * CALL_PHONE. The hosting Activity must forward its permission result to
 * onRequestPermissionsResult, which retries the stored number. The WhatsApp icon first checks that
 * WhatsApp is installed, then opens its send link for the row's number, or shows a toast if the
 * app is missing.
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
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceStudentActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.Functions;

import calvora.ApiGetContactUsList;

public class RvContactUs2Adapter extends RecyclerView.Adapter<RvContactUs2Adapter.MyViewHolder> {
    /**
     * Matched in onRequestPermissionsResult to recognise the answer to this adapter's
     * call-permission request.
     */
    private static final int PERMISSION_REQUEST_CODE = 101;
    Context mContext;
    ArrayList<HashMap<String, String>> mDataList;
    Activity mActivity;
    Functions functions;

    /**
     * Last number tapped by either icon; a permission grant retries the call with it.
     */
    String CONTACT_NUMBER;
    AttendanceStudentActivity attendanceStudentActivity;
    /**
     * Flag value meaning enabled; flags are compared ignoring case.
     */
    String TAG_TRUE = "1";

    public RvContactUs2Adapter(Activity activity, ArrayList<HashMap<String, String>> dataList) {

        mDataList = new ArrayList<HashMap<String, String>>();
        mDataList = dataList;
        mActivity = activity;
        mContext = activity.getApplicationContext();
        functions = new Functions(mContext);
        attendanceStudentActivity = new AttendanceStudentActivity();
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_contact_us2, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HashMap<String, String> item = mDataList.get(position);

        holder.tvContactPerson.setText(item.get(ApiGetContactUsList.KEY_contact_name));
        holder.tvContactNumber.setText(item.get(ApiGetContactUsList.KEY_contact_number));

        // For example, an on-call flag of "1" shows the icon, while "0" or any other value hides
        // it with GONE so it takes no space. Both flag keys must be present in each row, since
        // equalsIgnoreCase is called on the map value.
        if (item.get(ApiGetContactUsList.KEY_on_call).equalsIgnoreCase(TAG_TRUE)) {
            holder.ivCall.setVisibility(View.VISIBLE);
        } else {
            holder.ivCall.setVisibility(View.GONE);
        }
        if (item.get(ApiGetContactUsList.KEY_on_whatsapp).equalsIgnoreCase(TAG_TRUE)) {
            holder.ivWhatsApp.setVisibility(View.VISIBLE);
        } else {
            holder.ivWhatsApp.setVisibility(View.GONE);
        }

        holder.ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CONTACT_NUMBER = mDataList.get(position).get(ApiGetContactUsList.KEY_contact_number);
                // An empty number shows a toast instead of dialling.
                if (!CONTACT_NUMBER.isEmpty()) {
                    makeCall(CONTACT_NUMBER);
                } else {
                    Toast.makeText(mActivity, "Contact Number Not found", Toast.LENGTH_LONG).show();
                }
            }
        });

        holder.ivWhatsApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CONTACT_NUMBER = mDataList.get(position).get(ApiGetContactUsList.KEY_contact_number);
                // The number is appended as the phone parameter exactly as stored, with no
                // encoding.
                String url = "https://api.whatsapp.com/send?phone=" + CONTACT_NUMBER;
                try {
                    // Throws NameNotFoundException when WhatsApp is not installed
                    PackageManager pm = mContext.getPackageManager();
                    pm.getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    // The send link is opened as a VIEW intent. NEW_TASK is needed because
                    // mContext is the application context.
                    Intent i = new Intent(Intent.ACTION_VIEW);
                    i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    i.setData(Uri.parse(url));
                    mContext.startActivity(i);
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(mContext, "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                    e.printStackTrace();
                }
            }
        });

    }

    public void makeCall(String contactNumber) {
        // ACTION_CALL dials without the dialer screen, so CALL_PHONE is checked first.
        Intent intent = new Intent(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + contactNumber));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without the permission, this intent is dropped and the call waits for the retry in
        // onRequestPermissionsResult.
        if (ActivityCompat.checkSelfPermission(mContext, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            requestForCallPermission();
        } else {
            mContext.startActivity(intent);
        }
    }

    public void requestForCallPermission() {
        // The permission is requested at once when no rationale is due; otherwise a short message
        // is shown and the permission is then requested again.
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
        public ImageView ivCall, ivWhatsApp;

        public MyViewHolder(View view) {
            super(view);
            // The number is shown in the view with the on-call id, and the person's name in the
            // contact-person view.
            tvContactNumber = view.findViewById(R.id.tv_contact_oncall_contact_us);
            tvContactPerson = view.findViewById(R.id.tv_contact_person_contact_us);
            ivCall = view.findViewById(R.id.iv_call_pr_contact_us);
            ivWhatsApp = view.findViewById(R.id.iv_whatsapp_contact_us);

        }
    }
}
