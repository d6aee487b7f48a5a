/*
 * Colored, underlined clickable span that passes the clicked widget to a supplied function.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickableSpan extends ColoredClickableSpan {

    public final kotlin.jvm.functions.Function1<? super View, kotlin.Unit> action;

    public ActionClickableSpan(kotlin.jvm.functions.Function1<? super View, kotlin.Unit> action, Context context, int colorRes, Context spanContext, int spanColorRes) {
        super(spanContext, spanColorRes);
        this.action = action;
    }

    /**
     * Runs the stored action on every click and hands it the clicked view, which must be non-null.
     */
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "widget");
        this.action.invoke(view);
    }
}
