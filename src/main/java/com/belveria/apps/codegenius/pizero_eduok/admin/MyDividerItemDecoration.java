package com.belveria.apps.codegenius.pizero_eduok.admin;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * The theme's list divider between the rows of a list, inset by a margin (in dp) at both ends.
 */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation, int margin) {
        super(context, orientation);
        Drawable divider = getDrawable();
        if (divider != null && margin > 0) {
            int inset = Math.round(margin * context.getResources().getDisplayMetrics().density);
            setDrawable(orientation == LinearLayoutManager.VERTICAL
                    ? new InsetDrawable(divider, inset, 0, inset, 0)
                    : new InsetDrawable(divider, 0, inset, 0, inset));
        }
    }
}
