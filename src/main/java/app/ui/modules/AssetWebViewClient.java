/*
 * Passes every resource request a WebView makes to a WebViewAssetLoader. URLs that match its
 * configured paths are answered with local content; for any other URL it returns null, so the
 * WebView loads it normally.
 */
package app.ui.modules;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.webkit.WebViewAssetLoader;

public final class AssetWebViewClient extends WebViewClient {
    public final WebViewAssetLoader assetLoader;

    public AssetWebViewClient(WebViewAssetLoader assetLoader) {
        this.assetLoader = assetLoader;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
        return assetLoader.shouldInterceptRequest(request.getUrl());
    }
}
