// Part of the local stand-in backend (see stubs/README.md): product selection, sorting, paging and wire shapes.
package stubs;

import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** Works on the products of products.json and turns data into the app's wire shapes. */
final class Catalog {
    private static final Pattern TERM = Pattern.compile(
            "(tag|vendor|title|compareAt|product_type|price):([-<>]?)\\s*(.*?)\\s*(?=(?:tag|vendor|title|compareAt|product_type|price):| AND | OR |$)");
    private final Store store;

    Catalog(Store store) {
        this.store = store;
    }

    static List<String> tags(Map<String, Object> p) {
        return Json.list(p.get("tags")).stream().map(Object::toString).toList();
    }

    static boolean hasTag(Map<String, Object> p, String tag) {
        return tags(p).stream().anyMatch(t -> t.equalsIgnoreCase(tag));
    }

    static BigDecimal minPrice(Map<String, Object> p) {
        return Json.maps(p.get("variations")).stream().map(v -> Json.decimal(v, "price")).min(Comparator.naturalOrder()).orElse(BigDecimal.ZERO);
    }

    static boolean onSale(Map<String, Object> p) {
        return Json.maps(p.get("variations")).stream()
                .anyMatch(v -> v.get("compareAt") != null && Json.decimal(v, "compareAt").compareTo(Json.decimal(v, "price")) > 0);
    }

    /** Products of a category given by id or handle; 404 when there is no such category. */
    List<Map<String, Object>> inCategory(String category) {
        Map<String, Object> c = store.category(category);
        if (c == null) throw new HttpError(404, "No category " + category);
        return store.products.stream().filter(p -> Json.list(p.get("categoryIds")).contains(c.get("id"))).toList();
    }

    /** Units sold: product-stats.json's count plus the orders placed on this server. */
    long sold(Map<String, Object> p) {
        long n = Json.integer(Json.map(store.productStats.get(Json.str(p, "id"))), "buys", 0);
        for (Map<String, Object> order : store.orders) {
            for (Map<String, Object> item : Json.maps(order.get("basket"))) {
                if (p.get("id").equals(item.get("productId"))) n += Json.integer(item, "quantity", 0);
            }
        }
        return n;
    }

    long views(Map<String, Object> p) {
        return Json.integer(Json.map(store.productStats.get(Json.str(p, "id"))), "views", 0);
    }

    /** Sorts by a sort key of the app: PRICE, TITLE, CREATED, BEST_SELLING, ID or RELEVANCE (data order). */
    List<Map<String, Object>> sort(List<Map<String, Object>> list, String sortKey, boolean reverse) {
        Comparator<Map<String, Object>> order = switch (sortKey.toUpperCase(Locale.ROOT)) {
            case "PRICE" -> Comparator.comparing(Catalog::minPrice);
            case "TITLE" -> Comparator.comparing(p -> Json.str(p, "name", "").toLowerCase(Locale.ROOT));
            case "CREATED", "CREATED_AT" -> Comparator.comparing(p -> Json.str(p, "createdAt", ""));
            case "BEST_SELLING" -> Comparator.comparing((Map<String, Object> p) -> sold(p)).reversed();
            case "ID" -> Comparator.comparing(p -> Json.str(p, "id"));
            case "RELEVANCE", "COLLECTION_DEFAULT", "MANUAL" -> Comparator.comparing(store.products::indexOf);
            default -> throw new HttpError(400, "Unknown sortKey " + sortKey);
        };
        List<Map<String, Object>> out = new ArrayList<>(list);
        out.sort(reverse ? order.reversed() : order);
        return out;
    }

    /** Sorts by a sort option of the filter screen (the values of filters.json's "sort" group). */
    List<Map<String, Object>> sortByOption(List<Map<String, Object>> list, String option) {
        return switch (option) {
            case "NEW" -> sort(list, "CREATED", true);
            case "MOST_POPULAR" -> sort(list, "BEST_SELLING", false);
            case "PRICE_LOW_TO_HIGH" -> sort(list, "PRICE", false);
            case "PRICE_HIGH_TO_LOW" -> sort(list, "PRICE", true);
            case "RECOMMENDED" -> sort(list, "RELEVANCE", false);
            default -> throw new HttpError(400, "Unknown sortOrderId " + option);
        };
    }

    /** Products whose title holds every word of the term, those whose title starts with it first. */
    List<Map<String, Object>> search(String term) {
        String t = term.trim().toLowerCase(Locale.ROOT);
        List<Map<String, Object>> hits = new ArrayList<>(store.products.stream().filter(p -> {
            String name = Json.str(p, "name", "").toLowerCase(Locale.ROOT);
            for (String word : t.split("\\s+")) if (!name.contains(word)) return false;
            return true;
        }).toList());
        hits.sort(Comparator.comparing(p -> Json.str(p, "name", "").toLowerCase(Locale.ROOT).startsWith(t) ? 0 : 1));
        return hits;
    }

    /**
     * A storefront-style query as the app builds it, e.g. "(tag:\"a\" AND vendor:b) AND (tag:\"x\"tag:\"y\")":
     * the groups joined by AND all hold; the terms of one group are alternatives unless joined by AND.
     */
    static Predicate<Map<String, Object>> query(String query) {
        String q = query.replace("\\", "").replace("\"", "").trim();
        List<String> groups = new ArrayList<>();
        int depth = 0, start = 0;
        for (int i = 0; i <= q.length(); i++) {
            if (i == q.length() || depth == 0 && q.startsWith(" AND ", i)) {
                groups.add(q.substring(Math.min(start, i), i));
                start = i + 5;
            } else if (q.charAt(i) == '(') depth++;
            else if (q.charAt(i) == ')') depth--;
        }
        Predicate<Map<String, Object>> all = p -> true;
        for (String group : groups) {
            boolean and = group.contains(" AND ");
            List<Predicate<Map<String, Object>>> terms = new ArrayList<>();
            Matcher m = TERM.matcher(group.replaceAll("[()]", "").trim());
            while (m.find()) terms.add(term(m.group(1), m.group(2), m.group(3)));
            if (!terms.isEmpty()) all = all.and(p -> and ? terms.stream().allMatch(t -> t.test(p)) : terms.stream().anyMatch(t -> t.test(p)));
        }
        return all;
    }

    private static Predicate<Map<String, Object>> term(String key, String op, String value) {
        Predicate<Map<String, Object>> test = switch (op.isEmpty() || op.equals("-") ? key : "price") {
            case "vendor" -> p -> value.equalsIgnoreCase(Json.str(p, "vendor"));
            case "title" -> p -> Json.str(p, "name", "").toLowerCase(Locale.ROOT).contains(value.toLowerCase(Locale.ROOT));
            case "compareAt" -> p -> onSale(p) == Boolean.parseBoolean(value);
            case "price" -> p -> minPrice(p).compareTo(new BigDecimal(value)) == (op.equals("<") ? -1 : op.equals(">") ? 1 : 0);
            default -> p -> hasTag(p, value);
        };
        return op.equals("-") ? test.negate() : test;
    }

    static String cursor(int offset) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(("offset:" + offset).getBytes(StandardCharsets.UTF_8));
    }

    /** The offset a cursor of {@link #cursor} stands for; 0 for none. */
    static int offset(String cursor) {
        if (cursor == null) return 0;
        try {
            String s = new String(Base64.getUrlDecoder().decode(cursor), StandardCharsets.UTF_8);
            if (s.startsWith("offset:")) return Integer.parseInt(s.substring(7));
        } catch (IllegalArgumentException e) {
            // answered below
        }
        throw new HttpError(400, "Unknown cursor " + cursor);
    }

    static <T> List<T> slice(List<T> list, int offset, int limit) {
        int from = Math.min(Math.max(offset, 0), list.size());
        return list.subList(from, Math.min(list.size(), from + Math.max(limit, 0)));
    }

    /** One page of products in the app's shape, each carrying the cursor of the position after it. */
    List<Map<String, Object>> page(List<Map<String, Object>> list, int offset, int limit) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = Math.max(offset, 0); i < list.size() && out.size() < limit; i++) out.add(view(list.get(i), cursor(i + 1)));
        return out;
    }

    /** An ImageConfig of a named image; {base} becomes this server's address when the answer is written. */
    static Map<String, Object> image(String name, String alt) {
        return Json.obj("imageId", name, "url", "{base}/images/" + name + ".png", "altText", alt, "width", 800, "height", 1000);
    }

    private List<Object> prices(String amount) {
        return amount == null ? List.of() : List.of(Json.obj("amount", amount, "currencyCode", store.currency()));
    }

    static String html(String text) {
        StringBuilder html = new StringBuilder();
        for (String para : text.split("\\n\\s*\\n")) html.append("<p>").append(para.trim()).append("</p>");
        return html.toString();
    }

    /** The app's Product shape of a data product; an auction's highest_bid metafield is the live highest bid. */
    Map<String, Object> view(Map<String, Object> p, String cursor) {
        String name = Json.str(p, "name", "");
        List<Map<String, Object>> options = Json.maps(p.get("options"));
        List<Object> variations = new ArrayList<>();
        for (Map<String, Object> v : Json.maps(p.get("variations"))) {
            List<Object> values = Json.list(v.get("options"));
            Map<String, Object> w = Json.obj("variationId", Json.str(v, "id"),
                    "variationName", String.join(" / ", values.stream().map(Object::toString).toList()),
                    "price", Json.str(v, "price"), "prices", prices(Json.str(v, "price")),
                    "originalPrice", Json.str(v, "compareAt"), "originalPrices", prices(Json.str(v, "compareAt")));
            for (int i = 0; i < Math.min(3, Math.min(values.size(), options.size())); i++) {
                w.put("option" + (i + 1), Json.obj("name", Json.str(options.get(i), "name"), "value", values.get(i).toString()));
            }
            w.putAll(Json.obj("imageId", Json.str(v, "image"), "quantity", Json.integer(v, "stock", 0), "metafields", List.of()));
            variations.add(w);
        }
        List<Map<String, Object>> metafields = new ArrayList<>(Json.maps(p.get("metafields")));
        Map<String, Object> highest = highestBid(Json.str(p, "id"));
        if (highest != null) {
            metafields.removeIf(m -> "highest_bid".equals(m.get("key")));
            metafields.add(Json.obj("key", "highest_bid", "value", Json.str(highest, "bidAmount")));
        }
        String description = Json.str(p, "description", "");
        return Json.obj("id", Json.str(p, "id"), "handle", Json.str(p, "handle"), "name", name, "vendor", Json.str(p, "vendor", ""),
                "description", description, "htmlDescription", html(description), "markdownDescription", description,
                "images", Json.list(p.get("images")).stream().map(i -> image(i.toString(), name)).toList(),
                "options", options, "variations", variations,
                "productUrl", "/products/" + Json.str(p, "handle"),
                "metafields", metafields, "shopifyCursor", cursor == null ? "" : cursor, "tags", String.join(", ", tags(p)));
    }

    Map<String, Object> highestBid(String productId) {
        return store.bids.stream().filter(b -> productId.equals(Json.str(b, "productId")))
                .max(Comparator.comparing(b -> Json.decimal(b, "bidAmount"))).orElse(null);
    }

    /** The app's Category shape; the data names the category's image. */
    static Map<String, Object> category(Map<String, Object> c) {
        String image = Json.str(c, "image");
        return Json.obj("id", Json.str(c, "id"), "name", Json.str(c, "name", ""), "description", Json.str(c, "description", ""),
                "handle", Json.str(c, "handle", ""), "image", image == null ? null : image(image, Json.str(c, "name")),
                "tags", Json.list(c.get("tags")));
    }
}
