package app.tagcache;

import app.filter.source.SuggestionSource;

import c0.d.w.e.c.u;

import e0.t.t;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.MostBoughtIdsQuery;
import unnamed.MostBoughtIdsWithTagsQuery;

/**
 * Serves suggestion ids from two in-memory maps and fills them from query results. Nothing in this
 * class removes an entry.
 */
public final class TagsRepository implements SuggestionSource {

    public final a0.a<z.c.a.d> apolloClient;

    public Map<String, List<String>> tagsCacheByKey = new LinkedHashMap<>();

    public Map<Integer, List<String>> tagsCacheById = new LinkedHashMap<>();

    public TagsRepository(a0.a<z.c.a.d> lazy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazy, "apolloClient");
        this.apolloClient = lazy;
    }

    // Key is the number followed by the tags joined with "-"
    public final String buildCacheKey(List<String> list, int i) {
        // "--" separates the number from the joined tags, so the same tags with different numbers
        // get different keys.
        String k0 = t.k0(list, "-", null, null, 0, null, null, 62);
        return i + "--" + k0;
    }

    @Override
    public c0.d.k<List<String>> fetchSuggestions(List<String> list, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "tags");
        String cacheKey = buildCacheKey(list, i);
        List<String> cached = this.tagsCacheByKey.get(cacheKey);
        // A hit returns the stored list without touching the client.
        if (cached != null) {
            return new u<>(cached);
        }
        // This is the same key as the lookup, so the next call with these tags and this number
        // finds the stored result.
        String writerKey = buildCacheKey(list, i);
        String operationId = MostBoughtIdsWithTagsQuery.OPERATION_ID;
        w.g.e.u.c0.i.a.f(list, "tags == null");
        MostBoughtIdsWithTagsQuery query = new MostBoughtIdsWithTagsQuery(i, list);
        Object client = this.apolloClient.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
        return z.c.a.r.b.a(((z.c.a.d) client).a(query)).u(GroupTagsMapper.INSTANCE).l(new StringKeyCacheWriter(this, writerKey), c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
    }

    @Override
    public c0.d.k<List<String>> loadRecent(int i) {
        // Keyed by the number alone, separately from the tag-keyed map.
        List<String> cached = this.tagsCacheById.get(i);
        if (cached != null) {
            return new u<>(cached);
        }
        String operationId = MostBoughtIdsQuery.OPERATION_ID;
        MostBoughtIdsQuery query = new MostBoughtIdsQuery(i);
        Object client = this.apolloClient.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
        return z.c.a.r.b.a(((z.c.a.d) client).a(query)).u(PageTagsMapper.INSTANCE).l(new IntKeyCacheWriter(this, i), c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
    }
}
