// Local stand-in of the card tokeniser's error answer (payment.token.model), not the tokeniser.
package payment.token.model;

public final class TokenError {
    private final String type;

    public TokenError(String type) {
        this.type = type;
    }

    public String getType() {
        return type;
    }
}
