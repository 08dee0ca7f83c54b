/*
 * Inflates a thank-you view through view binding; a tap on its layout returns to the login screen
 * and ends this screen.
 */
package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.LoginActivity;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentDemoSentBinding;

/**
 * Thanks the visitor once a demo request is registered; a tap goes back to the login screen.
 */
public class DemoSentActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentDemoSentBinding binding = ContentDemoSentBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llBelveriaDemoSent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(DemoSentActivity.this, LoginActivity.class);
                // CLEAR_TOP removes any screens above an existing login screen in the task, and
                // finish drops this one as well, so Back does not come back here.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                finish();
            }
        });
    }
}
