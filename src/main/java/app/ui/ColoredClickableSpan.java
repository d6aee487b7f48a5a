/*
 * Base clickable span that draws its text underlined, in a color looked up from a resource id.
 */
package app.ui;

import android.content.Context;
import android.text.TextPaint;
import android.text.style.ClickableSpan;

import kotlin.jvm.internal.Intrinsics;

public abstract class ColoredClickableSpan extends ClickableSpan {

    public final Context context;
    public final int colorResId;

    public ColoredClickableSpan(Context context, int colorResId) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.colorResId = colorResId;
    }

    /**
     * Resolves the color resource through the stored context on every draw instead of caching it.
     * Subclasses supply only onClick.
     */
    public void updateDrawState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "ds");
        textPaint.setUnderlineText(true);
        textPaint.setColor(this.context.getColor(this.colorResId));
    }
}
