/*
 * Checks the clerk's parent-comment screens: the comment list with its nested replies, the reply
 * form reached from a row's reply link, and the form's refusal of an empty reply. Each test runs
 * after ClerkTest's login. A stored reply is checked twice: once in the server's parents_comment
 * rows, and once in the reply list of the comment screen that the app reopens after the submit.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;

public class CommentTest extends ClerkTest {

    @Test
    public void commentListShowsTheParentsCommentsWithTheirSendersAndReplies() throws Exception {
        CommentActivity screen = start(CommentActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_commentlist_comment, 1);
        assertEquals("Please share the class timetable.", rowText(list, 0, R.id.tv_comment_rv_single_row_comment));
        assertEquals("From : Aarav Gupta(STU00001)", rowText(list, 0, R.id.tv_comment_sender_rv_single_row_comment));
        // findViewByPosition finds the row only because rowText above has measured and laid out
        // the list; without that call the row view would be null.
        RecyclerView replies = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_reply_rv_single_row_comment);
        assertEquals(1, replies.getAdapter().getItemCount());
        assertEquals("From:Meena Iyer", rowText(replies, 0, R.id.tv_staff_name_rvitem_comment_reply_staff));
    }

    /**
     * Opens the reply form directly with the extras a comment row would pass, comment id "1" and
     * its text, so no list is needed.
     */
    private static CommentReplyActivity startReply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentReplyActivity.class)
                .putExtra("COMMENT_ID", "1").putExtra("COMMENT", "Please share the class timetable.");
        return start(CommentReplyActivity.class, intent);
    }

    @Test
    public void replyIsStoredAsTypedAndListedUnderTheComment() throws Exception {
        // Replies are appended, so the count taken before the tap is the index of the new reply
        // read back below.
        int before = server.rows("parents_comment").size();
        CommentActivity comments = start(CommentActivity.class);
        RecyclerView list = waitForRows(comments, R.id.rv_commentlist_comment, 1);
        list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_reply_rv_single_row_comment).performClick();
        CommentReplyActivity screen = (CommentReplyActivity) startFrom(waitForStartedActivity());
        ((EditText) screen.findViewById(R.id.edt_reply_comment_reply)).setText("Shared today & pinned");
        screen.findViewById(R.id.btn_submit_comment_reply).performClick();
        waitFor("the reply", () -> "added Successfully".equals(latestToast()));
        JsonObject reply = server.rows("parents_comment").get(before);
        assertEquals("Shared today & pinned", reply.get("comment").getAsString());
        assertEquals("1", reply.get("parent_comment_id").getAsString());
        assertEquals("STF00002", reply.get("sender_id").getAsString());

        // After the success toast the form starts the comment list again; starting that intent
        // reloads the list with the new reply.
        CommentActivity again = (CommentActivity) startFrom(waitForStartedActivity());
        RecyclerView shown = waitForRows(again, R.id.rv_commentlist_comment, 1);
        RecyclerView replies = shown.getLayoutManager().findViewByPosition(0).findViewById(R.id.rv_reply_rv_single_row_comment);
        // The existing reply and the new one make two, with the new one second.
        assertEquals(2, replies.getAdapter().getItemCount());
        assertEquals("Shared today & pinned", rowText(replies, 1, R.id.tv_comment_rvitem_commrnt_reply_staff));
        assertEquals("From:Ravi Kumar", rowText(replies, 1, R.id.tv_staff_name_rvitem_comment_reply_staff));
    }

    @Test
    public void emptyReplyIsRefused() throws Exception {
        CommentReplyActivity screen = startReply();
        screen.findViewById(R.id.btn_submit_comment_reply).performClick();
        idleFor(100);
        assertEquals("This field required !!!", snackbarText(screen));
    }
}
