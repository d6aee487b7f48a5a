package app.blog.ui;

import app.shopify.ShopifyApiClient;
import com.dorravex.model.BlogCategory;
import com.dorravex.model.BlogPost;

import c0.d.k;
import c0.d.v.e;

import e0.t.v_2;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import z.f.x0.f0.d.g;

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
        g.k(vennEndpoint2, "vennEndpoint");
        this.vennEndpoint = vennEndpoint2;
        this.postsByPage = new LinkedHashMap<>();
        this.categories = v_2.m;
        this.postsById = new LinkedHashMap<>();
        this.postsByCategory = new LinkedHashMap<>();
    }

    public final k<List<BlogCategory>> loadCategories() {
        ShopifyApiClient endpoint = this.vennEndpoint;
        // Categories are replaced only when the request emits. On failure the previous list is
        // kept.
        return endpoint.api.getBlogCategories(endpoint.appIdProvider.get(), endpoint.localeProvider.get()).l(new e<List<BlogCategory>>() {
            @Override
            public final void a(List<BlogCategory> list) {
                BlogDataSource blogDataSource = BlogDataSource.this;
                g.j(list, "it");
                blogDataSource.categories = list;
            }
        }, c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
    }

    public final k<List<BlogPost>> loadPostsByCategory(final String str) {
        ShopifyApiClient endpoint = this.vennEndpoint;
        return endpoint.api.getBlogPostsByCategory(endpoint.appIdProvider.get(), endpoint.localeProvider.get(), str).l(new e<List<BlogPost>>() {
            @Override
            public final void a(List<BlogPost> list) {
                g.j(list, "blogPosts");
                BlogDataSource blogDataSource = BlogDataSource.this;
                // A post id already cached is overwritten, so the newest copy wins.
                for (BlogPost blogPost : list) {
                    blogDataSource.postsById.put(blogPost.id, blogPost);
                }
                // The category's list is replaced as a whole. Posts from an older list stay in
                // postsById.
                BlogDataSource.this.postsByCategory.put(str, list);
            }
        }, c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
    }

    // Default-argument bridge: bit 0 of the mask means the count was omitted and defaults to 10.
    public static k loadPostsOrDefault$default(BlogDataSource blogDataSource, int i, int i2) {
        if ((i2 & 1) != 0) {
            i = 10;
        }
        // The request is built whether or not the page is cached; a cached list only changes what
        // y wraps around it.
        List<BlogPost> list = blogDataSource.postsByPage.get(Integer.valueOf(i));
        k<List<BlogPost>> loadPostsPage = blogDataSource.loadPostsPage(i);
        return list != null ? loadPostsPage.y(list) : loadPostsPage;
    }

    public final k<List<BlogPost>> loadPostsPage(final int i) {
        ShopifyApiClient endpoint = this.vennEndpoint;
        // i is both the request argument and the postsByPage key, so repeated calls with the same
        // i overwrite one entry.
        return endpoint.api.getBlogPosts(endpoint.appIdProvider.get(), endpoint.localeProvider.get(), i).l(new e<List<BlogPost>>() {
            @Override
            public final void a(List<BlogPost> list) {
                List<BlogPost> list2 = list;
                g.j(list2, "blogPosts");
                // The page is stored before its posts are indexed by id.
                BlogDataSource.this.postsByPage.put(Integer.valueOf(i), list2);
                BlogDataSource blogDataSource = BlogDataSource.this;
                for (BlogPost blogPost : list2) {
                    blogDataSource.postsById.put(blogPost.id, blogPost);
                }
            }
        }, c0.d.w.b.a.d, c0.d.w.b.a.c_3, c0.d.w.b.a.c_3);
    }
}
