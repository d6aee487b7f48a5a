/*
 * Maps each MostBoughtIdsQuery response to the ordered list of its non-empty product ids, as the
 * map step in TagsRepository.loadRecent. The response must be non-null. Ids are copied in response
 * order with null replaced by an empty string, and a second pass keeps only strings longer than
 * zero characters. IntKeyCacheWriter then stores that list.
 */
package app.tagcache;

import kotlin.collections.CollectionsKt;
import java.util.Collections;

import java.util.ArrayList;

import unnamed.MostBoughtIdsQuery;

/**
 * Turns a MostBoughtIdsQuery response into its product ids. When data, recos, toplist or primary
 * is null, the loop runs over an empty list instead.
 */
public final class PageTagsMapper implements io.reactivex.functions.Function {

    /**
     * Shared instance; apply holds no state, so it can be reused across streams.
     */
    public static final PageTagsMapper INSTANCE = new PageTagsMapper();

    public PageTagsMapper() {
    }

    @Override
    public Object apply(Object o) {
        com.apollographql.apollo.api.Response response = (com.apollographql.apollo.api.Response) o;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(response, "it");
        MostBoughtIdsQuery.Data data = (MostBoughtIdsQuery.Data) response.getData();
        Iterable iterable = null;
        MostBoughtIdsQuery.Recos recos;
        if (data == null) {
            recos = null;
        } else {
            recos = data.recos;
        }
        if (recos != null) {
            MostBoughtIdsQuery.Toplist toplist = recos.toplist;
            if (toplist != null) {
                iterable = toplist.primary;
            }
        }
        if (iterable == null) {
            iterable = Collections.emptyList();
        }
        // The capacity is the source size for a Collection, otherwise 10.
        ArrayList list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(iterable, 10));
        for (MostBoughtIdsQuery.Primary primary : (Iterable<MostBoughtIdsQuery.Primary>) iterable) {
            String id = primary.productId;
            // Null turns into an empty string so the length check removes it; for "a", null, "b"
            // the result is "a", "b".
            if (id == null) {
                id = "";
            }
            list.add(id);
        }
        // Keep only non-empty ids
        ArrayList result = new ArrayList<>();
        for (Object element : list) {
            String it = (String) element;
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(it, "it");
            if (it.length() > 0) {
                result.add(element);
            }
        }
        return CollectionsKt.toList(result);
    }
}
