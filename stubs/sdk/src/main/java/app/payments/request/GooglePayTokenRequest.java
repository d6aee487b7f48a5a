// Local stand-in of the card tokeniser's token request (app.payments.request), not the tokeniser.
package app.payments.request;

import app.payments.token.GooglePayTokenData;

public final class GooglePayTokenRequest<T extends GooglePayTokenData> {
    public final int type;
    public final T tokenData;

    @SuppressWarnings("unchecked")
    public GooglePayTokenRequest(int type) {
        this.type = type;
        this.tokenData = (T) new GooglePayTokenData();
    }

    public T getTokenData() {
        return tokenData;
    }
}
