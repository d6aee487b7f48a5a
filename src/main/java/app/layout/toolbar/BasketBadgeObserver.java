/*
 * RxJava consumer that shows the basket item count on the basket toolbar button's badge. It looks
 * up the badge views on each value, so no view state is cached between emissions.
 */
package app.layout.toolbar;

import android.widget.FrameLayout;
import android.widget.TextView;

import com.lebs.android.R;
import com.dorravex.android.ui.common.widget.BasketToolbarButtonView;

import kotlin.jvm.internal.Intrinsics;

public final class BasketBadgeObserver implements io.reactivex.functions.Consumer {
    public final BasketToolbarButtonView basketToolbarButton;

    public BasketBadgeObserver(BasketToolbarButtonView basketToolbarButton) {
        this.basketToolbarButton = basketToolbarButton;
    }

    @Override
    public void accept(Object t) {
        Integer p0 = (Integer) t;
        FrameLayout layout = (FrameLayout) this.basketToolbarButton.findViewById(R.id.notificationsNumberLayout);
        Intrinsics.checkNotNullExpressionValue(layout, "notificationsNumberLayout");
        int visibility;

        // Positive counts show the badge (VISIBLE); zero or negative counts hide it (GONE).
        // Example: 3 shows "3", while 0 hides the badge but still writes "0" into the text.
        if ((p0.intValue() > 0 ? 1 : 0) != 0) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        layout.setVisibility(visibility);
        ((TextView) this.basketToolbarButton.findViewById(R.id.notificationsNumberTextView)).setText(String.valueOf(p0));
    }
}
