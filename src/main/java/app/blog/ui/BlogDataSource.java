package app.blog.ui;

import app.shopify.ShopifyApiClient;
import com.dorravex.model.BlogCategory;
import com.dorravex.model.BlogPost;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

/**
 * In-memory blog cache. Entries are added only as side effects of successful loads; they are
 * overwritten and never removed.
 */
public final class BlogDataSource {
    public List<BlogCategory> categories;
    public final Map<String, List<BlogPost>> postsByCategory;
    public final Map<String, BlogPost> postsById;
    public final Map<Integer, List<BlogPost>> postsByPage;
    public final ShopifyApiClient vennEndpoint;

    public BlogDataSource(ShopifyApiClient vennEndpoint2) {
        Intrinsics.checkNotNullParameter(vennEndpoint2, "vennEndpoint");
        this.vennEndpoint = vennEndpoint2;
        this.postsByPage = Collections.synchronizedMap(new LinkedHashMap<Integer, List<BlogPost>>());
        this.categories = kotlin.collections.CollectionsKt.emptyList();
        this.postsById = Collections.synchronizedMap(new LinkedHashMap<String, BlogPost>());
        this.postsByCategory = Collections.synchronizedMap(new LinkedHashMap<String, List<BlogPost>>());
    }

    public final Observable<List<BlogCategory>> loadCategories() {
        ShopifyApiClient endpoint = this.vennEndpoint;
        // Categories are replaced only when the request emits. On failure the previous list is
        // kept.
        return endpoint.api.getBlogCategories(endpoint.appIdProvider.get(), endpoint.localeProvider.get()).doOnNext(new Consumer<List<BlogCategory>>() {
            @Override
            public final void accept(List<BlogCategory> list) {
                BlogDataSource blogDataSource = BlogDataSource.this;
                Intrinsics.checkNotNullExpressionValue(list, "it");
                blogDataSource.categories = list;
            }
        });
    }

    public final Observable<List<BlogPost>> loadPostsByCategory(final String str) {
        ShopifyApiClient endpoint = this.vennEndpoint;
        return endpoint.api.getBlogPostsByCategory(endpoint.appIdProvider.get(), endpoint.localeProvider.get(), str).doOnNext(new Consumer<List<BlogPost>>() {
            @Override
            public final void accept(List<BlogPost> list) {
                Intrinsics.checkNotNullExpressionValue(list, "blogPosts");
                BlogDataSource blogDataSource = BlogDataSource.this;
                // A post id already cached is overwritten, so the newest copy wins.
                for (BlogPost blogPost : list) {
                    blogDataSource.postsById.put(blogPost.id, blogPost);
                }
                // The category's list is replaced as a whole. Posts from an older list stay in
                // postsById.
                BlogDataSource.this.postsByCategory.put(str, list);
            }
        });
    }

    // Default-argument bridge: bit 0 of the mask means the count was omitted and defaults to 10.
    public static Observable<List<BlogPost>> loadPostsOrDefault$default(BlogDataSource blogDataSource, int i, int i2) {
        if ((i2 & 1) != 0) {
            i = 10;
        }
        // The request is built whether or not the page is cached; a cached list only changes what
        // startWith wraps around it.
        List<BlogPost> list = blogDataSource.postsByPage.get(Integer.valueOf(i));
        Observable<List<BlogPost>> loadPostsPage = blogDataSource.loadPostsPage(i);
        return list != null ? loadPostsPage.startWith(list) : loadPostsPage;
    }

    public final Observable<List<BlogPost>> loadPostsPage(final int i) {
        ShopifyApiClient endpoint = this.vennEndpoint;
        // i is both the request argument and the postsByPage key, so repeated calls with the same
        // i overwrite one entry.
        return endpoint.api.getBlogPosts(endpoint.appIdProvider.get(), endpoint.localeProvider.get(), i).doOnNext(new Consumer<List<BlogPost>>() {
            @Override
            public final void accept(List<BlogPost> list) {
                List<BlogPost> list2 = list;
                Intrinsics.checkNotNullExpressionValue(list2, "blogPosts");
                // The page is stored before its posts are indexed by id.
                BlogDataSource.this.postsByPage.put(Integer.valueOf(i), list2);
                BlogDataSource blogDataSource = BlogDataSource.this;
                for (BlogPost blogPost : list2) {
                    blogDataSource.postsById.put(blogPost.id, blogPost);
                }
            }
        });
    }

    /**
     * The default page of posts: the cached list first when there is one, then the fresh load.
     */
    public final Observable<List<BlogPost>> loadPostsOrDefault() {
        return loadPostsOrDefault$default(this, 0, 1);
    }

    /**
     * A fresh load of the default page of posts.
     */
    public final Observable<List<BlogPost>> loadPosts() {
        return loadPostsPage(10);
    }

    /**
     * The category's cached posts when it was loaded before, else a load of them.
     */
    public final Observable<List<BlogPost>> getPostsByCategoryOrLoad(String categoryId) {
        List<BlogPost> list = this.postsByCategory.get(categoryId);
        return list != null ? Observable.just(list) : loadPostsByCategory(categoryId);
    }

    /**
     * The cached post with this id, else the post loaded by its article id and cached.
     */
    public final Observable<BlogPost> getPostById(String id) {
        BlogPost blogPost = this.postsById.get(id);
        if (blogPost != null) {
            return Observable.just(blogPost);
        }
        ShopifyApiClient endpoint = this.vennEndpoint;
        return endpoint.api.getArticle(endpoint.appIdProvider.get(), endpoint.localeProvider.get(), id).doOnNext(new PostCacheInserter(this));
    }

    /**
     * The post of a blog and article handle, as a store link names them.
     */
    public final Observable<BlogPost> getBlogPostLegacy(String blogHandle, String articleHandle) {
        ShopifyApiClient endpoint = this.vennEndpoint;
        return endpoint.api.getBlogPost(endpoint.appIdProvider.get(), endpoint.localeProvider.get(), blogHandle, articleHandle);
    }
}
