/*
 * A stateless no-op ValueCallback<String>: any value it receives is ignored, so the one shared
 * INSTANCE serves every caller.
 */
package app.catalog.fetch;

import android.webkit.ValueCallback;

public final class EmptyValueCallback implements ValueCallback<String> {
    public static final EmptyValueCallback INSTANCE = new EmptyValueCallback();

    @Override // android.webkit.ValueCallback
    public void onReceiveValue(String str) {
    }
}
