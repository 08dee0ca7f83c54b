/*
 * A RelativeLayout whose measured height always follows its width, which keeps the box square.
 */
package com.belveria.apps.codegenius.pizero_eduok;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareLayout extends RelativeLayout {
    public SquareLayout(Context context)
    {
        super(context);
    }

    public SquareLayout(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public SquareLayout(Context context, AttributeSet attrs, int defStyle, int defStyle2)
    {
        super(context, attrs, defStyle, defStyle2);
    }

    /**
     * For example, a width spec of exactly 300 px gives a 300 × 300 measure; the incoming height
     * spec is never used, so layout_height has no effect on the measured height.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // Height follows the width spec to keep the layout square
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }

}
