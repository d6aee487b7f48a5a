/*
 * RxJava consumer that SharedPrefsTagsRepository.fetchSuggestions attaches with doOnNext, storing
 * each emitted id list in tagsCacheByKey under the string key built by buildCacheKey.
 */
package app.tagcache;

import java.util.List;
import java.util.Map;

public final class PrimaryKeyCacheWriter implements io.reactivex.functions.Consumer {

    public final SharedPrefsTagsRepository repository;

    public final String key;

    public PrimaryKeyCacheWriter(SharedPrefsTagsRepository sharedPrefsTagsRepository, String str) {
        this.repository = sharedPrefsTagsRepository;
        this.key = str;
    }

    @Override
    public void accept(Object o) {
        List list = (List) o;
        Map<String, List<String>> cache = this.repository.tagsCacheByKey;
        String cacheKey = this.key;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        // If an entry with the same key already exists, it is replaced.
        cache.put(cacheKey, list);
    }
}
