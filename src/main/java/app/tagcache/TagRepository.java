package app.tagcache;

import app.shopify.ShopifyApiClient;
import app.core.settings.AppConfig;

import c0.d.k;
import c0.d.w.e.c.u;

import com.dorravex.model.Tag;

import e0.t.t;
import e0.t.v_2;

import z.f.x0.f0.d.g;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Caches tags per category and sorts them into the tag filter groups set in the app config.
 */
public final class TagRepository {

    public final AppConfig appConfig;
    public final ShopifyApiClient appEndpoint;
    /**
     * Keyed by category id. An entry is written only when a fetch emits a list, and an empty list
     * counts as cached.
     */
    public HashMap<String, List<Tag>> tagsByCategory;

    public TagRepository(AppConfig appConfig, ShopifyApiClient appEndpoint) {
        g.k(appConfig, "appConfig");
        g.k(appEndpoint, "appEndpoint");
        this.appConfig = appConfig;
        this.appEndpoint = appEndpoint;
        tagsByCategory = new HashMap<>();
    }

    /**
     * Builds one TagGroup per configured filter key, in the key order of the config map. A cached
     * list is reused; otherwise the category tags are fetched and stored on arrival.
     */
    public final k<List<TagGroup>> getCategoryGroups(final String str) {
        k<List<Tag>> observableU;
        g.k(str, "categoryId");
        List<Tag> list = tagsByCategory.get(str);
        if (list != null) {
            observableU = new u<>(list);
        } else {
            ShopifyApiClient shopifyApiClient = this.appEndpoint;
            Objects.requireNonNull(shopifyApiClient);
            g.k(str, "categoryId");
            // The resolved store key is passed as two separate arguments.
            observableU = shopifyApiClient.service.fetchCategoryTags(shopifyApiClient.appConstants.getAuthToken(), shopifyApiClient.constants.resolveStoreKey(), shopifyApiClient.constants.resolveStoreKey(), str);
            // Cache the fetched tags for this category
            c0.d.v.e consumer = new c0.d.v.e() {
                @Override
                public void a(Object obj) {
                    List tags = (List) obj;
                    Map map = TagRepository.this.tagsByCategory;
                    g.j(tags, "it");
                    // Once stored, later calls for this category skip the request, because only a
                    // missing entry triggers a fetch.
                    map.put(str, tags);
                }
            };
            c0.d.v.e<Object> consumer2 = c0.d.w.b.a.d;
            c0.d.v.a action = c0.d.w.b.a.c_3;
            observableU = observableU.l(consumer, consumer2, action, action);
        }
        return observableU.u(new c0.d.v.g() {
            @Override
            public Object a(Object obj) {
                List list1 = (List) obj;
                g.k(list1, "it");
                Map<String, List<Tag>> tagFilters = TagRepository.this.appConfig.getInfo().tagFilters;
                Set<String> setKeySet = tagFilters.keySet();
                // Seeded with every key first, so groups keep config order and a key with no
                // matches still gives an empty group.
                LinkedHashMap map = new LinkedHashMap<>();
                Iterator<String> it = setKeySet.iterator();
                while (it.hasNext()) {
                    map.put(it.next(), new ArrayList<>());
                }
                // Put each category tag under every configured filter group holding a tag with the same value
                for (String key : setKeySet) {
                    Iterable iterable = tagFilters.get(key);
                    if (iterable == null) {
                        iterable = v_2.m;
                    }
                    for (Tag tag : (List<Tag>) list1) {
                        // Gathers the configured tags whose value equals this category tag's
                        // value, so titles come from config. Example: category [red, blue], group
                        // "Colour" [red, green] gives Colour [red].
                        ArrayList arrayList2 = new ArrayList<>();
                        for (Object obj3 : iterable) {
                            if (g.f(((Tag) obj3).value, tag.value)) {
                                arrayList2.add(obj3);
                            }
                        }
                        Tag firstMatch = (Tag) t.f0(arrayList2);
                        // A category tag with no configured match adds nothing to this group.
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
                for (String key : setKeySet) {
                    List groupTags = (List) map.get(key);
                    if (groupTags == null) {
                        groupTags = v_2.m;
                    }
                    arrayList3.add(new TagGroup(key, groupTags));
                }
                return arrayList3;
            }
        });
    }
}
