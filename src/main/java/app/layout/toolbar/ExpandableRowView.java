/*
 * Row with a clickable header and a content area that can expand and collapse. The constructor
 * inflates the layout and then injects dependencies when a product context can be found. Setters
 * for title, size, height and click go to the header row. Content and visibility go to the
 * expandable frame.
 */
package app.layout.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.settings.AppConfig;
import app.di2.AppComponent;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.ViewUtilsKt;

import com.lebs.android.R;

public final class ExpandableRowView extends FrameLayout {
    /**
     * Stays null when no product context was found at construction; it can be set later through
     * setVennConfig.
     */
    public AppConfig vennConfig;

    public ExpandableRowView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int i) {
        super(context, null, (i & 4) != 0 ? 0 : defStyleAttr, (i & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_expandable_row_view, this);
        // Injection runs after inflation. If the lookup returns null, nothing is injected.
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        if (appComponent != null) {
            appComponent.inject(this);
        }
    }

    public final void setExpandCollapse(boolean z) {
        // The transition has to start before the visibility change so that the change animates.
        // Passing null uses the default transition.
        androidx.transition.TransitionManager.beginDelayedTransition((LinearLayout) findViewById(R.id.rootRowLayout), null);
        ViewUtilsKt.setVisibleOrGone((FrameLayout) findViewById(R.id.expandableContent), z);
    }

    public final AppConfig getVennConfig() {
        AppConfig vennConfig = this.vennConfig;
        if (vennConfig != null) {
            return vennConfig;
        }
        // Reading the config before injection or setVennConfig throws here instead of returning
        // null.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
        throw null;
    }

    public final void setExpandableContent(View view) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        ((FrameLayout) findViewById(R.id.expandableContent)).removeAllViews();
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height. The content fills the frame
        // horizontally and sizes its own height.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
        ((FrameLayout) findViewById(R.id.expandableContent)).addView(view, params);
    }

    /**
     * Only the clickable header row gets the height; the expandable area keeps its own.
     */
    public final void setHeight(int height) {
        LinearLayout linearLayout = (LinearLayout) findViewById(R.id.clickableRowLayout);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(linearLayout, "clickableRowLayout");
        ViewUtilsKt.setHeight(linearLayout, height);
    }

    /**
     * Clicks attach to the header row, so taps inside the expanded content do not fire the
     * listener.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ((LinearLayout) findViewById(R.id.clickableRowLayout)).setOnClickListener(listener);
    }

    /**
     * The single-float TextView overload reads the value in scaled pixels.
     */
    public final void setTextSize(float f) {
        ((TextView) findViewById(R.id.clickableRowTitleTextView)).setTextSize(f);
    }

    public final void setTitle(int i) {
        ((TextView) findViewById(R.id.clickableRowTitleTextView)).setText(i);
    }

    public final void setTitle(String str) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "title");
        ((TextView) findViewById(R.id.clickableRowTitleTextView)).setText(str);
    }

    public final void setVennConfig(AppConfig vennConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(vennConfig, "<set-?>");
        this.vennConfig = vennConfig;
    }
}
