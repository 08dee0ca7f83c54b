/*
 * Robolectric tests that drive the student's homework and study-material solution screens, attach
 * a photo through a simulated camera result, submit it, and check what the test server recorded.
 * Two tests then log in as staff and open the matching report to see the submission listed. Each
 * test starts with STU00001 logged in and camera and storage permissions granted, and may replace
 * that login. The helpers run in a fixed order: open a solution screen, photograph, submit, then
 * read back the stored rows and the served file.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.lms.ParentsAttachmentExerciseSolutionActivity;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A student sends a photographed solution: of a homework, and of a study material's exercise. */
public class ParentsSolutionUploadTest extends AppTest {

    /**
     * Runs before every test, so the attach flow finds the camera and storage permissions already
     * granted.
     */
    @Before
    public void loginTheStudent() {
        loginStudent("STU00001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Pairs alternating field and value arguments, so row("a", "1", "b", "2") gives {a=1, b=2}. An
     * odd count throws ArrayIndexOutOfBoundsException on the last i + 1, and a repeated field
     * keeps its later value.
     */
    private static HashMap<String, String> row(String... fieldsAndValues) {
        HashMap<String, String> row = new HashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) row.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        return row;
    }

    /** Attach, camera: the camera app writes its picture where the screen asked, and returns. */
    private static void photograph(Activity screen) throws Exception {
        // Opens the attach bottom sheet, and its camera icon then starts the camera intent for a
        // result.
        screen.findViewById(R.id.btn_attach_file_parents_homework_solutions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_camera_bottomsheet).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        // The screen names its own output URI, and the picture's bytes are written to that URI's
        // path before the result arrives.
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), "the solution page".getBytes(StandardCharsets.UTF_8));
        // The result carries no data, so the photo reaches the screen only through the file
        // written above.
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The uploaded file, as the stand-in serves it back. */
    private static String served(String url) throws Exception {
        // try-with-resources closes the stream even when reading fails, and the bytes are decoded
        // as UTF-8 to compare with the written text.
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Presses the first day of the running month on the screen's calendar. */
    private static void pressTheFirst(Activity screen) {
        android.widget.GridView days = screen.findViewById(R.id.calendar_grid);
        // The grid also holds days of neighbouring months, so both the day number and the current
        // month must match before a cell is clicked.
        for (int i = 0; i < days.getAdapter().getCount(); i++) {
            java.util.Date day = (java.util.Date) days.getAdapter().getItem(i);
            if (day.getDate() == 1 && day.getMonth() == new java.util.Date().getMonth()) days.performItemClick(null, i, 0);
        }
    }

    /** The subject row of the pressed day, once listed. */
    private static View subjectRow(Activity screen, int count, int position) throws Exception {
        RecyclerView subjects = screen.findViewById(R.id.rv_subject_homework);
        waitFor("the day's subjects", () -> {
            // Measures at an exact 1080 px width and up to 4000 px height, then lays out, so the
            // RecyclerView binds its view holders; without this, findViewHolderForAdapterPosition
            // keeps returning null and waitFor never ends.
            subjects.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            subjects.layout(0, 0, 1080, subjects.getMeasuredHeight());
            return subjects.findViewHolderForAdapterPosition(position) != null;
        });
        // The count is checked only once the wanted row exists, so the list is already filled when
        // it is read.
        assertEquals(count, subjects.getAdapter().getItemCount());
        return subjects.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void homeworkSolutionPhotoFromTheCalendarReachesTheClerksSolutionReport() throws Exception {
        ParentsPanelTest.loginStudentAsServerAnswers("STU00001");
        ParentsHomeWorkMainActivity menu = start(ParentsHomeWorkMainActivity.class);
        menu.findViewById(R.id.card_today_homework_home_work_main).performClick();
        // Starts the activity that the card click launched, and the later startFrom calls follow
        // the same pattern.
        Activity homework = startFrom(waitForStartedActivity());
        // Waits until the latest dialog closes before the calendar is used.
        waitFor("the month's homework", () -> !ShadowDialog.getLatestDialog().isShowing());
        pressTheFirst(homework);
        // On the first of the month the calendar lists two subjects, and the submit button of the
        // first one opens the solution screen.
        subjectRow(homework, 2, 0).findViewById(R.id.btn_submit_homework_solution_rvitem_class_section_homework).performClick();
        Activity solution = startFrom(waitForStartedActivity());
        // Waits for both the HW001 solution check and the closing of its dialog, so the photo is
        // not attached while the screen is still loading.
        waitFor("the homework's solution check", () -> server.requests().stream().anyMatch(r -> r.contains("getHomeworkSolution.php?student_id=STU00001&homework_id=HW001"))
                && !ShadowDialog.getLatestDialog().isShowing());
        photograph(solution);
        solution.findViewById(R.id.btn_submit_parents_homework_solutions).performClick();
        waitFor("the upload", () -> "Successfully Uploaded".equals(latestToast()));
        // The last homework_solution row is the upload just made, and its image URL must serve
        // back the exact text that photograph wrote.
        List<JsonObject> rows = server.rows("homework_solution");
        assertEquals("the solution page", served(rows.get(rows.size() - 1).get("homework_solution_img").getAsString()));
        assertEquals(ParentsHomeworkSolutionActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        // Switches to staff STF00002 and saves a current session before the staff calendar opens.
        loginStaff("STF00002");
        new network.SessionManager(RuntimeEnvironment.getApplication()).saveCurrentSession(
                "[{\"session_id\":\"SSN00002\",\"session_name\":\"2026-27\",\"status\":\"Current\"}]");
        Activity calendar = start(com.belveria.apps.codegenius.pizero_eduok.cms.HomeWorkActivity.class);
        ParentsPanelTest.tapRow(calendar.findViewById(R.id.rv_class_homework), 0);
        // Waits for the subject list's adapter before pressing a day on the calendar.
        waitFor("today's subjects", () -> ((RecyclerView) calendar.findViewById(R.id.rv_subject_homework)).getAdapter() != null);
        pressTheFirst(calendar);
        subjectRow(calendar, 2, 0).findViewById(R.id.btn_homework_solution_rvitem_class_section_homework).performClick();
        Activity report = startFrom(waitForStartedActivity());
        RecyclerView students = report.findViewById(R.id.rv_solution_homework_solution);
        waitFor("the student who sent it", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 1);
        // Checks the student on the second homework_submission row, index 1.
        assertEquals("STU00001", server.rows("homework_submission").get(1).get("student_enrollment_no").getAsString());
    }

    @Test
    public void pressingADayOfTheNextMonthOnTheHomeworkCalendarShowsItsDate() throws Exception {
        ParentsPanelTest.loginStudentAsServerAnswers("STU00001");
        start(ParentsHomeWorkMainActivity.class).findViewById(R.id.card_today_homework_home_work_main).performClick();
        Activity homework = startFrom(waitForStartedActivity());
        waitFor("the month's homework", () -> !ShadowDialog.getLatestDialog().isShowing());
        android.widget.GridView days = homework.findViewById(R.id.calendar_grid);
        // The expected text is this last cell's own Date formatted as yyyy-MM-dd, so the assertion
        // holds for whatever day that cell shows.
        int last = days.getAdapter().getCount() - 1;
        days.performItemClick(null, last, 0);
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(days.getAdapter().getItem(last)),
                ((android.widget.TextView) homework.findViewById(R.id.tv_home_work_date_home_work_assing)).getText().toString());
    }

    /** A student of Class 1 A without a solution yet, logged in as the parents' login leaves him. */
    private static void loginKabir() {
        // Copies every student_class row of STU00003 into the session's class list and sets the
        // login directly, without the login screen.
        com.google.gson.JsonArray classes = new com.google.gson.JsonArray();
        for (JsonObject row : server.rows("student_class")) {
            if ("STU00003".equals(row.get("student_enrollment_no").getAsString())) classes.add(row);
        }
        network.SessionManager session = new network.SessionManager(RuntimeEnvironment.getApplication());
        session.createLoginSession("STU00003", "student123", "", "Kabir Singh", "Male", "Harpreet Singh",
                server.baseUrl() + "PiZeroEduOkDocs/StudentImages/STU00003.png", classes.toString());
    }

    /** The logged-in student opens the solution screen of his class's exercise from the study materials. */
    private static Activity exerciseSolution() throws Exception {
        Activity learning = start(ParentsLearningActivity.class);
        // Waits until the permissions dialog has closed before the study-materials card is
        // pressed.
        waitFor("the permissions", () -> !ShadowDialog.getLatestDialog().isShowing());
        learning.findViewById(R.id.card_study_materials_parents_learning).performClick();
        Activity materials = startFrom(waitForStartedActivity());
        androidx.recyclerview.widget.RecyclerView list = materials.findViewById(R.id.rv_attachment_video_attachment);
        // Exactly one material must be listed, and its first item view must exist after tapRow, or
        // the click on the next line throws NullPointerException.
        waitFor("the materials", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        ParentsPanelTest.tapRow(list, 0);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity details = startFrom(waitForStartedActivity());
        // Waits until the exercise text has loaded, before the submit button is used.
        waitFor("the exercise", () -> ParentsPanelTest.text(details, R.id.tv_exercise_attachment_details).startsWith("(1)Colour one quarter"));
        details.findViewById(R.id.btn_submit_exercise_solution_parent_attachment_details).performClick();
        Activity solution = startFrom(waitForStartedActivity());
        // Returns only after getAttachmentSolution has been requested and its dialog has closed,
        // so callers can attach or download at once.
        waitFor("the exercise's solution check", () -> server.requests().stream().anyMatch(r -> r.contains("getAttachmentSolution.php"))
                && !ShadowDialog.getLatestDialog().isShowing());
        return solution;
    }

    @Test
    public void exerciseSolutionOfANewStudentIsUploadedAndListedInTheTeachersReport() throws Exception {
        loginKabir();
        Activity solution = exerciseSolution();
        photograph(solution);
        solution.findViewById(R.id.btn_submit_parents_homework_solutions).performClick();
        waitFor("the upload", () -> "Successfully Uploaded".equals(latestToast()));
        // attachment_solution held one row before the upload, as the last test shows, so the new
        // row is at index 1.
        JsonObject sent = server.rows("attachment_solution").get(1);
        assertEquals("STU00003", sent.get("student_id").getAsString());
        assertEquals("the solution page", served(sent.get("solution_img").getAsString()));

        loginStaff("STF00003");
        // Clears the dashboard's static current session and saves the second session row as
        // current before the staff screens open.
        com.belveria.apps.codegenius.pizero_eduok.MyApplication.mDashBoardCurrentSession.clear();
        com.google.gson.JsonArray current = new com.google.gson.JsonArray();
        current.add(server.rows("session").get(1));
        new network.SessionManager(RuntimeEnvironment.getApplication()).saveCurrentSession(current.toString());
        Activity menu = start(com.belveria.apps.codegenius.pizero_eduok.lms.LearningManagementActivity.class);
        waitFor("the document types", () -> !ShadowDialog.getLatestDialog().isShowing());
        menu.findViewById(R.id.card_document_attachment).performClick();
        Activity staffMaterials = startFrom(waitForStartedActivity());
        androidx.recyclerview.widget.RecyclerView staffList = staffMaterials.findViewById(R.id.rv_attachment_video_attachment);
        waitFor("the materials", () -> staffList.getAdapter() != null && staffList.getAdapter().getItemCount() == 1);
        ParentsPanelTest.tapRow(staffList, 0);
        Activity staffDetails = startFrom(waitForStartedActivity());
        waitFor("the exercise", () -> ParentsPanelTest.text(staffDetails, R.id.tv_exercise_attachment_details).startsWith("(1)"));
        staffDetails.findViewById(R.id.btn_exercise_solution_attachment_details).performClick();
        Activity report = startFrom(waitForStartedActivity());
        androidx.recyclerview.widget.RecyclerView students = report.findViewById(R.id.rv_solution_homework_solution);
        // Two students are listed, the row already present and Kabir, and tapping index 1 must
        // open Kabir's solution.
        waitFor("the students who sent solutions", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 2);
        ParentsPanelTest.tapRow(students, 1);
        assertEquals("STU00003", waitForStartedActivity().getStringExtra("STUDENT_ID"));
    }

    @Test
    public void exerciseSolutionAlreadySentOpensAfterItsDownloadAsAContentUri() throws Exception {
        ParentsPanelTest.loginStudentAsServerAnswers("STU00001");
        Activity solution = exerciseSolution();
        // STU00001 already has a solution, so the download button must be shown and not only
        // present.
        shown(solution.findViewById(R.id.btn_download_parent_homework_solution)).performClick();
        waitFor("the download", () -> "Successfully Downloaded".equals(latestToast()));
        Activity downloaded = startFrom(waitForStartedActivity());
        // The screen started after the download must finish its loads before the button is pressed
        // again.
        waitForLoads("the solution again");
        shown(downloaded.findViewById(R.id.btn_download_parent_homework_solution)).performClick();
        // The second press hands the downloaded STU00001_EXR001.png to another app as a content
        // URI.
        ParentsPanelTest.assertHandedOverAsContentUri(waitForStartedActivity(), "STU00001_EXR001.png");
    }

    @Test
    public void exerciseSolutionSubmittedBeforeAPhotoAsksForOneAndSendsNothing() throws Exception {
        loginKabir();
        Activity solution = exerciseSolution();
        solution.findViewById(R.id.btn_submit_parents_homework_solutions).performClick();
        waitFor("the message", () -> "Please select an image first".equals(latestToast()));
        // Still one row, so pressing submit without a photo sent nothing.
        assertEquals(1, server.rows("attachment_solution").size());
    }
}
