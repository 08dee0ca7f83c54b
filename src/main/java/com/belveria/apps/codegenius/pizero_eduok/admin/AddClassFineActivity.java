package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.belveria.apps.codegenius.pizero_eduok.R;

import java.util.ArrayList;
import java.util.HashMap;

import calvora.ApiGetClass;

/**
 * The class fine screen opened from FineStructureActivity for the class at SELECTED_POSITION (a
 * String) of the CLASS list. Its layout holds no form and the app has no call that adds a class
 * fine, so it only names the class.
 */
public class AddClassFineActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_class_fine);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        ArrayList<HashMap<String, String>> classList = (ArrayList<HashMap<String, String>>) intent.getSerializableExtra("CLASS");
        int position = Integer.parseInt(intent.getStringExtra("SELECTED_POSITION"));
        String title = "Class Fine";
        if (classList != null && position < classList.size()) {
            HashMap<String, String> selected = classList.get(position);
            title = title + ": " + selected.get(ApiGetClass.KEY_class_name);
            if (selected.get(ApiGetClass.KEY_section_name) != null) {
                title = title + " " + selected.get(ApiGetClass.KEY_section_name);
            }
        }
        getSupportActionBar().setTitle(title);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }
}
