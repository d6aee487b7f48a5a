/*
 * Debug-logs the string a WebView returns from evaluating JavaScript; a null result is logged as
 * the text null.
 */
package app.blog.ui;

import timber.log.Timber;

import android.webkit.ValueCallback;

import kotlin.jvm.internal.Intrinsics;

public final class JsResultLogger implements ValueCallback<String> {
    public static final JsResultLogger instance = new JsResultLogger();

    @Override
    public void onReceiveValue(String str) {
        String p = Intrinsics.stringPlus("Blog javascript result: ", str);
        Timber.d(p);
    }
}
