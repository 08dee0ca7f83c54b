/*
 * Robolectric tests drive the clerk screens for admission queries, admission links, registration,
 * class lists, batch shifting, class changes, leaving certificates and fee collection, and check
 * both the views and the server rows each action writes. Most tests follow a chain: a click starts
 * the next screen, the test takes that intent from waitForStartedActivity and launches it with
 * startFrom, then reads its views. The expected counts rest on the seeded data: the class list has
 * three sections, Class 1 A has two students, Class 1 B has one, and registration numbers start at
 * ADM6. The static MyApplication.mSelectedStudent is shared across screens, so the multi-select
 * tests clear it first. The helpers register, class1BWithTwoStudents, shiftRohanToClass1B and
 * duePayment each bundle one of these chains so that several tests can reuse it.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class AdmissionAndFeeTest extends ClerkTest {

    @Test
    public void admissionQueriesShowTheSeededQuery() throws Exception {
        AdmissionQueryActivity screen = start(AdmissionQueryActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_admission_query, 1);
        // The query row joins the student's name and the father's name in parentheses, so the
        // seeded query reads "Ishaan Verma(Sunil Verma)".
        assertEquals("Ishaan Verma(Sunil Verma)", rowText(list, 0, R.id.tv_student_name_rvitem_admission_query));
    }

    @Test
    public void feesOfADateListTheDayPayments() throws Exception {
        // The screen takes its day from the DATE extra in yyyy-MM-dd form, and lists only the
        // payments made on that day.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeCollectionByDateActivity.class).putExtra("DATE", "2026-04-10");
        FeeCollectionByDateActivity screen = start(FeeCollectionByDateActivity.class, intent);
        RecyclerView list = waitForRows(screen, R.id.rv_student_fee_collection_details, 1);
        assertEquals("Amount Rs:1500", rowText(list, 0, R.id.tv_amount_rvitem_fee_collection_student_list));
    }

    @Test
    public void admissionLinkCarriesTheSchoolCode() throws Exception {
        AdmissionLinkActivity screen = start(AdmissionLinkActivity.class);
        android.widget.TextView link = screen.findViewById(R.id.tv_link_admission_link);
        // The link is filled in after the screen opens, so the test waits until its text ends with
        // the apply page and the school code 1001.
        waitFor("the link", () -> link.getText().toString().endsWith("apply.php?school_code=1001"));
    }

    @Test
    public void admissionPostIsSharedAsAnImageOfTheSchoolsPost() throws Exception {
        // The school logo the clerk panel stores after it shows it (Picasso does not call back here).
        new network.SessionManager(RuntimeEnvironment.getApplication()).saveSchoolLogo(
                android.graphics.Bitmap.createBitmap(48, 48, android.graphics.Bitmap.Config.ARGB_8888));
        // Clicking the online admission card starts the link screen, and that started intent is
        // launched next so its views can be read.
        start(AdmissionDashBoardActivity.class).findViewById(R.id.card_online_admission_link_admission_dash).performClick();
        AdmissionLinkActivity screen = (AdmissionLinkActivity) startFrom(waitForStartedActivity());
        android.widget.TextView link = screen.findViewById(R.id.tv_link2_admission_link);
        waitFor("the link", () -> link.getText().toString().endsWith("apply.php?school_code=1001"));
        android.view.ViewGroup post = screen.findViewById(R.id.ll_post_view_admission_link);
        // The link and the school logo must both sit inside the post view, since that view is what
        // gets turned into the shared image.
        assertEquals(post, link.getParent());
        assertEquals(post, screen.findViewById(R.id.iv_school_logo_admission_link).getParent());

        screen.findViewById(R.id.tv_share_post_1_admission_link).performClick();
        // The share goes through a chooser, whose EXTRA_INTENT carries the actual send intent with
        // the text and the image stream.
        Intent shared = waitForStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(link.getText().toString(), shared.getStringExtra(Intent.EXTRA_TEXT));
        // The image goes to the other app as a content URI of the app's file provider, not as a file URI.
        android.net.Uri image = shared.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content://" + screen.getPackageName() + ".fileprovider", image.getScheme() + "://" + image.getAuthority());
        // The image's last path segment names a file in the app's external Pictures directory, and
        // a length above zero proves the image was written there.
        java.io.File stored = new java.io.File(screen.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), image.getLastPathSegment());
        assertTrue(stored.getPath(), stored.length() > 0);
    }

    @Test
    public void callingAQueryWithoutANumberSaysSo() throws Exception {
        // The query map holds only a name and no contact number, so the call button has no number
        // to dial.
        java.util.HashMap<String, String> query = new java.util.HashMap<>();
        query.put("student_name", "Ishaan Verma");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdmissionQueryDetailsActivity.class).putExtra("INQUERY", query);
        AdmissionQueryDetailsActivity screen = start(AdmissionQueryDetailsActivity.class, intent);
        screen.findViewById(R.id.btn_contact_call_admission_query_details).performClick();
        assertEquals("Contact Number Not found", latestToast());
    }

    @Test
    public void admissionDashboardCountsTheSessionStudentsAndOpensTheRegistration() throws Exception {
        AdmissionDashBoardActivity dashboard = start(AdmissionDashBoardActivity.class);
        android.widget.TextView total = dashboard.findViewById(R.id.tv_total_student_admission_dash);
        // The count arrives after the screen opens, so each check idles 200 ms first and the test
        // passes once the session's total reads 4.
        waitFor("the count", () -> {
            idleFor(200);
            return total.getText().toString().equals("4");
        });
        dashboard.findViewById(R.id.card_new_registration_admission_dash).performClick();
        assertEquals(AdmissionActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
    }

    /** Fills the admission form for a new student of Class 1 B, as given, and submits it. */
    static void register(AdmissionActivity form, String first, String last, String father, String contact) throws Exception {
        // Every caller that passes no admission type registers a new admission, so the first radio
        // button of the type group is chosen.
        register(form, first, last, father, contact, true);
    }

    /** As register, as a new admission or a re-admission. */
    static void register(AdmissionActivity form, String first, String last, String father, String contact, boolean newAdmission) throws Exception {
        // These three spinners are chained: classes load only after a board is picked, and
        // sections only after a class is picked.
        android.widget.Spinner board = form.findViewById(R.id.spn_board_admission);
        android.widget.Spinner classes = form.findViewById(R.id.spn_class_admission);
        android.widget.Spinner sections = form.findViewById(R.id.spn_section_admission);
        // Index 1 is selected further down, so the board adapter must hold more than one entry
        // before the form can be filled.
        waitFor("the boards", () -> board.getAdapter() != null && board.getAdapter().getCount() > 1);
        android.widget.RadioGroup type = form.findViewById(R.id.rg_admission_type_admission);
        ((android.widget.RadioButton) type.getChildAt(newAdmission ? 0 : 1)).setChecked(true);
        ((android.widget.EditText) form.findViewById(R.id.edt_fname_admission)).setText(first);
        ((android.widget.EditText) form.findViewById(R.id.edt_lname_admission)).setText(last);
        ((android.widget.EditText) form.findViewById(R.id.edt_father_name_admission)).setText(father);
        ((android.widget.EditText) form.findViewById(R.id.edt_cur_contact1_admission)).setText(contact);
        ((android.widget.EditText) form.findViewById(R.id.edt_cp1_name_admission)).setText(father);
        // The current and permanent address share every value, so each pair of fields is filled in
        // one loop.
        for (int id : new int[]{R.id.edt_cur_village_admission, R.id.edt_per_village_admission}) {
            ((android.widget.EditText) form.findViewById(id)).setText("Lakeview");
        }
        for (int id : new int[]{R.id.edt_cur_post_admission, R.id.edt_per_post_admission}) {
            ((android.widget.EditText) form.findViewById(id)).setText("Lakeview PO");
        }
        for (int id : new int[]{R.id.edt_cur_distict_admission, R.id.edt_per_distict_admission}) {
            ((android.widget.EditText) form.findViewById(id)).setText("Pune");
        }
        for (int id : new int[]{R.id.edt_cur_pincode_admission, R.id.edt_per_pincode_admission}) {
            ((android.widget.EditText) form.findViewById(id)).setText("411001");
        }
        ((android.widget.EditText) form.findViewById(R.id.edt_father_occupation_admission)).setText("Engineer");
        ((android.widget.EditText) form.findViewById(R.id.edt_mother_name_admission)).setText("Sunita " + last);
        ((android.widget.EditText) form.findViewById(R.id.edt_mother_occupation_admission)).setText("Teacher");
        // Selecting index 1 on the date, religion and state spinners picks the first entry after
        // position 0 on each of them.
        for (int id : new int[]{R.id.spn_dob_dd_admission, R.id.spn_dob_mm_admission, R.id.spn_dob_year_admission, R.id.spn_religion_admission,
                R.id.spn_cur_state_sdmission, R.id.spn_per_state_sdmission}) {
            ((android.widget.Spinner) form.findViewById(id)).setSelection(1);
        }
        ((android.widget.RadioButton) form.findViewById(R.id.rb_male)).setChecked(true);
        ((android.widget.RadioButton) form.findViewById(R.id.rb_general)).setChecked(true);
        ((android.widget.EditText) form.findViewById(R.id.edt_nationality_admission)).setText("Indian");
        // Picking the board and the medium is what starts the class load that the wait below
        // depends on.
        board.setSelection(1);
        ((android.widget.Spinner) form.findViewById(R.id.spn_medium_admission)).setSelection(1);
        waitFor("the classes", () -> classes.getAdapter() != null && classes.getAdapter().getCount() > 1);
        classes.setSelection(1);
        // Section index 2 is selected, so at least three entries are needed; that pick stores
        // section SEC002, which the tests treat as Class 1 B.
        waitFor("the sections", () -> sections.getAdapter() != null && sections.getAdapter().getCount() > 2);
        sections.setSelection(2);
        form.findViewById(R.id.btn_submit_admission).performClick();
    }

    /**
     * Reads the admission number that the form fills in by itself, which the tests compare with
     * ADM6 and then ADM7.
     */
    private static String admissionNo(AdmissionActivity form) {
        return ((android.widget.EditText) form.findViewById(R.id.edt_admission_no_admission)).getText().toString();
    }

    @Test
    public void registeredStudentIsStoredInTheChosenClassAndTheNextGetsTheNextAdmissionNumber() throws Exception {
        // The form is opened from the dashboard card, not started directly, so the route a clerk
        // takes is also covered.
        shown(start(AdmissionDashBoardActivity.class).findViewById(R.id.card_new_registration_admission_dash)).performClick();
        AdmissionActivity form = (AdmissionActivity) startFrom(waitForStartedActivity());
        // With five admissions seeded, the form proposes ADM6, and the next form after a
        // registration must propose ADM7.
        waitFor("the next admission number", () -> "ADM6".equals(admissionNo(form)));
        // Admitted on the 15th of next month: the calendar's Next arrow turns it to that month.
        java.util.Calendar day = java.util.Calendar.getInstance();
        // Adding a month and only then setting day 15 never skips a month: from the last day of a
        // long month, add() clamps to the end of the shorter next month, and set() then moves to
        // its 15th.
        day.add(java.util.Calendar.MONTH, 1);
        day.set(java.util.Calendar.DAY_OF_MONTH, 15);
        shown(form.findViewById(R.id.calendar_next_button)).performClick();
        // The calendar header must show the next month in "MMM yyyy" form, in the default locale,
        // after a single press of the Next arrow.
        assertEquals(new java.text.SimpleDateFormat("MMM yyyy").format(day.getTime()),
                ((android.widget.TextView) form.findViewById(R.id.calendar_date_display)).getText().toString());
        // Day cells for the new month are laid out after the header changes, so the test waits for
        // the 15th's cell before pressing it.
        waitFor("next month's days", () -> dayCell(form, day) != null);
        pressDayCell(form, day);
        // A class with sections still needs the parents: without the father's name nothing is stored.
        int students = server.rows("student").size();
        // An empty father name is passed on purpose, so the form must refuse it with a snackbar
        // instead of saving.
        register(form, "Rahul", "Mehta", "", "9100000066");
        waitFor("the missing father noted", () -> "Enter Father Name".equals(snackbarText(form)));
        assertEquals(students, server.rows("student").size());
        ((android.widget.EditText) form.findViewById(R.id.edt_father_name_admission)).setText("Vikram Mehta");
        // After the father's name is filled in, the same form is submitted again with every other
        // field still set.
        form.findViewById(R.id.btn_submit_admission).performClick();

        Intent success = waitForStartedActivity();
        assertEquals(RegistrationSuccessActivity.class.getName(), success.getComponent().getClassName());
        java.util.List<com.google.gson.JsonObject> rows = server.rows("student");
        // New rows go at the end of the list, so the last student row is the one this registration
        // just stored.
        com.google.gson.JsonObject student = rows.get(rows.size() - 1);
        // The success screen receives the stored enrollment number in its ENROLLMENT_NO extra, so
        // the two must match.
        assertEquals(student.get("student_enrollment_no").getAsString(), success.getStringExtra("ENROLLMENT_NO"));
        assertEquals("Rahul Mehta", student.get("stu_name").getAsString());
        // Class index 1 and section index 2 from register map to CLS001 and SEC002 in the current
        // session SSN00002.
        assertEquals("CLS001", student.get("class_id").getAsString());
        assertEquals("SEC002", student.get("section_id").getAsString());
        assertEquals("SSN00002", student.get("session_id").getAsString());
        // The registration date is the day pressed on the calendar, stored in yyyy-MM-dd form and
        // not as today.
        assertEquals(new java.text.SimpleDateFormat("yyyy-MM-dd").format(day.getTime()), student.get("registration_date").getAsString());

        // Registering another student opens a fresh form, which must take the number after ADM6.
        startFrom(success).findViewById(R.id.btn_register_another_registration_success).performClick();
        AdmissionActivity next = (AdmissionActivity) startFrom(waitForStartedActivity());
        waitFor("the number after it", () -> "ADM7".equals(admissionNo(next)));
    }

    /** The class list counts two students in Class 1 B, whose student list then shows them. */
    private static RecyclerView class1BWithTwoStudents() throws Exception {
        ClassListActivity classes = start(ClassListActivity.class);
        // Class 1 B is row 1 of the three sections; it seeds one student, so the count of "2"
        // holds only after the caller adds one.
        RecyclerView sections = waitForRows(classes, R.id.rv_class_list_class_selection, 3);
        assertEquals("2", rowText(sections, 1, R.id.tv_student_rvitem_class_section));
        // The click goes to the row's parent layout, which is the view that opens the student
        // list.
        sections.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_parent_rvitem_class_section).performClick();
        StudentListActivity list = (StudentListActivity) startFrom(waitForStartedActivity());
        // The seeded Class 1 B student is row 0, so the student the caller added is row 1.
        RecyclerView students = waitForRows(list, R.id.rv_student_studentlist, 2);
        return students;
    }

    @Test
    public void registeredStudentIsFoundOnHisProfileAndTheLeavingForm() throws Exception {
        register(start(AdmissionActivity.class), "Meera", "Joshi", "Anil Joshi", "9100000077");
        // The success screen must start before the lists are opened, since it is the sign that the
        // student was stored.
        assertEquals(RegistrationSuccessActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        RecyclerView students = class1BWithTwoStudents();
        assertEquals("Class 1:B", rowText(students, 1, R.id.tv_class_section_rvitem_student));
        tapRow(students, 1);
        StudentDetailsActivity profile = (StudentDetailsActivity) startFrom(waitForStartedActivity());
        // The profile loads after it opens, so the class check waits for "Class 1:B" before the
        // father line is read.
        waitFor("the profile", () -> "Class 1:B".equals(((android.widget.TextView) profile.findViewById(R.id.tv_class_section_student_details)).getText().toString()));
        assertEquals("S/O: Anil Joshi", ((android.widget.TextView) profile.findViewById(R.id.tv_father_name_student_details)).getText().toString());
        RecyclerView contacts = profile.findViewById(R.id.rv_contactlist_rvitem_student_details);
        // Only one contact was given in register, so the contact list must hold exactly one entry.
        waitFor("the one contact given", () -> contacts.getAdapter() != null && contacts.getAdapter().getItemCount() == 1);
        assertEquals("9100000077", server.rows("student_contact").get(server.rows("student_contact").size() - 1).get("contact_number").getAsString());

        AddLeavingStudentActivity leaving = start(AddLeavingStudentActivity.class);
        // A one-element array holds the dialog, because the lambda passed to waitFor can only
        // write to an effectively final variable.
        android.app.Dialog[] sheet = new android.app.Dialog[1];
        waitFor("the picker's classes", () -> {
            for (android.app.Dialog shown : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                RecyclerView rows = shown.findViewById(R.id.rv_class);
                // The picker is the shown dialog whose class list has all three sections loaded;
                // if more than one matches, the last one wins.
                if (rows != null && rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3) sheet[0] = shown;
            }
            return sheet[0] != null;
        });
        // Row 1 of the picker's classes is Class 1 B, whose two students are then the seeded one
        // and the one just registered.
        tapRow(sheet[0].findViewById(R.id.rv_class), 1);
        RecyclerView picked = sheet[0].findViewById(R.id.rv_student_bottomsheet_single_student_selection);
        waitFor("Class 1 B's students", () -> picked.getAdapter() != null && picked.getAdapter().getItemCount() == 2);
        tapRow(picked, 1);
        // Picking a student in the sheet fills the leaving form, so the name shown proves the new
        // student can be found there.
        waitFor("the picked student's details", () -> ((android.widget.TextView) leaving.findViewById(R.id.tv_student_name_add_leaving_student)).getText().toString().equals("Meera Joshi"));
    }

    @Test
    public void registeredStudentIsSuggestedBySearchStudent() throws Exception {
        register(start(AdmissionActivity.class), "Tara", "Bose", "Amit Bose", "9100000088");
        assertEquals(RegistrationSuccessActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());

        SearchStudentActivity search = start(SearchStudentActivity.class);
        android.widget.AutoCompleteTextView keyword = search.findViewById(R.id.edt_search_keyword_search_student);
        java.util.List<String> suggested = new java.util.ArrayList<>();
        // The suggestions arrive after the screen opens, so the adapter is read only once it
        // exists.
        waitFor("the suggestions", () -> keyword.getAdapter() != null);
        for (int i = 0; i < keyword.getAdapter().getCount(); i++) suggested.add((String) keyword.getAdapter().getItem(i));
        // The list must hold the new student together with two seeded ones, and it is printed if
        // the check fails.
        assertTrue(suggested.toString(), suggested.contains("Tara Bose") && suggested.contains("Sara Khan") && suggested.contains("Kabir Singh"));
    }

    @Test
    public void classListCountsEachSectionsStudentsAndOpensItsStudentList() throws Exception {
        ClassListActivity screen = start(ClassListActivity.class);
        RecyclerView sections = waitForRows(screen, R.id.rv_class_list_class_selection, 3);
        assertEquals("Class 1 : A", rowText(sections, 0, R.id.tv_class_section_name_rvitem_class_section));
        // Class 1 A seeds two students and Class 1 B one, which matches the counts
        // class1BWithTwoStudents relies on.
        assertEquals("2", rowText(sections, 0, R.id.tv_student_rvitem_class_section));
        assertEquals("1", rowText(sections, 1, R.id.tv_student_rvitem_class_section));

        sections.getLayoutManager().findViewByPosition(1).findViewById(R.id.ll_parent_rvitem_class_section).performClick();
        Intent students = waitForStartedActivity();
        assertEquals(StudentListActivity.class.getName(), students.getComponent().getClassName());
        // The student list is told which section to show through CLASS_ID, SECTION_ID and
        // SESSION_ID, which must be Class 1 B's ids in the current session.
        assertEquals("CLS001", students.getStringExtra("CLASS_ID"));
        assertEquals("SEC002", students.getStringExtra("SECTION_ID"));
        assertEquals("SSN00002", students.getStringExtra("SESSION_ID"));
    }

    @Test
    public void aSectionAddedInTheAppIsListedWithItsClassBoardAndMedium() throws Exception {
        // The administration test adds section C to Class 1, so the class list then grows from
        // three rows to four.
        com.belveria.apps.codegenius.pizero_eduok.admin.AdministrationTest.addSectionCToClass1();
        RecyclerView sections = waitForRows(start(ClassListActivity.class), R.id.rv_class_list_class_selection, 4);
        // The new section lands at row 2, after Class 1 B and ahead of the row that was row 2
        // before, and no student is in it yet.
        assertEquals("Class 1 : C", rowText(sections, 2, R.id.tv_class_section_name_rvitem_class_section));
        assertEquals("0", rowText(sections, 2, R.id.tv_student_rvitem_class_section));
        assertEquals("Board : CBSE", rowText(sections, 2, R.id.tv_board_rvitem_class_section));
        assertEquals("Medium : English", rowText(sections, 2, R.id.tv_medium_rvitem_class_section));
    }

    /** Shifts last session's Rohan Das (Class 1) to Class 1 B of the current session on the batch shift screen. */
    static void shiftRohanToClass1B() throws Exception {
        // The shared selection is cleared so that students picked in an earlier test are not
        // shifted along with Rohan.
        com.belveria.apps.codegenius.pizero_eduok.MyApplication.mSelectedStudent.clear();
        BatchShiftingActivity screen = start(BatchShiftingActivity.class);
        // Each spinner's first selection reloads the students, and each load clears the picked
        // ones: a student is picked only once no load is left.
        waitForLoads("the student list's last load");
        // Only last session's Class 1 students are listed here, and Rohan Das is the one in row 0.
        RecyclerView students = waitForRows(screen, R.id.rv_student_batch_shifting, 1);
        assertEquals("Rohan Das", rowText(students, 0, R.id.tv_student_name_rvitem_student_multiple_selection));
        students.getLayoutManager().findViewByPosition(0).findViewById(R.id.chk_checked_rvitem_student_multiple_selection).performClick();
        // The shift button opens a bottom sheet that lists the current session's sections as
        // targets.
        screen.findViewById(R.id.btn_shift_batch_shift).performClick();

        // The target list and the sheet are read from the screen's own fields, not found by id.
        RecyclerView target = screen.rvClassUpcoming;
        // The current session has three sections, and row 1 of them is Class 1 B.
        waitFor("the current session's sections", () -> target.getAdapter() != null && target.getAdapter().getItemCount() == 3);
        tapRow(target, 1);
        screen.dialog.findViewById(R.id.btn_done_bottomsheet_batch_shift).performClick();
        // The toast is the only sign that the shift has finished, so the test waits for it.
        waitFor("the shift", () -> "Shifted Successfully".equals(latestToast()));
    }

    @Test
    public void lastSessionsStudentIsShiftedToAClassOfTheCurrentSession() throws Exception {
        shiftRohanToClass1B();
        // After the shift, Class 1 B holds its seeded student plus Rohan, which is the two rows
        // the helper expects.
        RecyclerView students = class1BWithTwoStudents();
        assertEquals("Rohan Das", rowText(students, 1, R.id.tv_student_name_rvitem_student));
        assertEquals("Class 1:B", rowText(students, 1, R.id.tv_class_section_rvitem_student));
        tapRow(students, 1);
        StudentDetailsActivity profile = (StudentDetailsActivity) startFrom(waitForStartedActivity());
        waitFor("his class this session", () -> "Class 1:B".equals(((android.widget.TextView) profile.findViewById(R.id.tv_class_section_student_details)).getText().toString()));
        // The profile still shows the father's name from his record in the earlier session, so the
        // shift keeps the student's details.
        assertEquals("S/O: Vikram Das", ((android.widget.TextView) profile.findViewById(R.id.tv_father_name_student_details)).getText().toString());
    }

    @Test
    public void pickedStudentMovesToTheChosenClassWhereHisListAndProfileShowIt() throws Exception {
        // The shared selection is cleared so that only the student picked below is moved.
        com.belveria.apps.codegenius.pizero_eduok.MyApplication.mSelectedStudent.clear();
        ClassChangeActivity screen = start(ClassChangeActivity.class);
        // Each spinner's first selection reloads the students, and each load clears the picked
        // ones: a student is picked only once no load is left.
        waitForLoads("the student list's last load");
        // Class 1 A's two students are listed, and Kabir Singh is row 1.
        RecyclerView students = waitForRows(screen, R.id.rv_student_batch_shifting, 2);
        assertEquals("Kabir Singh", rowText(students, 1, R.id.tv_student_name_rvitem_student_multiple_selection));
        students.getLayoutManager().findViewByPosition(1).findViewById(R.id.chk_checked_rvitem_student_multiple_selection).performClick();
        screen.findViewById(R.id.btn_change_change).performClick();

        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // Row 2 of the sheet is the target; the later checks show that it is Class 2 A.
        tapRow(sheet.findViewById(R.id.rv_session_bottomsheet_session_list), 2);
        sheet.findViewById(R.id.btn_done_bottomsheet_session_list).performClick();
        waitFor("the change", () -> "Class Change Successfully".equals(latestToast()));
        ClassListActivity classes = start(ClassListActivity.class);
        RecyclerView sections = waitForRows(classes, R.id.rv_class_list_class_selection, 3);
        // Class 1 A drops from two students to one once Kabir has moved.
        assertEquals("1", rowText(sections, 0, R.id.tv_student_rvitem_class_section));
        // Row 2 of the class list opens Class 2 A, where Kabir must now be the second student.
        sections.getLayoutManager().findViewByPosition(2).findViewById(R.id.ll_parent_rvitem_class_section).performClick();
        RecyclerView list = waitForRows(startFrom(waitForStartedActivity()), R.id.rv_student_studentlist, 2);
        assertEquals("Kabir Singh", rowText(list, 1, R.id.tv_student_name_rvitem_student));
        assertEquals("Class 2:A", rowText(list, 1, R.id.tv_class_section_rvitem_student));
        tapRow(list, 1);
        StudentDetailsActivity profile = (StudentDetailsActivity) startFrom(waitForStartedActivity());
        waitFor("his new class", () -> "Class 2:A".equals(((android.widget.TextView) profile.findViewById(R.id.tv_class_section_student_details)).getText().toString()));
        // Every fee item of Kabir (STU00003) must now carry Class 2's id CLS002, so his fees
        // follow him to the new class.
        for (com.google.gson.JsonObject fee : server.rows("fee_item")) {
            if (fee.get("student_enrollment_no").getAsString().equals("STU00003")) assertEquals("CLS002", fee.get("class_id").getAsString());
        }
    }

    @Test
    public void feeCardShowsEachMonthsDueAndOpensTheDuePayment() throws Exception {
        java.util.HashMap<String, String> student = new java.util.HashMap<>();
        student.put("student_enrollment_no", "STU00001");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), FeeCardActivity.class).putExtra("SELECTED_STUDENT", student);
        FeeCardActivity card = start(FeeCardActivity.class, intent);
        // The fee card shows one row for each of the twelve months.
        RecyclerView months = waitForRows(card, R.id.rv_fee_card_feecard, 12);
        // The first month shows 500 still due against 1000 already paid.
        assertEquals("Due :Rs 500", rowText(months, 0, R.id.tv_total_due_rvitem_fee_card));
        assertEquals("Total Paid: Rs 1000", rowText(months, 0, R.id.tv_total_paid_rvitem_fee_card));

        card.findViewById(R.id.btn_advance_payment_feecard).performClick();
        Intent payment = waitForStartedActivity();
        assertEquals(AdvancePaymentActivity.class.getName(), payment.getComponent().getClassName());
        // The due payment screen receives the same student map through the SELECTED_STUDENT extra
        // that the card was opened with.
        assertEquals("STU00001", ((java.util.HashMap<?, ?>) payment.getSerializableExtra("SELECTED_STUDENT")).get("student_enrollment_no"));
    }

    @Test
    public void dueMonthsAreListedTickedAndAnUntickedMonthLeavesThePayableAmount() throws Exception {
        AdvancePaymentActivity payment = duePayment("STU00001", "Aarav Gupta", "Rakesh Gupta");
        // This student has eleven month rows on the due screen, where Kabir (STU00003) has twelve.
        RecyclerView months = waitForRows(payment, R.id.rv_advance_fee_advance_payment, 11);
        android.widget.TextView payable = payment.findViewById(R.id.tv_net_payable_amount_advance_payment);
        // Row 1 is reached first, so findViewByPosition(1) below finds its view when the check box
        // is clicked.
        rowText(months, 1, R.id.tv_subtotal_rvitem_fee_details);
        // With every listed month ticked, the net payable amount is 16500.
        assertEquals("Rs: 16500", payable.getText().toString());
        months.getLayoutManager().findViewByPosition(1).findViewById(R.id.cb_month_rvitem_fee_details).performClick();
        // The total is summed as the rows bind again, so all eleven are laid out.
        months.measure(android.view.View.MeasureSpec.makeMeasureSpec(720, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(20000, android.view.View.MeasureSpec.EXACTLY));
        months.layout(0, 0, 720, 20000);
        // Unticking row 1 takes away that month's 1500, so 16500 - 1500 = 15000.
        assertEquals("Rs: 15000", payable.getText().toString());
    }

    @Test
    public void afterAMonthIsUntickedAnOtherAmountAboveTheDueIsStillRefused() throws Exception {
        AdvancePaymentActivity payment = duePayment("STU00001", "Aarav Gupta", "Rakesh Gupta");
        RecyclerView months = waitForRows(payment, R.id.rv_advance_fee_advance_payment, 11);
        rowText(months, 1, R.id.tv_subtotal_rvitem_fee_details);
        months.getLayoutManager().findViewByPosition(1).findViewById(R.id.cb_month_rvitem_fee_details).performClick();
        // The untick is given 100 ms to take effect before the other-amount screen is opened.
        idleFor(100);
        payment.findViewById(R.id.btn_other_amount_advance_payment).performClick();
        FeeOtherAmountActivity other = (FeeOtherAmountActivity) startFrom(waitForStartedActivity());
        ((android.widget.EditText) other.findViewById(R.id.edt_other_amount_feeother_amount)).setText("16600");
        // The refusal still quotes the full 16500 due, not the 15000 left after unticking, and
        // 16600 is 100 above it.
        assertEquals("Amount should not be greater than net payable due: Rs 16500", CmsTest.waitForSnackbar(other));
    }

    @Test
    public void leavingCertificateIsIssuedToThePickedStudent() throws Exception {
        AddLeavingStudentActivity form = start(AddLeavingStudentActivity.class);
        android.app.Dialog[] shown = new android.app.Dialog[1];
        waitFor("the student picker's classes", () -> {
            for (android.app.Dialog dialog : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                RecyclerView list = dialog.findViewById(R.id.rv_class);
                if (list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) shown[0] = dialog;
            }
            return shown[0] != null;
        });
        android.app.Dialog sheet = shown[0];
        // Row 0 is Class 1 A, and Kabir Singh is the second of its two students.
        tapRow(sheet.findViewById(R.id.rv_class), 0);
        RecyclerView students = sheet.findViewById(R.id.rv_student_bottomsheet_single_student_selection);
        waitFor("Class 1 A's students", () -> students.getAdapter() != null && students.getAdapter().getItemCount() == 2);
        tapRow(students, 1);
        android.widget.TextView name = form.findViewById(R.id.tv_student_name_add_leaving_student);
        waitFor("the picked student", () -> name.getText().toString().contains("Kabir Singh"));

        ((android.widget.EditText) form.findViewById(R.id.edt_certificate_no_add_leaving_student)).setText("TC/2026/002");
        ((android.widget.TextView) form.findViewById(R.id.tv_admission_date_add_leaving_student)).setText("2024-04-01");
        ((android.widget.TextView) form.findViewById(R.id.tv_passed_date_add_leaving_student)).setText("2026-03-31");
        ((android.widget.TextView) form.findViewById(R.id.tv_leaving_date_add_leaving_student)).setText("2026-05-02");
        ((android.widget.EditText) form.findViewById(R.id.edt_reason_for_leaving_add_leaving_student)).setText("Family moved");
        ((android.widget.EditText) form.findViewById(R.id.edt_progress_add_leaving_student)).setText("Good");
        ((android.widget.EditText) form.findViewById(R.id.edt_conduct_add_leaving_student)).setText("Good");
        ((android.widget.EditText) form.findViewById(R.id.edt_language_add_leaving_student)).setText("English");
        // Submitting stores the certificate and opens the leaving student list with a toast.
        form.findViewById(R.id.btn_submit_add_leaving_student).performClick();

        LeavingStudentListActivity list = (LeavingStudentListActivity) startFrom(waitForStartedActivity());
        assertEquals("Successfully Added", latestToast());
        // The list already holds one seeded leaver, so Kabir's new entry is row 1.
        RecyclerView leavers = waitForRows(list, R.id.rv_leaving_student_list, 2);
        assertEquals("Kabir Singh", rowText(leavers, 1, R.id.tv_student_name_rvitem_leaving_student_list));
        assertEquals("Father :Harpreet Singh", rowText(leavers, 1, R.id.tv_father_name_rvitem_leaving_student_list));
        // The class line shows only the class name, with no section.
        assertEquals("Class 1", rowText(leavers, 1, R.id.tv_class_section_name_rvitem_leaving_student_list));

        // The certificate button on Kabir's row opens a screen that loads the certificate in a
        // WebView.
        leavers.getLayoutManager().findViewByPosition(1).findViewById(R.id.btn_get_leaving_certificate_tc).performClick();
        android.webkit.WebView page = startFrom(waitForStartedActivity()).findViewById(R.id.webView_tc);
        waitFor("the certificate page", () -> org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl() != null);
        // The HTML is fetched from the URL the WebView last loaded, so the test checks the page
        // that is actually served.
        String html = new network.ApiReader().getjsonFromUrl(org.robolectric.Shadows.shadowOf(page).getLastLoadedUrl());
        // The page must carry the certificate number and Kabir's details, and must not name a
        // different student.
        assertTrue(html, html.contains("TC/2026/002") && html.contains("Kabir Singh") && html.contains("2019-09-21") && !html.contains("Sara Khan"));
    }

    @Test
    public void collectedDueMonthsAreMarkedPaidAndThePaymentResultOpens() throws Exception {
        AdvancePaymentActivity payment = duePayment("STU00003", "Kabir Singh", "Harpreet Singh");
        waitForRows(payment, R.id.rv_advance_fee_advance_payment, 12);
        // Collect Now opens a confirmation sheet where the payment mode is chosen.
        payment.findViewById(R.id.btn_collect_now_advance_payment).performClick();
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.widget.RadioButton) sheet.findViewById(R.id.rb_pay_in_cash)).setChecked(true);
        sheet.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation).performClick();

        Intent result = waitForStartedActivity();
        assertEquals(PaymentStatusActivity.class.getName(), result.getComponent().getClassName());
        java.util.List<com.google.gson.JsonObject> transactions = server.rows("transaction");
        org.junit.Assert.assertTrue(result.getBooleanExtra("PAYMEMT_STATUS", false));
        // PaymentStatusActivity keeps the transaction id in a static field, which must match the
        // last stored transaction.
        assertEquals(transactions.get(transactions.size() - 1).get("transaction_id").getAsString(), PaymentStatusActivity.TRANSACTION_ID);
        // All twelve of Kabir's listed months are collected together in one transaction of 14600.
        assertEquals("14600", transactions.get(transactions.size() - 1).get("paid_amount").getAsString());
        for (com.google.gson.JsonObject fee : server.rows("fee_item")) {
            if (!fee.get("student_enrollment_no").getAsString().equals("STU00003")) continue;
            // The month is given as the message, so a failure names the month that is still
            // unpaid.
            assertEquals(fee.get("month").getAsString(), "Paid", fee.get("payment_status").getAsString());
        }
    }

    @Test
    public void aReopenedSheetCollectsInCashOnTheDayItShows() throws Exception {
        AdvancePaymentActivity payment = duePayment("STU00003", "Kabir Singh", "Harpreet Singh");
        waitForRows(payment, R.id.rv_advance_fee_advance_payment, 12);
        shown(payment.findViewById(R.id.btn_collect_now_advance_payment)).performClick();
        idleFor(100);
        android.app.Dialog sheet = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // The first sheet is switched to online and moved two days back, and then closed without
        // paying.
        shown(sheet.findViewById(R.id.rb_pay_online)).performClick();
        shown(sheet.findViewById(R.id.iv_transaction_date_back)).performClick();
        shown(sheet.findViewById(R.id.iv_transaction_date_back)).performClick();
        shown(sheet.findViewById(R.id.iv_close_bottomsheet)).performClick();
        shown(payment.findViewById(R.id.btn_collect_now_advance_payment)).performClick();
        idleFor(100);
        android.app.Dialog reopened = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        // One press on the reopened sheet shows yesterday, so its date starts from today again and
        // not from the two days set before.
        shown(reopened.findViewById(R.id.iv_transaction_date_back)).performClick();
        java.time.LocalDate yesterday = java.time.LocalDate.now().minusDays(1);
        // The sheet shows the date as dd-MM-yyyy, while the stored transaction below uses the
        // yyyy-MM-dd form of LocalDate.toString.
        assertEquals(yesterday.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")),
                ((android.widget.TextView) shown(reopened.findViewById(R.id.tv_transaction_date))).getText().toString());
        shown(reopened.findViewById(R.id.btn_done_bottom_sheet_fee_collection_confirmation)).performClick();
        waitForStartedActivity();
        java.util.List<com.google.gson.JsonObject> transactions = server.rows("transaction");
        // The reopened sheet is not switched to online, so cash must be the mode it starts with.
        assertEquals("CASH", transactions.get(transactions.size() - 1).get("payment_mode").getAsString());
        assertEquals(yesterday.toString(), transactions.get(transactions.size() - 1).get("transaction_date").getAsString());
    }

    /** The due payment screen for a Class 1 A student as the fee search would have picked him. */
    private static AdvancePaymentActivity duePayment(String enrollmentNo, String name, String father) {
        java.util.HashMap<String, String> student = new java.util.HashMap<>();
        student.put("student_enrollment_no", enrollmentNo);
        student.put("stu_name", name);
        student.put("father_name", father);
        student.put("gender", "Male");
        // The class field is a JSON array string holding one entry, which puts the student in
        // Class 1 A (CLS001, SEC001) of session SSN00002.
        student.put("class", "[{\"class_id\":\"CLS001\",\"class_name\":\"Class 1\",\"section_id\":\"SEC001\",\"section_name\":\"A\","
                + "\"session_id\":\"SSN00002\",\"board_name\":\"CBSE\",\"medium_name\":\"English\",\"student_roll_no\":\"1\"}]");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdvancePaymentActivity.class).putExtra("SELECTED_STUDENT", student);
        return start(AdvancePaymentActivity.class, intent);
    }
}
