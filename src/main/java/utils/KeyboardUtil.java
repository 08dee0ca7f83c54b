/*
 * Lifts a content view above the soft keyboard by padding its bottom. After enable() registers a
 * listener on the window's decor view, each global layout measures how much of the root view lies
 * below the visible frame and makes that the bottom padding, or zero when nothing is covered.
 */
package utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Keeps a view above the soft keyboard: while the keyboard covers the bottom of the window, the
 * view gets that height as bottom padding.
 */
public class KeyboardUtil {

    private final View decorView;
    private final View contentView;

    private final ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            Rect visible = new Rect();
            decorView.getWindowVisibleDisplayFrame(visible);
            // For example, root height 1920 and visible bottom 1200 give 720 pixels of padding.
            int covered = decorView.getRootView().getHeight() - visible.bottom;
            int padding = covered > 0 ? covered : 0;
            // Padding is set only when it changes, because setPadding requests a new layout, which
            // would trigger this listener again in a loop.
            if (contentView.getPaddingBottom() != padding) {
                contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(), contentView.getPaddingRight(), padding);
            }
        }
    };

    public KeyboardUtil(Activity activity, View contentView) {
        this.decorView = activity.getWindow().getDecorView();
        this.contentView = contentView;
    }

    public void enable() {
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
    }
}
