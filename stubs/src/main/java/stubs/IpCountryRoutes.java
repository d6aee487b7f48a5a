// Part of the local stand-in backend (see stubs/README.md): the IP country lookup (GET /json?key=...).
package stubs;

import java.util.Map;

/**
 * Answers the country of the caller's address from ip-countries.json: the longest matching address
 * prefix, else (loopback included) the default country. A non-empty apiKey in the data must match
 * the key query parameter.
 */
final class IpCountryRoutes {
    private final Store store;

    IpCountryRoutes(Store store) {
        this.store = store;
    }

    void register(BackendServer s) {
        s.on("GET", "json", this::lookup);
    }

    private Object lookup(Call c) {
        String key = Json.str(store.ipCountries, "apiKey", "");
        if (!key.isEmpty() && !key.equals(c.q("key"))) throw new HttpError(403, "invalid key");
        String ip = c.exchange.getRemoteAddress().getAddress().getHostAddress();
        String code = Json.str(store.ipCountries, "defaultCountry");
        int best = -1;
        if (!c.exchange.getRemoteAddress().getAddress().isLoopbackAddress()) {
            for (Map.Entry<String, Object> e : Json.map(store.ipCountries.get("prefixes")).entrySet()) {
                if (ip.startsWith(e.getKey()) && e.getKey().length() > best) {
                    best = e.getKey().length();
                    code = e.getValue().toString();
                }
            }
        }
        return Json.obj("status", "success", "query", ip, "countryCode", code,
                "country", Json.str(Json.map(store.ipCountries.get("countries")), code, code));
    }
}
