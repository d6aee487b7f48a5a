// Local stand-in of the card tokeniser's token answer (payment.token.model), not the tokeniser.
package payment.token.model;

public final class TokenResponse {
    private final String token;

    public TokenResponse(String token) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
