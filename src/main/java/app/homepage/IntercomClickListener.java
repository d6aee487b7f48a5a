/*
 * Opens the Intercom messenger on click, but only while Flags.enabled is true; otherwise the click
 * does nothing.
 */
package app.homepage;

import android.view.View;

import io.intercom.android.sdk.Intercom;

import app.auth.config.Flags;

public final class IntercomClickListener implements View.OnClickListener {
    public static final IntercomClickListener INSTANCE = new IntercomClickListener();

    @Override
    public final void onClick(View view) {
        // The flag is read on every click, so changes apply to the shared instance without
        // re-creating it.
        if (Flags.enabled) {
            Intercom.client().displayMessenger();
        }
    }
}
