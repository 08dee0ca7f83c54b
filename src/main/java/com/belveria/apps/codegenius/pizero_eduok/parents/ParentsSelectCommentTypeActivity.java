/*
 * Offers three tiles, feedback, suggestion and parents' query, and each one opens
 * ParentsAddNewCommentActivity. The tiles differ only in the "DEFAULT" extra they send: "0", "1"
 * or "2". The toolbar up arrow and the back key both close the screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.parents;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.R;

public class ParentsSelectCommentTypeActivity extends AppCompatActivity {

    LinearLayout llfeedback, llSuggestion, llParentsQuery;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.parents_activity_select_comment_type);

        // This must run before the listeners are attached, because they are set on the views it
        // finds.
        FindView();

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        llfeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ParentsSelectCommentTypeActivity.this, ParentsAddNewCommentActivity.class);
                // "0" marks the feedback tile, and the suggestion and query tiles send "1" and
                // "2".
                i.putExtra("DEFAULT", "0");
                // With CLEAR_TOP, if ParentsAddNewCommentActivity is already in the task, the
                // activities above it are cleared rather than a new copy being stacked.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        llSuggestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ParentsSelectCommentTypeActivity.this, ParentsAddNewCommentActivity.class);
                i.putExtra("DEFAULT", "1");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

        llParentsQuery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(ParentsSelectCommentTypeActivity.this, ParentsAddNewCommentActivity.class);
                i.putExtra("DEFAULT", "2");
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(i);
            }
        });

    }

    private void FindView() {

        llfeedback = findViewById(R.id.ll_feedback_comment_type);
        llSuggestion = findViewById(R.id.ll_suggestion_comment_type);
        llParentsQuery = findViewById(R.id.ll_parents_query_comment_type);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        // The up arrow finishes this screen, and the item is still passed on to super.
        if (id == android.R.id.home) {
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                // Returning true after finish keeps the key away from super's handler.
                finish();
                return true;
        }

        return super.onKeyDown(keyCode, event);

    }
}
