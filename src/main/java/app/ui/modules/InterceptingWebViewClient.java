/*
 * Routes every resource request from a WebView through a WebViewAssetLoader. The loader's response
 * is returned when it handles the URL; otherwise null is returned and the WebView loads the
 * request normally.
 */
package app.ui.modules;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class InterceptingWebViewClient extends WebViewClient {
   public final androidx.webkit.WebViewAssetLoader interceptor;

   public InterceptingWebViewClient(androidx.webkit.WebViewAssetLoader interceptor) {
      this.interceptor = interceptor;
   }

   @Override
   public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
      Intrinsics.checkNotNullParameter(view, "view");
      Intrinsics.checkNotNullParameter(request, "request");
      return this.interceptor.shouldInterceptRequest(request.getUrl());
   }
}
