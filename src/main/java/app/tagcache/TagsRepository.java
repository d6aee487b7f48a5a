/*
 * Supplies product id lists for tag suggestions and for the int-keyed recent listing from
 * most-bought queries, and keeps each mapped result in memory. Each public method looks up its map
 * first and, on a hit, returns the stored list at once. On a miss it queries through the lazily
 * resolved client, maps the response to ids, and attaches a doOnNext writer that stores the list.
 * Saved searches play no part, so the query depends only on the arguments.
 */
package app.tagcache;

import app.filter.source.SuggestionSource;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.MostBoughtIdsQuery;
import unnamed.MostBoughtIdsWithTagsQuery;

public final class TagsRepository implements SuggestionSource {

    /**
     * Dagger's Lazy creates the client on the first get, so lookups served from the maps never
     * resolve it.
     */
    public final dagger.Lazy<com.apollographql.apollo.ApolloClient> apolloClient;

    /**
     * Keyed by buildCacheKey output and filled by StringKeyCacheWriter.
     */
    public Map<String, List<String>> tagsCacheByKey = new LinkedHashMap<>();

    /**
     * Keyed by the int given to loadRecent and filled by IntKeyCacheWriter.
     */
    public Map<Integer, List<String>> tagsCacheById = new LinkedHashMap<>();

    public TagsRepository(dagger.Lazy<com.apollographql.apollo.ApolloClient> lazy) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazy, "apolloClient");
        this.apolloClient = lazy;
    }

    // Key is the number followed by the tags joined with "-"
    public final String buildCacheKey(List<String> list, int i) {
        // Every tag is kept because the limit is -1, and the order matters: tags red, blue with 2
        // give "2--red-blue", and no tags give "2--".
        String k0 = CollectionsKt.joinToString(list, "-", "", "", -1, "...", null);
        return i + "--" + k0;
    }

    @Override
    public Observable<List<String>> fetchSuggestions(List<String> list, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "tags");
        String cacheKey = buildCacheKey(list, i);
        // The lookup happens when the method is called, so calls made before the first response is
        // emitted each send their own query.
        List<String> cached = this.tagsCacheByKey.get(cacheKey);
        if (cached != null) {
            return Observable.just(cached);
        }
        String writerKey = buildCacheKey(list, i);
        String operationId = MostBoughtIdsWithTagsQuery.OPERATION_ID;
        com.apollographql.apollo.api.internal.Utils.checkNotNull(list, "tags == null");
        MostBoughtIdsWithTagsQuery query = new MostBoughtIdsWithTagsQuery(i, list);
        Object client = this.apolloClient.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
        // The Utils check throws if the tags list is null. The writer stores each mapped list
        // before the subscriber receives it, and a failed request stores nothing.
        return ApolloObservables.from(((com.apollographql.apollo.ApolloClient) client).query(query)).map(GroupTagsMapper.INSTANCE).doOnNext(new StringKeyCacheWriter(this, writerKey));
    }

    @Override
    public Observable<List<String>> loadRecent(int i) {
        // The int is boxed for the lookup; a hit is emitted once without touching the client.
        List<String> cached = this.tagsCacheById.get(i);
        if (cached != null) {
            return Observable.just(cached);
        }
        String operationId = MostBoughtIdsQuery.OPERATION_ID;
        MostBoughtIdsQuery query = new MostBoughtIdsQuery(i);
        Object client = this.apolloClient.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
        // On a miss the query is sent with just the int, and the mapped list is stored under that
        // same int.
        return ApolloObservables.from(((com.apollographql.apollo.ApolloClient) client).query(query)).map(PageTagsMapper.INSTANCE).doOnNext(new IntKeyCacheWriter(this, i));
    }
}
