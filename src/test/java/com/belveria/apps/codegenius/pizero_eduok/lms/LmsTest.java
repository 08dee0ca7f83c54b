/*
 * Robolectric tests that drive a teacher's learning screens. They cover study material details
 * (exercise assignment and solution download), material lists and the add-material form for
 * documents, videos and YouTube links, the question bank with its MCQ form, and live classes.
 * Before each test, staff STF00003 is logged in and the sessions whose status is Current are saved
 * through SessionManager. A test starts a screen, acts on its views and follows the intents it
 * starts with startFrom. It then checks shown text, toasts, snackbars, the requests the test
 * server received and the rows it stores. Some tests queue AsyncTask work in a list and run each
 * item on its own thread, to force an order of loads against the screen's lifecycle and layout.
 */
package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import testsupport.AppTest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The learning screens a teacher reaches from the LMS grid, on a logged-in staff session. */
public class LmsTest extends AppTest {

    @Before
    public void loginTeacher() {
        // STF00003 is the staff id later checked on stored exercises, materials and live classes.
        loginStaff("STF00003");
        // The panel's dashboard keeps the current session; these screens read it from there.
        com.belveria.apps.codegenius.pizero_eduok.MyApplication.mDashBoardCurrentSession.clear();
        // Only session rows whose status is Current are kept. They are saved as a single JSON
        // array string.
        com.google.gson.JsonArray current = new com.google.gson.JsonArray();
        for (JsonObject session : server.rows("session")) {
            if ("Current".equals(session.get("status").getAsString())) current.add(session);
        }
        new network.SessionManager(RuntimeEnvironment.getApplication()).saveCurrentSession(current.toString());
    }

    /** A study material row as the material lists hand it on ("FILE"). */
    private static HashMap<String, String> material() {
        // Copies each field of the first class_attachment row as a string. The {BASE} placeholder
        // becomes the test server's base URL, so the file links point at that server.
        HashMap<String, String> file = new HashMap<>();
        JsonObject row = server.rows("class_attachment").get(0);
        for (String key : row.keySet()) {
            file.put(key, row.get(key).getAsString().replace("{BASE}", server.baseUrl()));
        }
        return file;
    }

    /**
     * Two overloads read a TextView's text by id, one from a screen and one from a row view.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }


    private static String text(android.view.View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** A list inside a list row, measured and laid out as its row would be. */
    private static RecyclerView laidOut(RecyclerView list) {
        // Width is exactly 1080 px and height at most 4000, so the list measures to its rows'
        // height. Laying it out at that height lets findViewHolderForAdapterPosition return
        // holders for the rows that fit.
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Opens details for the first material of CLS001/SEC001. It waits until the exercise text
     * starts with the seeded exercise, so the exercise load has finished before any button is
     * used.
     */
    private AttachmentDetailsActivity details() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentDetailsActivity.class)
                .putExtra("FILE", material()).putExtra("CLASS_ID", "CLS001").putExtra("SECTION_ID", "SEC001");
        AttachmentDetailsActivity details = start(AttachmentDetailsActivity.class, intent);
        waitFor("the exercises", () -> text(details, R.id.tv_exercise_attachment_details).startsWith("(1)Colour one quarter"));
        return details;
    }

    @Test
    public void materialDetailsAssignAnExercise() throws Exception {
        // Submitting the assign screen empty first must show the Exercise is Required snackbar and
        // store nothing.
        details().findViewById(R.id.btn_assign_exercise_attachment_details).performClick();
        Activity assign = startFrom(waitForStartedActivity());
        assign.findViewById(R.id.btn_submit_attachment_exercise_assign).performClick();
        waitFor("the message", () -> snackbarText(assign) != null);
        assertEquals("Exercise is Required", snackbarText(assign));

        ((EditText) assign.findViewById(R.id.edt_exercise_attachment_exercise_assign)).setText("Draw three halves.");
        assign.findViewById(R.id.btn_submit_attachment_exercise_assign).performClick();
        // The filled submit adds a second attachment_exercise row after the seeded one, at index
        // 1.
        waitFor("the exercise to be stored", () -> server.rows("attachment_exercise").size() == 2);
        JsonObject added = server.rows("attachment_exercise").get(1);
        assertEquals("Draw three halves.", added.get("exercise").getAsString());
        // The new exercise is stored under the logged-in staff id.
        assertEquals("STF00003", added.get("staff_id").getAsString());
    }

    @Test
    public void materialDetailsListStudentsWhoSentSolutionsAndOpenOne() throws Exception {
        // The solutions report lists one student. Tapping the row must start the solution download
        // screen for STU00001.
        details().findViewById(R.id.btn_exercise_solution_attachment_details).performClick();
        Activity report = startFrom(waitForStartedActivity());
        RecyclerView students = report.findViewById(R.id.rv_solution_homework_solution);
        waitFor("the students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 1);
        // tapRow is ParentsPanelTest's static helper, called here across packages.
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(students, 0);
        Intent download = waitForStartedActivity();
        assertEquals(AttachmentSolutionDownloadActivity.class.getName(), download.getComponent().getClassName());
        assertEquals("STU00001", download.getStringExtra("STUDENT_ID"));
    }

    /** The student's solution screen, after its solution is downloaded and the screen reopened in the downloaded state. */
    private static Activity downloadedSolution() throws Exception {
        // Builds the EXERCISE extra as a list holding one map with the seeded exercise's id, text
        // and session id.
        java.util.ArrayList<HashMap<String, String>> exercises = new java.util.ArrayList<>();
        HashMap<String, String> exercise = new HashMap<>();
        for (String key : new String[]{"exercise_id", "exercise", "session_id"}) {
            exercise.put(key, server.rows("attachment_exercise").get(0).get(key).getAsString());
        }
        exercises.add(exercise);
        // WRITE_EXTERNAL_STORAGE is granted up front, since the download writes under external
        // storage, as checked below.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentSolutionDownloadActivity.class)
                .putExtra("CLASS_ID", "CLS001").putExtra("SECTION_ID", "SEC001").putExtra("EXERCISE", exercises)
                .putExtra("STUDENT_ID", "STU00001").putExtra("ATTACHMENT_ID", "ATT001");
        Activity solution = start(AttachmentSolutionDownloadActivity.class, intent);
        // Not Downloaded shows once the student's solution is loaded. The same button then
        // downloads it.
        waitFor("the student's solution", () -> "Not Downloaded".equals(text(solution, R.id.tv_download_status_parent_homework_solution)));
        solution.findViewById(R.id.btn_download_parent_homework_solution).performClick();
        waitFor("the download", () -> "Sucessfully Downloaded".equals(latestToast()));
        // The file goes to EduOK/STU00001_EXR001.png under external storage, named by the student
        // id joined to the exercise id.
        assertTrue(new java.io.File(android.os.Environment.getExternalStorageDirectory(), "EduOK/STU00001_EXR001.png").isFile());
        // After the download the screen starts itself again for the same student. Starting that
        // intent shows the Downloaded state.
        Intent reloaded = waitForStartedActivity();
        assertEquals("STU00001", reloaded.getStringExtra("STUDENT_ID"));
        Activity again = startFrom(reloaded);
        waitFor("the downloaded state", () -> "Downloaded".equals(text(again, R.id.tv_download_status_parent_homework_solution)));
        return again;
    }

    @Test
    public void studentSolutionIsDownloadedThenPreviewed() throws Exception {
        Activity again = downloadedSolution();
        again.findViewById(R.id.tv_preview_attachment_exercise_solution).performClick();
        Intent preview = waitForStartedActivity();
        assertEquals(ExerciseSolutionPreviewActivity.class.getName(), preview.getComponent().getClassName());
        // Requests made before the preview starts are skipped, so only the preview's own requests
        // are searched for the solution image path.
        long before = server.requests().size();
        startFrom(preview);
        waitFor("the solution image", () -> server.requests().subList((int) before, server.requests().size()).stream()
                .anyMatch(r -> r.endsWith("Solutions/STU00001_EXR001.png")));
    }

    @Test
    public void downloadedSolutionIsOpenedInAnotherAppThroughTheAppsFileProvider() throws Exception {
        Activity solution = downloadedSolution();
        waitForLoads("the solution");
        android.widget.Button open = shown(solution.findViewById(R.id.btn_download_parent_homework_solution));
        // In the downloaded state the same button reads Open and opens the file instead of
        // downloading it.
        assertEquals("Open", open.getText().toString());
        open.performClick();
        // The viewer gets the file as a content URI of the app's file provider, with leave to read it.
        Intent view = waitForStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("content", view.getData().getScheme());
        // The authority is the package name plus .fileprovider, and the URI path ends with the
        // downloaded file's name.
        assertEquals(RuntimeEnvironment.getApplication().getPackageName() + ".fileprovider", view.getData().getAuthority());
        assertTrue(view.getData().getPath().endsWith("/STU00001_EXR001.png"));
        // Without FLAG_GRANT_READ_URI_PERMISSION the receiving app could not read the content URI.
        assertTrue("read permission granted", (view.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
    }

    @Test
    public void imageMaterialPreviewLoadsThePicture() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AttachmentPreviewActivity.class).putExtra("FILE", material());
        AttachmentPreviewActivity preview = start(AttachmentPreviewActivity.class, intent);
        // For this image material, rv_bitmap_attachment_preview stays GONE. The picture is fetched
        // from the server's Attachments path.
        assertEquals(android.view.View.GONE, preview.findViewById(R.id.rv_bitmap_attachment_preview).getVisibility());
        waitFor("the picture", () -> server.requests().stream().anyMatch(r -> r.endsWith("Attachments/fractions_chart.png")));
    }

    /** The question list of the question bank's first subject, opened from its row. */
    private static Intent questionsOfTheFirstSubject() throws Exception {
        // Two class subjects load. Tapping row 0 gives the question list intent, which is returned
        // unstarted so a test can start it more than once.
        QuestionBankActivity bank = start(QuestionBankActivity.class);
        RecyclerView subjects = bank.findViewById(R.id.rv_class_subject_question_bank);
        waitFor("the class subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 2);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(subjects, 0);
        return waitForStartedActivity();
    }

    /** The MCQ form, opened from the question list's add button, once its chapters are loaded. */
    private static AddNewQuestionActivity mcqForm(Intent questionList) throws Exception {
        // Starts the question list, taps its add button and passes the started form intent on.
        startFrom(questionList).findViewById(R.id.btn_add_new_question_question_list).performClick();
        return mcqFormOf(waitForStartedActivity());
    }

    /** The MCQ form the intent opens, once its chapters are loaded. */
    private static AddNewQuestionActivity mcqFormOf(Intent form) throws Exception {
        AddNewQuestionActivity add = (AddNewQuestionActivity) startFrom(form);
        // Waits until the form holds btnSubmit and the chapter box has an adapter, meaning the
        // chapters have arrived.
        waitFor("the MCQ form", () -> add.findViewById(R.id.btnSubmit) != null);
        waitFor("the chapters", () -> ((android.widget.AutoCompleteTextView) add.findViewById(R.id.actvChapter)).getAdapter() != null);
        return add;
    }

    /** Types the question and its options into the MCQ form, ticks the first option as the answer, and submits it. */
    private static void submitMcq(AddNewQuestionActivity add, String question, String... options) throws Exception {
        // Each option is typed into the single option box and added with btnAddOption, which adds
        // one radio button per option to rgOption.
        typeInto(add.findViewById(R.id.edtQuestion), question);
        for (String option : options) {
            typeInto(add.findViewById(R.id.edtOption), option);
            shown(add.findViewById(R.id.btnAddOption)).performClick();
        }
        RadioGroup answers = add.findViewById(R.id.rgOption);
        // A nonzero height on the first button means it is laid out, so the click on it lands.
        waitFor("the options", () -> answers.getChildCount() == options.length && answers.getChildAt(0).getHeight() > 0);
        shown(answers.getChildAt(0)).performClick();
        shown(add.findViewById(R.id.btnSubmit)).performClick();
        // The form reports a save with the Added Successfully toast.
        waitFor("the answer", () -> "Added Successfully".equals(latestToast()));
    }

    @Test
    public void mcqQuestionAddedFromTheQuestionListIsListedWithItsOptions() throws Exception {
        Intent questionList = questionsOfTheFirstSubject();
        AddNewQuestionActivity add = mcqForm(questionList);
        // An empty submit shows the Enter Question snackbar.
        add.findViewById(R.id.btnSubmit).performClick();
        waitFor("the message", () -> snackbarText(add) != null);
        assertEquals("Enter Question", snackbarText(add));

        ((EditText) add.findViewById(R.id.edtQuestion)).setText("What is a quarter of 8?");
        for (String option : new String[]{"2", "4"}) {
            ((EditText) add.findViewById(R.id.edtOption)).setText(option);
            add.findViewById(R.id.btnAddOption).performClick();
        }
        RadioGroup answers = add.findViewById(R.id.rgOption);
        waitFor("the options", () -> answers.getChildCount() == 2);
        // Here the answer is set with RadioGroup.check rather than by a click.
        answers.check(answers.getChildAt(0).getId());
        add.findViewById(R.id.btnSubmit).performClick();
        waitFor("the answer", () -> "Added Successfully".equals(latestToast()));

        // The question list intent is started again. The new question is at position 1, after the
        // served one.
        RecyclerView questions = startFrom(questionList).findViewById(R.id.rv_question_question_list);
        waitFor("the questions", () -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 2);
        assertEquals("What is a quarter of 8?", text(laidOut(questions).findViewHolderForAdapterPosition(1).itemView, R.id.tv_question_rvitem_question_mcq));
        RecyclerView options = questions.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.rv_options_rvitem_question_mcq);
        assertEquals(2, options.getAdapter().getItemCount());
        // The first option is the right one, so tapping it shows Right Option.
        laidOut(options).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_option_rvitem_question_list_mcq_option).performClick();
        assertEquals("Right Option", latestToast());
    }

    @Test
    public void thirdOfFourOptionsTickedAsTheAnswerKeyIsStoredAsTheRightOne() throws Exception {
        AddNewQuestionActivity add = mcqForm(questionsOfTheFirstSubject());
        typeInto(add.findViewById(R.id.edtQuestion), "Which of these is a prime?");
        // Options 4, 6, 7 and 9 are added, and the third radio button (index 2), for 7, is ticked.
        for (String option : new String[]{"4", "6", "7", "9"}) {
            typeInto(add.findViewById(R.id.edtOption), option);
            shown(add.findViewById(R.id.btnAddOption)).performClick();
        }
        RadioGroup answers = add.findViewById(R.id.rgOption);
        // The fourth button's height shows all four are laid out.
        waitFor("the options", () -> answers.getChildCount() == 4 && answers.getChildAt(3).getHeight() > 0);
        shown(answers.getChildAt(2)).performClick();
        shown(add.findViewById(R.id.btnSubmit)).performClick();
        waitFor("the answer", () -> "Added Successfully".equals(latestToast()));

        // The last question row is the new one. Its options are stored as a JSON array string.
        JsonObject stored = server.rows("question").get(server.rows("question").size() - 1);
        assertEquals("Which of these is a prime?", stored.get("question").getAsString());
        com.google.gson.JsonArray options = com.google.gson.JsonParser.parseString(stored.get("options").getAsString()).getAsJsonArray();
        for (int i = 0; i < 4; i++) {
            // Only index 2 has is_right_option 1; the other three are stored with 0.
            assertEquals(i == 2 ? "1" : "0", options.get(i).getAsJsonObject().get("is_right_option").getAsString());
        }
        assertEquals("7", options.get(2).getAsJsonObject().get("option").getAsString());
    }

    /** Types into the suggestion box, as the user does after tapping it, and picks the first suggestion shown. */
    private static void pickSuggestion(android.widget.AutoCompleteTextView box, String typed) throws Exception {
        // The box shows suggestions only in a shown, focused window, as the screen on top is on a device.
        box.getRootView().getViewRootImpl().dispatchAppVisibility(true);
        ((org.robolectric.shadows.ShadowViewRootImpl) org.robolectric.shadow.api.Shadow.extract(box.getRootView().getViewRootImpl())).callWindowFocusChanged(true);
        // The box is focused only after its window is visible and focused.
        waitFor("the screen shown and focused", () -> box.getWindowVisibility() == android.view.View.VISIBLE && box.hasWindowFocus());
        shown(box).requestFocus();
        typeInto(box, typed);
        // Typing must open the suggestion popup. setListSelection(0) and performCompletion then
        // pick the first suggestion, as a tap on it would.
        waitFor("the suggestions for " + typed, box::isPopupShowing);
        box.setListSelection(0);
        box.performCompletion();
    }

    @Test
    public void chapterAndTopicPickedAfterUnnamedOnesAreTheOnesStoredWithTheQuestion() throws Exception {
        // The subject's chapters list an unnamed one before Measurement, and Measurement's topics an unnamed one first.
        AddNewQuestionActivity add = mcqForm(questionsOfTheFirstSubject());
        // Chapter loading is let finish before Mea is typed.
        waitForLoads("the chapters");
        android.widget.AutoCompleteTextView chapter = add.findViewById(R.id.actvChapter);
        // Mea matches Measurement. Picking it loads its topics, where Len matches Length in
        // centimetres.
        pickSuggestion(chapter, "Mea");
        assertEquals("Measurement", chapter.getText().toString());
        android.widget.AutoCompleteTextView topic = add.findViewById(R.id.actvTopic);
        pickSuggestion(topic, "Len");
        assertEquals("Length in centimetres", topic.getText().toString());
        submitMcq(add, "How long is a pencil?", "15 cm", "15 m");

        JsonObject stored = server.rows("question").get(server.rows("question").size() - 1);
        assertEquals("How long is a pencil?", stored.get("question").getAsString());
        // The stored ids are those of the picked entries, CH003 and TP003, not those of the
        // unnamed entries listed before them.
        assertEquals("CH003", stored.get("chapter_id").getAsString());
        assertEquals("TP003", stored.get("topic_id").getAsString());
    }

    @Test
    public void topicPickedUnderTheChapterBeforeIsNotStoredWithTheChapterPickedAfterIt() throws Exception {
        // Measurement's topic Length in centimetres is picked, then the chapter is changed to Fractions.
        AddNewQuestionActivity add = mcqForm(questionsOfTheFirstSubject());
        waitForLoads("the chapters");
        android.widget.AutoCompleteTextView chapter = add.findViewById(R.id.actvChapter);
        android.widget.AutoCompleteTextView topic = add.findViewById(R.id.actvTopic);
        // Picks Measurement and its topic, then changes the chapter to Fractions.
        pickSuggestion(chapter, "Mea");
        pickSuggestion(topic, "Len");
        assertEquals("Length in centimetres", topic.getText().toString());
        pickSuggestion(chapter, "Fra");
        assertEquals("Fractions", chapter.getText().toString());
        submitMcq(add, "What is half of 6?", "3", "2");

        JsonObject stored = server.rows("question").get(server.rows("question").size() - 1);
        assertEquals("What is half of 6?", stored.get("question").getAsString());
        // The stored chapter is CH001 Fractions. The topic must be neither Measurement's TP003 nor
        // its name.
        assertEquals("CH001", stored.get("chapter_id").getAsString());
        assertEquals("Fractions", stored.get("chapter_name").getAsString());
        assertTrue("no topic of Measurement: " + stored, !"TP003".equals(stored.get("topic_id").getAsString())
                && !"Length in centimetres".equals(stored.get("topic_name").getAsString()));
    }

    @Test
    public void chaptersThatArriveAfterTheFormIsLeftAreNotPutIntoItsGoneView() throws Exception {
        // The list's loads finish before add is tapped, so only the form's loads get queued.
        Activity list = startFrom(questionsOfTheFirstSubject());
        waitForLoads("the questions");
        shown(list.findViewById(R.id.btn_add_new_question_question_list)).performClick();
        Intent form = waitForStartedActivity();
        // The form's loads wait here and are run one at a time, off the main thread.
        java.util.List<Runnable> loads = new java.util.concurrent.CopyOnWriteArrayList<>();
        // From here, AsyncTasks go into loads instead of running. The first is the form's own
        // load; the chapter request is queued only once that one has run.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(loads::add);
        org.robolectric.android.controller.ActivityController<AddNewQuestionActivity> controller =
                org.robolectric.Robolectric.buildActivity(AddNewQuestionActivity.class, form).setup();
        runOffTheMainThread(loads.get(0));
        waitFor("the MCQ form asking for its chapters", () -> loads.size() == 2);
        // The screen is left (turned, say) before the chapters' answer, and its loader's window is
        // taken away as Android takes a destroyed screen's windows away.
        android.app.Dialog loader = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The form is paused, stopped and destroyed while its loader dialog is still showing.
        controller.pause().stop().destroy();
        assertTrue("the answer has not come yet", loader.isShowing());
        controller.get().getWindowManager().removeViewImmediate(loader.getWindow().getDecorView());
        // The chapter load then runs for the destroyed form. The test needs its answer handled
        // without failing, and the chapter request made.
        runOffTheMainThread(loads.get(1));
        waitForLoads("the chapters");
        assertTrue("the chapters were answered", server.requests().stream().anyMatch(r -> r.contains("getClassSubjectChapterWithTopic.php")));
    }

    @Test
    public void studyMaterialMenuOpensTheMaterialsOfTheFirstClassAndTheirDetails() throws Exception {
        // The document card starts the materials screen with REF FILE.
        Intent opened = materialsFromCard(R.id.card_document_attachment);
        assertEquals("FILE", opened.getStringExtra("REF"));
        Activity materials = startFrom(opened);
        RecyclerView list = materials.findViewById(R.id.rv_attachment_video_attachment);
        waitFor("the materials", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Tapping the one material (ATT001) opens details with that row's map as the FILE extra.
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(list, 0);
        Intent details = waitForStartedActivity();
        assertEquals(AttachmentDetailsActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("ATT001", ((HashMap<?, ?>) details.getSerializableExtra("FILE")).get("attachment_id"));
    }

    @Test
    public void menuCardsOpenTheMaterialListWhenTouched() throws Exception {
        LearningManagementActivity menu = start(LearningManagementActivity.class);
        // The card taps wait until the document types' loader dialog has closed.
        waitFor("the document types", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        int[] cards = {R.id.card_document_attachment, R.id.card_video_attachment, R.id.card_youtube_video_attachment};
        String[] refs = {"FILE", "VIDEO", "YT_VIDEO"};
        for (int i = 0; i < cards.length; i++) {
            // A finger's tap lands only on a card the screen gives some height.
            android.view.View card = menu.findViewById(cards[i]);
            // DOWN then UP are sent at the card's centre (its window position plus half its size)
            // through the decor view. The touch thus passes through the window's hit testing
            // rather than performClick.
            int[] at = new int[2];
            card.getLocationInWindow(at);
            long now = android.os.SystemClock.uptimeMillis();
            for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
                menu.getWindow().getDecorView().dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action,
                        at[0] + card.getWidth() / 2f, at[1] + card.getHeight() / 2f, 0));
            }
            Intent opened = waitForStartedActivity();
            // The cards map, in order, to the REF extras FILE, VIDEO and YT_VIDEO. Each list shows
            // Class 1 A's one material.
            assertEquals(refs[i], opened.getStringExtra("REF"));
            RecyclerView list = startFrom(opened).findViewById(R.id.rv_attachment_video_attachment);
            waitFor("Class 1 A's materials", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        }
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    public void typePickedAtTheStripsEndStaysShownSelected() throws Exception {
        // On a 360 by 640 dp screen the type strip is scrolled to reach entry 4.
        Activity materials = startFrom(materialsFromCard(R.id.card_document_attachment));
        RecyclerView list = materials.findViewById(R.id.rv_attachment_video_attachment);
        waitFor("Class 1 A's image", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView types = materials.findViewById(R.id.rv_class_subject_question_bank);
        types.scrollBy(2000, 0); // a swipe to the strip's end
        // Position 4 is Audio. getX and getY are relative to the strip, which is the frame
        // dispatchTouchEvent on the strip expects.
        android.view.View audio = shown(types.findViewHolderForAdapterPosition(4).itemView);
        long now = android.os.SystemClock.uptimeMillis();
        for (int action : new int[] {android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            types.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, action, audio.getX() + audio.getWidth() / 2f, audio.getY() + audio.getHeight() / 2f, 0));
        }
        // Class 1 A has no audio material, so the no-record view shows.
        waitFor("no audio for Class 1 A", () -> materials.findViewById(R.id.tv_no_record_file_attachment).isShown());
        // After 100 ms of idling, the Audio chip must lie wholly inside the strip, with its label
        // and check mark shown.
        idleFor(100);
        RecyclerView.ViewHolder picked = types.findViewHolderForAdapterPosition(4);
        assertTrue("Audio's chip is wholly in the strip's view", picked != null && picked.itemView.getLeft() >= 0 && picked.itemView.getRight() <= types.getWidth());
        assertEquals("Audio", text(shown(picked.itemView), R.id.tv_objname_rvitem_obj_single_selection_grid));
        shown(picked.itemView.findViewById(R.id.iv_checked_rvitem_obj_single_selection_grid));
    }

    @Test
    public void youTubeMaterialNeedsAUrlThenIsStored() throws Exception {
        Intent opened = materialsFromCard(R.id.card_youtube_video_attachment);
        AddNewStudyMaterialActivity add = addForm(opened);
        RecyclerView subjects = add.findViewById(R.id.rv_subject_add_new_video);
        RecyclerView classes = add.findViewById(R.id.rv_class_video_attachment);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(subjects, 0);
        ((EditText) add.findViewById(R.id.edt_topic_add_new_video)).setText("Fractions song");
        // Without a URL the upload is refused with the Please Enter Valid Url snackbar.
        add.findViewById(R.id.btn_upload_video_add_new_video).performClick();
        waitFor("the message", () -> snackbarText(add) != null);
        assertEquals("Please Enter Valid Url", snackbarText(add));

        ((EditText) add.findViewById(R.id.edt_url_add_new_attachment)).setText("https://youtu.be/abcdefghijk");
        // Both class row 0 and its inner ll_parent area are tapped to pick Class 1 A.
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(classes, 0);
        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_parent_rvitem_select_class_for_session_data_setting).performClick();
        add.findViewById(R.id.btn_upload_video_add_new_video).performClick();
        // The material is stored as a second class_attachment row, with document_dir YouTube.
        waitFor("the material to be stored", () -> server.rows("class_attachment").size() == 2);
        JsonObject added = server.rows("class_attachment").get(1);
        assertEquals("Fractions song", added.get("topic").getAsString());
        assertEquals("https://youtu.be/abcdefghijk", added.get("file_url").getAsString());
        assertEquals("YouTube", added.get("document_dir").getAsString());

        // Listed under strip entry 2, with the subject line English(YouTube Video).
        assertEquals("English(YouTube Video)", listedUnderType(opened, 2, "Fractions song"));
    }

    /** Taps the LMS menu's card, once the document types are loaded, and gives the materials screen it starts. */
    private static Intent materialsFromCard(int card) throws Exception {
        LearningManagementActivity menu = start(LearningManagementActivity.class);
        // The card is tapped only after the document types' loader dialog has closed.
        waitFor("the document types", () -> !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        shown(menu.findViewById(card)).performClick();
        return waitForStartedActivity();
    }

    /** Taps the materials screen's Add new and gives the form once its subjects and classes are loaded. */
    private static AddNewStudyMaterialActivity addForm(Intent materials) throws Exception {
        // The form is returned once three subjects and at least one class are listed.
        shown(startFrom(materials).findViewById(R.id.btn_add_new_video_video_attachment)).performClick();
        AddNewStudyMaterialActivity add = (AddNewStudyMaterialActivity) startFrom(waitForStartedActivity());
        RecyclerView subjects = add.findViewById(R.id.rv_subject_add_new_video);
        RecyclerView classes = add.findViewById(R.id.rv_class_video_attachment);
        waitFor("subjects and classes", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 3
                && classes.getAdapter() != null && classes.getAdapter().getItemCount() > 0);
        return add;
    }

    /**
     * Reopens the materials screen (Class 1 A's image listed first), picks the type strip's entry
     * and gives the subject line of its one material once that shows the topic.
     */
    private static String listedUnderType(Intent opened, int type, String topic) throws Exception {
        // Starting the materials intent again reopens the list for Class 1 A, with its image
        // listed first.
        Activity again = startFrom(opened);
        RecyclerView list = again.findViewById(R.id.rv_attachment_video_attachment);
        waitFor("Class 1 A's image", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView types = again.findViewById(R.id.rv_class_subject_question_bank);
        // scrollToPosition brings the strip entry into view so tapRow finds its holder. The list
        // must then show one material with the given topic.
        types.scrollToPosition(type);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(types, type);
        waitFor("Class 1 A's " + topic, () -> list.getVisibility() == android.view.View.VISIBLE && list.getAdapter().getItemCount() == 1
                && topic.equals(text(laidOut(list).findViewHolderForAdapterPosition(0).itemView, R.id.tv_topic_rvitem_attachment_list)));
        // The subject line reads as the subject name followed by the type in brackets.
        return text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_subject_rvitem_attachment_list);
    }

    @Test
    public void materialFileNeedsAFileThenIsUploadedAndListedForTheClassItWasSentTo() throws Exception {
        // READ_EXTERNAL_STORAGE is granted so the file picker can search storage.
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent documents = materialsFromCard(R.id.card_document_attachment);
        AddNewStudyMaterialActivity add = addForm(documents);
        RecyclerView subjects = add.findViewById(R.id.rv_subject_add_new_video);
        RecyclerView classes = add.findViewById(R.id.rv_class_video_attachment);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(subjects, 0);
        ((EditText) add.findViewById(R.id.edt_topic_add_new_video)).setText("Number bonds to ten");
        // Without a file the upload is refused with Please Select File.
        add.findViewById(R.id.btn_upload_video_add_new_video).performClick();
        waitFor("the message", () -> snackbarText(add) != null);
        assertEquals("Please Select File", snackbarText(add));

        add.findViewById(R.id.ll_select_pdf_add_new_attachment).performClick();
        // The select-PDF area starts FilePickerActivity for a result, and its intent is read back
        // here.
        Intent picker = org.robolectric.Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(FilePickerActivity.class.getName(), picker.getComponent().getClassName());
        // A small PDF is written under Download, so the storage search finds exactly one file.
        java.io.File pdf = new java.io.File(android.os.Environment.getExternalStorageDirectory(), "Download/worksheet.pdf");
        pdf.getParentFile().mkdirs();
        java.nio.file.Files.write(pdf.toPath(), "%PDF-1.4 worksheet".getBytes("UTF-8"));
        Activity files = startFrom(picker);
        RecyclerView found = files.findViewById(R.id.rv_filePicker_file_picker);
        waitForLoads("the storage search");
        waitFor("the PDF listed", () -> found.getAdapter() != null && found.getAdapter().getItemCount() == 1);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(found, 0);
        // Tapping the PDF finishes the picker with RESULT_OK. Its result intent is then handed to
        // the form with receiveResult, and the form shows the file's path.
        assertTrue(files.isFinishing());
        org.robolectric.shadows.ShadowActivity pickerShadow = org.robolectric.Shadows.shadowOf(files);
        assertEquals(Activity.RESULT_OK, pickerShadow.getResultCode());
        org.robolectric.Shadows.shadowOf(add).receiveResult(picker, Activity.RESULT_OK, pickerShadow.getResultIntent());
        assertEquals(pdf.getPath(), text(add, R.id.tv_file_name));
        // Class row 1, Class 1 B, is picked, so the material goes to Class 1 B.
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(classes, 1);
        classes.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_parent_rvitem_select_class_for_session_data_setting).performClick();
        add.findViewById(R.id.btn_upload_video_add_new_video).performClick();

        waitFor("the upload", () -> "Successfully Uploaded".equals(latestToast()));
        JsonObject added = server.rows("class_attachment").get(1);
        assertEquals("Number bonds to ten", added.get("topic").getAsString());
        assertEquals("STF00003", added.get("staff_id").getAsString());
        // The upload lands under stub-uploads on the test server, and the row keeps the logged-in
        // staff id.
        assertTrue(added.get("file_url").getAsString().startsWith(server.baseUrl() + "stub-uploads/"));

        Activity materials = startFrom(documents);
        RecyclerView list = materials.findViewById(R.id.rv_attachment_video_attachment);
        waitFor("Class 1 A's image", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        RecyclerView types = materials.findViewById(R.id.rv_class_subject_question_bank);
        // Strip entry 1 is documents. Class 1 A has none, while Class 1 B, picked next, lists the
        // uploaded document as English(Document).
        types.scrollToPosition(1);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(types, 1);
        waitFor("no document for Class 1 A", () -> materials.findViewById(R.id.tv_no_record_file_attachment).getVisibility() == android.view.View.VISIBLE);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(materials.findViewById(R.id.rv_class_video_attachment), 1);
        waitFor("Class 1 B's document", () -> list.getVisibility() == android.view.View.VISIBLE
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("Number bonds to ten", text(laidOut(list).findViewHolderForAdapterPosition(0).itemView, R.id.tv_topic_rvitem_attachment_list));
        assertEquals("English(Document)", text(list.findViewHolderForAdapterPosition(0).itemView, R.id.tv_subject_rvitem_attachment_list));
    }

    @Test
    public void videoPickedFromTheGalleryIsStoredAndListedAsAVideo() throws Exception {
        org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE);
        Intent videos = materialsFromCard(R.id.card_video_attachment);
        AddNewStudyMaterialActivity add = addForm(videos);
        RecyclerView subjects = add.findViewById(R.id.rv_subject_add_new_video);
        RecyclerView classes = add.findViewById(R.id.rv_class_video_attachment);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(subjects, 0);
        typeInto(add.findViewById(R.id.edt_topic_add_new_video), "Counting song");

        // A video in the media store; the gallery answers with its document, named by the video's id.
        android.content.ContentResolver resolver = add.getContentResolver();
        android.content.ContentValues values = new android.content.ContentValues();
        values.put(android.provider.MediaStore.Video.Media.DISPLAY_NAME, "counting.mp4");
        values.put(android.provider.MediaStore.Video.Media.MIME_TYPE, "video/mp4");
        // Inserting into the media store gives the video's content URI. Its DATA column gives the
        // file path the form must show.
        android.net.Uri video = resolver.insert(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        java.io.File file;
        try (android.database.Cursor row = resolver.query(video, new String[]{android.provider.MediaStore.Video.Media.DATA}, null, null, null)) {
            row.moveToFirst();
            file = new java.io.File(row.getString(0));
        }
        file.getParentFile().mkdirs();
        // The file is written so that it exists for the upload.
        java.nio.file.Files.write(file.toPath(), "not really a movie".getBytes("UTF-8"));
        // The picked URI is a documents-provider URI whose id is video: plus the media row's id. A
        // RoboCursor registered for it answers the document_id query.
        android.net.Uri picked = android.net.Uri.parse("content://com.android.providers.media.documents/document/video%3A" + video.getLastPathSegment());
        org.robolectric.fakes.RoboCursor document = new org.robolectric.fakes.RoboCursor();
        document.setColumnNames(java.util.Collections.singletonList("document_id"));
        document.setResults(new Object[][]{{"video:" + video.getLastPathSegment()}});
        org.robolectric.Shadows.shadowOf(resolver).setCursor(picked, document);
        shown(add.findViewById(R.id.ll_attach_video_add_new_video)).performClick();
        // The attach-video area starts a chooser for a result. Returning RESULT_OK with the picked
        // URI makes the form resolve it to the file path.
        Intent gallery = org.robolectric.Shadows.shadowOf(add).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, gallery.getAction());
        org.robolectric.Shadows.shadowOf(add).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(picked));
        assertEquals(file.getPath(), text(add, R.id.tv_file_name));
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(classes, 0);
        shown(classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_parent_rvitem_select_class_for_session_data_setting)).performClick();
        shown(add.findViewById(R.id.btn_upload_video_add_new_video)).performClick();

        waitFor("the upload", () -> "Successfully Uploaded".equals(latestToast()));
        JsonObject added = server.rows("class_attachment").get(1);
        assertEquals("Counting song", added.get("topic").getAsString());
        // The video is stored with document type 2 in the Videos directory, under the file's name.
        assertEquals("2", added.get("document_type_id").getAsString());
        assertEquals("Videos", added.get("document_dir").getAsString());
        assertEquals(file.getName(), added.get("document_name").getAsString());
        assertTrue(added.get("file_url").getAsString().startsWith(server.baseUrl() + "stub-uploads/"));

        // Strip entry 3 lists it as English(Video).
        assertEquals("English(Video)", listedUnderType(videos, 3, "Counting song"));
    }

    @Test
    public void liveClassesOfTheFirstSubjectOpenTheirDetailsWhereOneIsDeleted() throws Exception {
        LiveClassActivity live = start(LiveClassActivity.class);
        RecyclerView classes = live.findViewById(R.id.rv_live_class);
        // One seeded live class is listed. Its start button opens StartLiveClassActivity with
        // meeting number 81234567890.
        waitFor("the live classes", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 1);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(classes, 0);
        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_start_class_rvitem_live_class).performClick();
        Intent meeting = waitForStartedActivity();
        assertEquals(StartLiveClassActivity.class.getName(), meeting.getComponent().getClassName());
        assertEquals("81234567890", meeting.getStringExtra("MEETING_NUMBER"));

        classes.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_class_details_rvitem_live_class).performClick();
        Activity details = startFrom(waitForStartedActivity());
        // Details show the topic, and deleting leaves no live_class rows.
        assertEquals("Topic: Fractions revision", text(details, R.id.tv_topic_live_class_details));
        details.findViewById(R.id.btn_delete_live_class).performClick();
        waitFor("the deletion", () -> "Live Class Deleted".equals(latestToast()));
        assertTrue(server.rows("live_class").isEmpty());

        live.findViewById(R.id.btn_create_live_class).performClick();
        Activity create = startFrom(waitForStartedActivity());
        // An empty create form asks for the start date first.
        create.findViewById(R.id.btn_submit_create_live_class).performClick();
        waitFor("the message", () -> snackbarText(create) != null);
        assertEquals("Select Start Date", snackbarText(create));
    }

    @Test
    public void aClassWithNoSubjectsListsNoLiveClassOfTheClassBefore() throws Exception {
        LiveClassActivity live = start(LiveClassActivity.class);
        RecyclerView liveClasses = live.findViewById(R.id.rv_live_class);
        waitFor("Class 1 A's live class", () -> liveClasses.getAdapter() != null && liveClasses.getAdapter().getItemCount() == 1);
        RecyclerView classes = live.findViewById(R.id.rv_class_question_bank);
        // Entry 2 of the class strip is Class 2 A, with name and section on two lines.
        assertEquals("Class 2\nA", text(shown(classes.findViewHolderForAdapterPosition(2).itemView), R.id.tv_class_section_name__vpitem_class_section_studentpass));
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(classes, 2);
        // Class 2 A has no subjects, so the no-record views show and the live class list is
        // hidden.
        waitFor("no subject for Class 2 A", () -> live.findViewById(R.id.ll_no_record_found_question_bank).isShown());
        assertTrue("no live class listed", !liveClasses.isShown());
        shown(live.findViewById(R.id.ll_no_record_found_live_class));
    }

    /**
     * Creates a live class of Class 1 A for the subject at the position on the create form, on 24 Dec
     * 2026 at 9:05 for 40 minutes, and gives the intent of the live class list the form then opens.
     */
    private static Intent liveClassCreatedFor(int subject, String topic) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateLiveClassActivity.class)
                .putExtra("CLASS_ID", "CLS001").putExtra("SECTION_ID", "SEC001").putExtra("SESSION_ID", "SSN00002");
        CreateLiveClassActivity create = start(CreateLiveClassActivity.class, intent);
        RecyclerView subjects = create.findViewById(R.id.rv_subject_create_live_class);
        waitFor("the class subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 2);
        // scrollToPosition makes the subject's row exist before tapRow.
        subjects.scrollToPosition(subject);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(subjects, subject);
        submitLiveClassForm(create, topic);

        waitFor("the live class", () -> "Live Class Created Successfully".equals(latestToast()));
        // After creation the form starts the live class list, and that intent is returned
        // unstarted.
        return waitForStartedActivity();
    }

    /** Fills the create form with 24 Dec 2026, 9:05, 40 minutes and the topic, and taps submit. */
    private static void submitLiveClassForm(Activity create, String topic) {
        shown(create.findViewById(R.id.tv_start_date_create_live_class)).performClick();
        // Pending fragment transactions are run so the date dialog is shown before getLatestDialog
        // is read.
        create.getFragmentManager().executePendingTransactions();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // updateDate takes a zero-based month, so 11 is December: 24 Dec 2026.
        date.updateDate(2026, 11, 24);
        // The short idles let queued main-thread work run between setting a picker and tapping OK,
        // and after the tap.
        idleFor(100);
        shown(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        idleFor(1);
        shown(create.findViewById(R.id.tv_start_time_create_live_class)).performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(9, 5);
        idleFor(100);
        shown(time.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        idleFor(1);
        // Duration is 40 minutes.
        typeInto(create.findViewById(R.id.edt_class_duration_create_live_class), "40");
        typeInto(create.findViewById(R.id.edt_topic_create_live_class), topic);
        shown(create.findViewById(R.id.btn_submit_create_live_class)).performClick();
    }

    @Test
    public void aFilledFormForAClassWithNoSubjectsAsksForASubjectAndSendsNothing() throws Exception {
        // Class 2 A has no subjects, so the form's subject list stays empty.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CreateLiveClassActivity.class)
                .putExtra("CLASS_ID", "CLS002").putExtra("SECTION_ID", "SEC001").putExtra("SESSION_ID", "SSN00002");
        CreateLiveClassActivity create = start(CreateLiveClassActivity.class, intent);
        waitForLoads("Class 2 A's subjects");
        // Class 2 A's subject list ends with zero rows.
        assertEquals(0, ((RecyclerView) create.findViewById(R.id.rv_subject_create_live_class)).getAdapter().getItemCount());
        submitLiveClassForm(create, "Shapes around us");
        waitFor("the message", () -> snackbarText(create) != null);
        assertEquals("Select Subject", snackbarText(create));
        // No CreateZoomMeeting.php request is sent while no subject is picked.
        assertTrue("no live class request", server.requests().stream().noneMatch(r -> r.contains("CreateZoomMeeting.php")));
    }

    @Test
    public void liveClassIsCreatedForThePickedSubjectDateAndTime() throws Exception {
        // The phone is on India's time (UTC+5:30), so 9:05 there is 3:35 in UTC.
        java.util.TimeZone zone = java.util.TimeZone.getDefault();
        // The default zone is changed and put back in finally, so later tests keep their zone.
        java.util.TimeZone.setDefault(java.util.TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            Intent list = liveClassCreatedFor(1, "Tables of 5");
            JsonObject added = server.rows("live_class").get(1);
            // Subject position 1 on the form is SUB002. The new row is index 1, after the seeded
            // one.
            assertEquals("SUB002", added.get("subject_id").getAsString());
            assertEquals("2026-12-24 09:05:00", added.get("start_date").getAsString());
            // start_date keeps the local 09:05, while start_date_2 is the UTC instant: 09:05 minus
            // 5:30 gives 03:35.
            assertEquals("2026-12-24T03:35:00Z", added.get("start_date_2").getAsString());
            assertEquals("Tables of 5", added.get("topic").getAsString());
            assertEquals("STF00003", added.get("staff_id").getAsString());
            assertEquals(LiveClassActivity.class.getName(), list.getComponent().getClassName());
        } finally {
            java.util.TimeZone.setDefault(zone);
        }
    }

    @Test
    public void aClassCreatedThroughTheFormHasAMeetingOfItsOwnToStartAndJoin() throws Exception {
        // Subject 0, English, then has two live classes, and the new one is row 1.
        LiveClassActivity live = (LiveClassActivity) startFrom(liveClassCreatedFor(0, "Story sequencing with picture cards"));
        RecyclerView liveClasses = live.findViewById(R.id.rv_live_class);
        waitFor("English's two live classes", () -> backgroundCallsDone() && liveClasses.getAdapter() != null && liveClasses.getAdapter().getItemCount() == 2);
        android.view.View row = shown(laidOut(liveClasses).findViewHolderForAdapterPosition(1).itemView);
        assertEquals("Topic: Story sequencing with picture cards", text(row, R.id.tv_topic_rvitem_live_class));
        // The start URL, join URL and meeting number come from the test server for the new
        // meeting, 81234567891.
        assertEquals("Start URL: " + server.baseUrl() + "live/start/81234567891", text(row, R.id.tv_start_url_rvitem_live_class));

        shown(row.findViewById(R.id.btn_class_details_rvitem_live_class)).performClick();
        Activity details = startFrom(waitForStartedActivity());
        assertEquals("Meeting Number: 81234567891", text(details, R.id.tv_meeting_number_live_class_details));
        assertEquals("Join URL: " + server.baseUrl() + "live/join/81234567891", text(details, R.id.tv_join_url_live_class_details));
        assertEquals("Password: YOUR_LIVE_CLASS_PASSWORD", text(details, R.id.tv_password_live_class_details));

        shown(row.findViewById(R.id.btn_start_class_rvitem_live_class)).performClick();
        Intent meeting = waitForStartedActivity();
        // Starting the new class passes its own meeting number and join URL, not those of the
        // seeded class.
        assertEquals("81234567891", meeting.getStringExtra("MEETING_NUMBER"));
        assertEquals(server.baseUrl() + "live/join/81234567891", meeting.getStringExtra("JOIN_URL"));
    }

    @Test
    public void theListReopenedAfterAClassIsCreatedShowsTheFirstSubjectsClassesThoughItsLoadsOverlap() throws Exception {
        Intent list = liveClassCreatedFor(0, "Fractions quiz");
        // The reopened list's loads wait here and are run one at a time, off the main thread.
        java.util.List<Runnable> loads = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The first queued item is the reopened list's first load. Once it runs, two subject loads
        // are queued.
        org.robolectric.shadows.ShadowPausedAsyncTask.overrideExecutor(loads::add);
        LiveClassActivity live = (LiveClassActivity) startFrom(list);
        runOffTheMainThread(loads.get(0));
        waitFor("a subject load for the board and one for the medium", () -> loads.size() == 3);
        runOffTheMainThread(loads.get(1));
        // The second subject load runs while the first one's subjects are being shown (as the
        // strip's old item animator is ended), and the server holds its answer (under its lock).
        int asked = server.requests().size();
        // The second subject load waits in an unstarted thread. The animator's endAnimations
        // starts it once, then yields until its getClassSubject.php request reaches the server.
        Thread second = new Thread(loads.get(2));
        ((RecyclerView) live.findViewById(R.id.rv_class_subject_question_bank)).setItemAnimator(new androidx.recyclerview.widget.DefaultItemAnimator() {
            @Override
            public void endAnimations() {
                // A thread no longer in state NEW has been started, so later calls return at once.
                if (second.getState() != Thread.State.NEW) return;
                second.start();
                while (server.requests().stream().skip(asked).noneMatch(r -> r.contains("getClassSubject.php"))) Thread.yield();
            }
        });
        // idleFor(0) runs the main thread's queued work, showing the first subjects and calling
        // endAnimations, while this thread holds the server's monitor.
        synchronized (server) {
            idleFor(0);
        }
        // join waits for the second load, which finishes after the monitor is released.
        second.join();
        // Then the second live class load runs while English's two classes are laid out.
        runOffTheMainThread(loads.get(3));
        RecyclerView liveClasses = live.findViewById(R.id.rv_live_class);
        loadDuringALayoutOf(liveClasses);
        waitFor("English's two live classes", () -> backgroundCallsDone() && liveClasses.getAdapter() != null && liveClasses.getAdapter().getItemCount() == 2);
        // After the overlapping loads, English's two classes show, with the new one at row 1.
        assertEquals("Topic: Fractions quiz", text(shown(laidOut(liveClasses).findViewHolderForAdapterPosition(1).itemView), R.id.tv_topic_rvitem_live_class));
    }

    /** Runs a load the screen started on its own thread, as AsyncTask would, and waits for it. */
    private static void runOffTheMainThread(Runnable load) throws InterruptedException {
        // Starts the load on a new thread and joins it, so the caller waits until the load has
        // run.
        Thread background = new Thread(load);
        background.start();
        background.join();
    }

    @Test
    public void aSecondFormLeftWithoutADateAsksForOneAndStoresNothing() throws Exception {
        LiveClassActivity live = start(LiveClassActivity.class);
        RecyclerView classes = live.findViewById(R.id.rv_live_class);
        waitFor("the live classes", () -> classes.getAdapter() != null && classes.getAdapter().getItemCount() == 1);
        shown(live.findViewById(R.id.btn_create_live_class)).performClick();
        Activity first = startFrom(waitForStartedActivity());
        // The first form picks 2 June 2027 (month 5) and is finished without submitting.
        shown(first.findViewById(R.id.tv_start_date_create_live_class)).performClick();
        first.getFragmentManager().executePendingTransactions();
        android.app.DatePickerDialog date = (android.app.DatePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        date.updateDate(2027, 5, 2);
        idleFor(100);
        shown(date.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        idleFor(1);
        first.finish();

        // The second form gets only time, duration and topic. It must still ask for a date, so the
        // first form's date does not carry over.
        shown(live.findViewById(R.id.btn_create_live_class)).performClick();
        Activity second = startFrom(waitForStartedActivity());
        shown(second.findViewById(R.id.tv_start_time_create_live_class)).performClick();
        android.app.TimePickerDialog time = (android.app.TimePickerDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog();
        time.updateTime(10, 15);
        idleFor(100);
        shown(time.getButton(android.content.DialogInterface.BUTTON_POSITIVE)).performClick();
        idleFor(1);
        typeInto(second.findViewById(R.id.edt_class_duration_create_live_class), "30");
        typeInto(second.findViewById(R.id.edt_topic_create_live_class), "Shapes around us");
        shown(second.findViewById(R.id.btn_submit_create_live_class)).performClick();
        waitFor("the message", () -> snackbarText(second) != null);
        assertEquals("Select Start Date", snackbarText(second));
        // Only the seeded live class row remains.
        assertEquals(1, server.rows("live_class").size());
    }

    @Test
    @org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp")
    public void optionTickedInTheQuestionListStaysTickedAfterItsRowIsScrolledAwayAndBack() throws Exception {
        // Three questions added through the form after the served one make the list long enough for its first row to be recycled.
        Intent questionList = questionsOfTheFirstSubject();
        Activity list = startFrom(questionList);
        waitForLoads("the questions");
        shown(list.findViewById(R.id.btn_add_new_question_question_list)).performClick();
        Intent form = waitForStartedActivity();
        // After each submit, the next started intent is fed to mcqFormOf as the next form.
        for (String question : new String[]{"What is half of 4?", "What is half of 6?", "What is half of 8?"}) {
            AddNewQuestionActivity add = mcqFormOf(form);
            waitForLoads("the form");
            submitMcq(add, question, "2", "3");
            form = waitForStartedActivity();
        }

        RecyclerView questions = startFrom(questionList).findViewById(R.id.rv_question_question_list);
        // Four questions: the served one and the three added.
        waitFor("the questions", () -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 4);
        waitForLoads("the questions");
        idleFor(100);
        // Option B of the first question is ticked by a click.
        optionBOfTheFirstQuestion(questions).performClick();
        idleFor(100);
        assertTrue("B ticked", optionBOfTheFirstQuestion(questions).isChecked());

        questions.scrollBy(0, 2000); // a swipe to the list's end, which also asks for the next (empty) page
        waitForLoads("the next page");
        idleFor(100);
        // A null holder at position 0 shows that the first row has left the screen, so its view
        // can be reused for another row.
        assertEquals(null, questions.findViewHolderForAdapterPosition(0));
        questions.scrollBy(0, -2000); // and back to its top
        idleFor(100);
        // Scrolled back, the first row is bound again, and B must still show ticked.
        assertTrue("B still ticked after the row is shown again", optionBOfTheFirstQuestion(questions).isChecked());
    }

    /** The shown box of option B in the question list's first row, the served question. */
    private static android.widget.CheckBox optionBOfTheFirstQuestion(RecyclerView questions) throws Exception {
        // Checks that the first row is the served question and that the second option's box reads
        // B).
        android.view.View first = shown(questions.findViewHolderForAdapterPosition(0).itemView);
        assertEquals("What is half of 10?", text(first, R.id.tv_question_rvitem_question_mcq));
        RecyclerView options = first.findViewById(R.id.rv_options_rvitem_question_mcq);
        android.widget.CheckBox b = shown(options.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cb_option_rvitem_question_list_mcq_option));
        assertEquals("B)", b.getText().toString());
        return b;
    }

    @Test
    public void questionBankSubjectOpensItsQuestions() throws Exception {
        QuestionBankActivity bank = start(QuestionBankActivity.class);
        RecyclerView subjects = bank.findViewById(R.id.rv_class_subject_question_bank);
        waitFor("the class subjects", () -> subjects.getAdapter() != null && subjects.getAdapter().getItemCount() == 2);
        com.belveria.apps.codegenius.pizero_eduok.parents.ParentsPanelTest.tapRow(subjects, 0);
        Activity list = startFrom(waitForStartedActivity());
        RecyclerView questions = list.findViewById(R.id.rv_question_question_list);
        // One served question is listed.
        waitFor("the questions", () -> questions.getAdapter() != null && questions.getAdapter().getItemCount() == 1);
        RecyclerView options = laidOut(questions).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_options_rvitem_question_mcq);
        laidOut(options).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_option_rvitem_question_list_mcq_option).performClick();
        // Option 1 is wrong and shows no toast, while option 0 is right and shows Right Option.
        assertEquals(null, latestToast());
        laidOut(options).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_option_rvitem_question_list_mcq_option).performClick();
        assertEquals("Right Option", latestToast());
        list.findViewById(R.id.btn_add_new_question_question_list).performClick();
        // The list's add button opens AddNewQuestionActivity.
        assertEquals(AddNewQuestionActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }
}
