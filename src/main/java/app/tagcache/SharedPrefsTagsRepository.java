/*
 * Supplies product id lists for tag suggestions and for the int-keyed recent listing, answering
 * from in-memory maps when it can and otherwise querying the GraphQL client. Each public method
 * first looks up its map. On a miss it chooses a query by whether the saved recent searches are
 * empty: with searches it uses a related-products query seeded by them, and without searches it
 * uses a most-viewed query. Each network Observable carries a doOnNext writer, so a map is filled
 * only when a result is emitted to a subscriber. The maps are plain LinkedHashMaps shared by all
 * callers of this instance.
 */
package app.tagcache;

import app.filter.source.SuggestionCache;
import app.settings.AppSharedPreferences;

import io.reactivex.Observable;

import kotlin.collections.CollectionsKt;
import java.util.Collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.MostViewedIdsQuery;
import unnamed.MostViewedIdsWithTagsQuery;
import unnamed.RelatedProductIdsQuery;
import unnamed.RelatedProductIdsQuery2;

public final class SharedPrefsTagsRepository implements SuggestionCache {

    /**
     * Dagger's Lazy resolves the client on the first get, so lookups that are served from the maps
     * never create it.
     */
    public final dagger.Lazy<com.apollographql.apollo.ApolloClient> apolloClient;

    public final AppSharedPreferences sharedPreferences;

    /**
     * Filled by fetchSuggestions through PrimaryKeyCacheWriter and read back with the same
     * buildCacheKey string.
     */
    public Map<String, List<String>> tagsCacheByKey = new LinkedHashMap<>();

    /**
     * Written by SecondaryKeyCacheWriter.
     */
    public Map<String, List<String>> tagsCacheByAltKey = new LinkedHashMap<>();

    /**
     * Filled by loadRecent through IdTagsCacheWriter and keyed by its int argument.
     */
    public Map<Integer, List<String>> tagsCacheByPage = new LinkedHashMap<>();

    public SharedPrefsTagsRepository(dagger.Lazy<com.apollographql.apollo.ApolloClient> lazy, AppSharedPreferences sharedPreferences) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(lazy, "apolloClient");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sharedPreferences, "appSharedPreferences");
        this.apolloClient = lazy;
        this.sharedPreferences = sharedPreferences;
    }

    // Key is the number followed by the tags joined with "-"
    public final String buildCacheKey(List<String> list, int i) {
        // A limit of -1 keeps every tag, and the tag order changes the key. With tags red, blue
        // and 3 the key is "3--red-blue", blue then red gives "3--blue-red", and an empty list
        // gives "3--".
        String k0 = CollectionsKt.joinToString(list, "-", "", "", -1, "...", null);
        return i + "--" + k0;
    }

    /**
     * Sends the related-products query carrying both the id list and the tags, then maps the
     * response with TagNamesMapper. The Utils checks throw if either list is null. No cache writer
     * is attached here, because fetchSuggestions adds it.
     */
    public final Observable<List<String>> fetchTagsByIdsAndTags(List<String> list, List<String> list2, int i) {
        String operationId = RelatedProductIdsQuery2.OPERATION_ID;
        com.apollographql.apollo.api.internal.Utils.checkNotNull(list, "ids == null");
        com.apollographql.apollo.api.internal.Utils.checkNotNull(list2, "tags == null");
        RelatedProductIdsQuery2 query = new RelatedProductIdsQuery2(list, i, list2);
        Object client = this.apolloClient.get();
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
        return ApolloObservables.from(((com.apollographql.apollo.ApolloClient) client).query(query)).map(TagNamesMapper.INSTANCE);
    }

    @Override
    public Observable<List<String>> fetchSuggestions(List<String> list, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(list, "tags");
        // The key covers only the tags and the int, not the saved searches, so a stored list keeps
        // being returned for those arguments even after the searches change.
        String cacheKey = buildCacheKey(list, i);
        List<String> cached = this.tagsCacheByKey.get(cacheKey);
        // The map is checked when this method is called, not on subscription, so a second call
        // made before the first request has emitted also goes to the network.
        if (cached != null) {
            // A cache hit emits the stored list once and completes without touching the client.
            return Observable.just(cached);
        }
        List<String> recentSearches = this.sharedPreferences.getRecentSearches();
        Observable source;
        // Non-empty saved searches seed a query for ids related to them; otherwise the most-viewed
        // query is used for the same tags and int.
        if (!recentSearches.isEmpty()) {
            source = fetchTagsByIdsAndTags(recentSearches, list, i);
        } else {
            String operationId = MostViewedIdsWithTagsQuery.OPERATION_ID;
            com.apollographql.apollo.api.internal.Utils.checkNotNull(list, "tags == null");
            MostViewedIdsWithTagsQuery query = new MostViewedIdsWithTagsQuery(i, list);
            Object client = this.apolloClient.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
            source = ApolloObservables.from(((com.apollographql.apollo.ApolloClient) client).query(query)).map(ProductTagsMapper.INSTANCE);
        }
        // Built from the same inputs as cacheKey, so it is the same string.
        String buildCacheKey2 = buildCacheKey(list, i);
        // The writer runs on each emission before it reaches the subscriber; a request that fails
        // emits nothing, so nothing is stored.
        return source.doOnNext(new PrimaryKeyCacheWriter(this, buildCacheKey2));
    }

    @Override
    public Observable<List<String>> loadRecent(int i) {
        // The int is boxed for the lookup; as with fetchSuggestions, the saved searches are not
        // part of the key.
        List<String> cached = this.tagsCacheByPage.get(i);
        if (cached != null) {
            return Observable.just(cached);
        }
        List<String> recentSearches = this.sharedPreferences.getRecentSearches();
        Observable source;
        // With saved searches, their ids seed the related-products query; otherwise the plain
        // most-viewed query is sent with just the int.
        if (!recentSearches.isEmpty()) {
            String operationId = RelatedProductIdsQuery.OPERATION_ID;
            com.apollographql.apollo.api.internal.Utils.checkNotNull(recentSearches, "ids == null");
            RelatedProductIdsQuery query = new RelatedProductIdsQuery(recentSearches, i);
            Object client = this.apolloClient.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
            source = ApolloObservables.from(((com.apollographql.apollo.ApolloClient) client).query(query)).map(IdTagsMapper.INSTANCE);
        } else {
            String operationId = MostViewedIdsQuery.OPERATION_ID;
            MostViewedIdsQuery query = new MostViewedIdsQuery(i);
            Object client = this.apolloClient.get();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(client, "apolloClient.get()");
            source = ApolloObservables.from(((com.apollographql.apollo.ApolloClient) client).query(query)).map(CategoryTagsMapper.INSTANCE);
        }
        // Both branches feed the same page-keyed writer, so the next call with this int returns
        // the stored list without a query.
        return source.doOnNext(new IdTagsCacheWriter(this, i));
    }

    /**
     * Maps RelatedProductIdsQuery2 responses, read through recos.related, to the ordered list of
     * non-empty product ids for fetchTagsByIdsAndTags; a null at any level gives an empty list.
     */
    public static final class TagNamesMapper implements io.reactivex.functions.Function {

        public static final SharedPrefsTagsRepository.TagNamesMapper INSTANCE = new SharedPrefsTagsRepository.TagNamesMapper();

        public TagNamesMapper() {
        }

        @Override
        public Object apply(Object o) {
            com.apollographql.apollo.api.Response response = (com.apollographql.apollo.api.Response) o;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
            RelatedProductIdsQuery2.Data data = (RelatedProductIdsQuery2.Data) response.getData();
            Iterable iterable = null;
            RelatedProductIdsQuery2.Recos recos;
            if (data == null) {
                recos = null;
            } else {
                recos = data.recos;
            }
            if (recos != null) {
                RelatedProductIdsQuery2.Related toplist = recos.related;
                if (toplist != null) {
                    iterable = toplist.primary;
                }
            }
            if (iterable == null) {
                iterable = Collections.emptyList();
            }
            // The capacity is the source size for a Collection, otherwise 10.
            ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
            for (RelatedProductIdsQuery2.Primary primary : (Iterable<RelatedProductIdsQuery2.Primary>) iterable) {
                String id = primary.productId;
                // Null is turned into an empty string so the filter below drops it; "a", null, "b"
                // gives "a", "b".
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
            return CollectionsKt.toList(result);
        }
    }

}
