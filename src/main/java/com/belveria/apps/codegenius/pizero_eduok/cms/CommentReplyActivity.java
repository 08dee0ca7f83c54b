/*
 * Lets a staff user reply to one comment. The comment id and text arrive as the intent extras
 * "COMMENT_ID" and "COMMENT", the text is shown in tvComment, and Submit runs isValidData and then
 * addComment. addComment checks connectivity and runs addCommentTaskLoader. That task gathers the
 * staff id and school code from SessionManager, posts the reply through ApiAddCommentParents, and
 * on success opens CommentActivity. The COMMENT_* fields and STAFF_ID are filled in onCreate and
 * onPreExecute and read in doInBackground.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.material.snackbar.Snackbar;
import com.belveria.apps.codegenius.pizero_eduok.CustomProgressLoader;
import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.HashMap;

import network.ConnectionDetector;
import network.SessionManager;

import org.json.JSONException;

import cyrinia.ApiAddCommentParents;

public class CommentReplyActivity extends AppCompatActivity {
    RelativeLayout rlParent;
    SessionManager sessionManager;
    ConnectionDetector connectionDetector;
    Snackbar snackbar;
    CustomProgressLoader customProgressLoader;
    TextView tvComment;
    EditText edtReply;
    Button btnSubmit;
    /**
     * COMMENT holds the original comment after onCreate and is overwritten with the reply text in
     * onPreExecute. COMMENT_ID stays the id of the comment being replied to.
     */
    String COMMENT_ID, COMMENT, COMMENT_FOR, COMMENT_TYPE, STAFF_ID, SCHOOL_CODE;

    //for shake animation snackbar
    private static final int DURATION = 700;
    /**
     * Length of the snackbar shake in milliseconds, 700 unless changed.
     */
    protected long mDuration = DURATION;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment_reply);

        customProgressLoader = new CustomProgressLoader(this);
        connectionDetector = new ConnectionDetector(getApplicationContext());
        sessionManager = new SessionManager(getApplicationContext());

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        //Enabling Up Navigation
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Must run before tvComment.setText below, which needs the bound view.
        FindView();

        Intent intent = getIntent();
        COMMENT_ID = intent.getStringExtra("COMMENT_ID");
        COMMENT = intent.getStringExtra("COMMENT");
        tvComment.setText(COMMENT);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isValidData()) {
                    addComment();
                }
            }
        });

    }

    private boolean isValidData() {
        // Text made only of whitespace counts as empty. Trimming is used only for this check, and
        // the reply is sent untrimmed.
        if (edtReply.getText().toString().trim().length() == 0) {
            showAlertMsg("This field required !!!");
            return false;
        }

        return true;
    }

    /**
     * Shows a long snackbar with no action on a red background, replacing any snackbar already
     * shown, and shakes it.
     */
    private void showAlertMsg(String s) {
        if (snackbar != null) {
            snackbar.dismiss();
        }
        snackbar = Snackbar.make(rlParent, s, Snackbar.LENGTH_LONG);
        View sbView = snackbar.getView();
        TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red4));
        snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
        shakeAnimation(sbView);
        snackbar.show();
    }

    //for shake animation snackbar
    private void shakeAnimation(View sbView) {
        // Same shake as CommentActivity: 14 translationX pixel offsets spread evenly over
        // mDuration, swinging to plus and minus 25 and ending at 0.
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(sbView, "translationX", 0, 0.1f, -25, 0.26f, 25, 0.42f, -25, 0.58f, 25, 0.74f, -25, 0.9f, 1, 0);
        objectAnimator.setDuration(mDuration).start();
    }


    private void FindView() {
        rlParent = (RelativeLayout) findViewById(R.id.rl_parent_comment_reply);
        tvComment = (TextView) findViewById(R.id.tv_comment_comment_reply);
        edtReply = (EditText) findViewById(R.id.edt_reply_comment_reply);
        btnSubmit = (Button) findViewById(R.id.btn_submit_comment_reply);
    }

    /**
     * When offline, RETRY calls this method again, which checks connectivity again. The reply text
     * is read only when the task starts, so edits made in the meantime are what gets sent.
     */
    private void addComment() {
        if (connectionDetector.isConnectingToInternet()) {
            new addCommentTaskLoader().execute();
        } else {
            if (snackbar != null) {
                snackbar.dismiss();
            }
            snackbar = Snackbar.make(rlParent, "Internet Connection Problem !!!", Snackbar.LENGTH_INDEFINITE);
            snackbar.setAction("RETRY", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    addComment();
                }
            });
            View sbView = snackbar.getView();
            TextView textView = (TextView) sbView.findViewById(R.id.snackbar_text);
            textView.setTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            sbView.setBackgroundColor(ContextCompat.getColor(getApplicationContext(), R.color.red4));
            snackbar.setActionTextColor(ContextCompat.getColor(getApplicationContext(), R.color.white));
            shakeAnimation(sbView);
            snackbar.show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            // Back closes the screen and consumes the key event.
            case KeyEvent.KEYCODE_BACK:
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private class addCommentTaskLoader extends AsyncTask<String, String, String> {
        /**
         * Stays null until the API returns, and stays null if addComment throws.
         */
        Boolean status;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            customProgressLoader.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            customProgressLoader.show();
            customProgressLoader.setCancelable(false);
            sessionManager.isStaffLoggedIn();
            HashMap<String, String> mStaffDetails = sessionManager.getStaffDetails();
            // The staff id comes from the staff details stored in the session.
            STAFF_ID = mStaffDetails.get(SessionManager.KEY_staff_id);
            COMMENT = edtReply.getText().toString();
            // Both labels are fixed to "Reply" for every submission from this screen.
            COMMENT_FOR = "Reply";
            COMMENT_TYPE = "Reply";
            SCHOOL_CODE = sessionManager.getSchoolCode();
        }

        @Override
        protected String doInBackground(String... arg0) {
            ApiAddCommentParents apiAddCommentParents = new ApiAddCommentParents(CommentReplyActivity.this);
            try {
                // Runs off the UI thread and uses only fields that onPreExecute has already
                // filled.
                status = apiAddCommentParents.addComment(STAFF_ID, COMMENT, COMMENT_FOR, COMMENT_TYPE, COMMENT_ID, SCHOOL_CODE);

            } catch (JSONException e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPostExecute(String strFromDoInBg) {
            super.onPostExecute(strFromDoInBg);
            customProgressLoader.dismiss();

            // Boolean.TRUE.equals treats a null status, left by an exception, the same as false.
            if (Boolean.TRUE.equals(status)) {
                Toast.makeText(CommentReplyActivity.this, "added Successfully", Toast.LENGTH_LONG).show();
                Intent mIntent = new Intent(CommentReplyActivity.this, CommentActivity.class);
                // With CLEAR_TOP, if a CommentActivity is already in the task, the activities
                // above it, including this one, are closed. This activity does not call finish
                // itself.
                mIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(mIntent);
            } else {
                // On failure the screen and the typed reply stay, so Submit can be pressed again.
                Toast.makeText(CommentReplyActivity.this, "Failed", Toast.LENGTH_LONG).show();
            }

        }
    }
}
