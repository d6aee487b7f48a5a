/*
 * Reads the toolbar type from a fragment's arguments bundle under BUNDLE_TOOLBAR_TYPE and returns
 * it. It throws when the value is absent or is not a String.
 */
package app.account.screen;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ToolbarTypeArgument extends Lambda implements Function0 {
    public final Fragment fragment;

    public ToolbarTypeArgument(Fragment fragment, String key, Object defaultValue) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        Object value = null;
        Object argument;
        if (bundle != null) {
            argument = bundle.get("BUNDLE_TOOLBAR_TYPE");
        } else {
            argument = null;
        }
        // Only a String value is returned. A missing bundle, a missing key or a value of another
        // type all leave value null and end in IllegalArgumentException.
        if (argument instanceof String) {
            value = argument;
        }
        if (value == null) {
            throw new IllegalArgumentException("BUNDLE_TOOLBAR_TYPE".toString());
        }
        return value;
    }
}
