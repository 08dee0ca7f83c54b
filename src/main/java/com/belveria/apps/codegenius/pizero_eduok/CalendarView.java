package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The status calendar under the name most screens use; all of it is CalendarView2.
 */
public class CalendarView extends CalendarView2 {

    public CalendarView(Context context) {
        super(context);
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CalendarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
