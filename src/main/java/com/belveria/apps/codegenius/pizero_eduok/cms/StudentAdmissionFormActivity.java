/*
 * Loads a server-rendered printable page into a WebView and sends that page to the Android print
 * service on demand. onCreate calls two overridable hooks: bindWebView for the layout and its
 * WebView, and samplePage for the page path. A subclass changes only those two, while URL building
 * and printing stay shared.
 */
package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.net.Uri;
import android.os.Bundle;
import android.print.PrintAttributes;
import android.print.PrintManager;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.app.AppCompatActivity;

import com.belveria.apps.codegenius.pizero_eduok.MyApplication;
import com.belveria.apps.codegenius.pizero_eduok.R;
import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentStudentAdmissionFormBinding;

import network.SessionManager;

/**
 * A student's printable admission form (ENROLLMENT_NO, SESSION_ID), shown from the server's
 * Printables like the fee receipt, with a Print button.
 */
public class StudentAdmissionFormActivity extends AppCompatActivity {
    WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = bindWebView();
        // Each query value is URI-encoded, so spaces or ampersands inside it cannot split the
        // parameters.
        String url = MyApplication.SERVER_NAME + MyApplication.TARGET_DIR_PRINTABLE + samplePage()
                + "?&enrollment_no=" + Uri.encode(getIntent().getStringExtra("ENROLLMENT_NO"))
                + "&session_id=" + Uri.encode(getIntent().getStringExtra("SESSION_ID"))
                + "&system_code=" + Uri.encode(String.valueOf(MyApplication.SYSTEM_CODE))
                + "&school_code=" + Uri.encode(new SessionManager(getApplicationContext()).getSchoolCode());
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps page loads inside this WebView instead of handing them to a
        // browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(url);
        findViewById(R.id.btn_print_adm_form).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String jobName = getString(R.string.app_name) + " Document";
                ((PrintManager) getSystemService(PRINT_SERVICE)).print(jobName, webView.createPrintDocumentAdapter(jobName), new PrintAttributes.Builder().build());
            }
        });
    }

    protected WebView bindWebView() {
        // An override must set a layout that also contains btn_print_adm_form, because onCreate
        // looks that button up after this returns.
        ContentStudentAdmissionFormBinding binding = ContentStudentAdmissionFormBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.webViewAdmFormPrintadmform;
    }

    protected String samplePage() {
        return "AdmissionForm/admission_form.php";
    }
}
