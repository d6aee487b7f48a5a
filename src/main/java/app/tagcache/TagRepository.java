/*
 * Supplies the tags of a product category, grouped under the app's configured custom filters.
 * getCategoryGroups first looks in the in-memory tagsByCategory map. On a miss it fetches the list
 * through ShopifyApiClient and stores each emitted list in that map, so later calls for that
 * category reuse it; this class never removes entries. Either way, the raw list is then matched by
 * tag value against AppConfig's customFilters. The result is one TagGroup per configured filter
 * key.
 */
package app.tagcache;

import app.shopify.ShopifyApiClient;
import app.settings.AppConfig;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import com.dorravex.model.Tag;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

public final class TagRepository {

    public final AppConfig appConfig;
    public final ShopifyApiClient appEndpoint;
    /**
     * Maps a category id to the raw tag list fetched for it. It is written only inside the
     * doOnNext below, so an entry appears once a fetch emits, not when the fetch is requested.
     */
    public HashMap<String, List<Tag>> tagsByCategory;

    public TagRepository(AppConfig appConfig, ShopifyApiClient appEndpoint) {
        Intrinsics.checkNotNullParameter(appConfig, "appConfig");
        Intrinsics.checkNotNullParameter(appEndpoint, "appEndpoint");
        this.appConfig = appConfig;
        this.appEndpoint = appEndpoint;
        tagsByCategory = new HashMap<>();
    }

    public final Observable<List<TagGroup>> getCategoryGroups(final String str) {
        Observable<List<Tag>> observableU;
        Intrinsics.checkNotNullParameter(str, "categoryId");
        // A cache hit skips the network entirely, and the stored list goes straight into the same
        // mapping step as fetched data.
        List<Tag> list = tagsByCategory.get(str);
        if (list != null) {
            observableU = Observable.just(list);
        } else {
            ShopifyApiClient shopifyApiClient = this.appEndpoint;
            Objects.requireNonNull(shopifyApiClient);
            Intrinsics.checkNotNullParameter(str, "categoryId");
            // resolveStoreKey is called separately for two arguments, and the category id is
            // passed last.
            observableU = shopifyApiClient.service.fetchCategoryTags(shopifyApiClient.appConstants.getAuthToken(), shopifyApiClient.constants.resolveStoreKey(), shopifyApiClient.constants.resolveStoreKey(), str);
            // Cache the fetched tags for this category
            Consumer consumer = new Consumer() {
                @Override
                public void accept(Object obj) {
                    List tags = (List) obj;
                    Map map = TagRepository.this.tagsByCategory;
                    Intrinsics.checkNotNullExpressionValue(tags, "it");
                    map.put(str, tags);
                }
            };
            // The cache is written as a side effect of emission. A fetch that fails without
            // emitting leaves no entry, so the next call fetches again.
            observableU = observableU.doOnNext(consumer);
        }
        // Example: customFilters {Color: [red, blue], Size: [S]} with category tags [blue, S,
        // green] gives [TagGroup(Color, [blue]), TagGroup(Size, [S])]. The tag green matches no
        // filter and is dropped.
        return observableU.map(new Function() {
            @Override
            public Object apply(Object obj) {
                List list1 = (List) obj;
                Intrinsics.checkNotNullParameter(list1, "it");
                Map<String, List<Tag>> tagFilters = TagRepository.this.appConfig.getInfo().customFilters;
                Set<String> setKeySet = tagFilters.keySet();
                // Every key is seeded with an empty list, so each configured filter yields a
                // TagGroup even when nothing matches. LinkedHashMap keeps the keys in the order
                // they were seeded.
                LinkedHashMap map = new LinkedHashMap<>();
                Iterator<String> it = setKeySet.iterator();
                while (it.hasNext()) {
                    map.put(it.next(), new ArrayList<>());
                }
                // Put each category tag under every configured filter group holding a tag with the same value
                for (String key : setKeySet) {
                    Iterable iterable = tagFilters.get(key);
                    if (iterable == null) {
                        iterable = CollectionsKt.emptyList();
                    }
                    for (Tag tag : (List<Tag>) list1) {
                        ArrayList arrayList2 = new ArrayList<>();
                        for (Object obj3 : iterable) {
                            // Matching compares Tag.value only. The configured filter tag, not the
                            // category tag, is what gets stored, so its other fields come from
                            // configuration.
                            if (Intrinsics.areEqual(((Tag) obj3).value, tag.value)) {
                                arrayList2.add(obj3);
                            }
                        }
                        // Only the first configured tag with this value is taken per category tag.
                        // A value repeated in the category list therefore adds that tag again.
                        Tag firstMatch = (Tag) CollectionsKt.firstOrNull(arrayList2);
                        if (firstMatch != null) {
                            List groupTags = (List) map.get(key);
                            if (groupTags == null) {
                                continue;
                            }
                            groupTags.add(firstMatch);
                        }
                    }
                }
                ArrayList arrayList3 = new ArrayList<>();
                // Groups come out in the key order of customFilters, including those left empty.
                for (String key : setKeySet) {
                    List groupTags = (List) map.get(key);
                    if (groupTags == null) {
                        groupTags = CollectionsKt.emptyList();
                    }
                    arrayList3.add(new TagGroup(key, groupTags));
                }
                return arrayList3;
            }
        });
    }
}
