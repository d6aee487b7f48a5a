// Part of the local stand-in backend (see stubs/README.md): customers, restock notifications and auction bids.
package stubs;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/** Endpoints that record what the app sends, in memory; a customer is named by the customerEmail / customerId headers. */
final class AccountRoutes {
    private static final List<String> CUSTOMER_FIELDS = List.of("id", "email", "firstName", "lastName", "addresses",
            "shippingAddress", "billingAddress", "tags", "businessRegistration", "phoneNumber", "isManuallyApproved", "credit");
    private final Store store;
    private final Catalog catalog;

    AccountRoutes(Store store) {
        this.store = store;
        this.catalog = new Catalog(store);
    }

    void register(BackendServer s) {
        s.on("GET", "customer", c -> view(current(c)));
        s.on("POST", "shopify/register-customer", this::register);
        s.on("POST", "shopify/save-basic-cutomer-details", c -> saveDetails(c, Json.str(c.body(), "email"), "firstName", "lastName", "phoneNumber"));
        s.on("POST", "save-new-customer", c -> saveDetails(c, null, "firstName", "lastName"));
        s.on("POST", "shopify/save-addresses", c -> setAddresses(current(c), c.body().get("billingAddress"), c.body().get("shippingAddress")));
        s.on("POST", "shopify/save-business-registration", this::saveBusinessRegistration);
        s.on("POST", "shopify/multipass", this::multipass);
        s.on("GET", "loyalty-lion/dashboard", this::loyaltyDashboard);
        s.on("POST", "shopify/restock-notification", c -> restock(c, true, false));
        s.on("POST", "shopify/remove-restock-notification", c -> restock(c, false, false));
        s.on("POST", "shopify/remove-all-restock-notifications", c -> restock(c, false, true));
        s.on("GET", "auction/customer-auction-bids", this::customerBids);
        s.on("GET", "auction/auctionBid/highest", this::highestBid);
        s.on("GET", "auction/auctionBid/count", c -> Json.obj("count", bidsOn(auctionProduct(c.need("productId"))).size()));
        s.on("POST", "auction/auctionBid", this::placeBid);
    }

    private Map<String, Object> current(Call c) {
        Map<String, Object> customer = store.customer(c.header("customerEmail"), c.header("customerId"));
        if (customer == null) throw new HttpError(404, "No customer for the customerEmail/customerId headers");
        return customer;
    }

    private static Map<String, Object> view(Map<String, Object> customer) {
        Map<String, Object> out = Json.obj();
        for (String f : CUSTOMER_FIELDS) out.put(f, customer.get(f));
        return out;
    }

    /** The customer of this email, made when new (with the customerId header's id when sent). */
    private Map<String, Object> upsert(String email, String id) {
        if (email == null || !email.contains("@")) throw new HttpError(400, "A customer needs an email");
        return store.customers.computeIfAbsent(email.toLowerCase(), k -> Json.obj("id", id != null ? id : store.nextId("customer"),
                "email", email, "firstName", "", "lastName", "", "addresses", new ArrayList<>(), "tags", new ArrayList<>(),
                "phoneNumber", "", "isManuallyApproved", !Json.bool(store.info, "accountApproval")));
    }

    private Object register(Call c) {
        Map<String, Object> r = c.body("registration");
        String email = Json.str(r, "emailAddress");
        // The app registers the customer it has just created and signed in (customerEmail header), and again with the business step.
        Map<String, Object> holder = email == null ? null : store.customers.get(email.toLowerCase());
        if (holder != null && holder != store.customer(c.header("customerEmail"), c.header("customerId"))) throw new HttpError(409, "Customer " + email + " exists");
        Map<String, Object> customer = upsert(email, c.header("customerId"));
        for (String f : List.of("firstName", "lastName", "phoneNumber", "businessRegistration")) if (r.get(f) != null) customer.put(f, r.get(f));
        return setAddresses(customer, r.get("billingAddress"), r.get("shippingAddress"));
    }

    /** Saves the named fields of the body on the customer of the email (else of the customerEmail header). */
    private Object saveDetails(Call c, String email, String... fields) {
        Map<String, Object> body = c.body();
        Map<String, Object> customer = upsert(email != null && !email.isBlank() ? email : c.header("customerEmail"), c.header("customerId"));
        for (String f : fields) if (body.get(f) != null) customer.put(f, body.get(f));
        return view(customer);
    }

    /** Sets the billing and shipping address; each new one joins the address book with an id. */
    private Object setAddresses(Map<String, Object> customer, Object billing, Object shipping) {
        List<Map<String, Object>> book = Json.maps(customer.get("addresses"));
        for (Object a : new Object[] {billing, shipping}) {
            if (!(a instanceof Map)) continue;
            Map<String, Object> address = Json.map(a);
            address.remove("id");
            Map<String, Object> same = book.stream().filter(old -> {
                Map<String, Object> bare = Json.map(Json.copy(old));
                bare.remove("id");
                return bare.equals(address);
            }).findFirst().orElse(null);
            address.put("id", same != null ? same.get("id") : store.nextId("address"));
            if (same == null) book.add(address);
        }
        customer.put("addresses", book);
        if (billing instanceof Map) customer.put("billingAddress", billing);
        if (shipping instanceof Map) customer.put("shippingAddress", shipping);
        return view(customer);
    }

    private Object saveBusinessRegistration(Call c) {
        Map<String, Object> customer = current(c);
        customer.put("businessRegistration", c.body("businessRegistration"));
        List<Object> tags = Json.list(customer.get("tags"));
        if (!tags.contains("business")) tags.add("business");
        customer.put("tags", tags);
        return view(customer);
    }

    /** Exchanges a social sign-in token that customers.json links to a customer for a multipass token signed with backend.json's secret. */
    private Object multipass(Call c) {
        Map<String, Object> body = c.body();
        String token = Json.str(body, "token", "");
        for (Map<String, Object> customer : store.customers.values()) {
            if (!token.isEmpty() && token.equals(Json.str(Json.map(customer.get("socialLogins")), Json.str(body, "provider", "").toLowerCase()))) {
                byte[] payload = Json.write(Json.obj("email", customer.get("email"), "created_at", Instant.now().toString())).getBytes(StandardCharsets.UTF_8);
                try {
                    Mac mac = Mac.getInstance("HmacSHA256");
                    mac.init(new SecretKeySpec(Json.str(store.backend, "multipassSecret").getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
                    Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
                    // The token is the base64url JSON payload, a dot, then a base64url HMAC-SHA256
                    // of that unencrypted payload. A Shopify Multipass token differs: it
                    // AES-encrypts the customer data with a key derived from the secret, signs the
                    // ciphertext, and joins both into one base64url string with no dot.
                    return Json.obj("email", customer.get("email"), "multipassToken", b64.encodeToString(payload) + "." + b64.encodeToString(mac.doFinal(payload)));
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        throw new HttpError(401, "Unknown " + body.get("provider") + " token");
    }

    /** The loyalty web page of the customer in the query: points earned from their orders at backend.json's loyaltyPointsPerUnit. */
    private Object loyaltyDashboard(Call c) {
        if (!store.storeKey().equals(c.q("storekey"))) throw new HttpError(401, "Wrong storekey");
        Map<String, Object> customer = store.customer(c.q("customerEmail"), c.q("customerId"));
        if (customer == null) throw new HttpError(404, "No customer " + c.q("customerEmail"));
        BigDecimal spent = store.orders.stream().filter(o -> Json.str(customer, "email").equalsIgnoreCase(Json.str(o, "email", "")))
                .map(o -> Json.decimal(o, "total")).reduce(BigDecimal.ZERO, BigDecimal::add);
        long points = spent.multiply(Json.decimal(store.backend, "loyaltyPointsPerUnit")).longValue();
        String name = (Json.str(customer, "firstName", "") + " " + Json.str(customer, "lastName", "")).trim();
        String page = "<!DOCTYPE html><html><head><meta name=viewport content='width=device-width'><title>Rewards</title></head><body><h1>Rewards</h1><p>"
                + name.replace("&", "&amp;").replace("<", "&lt;") + "</p><p id=points>" + points + " points</p></body></html>";
        return new BackendServer.Raw(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
    }

    /** Adds or removes one restock subscription (fcmToken, productId, variationId), or all of a token; answers the token's count. */
    private Object restock(Call c, boolean add, boolean all) {
        Map<String, Object> body = c.body();
        String token = Json.str(body, "fcmToken", "");
        if (token.isBlank()) throw new HttpError(400, "Missing fcmToken");
        Map<String, Object> request = Json.obj("fcmToken", token, "productId", Json.str(body, "productId"), "variationId", Json.str(body, "variationId"));
        if (add && store.variation(store.product(Json.str(request, "productId")), Json.str(request, "variationId")) == null) {
            throw new HttpError(404, "No variation " + request.get("variationId") + " of product " + request.get("productId"));
        }
        store.restockNotifications.removeIf(n -> all ? token.equals(n.get("fcmToken")) : n.equals(request));
        if (add) store.restockNotifications.add(request);
        return Json.obj("fcmToken", token, "notifications", store.restockNotifications.stream().filter(n -> token.equals(n.get("fcmToken"))).count());
    }

    private Map<String, Object> auctionProduct(String productId) {
        Map<String, Object> p = store.product(productId);
        if (p == null || !Catalog.hasTag(p, "public_auction") && !Catalog.hasTag(p, "private_auction")) throw new HttpError(404, "No auction of product " + productId);
        return p;
    }

    private List<Map<String, Object>> bidsOn(Map<String, Object> product) {
        return store.bids.stream().filter(b -> product.get("id").equals(b.get("productId"))).toList();
    }

    private Object customerBids(Call c) {
        String id = c.q("customerId"), email = c.q("customerEmail");
        if (id == null && email == null) throw new HttpError(400, "Give customerId or customerEmail");
        List<Map<String, Object>> out = new ArrayList<>(store.bids.stream()
                .filter(b -> id != null && id.equals(b.get("customerId")) || email != null && email.equalsIgnoreCase(Json.str(b, "customerEmail"))).toList());
        out.sort(Comparator.comparing((Map<String, Object> b) -> Json.str(b, "createdAt", "")).reversed());
        return out;
    }

    private Object highestBid(Call c) {
        Map<String, Object> best = catalog.highestBid(Json.str(auctionProduct(c.need("productId")), "id"));
        if (best == null) throw new HttpError(404, "No bids on product " + c.q("productId"));
        return best;
    }

    /** A bid on a running auction; on a public auction it must beat the highest bid, which it then outbids. */
    private Object placeBid(Call c) {
        Map<String, Object> body = c.body();
        Map<String, Object> product = auctionProduct(Json.str(body, "productId"));
        if (store.variation(product, Json.str(body, "productVariationId")) == null) throw new HttpError(404, "No variation " + body.get("productVariationId"));
        String email = c.header("customerEmail"), customerId = c.header("customerId");
        if (email == null && customerId == null) throw new HttpError(401, "Bids need the customerEmail or customerId header");
        for (Map<String, Object> m : Json.maps(product.get("metafields"))) {
            if ("auction_end_time".equals(m.get("key")) && Long.parseLong(Json.str(m, "value")) <= Instant.now().getEpochSecond()) {
                throw new HttpError(409, "The auction has ended");
            }
        }
        BigDecimal amount = Json.decimal(body, "bidAmount");
        if (amount == null || amount.signum() <= 0) throw new HttpError(400, "bidAmount must be above 0");
        boolean open = Catalog.hasTag(product, "public_auction");
        Map<String, Object> highest = catalog.highestBid(Json.str(product, "id"));
        if (open && highest != null && amount.compareTo(Json.decimal(highest, "bidAmount")) <= 0) {
            throw new HttpError(409, "A bid must be above the highest bid " + highest.get("bidAmount"));
        }
        if (open) bidsOn(product).forEach(b -> b.put("status", "outbid"));
        Map<String, Object> bid = Json.obj("id", store.nextId("bid"), "createdAt", Instant.now().toString(), "customerEmail", email,
                "customerId", customerId, "productId", product.get("id"), "bidAmount", Json.money(amount).toPlainString(),
                "bidQuantity", Json.integer(body, "quantity", 1), "status", open ? "highest" : "placed");
        store.bids.add(bid);
        return bid;
    }
}
