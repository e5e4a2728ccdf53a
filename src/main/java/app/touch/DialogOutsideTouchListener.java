/*
 * Attached as a touch listener, it checks each touch against the content view's box shifted by the
 * background insets. Touches inside return false and pass through, and a rewritten copy of each
 * touch outside is sent to the dialog.
 */
package app.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

/**
 * Forwards touches outside the dialog's content area to the dialog as outside touches,
 * so the dialog can be canceled by touching outside of it.
 */
public final class DialogOutsideTouchListener implements View.OnTouchListener {
    // content margins inside the window background
    public final int contentLeft;
    public final int contentTop;
    /**
     * Window touch slop in pixels for the dialog's context, read once; only the pre-P rewrite uses
     * it.
     */
    public final int touchSlop;
    public final Dialog dialog;

    public DialogOutsideTouchListener(Dialog dialog, Rect backgroundInsets) {
        this.dialog = dialog;
        this.contentLeft = backgroundInsets.left;
        this.contentTop = backgroundInsets.top;
        ViewConfiguration config = ViewConfiguration.get(dialog.getContext());
        touchSlop = config.getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        View decorView = view.findViewById(android.R.id.content);
        int x = contentLeft + decorView.getLeft();
        int y = contentTop + decorView.getTop();

        // The box is in the listener view's coordinates, the same ones event.getX and getY use;
        // e.g. inset left 24 and content left 10 give x 34, and width 600 gives a right edge of
        // 634.
        boolean isInside = new RectF(x, y, x + decorView.getWidth(), y + decorView.getHeight())
                .contains(event.getX(), event.getY());
        if (isInside) return false;

        MotionEvent newEvent = MotionEvent.obtain(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            newEvent.setAction(MotionEvent.ACTION_OUTSIDE);
        }

        // Before Android P, every outside touch, including an up already turned into an outside
        // event, becomes a down placed slop plus one pixels above and left of the origin; e.g.
        // slop 16 gives (-17, -17).
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            newEvent.setAction(MotionEvent.ACTION_DOWN);
            newEvent.setLocation(-touchSlop - 1, -touchSlop - 1);  // always < 0
        }

        view.performClick();
        return this.dialog.onTouchEvent(newEvent);
    }
}
