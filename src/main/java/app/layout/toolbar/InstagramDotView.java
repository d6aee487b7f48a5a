/*
 * Dot whose image pulses in scale without end. Both animators are built right after inflation and
 * start at once. Attaching to a window restarts them if either is not running, and detaching
 * cancels both.
 */
package app.layout.toolbar;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Property;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lebs.android.R;

public final class InstagramDotView extends FrameLayout {
    /**
     * Drives only scaleX. Its twin drives scaleY with the same timing, so the dot scales evenly.
     */
    private final ObjectAnimator scaleXPulse;
    private final ObjectAnimator scaleYPulse;

    public InstagramDotView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int i) {
        super(context, null, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_instagram_dot, this);
        Property<View, Float> scaleX = View.SCALE_X;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scaleX, "SCALE_X");
        // Has to come after inflate, because createPulseAnimator looks up the dotPulser view.
        scaleXPulse = createPulseAnimator(scaleX);
        Property<View, Float> scaleY = View.SCALE_Y;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(scaleY, "SCALE_Y");
        scaleYPulse = createPulseAnimator(scaleY);
        scaleXPulse.start();
        scaleYPulse.start();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // If either animator is not running, both restart together, which keeps the two axes in
        // phase.
        if (!scaleXPulse.isStarted() || !scaleYPulse.isStarted()) {
            scaleXPulse.start();
            scaleYPulse.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling stops the endless animators while the view is off screen.
        scaleXPulse.cancel();
        scaleYPulse.cancel();
        super.onDetachedFromWindow();
    }

    public final ObjectAnimator createPulseAnimator(Property<View, Float> property) {
        // Scale goes 0.4 to 1.0 and back to 0.4 in each cycle.
        ObjectAnimator animatePropertyPulse =
                ObjectAnimator.ofFloat((ImageView) findViewById(R.id.dotPulser), property, 0.4f, 1.0f, 0.4f);
        // -1 is ValueAnimator.INFINITE, so the animation repeats until cancelled. Each 2000 ms
        // cycle runs at constant speed.
        animatePropertyPulse.setRepeatCount(-1);
        animatePropertyPulse.setInterpolator(new LinearInterpolator());
        animatePropertyPulse.setDuration(2000);
        return animatePropertyPulse;
    }
}
