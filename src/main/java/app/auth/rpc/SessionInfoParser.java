/*
 * Parses a JSON reply and keeps its sessionInfo string, passed through StringHelper.normalize, in
 * a field that each parse overwrites. parse returns this parser so the caller reads the field
 * afterwards. A JSONException or NullPointerException is rethrown as the ParseFailure built by
 * ErrorFactory.
 */
package app.auth.rpc;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.util.StringHelper;

public final class SessionInfoParser implements ResponseParser {
    public String sessionInfo;

    @Override
    public final ResponseParser parse(String rawString) throws ParseFailure {
        try {
            this.sessionInfo = StringHelper.normalize(new JSONObject(rawString).optString("sessionInfo", null));
            return this;
        }
        catch(NullPointerException | JSONException e) {
            throw ErrorFactory.create(e, "", rawString);
        }
    }
}
