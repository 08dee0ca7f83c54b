package com.belveria.apps.codegenius.pizero_eduok;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Window;

import com.belveria.apps.codegenius.pizero_eduok.databinding.CustomProgressLoaderBinding;

/**
 * The spinning loader that screens show, not cancelable, while a server call runs.
 */
public class CustomProgressLoader extends Dialog {

    private final Context screen;

    public CustomProgressLoader(Context context) {
        super(context);
        screen = context;
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(CustomProgressLoaderBinding.inflate(getLayoutInflater()).getRoot());
    }

    /**
     * A screen destroyed while its call ran (turned, say) has already had the loader's window
     * taken away, and dismissing it then would throw.
     */
    @Override
    public void dismiss() {
        if (!(screen instanceof Activity && ((Activity) screen).isDestroyed() && !getWindow().getDecorView().isAttachedToWindow())) {
            super.dismiss();
        }
    }
}
