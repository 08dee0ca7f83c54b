/*
 * Tests the clerk panel after logging in staff STF00002. Its module rows open their screens, and a
 * holiday added from the holiday module appears on both a class's attendance month and a parent's
 * calendar. Further tests check that the new-version banner stays hidden, that logout clears the
 * server token and the local session, and that the query entry opens its screen. The class extends
 * CoreTest directly and logs in through startClerkPanel, which each test calls first. holidayOn
 * reads a holiday back from any screen that has the shared month-calendar views.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.CoreTest;
import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.eduok.QueryActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsAttendanceActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsAttendenceMainActivity;
import com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import network.SessionManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The clerk panel: its modules open their screens, a holiday added from its module, logout, and the query entry. */
public class ClerkMainTest extends CoreTest {

    private CmsMainActivity startClerkPanel() throws Exception {
        // The staff login has to come before the panel starts, so the panel loads this clerk's
        // modules.
        loginStaff("STF00002");
        CmsMainActivity main = start(CmsMainActivity.class);
        RecyclerView modules = main.findViewById(R.id.rv_modules_cms_main);
        // Returns only after at least one module row is present, so the callers can tap rows by
        // position.
        waitFor("the clerk's modules", () -> modules.getAdapter() != null && modules.getAdapter().getItemCount() > 0);
        return main;
    }

    @Test
    public void tappingAModuleOpensItsScreen() throws Exception {
        CmsMainActivity main = startClerkPanel();
        tapRow((RecyclerView) main.findViewById(R.id.rv_modules_cms_main), 0);
        Intent module = waitForScreen(main.getPackageName() + ".cms.AdmissionDashBoardActivity");
        // Row 0 is the admission module, and its id travels to the screen as the MODULE_ID extra.
        assertEquals("CM001", module.getStringExtra("MODULE_ID"));
    }

    @Test
    public void aHolidayAddedFromItsModuleShowsOnTheClassAttendanceMonthAndTheParentsCalendar() throws Exception {
        CmsMainActivity main = startClerkPanel();
        RecyclerView modules = main.findViewById(R.id.rv_modules_cms_main);
        // Row 6 is expected to be the holiday module.
        tapRow(modules, 6);
        AddHolidayActivity form = (AddHolidayActivity) startFrom(waitForScreen(AddHolidayActivity.class));
        type(form, R.id.edt_occasion_add_holidays, "Winter Break");
        type(form, R.id.edt_remark_add_holidays, "School closed for the cold");
        type(form, R.id.edt_holiday_type_add_holidays, "School");
        // From tomorrow (the form's start) to the day after; the day looked at is tomorrow, or the day after when tomorrow is a Sunday.
        Calendar day = Calendar.getInstance();
        // Two days from today is the holiday's end date.
        day.add(Calendar.DATE, 2);
        shown(form.findViewById(R.id.tv_end_date_add_holidays)).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(day.get(Calendar.YEAR), day.get(Calendar.MONTH), day.get(Calendar.DATE));
        // The positive button confirms the date picked, the same as a user tapping OK.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shown(form.findViewById(R.id.btn_submit_holidays_add_holidays)).performClick();
        waitForScreen(HolidaysActivity.class);
        // Example: today Friday gives Sunday, which is not Monday, so the day looked at steps back
        // to Saturday. Today Saturday gives Monday, which is kept because tomorrow is a Sunday.
        if (day.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) day.add(Calendar.DATE, -1);

        // Row 2 is expected to be the attendance module.
        tapRow(modules, 2);
        AttendanceDashActivity dash = (AttendanceDashActivity) startFrom(waitForScreen(AttendanceDashActivity.class));
        RecyclerView notTaken = dash.findViewById(R.id.rv_class_attendance_not_taken_attendance_dash);
        waitFor("the sections not taken", () -> notTaken.getAdapter() != null && notTaken.getAdapter().getItemCount() > 0);
        // The first section not taken is Class 1 A, which opens its month calendar on the next
        // line.
        assertEquals("Class 1 : A", text(row(notTaken, 0), R.id.tv_class_name_rvitem_class_attendance_not_taken));
        shown(row(notTaken, 0).findViewById(R.id.tv_class_name_rvitem_class_attendance_not_taken)).performClick();
        assertEquals("Winter Break", holidayOn(startFrom(waitForScreen(AttendanceActivity.class)), day));

        // Logs in as a student so the parents' attendance screens load that student's calendar.
        ParentsPanelTest.loginStudentAsServerAnswers("STU00001");
        shown(start(ParentsAttendenceMainActivity.class).findViewById(R.id.btn_view_attendence_attendence_main)).performClick();
        assertEquals("Winter Break", holidayOn(startFrom(waitForScreen(ParentsAttendanceActivity.class)), day));
    }

    /**
     * Waits for the day to take the holiday colour on a month calendar (its next month, if the day
     * is there), presses it and gives the occasion its holiday card shows.
     */
    private static String holidayOn(Activity month, Calendar day) throws Exception {
        // Example: when today is the month's last day, the day looked at falls in the next month,
        // so the calendar is moved forward once first.
        if (day.get(Calendar.MONTH) != Calendar.getInstance().get(Calendar.MONTH)) shown(month.findViewById(R.id.calendar_next_button)).performClick();
        waitFor("the holiday's colour", () -> {
            View cell = dayCell(month, day);
            // Checks the resource the cell's background was built from. The colour only appears
            // once the holidays have loaded, which is why this is polled.
            return cell != null && cell.getBackground() != null && shadowOf(cell.getBackground()).getCreatedFromResId() == R.drawable.bg_event_holiday;
        });
        pressDayCell(month, day);
        // The holiday card must be visible after the press.
        assertTrue(month.findViewById(R.id.card_holidays_attendance).isShown());
        return text(month, R.id.tv_occasion_attendance);
    }

    @Test
    public void newVersionBannerStaysHiddenWhileNoUpdateIsFound() throws Exception {
        CmsMainActivity main = startClerkPanel();
        // GONE, not merely invisible, so the banner takes no space.
        assertEquals(android.view.View.GONE, main.findViewById(R.id.ll_add_on_new_version).getVisibility());
    }

    @Test
    public void logoutClearsTheTokenOnTheServerAndTheSession() throws Exception {
        CmsMainActivity main = startClerkPanel();
        tap(main, R.id.btn_logout_cms_main);
        waitForScreen(LoginActivity.class);
        // The local session must no longer report a staff login.
        assertFalse(new SessionManager(RuntimeEnvironment.getApplication()).isStaffLoggedIn());
        // The last request to the token-clearing endpoint must name this clerk.
        assertTrue(lastRequest("clearStaffFirebaseId.php").contains("staff_id=STF00002"));
    }

    @Test
    public void queryEntryOpensTheQueryScreen() throws Exception {
        CmsMainActivity main = startClerkPanel();
        tap(main, R.id.ll_query_admin_main);
        waitForScreen(QueryActivity.class);
    }
}
