/*
 * Puts each emitted post into the owner's synchronized id map under its id, so a later getPostById
 * for that id is served from memory.
 */
package app.blog.ui;

import com.dorravex.model.BlogPost;

import io.reactivex.functions.Consumer;

public final class PostCacheUpdater implements Consumer<BlogPost> {
    public final BlogDataSource owner;

    public PostCacheUpdater(BlogDataSource blogDataSource) {
        this.owner = blogDataSource;
    }

    @Override
    public void accept(BlogPost blogPost) {
        this.owner.postsById.put(blogPost.id, blogPost);
    }
}
