/*
 * Serialises a refresh-token grant as a JSON string with grantType and refreshToken fields.
 * grantType is always the string form of GrantType.REFRESH_TOKEN, and the token is checked with
 * checkNotEmpty before it is stored.
 */
package app.auth.rpc;

import org.json.JSONException;
import org.json.JSONObject;

import app.base.util.Preconditions;

public final class RefreshTokenRequest implements JsonSerializable {
    public final String refreshToken;
    public final String grantType;

    @Override
    public final String toJson() throws JSONException {
        JSONObject json = new JSONObject();
        String key = "grantType";
        json.put(key, this.grantType);
        key = "refreshToken";
        json.put(key, this.refreshToken);
        return json.toString();
    }

    public RefreshTokenRequest(String refreshToken) {
        super();
        this.grantType = GrantType.REFRESH_TOKEN.toString();
        Preconditions.checkNotEmpty(refreshToken);
        this.refreshToken = refreshToken;
    }
}
