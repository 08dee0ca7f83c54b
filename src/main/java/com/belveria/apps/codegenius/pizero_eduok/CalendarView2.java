/*
 * A month calendar widget: a header with previous and next arrows and a title, above a 42-cell
 * grid of days. The host calls setMonth and updateCalendar, passing optional event maps keyed by
 * "DATE" and "STATUS". updateCalendar builds the day list and a fresh CalendarAdapter, which
 * styles each cell from its status, from SELECTED_DATE and from FLAG_FUTURE_DATE_DISABLED. The
 * arrows only shift currentDate and notify the EventHandler, so the grid changes on the next
 * updateCalendar call. setFutureDateDisabled needs an adapter, so updateCalendar must have run at
 * least once before it.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public class CalendarView2 extends LinearLayout {
    private static final String LOGTAG = "Calendar View";
    /**
     * Six weeks of seven days, enough for any month to fit however its first day falls.
     */
    private static final int DAYS_COUNT = 42;
    private static final String DATE_FORMAT = "MMM yyyy";

    //For Attendance Calendar
    String TAG_TAKEN = "Taken";
    /**
     * The status tags are compared ignoring case with each event map's "STATUS" value in getView.
     */
    String TAG_NOT_TAKEN = "Not Taken";
    String TAG_ASSIGNED = "Assigned";
    String TAG_NOT_ASSIGNED = "Not Assigned";
    String TAG_SUNDAY = "Sunday";
    String TAG_HOLIDAY = "Holiday";
    String TAG_PRESENT = "P";
    String TAG_ABSENT = "A";
    String TAG_LEAVE = "L";
    String TAG_ON_LEAVE = "OnLeave";

    /**
     * Title pattern for SimpleDateFormat, read from the layout attribute or else DATE_FORMAT.
     */
    private String dateFormat;
    /**
     * The month on show; only its month and year matter for the grid, and the arrow handlers and
     * setMonth change it.
     */
    private Calendar currentDate = Calendar.getInstance();
    private EventHandler eventHandler = null;
    private LinearLayout header;
    private ImageView btnPrev;
    private ImageView btnNext;
    private TextView txtDate;
    private GridView grid;
    /**
     * When true, getView greys out days after now unless they are marked Sunday, Holiday or
     * OnLeave.
     */
    Boolean FLAG_FUTURE_DATE_DISABLED = false;

    /**
     * Kept in yyyy-MM-dd form so it equals the key getView builds for each cell, which picks the
     * selected look of that cell's status.
     */
    String SELECTED_DATE;

    /**
     * Replaced on each updateCalendar call.
     */
    CalendarAdapter calendarAdapter;

    /**
     * Header colours indexed by the season numbers in monthSeason.
     */
    int [] rainbow = {R.color.summer, R.color.fall, R.color.winter, R .color.spring};
    /**
     * Season index for each zero-based month: January (0) maps to 2, which picks R.color.winter;
     * June (5) maps to 0, which picks R.color.summer.
     */
    int [] monthSeason = {2, 2, 3, 3, 3, 0, 0, 0, 1, 1, 1,2};


    public CalendarView2(Context context)
    {
        super(context);
    }

    public CalendarView2(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Only the constructors that take an AttributeSet inflate the layout and look up the child
        // views.
        initControl(context, attrs);
    }

    public CalendarView2(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initControl(context, attrs);
    }

    /**
     * Load control xml layout
     */
    private void initControl(Context context, AttributeSet attrs)
    {
        LayoutInflater inflater = (LayoutInflater)context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflates straight into this LinearLayout, so the child views are found with this view's
        // own findViewById.
        inflater.inflate(R.layout.control_calendar2, this);

        loadDateFormat(attrs);
        assignUiElements();
        assignClickHandlers();
    }

    private void loadDateFormat(AttributeSet attrs)
    {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.CalendarView);

        try
        {
            // Reads the first attribute of the CalendarView styleable; when it is absent the title
            // uses "MMM yyyy", a short month name and the year.
            dateFormat = ta.getString(0);
            if (dateFormat == null)
                dateFormat = DATE_FORMAT;
        }
        finally
        {
            // Recycled in finally so the TypedArray is released even if reading throws.
            ta.recycle();
        }
    }

    private void assignUiElements()
    {
        // layout is inflated, assign local variables to components
        header = (LinearLayout)findViewById(R.id.calendar_header);
        btnPrev = (ImageView)findViewById(R.id.calendar_prev_button);
        btnNext = (ImageView)findViewById(R.id.calendar_next_button);
        txtDate = (TextView)findViewById(R.id.calendar_date_display);
        grid = (GridView)findViewById(R.id.calendar_grid);
    }

    // Stores the given date as the selected date in yyyy-MM-dd form
    public void selectedDate(Date selectedDate){

        // Day of month as a number, taken by formatting the date with "dd" and parsing the result.
        int day = Integer.valueOf(new SimpleDateFormat("dd").format(selectedDate));

        Calendar calendar = Calendar.getInstance();
        calendar.setTime(selectedDate);

        // Month from the deprecated Date getter is zero-based, hence the +1 below.
        int m=selectedDate.getMonth();
        int y = calendar.get(Calendar.YEAR);


        String mm=null,dd=null;
        // pad month and day to two digits
        if (m+1 > 9)
            mm=String.valueOf(m+1);
        else {
            mm = "0"+(m+1);
        }

        if (day > 9)
            dd=String.valueOf(day);
        else {
            dd = "0"+(day);
        }

        // For example, month index 2 and day 7 give "-03-07" after the year, the same shape
        // getView builds for matching.
        String selectd_date = y+ "-" +mm+"-" +dd;
        SELECTED_DATE = selectd_date;
    }


    /** Shows the month of the date from the next updateCalendar on; the arrows move from it. */
    public void setMonth(Date date) {
        // Does not redraw; the new month shows only after updateCalendar.
        currentDate.setTime(date);
    }

    /**
     * Display dates correctly in grid
     */
    public void updateCalendar()
    {
        updateCalendar(null);
    }

    /**
     * Display dates correctly in grid
     */
    public void updateCalendar(ArrayList<HashMap<String, String>> events)
    {
        ArrayList<Date> cells = new ArrayList<>();
        // Works on a clone so moving back to the grid's first Sunday leaves currentDate unchanged.
        Calendar calendar = (Calendar)currentDate.clone();

        // determine the cell for current month's beginning
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so this is the number of days
        // before the 1st in a week starting on Sunday; a month starting on Wednesday (4) gets 3
        // leading cells from the previous month.
        int monthBeginningCell = calendar.get(Calendar.DAY_OF_WEEK) - 1;

        // move calendar backwards to the beginning of the week
        calendar.add(Calendar.DAY_OF_MONTH, -monthBeginningCell);

        // fill cells
        while (cells.size() < DAYS_COUNT)
        {
            cells.add(calendar.getTime());
            // After 42 steps the grid has run into the following month, so cells before the 1st
            // and after the last day belong to other months.
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }

        // update grid
        calendarAdapter = new CalendarAdapter(getContext(), cells, events);
        // A new adapter each time, holding this call's cells and events; events may be null, in
        // which case no status styling is applied.
        grid.setAdapter(calendarAdapter);

        // update title
        SimpleDateFormat sdf = new SimpleDateFormat(dateFormat);
        txtDate.setText(sdf.format(currentDate.getTime()));

        //get Month
        int month = currentDate.get(Calendar.MONTH);
        int s = monthSeason[month];
        // Month index to season to colour resource, e.g. October (9) to season 1 to R.color.fall.
        int r = rainbow[s];

        //Set color according to the Month
        header.setBackgroundColor(getResources().getColor((r)));
    }

    private void assignClickHandlers()
    {
        // add one month and notify the handler
        btnNext.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Moves currentDate only; the grid keeps the old month until updateCalendar runs
                // again.
                currentDate.add(Calendar.MONTH, 1);
                eventHandler.onNextPress();

            }
        });

        // subtract one month and notify the handler
        btnPrev.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                currentDate.add(Calendar.MONTH, -1);
                eventHandler.onPrevPress();
            }
        });

        // long-pressing a day
        grid.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener()
        {
            @Override
            public boolean onItemLongClick(AdapterView<?> view, View cell, int position, long id)
            {
                // handle long-press

                if (eventHandler == null)
                    return false;

                // Items are the Date objects from the cell list, so the cast gives the exact date
                // of the pressed cell.
                eventHandler.onDayLongPress((Date)view.getItemAtPosition(position));

                return true;
            }
        });


        grid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Passes the tapped cell's Date to the handler.
                eventHandler.onDayPress((Date)parent.getItemAtPosition(position));

            }
        });


    }

    /**
     * Assign event handler to be passed needed events
     */
    public void setEventHandler(EventHandler eventHandler)
    {
        this.eventHandler = eventHandler;
    }

    public interface EventHandler
    {
        void onDayLongPress(Date date);
        void onDayPress(Date date);
        void onPrevPress();
        void onNextPress();
    }

    public void setFutureDateDisabled(Boolean futureDateDisabled) {
        this.FLAG_FUTURE_DATE_DISABLED = futureDateDisabled;
        // Re-runs getView on the current cells so the flag takes effect without rebuilding the
        // list.
        calendarAdapter.notifyDataSetChanged();
    }

    /**
     * Builds one TextView-based cell per Date, layering event styling, then future-date greying,
     * then the out-of-month look and the today highlight.
     */
    private class CalendarAdapter extends ArrayAdapter<Date>{
        // days with events
        private ArrayList<HashMap<String, String>> eventDays;
        // for view inflation
        private LayoutInflater inflater;

        public CalendarAdapter(Context context, ArrayList<Date> days, ArrayList<HashMap<String, String>> eventDays){
            super(context, R.layout.parents_control_calendar_day, days);
            this.eventDays = eventDays;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public View getView(int position, View view, ViewGroup parent)
        {
            // day in question
            Date date = getItem(position);
            // Day of month of the cell, used both in the yyyy-MM-dd key and for the today check.
            int day = Integer.valueOf(new SimpleDateFormat("dd").format(date));
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);
            int y = calendar.get(Calendar.YEAR);

            // The current moment, including its time of day, used for the today highlight and the
            // future check.
            Date today = new Date();
            Calendar calendarcuy = Calendar.getInstance();
            calendarcuy.setTime(today);
            int cuy = calendarcuy.get(Calendar.YEAR);

            int m = date.getMonth();
            // Zero-based month and day of month of now, compared with the cell's month, day and
            // year to find today's cell.
            int cumy = today.getMonth();
            int cumd = today.getDate();

            int month = date.getMonth();

            // a new cell each time: a recycled one would keep the look of the date it showed before
            view = inflater.inflate(R.layout.parents_control_calendar_day, parent, false);

            // All styling goes on this TextView; the status stays null when there are no events or
            // no matching entry.
            TextView dayText = (TextView) view.findViewById(R.id.tv_date_cell);
            String status = null;

            // style the cell according to its event status
            if (eventDays != null) {

                String mm=null,dd=null;
                // pad month and day to two digits
                if (m+1 > 9)
                    mm=String.valueOf(m+1);
                else {
                    mm = "0"+(m+1);
                }

                if (day > 9)
                    dd=String.valueOf(day);
                else {
                    dd = "0"+(day);
                }

                String selectd_date = y+ "-" +mm+"-" +dd;

                // First event whose DATE equals the key; its STATUS picks the branch below, and an
                // unknown status leaves the cell unstyled.
                status = checkEventDate(selectd_date, eventDays);
                if (status!=null) {
                    if (status.equalsIgnoreCase(TAG_TAKEN) || status.equalsIgnoreCase(TAG_ASSIGNED)) {
                        // The selected and non-selected looks are the same drawable for Taken and
                        // Assigned; only the other statuses have a separate selected drawable.
                        if (selectd_date.equalsIgnoreCase(SELECTED_DATE))
                            dayText.setBackgroundResource(R.drawable.bg_event_taken);
                        else
                            dayText.setBackgroundResource(R.drawable.bg_event_taken);

                        dayText.setTextColor(Color.WHITE);
                    } else if (status.equalsIgnoreCase(TAG_NOT_TAKEN) || status.equalsIgnoreCase(TAG_NOT_ASSIGNED)) {
                        if (selectd_date.equalsIgnoreCase(SELECTED_DATE)) {
                            // Selected cells of this status also get a larger text size and
                            // centred text.
                            dayText.setBackgroundResource(R.drawable.bg_event_selected_on_not_taken);
                            dayText.setTextSize(26);
                            dayText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                        }else
                            dayText.setBackgroundResource(R.drawable.bg_circle_grey_outline_grey);
                    } else if (status.equalsIgnoreCase(TAG_SUNDAY)) {
                        if (selectd_date.equalsIgnoreCase(SELECTED_DATE)) {
                            dayText.setBackgroundResource(R.drawable.bg_event_selected_on_sunday);
                            dayText.setTextSize(26);
                            dayText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                        }else
                            dayText.setBackgroundResource(R.drawable.bg_event_sunday);

                        dayText.setTextColor(Color.WHITE);
                    } else if (status.equalsIgnoreCase(TAG_HOLIDAY)) {
                        if (selectd_date.equalsIgnoreCase(SELECTED_DATE)) {
                            dayText.setBackgroundResource(R.drawable.bg_event_selected_on_holiday);
                            dayText.setTextSize(26);
                            dayText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                        }else
                            dayText.setBackgroundResource(R.drawable.bg_event_holiday);

                        dayText.setTextColor(Color.WHITE);
                    } else if (status.equalsIgnoreCase(TAG_PRESENT)) {
                        if (selectd_date.equalsIgnoreCase(SELECTED_DATE)) {
                            dayText.setBackgroundResource(R.drawable.bg_event_selected_on_present);
                            dayText.setTextSize(26);
                            dayText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                        }else
                            dayText.setBackgroundResource(R.drawable.bg_event_present);

                        dayText.setTextColor(Color.WHITE);
                    } else if (status.equalsIgnoreCase(TAG_ABSENT)) {
                        if (selectd_date.equalsIgnoreCase(SELECTED_DATE)) {
                            dayText.setBackgroundResource(R.drawable.bg_event_selected_on_absent);
                            dayText.setTextSize(26);
                            dayText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                        }else
                            dayText.setBackgroundResource(R.drawable.bg_event_absent);

                        dayText.setTextColor(Color.WHITE);
                    } else if (status.equalsIgnoreCase(TAG_LEAVE)) {
                        if (selectd_date.equalsIgnoreCase(SELECTED_DATE)) {
                            dayText.setBackgroundResource(R.drawable.bg_event_selected_on_leave);
                            dayText.setTextSize(26);
                            dayText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                        }else
                            dayText.setBackgroundResource(R.drawable.bg_event_leave);

                        dayText.setTextColor(Color.WHITE);
                    } else if (status.equalsIgnoreCase(TAG_ON_LEAVE)) {
                        if (selectd_date.equalsIgnoreCase(SELECTED_DATE)) {
                            dayText.setBackgroundResource(R.drawable.bg_event_selected_on_leave);
                            dayText.setTextSize(26);
                            dayText.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
                        }else
                            dayText.setBackgroundResource(R.drawable.bg_event_onleave);

                        // OnLeave text is greyed rather than white.
                        dayText.setTextColor(getResources().getColor(R.color.greyed_out));
                    }
                }
            }

            // Runs after the status styling, so for a future day it replaces that background and
            // colour.
            if (FLAG_FUTURE_DATE_DISABLED){

                // Sunday, Holiday and OnLeave days keep their status look even in the future;
                // other future days, with or without a status, are greyed.
                if (date.after(today) && (status == null || (!(status.equalsIgnoreCase(TAG_SUNDAY)) && !(status.equalsIgnoreCase(TAG_HOLIDAY)) && !(status.equalsIgnoreCase(TAG_ON_LEAVE))))){
                    dayText.setBackgroundResource(R.drawable.bg_event_future_date);
                    dayText.setTextColor(getResources().getColor(R.color.greyed_out));
                    // Setting any click listener, even null, marks the cell view clickable in
                    // Android, so taps stay on the cell instead of reaching the grid's item click
                    // handler.
                    view.setOnClickListener(null);
                }
            }

            // Only cells in the displayed month and year can show as today; the others take the
            // out-of-month look.
            if (currentDate.get(Calendar.MONTH) == month && currentDate.get(Calendar.YEAR) == y)
            {

                if(day==cumd && month == cumy && y == cuy ){

                    // highlight today
                    TextView textView = ((TextView)view);
                    // The cast needs the cell layout's root to be a TextView.
                    textView.setTypeface(null,Typeface.BOLD);
                    textView.setTextColor(getResources().getColor(R.color.today));
                }

            }
            else
            {
                // Overrides any status or future styling for days from the neighbouring months.
                dayText.setBackgroundResource(R.drawable.bg_event_out);
                // inactive month text color
                dayText.setTextColor(getResources().getColor(R.color.white));
                // As above, the cell itself takes the tap, so days of other months do not reach
                // onDayPress.
                view.setOnClickListener(null);
            }

            // set text
            ((TextView)view).setText(String.valueOf(date.getDate()));

            return view;
        }


        private void disableFutureDate(String s) {
        }
    }


    /**
     * Returns null when no entry has the date, and eventDays must not be null. Entries without a "DATE" are
     * skipped. The loop stops at the first entry whose DATE equals date, ignoring case.
     */
    public String checkEventDate(String date, ArrayList<HashMap<String, String>> eventDays)
    {
        String statusResult = null;

        for(int i=0; i<eventDays.size(); i++)
        {
            HashMap<String, String> item = eventDays.get(i);
            String d = item.get("DATE");//YYYY-MM-DD

            if (d!=null){

                if (date.equalsIgnoreCase(d)){
                    // Gives the entry's "STATUS", which is null if the matching entry has none.
                    statusResult = item.get("STATUS");
                    break;
                }
            }
        }

        return statusResult;

    }


}
