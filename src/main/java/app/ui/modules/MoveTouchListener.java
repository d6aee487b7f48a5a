/*
 * A single shared touch listener: returning true marks a move as consumed, so the view's own
 * onTouchEvent never sees it.
 */
package app.ui.modules;

import android.view.MotionEvent;
import android.view.View;

public final class MoveTouchListener implements View.OnTouchListener {
  public static final MoveTouchListener INSTANCE = new MoveTouchListener();

  // Consumes only move events (action 2)
  @Override // android.view.View.OnTouchListener
  public final boolean onTouch(View view, MotionEvent motionEvent) {
    return motionEvent.getAction() == 2;
  }
}
