package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The Administration module: its sub-module hub and the screens it opens (board and medium,
 * subjects, sessions, app users, credentials, privileges), on the stand-in server.
 */
public class AdministrationTest extends AdminScreenTest {

    @Before
    public void logIn() {
        loginAdmin();
    }

    @Test
    public void subModuleHubListsTheServersModulesAndOpensOne() throws Exception {
        AdministrationActivity hub = start(AdministrationActivity.class);
        RecyclerView modules = hub.findViewById(R.id.rv_sub_modules_administartion);
        waitForRows(modules, 9);
        tapRow(modules, 0);
        Intent opened = waitForStartedActivity();
        assertEquals(BoardMediumSettingActivity.class.getName(), opened.getComponent().getClassName());
    }

    @Test
    public void boardAndMediumShowTheSchoolsFirstBoardAndMedium() throws Exception {
        BoardMediumSettingActivity screen = start(BoardMediumSettingActivity.class);
        waitFor("board and medium", () -> text(screen, R.id.tv_medium_board_medium_setting).equals("Medium:English")
                && text(screen, R.id.tv_board_board_medium_setting).equals("Board:CBSE"));
    }

    @Test
    public void classSubjectsListTheSelectedClasssSubjects() throws Exception {
        SubjectSettingActivity screen = start(SubjectSettingActivity.class);
        RecyclerView subjects = screen.findViewById(R.id.rv_subject_list_subject_setting);
        waitForRows(subjects, 2);
        assertEquals("Class Subjects(2)", screen.getSupportActionBar().getTitle().toString());
        assertEquals("English(ENG1)", text(row(subjects, 0), R.id.tv_subject_name_rvitem_class_subject));
    }

    @Test
    public void linkingSubjectPartsSendsThePartsTheClassLacks() throws Exception {
        SubjectSettingActivity screen = start(SubjectSettingActivity.class);
        RecyclerView subjects = screen.findViewById(R.id.rv_subject_list_subject_setting);
        waitForRows(subjects, 2);
        row(subjects, 0).findViewById(R.id.btn_add_subject_part_rvitem_class_subject).performClick();
        Dialog sheet = dialogWith(R.id.rv_subject_part_name_bottom_sheet_select_subject_part);
        RecyclerView parts = sheet.findViewById(R.id.rv_subject_part_name_bottom_sheet_select_subject_part);
        waitForRows(parts, 1);
        sheet.findViewById(R.id.btn_done_bottom_sheet_select_subject_part).performClick();
        waitFor("the parts saved", () -> "added Successfully".equals(latestToast()));
        JsonObject linked = server.rows("class_subject_part").get(0);
        assertEquals("SUB001", linked.get("subject_id").getAsString());
        assertTrue(linked.get("subject_part_id").getAsString().contains("SP002"));
        assertFalse(linked.get("subject_part_id").getAsString().contains("SP001"));
    }

    @Test
    public void addMoreSubjectsOffersTheMissingSubjectAndAddsIt() throws Exception {
        SubjectSettingActivity subjects = start(SubjectSettingActivity.class);
        waitForRows(subjects.findViewById(R.id.rv_subject_list_subject_setting), 2);
        subjects.findViewById(R.id.btn_add_new_subject_subject_setting).performClick();
        AddMoreSubjectActivity screen = (AddMoreSubjectActivity) startFrom(waitForStartedActivity());
        Spinner choices = screen.findViewById(R.id.spn_subject_add_more_subject);
        waitFor("the subjects the class lacks", () -> choices.getAdapter() != null && choices.getAdapter().getCount() == 1);
        assertEquals("Science", choices.getSelectedItem());
        ((EditText) screen.findViewById(R.id.edt_subject_code_add_more_subject)).setText("SCI1");
        ((EditText) screen.findViewById(R.id.edt_book_name_add_more_subject)).setText("Our World");
        screen.findViewById(R.id.btn_submit_subject_add_more_subject).performClick();
        waitFor("the subject added", () -> "Successfully Added".equals(latestToast()));
        JsonObject added = rowsWhere("class_subject", "subject_id", "SUB003").get(0);
        assertEquals("CLS001", added.get("class_id").getAsString());
        assertEquals("SCI1", added.get("subject_code").getAsString());
        assertEquals("Our World", added.get("book_name").getAsString());
    }

    @Test
    public void sessionListShowsSessionsAndAnUpcomingSessionIsAdded() throws Exception {
        SessionListActivity sessions = start(SessionListActivity.class);
        waitForRows(sessions.findViewById(R.id.rv_session_session_list), 2);
        sessions.findViewById(R.id.btn_add_upcoming_session_session_list).performClick();
        AddUpcomingSessionActivity form = (AddUpcomingSessionActivity) startFrom(waitForStartedActivity());
        assertEquals("2027-2028", text(form, R.id.tv_sessionname_session_setting));
        form.findViewById(R.id.tv_start_session_session_setting).performClick();
        DatePickerDialog picker = (DatePickerDialog) latestDialog();
        picker.updateDate(2027, Calendar.APRIL, 2);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idleFor(10);
        assertEquals("2027-2028", text(form, R.id.tv_sessionname_session_setting));
        form.findViewById(R.id.btn_submit_add_upcoming_session).performClick();
        waitFor("the session submitted", () -> "Seccessfully Submitted".equals(latestToast()));
        JsonObject added = rowsWhere("session", "session_name", "2027-2028").get(0);
        assertEquals("2027-04-02", added.get("start_date").getAsString());
        assertEquals("2028-03-31", added.get("end_date").getAsString());
        assertEquals("Upcoming", added.get("status").getAsString());
        SessionListActivity again = (SessionListActivity) startFrom(waitForStartedActivity());
        waitForRows(again.findViewById(R.id.rv_session_session_list), 3);
        again.findViewById(R.id.btn_add_upcoming_session_session_list).performClick();
        assertEquals("Session Already Created", latestToast());
    }

    @Test
    public void anUpcomingSessionThatHasStartedIsMadeCurrent() throws Exception {
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(new Date());
        call("AddNewUpcomingSession.php?session_name=Next&start_date=" + today + "&end_date=2099-03-31&school_code=1001");
        SessionListActivity sessions = start(SessionListActivity.class);
        RecyclerView list = sessions.findViewById(R.id.rv_session_session_list);
        waitForRows(list, 3);
        row(list, 2).findViewById(R.id.tv_make_current_rvitem_session_list).performClick();
        waitFor("the session made current", () -> "Updated Successfully !!!".equals(latestToast()));
        assertEquals("Current", rowsWhere("session", "session_name", "Next").get(0).get("status").getAsString());
    }
}
