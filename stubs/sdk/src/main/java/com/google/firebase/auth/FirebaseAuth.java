// Local stand-in of Firebase Authentication (com.google.firebase.auth), not the SDK: nobody is ever signed in through it.
package com.google.firebase.auth;

/** Sign-in entry point with no signed-in user. */
public class FirebaseAuth {
    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    private FirebaseAuth() {
    }

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    /** Always null: the app signs its customers in elsewhere, never through this service. */
    public FirebaseUser getCurrentUser() {
        return null;
    }
}
