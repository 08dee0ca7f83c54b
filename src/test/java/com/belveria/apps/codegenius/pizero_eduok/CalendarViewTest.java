package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Intent;
import android.view.View;
import android.widget.GridView;
import android.widget.TextView;

import com.belveria.apps.codegenius.pizero_eduok.cms.AttendanceStudentDetailsActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

/** The status calendar, in a student's attendance month. */
public class CalendarViewTest extends CoreTest {

    /** The day cell of the shown month's given day, as the calendar's grid draws it. */
    private static TextView dayCell(GridView grid, int day) {
        return (TextView) grid.getAdapter().getView(position(day), null, grid);
    }

    /** The grid position of the shown month's day (the grid starts on the Sunday before the 1st). */
    private static int position(int day) {
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        return first.get(Calendar.DAY_OF_WEEK) - 1 + day - 1;
    }

    private static Integer background(View cell) {
        return cell.getBackground() == null ? null : shadowOf(cell.getBackground()).getCreatedFromResId();
    }

    /** Diya's attendance month (Class 2 A), as a clerk opens it. */
    private static AttendanceStudentDetailsActivity diyasMonth() {
        loginStaff("STF00002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttendanceStudentDetailsActivity.class);
        intent.putExtra("ENROLLMENT_NO", "STU00002");
        intent.putExtra("CLASS_ID", "CLS002");
        intent.putExtra("CLASS_NAME", "Class 2");
        intent.putExtra("SECTION_ID", "SEC001");
        intent.putExtra("SECTION_NAME", "A");
        return start(AttendanceStudentDetailsActivity.class, intent);
    }

    @Test
    public void daysShowTheirOwnStatusOnlyAndAPressedDayIsMarked() throws Exception {
        AttendanceStudentDetailsActivity screen = diyasMonth();
        final GridView grid = screen.findViewById(R.id.calendar_grid);
        waitFor("the month's attendance", () -> grid.getAdapter() != null && background(dayCell(grid, 1)) != null
                && background(dayCell(grid, 1)) == R.drawable.bg_event_absent);

        assertEquals(new SimpleDateFormat("MMM yyyy").format(Calendar.getInstance().getTime()), text(screen, R.id.calendar_date_display));
        assertEquals(R.drawable.bg_event_present, (int) background(dayCell(grid, 2)));
        assertNotEquals((Object) R.drawable.bg_event_present, background(dayCell(grid, 3)));

        grid.performItemClick(dayCell(grid, 2), position(2), 0);
        assertEquals(R.drawable.bg_event_selected_on_present, (int) background(dayCell(grid, 2)));
    }

    /** How a day cell looks: background, text colour and text size. */
    private static String look(TextView cell) {
        return "background " + background(cell) + ", colour " + cell.getCurrentTextColor() + ", size " + cell.getTextSize();
    }

    @Test
    public void aCellRecycledFromTodayForAnotherDayLooksLikeThatDaysOwnCell() throws Exception {
        AttendanceStudentDetailsActivity screen = diyasMonth();
        GridView grid = screen.findViewById(R.id.calendar_grid);
        waitFor("the month's attendance", () -> grid.getAdapter() != null && background(dayCell(grid, 1)) != null);
        waitForLoads("the month's attendance");
        // Today's drawn cell: the selected day (large text) in today's colour.
        Calendar today = Calendar.getInstance();
        View todays = shown(dayCell(screen, today));
        // Another day of the month whose attendance is not taken (grey ring).
        int other = 1;
        while (other == today.get(Calendar.DATE) || !Integer.valueOf(R.drawable.bg_circle_grey_outline_grey).equals(background(dayCell(grid, other)))) {
            other++;
        }
        // As the grid does when it recycles a cell scrolled away.
        TextView recycled = (TextView) grid.getAdapter().getView(position(other), todays, grid);
        assertEquals(look(dayCell(grid, other)), look(recycled));
    }
}
