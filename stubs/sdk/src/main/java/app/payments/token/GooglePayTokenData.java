// Local stand-in of the card tokeniser's Google Pay token fields (app.payments.token), not the tokeniser.
package app.payments.token;

public class GooglePayTokenData {
    public String signature;
    public String protocolVersion;
    public String signedMessage;

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public void setProtocolVersion(String protocolVersion) {
        this.protocolVersion = protocolVersion;
    }

    public void setSignedMessage(String signedMessage) {
        this.signedMessage = signedMessage;
    }

    public String getSignature() {
        return signature;
    }

    public String getProtocolVersion() {
        return protocolVersion;
    }

    public String getSignedMessage() {
        return signedMessage;
    }
}
