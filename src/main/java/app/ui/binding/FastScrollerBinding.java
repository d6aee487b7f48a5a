/*
 * Groups a fast-scroller layout's title TextView and FastScrollerLetterView into final fields. It
 * has no bind or inflate, so callers look up the views themselves and pass them in.
 */
package app.ui.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorravex.android.ui.brandsV2.ui.FastScrollerLetterView;

public final class FastScrollerBinding {
    public final FastScrollerLetterView letterScroller;
    public final TextView titleText;

    public FastScrollerBinding(LinearLayout rootView, TextView titleText, FastScrollerLetterView letterScroller) {
        this.titleText = titleText;
        this.letterScroller = letterScroller;
    }
}
