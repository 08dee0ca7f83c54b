/*
 * Tapping the call icon reads the number shown in the contact text and dials it directly, asking
 * for the CALL_PHONE permission first when it is missing and dialing again once it is granted.
 * Tapping the WhatsApp text opens a send link built from the WhatsApp number shown, but only when
 * the WhatsApp package is installed.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.belveria.apps.codegenius.pizero_eduok.databinding.ContentPremiumForgotPasswordBinding;

/**
 * A forgotten password is reset by the support team: this screen offers their phone number to
 * call and their WhatsApp number.
 */
public class ForgotPasswordActivity extends AppCompatActivity {

    private static final int PERMISSION_REQUEST_CODE_FOR_CALL = 101;
    ContentPremiumForgotPasswordBinding binding;
    /**
     * Number to dial, read from the screen at each tap and kept so the retry after the permission
     * grant still has it.
     */
    String PHONE;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ContentPremiumForgotPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.ivCallPrHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                PHONE = binding.tvContactPrHelp.getText().toString();
                makeCall();
            }
        });
        binding.tvCallPrWhatsappHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String whatsAppUrl = "https://api.whatsapp.com/send?phone=" + binding.tvContactPrWhatsappHelp.getText().toString();
                try {
                    // Throws NameNotFoundException when WhatsApp is absent, which skips the link
                    // and shows the toast instead.
                    getPackageManager().getPackageInfo("com.whatsapp", PackageManager.GET_ACTIVITIES);
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(whatsAppUrl)));
                } catch (PackageManager.NameNotFoundException e) {
                    Toast.makeText(getApplicationContext(), "Whatsapp app not installed in your phone", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void makeCall() {
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
            // Without the permission this only asks for it and returns; the call then happens from
            // onRequestPermissionsResult.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, PERMISSION_REQUEST_CODE_FOR_CALL);
        } else {
            startActivity(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + PHONE)));
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only a grant for this request code dials; a denial or an empty result, as from a
        // cancelled prompt, does nothing.
        if (requestCode == PERMISSION_REQUEST_CODE_FOR_CALL && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            makeCall();
        }
    }
}
