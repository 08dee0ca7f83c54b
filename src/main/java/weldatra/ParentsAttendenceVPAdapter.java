/*
 * Shows one attendance day per page of a ViewPager, turning each row's status into a short label
 * and a coloured background. The pager asks instantiateItem for a page, which inflates the layout,
 * fills the date and status from that row's map and adds the view to the container. The same view
 * is returned as the page key, so isViewFromObject compares by identity and destroyItem removes
 * that view again. getPageWidth narrows every page so several days show at once.
 */
package weldatra;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import cyrinia.ApiGetParticularStudentAttendence_for_prev_daysParents;

public class ParentsAttendenceVPAdapter extends PagerAdapter {

    Context mContext;

    ArrayList<HashMap<String, String>> mDataList;

    /**
     * Status and attendance values are matched case-insensitively against these tags, so "taken"
     * or "TAKEN" select the same branch as "Taken".
     */
    String TAG_TAKEN = "Taken";
    String TAG_NOT_TAKEN = "Not Taken";
    String TAG_SUNDAY = "Sunday";
    String TAG_HOLIDAY = "Holiday";
    String TAG_LEAVE = "Leave";
    String TAG_P = "P";
    String TAG_A = "A";

    public ParentsAttendenceVPAdapter(Context context, ArrayList<HashMap<String, String>> datalist) {
        this.mContext = context;
        this.mDataList = datalist;
        Log.d("size>>>>>>", "" + mDataList.size());
    }

    @Override
    public int getCount() {
        return mDataList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == (View) object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated without attaching to the container so that the addView call below attaches it
        // exactly once.
        View v = inflater.inflate(R.layout.parents_vpitem_attendence_days, container, false);

//        hold data temporarily
        HashMap<String, String> tempdata = new HashMap<>();
        tempdata = mDataList.get(position);

//        find views
        TextView tvStatus = v.findViewById(R.id.tv_status_vpitem_attendence_days);
        TextView tvDate = v.findViewById(R.id.tv_date_vpitem_attendence_days);

//        setData to views
        tvDate.setText(tempdata.get(ApiGetParticularStudentAttendence_for_prev_daysParents.KEY_attendence_date));

        String status = tempdata.get(ApiGetParticularStudentAttendence_for_prev_daysParents.KEY_status);
        // A "Taken" day shows the attendance value itself as text; P and A get the present or
        // absent background, and any other value keeps the layout's default background. A status
        // matching no branch leaves both text and background as inflated.
        if (status.equalsIgnoreCase(TAG_TAKEN)) {
            tvStatus.setText(tempdata.get(ApiGetParticularStudentAttendence_for_prev_daysParents.KEY_attendence));
            if (tempdata.get(ApiGetParticularStudentAttendence_for_prev_daysParents.KEY_attendence).equalsIgnoreCase(TAG_P)) {
                tvStatus.setBackgroundResource(R.drawable.bg_event_present);
            } else if (tempdata.get(ApiGetParticularStudentAttendence_for_prev_daysParents.KEY_attendence).equalsIgnoreCase(TAG_A)) {
                tvStatus.setBackgroundResource(R.drawable.bg_event_absent);
            }
        } else if (status.equalsIgnoreCase(TAG_NOT_TAKEN)) {
            tvStatus.setBackgroundResource(R.drawable.bg_circle_grey_outline_grey);
            tvStatus.setText("N/A");
        } else if (status.equalsIgnoreCase(TAG_SUNDAY)) {
            tvStatus.setBackgroundResource(R.drawable.bg_event_sunday);
            tvStatus.setText("S");
        } else if (status.equalsIgnoreCase(TAG_HOLIDAY)) {
            tvStatus.setBackgroundResource(R.drawable.bg_event_holiday);
            tvStatus.setText("H");
        } else if (status.equalsIgnoreCase(TAG_LEAVE)) {
            tvStatus.setBackgroundResource(R.drawable.bg_event_leave);
            tvStatus.setText("L");
        }

        container.addView(v);

        return v;
    }

    /**
     * Casts the container to ViewPager, so this adapter only works when hosted by one.
     */
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @Override
    public float getPageWidth(int position) {
        // PagerAdapter's default page width is the full pager width (1.0), so dividing by 3.2
        // gives 0.3125 and about three pages fit on screen with part of a fourth.
        float percentage = Float.valueOf("3.2");
        return (super.getPageWidth(position) / percentage);
    }
}
