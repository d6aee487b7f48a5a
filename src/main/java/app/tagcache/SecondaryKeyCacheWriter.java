package app.tagcache;

import java.util.List;
import java.util.Map;

/**
 * Stores each result in tagsCacheByAltKey under the key fixed at construction. A newer result for
 * that key replaces the older one.
 */
public final class SecondaryKeyCacheWriter implements c0.d.v.e {

    public final SharedPrefsTagsRepository repository;

    public final String key;

    public SecondaryKeyCacheWriter(SharedPrefsTagsRepository sharedPrefsTagsRepository, String str) {
        this.repository = sharedPrefsTagsRepository;
        this.key = str;
    }

    @Override
    public void a(Object o) {
        List list = (List) o;
        Map<String, List<String>> cache = this.repository.tagsCacheByAltKey;
        String cacheKey = this.key;
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(list, "it");
        cache.put(cacheKey, list);
    }
}
