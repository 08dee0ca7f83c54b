/*
 * Shows an academic menu of four cards, each opening another screen when tapped, with a toolbar
 * whose up button and the hardware back key both close this screen. onCreate binds the cards
 * through FindView before it attaches the click listeners, so every listener is set on a bound
 * view.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import com.belveria.apps.codegenius.pizero_eduok.R;

public class AcademicActivity extends AppCompatActivity {

    /**
     * Bound by FindView; all four must be set before onCreate attaches their listeners.
     */
    CardView cardExams,cardAssignment,cardTopperList,cardAcademicSyllabus;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_academic);

        // Runs after setContentView because the card lookups search the inflated layout, and
        // before the listeners below read the fields.
        FindView();

        final Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        // Shows the up arrow, whose tap arrives in onOptionsItemSelected as android.R.id.home.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        cardExams.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AcademicActivity.this,ExamListActivity.class);
                // The exams, topper list and syllabus cards launch with CLEAR_TOP and NEW_TASK, so
                // an existing target in the task is brought forward with the activities above it
                // removed; the assignment card starts a plain new instance.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        cardAssignment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(AcademicActivity.this, AddAssignmentActivity.class));
            }
        });

        cardTopperList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AcademicActivity.this,ExamTopperListActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

        cardAcademicSyllabus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(AcademicActivity.this,AcademicSyllabusActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });

    }

    private void FindView() {

        cardExams=findViewById(R.id.card_exam_academic);
        cardAssignment=findViewById(R.id.card_assignment_academic);
        cardTopperList=findViewById(R.id.card_topperlist_academic);
        cardAcademicSyllabus=findViewById(R.id.card_academic_syllabus_academic);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id== android.R.id.home) {
            // Up finishes the screen, but the item still reaches the superclass, whose return
            // value is used.
            finish();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            // Back finishes and returns true so the key is consumed here; every other key goes to
            // the superclass.
            case KeyEvent.KEYCODE_BACK: {

                finish();
                return true;
            }

        }
        return super.onKeyDown(keyCode, event);
    }
}
