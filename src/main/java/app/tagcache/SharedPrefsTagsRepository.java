package app.tagcache;

import app.filter.source.SuggestionCache;
import app.settings.AppSharedPreferences;

import c0.d.w.e.c.u;

import e0.t.t;
import e0.t.v_2;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.MostViewedIdsQuery;
import unnamed.MostViewedIdsWithTagsQuery;
import unnamed.RelatedProductIdsQuery;
import unnamed.RelatedProductIdsQuery2;

/**
 * When the shared preferences hold recent searches, this repository queries products related to
 * them. Otherwise it queries most-viewed products. Results are kept only in in-memory maps.
 */
public final class SharedPrefsTagsRepository implements SuggestionCache {

    public final a0.a<z.c.a.d> apolloClient;

    public final AppSharedPreferences sharedPreferences;

    public Map<String, List<String>> tagsCacheByKey = new LinkedHashMap<>();

    public Map<String, List<String>> tagsCacheByAltKey = new LinkedHashMap<>();

    public Map<Integer, List<String>> tagsCacheByPage = new LinkedHashMap<>();

    public SharedPrefsTagsRepository(a0.a<z.c.a.d> lazy, AppSharedPreferences sharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazy, "apolloClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "appSharedPreferences");
        this.apolloClient = lazy;
        this.sharedPreferences = sharedPreferences;
    }

    // Key is the number followed by the tags joined with "-"
    public final String buildCacheKey(List<String> list, int i) {
        String k0 = t.k0(list, "-", null, null, 0, null, null, 62);
        return i + "--" + k0;
    }

    /**
     * This method writes no map; fetchSuggestions stores what it yields. The query takes ids, then
     * the number, then tags, which differs from this method's parameter order.
     */
    public final c0.d.k<List<String>> fetchTagsByIdsAndTags(List<String> list, List<String> list2, int i) {
        String operationId = RelatedProductIdsQuery2.OPERATION_ID;
        w.g.e.u.c0.i.a.f(list, "ids == null");
        w.g.e.u.c0.i.a.f(list2, "tags == null");
        RelatedProductIdsQuery2 query = new RelatedProductIdsQuery2(list, i, list2);
        Object client = this.apolloClient.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
        return z.c.a.r.b.a(((z.c.a.d) client).a(query)).u(TagNamesMapper.INSTANCE);
    }

    @Override
    public c0.d.k<List<String>> fetchSuggestions(List<String> list, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "tags");
        String cacheKey = buildCacheKey(list, i);
        // The key leaves out recent searches, so a stored list keeps being returned after they
        // change.
        List<String> cached = this.tagsCacheByKey.get(cacheKey);
        if (cached != null) {
            return new u<>(cached);
        }
        List<String> recentSearches = this.sharedPreferences.getRecentSearches();
        c0.d.k source;
        // Recent searches supply the ids. With none, the query uses only the tags and the number.
        if (!recentSearches.isEmpty()) {
            source = fetchTagsByIdsAndTags(recentSearches, list, i);
        } else {
            String operationId = MostViewedIdsWithTagsQuery.OPERATION_ID;
            w.g.e.u.c0.i.a.f(list, "tags == null");
            MostViewedIdsWithTagsQuery query = new MostViewedIdsWithTagsQuery(i, list);
            Object client = this.apolloClient.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
            source = z.c.a.r.b.a(((z.c.a.d) client).a(query)).u(ProductTagsMapper.INSTANCE);
        }
        // This is the same key as the lookup, and the result is stored whichever query produced
        // it.
        String buildCacheKey2 = buildCacheKey(list, i);
        return source.l(new PrimaryKeyCacheWriter(this, buildCacheKey2), c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
    }

    @Override
    public c0.d.k<List<String>> loadRecent(int i) {
        // Keyed by page number only, so a stored list also ignores later changes to recent
        // searches.
        List<String> cached = this.tagsCacheByPage.get(i);
        if (cached != null) {
            return new u<>(cached);
        }
        List<String> recentSearches = this.sharedPreferences.getRecentSearches();
        c0.d.k source;
        // The choice is the same as in fetchSuggestions: related products when recent searches
        // exist, most-viewed otherwise.
        if (!recentSearches.isEmpty()) {
            String operationId = RelatedProductIdsQuery.OPERATION_ID;
            w.g.e.u.c0.i.a.f(recentSearches, "ids == null");
            RelatedProductIdsQuery query = new RelatedProductIdsQuery(recentSearches, i);
            Object client = this.apolloClient.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
            source = z.c.a.r.b.a(((z.c.a.d) client).a(query)).u(IdTagsMapper.INSTANCE);
        } else {
            String operationId = MostViewedIdsQuery.OPERATION_ID;
            MostViewedIdsQuery query = new MostViewedIdsQuery(i);
            Object client = this.apolloClient.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
            source = z.c.a.r.b.a(((z.c.a.d) client).a(query)).u(CategoryTagsMapper.INSTANCE);
        }
        return source.l(new IdTagsCacheWriter(this, i), c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
    }

    /**
     * This follows the other mappers but reads recos.related. Null and empty product ids are
     * dropped and response order is kept.
     */
    public static final class TagNamesMapper implements c0.d.v.g {

        public static final SharedPrefsTagsRepository.TagNamesMapper INSTANCE = new SharedPrefsTagsRepository.TagNamesMapper();

        public TagNamesMapper() {
        }

        @Override
        public Object a(Object o) {
            z.c.a.i.k response = (z.c.a.i.k) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
            RelatedProductIdsQuery2.Data data = (RelatedProductIdsQuery2.Data) response.b;
            Iterable iterable = null;
            RelatedProductIdsQuery2.Recos recos;
            if (data == null) {
                recos = null;
            } else {
                recos = data.recos;
            }
            if (recos != null) {
                RelatedProductIdsQuery2.Toplist toplist = recos.related;
                if (toplist != null) {
                    iterable = toplist.primary;
                }
            }
            if (iterable == null) {
                iterable = v_2.m;
            }
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (RelatedProductIdsQuery2.Primary primary : (Iterable<RelatedProductIdsQuery2.Primary>) iterable) {
                String id = primary.productId;
                if (id == null) {
                    id = "";
                }
                list.add(id);
            }
            // Keep only non-empty ids
            ArrayList result = new ArrayList<>();
            for (Object element : list) {
                String it2 = (String) element;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it2, "it");
                if (it2.length() > 0) {
                    result.add(element);
                }
            }
            return t.u0(result);
        }
    }

}
