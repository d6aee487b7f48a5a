// Local stand-in of the Intercom support-chat SDK (io.intercom.android.sdk), not the SDK: no chat, no network; it keeps the registered user in memory.
package io.intercom.android.sdk.identity;

/** The identity a user is registered under. */
public class Registration {
    private String email;

    public static Registration create() {
        return new Registration();
    }

    public Registration withEmail(String email) {
        this.email = email;
        return this;
    }
}
