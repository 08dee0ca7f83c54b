/*
 * Robolectric tests for the app-user screen of a class section, which pages its students through a
 * ViewPager of fragment types. page() logs a staff member in, opens AppUserStudentActivity for one
 * section and waits until the requested fragment's list has rows; each test then reads the rows
 * through CoreTest's row and text helpers. Page indexes 0, 2 and 3 pair with FragmentStudent,
 * FragmentNotInstalledStudent and FragmentLogoutStudent.
 */
package Fragments;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.belveria.apps.codegenius.pizero_eduok.CoreTest;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.admin.AppUserStudentActivity;
import com.belveria.apps.codegenius.pizero_eduok.admin.StudentPassActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;

/** The app-user pages of a class section: all, not installed, logged out; the login link. */
public class AppUsersTest extends CoreTest {

    /** The app users of a class section as the app-user matrix opens them, on one page. */
    private static View page(String sectionId, int page, final Class<? extends Fragment> type) throws Exception {
        loginStaff("STF00001");
        saveCurrentSession();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppUserStudentActivity.class);
        intent.putExtra("SESSION_ID", "SSN00002");
        intent.putExtra("SESSION_NAME", "2026-27");
        intent.putExtra("CLASS_ID", "CLS001");
        intent.putExtra("SECTION_ID", sectionId);
        // The page is chosen before the screen is first laid out, so only it and its neighbours
        // are made and load their students.
        ActivityController<AppUserStudentActivity> controller = Robolectric.buildActivity(AppUserStudentActivity.class, intent).create();
        final AppUserStudentActivity screen = controller.get();
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(page);
        controller.start().postCreate(null).resume().visible();
        // A one-slot array lets the lambda below record the found view, since a local it captures
        // must be effectively final.
        final View[] view = new View[1];
        waitFor(type.getSimpleName() + "'s students", () -> {
            for (Fragment shown : screen.getSupportFragmentManager().getFragments()) {
                // A fragment can be in the manager before its view exists, so the view is checked
                // first; only a fragment of the asked type counts, not the neighbouring pages
                // built with it.
                if (type.isInstance(shown) && shown.getView() != null) {
                    RecyclerView list = shown.getView().findViewById(R.id.rv_student_fragment_student);
                    // Waiting for a non-empty adapter means the students have loaded; a page whose
                    // list stays empty never satisfies the wait.
                    if (list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                        view[0] = shown.getView();
                    }
                }
            }
            return view[0] != null;
        });
        return view[0];
    }

    private static RecyclerView students(View page) {
        return page.findViewById(R.id.rv_student_fragment_student);
    }

    @Test
    public void allStudentsShowWhetherTheyHaveTheAppAndAreLoggedIn() throws Exception {
        View all = page("SEC001", 0, FragmentStudent.class);
        assertEquals(2, students(all).getAdapter().getItemCount());
        assertEquals("App Installed|LoggedIn", text(row(students(all), 0), R.id.tv_status_rvitem_app_user_student));
        assertEquals("App Not Installed", text(row(students(all), 1), R.id.tv_status_rvitem_app_user_student));
        assertEquals("Class 1:A", text(row(students(all), 1), R.id.tv_class_section_rvitem_student));
    }

    @Test
    public void aStudentWithoutTheAppGetsTheLoginLinkScreen() throws Exception {
        View all = page("SEC001", 0, FragmentStudent.class);
        // Row 1 is the SEC001 student shown as App Not Installed, whose send-link group must be
        // visible before its button is clicked.
        View kabir = row(students(all), 1);
        assertEquals(View.VISIBLE, kabir.findViewById(R.id.ll_send_login_link_rvitem_student).getVisibility());
        kabir.findViewById(R.id.btn_send_login_link_rvitem_student).performClick();
        Intent pass = waitForScreen(StudentPassActivity.class);
        // The STUDENT extra is the row's map, read back as a Serializable and cast to HashMap to
        // check the enrollment number.
        assertEquals("STU00003", ((HashMap<String, String>) pass.getSerializableExtra("STUDENT")).get("student_enrollment_no"));
    }

    @Test
    public void notInstalledPageListsOnlyStudentsWithoutTheApp() throws Exception {
        // Index 2 of the pager holds the not-installed page; the wait in page() needs at least one
        // such student in SEC001.
        View notInstalled = page("SEC001", 2, FragmentNotInstalledStudent.class);
        assertEquals("Students(1)", text(notInstalled, R.id.tv_student_count_fragment_student));
        assertEquals("Kabir Singh", text(row(students(notInstalled), 0), R.id.tv_student_name_rvitem_student));
    }

    @Test
    public void loggedOutPageListsStudentsWhoseDevicesAllLoggedOut() throws Exception {
        // SEC002 supplies the logged-out student listed on page 3.
        View loggedOut = page("SEC002", 3, FragmentLogoutStudent.class);
        assertEquals("Students(1)", text(loggedOut, R.id.tv_student_count_fragment_student));
        assertEquals("Sara Khan", text(row(students(loggedOut), 0), R.id.tv_student_name_rvitem_student));
    }
}
