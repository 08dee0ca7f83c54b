package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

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

    @Before
    public void loginTheStudent() {
        loginStudent("STU00001");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    private static HashMap<String, String> row(String... fieldsAndValues) {
        HashMap<String, String> row = new HashMap<>();
        for (int i = 0; i < fieldsAndValues.length; i += 2) row.put(fieldsAndValues[i], fieldsAndValues[i + 1]);
        return row;
    }

    /** Attach, camera: the camera app writes its picture where the screen asked, and returns. */
    private static void photograph(Activity screen) throws Exception {
        screen.findViewById(R.id.btn_attach_file_parents_homework_solutions).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_camera_bottomsheet).performClick();
        Intent camera = shadowOf(screen).getNextStartedActivityForResult().intent;
        Uri output = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        Files.write(new File(output.getPath()).toPath(), "the solution page".getBytes(StandardCharsets.UTF_8));
        shadowOf(screen).receiveResult(camera, Activity.RESULT_OK, null);
    }

    /** The uploaded file, as the stand-in serves it back. */
    private static String served(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    @Test
    public void homeworkSolutionPhotoIsUploadedAndTheScreenReloads() throws Exception {
        ArrayList<HashMap<String, String>> homework = new ArrayList<>();
        homework.add(row("homework_id", "HW001", "home_work", "Exercise 2.1, questions 1 to 5", "session_id", "SSN00002"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentsHomeworkSolutionActivity.class)
                .putExtra("CLASS_NAME", "Class 1").putExtra("CLASS_ID", "CLS001").putExtra("SECTION_NAME", "A")
                .putExtra("SECTION_ID", "SEC001").putExtra("SUBJECT_ID", "SUB001").putExtra("SUBJECT_NAME", "Mathematics")
                .putExtra("HOMEWORK_DATE", "2026-12-01").putExtra("HOMEWORK", homework);
        Activity solution = start(ParentsHomeworkSolutionActivity.class, intent);
        waitFor("the homework's solution check", () -> server.requests().stream().anyMatch(r -> r.contains("getHomeworkSolution.php"))
                && !ShadowDialog.getLatestDialog().isShowing());
        photograph(solution);
        solution.findViewById(R.id.btn_submit_parents_homework_solutions).performClick();

        waitFor("the upload", () -> "Successfully Uploaded".equals(latestToast()));
        List<JsonObject> rows = server.rows("homework_solution");
        JsonObject sent = rows.get(rows.size() - 1);
        assertEquals("HW001", sent.get("homework_id").getAsString());
        assertEquals("STU00001", sent.get("student_id").getAsString());
        assertEquals("the solution page", served(sent.get("homework_solution_img").getAsString()));
        Intent reloaded = waitForStartedActivity();
        assertEquals(ParentsHomeworkSolutionActivity.class.getName(), reloaded.getComponent().getClassName());
        assertEquals("SUB001", reloaded.getStringExtra("SUBJECT_ID"));
    }

    @Test
    public void exerciseSolutionPhotoIsUploaded() throws Exception {
        ArrayList<HashMap<String, String>> exercises = new ArrayList<>();
        exercises.add(row("exercise_id", "EXR001", "exercise", "Colour one quarter of each shape.", "session_id", "SSN00002"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ParentsAttachmentExerciseSolutionActivity.class)
                .putExtra("CLASS_ID", "CLS001").putExtra("SECTION_ID", "SEC001").putExtra("ATTACHMENT_ID", "ATT001")
                .putExtra("EXERCISE", exercises);
        Activity solution = start(ParentsAttachmentExerciseSolutionActivity.class, intent);
        waitFor("the exercise's solution check", () -> server.requests().stream().anyMatch(r -> r.contains("getAttachmentSolution.php"))
                && !ShadowDialog.getLatestDialog().isShowing());
        photograph(solution);
        solution.findViewById(R.id.btn_submit_parents_homework_solutions).performClick();

        waitFor("the upload", () -> "Successfully Uploaded".equals(latestToast()));
        List<JsonObject> rows = server.rows("attachment_solution");
        assertEquals(2, rows.size());
        JsonObject sent = rows.get(1);
        assertEquals("EXR001", sent.get("exercise_id").getAsString());
        assertEquals("STU00001", sent.get("student_id").getAsString());
        assertTrue(sent.get("solution_img").getAsString().startsWith(server.baseUrl() + "stub-uploads/"));
        assertEquals("the solution page", served(sent.get("solution_img").getAsString()));
    }
}
