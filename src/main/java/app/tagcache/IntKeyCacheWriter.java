/*
 * RxJava consumer that TagsRepository.loadRecent attaches with doOnNext, storing each emitted id
 * list in tagsCacheById under the int given at construction.
 */
package app.tagcache;

import java.util.List;
import java.util.Map;

public final class IntKeyCacheWriter implements io.reactivex.functions.Consumer {

    public final TagsRepository repository;

    public final int key;

    public IntKeyCacheWriter(TagsRepository tagsRepository, int i) {
        this.repository = tagsRepository;
        this.key = i;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        Map<Integer, List<String>> cache = this.repository.tagsCacheById;
        Integer cacheKey = this.key;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        // An existing entry for the same int is replaced by the newer list.
        cache.put(cacheKey, list);
    }
}
