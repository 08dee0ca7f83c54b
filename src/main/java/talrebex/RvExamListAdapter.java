/*
 * Shows a list of exams, with one of three row layouts picked from each row's status string. Each
 * row can open the details, paper-setting or result screens, or change the exam's status. A status
 * change runs in two background steps. ExamStatusGetter loads the status codes into
 * mExamStatusCode, removes the exam's current code and opens a bottom sheet, whose grid stores the
 * tapped index in SELECTED_POSITION. Done then starts ExamStatusUpdater, which reads that index
 * from the same list, sends the update with the session's school code and, on success, reopens
 * ExamListActivity.
 */
package talrebex;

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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamClassResultStatusActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamDetailsActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamListActivity;
import com.belveria.apps.codegenius.pizero_eduok.cms.ExamPaperSettingsActivity;

import java.util.ArrayList;
import java.util.HashMap;

import listener.RecycleViewTouchListener;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import calvora.ApiGetExamList;
import calvora.ApiGetExamStatusCode;
import calvora.ApiUpdateExamStatus;

/**
 * Each row is a map of strings keyed by ApiGetExamList constants. The adapter keeps the list
 * reference it was given, so the caller's list and this adapter's rows are the same object.
 */
public class RvExamListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. They
     * follow the status strings "1" for upcoming and "3" for over, with every other status shown
     * as live.
     */
    public static final int EXAM_STATUS_UPCOMMING = 1;
    public static final int EXAM_STATUS_LIVE = 2;
    public static final int EXAM_STATUS_OVER = 3;
    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();
    /**
     * Filled by the click handlers from the clicked row just before they build an intent, so they
     * hold the values of the last row clicked.
     */
    String examdate, examid, examname, sessionid, partici_class;
    RvExamStatusUpdateAdapter rvExamStatusUpdateAdapter;
    RecyclerView rvExamStatus;
    BottomSheetDialog dialog;
    Button btnDone;
    /**
     * Index into mExamStatusCode of the status picked in the bottom sheet. It is reset to 0 when
     * the sheet opens, changed on each tap, and read by ExamStatusUpdater when it starts.
     */
    int SELECTED_POSITION;
    /**
     * Status choices for the bottom sheet, replaced by each ExamStatusGetter run. The sheet
     * adapter and ExamStatusUpdater both index into it by SELECTED_POSITION, so it has to stay the
     * same between opening the sheet and pressing Done.
     */
    ArrayList<HashMap<String, String>> mExamStatusCode = new ArrayList<>();
    CustomProgressLoader customProgressLoader;
    ConnectionDetector connectionDetector;
    Activity mActivity;
    SessionManager sessionManager;
    Context context;
    /**
     * Read from SessionManager when an update starts and sent with the new status code.
     */
    String SCHOOL_CODE;

    /**
     * The activity is kept for the loader and bottom sheet, which need an activity window. Its
     * application context is used for toasts, intents and the helper objects.
     */
    public RvExamListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mActivity = mActivity;
        this.context = mActivity.getApplicationContext();
        this.mDataList = mDataList;

        // The connection detector, progress loader and session manager are created once here and
        // shared by both background tasks.
        connectionDetector = new ConnectionDetector(context);
        customProgressLoader = new CustomProgressLoader(mActivity);
        sessionManager = new SessionManager(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        View view;

        // Each known type inflates its own layout and returns its own holder class, which
        // onBindViewHolder later recognises with instanceof. getItemViewType yields only these
        // three codes, so this adapter never reaches the default branch.
        switch (viewType) {
            case EXAM_STATUS_UPCOMMING:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_upcomming_exams, parent, false);
                return new ExamUpcommingViewHolder(view);

            case EXAM_STATUS_LIVE:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_live_exams, parent, false);
                return new ExamLiveViewHolder(view);

            case EXAM_STATUS_OVER:
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.rvitem_over_exaams, parent, false);
                return new ExamOverViewHolder(view);

            default:
                break;
        }
        return null;
    }

    /**
     * Fills the row's texts from its map and attaches its click handlers. Each handler captures
     * the bound position and reads mDataList again at click time, so it uses whatever map sits at
     * that index when tapped.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {

        // The empty map is replaced at once by the row's own map.
        HashMap<String, String> data = new HashMap<>();
        data = mDataList.get(position);

        if (holder instanceof ExamUpcommingViewHolder) {

            final ExamUpcommingViewHolder viewHolder = (ExamUpcommingViewHolder) holder;
            viewHolder.tv_status_upcomming.setText(data.get(ApiGetExamList.KEY_status_name));
            viewHolder.tv_exam_name_st_upcomming.setText(data.get(ApiGetExamList.KEY_exam_name));
            viewHolder.tv_exam_date_st_upcomming.setText(data.get(ApiGetExamList.KEY_start_date));
            // The class value gets " class" appended, so "5" is shown as "5 class".
            viewHolder.tv_participating_class_st_upcomming.setText(data.get(ApiGetExamList.KEY_participating_class) + " class");

            // Paper settings appears only on upcoming rows. It passes the id, name, start date and
            // session id under the extra keys shown.
            viewHolder.tvExamPaperSetting.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    examid = mDataList.get(position).get(calvora.ApiGetExamList.KEY_exam_id);
                    examname = mDataList.get(position).get(calvora.ApiGetExamList.KEY_exam_name);
                    examdate = mDataList.get(position).get(calvora.ApiGetExamList.KEY_start_date);
                    sessionid = mDataList.get(position).get(calvora.ApiGetExamList.KEY_session_id);
                    // Starting an activity from the application context needs
                    // FLAG_ACTIVITY_NEW_TASK; CLEAR_TOP removes any screens above an existing
                    // instance of the target.
                    Intent intent = new Intent(context, ExamPaperSettingsActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("exam_id", examid);
                    intent.putExtra("EXAM_NAME", examname);
                    intent.putExtra("EXAM_DATE", examdate);
                    intent.putExtra("session_id", sessionid);

                    context.startActivity(intent);
                }
            });

            // Every row type wires the status button the same way. It passes the row's raw status
            // code so that code can be left out of the offered choices.
            viewHolder.tvUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String exam_status = mDataList.get(position).get(ApiGetExamList.KEY_status);
                    String exam_id = mDataList.get(position).get(calvora.ApiGetExamList.KEY_exam_id);
                    getExamStatus(exam_id, exam_status);
                }
            });

            viewHolder.tvExamDetails.setOnClickListener(examDetailsListener(position));
        }

        if (holder instanceof ExamOverViewHolder) {

            final ExamOverViewHolder viewHolder = (ExamOverViewHolder) holder;
            viewHolder.tv_status_over.setText(data.get(ApiGetExamList.KEY_status_name));
            viewHolder.tv_exam_name_st_over.setText(data.get(ApiGetExamList.KEY_exam_name));
            viewHolder.tv_exam_date_st_over.setText(data.get(ApiGetExamList.KEY_start_date));
            viewHolder.tv_participating_class_st_over.setText(data.get(ApiGetExamList.KEY_participating_class) + " class");

            // Results appears only on finished rows. Its extras use upper-case "EXAM_ID" and
            // "SESSION_ID", unlike the lower-case "exam_id" and "session_id" sent to the other
            // screens, and it also carries the participating class.
            viewHolder.tv_result_over.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    examid = mDataList.get(position).get(ApiGetExamList.KEY_exam_id);
                    sessionid = mDataList.get(position).get(ApiGetExamList.KEY_session_id);
                    examname = mDataList.get(position).get(calvora.ApiGetExamList.KEY_exam_name);
                    examdate = mDataList.get(position).get(calvora.ApiGetExamList.KEY_start_date);
                    partici_class = mDataList.get(position).get(calvora.ApiGetExamList.KEY_participating_class);

                    Intent intent = new Intent(context, ExamClassResultStatusActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                            | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.putExtra("EXAM_ID", examid);
                    intent.putExtra("SESSION_ID", sessionid);
                    intent.putExtra("EXAM_NAME", examname);
                    intent.putExtra("EXAM_DATE", examdate);
                    intent.putExtra("PARTICIPATING_CLASS", partici_class);

                    context.startActivity(intent);
                }
            });

            viewHolder.tvUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    String exam_status = mDataList.get(position).get(calvora.ApiGetExamList.KEY_status);
                    String exam_id = mDataList.get(position).get(calvora.ApiGetExamList.KEY_exam_id);
                    getExamStatus(exam_id, exam_status);
                }
            });

            viewHolder.tvExamDetails.setOnClickListener(examDetailsListener(position));
        }

        // Live rows offer only status update and details.
        if (holder instanceof ExamLiveViewHolder) {

            final ExamLiveViewHolder viewHolder = (ExamLiveViewHolder) holder;
            viewHolder.tv_status_live.setText(data.get(ApiGetExamList.KEY_status_name));
            viewHolder.tv_exam_name_st_live.setText(data.get(ApiGetExamList.KEY_exam_name));
            viewHolder.tv_exam_date_st_live.setText(data.get(ApiGetExamList.KEY_start_date));
            viewHolder.tv_exam_date_st_live.setText(data.get(ApiGetExamList.KEY_start_date));
            viewHolder.tv_participating_class_st_live.setText(data.get(ApiGetExamList.KEY_participating_class) + " class");


            viewHolder.tvUpdateStatus.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String exam_status = mDataList.get(position).get(calvora.ApiGetExamList.KEY_status);
                    String exam_id = mDataList.get(position).get(calvora.ApiGetExamList.KEY_exam_id);
                    getExamStatus(exam_id, exam_status);
                }
            });

            viewHolder.tvExamDetails.setOnClickListener(examDetailsListener(position));
        }
    }

    /**
     * Every row's Exam Details opens ExamDetailsActivity for the exam at the bound position.
     */
    private View.OnClickListener examDetailsListener(final int position) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                examid = mDataList.get(position).get(calvora.ApiGetExamList.KEY_exam_id);
                examname = mDataList.get(position).get(calvora.ApiGetExamList.KEY_exam_name);
                examdate = mDataList.get(position).get(calvora.ApiGetExamList.KEY_start_date);
                sessionid = mDataList.get(position).get(calvora.ApiGetExamList.KEY_session_id);
                // The details screen gets the display status name under "status", not the numeric
                // code used elsewhere.
                String exam_status = mDataList.get(position).get(ApiGetExamList.KEY_status_name);

                Intent intent = new Intent(context, ExamDetailsActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.putExtra("exam_id", examid);
                intent.putExtra("EXAM_NAME", examname);
                intent.putExtra("EXAM_DATE", examdate);
                intent.putExtra("session_id", sessionid);
                intent.putExtra("status", exam_status);
                context.startActivity(intent);
            }
        };
    }

    /**
     * The status fetch starts only when a connection is reported; otherwise a long toast is shown
     * and nothing else happens.
     */
    private void getExamStatus(String exam_id, String exam_status) {
        if (connectionDetector.isConnectingToInternet())
            new ExamStatusGetter(exam_id, exam_status).execute();
        else
            Toast.makeText(context, "Internet Connection Problem", Toast.LENGTH_LONG).show();
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mDataList == null)
            return 0;
        return mDataList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Compares the row's status string ignoring case: "1" gives upcoming, "3" gives over, and
        // any other value, such as "2", gives live.
        if (mDataList.get(position).get(ApiGetExamList.KEY_status).equalsIgnoreCase("1"))
            return EXAM_STATUS_UPCOMMING;
        else if (mDataList.get(position).get(ApiGetExamList.KEY_status).equalsIgnoreCase("3"))
            return EXAM_STATUS_OVER;
        else
            return EXAM_STATUS_LIVE;
    }

    /**
     * First half of a status change. It loads the status codes in the background, then filters
     * them and opens the selection sheet on the main thread.
     */
    private class ExamStatusGetter extends AsyncTask<String, String, String> {

        String exam_id, exam_status;

        public ExamStatusGetter(String exam_id, String exam_status) {
            this.exam_id = exam_id;
            this.exam_status = exam_status;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The loader gets a transparent window background so only its own content shows. It is
            // made non-cancelable so it stays up until the request returns.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiGetExamStatusCode apiGetExamStatusCode = new ApiGetExamStatusCode(mActivity);
            // The list is cleared and then replaced by the API result. If parsing throws, the list
            // stays cleared, so onPostExecute finds it empty and shows the error toast.
            mExamStatusCode.clear();
            try {
                mExamStatusCode = apiGetExamStatusCode.getExamStatusCode();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // A null or empty result opens no sheet; only a toast is shown.
            if (mExamStatusCode != null && !mExamStatusCode.isEmpty()) {

                HashMap<String, String> data = new HashMap<>();

                // drop the exam's current status from the choices
                for (int i = 0; i < mExamStatusCode.size(); i++) {

                    data = mExamStatusCode.get(i);
                    // Matching ignores case against the row's status. For example, an exam with
                    // status "1" loses the entry whose code is "1", so the user is not offered the
                    // status it already has.
                    if (data.get(ApiGetExamList.KEY_status_code).equalsIgnoreCase(exam_status)) {

                        mExamStatusCode.remove(i);
                    }
                }

                BottomSheetDialogAlert(exam_id);

            } else Toast.makeText(mActivity, "Error in gettting status code !!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * A new bottom sheet is built for each status fetch. It opens with index 0 selected, so
     * pressing Done without a tap picks the first remaining status.
     */
    private void BottomSheetDialogAlert(final String exam_id) {
        dialog = new BottomSheetDialog(mActivity);
        View view = View.inflate(mActivity.getApplicationContext(), R.layout.bottomsheet_exam_status, null);

        rvExamStatus = (RecyclerView) view.findViewById(R.id.rv_exam_status_name_bottomsheet_exam_status);
        btnDone = (Button) view.findViewById(R.id.btn_done_bottomsheet_exam_status);

        dialog.setContentView(view);
        dialog.show();

        SELECTED_POSITION = 0;
        setExamStatus(SELECTED_POSITION);

        // A tap stores the index and rebuilds the grid through setExamStatus so the chosen cell is
        // marked.
        rvExamStatus.addOnItemTouchListener(new RecycleViewTouchListener(mActivity.getApplicationContext(), rvExamStatus, new RecycleViewTouchListener.ClickListener() {
            @Override
            public void onClick(View view, int position) {

                SELECTED_POSITION = position;
                setExamStatus(SELECTED_POSITION);
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }) {});

        btnDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The list can be empty here if the server sent only the exam's current code,
                // which the filter removed. In that case Done just closes the sheet.
                if (mExamStatusCode.isEmpty())
                    dialog.dismiss();
                else
                    updateExamStatus(exam_id);
            }
        });
    }

    private void updateExamStatus(String exam_id) {

        // The update follows the same connection check as the fetch.
        if (connectionDetector.isConnectingToInternet())
            new ExamStatusUpdater(exam_id).execute();
        else
            Toast.makeText(context, "Internet Connection Problem", Toast.LENGTH_LONG).show();
    }

    /**
     * Second half of a status change. It sends the chosen status code for the exam and reports the
     * result.
     */
    private class ExamStatusUpdater extends AsyncTask<String, String, String> {

        String EXAM_STATUS, EXAM_ID;
        Boolean mStatus;

        public ExamStatusUpdater(String exam_id) {
            this.EXAM_ID = exam_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);


            // The selected code and the school code are read on the main thread before the
            // background work starts. SCHOOL_CODE is stored on the adapter.
            EXAM_STATUS = mExamStatusCode.get(SELECTED_POSITION).get(ApiGetExamList.KEY_status_code);
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... strings) {

            ApiUpdateExamStatus api = new ApiUpdateExamStatus(mActivity);

            try {
                // mStatus stays null if parsing throws, and onPostExecute treats null like false.
                mStatus = api.updateExamStatus(EXAM_ID, EXAM_STATUS, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            customProgressLoader.dismiss();

            // On success ExamListActivity is started with CLEAR_TOP so the list is shown again
            // with the new status. Any other result shows only an error toast.
            if (mStatus != null && mStatus) {

                Toast.makeText(mActivity, "Updated Successfully", Toast.LENGTH_LONG).show();
                Intent intent = new Intent(context, ExamListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
            } else
                Toast.makeText(mActivity, "Error in updating", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Builds a new status adapter for the current selection and sets up a three-column grid. This
     * runs when the sheet opens and again on every tap, replacing the layout manager and adapter
     * each time.
     */
    private void setExamStatus(int selectedPosition) {

        rvExamStatusUpdateAdapter = new RvExamStatusUpdateAdapter(mActivity.getApplicationContext(), mExamStatusCode, selectedPosition);
        rvExamStatus.setLayoutManager(new GridLayoutManager(mActivity.getApplicationContext(), 3));
        rvExamStatus.setItemAnimator(new DefaultItemAnimator());
        rvExamStatus.setNestedScrollingEnabled(false);
        rvExamStatus.setAdapter(rvExamStatusUpdateAdapter);
    }

    /**
     * Holder for upcoming rows. Along with the status, name, date and class fields, it holds the
     * paper-settings, status-update and details buttons.
     */
    public static class ExamUpcommingViewHolder extends RecyclerView.ViewHolder {

        TextView tv_status_upcomming, tv_exam_date_st_upcomming, tv_exam_name_st_upcomming,
                tv_participating_class_st_upcomming, tvExamPaperSetting, tvUpdateStatus, tvExamDetails;

        public ExamUpcommingViewHolder(View itemView) {
            super(itemView);

            tv_status_upcomming = (TextView) itemView.findViewById(R.id.tv_status_upcomming);
            tv_exam_name_st_upcomming = (TextView) itemView.findViewById(R.id.tv_exam_name_st_upcomming);
            tv_exam_date_st_upcomming = (TextView) itemView.findViewById(R.id.tv_exam_date_st_upcomming);
            tv_participating_class_st_upcomming = (TextView) itemView.findViewById(R.id.tv_participating_class_st_upcomming);
            tvExamPaperSetting = (TextView) itemView.findViewById(R.id.tv_exam_paper_setting_rvitem_upcoming_exam);
            tvUpdateStatus = (TextView) itemView.findViewById(R.id.tv_update_status_upcomming);
            // All three row layouts use the same tv_exam_detail id for the details button.
            tvExamDetails = (TextView) itemView.findViewById(R.id.tv_exam_detail);
        }
    }

    /**
     * This holder is for live rows, which offer status update and details.
     */
    public static class ExamLiveViewHolder extends RecyclerView.ViewHolder {

        TextView tv_status_live, tv_exam_name_st_live,
                tv_exam_date_st_live,
                tv_participating_class_st_live, tvUpdateStatus, tvExamDetails;

        public ExamLiveViewHolder(View itemView) {
            super(itemView);

            tv_status_live = (TextView) itemView.findViewById(R.id.tv_status_live);
            tv_exam_name_st_live = (TextView) itemView.findViewById(R.id.tv_exam_name_st_live);
            tv_exam_date_st_live = (TextView) itemView.findViewById(R.id.tv_exam_date_st_live);
            tv_participating_class_st_live = (TextView) itemView.findViewById(R.id.tv_participating_class_st_live);
            tvUpdateStatus = (TextView) itemView.findViewById(R.id.tv_update_status_live);
            tvExamDetails = (TextView) itemView.findViewById(R.id.tv_exam_detail);
        }
    }

    /**
     * This holder is for finished rows, which offer results, status update and details.
     */
    public static class ExamOverViewHolder extends RecyclerView.ViewHolder {

        TextView tv_status_over, tv_exam_name_st_over,
                tv_exam_date_st_over,
                tv_participating_class_st_over, tv_result_over, tvUpdateStatus, tvExamDetails;

        public ExamOverViewHolder(View itemView) {
            super(itemView);

            tv_status_over = (TextView) itemView.findViewById(R.id.tv_status_over);
            tv_exam_name_st_over = (TextView) itemView.findViewById(R.id.tv_exam_name_st_over);
            tv_exam_date_st_over = (TextView) itemView.findViewById(R.id.tv_exam_date_st_over);
            tv_participating_class_st_over = (TextView) itemView.findViewById(R.id.tv_participating_class_st_over);
            tv_result_over = (TextView) itemView.findViewById(R.id.tv_result_over);
            tvUpdateStatus = (TextView) itemView.findViewById(R.id.tv_update_status_over);
            tvExamDetails = (TextView) itemView.findViewById(R.id.tv_exam_detail);
        }
    }

}
