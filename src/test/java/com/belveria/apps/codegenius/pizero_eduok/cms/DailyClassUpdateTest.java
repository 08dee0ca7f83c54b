/*
 * Exercises the clerk's daily class update form: picking a subject, a class row, a chapter, a date
 * and pages; the refusals for a missing date, chapter name or subject; and the class_activity row
 * finally stored. One test submits two updates in a row and checks that the second keeps only its
 * own chapter and page. Another first makes a teacher class teacher through the admin class
 * settings, then checks that the form lists that teacher with the section and its subjects.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class DailyClassUpdateTest extends ClerkTest {

    @Test
    public void dailyClassUpdateIsStoredForTheCurrentSession() throws Exception {
        AddDailyClassUpdateActivity screen = start(AddDailyClassUpdateActivity.class);
        Spinner subject = screen.findViewById(R.id.spin_subject_on_dailyClassUpdate);
        // Three entries are expected and index 2 is Mathematics, as the last test asserts; the
        // idle below lets the selection reach the screen before the class list is read.
        waitFor("the teacher's subjects", () -> subject.getAdapter() != null && subject.getAdapter().getCount() == 3);
        subject.setSelection(2);
        idleFor(100);
        // Mathematics of Class 1 A picked, the teacher's next class (a row as wide as the list) is
        // swiped in and picked: its subject spinner is back on "Select Subject", and so is the update.
        RecyclerView classes = waitForRows(screen, R.id.rv_class_selecion_to_dailyclassupdate, 3);
        classes.scrollToPosition(1);
        // rowText lays the list out 720 px wide, so row 1 is bound after the scroll and its text
        // can be read.
        assertEquals("Class 1\nB", rowText(classes, 1, R.id.tv_class_selection_to_dailtclassupdate));
        tapRow(shown(classes), 1);
        idleFor(100);
        assertEquals("Select Subject", subject.getSelectedItem());
        ((Spinner) screen.findViewById(R.id.spin_chapter_on_dailyClassUpdate)).setSelection(3);
        screen.findViewById(R.id.btn_submit_dailyClassUpdate).performClick();
        // The checks come in this order: the date is asked for first as a toast, then the chapter
        // name as a field error, then the subject as a toast.
        assertEquals("Select Date", latestToast());
        ((TextView) screen.findViewById(R.id.tv_select_date)).setText("2026-07-02");
        EditText chapter = screen.findViewById(R.id.et_chapter_name_on_dailyClassUpdate);
        screen.findViewById(R.id.btn_submit_dailyClassUpdate).performClick();
        assertEquals("Enter chapter name", chapter.getError().toString());
        chapter.setText("Fractions");
        idleFor(100);
        screen.findViewById(R.id.btn_submit_dailyClassUpdate).performClick();
        // Waiting for the background calls to finish makes the empty class_activity check hold
        // even if a request had been sent late.
        waitFor("the submit", () -> backgroundCallsDone());
        assertEquals("stored without a subject picked", 0, server.rows("class_activity").size());
        assertEquals("Select Subject", latestToast());
        subject.setSelection(2);
        idleFor(100);
        screen.findViewById(R.id.btn_submit_dailyClassUpdate).performClick();
        waitFor("the update", () -> "Submittion Successfull".equals(latestToast()));
        assertEquals(1, server.rows("class_activity").size());
        JsonObject stored = server.rows("class_activity").get(0);
        assertEquals("SSN00002", stored.get("session_id").getAsString());
        // The staff id is STF00003, not the logged-in clerk STF00002. Chapter spinner index 3 is
        // stored as "Chapter 4", because the chapters count from index 0 as Chapter 1, as the
        // second test's index 0 confirms.
        assertEquals("STF00003", stored.get("staff_id").getAsString());
        assertEquals("SUB002", stored.get("subject_id").getAsString());
        assertEquals("SEC002", stored.get("section_id").getAsString());
        assertEquals("Chapter 4", stored.get("lession_name").getAsString());
    }

    /** Adds the page to the form through its Add Pages sheet. */
    private static void addPage(AddDailyClassUpdateActivity screen, int page) {
        shown(screen.findViewById(R.id.btn_add_pages)).performClick();
        idleFor(100);
        // The sheet's view is looked up by its fragment tag only after the idle has let the sheet
        // appear.
        View sheet = screen.getSupportFragmentManager().findFragmentByTag("Custom Bottom Sheet").getView();
        ((Spinner) shown(sheet.findViewById(R.id.spin_pages))).setSelection(page);
        idleFor(100);
        shown(sheet.findViewById(R.id.btn_save_parag_data)).performClick();
        idleFor(100);
    }

    @Test
    public void twoUpdatesInARowStoreEachItsOwnPageAndChapter1() throws Exception {
        AddDailyClassUpdateActivity screen = start(AddDailyClassUpdateActivity.class);
        Spinner subject = screen.findViewById(R.id.spin_subject_on_dailyClassUpdate);
        waitFor("the teacher's subjects", () -> subject.getAdapter() != null && subject.getAdapter().getCount() == 3);
        subject.setSelection(2);
        ((TextView) screen.findViewById(R.id.tv_select_date)).setText("2026-08-03");
        Spinner chapter = screen.findViewById(R.id.spin_chapter_on_dailyClassUpdate);
        RecyclerView pages = screen.findViewById(R.id.rv_pagesList);
        // The first round picks chapter index 3, chapter name Fractions and page 12; the second
        // picks chapter index 0, Decimals and page 15.
        for (int update = 0; update < 2; update++) {
            chapter.setSelection(update == 0 ? 3 : 0);
            typeInto(screen.findViewById(R.id.et_chapter_name_on_dailyClassUpdate), update == 0 ? "Fractions" : "Decimals");
            addPage(screen, update == 0 ? 12 : 15);
            shown(screen.findViewById(R.id.btn_submit_dailyClassUpdate)).performClick();
            int stored = update + 1;
            // Each round waits for the new row and for the page list to be emptied, so the second
            // update starts from a reset page list; stored is a fresh final local for the lambda.
            waitFor("update " + stored, () -> server.rows("class_activity").size() == stored && pages.getChildCount() == 0);
        }
        JsonObject second = server.rows("class_activity").get(1);
        assertEquals("Chapter 1", second.get("lession_name").getAsString());
        // pages is stored as a JSON string, so it is parsed again; only the second round's page
        // may appear in it.
        com.google.gson.JsonArray itsPages = com.google.gson.JsonParser.parseString(second.get("pages").getAsString()).getAsJsonArray();
        assertEquals(1, itsPages.size());
        assertEquals("Page Number - 15", itsPages.get(0).getAsJsonObject().get("page").getAsString());
    }

    @Test
    public void aClassTeacherChosenInTheAppIsListedWithHisSectionAndItsSubjects() throws Exception {
        com.belveria.apps.codegenius.pizero_eduok.admin.ClassSettingActivity classes = start(com.belveria.apps.codegenius.pizero_eduok.admin.ClassSettingActivity.class);
        RecyclerView list = waitForRows(classes, R.id.rv_class_list_class_setting, 2);
        // rowText is called only to lay the list out, so findViewByPosition returns the row that
        // is tapped next.
        rowText(list, 0, R.id.btn_class_teacher_rvitem_class_name_class_setting_cms_setting);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.btn_class_teacher_rvitem_class_name_class_setting_cms_setting).performClick();
        android.app.Activity teachers = startFrom(waitForStartedActivity());
        RecyclerView sections = waitForRows(teachers, R.id.rv_class_class_teacher, 2);
        rowText(sections, 1, R.id.tv_class_section_name_rvitem_class_teacher);
        View sectionB = sections.getLayoutManager().findViewByPosition(1);
        // Edit opens the row's teacher spinner, index 1 picks a teacher, and Done saves the
        // choice.
        sectionB.findViewById(R.id.iv_edit_rvitem_class_teacher_setting).performClick();
        ((Spinner) sectionB.findViewById(R.id.spn_class_teacher_rvitem_class_teacher_setting)).setSelection(1);
        sectionB.findViewById(R.id.btn_done_rvitem_class_teacher_setting).performClick();
        waitFor("Ravi made Class 1 B's teacher", () -> "Successfully Updated".equals(latestToast()));

        AddDailyClassUpdateActivity screen = start(AddDailyClassUpdateActivity.class);
        RecyclerView staff = waitForRows(screen, R.id.rv_staff_list_on_dailyclassupdate, 2);
        // After the change the staff list starts with the new class teacher, and his only class
        // row is Class 1 B.
        assertEquals("Ravi Kumar", rowText(staff, 0, R.id.tv_staff_selection_to_dailtclassupdate));
        RecyclerView taught = waitForRows(screen, R.id.rv_class_selecion_to_dailyclassupdate, 1);
        assertEquals("Class 1\nB", rowText(taught, 0, R.id.tv_class_selection_to_dailtclassupdate));
        Spinner subject = screen.findViewById(R.id.spin_subject_on_dailyClassUpdate);
        assertEquals("Mathematics", subject.getItemAtPosition(2));
    }
}
