package com.belveria.apps.codegenius.pizero_eduok.cms;

import android.webkit.WebView;

import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentStudentAcknowledgementBinding;

/**
 * A student's printable admission acknowledgement letter (ENROLLMENT_NO, SESSION_ID); shown and
 * printed as the admission form is.
 */
public class StudentAcknowledgementActivity extends StudentAdmissionFormActivity {

    @Override
    protected WebView bindWebView() {
        ContentStudentAcknowledgementBinding binding = ContentStudentAcknowledgementBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        return binding.webViewAdmFormPrintadmform;
    }

    @Override
    protected String samplePage() {
        return "AdmissionForm/acknowledgement_letter.php";
    }
}
