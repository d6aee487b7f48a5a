// Part of the local stand-in backend (see stubs/README.md): store config, catalogue, filters, blog, reviews, Instagram posts.
package stubs;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.imageio.ImageIO;

/** The read-only endpoints, answered from the data files. Pages count from 0, except categories' from 1. */
final class CatalogRoutes {
    private final Store store;
    private final Catalog catalog;

    CatalogRoutes(Store store) {
        this.store = store;
        this.catalog = new Catalog(store);
    }

    void register(BackendServer s) {
        s.on("GET", "info", this::info);
        s.on("GET", "shopify/category", c -> Catalog.category(category(c.need("handle"))));
        s.on("GET", "shopify/categories", this::categories);
        s.on("GET", "shopify/menu", c -> menu(c.need("handle")));
        s.on("GET", "shopify/product", this::product);
        s.on("GET", "shopify/products", this::products);
        s.on("GET", "shopify/relevant-tags", this::relevantTags);
        s.on("GET", "shopify/sorted-products", this::sortedProducts);
        s.on("GET", "shopify/search/products", this::search);
        s.on("GET", "shopify/filtered-products", c -> catalog.page(store.products.stream()
                .filter(p -> c.q("tag") == null || Catalog.hasTag(p, c.q("tag"))).toList(), 0, Integer.MAX_VALUE));
        s.on("GET", "products", this::pagedProducts);
        s.on("GET", "filters", this::filters);
        s.on("GET", "shopify/blog-posts", c -> blogPosts(null, c.num("limit", Integer.MAX_VALUE)));
        s.on("GET", "shopify/categorised-blog-posts", c -> blogPosts(blogCategory(c.q("categoryId")), Integer.MAX_VALUE));
        s.on("GET", "shopify/blog-categories", c -> Json.list(store.blog.get("categories")));
        s.on("GET", "shopify/blog-post", c -> blogPost("handle", c.need("articleHandle"), c.need("blogHandle")));
        s.on("GET", "shopify/article", c -> blogPost("id", c.need("articleId"), null));
        s.on("GET", "judgeme/reviews", this::reviews);
        s.on("GET", "shoppable-instagram-posts", this::instagramPosts);
        s.onPrefix("GET", "images/", this::image);
        s.onPrefix("GET", "blog-proxy/", this::blogPage);
    }

    private int pageSize() {
        return Json.integer(store.backend, "pageSize", 20);
    }

    private Map<String, Object> category(String idOrHandle) {
        Map<String, Object> c = store.category(idOrHandle);
        if (c == null) throw new HttpError(404, "No category " + idOrHandle);
        return c;
    }

    /** The config of the asking store; a categoryMenu given as a menu handle is built from menus.json. */
    private Object info(Call c) {
        Map<String, Object> info = store.info(c.header("storekey") != null ? c.header("storekey") : c.need("storekey"));
        if (info.get("categoryMenu") instanceof String handle) info.put("categoryMenu", menu(handle));
        return info;
    }

    /** Categories of a comma list of ids, in the order asked. */
    private Object categories(Call c) {
        List<Object> found = new ArrayList<>();
        for (String id : c.need("ids").split(",")) if (store.category(id.trim()) != null) found.add(Catalog.category(store.category(id.trim())));
        int limit = c.num("limit", 250);
        return Catalog.slice(found, (Math.max(c.num("page", 1), 1) - 1) * limit, limit);
    }

    /** A CategoryMenu (three levels) from the category tree that menus.json holds under the handle. */
    private Object menu(String handle) {
        if (!store.menus.containsKey(handle)) throw new HttpError(404, "No menu " + handle);
        List<List<Object>> levels = List.of(new ArrayList<>(), new ArrayList<>(), new ArrayList<>());
        addMenuItems(Json.maps(store.menus.get(handle)), "", 0, levels);
        return Json.obj("parents", levels.get(0), "children", levels.get(1), "subChildren", levels.get(2));
    }

    private void addMenuItems(List<Map<String, Object>> items, String parentId, int depth, List<List<Object>> levels) {
        for (Map<String, Object> item : depth > 2 ? List.<Map<String, Object>>of() : items) {
            Map<String, Object> cat = category(Json.str(item, "category"));
            levels.get(depth).add(Json.obj("id", Json.str(cat, "id"), "parentID", parentId, "title", Json.str(cat, "name"),
                    "handle", Json.str(cat, "handle"), "image", cat.get("image") == null ? "" : "{base}/images/" + cat.get("image") + ".png",
                    "type", Json.str(item, "type", "category")));
            addMenuItems(Json.maps(item.get("children")), Json.str(cat, "id"), depth + 1, levels);
        }
    }

    private Object product(Call c) {
        String id = c.q("id"), handle = c.q("handle");
        if (id == null && handle == null) throw new HttpError(400, "Give id or handle");
        Map<String, Object> p = id != null ? store.product(id) : store.productByHandle(handle);
        if (p == null) throw new HttpError(404, "No product " + (id != null ? id : handle));
        return catalog.view(p, null);
    }

    /** shopify/products: by handles, by ids (paged), or a category's products by page or by cursor. */
    private Object products(Call c) {
        String keys = c.q("handles") != null ? c.q("handles") : c.q("ids");
        if (keys != null) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String key : keys.split(",")) {
                Map<String, Object> p = c.q("handles") != null ? store.productByHandle(key.trim()) : store.product(key.trim());
                if (p != null) list.add(p);
            }
            int limit = c.num("limit", list.size());
            return catalog.page(list, (c.num("page", 1) - 1) * limit, limit);
        }
        int limit = c.num("limit", pageSize());
        int offset = c.query.containsKey("cursor") ? Catalog.offset(c.q("cursor")) : c.num("page", 0) * limit;
        return catalog.page(catalog.inCategory(c.need("categoryId")), offset, limit);
    }

    /** The tags of a category's products; titles from the config's customFilters where it names them. */
    private Object relevantTags(Call c) {
        Set<String> seen = new LinkedHashSet<>();
        for (Map<String, Object> p : catalog.inCategory(c.need("categoryId"))) seen.addAll(Catalog.tags(p));
        Map<String, String> titles = new LinkedHashMap<>();
        for (Object group : Json.map(store.info.get("customFilters")).values()) {
            for (Map<String, Object> t : Json.maps(group)) titles.putIfAbsent(Json.str(t, "value"), Json.str(t, "baseTitle"));
        }
        return seen.stream().map(t -> Json.obj("baseTitle", titles.getOrDefault(t, t), "value", t, "tagType", "tag", "relation", "equals")).toList();
    }

    private Object sortedProducts(Call c) {
        List<Map<String, Object>> list = catalog.inCategory(c.need("categoryId"));
        if (c.q("query") != null) list = list.stream().filter(Catalog.query(c.q("query"))).toList();
        list = catalog.sort(list, c.need("sortKey"), Boolean.parseBoolean(c.q("reverse")));
        return catalog.page(list, Catalog.offset(c.q("cursor")), pageSize());
    }

    private Object search(Call c) {
        int limit = c.num("limit", pageSize());
        int offset = c.query.containsKey("page") ? c.num("page", 0) * limit : Catalog.offset(c.q("cursor"));
        // An empty term has no word to miss, so every product answers it.
        String term = c.query.containsKey("searchTerm") ? c.query.get("searchTerm") : c.need("searchTerm");
        return catalog.page(catalog.search(term), offset, limit);
    }

    /** products: a category's (or all) products, kept when they carry a value of every filter group asked, by sort option and cursor. */
    private Object pagedProducts(Call c) {
        List<Map<String, Object>> list = c.q("categoryId") == null ? store.products : catalog.inCategory(c.q("categoryId"));
        String sortOrderId = c.q("sortOrderId") != null ? c.q("sortOrderId") : c.q("sort");
        for (Map<String, Object> group : store.filterGroups) {
            String value = c.q(Json.str(group, "id"));
            if (value == null || "sort".equals(group.get("id"))) continue;
            List<String> wanted = List.of(value.split(","));
            list = list.stream().filter(p -> wanted.stream().anyMatch(w -> Catalog.hasTag(p, w.trim()))).toList();
        }
        list = catalog.sortByOption(list, sortOrderId == null ? "RECOMMENDED" : sortOrderId);
        int offset = Catalog.offset(c.q("cursor")), size = pageSize();
        return Json.obj("products", catalog.page(list, offset, size), "nextCursor", offset + size < list.size() ? Catalog.cursor(offset + size) : null);
    }

    /** Filter groups; for a category only the values its products carry (the sort group stays whole). */
    private Object filters(Call c) {
        List<Map<String, Object>> products = c.q("categoryId") == null ? store.products : catalog.inCategory(c.q("categoryId"));
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> group : store.filterGroups) {
            List<Object> values = new ArrayList<>();
            for (Map<String, Object> f : Json.maps(group.get("filters"))) {
                if ("sort".equals(group.get("id")) || products.stream().anyMatch(p -> Catalog.hasTag(p, Json.str(f, "value")))) {
                    values.add(Json.obj("name", Json.str(f, "name"), "value", Json.str(f, "value"), "default", Json.bool(f, "default")));
                }
            }
            if (!values.isEmpty()) {
                out.add(Json.obj("id", group.get("id"), "title", group.get("title"), "selectType", Json.str(group, "selectType", "MULTIPLE"), "filters", values));
            }
        }
        return out;
    }

    private String blogCategory(String idOrHandle) {
        if (idOrHandle == null) return null;
        for (Map<String, Object> cat : Json.maps(store.blog.get("categories"))) {
            if (idOrHandle.equals(cat.get("id")) || idOrHandle.equalsIgnoreCase(Json.str(cat, "handle"))) return Json.str(cat, "id");
        }
        throw new HttpError(404, "No blog category " + idOrHandle);
    }

    /** Posts, of a category when given, newest first. */
    private Object blogPosts(String categoryId, int limit) {
        List<Map<String, Object>> posts = new ArrayList<>(Json.maps(store.blog.get("posts")));
        posts.removeIf(p -> categoryId != null && !Json.list(p.get("categoryIds")).contains(categoryId));
        posts.sort(Comparator.comparing((Map<String, Object> p) -> Json.str(p, "createdAt", "")).reversed());
        return Catalog.slice(posts, 0, limit).stream().map(this::post).toList();
    }

    private Object blogPost(String key, String value, String blogHandle) {
        for (Map<String, Object> p : Json.maps(store.blog.get("posts"))) {
            if (value.equals(Json.str(p, key)) && (blogHandle == null || blogHandle.equals(p.get("blogHandle")))) return post(p);
        }
        throw new HttpError(404, "No blog post " + value);
    }

    private Map<String, Object> post(Map<String, Object> p) {
        String body = Json.str(p, "body", "");
        return Json.obj("id", Json.str(p, "id"), "createdAt", Json.str(p, "createdAt"), "title", Json.str(p, "title"),
                "image", Catalog.image(Json.str(p, "image"), Json.str(p, "title")),
                "url", "/blogs/" + p.get("blogHandle") + "/" + p.get("handle"),
                "body", body, "bodyHtml", Catalog.html(body), "bodyMarkdown", body);
    }

    /** The web page of a post, blog-proxy/{storekey}/{blog}/{post}, as the app's web view loads it. */
    private Object blogPage(Call c) {
        String[] parts = c.path.split("/");
        if (parts.length != 4 || !store.knowsStore(parts[1])) throw new HttpError(404, "No blog page /" + c.path);
        Map<String, Object> post = Json.map(blogPost("handle", parts[3], parts[2]));
        String title = Json.str(post, "title");
        String page = "<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1><img src=\""
                + Json.str(Json.map(post.get("image")), "url").replace("{base}", c.base) + "\">" + post.get("bodyHtml") + "</body></html>";
        return new BackendServer.Raw(200, "text/html; charset=utf-8", page.getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    /** judge.me reviews of a product, newest first, with their average rating and count. */
    private Object reviews(Call c) {
        String handle = c.need("productHandle");
        if (store.productByHandle(handle) == null) throw new HttpError(404, "No product " + handle);
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> r : store.reviews) {
            if (handle.equalsIgnoreCase(Json.str(r, "productHandle"))) {
                list.add(Json.obj("rating", Json.integer(r, "rating", 0), "date", r.get("date"), "body", r.get("body"), "title", r.get("title")));
            }
        }
        list.sort(Comparator.comparing((Map<String, Object> r) -> Json.str(r, "date")).reversed());
        double average = list.stream().mapToInt(r -> (Integer) r.get("rating")).average().orElse(0);
        return Json.obj("averageRating", Math.round(average * 10) / 10.0, "totalReviews", list.size(), "reviews", list);
    }

    /** Posts of the account named by username/candidId/covetId from the service named by type, with their product links. */
    private Object instagramPosts(Call c) {
        Set<String> accounts = new LinkedHashSet<>();
        for (String k : List.of("username", "candidId", "covetId")) if (c.q(k) != null) accounts.add(c.q(k).toLowerCase());
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> post : store.instagram) {
            if (!accounts.contains(Json.str(post, "username", "").toLowerCase())) continue;
            if (c.q("type") != null && !c.q("type").equalsIgnoreCase(Json.str(post, "source"))) continue;
            List<Object> links = new ArrayList<>();
            for (Map<String, Object> link : Json.maps(post.get("links"))) {
                Map<String, Object> p = store.product(Json.str(link, "productId"));
                if (p == null) continue;
                List<Object> images = Json.list(p.get("images"));
                links.add(Json.obj("productId", p.get("id"), "productHandle", p.get("handle"),
                        "productImageUrl", images.isEmpty() ? null : "{base}/images/" + images.get(0) + ".png",
                        "productPrice", Json.money(Catalog.minPrice(p)).toPlainString(), "productName", p.get("name"),
                        "preCalculatedPercentage", true, "x", link.get("x"), "y", link.get("y")));
            }
            out.add(Json.obj("links", links, "imageUrl", "{base}/images/" + post.get("image") + ".png", "instagramUsername", post.get("username"),
                    "postedAt", post.get("postedAt"), "title", post.get("title"), "instagramLink", "https://www.instagram.com/p/" + post.get("code") + "/"));
        }
        int limit = c.num("limit", 10);
        return Catalog.slice(out, c.num("page", 0) * limit, limit);
    }

    /** A plain PNG in a colour taken from its name, for the image URLs of the data. */
    private Object image(Call c) throws IOException {
        Color colour = Color.getHSBColor((c.path.hashCode() & 0xffff) / 65535f, 0.35f, 0.85f);
        BufferedImage img = new BufferedImage(80, 100, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 80; x++) for (int y = 0; y < 100; y++) img.setRGB(x, y, colour.getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return new BackendServer.Raw(200, "image/png", out.toByteArray());
    }
}
