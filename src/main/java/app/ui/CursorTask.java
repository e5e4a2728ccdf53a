/*
 * A Runnable posted to a CursorLayout's handler that either redraws the layout (type 0) or
 * advances the on-screen cursor. The motion path turns the key direction in keyOffset and the
 * elapsed time into velocity on moveVector. It then shifts and clamps cursorPos, forwards drag
 * touches while pressed and scrolls the first child near the edges. Once the key input and the
 * velocity are both zero, it schedules hideCursorTask instead of continuing. All state lives in
 * the layout's fields, which this task reads and writes directly.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.calvirel.tv.Utils.CursorLayout;

public final class CursorTask implements Runnable {

  public final CursorLayout cursor;
  public final int type;

  public CursorTask(CursorLayout cursor, int type) {
    this.type = type;
    this.cursor = cursor;
  }

  @Override
  public final void run() {
    switch (type) {
      case 0:
        cursor.invalidate();
        break;
      default:
        // Moves the cursor one frame and keeps posting itself while it is in motion.
        if(cursor.getHandler()!=null) {
          // Cancels a pending hide so the cursor stays visible while it moves; the hide is
          // scheduled again below once motion stops.
          cursor.getHandler().removeCallbacks(cursor.hideCursorTask);
        }
        long timeNow = System.currentTimeMillis();
        long timeDiff = timeNow - cursor.lastInteractionTime;
        cursor.lastInteractionTime = timeNow;
        // The gain grows with the time since the previous run. Example: 20 ms gives 1.0, so a
        // keyOffset.x of 0.5 adds 0.5, any value above 1 adds the full 1.0, and any value below -1
        // subtracts it. The clamp then limits each component to ±scrollSpeed, even after a long
        // idle gap.
        float delayFactor = timeDiff * 0.05F;
        float newX = cursor.moveVector.x;
        if (cursor.keyOffset.x > 1) {
          newX += delayFactor;
        } else if (cursor.keyOffset.x < -1) {
          newX -= delayFactor;
        } else {
          newX += delayFactor * cursor.keyOffset.x;
        }
        newX = newX > CursorLayout.scrollSpeed ? CursorLayout.scrollSpeed : newX < -CursorLayout.scrollSpeed ? -CursorLayout.scrollSpeed : newX;
        float newY = cursor.moveVector.y;
        if (cursor.keyOffset.y > 1) {
          newY += delayFactor;
        } else if (cursor.keyOffset.y < -1) {
          newY -= delayFactor;
        } else {
          newY += delayFactor * cursor.keyOffset.y;
        }
        newY = newY > CursorLayout.scrollSpeed ? CursorLayout.scrollSpeed : newY < -CursorLayout.scrollSpeed ? -CursorLayout.scrollSpeed : newY;
        cursor.moveVector.set(newX, newY);

        // Tiny leftover velocities snap to zero so the stop condition below can be met.
        if (Math.abs(cursor.moveVector.x) < 0.1f) {
          cursor.moveVector.x = 0;
        }

        if (Math.abs(cursor.moveVector.y) < 0.1f) {
          cursor.moveVector.y = 0;
        }
        if (cursor.keyOffset.x != 0 || cursor.keyOffset.y != 0 || cursor.moveVector.x != 0 || cursor.moveVector.y != 0) {
          // The old position is kept so the code can tell whether the move and the clamp changed
          // anything.
          cursor.tempPoint.set(cursor.cursorPos);
          cursor.cursorPos.offset(cursor.moveVector.x, cursor.moveVector.y);
          Log.d("cursor1234_xxxx", String.valueOf(cursor.cursorPos.x));
          Log.d("cursor1234_yyyy", String.valueOf(cursor.cursorPos.y));
          // Keeps the cursor within 0..width-1 and 0..height-1.
          if (cursor.cursorPos.x < 0) {
            cursor.cursorPos.x = 0;
          } else if (cursor.cursorPos.x > cursor.getWidth() - 1) {
            cursor.cursorPos.x = cursor.getWidth() - 1;
          }
          if (cursor.cursorPos.y < 0) {
            cursor.cursorPos.y = 0;
          } else if (cursor.cursorPos.y > cursor.getHeight() - 1) {
            cursor.cursorPos.y = cursor.getHeight() - 1;
          }
          // A touch with code 2 is sent only while the cursor is pressed and its position actually
          // changed.
          if (!cursor.tempPoint.equals(cursor.cursorPos) && cursor.cursorPressed) {
            cursor.dispatchTouchAt(cursor.cursorPos.x, cursor.cursorPos.y, 2);
          }

          // Near an edge, scroll the content in the direction of motion.
          View child = cursor.getChildAt(0);
          // Scrolling needs the child to still scroll that way; the velocity is truncated to int,
          // so components below 1 scroll nothing.
          if (child != null) {
            if (cursor.cursorPos.y > cursor.getHeight() - CursorLayout.stepSize) {
              if (cursor.moveVector.y > 0 && child.canScrollVertically((int) cursor.moveVector.y)) {
                child.scrollTo(child.getScrollX(), child.getScrollY() + (int) cursor.moveVector.y);
              }
            } else if (cursor.cursorPos.y < CursorLayout.stepSize) {
              if (cursor.moveVector.y < 0 && child.canScrollVertically((int) cursor.moveVector.y)) {
                child.scrollTo(child.getScrollX(), child.getScrollY() + (int) cursor.moveVector.y);
              }
            }
            if (cursor.cursorPos.x > cursor.getWidth() - CursorLayout.stepSize) {
              if (cursor.moveVector.x > 0 && child.canScrollHorizontally((int) cursor.moveVector.x)) {
                child.scrollTo(child.getScrollX() + (int) cursor.moveVector.x, child.getScrollY());
              }
            } else if (cursor.cursorPos.x < CursorLayout.stepSize) {
              if (cursor.moveVector.x < 0 && child.canScrollHorizontally((int) cursor.moveVector.x)) {
                child.scrollTo(child.getScrollX() + (int) cursor.moveVector.x, child.getScrollY());
              }
            }
          }
          cursor.invalidate();
          // Reposts right away for the next frame; once the view is detached, getHandler returns
          // null and motion stops.
          if(cursor.getHandler()!=null) {
            cursor.getHandler().post(this);
          }

        }else {
          if(cursor.getHandler()!=null) {
            // Hides the cursor after 5000 ms without movement.
            cursor.getHandler().postDelayed(cursor.hideCursorTask, 5000);
          }
        }
        break;
    }
  }
}
