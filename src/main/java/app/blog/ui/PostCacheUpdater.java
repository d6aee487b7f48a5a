package app.blog.ui;

import com.dorravex.model.BlogPost;

import c0.d.v.e;

public final class PostCacheUpdater implements e<BlogPost> {
    public final BlogDataSource owner;

    public PostCacheUpdater(BlogDataSource blogDataSource) {
        this.owner = blogDataSource;
    }

    @Override
    public void a(BlogPost blogPost) {
        // Adds the post or replaces an existing one with the same id.
        this.owner.postsById.put(blogPost.id, blogPost);
    }
}
