/*
 * Square view built from an inflated layout. It has a colored background, an optional remote image
 * and a title. Setters write straight into the child views, so they can be called again to update
 * a reused view.
 */
package app.layout.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.modules.ModuleUtilsKt;
import app.ui.ImageViewLoader;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;

public final class ColoredSquareView extends FrameLayout {
    /**
     * The form Kotlin callers use: no attributes and no default styles.
     */
    public ColoredSquareView(Context context) {
        // The mask 14 sets bits 4 and 8, so both style arguments become 0.
        this(context, null, 0, 0, 14);
    }

    public ColoredSquareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int i) {
        super(context, null, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_colored_square, this);
    }

    /**
     * Clicks go to the title text view, not to the whole square. Taps outside the text are not
     * delivered to the listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ((TextView) findViewById(R.id.textView)).setOnClickListener(listener);
    }

    /**
     * A null URL hides the image and returns before any load. A non-null one shows the image again
     * before loading, so a reused view is never left hidden.
     */
    public final void setSquareBackgroundImage(String str) {
        if (str == null) {
            ((SimpleDraweeView) findViewById(R.id.imageView)).setVisibility(8);
            return;
        }
        ((SimpleDraweeView) findViewById(R.id.imageView)).setVisibility(0);
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.imageView);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "imageView");
        ImageViewLoader.loadUrl(simpleDraweeView, str, 500, null, 4);
    }

    public final void setSquareColor(String str) {
        ((ConstraintLayout) findViewById(R.id.backgroundLayout)).setBackgroundColor(ModuleUtilsKt.parseColorOrDefault$default(str, 0, 1));
    }

    /**
     * Throws on a null title.
     */
    public final void setTitle(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        ((TextView) findViewById(R.id.textView)).setText(str);
    }
}
