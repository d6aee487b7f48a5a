// Part of the local stand-in backend (see stubs/README.md): the HTTP server, routing and access checks.
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Local stand-in of the app's REST backend, its IP country lookup and its recommendations GraphQL
 * API, on 127.0.0.1 only. Requests run one at a time on the server thread, so the in-memory state
 * in {@link Store} needs no locking.
 */
public final class BackendServer {

    /** One endpoint: computes the answer (a JSON value, or a {@link Raw} body) for a call. */
    interface Handler {
        Object handle(Call call) throws IOException;
    }

    /** A non-JSON answer (HTML page, image). */
    record Raw(int status, String contentType, byte[] body) {}

    private final HttpServer server;
    private final Store store;
    /** "METHOD path" to handler. */
    private final Map<String, Handler> routes = new HashMap<>();
    /** "METHOD prefix/" to handler, for paths carrying an id, e.g. web/checkout/{id}. */
    private final Map<String, Handler> prefixRoutes = new HashMap<>();

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        new CatalogRoutes(store).register(this);
        new CheckoutRoutes(store).register(this);
        new AccountRoutes(store).register(this);
        new IpCountryRoutes(store).register(this);
        new RecommendationRoutes(store).register(this);
        server.createContext("/", this::serve);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with a fresh copy of the data files. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
            BackendServer backend = new BackendServer(http, new Store());
            http.start();
            return backend;
        } catch (IOException e) {
            throw new IllegalStateException("Cannot listen on 127.0.0.1:" + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** The store config that GET info answers with; a test may change it, e.g. to raise the minimum app version. */
    public Map<String, Object> storeConfig() {
        return store.info;
    }

    /** The backend's own settings (backend.json); a test may change them, e.g. the page size. */
    public Map<String, Object> backendConfig() {
        return store.backend;
    }

    /** The IP lookup's data; a test may change it, e.g. to answer another country for this machine's address. */
    public Map<String, Object> ipCountries() {
        return store.ipCountries;
    }

    /** The customer of this e-mail as the backend holds it (null when there is none), for a test to read. */
    public Map<String, Object> customer(String email) {
        return store.customer(email, null);
    }

    /** The auction bids placed so far (auction-bids.json to start with); a test may change them, e.g. to start an auction afresh. */
    public List<Map<String, Object>> auctionBids() {
        return store.bids;
    }

    /** The restock subscriptions recorded so far, each {fcmToken, productId, variationId}. */
    public List<Map<String, Object>> restockNotifications() {
        return store.restockNotifications;
    }

    public static void main(String[] args) {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Local backend stand-in listening on http://127.0.0.1:" + backend.port());
    }

    void on(String method, String path, Handler handler) {
        routes.put(method + " " + path, handler);
    }

    void onPrefix(String method, String prefix, Handler handler) {
        prefixRoutes.put(method + " " + prefix, handler);
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Object answer;
            int status = 200;
            Call call = null;
            try {
                call = new Call(exchange);
                Handler handler = find(call);
                if (!open(call.path)) checkAccess(call);
                answer = handler.handle(call);
            } catch (HttpError e) {
                status = e.status;
                answer = Json.obj("error", e.getMessage(), "status", e.status);
            } catch (RuntimeException e) {
                status = 500;
                answer = Json.obj("error", String.valueOf(e), "status", 500);
            }
            if (answer instanceof Raw raw) {
                send(exchange, raw.status(), raw.contentType(), raw.body());
            } else {
                String json = Json.write(answer);
                if (call != null) json = json.replace("{base}", call.base);
                send(exchange, status, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } finally {
            exchange.close();
        }
    }

    private Handler find(Call call) {
        Handler exact = routes.get(call.method + " " + call.path);
        if (exact != null) return exact;
        for (Map.Entry<String, Handler> e : prefixRoutes.entrySet()) {
            if ((call.method + " " + call.path).startsWith(e.getKey())) return e.getValue();
        }
        boolean otherMethod = routes.keySet().stream().anyMatch(k -> k.endsWith(" " + call.path));
        if (otherMethod) throw new HttpError(405, "Method " + call.method + " not allowed on /" + call.path);
        throw new HttpError(404, "No endpoint /" + call.path);
    }

    /** Paths that other clients than the app's backend client call: they carry their own checks. */
    private static boolean open(String path) {
        return path.equals("json") || path.equals("v1/graphql") || path.startsWith("web/") || path.startsWith("images/")
                || path.startsWith("blog-proxy/") || path.startsWith("loyalty-lion/");
    }

    /** The app sends its static token as Authorization and the store key as header and query. */
    private void checkAccess(Call call) {
        String token = call.header("Authorization");
        if (token == null) throw new HttpError(401, "Missing Authorization header");
        if (!token.equals(store.authToken())) throw new HttpError(401, "Wrong Authorization token");
        String headerKey = call.header("storekey");
        String queryKey = call.q("storekey");
        if (headerKey == null && queryKey == null) throw new HttpError(401, "Missing storekey");
        if (headerKey != null && !store.knowsStore(headerKey) || queryKey != null && !store.knowsStore(queryKey)
                || headerKey != null && queryKey != null && !headerKey.equals(queryKey)) {
            throw new HttpError(401, "Unknown storekey");
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", Objects.requireNonNull(type));
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }
}
