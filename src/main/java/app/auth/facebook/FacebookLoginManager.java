/*
 * Keeps the current Facebook access token in a relay that replays its latest value to each
 * subscriber, starting with an empty Optional. The token is read from the SDK at construction and
 * again after each successful login. That login result reaches the callback registered on the
 * shared LoginManager only when onActivityResult forwards activity results to the callback
 * manager. Logout pushes an empty value before logging out of the SDK.
 */
package app.auth.facebook;

import android.content.Intent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Objects;
import java.util.Optional;

import com.facebook.CallbackManager;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import com.facebook.FacebookCallback;
import com.facebook.AccessToken;
import com.facebook.login.LoginResult;
import com.facebook.login.LoginManager;

public final class FacebookLoginManager implements FacebookAuthService {

    public final CallbackManager callbackManager = new CallbackManagerImpl();
    /**
     * A BehaviorRelay never completes or errors, so subscribers only ever receive token values.
     */
    public final com.jakewharton.rxrelay2.BehaviorRelay<Optional<String>> tokenSubject;

    public FacebookLoginManager() {
        com.jakewharton.rxrelay2.BehaviorRelay<Optional<String>> subject = com.jakewharton.rxrelay2.BehaviorRelay.create();
        // Seeding with empty gives every new subscriber a value at once, even before any token is
        // known.
        subject.accept(Optional.empty());
        this.tokenSubject = subject;
        refreshToken();

        // Register FB login callbacks
        LoginManager instance = LoginManager.getInstance();
        FacebookCallback<LoginResult> onLoggedIn = new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                refreshToken();
            }

            @Override
            public void onCancel() {
                timber.log.Timber.d("Facebook login manager called onCancel", new Object[0]);
            }

            @Override
            public void onError(FacebookException error) {
                timber.log.Timber.e(error, "Facebook login manager error");
            }
        };
        Objects.requireNonNull(instance);
        // Results for the login request code go to onLoggedIn.
        instance.registerCallback(callbackManager, onLoggedIn);
    }

    @Override
    public Observable<Optional<String>> getToken() {
        // subscribeOn moves only the subscription, and with it the replay of the latest value,
        // onto the io scheduler. Later values arrive on whatever thread calls accept.
        return tokenSubject.subscribeOn(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The callback registered for the request code runs, or else the static one for it.
        callbackManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void logout() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        boolean isLoggedIn = (accessToken != null ? accessToken.getToken() : null) != null;
        // Without a current token nothing happens, and the relay keeps its last value.
        if (isLoggedIn) {
            tokenSubject.accept(Optional.empty());
            LoginManager.getInstance().logOut();
        }
    }

    public final void refreshToken() {
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        String token = accessToken != null ? accessToken.getToken() : null;
        boolean isTokenEmpty = token == null || token.length() == 0;
        // A missing or empty token is ignored rather than pushed as empty, so refreshToken never
        // clears a token already held in the relay.
        if (!isTokenEmpty) {
            tokenSubject.accept(Optional.of(token));
        }
    }
}
