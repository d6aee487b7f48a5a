/*
 * Builds a collapsible product text module with a title and a body. setup styles both from the
 * module's attributes and fills the body from the current product's description or from one of its
 * metafields. Each style is applied only when present; the content is then shown as plain text, as
 * Markwon markdown, or as HTML in a WebView made by setupWebView. If setup reaches its end it
 * installs ExpandClickListener, which later reads webViewShown and the router and link helper from
 * this view. The constructor field-injects the dependencies from the app component found for this
 * view.
 */
package app.ui.modules;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.webkit.WebViewAssetLoader;

import com.lebs.android.R;
import com.dorravex.model.Product;
import com.dorravex.model.config.AttributesConfig;
import com.dorravex.model.config.ColorConfig;
import com.dorravex.model.config.MetafieldConfig;
import com.dorravex.model.config.ModuleConfig;

import javax.inject.Inject;

import app.basket.ui.IntFieldParser;
import app.bookmarks.ui.CategoryMenuKt;
import app.di2.AppComponent;
import app.homepage.Navigator;
import app.homepage.Typefaces;
import app.outfit.picker.ProductHolder;
import app.ui.module.VisibleModule;
import io.noties.markwon.Markwon;
import kotlin.text.StringsKt;

public final class ExpandingTextView extends FrameLayout implements VisibleModule {

    @Inject
    public Navigator router;
    @Inject
    public ProductHolder productContext;
    @Inject
    public Typefaces typefaces;
    @Inject
    public Markwon markwon;
    @Inject
    public ButtonLinker buttonLinker;

    /**
     * Set to true by setupWebView and never reset to false here. It tells ExpandClickListener to
     * toggle the web view container instead of the body text view.
     */
    public boolean webViewShown;

    // Bits 4 and 8 of defaults replace defStyleAttr and defStyleRes with 0.
    public ExpandingTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes, int defaults) {
        super(context, null, (defaults & 4) != 0 ? 0 : defStyleAttr, (defaults & 8) != 0 ? 0 : defStyleRes);
        View.inflate(getContext(), R.layout.view_v_expanding_text_view, this);
        // With no component, injection is skipped and the @Inject fields stay null. setup always
        // reads getProductContext(), so it depends on injection having happened.
        AppComponent component = CategoryMenuKt.getAppComponent(this);
        if (component != null) {
            component.injectExpandingTextView(this);
        }
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        // Every style block below follows one rule: a missing attribute, or a colour config with
        // no colour string, leaves the inflated layout's own value in place.
        AttributesConfig attributes = moduleConfig.attributes;
        String title = attributes.title;
        if (title != null) {
            ((TextView) findViewById(R.id.titleTextView)).setText(title);
        }
        ColorConfig backgroundColor = attributes.backgroundColor;
        String backgroundColorValue = backgroundColor == null ? null : backgroundColor.color;
        if (backgroundColorValue != null) {
            ((ConstraintLayout) findViewById(R.id.constraintLayout))
                    .setBackgroundColor(IntFieldParser.toIntColor(backgroundColorValue, 0, 1));
        }
        Boolean titleAllCaps = attributes.titleAllCaps;
        if (titleAllCaps != null) {
            ((TextView) findViewById(R.id.titleTextView)).setAllCaps(titleAllCaps);
        }
        String titleFont = attributes.titleFont;
        if (titleFont != null) {
            Typeface face = getTypefaces().getTypeface(titleFont);
            if (face != null) {
                ((TextView) findViewById(R.id.titleTextView)).setTypeface(face);
            }
        }
        Number titleTextSize = attributes.titleTextSize;
        // Sizes go through intValue, so 14.5 becomes 14. setTextSize takes the value in scaled
        // pixels.
        if (titleTextSize != null) {
            ((TextView) findViewById(R.id.titleTextView)).setTextSize(titleTextSize.intValue());
        }
        ColorConfig titleTextColor = attributes.titleTextColor;
        String titleTextColorValue = titleTextColor == null ? null : titleTextColor.color;
        if (titleTextColorValue != null) {
            ((TextView) findViewById(R.id.titleTextView))
                    .setTextColor(IntFieldParser.toIntColor(titleTextColorValue, 0, 1));
        }

        Boolean bodyAllCaps = attributes.bodyAllCaps;
        if (bodyAllCaps != null) {
            ((TextView) findViewById(R.id.bodyTextView)).setAllCaps(bodyAllCaps);
        }
        String bodyFont = attributes.bodyFont;
        if (bodyFont != null) {
            Typeface face = getTypefaces().getTypeface(bodyFont);
            if (face != null) {
                ((TextView) findViewById(R.id.bodyTextView)).setTypeface(face);
            }
        }
        Number bodyTextSize = attributes.bodyTextSize;
        if (bodyTextSize != null) {
            ((TextView) findViewById(R.id.bodyTextView)).setTextSize(bodyTextSize.intValue());
        }
        ColorConfig bodyTextColor = attributes.bodyTextColor;
        String bodyTextColorValue = bodyTextColor == null ? null : bodyTextColor.color;
        if (bodyTextColorValue != null) {
            ((TextView) findViewById(R.id.bodyTextView))
                    .setTextColor(IntFieldParser.toIntColor(bodyTextColorValue, 0, 1));
        }
        ColorConfig separatorColor = attributes.separatorColor;
        String separatorColorValue = separatorColor == null ? null : separatorColor.color;
        if (separatorColorValue != null) {
            findViewById(R.id.separator).setBackgroundColor(IntFieldParser.toIntColor(separatorColorValue, 0, 1));
        }

        // Whether the module is shown depends on the plain description, even when the body will
        // show markdown, HTML or a metafield. A null or empty description hides the whole module
        // and skips the click listener.
        Product product = getProductContext().product;
        String productDescription = product == null ? null : product.description;
        if (productDescription == null || productDescription.length() == 0) {
            findViewById(R.id.constraintLayout).setVisibility(View.GONE);
            return;
        }

        // With no contentType, the body keeps the inflated layout's text until the metafield step.
        // Any value other than markdown or webview falls back to the plain description text.
        String contentType = attributes.contentType;
        if (contentType != null) {
            // A missing markdownDescription or htmlDescription becomes an empty string; it does
            // not fall back to the plain description.
            if (contentType.equals("markdown")) {
                String markdown = product == null || product.markdownDescription == null ? "" : product.markdownDescription;
                getMarkwon().setMarkdown((TextView) findViewById(R.id.bodyTextView), markdown);
            } else if (contentType.equals("webview")) {
                String html = product == null || product.htmlDescription == null ? "" : product.htmlDescription;
                setupWebView(html);
            } else {
                String description = product == null || product.description == null ? "" : product.description;
                ((TextView) findViewById(R.id.bodyTextView)).setText(description);
            }
        }
        // This step runs after the content type step. When both are set, the metafield value
        // replaces what was just written to the body text view.
        String metafieldContentType = attributes.metafieldContentType;
        if (metafieldContentType != null) {
            String metafieldKey = attributes.metafieldKey;
            // Without a key the method returns early, so the module stays visible but gets no
            // click listener.
            if (metafieldKey == null) {
                return;
            }
            String value = null;
            Iterable<MetafieldConfig> metafields = product == null ? null : product.metafields;
            if (metafields != null) {
                // The first metafield whose key equals metafieldKey wins and later duplicates are
                // ignored. For key care and metafields [care=a, care=b], value is a.
                for (MetafieldConfig metafield : metafields) {
                    if (metafieldKey.equals(metafield.key)) {
                        value = metafield.value;
                        break;
                    }
                }
            }
            // No match, or an empty value, hides the module in the same way an empty description
            // does.
            if (value == null || value.length() == 0) {
                findViewById(R.id.constraintLayout).setVisibility(View.GONE);
                return;
            }
            if (metafieldContentType.equals("markdown")) {
                getMarkwon().setMarkdown((TextView) findViewById(R.id.bodyTextView), value);
            } else if (metafieldContentType.equals("webview")) {
                setupWebView(value);
            } else {
                ((TextView) findViewById(R.id.bodyTextView)).setText(value);
            }
        }

        // Reached only when no early return fired, so hidden modules and modules missing a
        // metafield key are not clickable.
        findViewById(R.id.constraintLayout).setOnClickListener(new ExpandClickListener(attributes, this));
    }

    /**
     * Creates a new WebView inside webViewContainer and loads the given HTML into a page that also
     * declares the app's regular font.
     */
    private void setupWebView(String html) {
        webViewShown = true;
        WebView webView = new WebView(getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, giving the full container width and a
        // height sized to the page.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, -2);
        ((FrameLayout) findViewById(R.id.webViewContainer)).addView(webView, layoutParams);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new ConsoleLogChromeClient());
        // MoveTouchFilter consumes move events, so drags never reach the WebView's own touch
        // handling, while taps still do.
        webView.setOnTouchListener(MoveTouchFilter.instance);

        WebViewAssetLoader.AssetsPathHandler assetPathHandler = new WebViewAssetLoader.AssetsPathHandler(getContext());
        WebViewAssetLoader.ResourcesPathHandler resourcePathHandler = new WebViewAssetLoader.ResourcesPathHandler(getContext());
        WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .setDomain("appassets.androidplatform.net")
                .setHttpAllowed(false)
                .addPathHandler("/assets/", assetPathHandler)
                .addPathHandler("/res/", resourcePathHandler)
                .build();
        // The client sends every page request through the loader, which lets the font URL below
        // resolve to local content.
        webView.setWebViewClient(new AssetWebViewClient(assetLoader));

        String fontResourceName = getContext().getString(R.string.regular_font_file_name);
        webView.loadDataWithBaseURL(
                "https://appassets.androidplatform.net/res/font/",
                StringsKt.trimIndent("\n            <html>\n            <head>\n            <style>\n            @font-face {\n             font-family: myCustomFont;\n             src: url("
                        + fontResourceName
                        + ");\n            }\n            \n            body {\n              font-family: myCustomFont;\n            }\n            </style>\n            </head>\n            <body>\n            "
                        + html + "\n            </body>\n            </html>\n        "),
                "text/html; charset=utf-8",
                "utf-8",
                null);
    }

    /**
     * The visibility callbacks only log and change no view state.
     */
    @Override
    public void onVisible() {
        VisibleModule.VisibilityLogger.logVisible(this);
    }

    @Override
    public void onHidden() {
        VisibleModule.VisibilityLogger.logHidden(this);
    }

    /**
     * ExpandClickListener reads the router and link helper through these getters when a tap
     * arrives.
     */
    public final ButtonLinker getButtonLinker() {
        return buttonLinker;
    }

    public final Markwon getMarkwon() {
        return markwon;
    }

    public final ProductHolder getProductContext() {
        return productContext;
    }

    public final Navigator getRouter() {
        return router;
    }

    public final Typefaces getTypefaces() {
        return typefaces;
    }

    /**
     * The setters replace the injected dependencies. setup reads them through getters each time it
     * runs, so a replacement applies from the next setup call.
     */
    public final void setButtonLinker(ButtonLinker buttonLinker) {
        this.buttonLinker = buttonLinker;
    }

    public final void setMarkwon(Markwon markwon) {
        this.markwon = markwon;
    }

    public final void setProductContext(ProductHolder productContext) {
        this.productContext = productContext;
    }

    public final void setRouter(Navigator router) {
        this.router = router;
    }

    public final void setTypefaces(Typefaces typefaces) {
        this.typefaces = typefaces;
    }
}
