package com.belveria.apps.codegenius.pizero_eduok;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.belveria.apps.codegenius.pizero_eduok.databinding.CustomProgressLoaderBinding;

/**
 * The spinning loader that screens show, not cancelable, while a server call runs.
 */
public class CustomProgressLoader extends Dialog {

    public CustomProgressLoader(Context context) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(CustomProgressLoaderBinding.inflate(getLayoutInflater()).getRoot());
    }
}
