/*
 * Abstraction over a host fragment: it registers tagged lifecycle callbacks, looks them up by tag
 * and type, exposes the host activity and starts activities for a result.
 */
package app.connection.api;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.common.api.internal.LifecycleCallback;

public interface LifecycleFragment {
    void addCallback(String str, LifecycleCallback lifecycleCallback);

    <T extends LifecycleCallback> T getCallback(String str, Class<T> cls);

    Activity getHostActivity();

    void startActivityForResult(Intent intent, int i);
}
