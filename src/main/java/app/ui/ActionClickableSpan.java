package app.ui;

import android.content.Context;
import android.view.View;

import z.f.x0.f0.d.g;

/**
 * Clickable link that runs the given action with the clicked widget.
 */
public final class ActionClickableSpan extends ColoredClickableSpan {

    public final e0.w.b.l<? super View, e0.r> action;

    public ActionClickableSpan(e0.w.b.l<? super View, e0.r> action, Context context, int colorRes, Context spanContext, int spanColorRes) {
        // Only spanContext and spanColorRes reach the superclass; the context and colorRes
        // arguments are not stored.
        super(spanContext, spanColorRes);
        this.action = action;
    }

    public void onClick(View view) {
        g.k(view, "widget");
        this.action.invoke(view);
    }
}
