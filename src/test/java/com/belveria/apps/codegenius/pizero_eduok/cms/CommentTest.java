package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.belveria.apps.codegenius.pizero_eduok.R;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;

public class CommentTest extends ClerkTest {

    @Test
    public void commentListShowsTheParentsComments() throws Exception {
        List<JsonObject> comments = server.rows("parents_comment");
        CommentActivity screen = start(CommentActivity.class);
        RecyclerView list = waitForRows(screen, R.id.rv_commentlist_comment, comments.size());
        assertEquals(comments.get(0).get("comment").getAsString(), rowText(list, 0, R.id.tv_comment_rv_single_row_comment));
    }

    private static CommentReplyActivity startReply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CommentReplyActivity.class)
                .putExtra("COMMENT_ID", "1").putExtra("COMMENT", "Please share the class timetable.");
        return start(CommentReplyActivity.class, intent);
    }

    @Test
    public void replyIsStoredAsTypedUnderTheComment() throws Exception {
        int before = server.rows("parents_comment").size();
        CommentReplyActivity screen = startReply();
        ((EditText) screen.findViewById(R.id.edt_reply_comment_reply)).setText("Shared today & pinned");
        screen.findViewById(R.id.btn_submit_comment_reply).performClick();
        waitFor("the reply", () -> "added Successfully".equals(latestToast()));
        JsonObject reply = server.rows("parents_comment").get(before);
        assertEquals("Shared today & pinned", reply.get("comment").getAsString());
        assertEquals("1", reply.get("parent_comment_id").getAsString());
        assertEquals("STF00002", reply.get("sender_id").getAsString());
    }

    @Test
    public void emptyReplyIsRefused() throws Exception {
        CommentReplyActivity screen = startReply();
        screen.findViewById(R.id.btn_submit_comment_reply).performClick();
        idleFor(100);
        assertEquals("This field required !!!", snackbarText(screen));
    }
}
