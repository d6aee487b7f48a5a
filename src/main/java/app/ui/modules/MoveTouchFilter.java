/*
 * Consumes only move events by returning true for them, so the touched view's own handling skips
 * them. Taps and other actions pass through.
 */
package app.ui.modules;

import android.view.MotionEvent;
import android.view.View;

public final class MoveTouchFilter implements View.OnTouchListener {

    public static final MoveTouchFilter instance = new MoveTouchFilter();

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return event.getAction() == MotionEvent.ACTION_MOVE;
    }
}
