package app.blog.ui;

import com.dorravex.model.BlogPost;

import c0.d.v.e;

public final class PostCacheInserter implements e<BlogPost> {
    public final BlogDataSource owner;

    public PostCacheInserter(BlogDataSource blogDataSource) {
        this.owner = blogDataSource;
    }

    @Override
    public void a(BlogPost blogPost) {
        // Same effect as PostCacheUpdater: a post with a cached id replaces the older copy.
        this.owner.postsById.put(blogPost.id, blogPost);
    }
}
