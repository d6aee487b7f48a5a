// Local stand-in of the card tokeniser's callback (payment.token), not the tokeniser.
package payment.token;

import payment.token.model.TokenError;
import payment.token.model.TokenResponse;

public interface TokenCallback {
    void onTokenGenerated(TokenResponse response);

    void onError(TokenError error);
}
