/*
 * Builds a side bar category button whose look comes from the injected AppConfig. The constructor
 * inflates the layout, gets vennConfig injected through the product component, and paints the
 * selected-marker gradient. It then picks which of icon and title show from the configured style,
 * and starts unselected. After that, setIsSelected switches background, marker and title colour
 * between the two states, while setTitle, setIcon and setOnClickListener act on the inner views.
 */
package app.layout.toolbar;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.lebs.android.R;
import com.dorravex.model.config.ColorConfig;

import java.util.ArrayList;

import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.settings.AppConfig;
import app.ui.ImageViewLoader;
import app.ui.modules.ModuleUtilsKt;

import kotlin.jvm.internal.Intrinsics;

/**
 * Side bar category button styled from AppConfig: gradient marker, display type and selected
 * colours.
 */
public final class SideBarButtonView extends FrameLayout {
    /**
     * Filled by injection or setVennConfig; reading it through getVennConfig before either has run
     * throws.
     */
    public AppConfig vennConfig;

    // Bits 4 and 8 of mask mark the style arguments as defaulted
    public SideBarButtonView(Context context, AttributeSet attrAttr, int defStyleAttr, int defStyle, int mask) {
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyle);
        // Inflation must come first, since every findViewById below looks up a view of this
        // layout.
        View.inflate(getContext(), R.layout.view_side_bar_button, this);
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        // With no product component, injection is skipped and vennConfig stays unset, so the first
        // getVennConfig call below throws UninitializedPropertyAccessException.
        if (productContext != null) {
            productContext.injectSideBarButton(this);
        }
        // A null gradient list leaves the marker view's background as the layout defines it.
        Iterable colors = getVennConfig().getTheme().splitParentSelectedViewGradient;
        if (colors != null) {
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setOrientation(GradientDrawable.Orientation.TOP_BOTTOM);
            // Colours run top to bottom in list order, each parsed through parseColorOrDefault.
            ArrayList<Integer> colorValues = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(colors, 10));
            for (ColorConfig color : (Iterable<ColorConfig>) colors) {
                colorValues.add(Integer.valueOf(ModuleUtilsKt.parseColorOrDefault$default(color.color, 0, 1)));
            }
            gradientDrawable.setColors(kotlin.collections.CollectionsKt.toIntArray(colorValues));
            // The gradient goes on selectedSideBarView, the same marker that setIsSelected later
            // shows or hides.
            findViewById(R.id.selectedSideBarView).setBackground(gradientDrawable);
        }
        // A null style, or any value other than the three matched strings, leaves icon and title
        // visibility as the layout defines them.
        String categoryDisplayType = getVennConfig().getInfo().splitParentStyle;
        if (categoryDisplayType != null) {
            // The switch matches the string's hash first and then confirms with equals, so a
            // different string sharing a hash falls through with no change.
            switch (categoryDisplayType.hashCode()) {
                case -878307417:
                    // imageOnly: icon visible, title gone.
                    if (categoryDisplayType.equals("imageOnly")) {
                        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.categoryIconImageView);
                        Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "categoryIconImageView");
                        simpleDraweeView.setVisibility(0);
                        TextView textView = (TextView) findViewById(R.id.categoryTitleTextView);
                        Intrinsics.checkNotNullExpressionValue(textView, "categoryTitleTextView");
                        textView.setVisibility(8);
                        break;
                    }
                    break;
                case 100313435:
                    // image: both icon and title visible.
                    if (categoryDisplayType.equals("image")) {
                        SimpleDraweeView simpleDraweeView2 = (SimpleDraweeView) findViewById(R.id.categoryIconImageView);
                        Intrinsics.checkNotNullExpressionValue(simpleDraweeView2, "categoryIconImageView");
                        simpleDraweeView2.setVisibility(0);
                        TextView textView2 = (TextView) findViewById(R.id.categoryTitleTextView);
                        Intrinsics.checkNotNullExpressionValue(textView2, "categoryTitleTextView");
                        textView2.setVisibility(0);
                        break;
                    }
                    break;
                case 3556653:
                    // text: icon gone, title visible.
                    if (categoryDisplayType.equals("text")) {
                        SimpleDraweeView simpleDraweeView3 = (SimpleDraweeView) findViewById(R.id.categoryIconImageView);
                        Intrinsics.checkNotNullExpressionValue(simpleDraweeView3, "categoryIconImageView");
                        simpleDraweeView3.setVisibility(8);
                        TextView textView3 = (TextView) findViewById(R.id.categoryTitleTextView);
                        Intrinsics.checkNotNullExpressionValue(textView3, "categoryTitleTextView");
                        textView3.setVisibility(0);
                        break;
                    }
                    break;
            }
        }
        // Applies the unselected colours and hides the marker, so a new button never starts
        // highlighted.
        setIsSelected(false);
    }

    public final void setIcon(String iconUrl) {
        Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
        SimpleDraweeView simpleDraweeView = (SimpleDraweeView) findViewById(R.id.categoryIconImageView);
        Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "categoryIconImageView");
        // Loads iconUrl into the icon view whatever the display style; with the text style the
        // icon view is gone, so the image loads but does not show.
        ImageViewLoader.loadUrl(simpleDraweeView, iconUrl, null, null, 6);
    }

    public final AppConfig getVennConfig() {
        AppConfig vennConfig = this.vennConfig;
        if (vennConfig != null) {
            return vennConfig;
        }
        // Throws UninitializedPropertyAccessException naming vennConfig; the throw null after it
        // is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("vennConfig");
        throw null;
    }

    public final void setIsSelected(boolean selected) {
        TextView textView;
        // Selected state: background from splitParentSelectedItemBackgroundColor when configured,
        // marker visible, title black.
        if (selected) {
            ColorConfig colorConfig = getVennConfig().getTheme().splitParentSelectedItemBackgroundColor;
            // A null colour config keeps whatever background the root layout already has.
            if (colorConfig != null) {
                ((ConstraintLayout) findViewById(R.id.rootSideBarButtonLayout)).setBackgroundColor(ModuleUtilsKt.parseColorOrDefault$default(colorConfig.color, 0, 1));
            }
            View view = findViewById(R.id.selectedSideBarView);
            Intrinsics.checkNotNullExpressionValue(view, "selectedSideBarView");
            view.setVisibility(0);
            textView = (TextView) findViewById(R.id.categoryTitleTextView);
            textView.setTextColor(getContext().getColor(R.color.black));
            return;
        }
        // Unselected state: background from splitParentItemBackgroundColor when configured, marker
        // hidden, title light grey.
        ColorConfig colorConfig2 = getVennConfig().getTheme().splitParentItemBackgroundColor;
        if (colorConfig2 != null) {
            ((ConstraintLayout) findViewById(R.id.rootSideBarButtonLayout)).setBackgroundColor(ModuleUtilsKt.parseColorOrDefault$default(colorConfig2.color, 0, 1));
        }
        View view2 = findViewById(R.id.selectedSideBarView);
        Intrinsics.checkNotNullExpressionValue(view2, "selectedSideBarView");
        // INVISIBLE rather than GONE keeps the marker's space, so toggling selection does not move
        // the other views.
        view2.setVisibility(4);
        textView = (TextView) findViewById(R.id.categoryTitleTextView);
        textView.setTextColor(getContext().getColor(R.color.lightGrey));
    }

    /**
     * Attaches the listener to the inner root layout rather than to this frame, so callers get
     * clicks on the area the layout covers.
     */
    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        ((ConstraintLayout) findViewById(R.id.rootSideBarButtonLayout)).setOnClickListener(listener);
    }

    /**
     * A null title throws before the view is touched.
     */
    public final void setTitle(String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        ((TextView) findViewById(R.id.categoryTitleTextView)).setText(title);
    }

    /**
     * Rejects null, so vennConfig cannot be cleared through this setter.
     */
    public final void setVennConfig(AppConfig vennConfig) {
        Intrinsics.checkNotNullParameter(vennConfig, "<set-?>");
        this.vennConfig = vennConfig;
    }
}
