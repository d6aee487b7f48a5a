// Local stand-in of Firebase Authentication (com.google.firebase.auth), not the SDK: the signed-in user type.
package com.google.firebase.auth;

/** A signed-in user; the stand-in FirebaseAuth never hands one out. */
public abstract class FirebaseUser {
    public abstract String getUid();
}
