/*
 * Sub menu row that inflates its own layout and exposes only a title and a click listener, both
 * applied to the inner title text view.
 */
package app.layout.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lebs.android.R;

import kotlin.jvm.internal.Intrinsics;

public final class SubMenuItemView extends FrameLayout {
    // Bits 4 and 8 of mask mark the style arguments as defaulted
    public SubMenuItemView(Context context, AttributeSet set, int defStyleAttr, int defStyle, int mask) {
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyle);
        // Inflation must happen first, since setTitle and setOnClickListener look up
        // subItemTitleTextView inside this layout.
        View.inflate(getContext(), R.layout.view_sub_menu_item, this);
    }

    /**
     * The listener goes on the title text view, not on this frame, so only taps on the text fire
     * it.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ((TextView) findViewById(R.id.subItemTitleTextView)).setOnClickListener(listener);
    }

    /**
     * A null title throws before the view is touched.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((TextView) findViewById(R.id.subItemTitleTextView)).setText(title);
    }
}
