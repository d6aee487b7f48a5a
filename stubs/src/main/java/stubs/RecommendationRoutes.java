// Part of the local stand-in backend (see stubs/README.md): the recommendations GraphQL API (POST /v1/graphql).
package stubs;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

/**
 * Answers the app's five recommendation queries (MostViewedIds, MostViewedIdsWithTags,
 * MostBoughtIdsWithTags, RelatedProductIds, RelatedProductIdsWithTags): top lists by the views and
 * sales of product-stats.json (plus orders placed here), related products by shared categories and
 * tags. Access is "Basic " + the store config's nostoApiKey.
 */
final class RecommendationRoutes {
    private final Store store;
    private final Catalog catalog;

    RecommendationRoutes(Store store) {
        this.store = store;
        this.catalog = new Catalog(store);
    }

    void register(BackendServer s) {
        s.on("POST", "v1/graphql", this::graphql);
    }

    private Object graphql(Call c) {
        if (!("Basic " + Json.str(store.info, "nostoApiKey", "")).equals(c.header("Authorization"))) {
            throw new HttpError(401, "Wrong or missing API key");
        }
        Map<String, Object> body = c.body();
        Map<String, Object> vars = Json.map(body.get("variables"));
        String operation = Json.str(body, "operationName", "");
        String document = Json.str(body, "query", "");
        // A document that does not open with its named operation does not parse.
        if (!document.trim().startsWith("query " + operation + "(")) throw new HttpError(400, "Syntax error in the query document");
        String query = document.replaceAll("\\s", "");
        int limit = Json.integer(vars, "limit", 10);
        Set<String> tags = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
        for (Object t : Json.list(vars.get("tags"))) tags.add(t.toString());
        List<Map<String, Object>> pool = new ArrayList<>(store.products);
        if (!tags.isEmpty()) pool.removeIf(p -> Catalog.tags(p).stream().noneMatch(tags::contains));

        boolean related = operation.startsWith("Related") || query.contains("related(");
        List<Map<String, Object>> picked;
        if (related) {
            List<Object> ids = Json.list(vars.get("ids"));
            List<Map<String, Object>> seeds = ids.stream().map(id -> store.product(id.toString())).filter(p -> p != null).toList();
            pool.removeIf(p -> ids.contains(Json.str(p, "id")));
            pool.removeIf(p -> score(p, seeds) == 0);
            pool.sort(Comparator.comparing((Map<String, Object> p) -> score(p, seeds)).thenComparing(catalog::views).reversed());
            picked = pool;
        } else {
            boolean buys = operation.startsWith("MostBought") || query.contains("sort:BUYS");
            pool.sort(Comparator.comparing((Map<String, Object> p) -> buys ? catalog.sold(p) : catalog.views(p)).reversed());
            picked = pool;
        }
        List<Object> primary = new ArrayList<>();
        for (Map<String, Object> p : Catalog.slice(picked, 0, limit)) primary.add(Json.obj("__typename", "Product", "productId", Json.str(p, "id")));
        Map<String, Object> list = Json.obj("__typename", related ? "RelatedRecos" : "ToplistRecos", "primary", primary);
        return Json.obj("data", Json.obj("recos", Json.obj("__typename", "Recos", related ? "related" : "toplist", list)));
    }

    /** Shared categories and tags between a product and the products asked about. */
    private static long score(Map<String, Object> p, List<Map<String, Object>> seeds) {
        long n = 0;
        for (Map<String, Object> s : seeds) {
            for (Object cat : Json.list(p.get("categoryIds"))) if (Json.list(s.get("categoryIds")).contains(cat)) n++;
            for (String t : Catalog.tags(p)) if (Catalog.hasTag(s, t)) n++;
        }
        return n;
    }
}
