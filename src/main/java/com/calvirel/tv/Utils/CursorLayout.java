/*
 * Turns a FrameLayout into a surface with a pointer driven by the D-pad. Direction keys go to
 * handleDirectionKey, which records a direction per axis in keyOffset, refreshes
 * lastInteractionTime and posts repeatTask. Other keys, while the pointer is shown, become
 * synthetic finger touches at cursorPos through dispatchTouchAt. The pointer counts as shown for
 * 5000 ms after lastInteractionTime, and both dispatchDraw and dispatchKeyEvent check that same
 * window. Sizes come from the display width at construction and live in static fields, so all
 * instances share the values of the most recently built one.
 */
package com.calvirel.tv.Utils;

import app.ui.CursorListener;
import app.ui.CursorTask;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.WindowManager;
import android.widget.FrameLayout;

public class CursorLayout extends FrameLayout
{
 

    /**
     * Stays 100 until a constructor runs outside edit mode and replaces it with a fifteenth of the
     * display width.
     */
    public static int stepSize = 100;
    /**
     * Current direction per axis, each -1, 0 or 1; handleDirectionKey writes only the axes it is
     * not given PointNotSet for.
     */
    public final Point keyOffset  = new Point(0, 0);
    /**
     * Posted 5000 ms after each size change by onSizeChanged.
     */
    public final CursorTask hideCursorTask = new CursorTask(this,0);
    /**
     * Pointer position in this layout's pixel coordinates: the centre of the drawn circle, the
     * point where synthetic touches land, and the value the edge checks in dispatchKeyEvent
     * compare against 0, width and height.
     */
    public final PointF cursorPos = new PointF(0, 0);
    /**
     * Zeroed whenever a direction key is released.
     */
    public final PointF moveVector = new PointF(0, 0);
    /**
     * Removed and re-posted on each fresh direction press, so that path never leaves two copies
     * queued.
     */
    public final CursorTask repeatTask = new CursorTask(this,1);
    /**
     * True from the synthetic touch down until its matching touch up.
     */
    public boolean cursorPressed = false;

    /**
     * Set at construction, so the pointer shows for the first 5000 ms before any key press; only
     * handleDirectionKey refreshes it afterwards.
     */
    public long lastInteractionTime = System.currentTimeMillis();
 
    public final Paint paint = new Paint();
    public final PointF tempPoint = new PointF();

    /**
     * Static, so each constructor run overwrites these for every instance.
     */
    public static float strokeWidth;
    public static int circleRadius;
    public static float scrollSpeed;

    public CursorLayout(Context context, AttributeSet attrs) 
    {
        super(context, attrs);
        if (!isInEditMode()) 
        {
            paint.setAntiAlias(true);

            // Clears the flag that lets the framework skip this view's own drawing.
            this.setWillNotDraw(false);
            Display display = ((WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
            Point displaySize = new Point();
            display.getSize(displaySize);
            int width = displaySize.x;


                // Each quotient is integer division before widening. For example, a display 1920
                // px wide gives strokeWidth 4, circleRadius 17, scrollSpeed 76 and stepSize 128.
                strokeWidth = width / 400;
                circleRadius = width / 110;
                scrollSpeed = width / 25;
                stepSize = width / 15;
        }
    }


    /**
     * Consumes both the press and the release of every direction key and maps them to
     * handleDirectionKey. Any other key is consumed as a tap while the pointer is shown, and is
     * passed on normally otherwise.
     */
    @Override
    public final boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();

        final PointF cursorPos = this.cursorPos;

        switch (keyCode) {



            case KeyEvent.KEYCODE_DPAD_LEFT:
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    // At or past the left edge the press is not consumed and goes to normal
                    // FrameLayout dispatch, leaving keyOffset and lastInteractionTime untouched;
                    // the release is still consumed below.
                    if (cursorPos.x <= 0) {
                        return super.dispatchKeyEvent(event);
                    }
                    handleDirectionKey(event, -1, PointNotSet, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    // A release zeros only the horizontal axis; PointNotSet keeps any vertical
                    // movement from another held key.
                    handleDirectionKey(event, 0, PointNotSet, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_RIGHT:
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if (cursorPos.x >= this.getWidth()) {
                        return super.dispatchKeyEvent(event);
                    }
                    handleDirectionKey(event, 1, PointNotSet, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    handleDirectionKey(event, 0, PointNotSet, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP:
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if (cursorPos.y <= 0) {
                        return super.dispatchKeyEvent(event);
                    }
                    handleDirectionKey(event, PointNotSet, -1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    handleDirectionKey(event, PointNotSet, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN:
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    if (cursorPos.y >= this.getHeight()) {
                        return super.dispatchKeyEvent(event);
                    }
                    handleDirectionKey(event, PointNotSet, 1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    handleDirectionKey(event, PointNotSet, 0, false);
                }
                return true;
            // Diagonal keys skip the edge checks and set both axes at once; their release zeros
            // both.
            case KeyEvent.KEYCODE_DPAD_UP_LEFT:
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    handleDirectionKey(event, -1, -1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    handleDirectionKey(event, 0, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_UP_RIGHT:
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    handleDirectionKey(event, 1, -1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    handleDirectionKey(event, 0, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN_LEFT:
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    handleDirectionKey(event, -1, 1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    handleDirectionKey(event, 0, 0, false);
                }
                return true;
            case KeyEvent.KEYCODE_DPAD_DOWN_RIGHT:
                if(event.getAction() == KeyEvent.ACTION_DOWN){
                    handleDirectionKey(event, 1, 1, true);
                }else if(event.getAction() == KeyEvent.ACTION_UP){
                    handleDirectionKey(event, 0, 0, false);
                }
                return true;
        }

        // While the cursor is visible, any other key acts as a touch at the cursor position.
        if (System.currentTimeMillis() - lastInteractionTime <= 5000) {


            // Auto-repeat presses of a held key are already tracked, so a long press yields one
            // touch down rather than one per repeat.
            if(event.getAction() == KeyEvent.ACTION_DOWN){
                if (!getKeyDispatcherState().isTracking(event)) {
                    getKeyDispatcherState().startTracking(event, this);
                    cursorPressed = true;
                    dispatchTouchAt(cursorPos.x, cursorPos.y, MotionEvent.ACTION_DOWN);
                }

            }else if(event.getAction() == KeyEvent.ACTION_UP){
                // Clears the tracking started on press so that the next press counts as new.
                getKeyDispatcherState().handleUpEvent(event);
                dispatchTouchAt(cursorPos.x, cursorPos.y, MotionEvent.ACTION_UP);
                cursorPressed = false;
            }
            return true;

        }

        // Once the pointer has been idle for more than 5000 ms, keys other than direction keys get
        // normal handling, so the first such key after idle does not tap.
        return super.dispatchKeyEvent(event);

    }

    /**
     * On release, ends key tracking and zeroes moveVector. On press, ignores auto-repeats of a key
     * already being tracked, and otherwise re-posts repeatTask and starts tracking. Both paths
     * then merge the offsets into keyOffset, with PointNotSet keeping that axis: holding LEFT then
     * UP gives (-1, -1), and releasing LEFT leaves (0, -1). lastInteractionTime is refreshed
     * first, so even ignored repeats keep the pointer visible.
     */
    public final void handleDirectionKey(final KeyEvent event, final int offsetX, final int offsetY, final boolean isMove) {


        lastInteractionTime = System.currentTimeMillis();
        if (!isMove) {
            getKeyDispatcherState().handleUpEvent(event);
            moveVector.set(0, 0);
        } else {
            if (getKeyDispatcherState().isTracking(event)) {
                return;
            }
            Handler handler = getHandler();
            handler.removeCallbacks(repeatTask);
            handler.post(repeatTask);
            getKeyDispatcherState().startTracking(event, this);
        }

        keyOffset.set((offsetX == PointNotSet ? keyOffset.x : offsetX),
                (offsetY == PointNotSet ? keyOffset.y : offsetY));
    }

    /**
     * Sentinel that lies outside the -1..1 range of real offsets.
     */
    private static final int PointNotSet = -100;
    /**
     * Builds one finger pointer at (x, y) in this layout's coordinates with pressure and size 1,
     * and sends it through this view's own dispatchTouchEvent so that children receive it as an
     * ordinary touch. Down time and event time are both the current uptime.
     */
    public final void dispatchTouchAt(float x, float y, int action) {
        long time = SystemClock.uptimeMillis();
        long down = SystemClock.uptimeMillis();
        final MotionEvent.PointerProperties pp = new MotionEvent.PointerProperties();
        pp.id = 0;
        pp.toolType = MotionEvent.TOOL_TYPE_FINGER;
        final MotionEvent.PointerProperties[] pointerProperties = new MotionEvent.PointerProperties[]{pp};
        final MotionEvent.PointerCoords pc = new MotionEvent.PointerCoords();
        pc.x = x;
        pc.y = y;
        pc.pressure = 1;
        pc.size = 1;
        final MotionEvent.PointerCoords[] pointerCoords = new MotionEvent.PointerCoords[]{pc};
        dispatchTouchEvent(MotionEvent.obtain(down, time, action, 1, pointerProperties, pointerCoords, 0, 0, 1, 1, 0, 0, 0, 0));
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (!isInEditMode()) {
            // Re-centres on every size change; 1920 x 1080 gives (960, 540).
            cursorPos.set(w / 2f, h / 2f);
            // There is no handler before the view is attached, and in that case nothing is
            // scheduled.
            if (getHandler() != null) {
                getHandler().postDelayed(hideCursorTask, 5000);
            }
        }
    }


    /**
     * Drawn after the children so the pointer sits on top: a half-transparent white disc, then a
     * red ring of the same radius.
     */
    @Override
    public final void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (!isInEditMode() && (System.currentTimeMillis() - lastInteractionTime <= 5000)) {
            final PointF pos = this.cursorPos;

            final float x = pos.x;
            final float y = pos.y;
            final Paint paint = this.paint;
            paint.setColor(Color.argb(128,255,255,255));
            paint.setStyle(Paint.Style.FILL);
            canvas.drawCircle(x, y, circleRadius, paint);

            paint.setColor(Color.RED);
            paint.setStrokeWidth(strokeWidth);
            paint.setStyle(Paint.Style.STROKE);
            canvas.drawCircle(x, y, circleRadius, paint);
        }
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
    }

    public void setCallback(CursorListener cursorListener) {


    }
}
