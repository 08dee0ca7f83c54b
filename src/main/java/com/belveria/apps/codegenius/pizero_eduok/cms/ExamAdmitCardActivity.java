package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.R;

/**
 * The admit-card screen of an exam (EXAM_ID, SESSION_ID). The code names no endpoint or page that
 * makes an admit card; its "select student" view opens the exam's student picker
 * (ExamMultiStudentSelectionActivity), which hands back "selected_student".
 */
public class ExamAdmitCardActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_admit_card);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Admit Card");
        findViewById(R.id.tv_select_student_exam_admit_card).setOnClickListener(view -> {
            Intent intent = new Intent(this, ExamMultiStudentSelectionActivity.class);
            intent.putExtra("EXAM_ID", getIntent().getStringExtra("EXAM_ID"));
            intent.putExtra("SESSION_ID", getIntent().getStringExtra("SESSION_ID"));
            startActivityForResult(intent, 1);
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
