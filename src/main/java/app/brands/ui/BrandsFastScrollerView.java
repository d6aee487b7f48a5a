/*
 * Shows a themed title above a strip of letters that the user touches to pick a letter, built from
 * an inflated layout held in a FastScrollerBinding. The constructor inflates the layout and throws
 * if the title or the letter view is missing. bind then styles the title, copies the letter range
 * and rebuilds one TextView per letter inside the FastScrollerLetterView, handing it the theme and
 * the current selection callback. Touches on this view go straight to the letter view, and the
 * callback must be set before bind, because bind copies it at that moment.
 */
package app.brands.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;


import com.lebs.android.R;
import com.dorravex.android.ui.brandsV2.ui.FastScrollerLetterView;
import com.dorravex.model.config.theme.brands.LabelTheme;
import com.dorravex.model.config.theme.brands.ScrollerTheme;
import com.dorravex.model.config.theme.brands.VennPadding;

import app.homepage.Typefaces;
import app.ui.binding.FastScrollerBinding;
import com.dorravex.android.ui.common.widget.WidgetExtensionsKt;
import app.ui.ThemeApplier;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BrandsFastScrollerView extends FrameLayout {
    /**
     * Starts as a no-op. bind hands whatever value it holds at that moment to the letter view, so
     * a later change takes effect only after another bind.
     */
    public Function1<? super String, Unit> onLetterSelected;
    /**
     * Copy of the range last passed to bind, cleared and refilled on each call.
     */
    public List<String> currentLetters;
    public final FastScrollerBinding binding;

    public BrandsFastScrollerView(Context context, AttributeSet attributeSet, int defStyleAttr, int defaultsMask) {
        // When bit 4 of defaultsMask is set, defStyleAttr is ignored and 0 is used instead. The
        // attribute set is not passed on.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
        this.onLetterSelected = NoOpLetterCallbackDefault.NO_OP;
        this.currentLetters = new ArrayList<>();
        // Inflated without attaching, so the root can be added on the next line as the only child.
        View root = LayoutInflater.from(context).inflate(R.layout.row_brands_list_fast_scroller, (ViewGroup) this, false);
        addView(root);
        // Look up the required child views; a missing one is reported by its resource name
        int missingId = R.id.row_brands_list_fast_scroller_label;
        TextView titleText = (TextView) root.findViewById(R.id.row_brands_list_fast_scroller_label);
        if (titleText != null) {
            missingId = R.id.row_brands_list_fast_scroller_letters_container;
            FastScrollerLetterView letterScroller = (FastScrollerLetterView) root.findViewById(
                    R.id.row_brands_list_fast_scroller_letters_container);
            if (letterScroller != null) {
                // The layout root must be a LinearLayout, or this cast throws.
                this.binding = new FastScrollerBinding((LinearLayout) root, titleText, letterScroller);
                // Fills the parent's width and wraps the content height. The next line forces
                // left-to-right layout (0 is LAYOUT_DIRECTION_LTR), so letter order stays the same
                // in right-to-left locales.
                setLayoutParams(new ViewGroup.LayoutParams(-1, -2));
                setLayoutDirection(0);
                return;
            }
        }
        // Reached only when a lookup returned null. missingId then names the first view not found;
        // for example, it is the letters container when the label was present.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final void bind(ScrollerTheme scrollerTheme, Typefaces typefaces, List<String> range) {
        LabelTheme labelTheme;
        if (scrollerTheme == null) {
            labelTheme = null;
        } else {
            labelTheme = scrollerTheme.header;
        }
        TextView textView = this.binding.titleText;
        ThemeApplier.applyLabelTheme(labelTheme, typefaces, textView);
        this.currentLetters.clear();
        this.currentLetters.addAll(range);
        FastScrollerLetterView letterScroller = this.binding.letterScroller;
        Function1<? super String, Unit> letterSelected = this.onLetterSelected;
        // Old letter views are removed before new ones are added, so repeated binds never stack
        // letters. If the theme is null, the scroller stays empty even though its letters list is
        // still refilled.
        letterScroller.removeAllViews();
        letterScroller.theme = scrollerTheme;
        letterScroller.onLetterSelected = (Function1<String, Unit>) letterSelected;
        String orientation;
        Boolean isVertical;
        // Only a case-insensitive "vertical" switches the letter view to vertical (1). Any other
        // value, or a null theme, leaves its orientation as it was.
        if (scrollerTheme != null && (orientation = scrollerTheme.orientation) != null) {
            isVertical = orientation.equalsIgnoreCase("vertical");
        } else {
            isVertical = null;
        }
        if (Boolean.TRUE.equals(isVertical)) {
            letterScroller.setOrientation(1);
        }
        letterScroller.letters.clear();
        letterScroller.letters.addAll(range);
        ScrollerTheme theme = letterScroller.theme;
        if (theme != null) {
            Iterator<String> iterator = range.iterator();
            int index = 0;
            while (iterator.hasNext()) {
                String letter = iterator.next();
                int nextIndex = index + 1;
                // index turns negative only after wrapping past Integer.MAX_VALUE, and that case
                // is reported through throwIndexOverflow instead of continuing.
                if (index < 0) {
                    kotlin.collections.CollectionsKt.throwIndexOverflow();
                    throw null;
                }
                TextView letterView = new TextView(letterScroller.getContext());
                letterView.setLayoutParams(new ViewGroup.LayoutParams(-2, -2));
                letterView.setText(letter);
                letterScroller.addView(letterView);
                ThemeApplier.applyLabelTheme(theme.charactersStyle, typefaces, letterView);
                // Every letter except the last gets the themed padding plus the spacing after it
                if (index != range.size() - 1) {
                    LabelTheme startTheme = theme.charactersStyle;
                    VennPadding startPadding;
                    Integer start;
                    if (startTheme != null && (startPadding = startTheme.padding) != null) {
                        start = startPadding.left;
                    } else {
                        start = null;
                    }
                    // Each missing padding side counts as 0. Present values go through toPixels,
                    // and so does charactersSpacing.
                    int startPx = start == null ? 0 : WidgetExtensionsKt.toPixels(start.intValue());
                    LabelTheme topTheme = theme.charactersStyle;
                    VennPadding topPadding;
                    Integer top;
                    if (topTheme != null && (topPadding = topTheme.padding) != null) {
                        top = topPadding.top;
                    } else {
                        top = null;
                    }
                    int topPx = top == null ? 0 : WidgetExtensionsKt.toPixels(top.intValue());
                    LabelTheme endTheme = theme.charactersStyle;
                    VennPadding endPadding;
                    Integer end;
                    if (endTheme != null && (endPadding = endTheme.padding) != null) {
                        end = endPadding.right;
                    } else {
                        end = null;
                    }
                    int endPx = end == null ? 0 : WidgetExtensionsKt.toPixels(end.intValue());
                    // Spacing is added only on the end side. With right padding 2 and
                    // charactersSpacing 6, the end becomes toPixels(6) + toPixels(2). For letters
                    // A, B, C, only A and B get this padding, and C keeps the TextView default.
                    int endWithSpacingPx = WidgetExtensionsKt.toPixels(theme.charactersSpacing) + endPx;
                    LabelTheme bottomTheme = theme.charactersStyle;
                    VennPadding bottomPadding;
                    Integer bottom;
                    if (bottomTheme != null && (bottomPadding = bottomTheme.padding) != null) {
                        bottom = bottomPadding.bottom;
                    } else {
                        bottom = null;
                    }
                    letterView.setPaddingRelative(startPx, topPx, endWithSpacingPx, bottom == null ? 0 : WidgetExtensionsKt.toPixels(bottom.intValue()));
                }
                index = nextIndex;
            }
        }
    }

    public final FastScrollerBinding getBinding() {
        return this.binding;
    }

    @Override
    @SuppressLint({"ClickableViewAccessibility"})
    public boolean onTouchEvent(MotionEvent motionEvent) {
        return this.binding.letterScroller.onTouchEvent(motionEvent);
    }

    public final void setOnLetterSelected(Function1<? super String, Unit> block) {
        this.onLetterSelected = block;
    }
}
