/*
 * Renders the current product's HTML description in a WebView. The constructor enables JavaScript
 * and installs a console-logging chrome client, a touch listener and a web view client wrapping a
 * WebViewAssetLoader. Only then does it inject dependencies. setup wraps the description in a
 * small page that declares a custom font. It loads the page with a base URL on the asset loader's
 * domain, so the font's relative URL is answered from the app's resources through that loader.
 */
package app.ui.modules;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.webkit.WebViewAssetLoader;

import app.di2.AppComponent;
import app.homepage.Navigator;
import app.homepage.Typefaces;
import app.outfit.picker.ProductHolder;
import app.bookmarks.ui.CategoryMenuKt;
import app.ui.module.VisibleModule;
import com.lebs.android.R;
import com.dorravex.model.Product;
import com.dorravex.model.config.ModuleConfig;

import io.noties.markwon.Markwon;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ProductDescriptionView extends FrameLayout implements VisibleModule {
    /**
     * These are injected fields; their getters throw if read before injection.
     */
    public ButtonLinker buttonLinker;
    public Markwon markwon;
    public ProductHolder productContext;
    public Navigator router;
    public Typefaces typefaces;

    public ProductDescriptionView(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes, int defaultsMask) {
        // Bits 4 and 8 of defaultsMask replace defStyleAttr and defStyleRes with 0. The superclass
        // receives no attribute set.
        super(context, null, (defaultsMask & 4) != 0 ? 0 : defStyleAttr, (defaultsMask & 8) != 0 ? 0 : defStyleRes);
        Intrinsics.checkNotNullParameter(context, "context");
        // The layout must be inflated before the web view can be found by id and configured.
        View.inflate(getContext(), R.layout.view_v_rich_product_description, this);
        ((WebView) findViewById(R.id.productDescriptionWebView)).getSettings().setJavaScriptEnabled(true);
        ((WebView) findViewById(R.id.productDescriptionWebView)).setWebChromeClient(new ConsoleLogChromeClient());
        ((WebView) findViewById(R.id.productDescriptionWebView)).setOnTouchListener(MoveTouchListener.INSTANCE);
        // Serves the app's assets and resources (such as the description font) to the web view
        WebViewAssetLoader assetLoader = new WebViewAssetLoader.Builder()
                .setDomain("appassets.androidplatform.net")
                .setHttpAllowed(false)
                .addPathHandler("/assets/", new WebViewAssetLoader.AssetsPathHandler(getContext()))
                .addPathHandler("/res/", new WebViewAssetLoader.ResourcesPathHandler(getContext()))
                .build();
        ((WebView) findViewById(R.id.productDescriptionWebView)).setWebViewClient(new InterceptingWebViewClient(assetLoader));
        // Injection runs after the web view is set up. When no app component is found, the fields
        // stay unset and their getters throw.
        AppComponent appComponent = CategoryMenuKt.getProductContext(this);
        if (appComponent != null) {
            appComponent.injectProductDescriptionView(this);
        }
    }

    /**
     * Throws UninitializedPropertyAccessException until injection has set the field. The getters
     * below follow the same rule.
     */
    public final ButtonLinker getButtonLinker() {
        ButtonLinker buttonLinker2 = this.buttonLinker;
        if (buttonLinker2 != null) {
            return buttonLinker2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("buttonLinker");
        throw null;
    }

    public final Markwon getMarkwon() {
        Markwon markwon2 = this.markwon;
        if (markwon2 != null) {
            return markwon2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("markwon");
        throw null;
    }

    public final ProductHolder getProductContext() {
        ProductHolder productHolder = this.productContext;
        if (productHolder != null) {
            return productHolder;
        }
        Intrinsics.throwUninitializedPropertyAccessException("productContext");
        throw null;
    }

    public final Navigator getRouter() {
        Navigator navigator = this.router;
        if (navigator != null) {
            return navigator;
        }
        Intrinsics.throwUninitializedPropertyAccessException("router");
        throw null;
    }

    public final Typefaces getTypefaces() {
        Typefaces typefaces2 = this.typefaces;
        if (typefaces2 != null) {
            return typefaces2;
        }
        Intrinsics.throwUninitializedPropertyAccessException("typefaces");
        throw null;
    }

    @Override
    public void onHidden() {
        VisibleModule.visibilityLogger.logHidden(this);
    }

    @Override
    public void onVisible() {
        VisibleModule.visibilityLogger.logVisible(this);
    }

    /**
     * The setters reject null, so an injected field is never set back to null.
     */
    public final void setButtonLinker(ButtonLinker buttonLinker2) {
        Intrinsics.checkNotNullParameter(buttonLinker2, "<set-?>");
        this.buttonLinker = buttonLinker2;
    }

    public final void setMarkwon(Markwon markwon2) {
        Intrinsics.checkNotNullParameter(markwon2, "<set-?>");
        this.markwon = markwon2;
    }

    public final void setProductContext(ProductHolder productHolder) {
        Intrinsics.checkNotNullParameter(productHolder, "<set-?>");
        this.productContext = productHolder;
    }

    public final void setRouter(Navigator navigator) {
        Intrinsics.checkNotNullParameter(navigator, "<set-?>");
        this.router = navigator;
    }

    public final void setTypefaces(Typefaces typefaces2) {
        Intrinsics.checkNotNullParameter(typefaces2, "<set-?>");
        this.typefaces = typefaces2;
    }

    @Override
    public void setup(ModuleConfig moduleConfig) {
        String str;
        Intrinsics.checkNotNullParameter(moduleConfig, "moduleConfig");
        Product product = getProductContext().product;
        // Logs the raw description, or null when there is no product, before anything is shown.
        timber.log.Timber.d(Intrinsics.stringPlus("Showing html: ", product == null ? null : product.htmlDescription), new Object[0]);
        Product product2 = getProductContext().product;
        // With no product or no description, the web view keeps whatever it showed before.
        if (!(product2 == null || (str = product2.htmlDescription) == null)) {
            WebView webView = (WebView) findViewById(R.id.productDescriptionWebView);
            // trimIndent removes the blank first and last lines and the common leading
            // indentation. The description is inserted verbatim into the body. The @font-face src
            // regular.ttf is a relative URL that resolves against the base URL passed below.
            String html = StringsKt.trimIndent("\n            <html>\n            <head>\n            <style>\n            @font-face {\n             font-family: myCustomFont;\n             src: url(regular.ttf);\n            }\n            \n            body {\n              font-family: myCustomFont;\n            }\n            </style>\n            </head>\n            <body>\n            "
                    + str + "\n            </body>\n            </html>\n            ");
            // Builds an https base URL on the same domain the asset loader was given, ending in
            // /res/font/. So regular.ttf resolves to /res/font/regular.ttf on that domain, which
            // the /res/ path handler serves from the app's font resources. A different domain here
            // would leave the font unserved by the loader.
            StringBuilder sb = new StringBuilder();
            sb.append("https://");
            sb.append("appassets.androidplatform.net");
            sb.append('/');
            sb.append("res");
            sb.append('/');
            sb.append("font");
            sb.append('/');
            // The content type carries the utf-8 charset and the encoding argument is utf-8 as
            // well. The history URL is null.
            webView.loadDataWithBaseURL(sb.toString(), html, "text/html; charset=utf-8", "utf-8", null);
        }
    }
}
