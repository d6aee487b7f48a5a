// Local stand-in of the card tokeniser's client (app.payments.client), not the tokeniser: it charges
// nothing and answers unpaid. Only a test's own call to setTestToken makes it hand out a token.
package app.payments.client;

import android.content.Context;

import payment.token.TokenCallback;
import payment.token.model.TokenError;
import payment.token.model.TokenResponse;

public final class GooglePayTokenClient {
    private static String testToken;

    public TokenCallback listener;

    public GooglePayTokenClient(Context context) {
    }

    /** For tests only: the token the next requests are answered with (null: unpaid again). */
    public static void setTestToken(String token) {
        testToken = token;
    }

    public void setListener(TokenCallback listener) {
        this.listener = listener;
    }

    public TokenCallback getListener() {
        return listener;
    }

    public void requestToken(String publicKey, int environment, String requestJson) {
        if (listener == null) return;
        if (testToken != null) listener.onTokenGenerated(new TokenResponse(testToken));
        else listener.onError(new TokenError("unpaid"));
    }
}
