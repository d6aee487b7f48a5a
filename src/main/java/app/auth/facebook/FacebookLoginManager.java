package app.auth.facebook;

import android.content.Intent;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.Objects;
import java.util.Optional;

import z.f.g;
import z.f.m;
import z.f.x0.a0_2;
import z.f.x0.d;
import z.f.y0.t;
import z.f.y0.v_2;

/**
 * Keeps tokenSubject in step with the current Facebook access token, starting from an empty value.
 */
public final class FacebookLoginManager implements FacebookAuthService {

    public final g callbackManager = new d();
    public final com.jakewharton.rxrelay2.BehaviorRelay<Optional<String>> tokenSubject;

    public FacebookLoginManager() {
        com.jakewharton.rxrelay2.BehaviorRelay<Optional<String>> subject = new com.jakewharton.rxrelay2.BehaviorRelay<>();
        // Seeded with empty before refreshToken, so a logged-out user starts as empty.
        subject.a(Optional.empty());
        this.tokenSubject = subject;
        refreshToken();

        // Register FB login callbacks
        v_2 instance = v_2.b();
        // A successful login re-reads the stored token; cancel and error are only logged.
        z.f.k onLoggedIn = new z.f.k() {
            @Override
            public void a(Object loginResult) {
                refreshToken();
            }

            @Override
            public void b() {
                timber.log.Timber.d("Facebook login manager called onCancel", new Object[0]);
            }

            @Override
            public void c(m error) {
                timber.log.Timber.e(error, "Facebook login manager error");
            }
        };
        Objects.requireNonNull(instance);
        // the enum constant is static, so it is reached through a typed null
        int requestCode = ((d.b) null).Login.toRequestCode();
        t loginCallback = new t(instance, onLoggedIn);
        int sdkConstant = a0_2.a;
        ((d) callbackManager).b.put(requestCode, loginCallback);
    }

    @Override
    public k<Optional<String>> getToken() {
        return tokenSubject.v(io.reactivex.schedulers.Schedulers.io());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        d.a callback = ((d) callbackManager).b.get(requestCode);
        if (callback != null) {
            callback.a(resultCode, data);
        } else {
            Integer key = requestCode;
            d.a staticCallback;
            synchronized (d.class) {
                staticCallback = (d.a) ((HashMap) d.a).get(key);
            }
            if (staticCallback != null) {
                staticCallback.a(resultCode, data);
            }
        }
    }

    @Override
    public void logout() {
        z.f.a accessToken = z.f.a.b();
        boolean isLoggedIn = (accessToken != null ? accessToken.t : null) != null;
        // Only a logged-in user clears the subject and logs out; otherwise nothing is emitted.
        if (isLoggedIn) {
            tokenSubject.a(Optional.empty());
            v_2.b().d();
        }
    }

    public final void refreshToken() {
        z.f.a accessToken = z.f.a.b();
        String token = accessToken != null ? accessToken.t : null;
        // A null or empty token leaves the last emitted value unchanged.
        boolean isTokenEmpty = token == null || token.length() == 0;
        if (!isTokenEmpty) {
            tokenSubject.a(Optional.of(token));
        }
    }
}
