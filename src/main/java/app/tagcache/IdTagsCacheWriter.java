/*
 * RxJava consumer that SharedPrefsTagsRepository.loadRecent attaches with doOnNext, storing each
 * emitted id list in tagsCacheByPage under the int given at construction. Later calls with the
 * same int are then answered from that map.
 */
package app.tagcache;

import java.util.List;
import java.util.Map;

public final class IdTagsCacheWriter implements io.reactivex.functions.Consumer {

    public final SharedPrefsTagsRepository repository;

    public final int key;

    public IdTagsCacheWriter(SharedPrefsTagsRepository sharedPrefsTagsRepository, int i) {
        this.repository = sharedPrefsTagsRepository;
        this.key = i;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        Map<Integer, List<String>> cache = this.repository.tagsCacheByPage;
        Integer cacheKey = this.key;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        // A second emission for the same key replaces the earlier list.
        cache.put(cacheKey, list);
    }
}
