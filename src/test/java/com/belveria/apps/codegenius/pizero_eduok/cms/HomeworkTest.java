/*
 * Drives the homework screens of Class 1 B and checks both what they show and what reaches the
 * server's rows and requests. Most tests start a screen, tap a row or button, wait with waitFor or
 * waitForText, and then pass the started intent to startFrom to reach the next screen. The static
 * HomeWorkActivity.HOMEWORK_DATE is shared state between tests: the homework helper sets it next
 * to the intent extra, and the calendar tests read it to see which day the screen has selected.
 * Expected dates are built from today's Calendar, so tests that cross a month boundary compute
 * their expected day instead of fixing it.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.Manifest;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Homework of a class (Class 1 B): the month calendar, assigning and deleting, the students' solutions, and the page sheet of a class update. */
public class HomeworkTest extends CmsTest {

    /**
     * Formats the given day of the current month as yyyy-MM-dd. Calendar.set changes only the day
     * and keeps the current month and year, so day(3) run on any date in a month gives the 3rd of
     * that month.
     */
    private static String day(int day) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.DAY_OF_MONTH, day);
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
    }

    /**
     * Builds the intent that opens a homework screen for Class 1 B, Mathematics, on the given
     * date. HOMEWORK_DATE is set to the same date so the static field and the extra agree. Because
     * the field is static, its value outlives the test until another test overwrites it.
     */
    private static Intent homework(Class<?> screen, String date) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        intent.putExtra("CLASS_NAME", "Class 1");
        intent.putExtra("CLASS_ID", "CLS001");
        intent.putExtra("SECTION_NAME", "B");
        intent.putExtra("SECTION_ID", "SEC002");
        intent.putExtra("SUBJECT_ID", "SUB002");
        intent.putExtra("SUBJECT_NAME", "Mathematics");
        intent.putExtra("HOMEWORK_DATE", date);
        HomeWorkActivity.HOMEWORK_DATE = date;
        return intent;
    }

    /**
     * Row 1 of the class list selects today. The assign button on the first subject row opens the
     * assign screen. After submitting, a fresh calendar must label the subject Assigned and show
     * its solution button. The next-month arrow must then move the selected date to the 1st of the
     * next month.
     */
    @Test
    public void homeworkAssignedTodayFromTheCalendarShowsAsAssignedWithItsSolutions() throws Exception {
        HomeWorkActivity calendar = start(HomeWorkActivity.class);
        tapRow(calendar.findViewById(R.id.rv_class_homework), 1);
        RecyclerView subjects = calendar.findViewById(R.id.rv_subject_homework);
        // Waits until the adapter exists and position 1 has a bound view holder, so at least two
        // subject rows are laid out before rows are used.
        waitFor("today's subjects", () -> subjects.getAdapter() != null && subjects.findViewHolderForAdapterPosition(1) != null);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date()), HomeWorkActivity.HOMEWORK_DATE);
        waitForText(calendar, "English(Not Assigned)");
        subjects.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_assign_homework_rvitem_class_section_homework).performClick();
        // The assign button only starts an intent; startFrom turns that intent into the live
        // HomeWorkAssignActivity that is typed into.
        HomeWorkAssignActivity assign = (HomeWorkAssignActivity) startFrom(waitForStartedActivity());
        ((EditText) assign.findViewById(R.id.edt_homework_homework_assign)).setText("Table of 7");
        assign.findViewById(R.id.btn_submit_homework_assign).performClick();
        // A successful submit starts HomeWorkAssignActivity again, so the next started activity
        // proves the submit went through.
        assertEquals(HomeWorkAssignActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        // A new calendar instance reloads from the server, so seeing the English(Assigned) label
        // shows the homework was stored.
        HomeWorkActivity again = start(HomeWorkActivity.class);
        tapRow(again.findViewById(R.id.rv_class_homework), 1);
        waitForText(again, "English(Assigned)");
        RecyclerView assigned = again.findViewById(R.id.rv_subject_homework);
        waitFor("the subject row", () -> assigned.findViewHolderForAdapterPosition(0) != null);
        assertEquals(View.VISIBLE, assigned.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.btn_homework_solution_rvitem_class_section_homework).getVisibility());
        // Letting the month's background calls finish and running queued main-looper work first
        // means the date check below sees only the effect of the next-button click.
        waitFor("the month's loads", () -> backgroundCallsDone());
        idleFor(0);
        again.findViewById(R.id.calendar_next_button).performClick();
        // Expected date is today's month plus one, on day 1. For example, from March 31 the add
        // gives April 30 and the set gives April 1. From December the add rolls the year over,
        // giving January 1.
        Calendar next = Calendar.getInstance();
        next.add(Calendar.MONTH, 1);
        next.set(Calendar.DAY_OF_MONTH, 1);
        waitFor("the next month", () -> new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(next.getTime()).equals(HomeWorkActivity.HOMEWORK_DATE));
    }

    /**
     * Presses the first Sunday of the previous month, which must show the Sunday panel. Then it
     * presses the Monday after it, which must become the selected date and hide the panel again.
     */
    @Test
    public void aSchoolDayPressedAfterASundayShowsNoSundayPanel() throws Exception {
        HomeWorkActivity calendar = start(HomeWorkActivity.class);
        tapRow(calendar.findViewById(R.id.rv_class_homework), 1);
        // Waits until the loads are done and today is the selected date, so the previous-month
        // click starts from today's month.
        waitFor("the month's loads", () -> backgroundCallsDone() && day(Calendar.getInstance()).equals(HomeWorkActivity.HOMEWORK_DATE));
        shown(calendar.findViewById(R.id.calendar_prev_button)).performClick();
        Calendar sunday = Calendar.getInstance();
        sunday.add(Calendar.MONTH, -1);
        sunday.set(Calendar.DAY_OF_MONTH, 1);
        // The 1st of the previous month must be selected and its loads finished before any day
        // cell is pressed.
        waitFor("the month before", () -> day(sunday).equals(HomeWorkActivity.HOMEWORK_DATE) && backgroundCallsDone());
        while (sunday.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) sunday.add(Calendar.DAY_OF_MONTH, 1);
        View panel = calendar.findViewById(R.id.ll_content_sunday_homework_assign);
        pressDayCell(calendar, sunday);
        assertTrue(panel.isShown());
        // Moves to the day after that Sunday. Since the Sunday is the 7th at the latest, this
        // Monday is always in the same month.
        sunday.add(Calendar.DAY_OF_MONTH, 1);
        pressDayCell(calendar, sunday);
        assertEquals(day(sunday), HomeWorkActivity.HOMEWORK_DATE);
        assertEquals(View.GONE, panel.getVisibility());
    }

    /**
     * Overload that formats a whole Calendar, for dates whose month is not the current one.
     */
    private static String day(Calendar day) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(day.getTime());
    }

    /**
     * Tapping row 2 must request the month for class CLS002. The subject list must then end up
     * with an adapter that holds zero rows, not with no adapter at all.
     */
    @Test
    public void theCalendarOfAClassWithoutSubjectsOpensWithNoSubjectsForTheDay() throws Exception {
        HomeWorkActivity calendar = start(HomeWorkActivity.class);
        tapRow(calendar.findViewById(R.id.rv_class_homework), 2);
        waitFor("Class 2 A's month", () -> server.requests().stream().anyMatch(r -> r.contains("getParticularClassHomeWork.php?class_id=CLS002")));
        RecyclerView subjects = calendar.findViewById(R.id.rv_subject_homework);
        waitFor("no subjects for today", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 0);
    }

    /**
     * An empty submit must show the Homework is Required snackbar. Text containing & and a comma
     * must then arrive in the newest homework row exactly as typed, so the & did not split the
     * request or arrive escaped.
     */
    @Test
    public void homeworkIsAssignedOnceEncoded() throws Exception {
        HomeWorkAssignActivity assign = start(HomeWorkAssignActivity.class, homework(HomeWorkAssignActivity.class, day(3)));
        assign.findViewById(R.id.btn_submit_homework_assign).performClick();
        assertEquals("Homework is Required", waitForSnackbar(assign));

        ((EditText) assign.findViewById(R.id.edt_homework_homework_assign)).setText("Sums 1 & 2, page 14");
        assign.findViewById(R.id.btn_submit_homework_assign).performClick();

        assertEquals(HomeWorkAssignActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        List<JsonObject> homework = server.rows("homework");
        // The row just added is the last one in the list. It must carry day(3) of this month and
        // session SSN00002.
        JsonObject added = homework.get(homework.size() - 1);
        assertEquals("Sums 1 & 2, page 14", added.get("home_work").getAsString());
        assertEquals(day(3), added.get("homework_date").getAsString());
        assertEquals("SSN00002", added.get("session_id").getAsString());
    }

    @Test
    public void assignedHomeworkIsListedAndDeleted() throws Exception {
        // Day 2 of this month shows a homework row reading Read chapter 3. Deleting it asks for
        // confirmation in a dialog before anything is sent.
        HomeWorkAssignActivity assign = start(HomeWorkAssignActivity.class, homework(HomeWorkAssignActivity.class, day(2)));
        waitForText(assign, "Read chapter 3");
        RecyclerView list = assign.findViewById(R.id.rv_homework_list);
        waitFor("the homework row", () -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_delete_rvitem_homework_list).performClick();
        // Idling lets the confirmation dialog show before ShadowDialog.getLatestDialog reads it.
        idleFor(100);
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_done_bottomsheet_alert_dialog).performClick();

        // The deletion is checked on the server: no homework row may still hold homework_id HW101.
        waitFor("the homework deleted", () -> server.rows("homework").stream().noneMatch(r -> "HW101".equals(r.get("homework_id").getAsString())));
        waitFor("the message", () -> "Deleted Successfully".equals(latestToast()));
    }

    @Test
    public void solutionReportListsSubmittersAndOpensTheirSolution() throws Exception {
        // The HOMEWORK extra carries a one-element ArrayList holding the homework map for HW101.
        HashMap<String, String> homework = new HashMap<>();
        homework.put("homework_id", "HW101");
        homework.put("home_work", "Read chapter 3 and answer the questions");
        homework.put("session_id", "SSN00002");
        Intent intent = homework(HomeworkSolutionActivity.class, day(2));
        intent.putExtra("HOMEWORK", new ArrayList<>(java.util.Collections.singletonList(homework)));
        HomeworkSolutionActivity report = start(HomeworkSolutionActivity.class, intent);
        waitForText(report, "Kabir Singh");

        // Tapping the first submitter opens the download screen for STU00003, which then requests
        // that student's solution for HW101.
        tapRow(report.findViewById(R.id.rv_solution_homework_solution), 0);
        Intent open = waitForStartedActivity();
        assertEquals("STU00003", open.getStringExtra("STUDENT_ID"));
        HomeworkSolutionDownloadActivity solution = (HomeworkSolutionDownloadActivity) startFrom(open);
        waitFor("the solution", () -> server.requests().stream().anyMatch(r -> r.contains("getHomeworkSolution.php") && r.contains("homework_id=HW101")));
        waitForText(solution, "Not Downloaded");

        // The download needs WRITE_EXTERNAL_STORAGE, which is granted to the app through the
        // Robolectric application shadow.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        solution.findViewById(R.id.btn_download_parent_homework_solution).performClick();
        waitFor("the download", () -> "Sucessfully Downloaded".equals(latestToast()));
        // After downloading, the screen starts itself again, and the file must be saved as
        // EduOK/chapter3.png under external storage.
        assertEquals(HomeworkSolutionDownloadActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertTrue(new File(Environment.getExternalStorageDirectory(), "EduOK/chapter3.png").isFile());

        // Open hands the downloaded file to the viewer as a content URI of the app's file provider,
        // with leave to read it.
        waitForLoads("the solution shown as downloaded");
        shown(solution.findViewById(R.id.btn_download_parent_homework_solution)).performClick();
        Intent view = waitForStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content://com.belveria.apps.codegenius.pizero_eduok.fileprovider/eduok/chapter3.png", String.valueOf(view.getData()));
        assertTrue("the viewer may read the file", (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void pageSheetNeedsAPageThenAddsItsRowToTheClassUpdate() throws Exception {
        // mPages is static, so it is cleared before and after the test to keep rows from other
        // tests out of its size.
        AddDailyClassUpdateActivity.mPages.clear();
        AddDailyClassUpdateActivity update = start(AddDailyClassUpdateActivity.class);
        update.findViewById(R.id.btn_add_pages).performClick();
        idleFor(100);
        // The sheet is the PageSelectionFrag added under the tag Custom Bottom Sheet. Its view
        // holds the pages spinner and the save button.
        View sheet = ((PageSelectionFrag) update.getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet")).getView();
        // Saving before any page is chosen must be refused with the Please select page toast.
        sheet.findViewById(R.id.btn_save_parag_data).performClick();
        assertEquals("Please select page", latestToast());

        ((Spinner) sheet.findViewById(R.id.spin_pages)).setSelection(3);
        idleFor(100);
        sheet.findViewById(R.id.btn_save_parag_data).performClick();
        // Choosing spinner position 3 must add exactly one row, with page Page Number - 3 and para
        // Para-1. The class update's page list must show that one row.
        assertEquals(1, AddDailyClassUpdateActivity.mPages.size());
        assertEquals("Page Number - 3", AddDailyClassUpdateActivity.mPages.get(0).get("page"));
        assertEquals("Para-1", AddDailyClassUpdateActivity.mPages.get(0).get("para"));
        assertEquals(1, ((RecyclerView) update.findViewById(R.id.rv_pagesList)).getAdapter().getItemCount());
        AddDailyClassUpdateActivity.mPages.clear();
    }

    @Test
    public void aDayOfTheNextMonthPressedOnTheCalendarShowsNoSubjects() throws Exception {
        HomeWorkActivity calendar = start(HomeWorkActivity.class);
        tapRow(calendar.findViewById(R.id.rv_class_homework), 1);
        waitFor("the month's loads", () -> backgroundCallsDone() && day(Calendar.getInstance()).equals(HomeWorkActivity.HOMEWORK_DATE));
        Calendar nextMonth = Calendar.getInstance();
        // Cell 41 of the calendar grid is taken as a day of the next month. Its Date item is
        // pressed; it must then become the selected date with no subjects listed.
        nextMonth.setTime((Date) ((android.widget.GridView) calendar.findViewById(R.id.calendar_grid)).getItemAtPosition(41));
        pressDayCell(calendar, nextMonth);
        assertEquals(day(nextMonth), HomeWorkActivity.HOMEWORK_DATE);
        assertEquals(0, ((RecyclerView) calendar.findViewById(R.id.rv_subject_homework)).getAdapter().getItemCount());
    }
}
