/*
 * Shows a blog post's title above a styled button, in a frame layout inflated from view_blog_page.
 * The constructor inflates the layout and, when a product context can be found from the view, asks
 * it to inject this view. setup styles the title from the module's attributes and passes the
 * config on to the button. bind fills in the title and makes the button open the post by its id
 * through the router.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.lebs.android.R;
import com.dorravex.android.ui.module.widget.StyledButton;
import com.dorravex.model.BlogPost;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.ModuleConfig;

import app.di2.AppComponent;
import app.homepage.Navigator;
import app.homepage.Typefaces;
import app.bookmarks.ui.CategoryMenuKt;
import kotlin.jvm.internal.Intrinsics;

public final class BlogPageView extends FrameLayout {
    public Typefaces typefaces;
    public Navigator router;

    // Bits 4 and 8 of the mask select the default 0 for the style arguments
    public BlogPageView(Context context, AttributeSet attributeSet, int i, int i2, int i3) {
        super(context, attributeSet, (i3 & 4) != 0 ? 0 : i, (i3 & 8) != 0 ? 0 : i2);
        Intrinsics.checkNotNullParameter(context, "context");
        View.inflate(getContext(), R.layout.view_blog_page, this);
        AppComponent productContext = CategoryMenuKt.getProductContext(this);
        // With no product context nothing is injected, and getTypefaces then throws the Kotlin
        // uninitialized-property exception.
        if (productContext != null) {
            productContext.inject(this);
        }
    }

    public final Typefaces getTypefaces() {
        Typefaces typefaces2 = this.typefaces;
        if (typefaces2 != null) {
            return typefaces2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typefaces");
        throw null;
    }

    public final void setTypefaces(Typefaces typefaces2) {
        Intrinsics.checkNotNullParameter(typefaces2, "<set-?>");
        this.typefaces = typefaces2;
    }

    public final void setup(ModuleConfig moduleConfig) {
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        AttributesConfig attributesConfig = moduleConfig.attributes;
        // Each attribute is applied only when present; a missing one leaves the layout's own value
        // in place.
        Boolean bool = attributesConfig.allCaps;
        if (bool != null) {
            ((TextView) findViewById(R.id.titleTextView)).setAllCaps(bool.booleanValue());
        }
        Number number = attributesConfig.textSize;
        if (number != null) {
            ((TextView) findViewById(R.id.titleTextView)).setTextSize(number.intValue());
        }
        ColorConfig colorConfig = attributesConfig.textColor;
        if (colorConfig != null) {
            ((TextView) findViewById(R.id.titleTextView)).setTextColor(ModuleUtilsKt.parseColor(colorConfig.color, 0, 1));
        }
        ((StyledButton) findViewById(R.id.styledButton)).setupSubButton(moduleConfig);
    }

    /**
     * Shows the post's title; the page's button opens the post.
     */
    public final void bind(BlogPost post) {
        ((TextView) findViewById(R.id.titleTextView)).setText(post.title);
        ((StyledButton) findViewById(R.id.styledButton)).setOnClickListener(v -> router.openBlogPost(post.id));
    }
}
