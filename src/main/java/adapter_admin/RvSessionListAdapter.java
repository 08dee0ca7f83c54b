/*
 * Lists school sessions, colouring each card by its status text, and offers a make-current action
 * on rows whose status is neither Previous nor Current. A tap compares today's date string with
 * the row's start date. When the session has started, a connectivity check is made, then an
 * AsyncTask calls ApiMakeCurrentSession with the saved school code and reopens SessionListActivity
 * on success. The task blocks the screen with a non-cancellable progress loader from onPreExecute
 * until onPostExecute.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.SessionListActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

import network.ConnectionDetector;
import network.Functions;
import network.SessionManager;

import org.json.JSONException;

import ralrania.ApiGetSessionList;

import calvora.ApiMakeCurrentSession;

public class RvSessionListAdapter extends RecyclerView.Adapter<RvSessionListAdapter.MyViewHolder> {

    ArrayList<HashMap<String, String>> mDataList = new ArrayList<>();

    Activity mActivity;
    Context mContext;
    Functions functions;
    ConnectionDetector connectionDetector;
    SessionManager sessionManager;
    CustomProgressLoader customProgressLoader;
    /**
     * These status labels are matched against KEY_status ignoring case, so "current" and "CURRENT"
     * both match. TAG_UPCOMING is never compared, because every unmatched status falls into the
     * last branch.
     */
    String TAG_CURRENT = "Current";
    String TAG_UPCOMING = "Upcoming";
    String TAG_PREVIOUS = "Previous";
    /**
     * SCHOOL_CODE is filled on the UI thread in onPreExecute and read in doInBackground.
     * SESSION_START_DATE holds the start date from the most recent tap.
     */
    String SCHOOL_CODE, SESSION_START_DATE;

    public RvSessionListAdapter(Activity mActivity, ArrayList<HashMap<String, String>> mDataList) {
        this.mDataList = mDataList;
        this.mActivity = mActivity;
        mContext = this.mActivity.getApplicationContext();
        functions = new Functions(this.mActivity.getApplicationContext());
        connectionDetector = new ConnectionDetector(mContext);
        sessionManager = new SessionManager(mContext);
        // The progress loader is built with the Activity itself, while the other helpers receive
        // the application context.
        customProgressLoader = new CustomProgressLoader(mActivity);

    }


    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.rvitem_session_list, parent, false);

        return new RvSessionListAdapter.MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        final HashMap<String, String> map = mDataList.get(position);
        final ArrayList<String> list = new ArrayList<>();
        holder.tvSessionName.setText(map.get(ApiGetSessionList.KEY_session_name));
        holder.tvStartDate.setText(map.get(ApiGetSessionList.KEY_start_date));
        holder.tvEndDate.setText(map.get(ApiGetSessionList.KEY_end_date));


        String status = map.get(ApiGetSessionList.KEY_status);
        holder.tvStatus.setText(status);

        // For example, "previous" gives green and "Current" gives blue, and both hide the action.
        // Any other text, such as "Upcoming", gives purple and shows the action. Visibility is set
        // in every branch so recycled holders are reset.
        if (status.equalsIgnoreCase(TAG_PREVIOUS)) {
            holder.llTop.setBackgroundResource(R.drawable.bg_card_green_outline);
            holder.tvStatus.setBackgroundResource(R.drawable.bg_card_green);
            holder.tvMakeCurrent.setVisibility(View.GONE);
        } else if (status.equalsIgnoreCase(TAG_CURRENT)) {
            holder.llTop.setBackgroundResource(R.drawable.bg_card_blue_outline);
            holder.tvStatus.setBackgroundResource(R.drawable.bg_card_blue);
            holder.tvMakeCurrent.setVisibility(View.GONE);
        } else {
            holder.llTop.setBackgroundResource(R.drawable.bg_card_deep_purple_outline);
            holder.tvStatus.setBackgroundResource(R.drawable.bg_card_deep_purple);
            holder.tvMakeCurrent.setVisibility(View.VISIBLE);
        }


        holder.tvMakeCurrent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The row is read at click time using the bound position. The comparison is a
                // string comparison, so it follows calendar order only while the start date uses
                // the same zero-padded year-month-day form that getCurrentDate produces.
                SESSION_START_DATE = mDataList.get(position).get(ApiGetSessionList.KEY_start_date);

                //current date is before session start date.
                if (getCurrentDate().compareTo(SESSION_START_DATE) < 0) {

                    Toast.makeText(mContext, "You can not make this session current" +
                            " before session start date:" + SESSION_START_DATE, Toast.LENGTH_LONG).show();

                } else {

                    // A start date equal to today compares as 0, so a session can be made current
                    // on its start day.
                    String session_id = mDataList.get(position).get(ApiGetSessionList.KEY_session_id);
                    makeCurrentSession(session_id);

                }
            }
        });

    }


    private void makeCurrentSession(String session_id) {

        // When offline, only a toast is shown and no task is started.
        if (connectionDetector.isConnectingToInternet()) {
            new MakeCurrentSessionTaskLoader(session_id).execute();
        } else {
            Toast.makeText(mContext, "Internet Connection Problem!!!", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Runs one make-current request. The status field starts false, so a JSONException thrown by
     * the API leaves it false and onPostExecute reports failure.
     */
    private class MakeCurrentSessionTaskLoader extends AsyncTask<String, String, String> {
        String session_id;
        boolean status;

        public MakeCurrentSessionTaskLoader(String session_id) {
            this.session_id = session_id;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // The window background is made transparent before the loader is shown. Making it
            // non-cancellable keeps back presses from dismissing it while the request runs.
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);


            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... params) {

            ApiMakeCurrentSession apiMakeCurrentSession = new ApiMakeCurrentSession(mActivity);

            try {
                // The result goes into a field rather than the return value. doInBackground
                // returns null, and onPostExecute reads the status field instead.
                status = apiMakeCurrentSession.makeCurrentSession(session_id, SCHOOL_CODE);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String res) {
            super.onPostExecute(res);

            // Dismissed before the outcome is checked, so the loader closes on both success and
            // failure.
            customProgressLoader.dismiss();

            if (status) {

                Toast.makeText(mActivity, "Updated Successfully !!!", Toast.LENGTH_LONG).show();

                Intent intent = new Intent(mContext, SessionListActivity.class);
                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started from the
                // application context, not from an Activity. CLEAR_TOP removes any activities
                // above an existing SessionListActivity so the list reloads.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
            } else {

                Toast.makeText(mActivity, "Something Wrong !!!", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView tvSessionName, tvStartDate, tvEndDate, tvStatus, tvMakeCurrent;
        public LinearLayout llTop;

        public MyViewHolder(View itemView) {
            super(itemView);

            tvSessionName = (TextView) itemView.
                    findViewById(R.id.tv_cur_session_name_rvitem_session_list);
            tvStartDate = (TextView) itemView.
                    findViewById(R.id.tv_cur_session_start_date_rvitem_session_list);
            tvEndDate = (TextView) itemView.
                    findViewById(R.id.tv_cur_session_end_date_rvitem_session_list);
            tvStatus = (TextView) itemView.
                    findViewById(R.id.tv_status_rvitem_session_list);
            llTop = (LinearLayout) itemView.
                    findViewById(R.id.ll_top_rvitem_session_list);
            tvMakeCurrent = (TextView) itemView.
                    findViewById(R.id.tv_make_current_rvitem_session_list);

        }
    }

    /**
     * Builds today's date as year-MM-dd in the device's default time zone. Calendar.MONTH is
     * zero-based, so 1 is added; month index 2 and day 5 become "-03-05".
     */
    private String getCurrentDate() {
        String date;

        Date c = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(c);
        int year = cal.get(Calendar.YEAR);
        int month = cal.get(Calendar.MONTH);
        int day = cal.get(Calendar.DAY_OF_MONTH);

        String m, d;
        int o;
        o = month + 1;
        // Pads single-digit months and days with a leading zero so that the string comparison in
        // the click handler lines up character by character.
        if (o > 9) {
            m = String.valueOf(o);
        } else {
            m = "0" + o;
        }

        if (day > 9) {
            d = String.valueOf(day);
        } else {
            d = "0" + day;
        }

        date = year + "-" + m + "-" + d;

        return date;
    }

}
