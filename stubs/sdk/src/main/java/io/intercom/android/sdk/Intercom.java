// Local stand-in of the Intercom support-chat SDK (io.intercom.android.sdk), not the SDK: no chat, no network; it keeps the registered user in memory.
package io.intercom.android.sdk;

import android.app.Application;

import io.intercom.android.sdk.identity.Registration;

/** The support-chat client: remembers its keys and who is registered, and opens nothing. */
public class Intercom {
    private static final Intercom CLIENT = new Intercom();

    private String apiKey;
    private String appId;
    private Registration registration;
    private boolean unidentified;

    private Intercom() {
    }

    public static synchronized void initialize(Application application, String apiKey, String appId) {
        CLIENT.apiKey = apiKey;
        CLIENT.appId = appId;
    }

    public static Intercom client() {
        return CLIENT;
    }

    /** The identified user replaces any earlier one, identified or not. */
    public synchronized void registerIdentifiedUser(Registration registration) {
        this.registration = registration;
        this.unidentified = false;
    }

    public synchronized void registerUnidentifiedUser() {
        this.registration = null;
        this.unidentified = true;
    }

    public void displayMessenger() {
        // There is no messenger to show.
    }
}
