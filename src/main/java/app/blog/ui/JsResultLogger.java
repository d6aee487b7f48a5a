package app.blog.ui;

import android.webkit.ValueCallback;

import z.f.x0.f0.d.g;

/**
 * Shared stateless callback that only logs the result of evaluated blog JavaScript.
 */
public final class JsResultLogger implements ValueCallback<String> {
    public static final JsResultLogger instance = new JsResultLogger();

    @Override
    public void onReceiveValue(String str) {
        String p = g.p("Blog javascript result: ", str);
        l0.a.a.c.a(p, new Object[0]);
    }
}
