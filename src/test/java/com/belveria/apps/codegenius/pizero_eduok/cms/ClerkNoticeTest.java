/*
 * Tests the clerk's notice form. One test finds a recipient by enrollment number and checks the
 * stored notice, and the other checks that a notice with no recipient is refused. Before each test
 * the shared student and class selections held on MyApplication are emptied. Without that, picks
 * left from another test would act as recipients here.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Before;
import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The clerk's notice form: recipients found by enrollment number, and the recipient check. */
public class ClerkNoticeTest extends ClerkTest {

    @Before
    public void noStudentPickedYet() {
        // These lists are static, so they outlive each activity and each test.
        MyApplication.mSelectedStudent.clear();
        MyApplication.mSelectedClass.clear();
    }

    @Test
    public void noticeToAStudentFoundByEnrollmentIsStoredForHim() throws Exception {
        AddNoticeActivity form = start(AddNoticeActivity.class);
        // The order matters: ticking student as the recipient kind, then opening student
        // selection, then switching to the enrollment search.
        form.findViewById(R.id.chk_student_add_notice).performClick();
        form.findViewById(R.id.ll_select_student_add_notice).performClick();
        form.findViewById(R.id.tv_search_by_enroll_aadhar_add_notice).performClick();
        ((EditText) form.findViewById(R.id.edt_student_enroll_no_add_notice)).setText("STU00002");
        form.findViewById(R.id.btn_search_enroll_add_notice).performClick();
        // The search fills the recipient list with the one matching student.
        RecyclerView recipients = waitForRows(form, R.id.rv_recipient_add_notice, 1);
        assertEquals("Diya Gupta", rowText(recipients, 0, R.id.tv_student_name_recipient));

        ((EditText) form.findViewById(R.id.edt_notice_add_notice)).setText("Bring your art file & colours");
        ((EditText) form.findViewById(R.id.edt_ordered_by_add_notice)).setText("Principal");
        form.findViewById(R.id.btn_add_notice_add_notice).performClick();
        // A successful add moves on to the notice screen.
        assertEquals(NoticeActivity.class.getName(), waitForStartedActivity().getComponent().getClassName());
        assertEquals("Successfully Added", latestToast());
        JsonObject notice = server.rows("notice_board").get(server.rows("notice_board").size() - 1);
        assertEquals("[\"STU00002\"]", notice.get("recipient_id").getAsString());
        assertEquals("Bring your art file & colours", notice.get("notice").getAsString());
        // The notice is stored with the session that is current in the fixture data.
        assertEquals("SSN00002", notice.get("session_id").getAsString());
    }

    @Test
    public void noticeWithoutARecipientIsRefused() throws Exception {
        AddNoticeActivity form = start(AddNoticeActivity.class);
        ((EditText) form.findViewById(R.id.edt_notice_add_notice)).setText("Holiday tomorrow");
        form.findViewById(R.id.btn_add_notice_add_notice).performClick();
        // The refusal appears as a snackbar on the form, not as a toast.
        waitFor("the refusal", () -> "Please Select Recipient".equals(snackbarText(form)));
        // No stored notice may carry this text, whatever the position of the row.
        assertTrue(server.rows("notice_board").stream().noneMatch(n -> "Holiday tomorrow".equals(n.get("notice").getAsString())));
    }
}
