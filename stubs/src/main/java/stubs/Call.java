// Part of the local stand-in backend (see stubs/README.md): one request as the handlers see it.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/** Method, path (without the leading slash), query, headers and parsed body of a request. */
final class Call {
    final HttpExchange exchange;
    final String method;
    final String path;
    final Map<String, String> query = new LinkedHashMap<>();
    final String rawBody;
    /** Scheme and authority the client used, e.g. http://10.0.2.2:8080, for URLs that point back here. */
    final String base;

    Call(HttpExchange exchange) throws IOException {
        this.exchange = exchange;
        this.method = exchange.getRequestMethod().toUpperCase();
        String p = exchange.getRequestURI().getRawPath();
        this.path = URLDecoder.decode(p.replaceAll("^/+|/+$", ""), StandardCharsets.UTF_8);
        String q = exchange.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                query.putIfAbsent(k, v);
            }
        }
        this.rawBody = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String host = exchange.getRequestHeaders().getFirst("Host");
        this.base = "http://" + (host != null ? host : "127.0.0.1:" + exchange.getLocalAddress().getPort());
    }

    String q(String name) {
        String v = query.get(name);
        return v == null || v.isEmpty() ? null : v;
    }

    String need(String name) {
        String v = q(name);
        if (v == null) throw new HttpError(400, "Missing query parameter " + name);
        return v;
    }

    int num(String name, int fallback) {
        return Json.integer(Json.obj("v", q(name)), "v", fallback);
    }

    String header(String name) {
        String v = exchange.getRequestHeaders().getFirst(name);
        return v == null || v.isEmpty() ? null : v;
    }

    /** The JSON body as an object; 400 when it is missing or not an object. */
    Map<String, Object> body() {
        Object parsed = Json.parse(rawBody);
        if (!(parsed instanceof Map)) throw new HttpError(400, "Expected a JSON object body");
        return Json.map(parsed);
    }

    /** The body's object field NAME, 400 when absent. */
    Map<String, Object> body(String name) {
        Object v = body().get(name);
        if (!(v instanceof Map)) throw new HttpError(400, "Missing object field " + name);
        return Json.map(v);
    }
}
