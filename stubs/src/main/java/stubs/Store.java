// Part of the local stand-in backend (see stubs/README.md): the data files and the in-memory state.
package stubs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The data of one server: the JSON files under data/ (a fresh copy per server, so stock and credit
 * can change) and what requests record: checkouts, orders, bids, restock subscriptions, customers.
 */
final class Store {
    final Map<String, Object> info = Json.map(Json.resource("store.json"));
    /** Other stores by store key, each given as what its config sets over store.json's. */
    final Map<String, Object> otherStores = Json.map(Json.resource("other-stores.json"));
    final Map<String, Object> backend = Json.map(Json.resource("backend.json"));
    final List<Map<String, Object>> products = Json.maps(Json.resource("products.json"));
    final List<Map<String, Object>> categories = Json.maps(Json.resource("categories.json"));
    final Map<String, Object> menus = Json.map(Json.resource("menus.json"));
    final Map<String, Object> blog = Json.map(Json.resource("blog.json"));
    final List<Map<String, Object>> reviews = Json.maps(Json.resource("reviews.json"));
    final List<Map<String, Object>> instagram = Json.maps(Json.resource("instagram.json"));
    final List<Map<String, Object>> filterGroups = Json.maps(Json.resource("filters.json"));
    final Map<String, Object> ipCountries = Json.map(Json.resource("ip-countries.json"));
    final Map<String, Object> productStats = Json.map(Json.resource("product-stats.json"));

    /** Customers by lower-case email; seeded from customers.json. */
    final Map<String, Map<String, Object>> customers = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> checkouts = new LinkedHashMap<>();
    final List<Map<String, Object>> orders = new ArrayList<>();
    final List<Map<String, Object>> bids = new ArrayList<>();
    final List<Map<String, Object>> restockNotifications = new ArrayList<>();
    private long sequence = 1000;

    Store() {
        for (Map<String, Object> c : Json.maps(Json.resource("customers.json"))) {
            customers.put(Json.str(c, "email").toLowerCase(), c);
        }
        for (Map<String, Object> b : Json.maps(Json.resource("auction-bids.json"))) {
            b.putIfAbsent("id", nextId("bid"));
            bids.add(b);
        }
    }

    String authToken() {
        return Json.str(backend, "authToken");
    }

    String storeKey() {
        return Json.str(info, "storekey");
    }

    boolean knowsStore(String key) {
        return storeKey().equals(key) || otherStores.containsKey(key);
    }

    /** The config of the store with this key: store.json, or store.json with the other store's settings over it. */
    Map<String, Object> info(String key) {
        Map<String, Object> config = Json.map(Json.copy(info));
        if (!storeKey().equals(key)) merge(config, Json.map(Json.copy(otherStores.get(key))));
        return config;
    }

    /** Puts each setting of over into config; an object setting is merged into config's object of that name. */
    private static void merge(Map<String, Object> config, Map<String, Object> over) {
        over.forEach((name, value) -> {
            if (value instanceof Map && config.get(name) instanceof Map) merge(Json.map(config.get(name)), Json.map(value));
            else config.put(name, value);
        });
    }

    String currency() {
        return Json.str(info, "currencyCode", "GBP");
    }

    String nextId(String prefix) {
        return prefix + "-" + (++sequence);
    }

    Map<String, Object> product(String id) {
        for (Map<String, Object> p : products) if (id != null && id.equals(Json.str(p, "id"))) return p;
        return null;
    }

    Map<String, Object> productByHandle(String handle) {
        for (Map<String, Object> p : products) if (handle != null && handle.equalsIgnoreCase(Json.str(p, "handle"))) return p;
        return null;
    }

    Map<String, Object> variation(Map<String, Object> product, String variationId) {
        if (product == null) return null;
        for (Map<String, Object> v : Json.maps(product.get("variations"))) {
            if (Json.str(v, "id").equals(variationId)) return v;
        }
        return null;
    }

    /** A category by id or by handle. */
    Map<String, Object> category(String idOrHandle) {
        for (Map<String, Object> c : categories) {
            if (idOrHandle != null && (idOrHandle.equals(Json.str(c, "id")) || idOrHandle.equalsIgnoreCase(Json.str(c, "handle")))) return c;
        }
        return null;
    }

    /** The customer named by the app's customerEmail / customerId headers, or null. */
    Map<String, Object> customer(String email, String id) {
        if (email != null && customers.containsKey(email.toLowerCase())) return customers.get(email.toLowerCase());
        for (Map<String, Object> c : customers.values()) if (id != null && id.equals(Json.str(c, "id"))) return c;
        return null;
    }
}
