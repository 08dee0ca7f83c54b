/*
 * The select view starts ExamMultiStudentSelectionActivity for a result and passes on the exam and
 * session ids this screen was given. onActivityResult joins the picked students' names into the
 * view's text and their enrollment numbers into a JSON array. It then points the WebView at the
 * admit-card page, with the exam, session, student array and school code as encoded query values.
 * Each new pick reloads the page for the whole new list.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;

import org.json.JSONArray;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetCurrentStudent;
import network.SessionManager;

/**
 * The admit-card screen of an exam (EXAM_ID, SESSION_ID). Its "select student" view opens the
 * exam's student picker (ExamMultiStudentSelectionActivity), which hands back "selected_student";
 * the view then names the students picked and the WebView shows their admit cards, a printable
 * page of the server (Printables/examAdmitCard.php, which the code names nowhere else).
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
            // Request code 1; onActivityResult does not check it, only the result code and the
            // extra.
            startActivityForResult(intent, 1);
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back, cancel, or a result without the list leaves both the text and the page as they
        // were.
        if (resultCode != RESULT_OK || data == null || data.getSerializableExtra("selected_student") == null) {
            return;
        }
        StringBuilder names = new StringBuilder();
        JSONArray ids = new JSONArray();
        for (HashMap<String, String> student : (ArrayList<HashMap<String, String>>) data.getSerializableExtra("selected_student")) {
            // A separator goes only before the second and later names, so picks A and B give "A,
            // B".
            names.append(names.length() == 0 ? "" : ", ").append(student.get(ApiGetCurrentStudent.KEY_stu_name));
            // For example, enrollment numbers E1 and E2 become ["E1","E2"], and Uri.encode
            // percent-encodes its brackets, quotes and comma for the query.
            ids.put(student.get(ApiGetCurrentStudent.KEY_student_enrollment_no));
        }
        ((TextView) findViewById(R.id.tv_select_student_exam_admit_card)).setText("Selected Students: " + names);
        WebView page = findViewById(R.id.webView_exam_admit_card);
        // A plain WebViewClient keeps page navigation inside this WebView instead of handing links
        // to a browser.
        page.setWebViewClient(new WebViewClient());
        page.loadUrl(MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_PRINTABLE + "examAdmitCard.php?&exam_id="
                + Uri.encode(getIntent().getStringExtra("EXAM_ID")) + "&session_id=" + Uri.encode(getIntent().getStringExtra("SESSION_ID"))
                + "&student_id=" + Uri.encode(ids.toString()) + "&school_code=" + Uri.encode(new SessionManager(getApplicationContext()).getSchoolCode()));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
