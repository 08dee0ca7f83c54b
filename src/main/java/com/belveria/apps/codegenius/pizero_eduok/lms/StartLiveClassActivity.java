package com.belveria.apps.codegenius.pizero_eduok.lms;

import android.os.Bundle;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentStartLiveClassBinding;

/**
 * Opens a live class meeting (MEETING_NUMBER, PASSWORD, JOIN_URL, ROLE "1" for the host) in the
 * screen's web view, at the meeting's join link.
 */
public class StartLiveClassActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContentStartLiveClassBinding binding = ContentStartLiveClassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle("Meeting " + getIntent().getStringExtra("MEETING_NUMBER"));
        binding.webViewStartLiveClass.getSettings().setJavaScriptEnabled(true);
        binding.webViewStartLiveClass.setWebViewClient(new WebViewClient());
        binding.webViewStartLiveClass.loadUrl(getIntent().getStringExtra("JOIN_URL"));
    }
}
