/*
 * A module view with a titled header that expands or collapses a list of tappable links. The
 * constructor inflates the layout and asks the app component to inject the typefaces, router,
 * button linker and product holder. setup then styles the header from optional module attributes,
 * installs ToggleClickListener on it and rebuilds the link rows, each wired to a
 * LinkClickListener. A missing attribute leaves the inflated layout's value in place, and setup
 * and the listeners rely on injection having happened.
 */
package app.ui.modules;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lebs.android.R;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.LinkConfig;
import com.dorravex.model.config.ModuleConfig;

import java.util.Iterator;
import java.util.List;

import app.di2.AppComponent;
import app.homepage.Navigator;
import app.homepage.Typefaces;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.modules.ModuleUtilsKt;
import app.ui.module.VisibleModule;
import app.outfit.picker.ProductHolder;
import app.ui.DimensionUtils;
import app.ui.ViewUtilsKt;

public final class ExpandingLinkView extends FrameLayout implements VisibleModule {
    /**
     * These injected dependencies stay null until the app component fills them. Read them through
     * the getters, which throw when a field is unset.
     */
    public ButtonLinker buttonLinker;
    public ProductHolder productContext;
    public Navigator router;
    public Typefaces typefaces;

    public ExpandingLinkView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int mask) {
        // Bits 4 and 8 of the mask replace the style attribute and style resource with 0, the
        // usual default-argument form.
        super(context, null, (mask & 4) != 0 ? 0 : defStyleAttr, (mask & 8) != 0 ? 0 : defStyleRes);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(context, "context");
        // Inflating into this view attaches the layout as its child, so the findViewById lookups
        // below resolve against it.
        View.inflate(getContext(), R.layout.view_v_expanding_link_list, this);
        AppComponent component = CategoryMenuKt.getProductContext(this);
        // If no component is found, injection is skipped and any later getter call throws.
        if (component != null) {
            component.injectExpandingLink(this);
        }
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        AttributesConfig attributesConfig = moduleConfig.attributes;
        // A null title keeps whatever text the layout defines.
        String title = attributesConfig.title;
        if (title != null) {
            ((TextView) findViewById(R.id.titleTextView)).setText(title);
        }
        ColorConfig colorConfig = attributesConfig.backgroundColor;
        // Each color arrives wrapped in a ColorConfig; a missing wrapper or color string skips the
        // step.
        String backgroundColor = colorConfig == null ? null : colorConfig.color;
        if (backgroundColor != null) {
            ((ConstraintLayout) findViewById(R.id.constraintLayout)).setBackgroundColor(ModuleUtilsKt.parseColorOrDefault$default(backgroundColor, 0, 1));
        }
        Boolean allCaps = attributesConfig.allCaps;
        if (allCaps != null) {
            boolean booleanValue = allCaps.booleanValue();
            ((TextView) findViewById(R.id.titleTextView)).setAllCaps(booleanValue);
        }
        String fontName = attributesConfig.fontName;
        if (fontName != null) {
            // An unknown font name yields no typeface and leaves all three labels unchanged. Links
            // take their font from linkFontName instead.
            Typeface typeface = getTypefaces().getTypeface(fontName);
            if (typeface != null) {
                ((TextView) findViewById(R.id.titleTextView)).setTypeface(typeface);
                ((TextView) findViewById(R.id.expandView)).setTypeface(typeface);
                ((TextView) findViewById(R.id.collapseView)).setTypeface(typeface);
            }
        }
        Number textSize = attributesConfig.textSize;
        if (textSize != null) {
            // The size is truncated to an int and applied as sp text size to the title and both
            // toggle labels. The arrow becomes a square of the same value through toPixels, so 16
            // gives a 16-by-16 arrow after conversion.
            int intValue = textSize.intValue();
            ((TextView) findViewById(R.id.titleTextView)).setTextSize(intValue);
            ((TextView) findViewById(R.id.expandView)).setTextSize(intValue);
            ((TextView) findViewById(R.id.collapseView)).setTextSize(intValue);
            ImageView imageView = (ImageView) findViewById(R.id.arrowImageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView, "arrowImageView");
            ViewUtilsKt.setHeight(imageView, DimensionUtils.toPixels((float) intValue));
            ImageView imageView2 = (ImageView) findViewById(R.id.arrowImageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView2, "arrowImageView");
            ViewUtilsKt.setWidth(imageView2, DimensionUtils.toPixels((float) intValue));
        }
        ColorConfig textColorConfig = attributesConfig.textColor;
        String textColor = textColorConfig == null ? null : textColorConfig.color;
        if (textColor != null) {
            // One parsed color drives the title, both toggle labels and the arrow's tint, so the
            // header stays one color.
            int textColorValue = ModuleUtilsKt.parseColorOrDefault$default(textColor, 0, 1);
            ((TextView) findViewById(R.id.titleTextView)).setTextColor(textColorValue);
            ((TextView) findViewById(R.id.expandView)).setTextColor(textColorValue);
            ((TextView) findViewById(R.id.collapseView)).setTextColor(textColorValue);
            ((ImageView) findViewById(R.id.arrowImageView)).setImageTintList(ColorStateList.valueOf(textColorValue));
        }
        Boolean showArrowValue = attributesConfig.showArrow;
        // A missing showArrow counts as false.
        boolean showArrow = showArrowValue == null ? false : showArrowValue.booleanValue();
        // Only a true value changes visibility here: the arrow becomes visible and both text
        // toggles go GONE, since their conditions are false inside this branch. When the value is
        // false, the layout's defaults stand.
        if (showArrow) {
            ImageView imageView3 = (ImageView) findViewById(R.id.arrowImageView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(imageView3, "arrowImageView");
            imageView3.setVisibility(showArrow ? 0 : 8);
            TextView textView = (TextView) findViewById(R.id.expandView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView, "expandView");
            textView.setVisibility(!showArrow ? 0 : 8);
            TextView textView2 = (TextView) findViewById(R.id.collapseView);
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(textView2, "collapseView");
            textView2.setVisibility(!showArrow ? 0 : 8);
        }
        ColorConfig separatorColorConfig = attributesConfig.separatorColor;
        String separatorColor = separatorColorConfig == null ? null : separatorColorConfig.color;
        if (separatorColor != null) {
            findViewById(R.id.separator).setBackgroundColor(ModuleUtilsKt.parseColorOrDefault$default(separatorColor, 0, 1));
        }
        ((ConstraintLayout) findViewById(R.id.constraintLayout)).setOnClickListener(new ToggleClickListener(attributesConfig, this, showArrow));
        ((LinearLayout) findViewById(R.id.linkLayout)).removeAllViews();
        // The rows were cleared just above, so calling setup again replaces the links rather than
        // appending duplicates. A null links list leaves the section empty. The header listener
        // receives showArrow so that a tap flips the text labels only when they are in use.
        List list = attributesConfig.links;
        if (list != null) {
            Iterator it = list.iterator();
            while (it.hasNext()) {
                LinkConfig linkConfig = (LinkConfig) it.next();
                // Link styling is read from the module's attributes, the same object as
                // attributesConfig. Every row therefore shares one style, and only the title and
                // target differ per link.
                AttributesConfig linkAttributes = moduleConfig.attributes;
                TextView linkView = new TextView(getContext());
                Boolean linkAllCaps = linkAttributes.linkAllCaps;
                if (linkAllCaps != null) {
                    linkView.setAllCaps(linkAllCaps.booleanValue());
                }
                String linkFontName = linkAttributes.linkFontName;
                if (linkFontName != null) {
                    Typeface linkTypeface = getTypefaces().getTypeface(linkFontName);
                    if (linkTypeface != null) {
                        linkView.setTypeface(linkTypeface);
                    }
                }
                Number linkTextSize = linkAttributes.linkTextSize;
                if (linkTextSize != null) {
                    linkView.setTextSize(linkTextSize.intValue());
                }
                ColorConfig linkTextColorConfig = linkAttributes.linkTextColor;
                String linkTextColor = linkTextColorConfig == null ? null : linkTextColorConfig.color;
                if (linkTextColor != null) {
                    linkView.setTextColor(Integer.valueOf(ModuleUtilsKt.parseColor$default(linkTextColor, 0, 1)).intValue());
                }
                String linkTitle = linkConfig.title;
                if (linkTitle != null) {
                    linkView.setText(linkTitle);
                }
                // Tapping a row hands this view and its LinkConfig to LinkClickListener.
                linkView.setOnClickListener(new LinkClickListener(this, linkConfig));
                // Padding is 8 horizontal and 4 vertical, converted through toPixelSize.
                linkView.setPadding(DimensionUtils.toPixelSize(8), DimensionUtils.toPixelSize(4), DimensionUtils.toPixelSize(8), DimensionUtils.toPixelSize(4));
                // Gravity 1 is CENTER_HORIZONTAL, which centres each title across its row.
                linkView.setGravity(1);
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so rows span the list
                // and stack at their own height.
                FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-1, -2);
                ((LinearLayout) findViewById(R.id.linkLayout)).addView(linkView, params);
            }
        }
    }

    public final ButtonLinker getButtonLinker() {
        // Returns the injected value or throws UninitializedPropertyAccessException naming the
        // field; the other three getters work the same way.
        ButtonLinker current = this.buttonLinker;
        if (current != null) {
            return current;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
        throw null;
    }

    public final ProductHolder getProductContext() {
        ProductHolder productHolder = this.productContext;
        if (productHolder != null) {
            return productHolder;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("productContext");
        throw null;
    }

    public final Navigator getRouter() {
        Navigator navigator = this.router;
        if (navigator != null) {
            return navigator;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("router");
        throw null;
    }

    public final Typefaces getTypefaces() {
        Typefaces current = this.typefaces;
        if (current != null) {
            return current;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("typefaces");
        throw null;
    }

    @Override
    public void onHidden() {
        // Both visibility callbacks fall through to VisibleModule's default behaviour.
        VisibleModule.DefaultImpls.onHidden(this);
    }

    @Override
    public void onVisible() {
        VisibleModule.DefaultImpls.onVisible(this);
    }

    public final void setButtonLinker(ButtonLinker buttonLinker) {
        // Setters reject null, so an injected field stays non-null once set.
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(buttonLinker, "<set-?>");
        this.buttonLinker = buttonLinker;
    }

    public final void setProductContext(ProductHolder productHolder) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(productHolder, "<set-?>");
        this.productContext = productHolder;
    }

    public final void setRouter(Navigator navigator) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navigator, "<set-?>");
        this.router = navigator;
    }

    public final void setTypefaces(Typefaces typefaces) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(typefaces, "<set-?>");
        this.typefaces = typefaces;
    }
}
