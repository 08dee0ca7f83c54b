/*
 * Lists a student's fees, each row showing the regular value and either a rupee-prefixed special
 * value or "No", with a button that first switches the row to edit mode and then saves. Saving
 * compares the entered text with the stored special value and, when it differs, runs an AsyncTask
 * that sends staff, session, student, class, fee id, old value and new value to
 * ApiUpdateStudentSpacialFee. The click handler and the task share the adapter's fee fields: the
 * click sets FEE_VALUE_OLD, onPreExecute fills the rest on the main thread, and doInBackground
 * reads them. A successful update starts CreateSpecialCaseActivity again.
 */
package adapter_admin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.CreateSpecialCaseActivity;

import java.util.ArrayList;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetStudentSpecialFee;
import ralrania.ApiUpdateStudentSpacialFee;

public class FeeSpecialCaseAdapter extends RecyclerView.Adapter<FeeSpecialCaseAdapter.MyViewHolder> {

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_fee_name_spacial_case, tv_fee_value_spacial_case,et_fee_spacial_value;
        Button btn_spacial_fee_value;

        public MyViewHolder(View view) {
            super(view);
            tv_fee_name_spacial_case = (TextView) view.findViewById(R.id.tv_fee_name_spacial_case);
            tv_fee_value_spacial_case = (TextView) view.findViewById(R.id.tv_fee_value_spacial_case);
            et_fee_spacial_value = (TextView) view.findViewById(R.id.et_fee_spacial_value);
            btn_spacial_fee_value = (Button) view.findViewById(R.id.btn_spacial_fee_value);
        }
    }

    Context context;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    /**
     * Request values shared by all rows rather than kept per row; each click and each started task
     * overwrites them. STAFF_ID is set only when a staff session exists and otherwise keeps its
     * earlier value, null at first.
     */
    String STUDENT_ID, CLASS_ID, SESSION_ID, FEE_VALUE_OLD = "", FEE_ID, FEE_VALUE, SCHOOL_CODE, STAFF_ID;
    boolean FLAG_EDIT = false;

    SessionManager sessionManager;
    Functions functions;
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;

    /**
     * Student, class and session ids stay fixed for the adapter's lifetime and go into every
     * update request.
     */
    public FeeSpecialCaseAdapter(Context context, ArrayList<HashMap<String, String>> list,
                                 String studentId, String classId, String sessionId) {
        this.context = context;
        this.mDataList = list;

        this.STUDENT_ID = studentId;
        this.CLASS_ID = classId;
        this.SESSION_ID = sessionId;

        this.sessionManager = new SessionManager(context);
        this.functions = new Functions(context);
    }

    @Override
    public FeeSpecialCaseAdapter.MyViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {

        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_create_special_case, parent, false);

        // The loader and connection detector are rebuilt each time a holder is created, and the
        // update code uses whichever was built last; a click always comes from a created holder,
        // so they exist by then.
        customProgressLoader = new CustomProgressLoader(context);
        connectionDetector = new ConnectionDetector(context);

        return new FeeSpecialCaseAdapter.MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final FeeSpecialCaseAdapter.MyViewHolder holder, final int position) {

        HashMap<String, String> map = new HashMap<>();

        map = mDataList.get(position);


        // Tag 0 marks view mode and 1 marks edit mode; resetting it on every bind puts a recycled
        // holder back in view mode.
        holder.btn_spacial_fee_value.setTag(0);

        holder.tv_fee_name_spacial_case.setText(map.get(ApiGetStudentSpecialFee.KEY_fee_name));
        holder.tv_fee_value_spacial_case.setText(map.get(ApiGetStudentSpecialFee.KEY_fee_value));
        String specialCase = map.get(ApiGetStudentSpecialFee.KEY_special_case);

        // A flag of "Yes" in any letter case shows the special value after a rupee sign; any other
        // flag shows "No", the text the save branch later compares against.
        if (specialCase.equalsIgnoreCase("Yes")) {
            holder.et_fee_spacial_value.setText("\u20B9 " + map.get(ApiGetStudentSpecialFee.KEY_special_value));
        } else {
            holder.et_fee_spacial_value.setText("No");
        }

        holder.btn_spacial_fee_value.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag, set at bind or by this row's previous click, decides whether this click
                // enters edit mode or saves.
                int tag = (int) holder.btn_spacial_fee_value.getTag();

                // Picks the old value sent with the update: the regular fee when the row has no
                // special case, otherwise the stored special value.
                if (!"Yes".equalsIgnoreCase(mDataList.get(position).get(ApiGetStudentSpecialFee.KEY_special_case))) {
                    FEE_VALUE_OLD = mDataList.get(position).get(ApiGetStudentSpecialFee.KEY_fee_value);
                } else {
                    FEE_VALUE_OLD = mDataList.get(position).get(ApiGetStudentSpecialFee.KEY_special_value);
                }

                if (tag == 0) {

                    FLAG_EDIT = true;

                    // Switching to tag 1 sends the next click on this row into the save branch;
                    // focus and cursor are requested so the field can be typed into at once.
                    holder.btn_spacial_fee_value.setTag(1);
                    holder.et_fee_spacial_value.setFocusable(true);
                    holder.et_fee_spacial_value.setFocusableInTouchMode(true);
                    holder.et_fee_spacial_value.setClickable(true);
                    holder.btn_spacial_fee_value.setText("SAVE");
                    holder.et_fee_spacial_value.requestFocus();
                    holder.et_fee_spacial_value.requestFocusFromTouch();
                    holder.et_fee_spacial_value.setCursorVisible(true);

                } else {
                    String specialFee = mDataList.get(position).get(ApiGetStudentSpecialFee.KEY_special_value);

                    // When the stored special value is "No", the raw text is compared with "No",
                    // so leaving the prefilled "No" untouched shows the prompt instead of saving.
                    if (specialFee.equalsIgnoreCase("No")) {
                        if (holder.et_fee_spacial_value.getText().toString().equalsIgnoreCase(specialFee)) {
                            Toast.makeText(context, "Enter Fee Value", Toast.LENGTH_LONG).show();
                        } else {
                            updateStudentSpacialFee(position, holder);
                        }
                    } else {
                        // Everything but digits and the decimal point is stripped before comparing,
                        // so "₹ 1500" becomes "1500" and "12.50" stays "12.50".
                        if (holder.et_fee_spacial_value.getText().toString().replaceAll("[^0-9.]", "").equalsIgnoreCase(specialFee)) {
                            Toast.makeText(context, "Enter Fee Value", Toast.LENGTH_LONG).show();
                        } else {
                            updateStudentSpacialFee(position, holder);
                        }
                    }

                }
            }
        });
    }

    /**
     * Runs one update: onPreExecute shows a non-cancelable loader and gathers inputs on the main
     * thread, doInBackground calls the API off it, and onPostExecute dismisses the loader and
     * reports the outcome. Each instance keeps the row position and holder it was started for.
     */
    private class UpdateStudentSpecialFeeCl extends AsyncTask<String, String, String> {

        Boolean status;
        int position;
        MyViewHolder mHolder;

        public UpdateStudentSpecialFeeCl(int position, MyViewHolder mHolder) {
            this.position = position;
            this.mHolder = mHolder;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();

            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);

            // Fee id is read from the row this task was started for, which is the row whose click
            // also set FEE_VALUE_OLD.
            FEE_ID = mDataList.get(position).get(ApiGetStudentSpecialFee.KEY_fee_id);
            // Keeps only digits and the decimal point, so an empty field sends an empty
            // string.
            FEE_VALUE = mHolder.et_fee_spacial_value.getText().toString().replaceAll("[^0-9.]", "");
            SCHOOL_CODE = sessionManager.getSchoolCode();
            if (sessionManager.isStaffLoggedIn()) {
                HashMap<String, String> staffSession = sessionManager.getStaffDetails();
                STAFF_ID = staffSession.get(SessionManager.KEY_staff_id);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // The context is cast to Activity, so the adapter must be built with an Activity
            // context or the task fails here.
            ApiUpdateStudentSpacialFee api = new ApiUpdateStudentSpacialFee((Activity) context);
            try {
                status = api.updateStudentSpacialFee(STAFF_ID, SESSION_ID, STUDENT_ID,
                        CLASS_ID, FEE_ID, FEE_VALUE_OLD, FEE_VALUE, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);

            customProgressLoader.dismiss();

            // status stays null when the response could not be parsed
            if (status != null && status) {
                Toast.makeText(context, "Success", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(context, CreateSpecialCaseActivity.class);
                // CLEAR_TOP with NEW_TASK starts CreateSpecialCaseActivity again, passing its
                // static SelectedStudent as the SELECTED_STUDENT extra.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("SELECTED_STUDENT", CreateSpecialCaseActivity.SelectedStudent);
                context.startActivity(intent);
            } else {
                Toast.makeText(context, "Error", Toast.LENGTH_LONG).show();
            }

        }
    }

    private void updateStudentSpacialFee(int position, MyViewHolder mHolder) {
        // Connectivity is checked before any task starts; when offline only a short toast appears
        // and the row stays in edit mode with tag 1.
        if (connectionDetector.isConnectingToInternet()) {
            new UpdateStudentSpecialFeeCl(position, mHolder).execute();
        } else {
            Toast.makeText(context, "Internet Connection Problem !!!", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
