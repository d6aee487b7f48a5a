/*
 * Fetches posts for a user through the API client and keeps each post it receives in an in-memory
 * map. The fetch method builds the request from the client's app and store ids and the caller's
 * arguments. It then attaches a side effect that fills postsByCode as each list passes downstream.
 * The map belongs to the repository and is shared by all calls, and nothing in this class removes
 * entries, so it grows with each fetch.
 */
package app.tagcache;

import app.shopify.ShopifyApiClient;

import com.dorravex.android.network.ShoppableInstagramPost;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

public final class InstagramPostRepository {

    public final ShopifyApiClient endpoint;
    /**
     * Keyed by each post's imageUrl, with a null imageUrl stored under the empty string.
     */
    public final HashMap<String, ShoppableInstagramPost> postsByCode;

    public InstagramPostRepository(ShopifyApiClient shopifyApiClient) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(shopifyApiClient, "apiEndpoint");
        this.endpoint = shopifyApiClient;
        this.postsByCode = new HashMap<>();
    }

    public final io.reactivex.Observable<List<ShoppableInstagramPost>> fetchInstagramPosts(String str, String str2, int i) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "username");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "type");
        ShopifyApiClient endpoint = this.endpoint;
        Objects.requireNonNull(endpoint);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str, "username");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(str2, "type");
        // The username is passed for three of the arguments. The app and store ids are read from
        // their providers each time this method is called.
        io.reactivex.Observable<List<ShoppableInstagramPost>> request = endpoint.api.getShoppableInstagramPosts(endpoint.appIdProvider.get(), endpoint.storeIdProvider.get(), str, str, str, str2, 10, i);
        // Remember every fetched post by its key
        io.reactivex.functions.Consumer<List<ShoppableInstagramPost>> cacheWriter = new io.reactivex.functions.Consumer<List<ShoppableInstagramPost>>() {

            @Override
            public void accept(List<ShoppableInstagramPost> o) {
                Iterable iterable = (List) o;
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(iterable, "posts");
                InstagramPostRepository repository = InstagramPostRepository.this;
                for (ShoppableInstagramPost shoppableInstagramPost : (Iterable<ShoppableInstagramPost>) iterable) {
                    HashMap<String, ShoppableInstagramPost> posts = repository.postsByCode;
                    String key = shoppableInstagramPost.imageUrl;
                    // Posts that have no imageUrl all share the empty key, so only the last one of
                    // them stays in the map, and a later post with the same key replaces an
                    // earlier one.
                    if (key == null) {
                        key = "";
                    }
                    posts.put(key, shoppableInstagramPost);
                }
            }
        };
        // The map is written only for lists that actually pass through this Observable, so nothing
        // is stored until a subscriber receives results.
        return request.doOnNext(cacheWriter);
    }
}
