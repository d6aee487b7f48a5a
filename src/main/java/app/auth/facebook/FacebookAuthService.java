package app.auth.facebook;

import android.content.Intent;

import io.reactivex.Observable;

import java.util.Optional;

public interface FacebookAuthService {

    /**
     * Observable that will emit any time the token changes
     * We use Optional as tokens can be null if the user is not
     * logged in with a Facebook account.
     */
    Observable<Optional<String>> getToken();

    /**
     * Routes an activity result to the Facebook login callback registered for its request code.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    void logout();
}
