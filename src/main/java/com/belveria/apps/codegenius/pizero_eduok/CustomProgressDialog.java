/*
 * Inflates its layout once through a view binding and keeps the binding, so the setters write
 * straight into its title text, progress bar and percentage text.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.belveria.apps.codegenius.pizero_eduok.databinding.CustomProgressDialogBinding;

/**
 * The upload dialog: a title, a progress bar and the percentage done.
 */
public class CustomProgressDialog extends Dialog {

    private final CustomProgressDialogBinding binding;

    public CustomProgressDialog(Context context) {
        super(context);
        // Must come before setContentView, which the framework requires for window features.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = CustomProgressDialogBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
    }

    public void setTitle(String title) {
        binding.tvTitleCustomProgressDialog.setText(title);
    }

    public void setProgress(int progress) {
        binding.progressBarCustomProgressDialog.setProgress(progress);
    }

    public void setPercentage(String percentage) {
        // Callers pass the bare number; "42" shows as "42%".
        binding.txtPercentageCustomProgressDialog.setText(percentage + "%");
    }
}
