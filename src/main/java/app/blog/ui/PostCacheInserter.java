/*
 * Caches each emitted post in the owner's id map, replacing any earlier post with the same id.
 * BlogDataSource.getPostById attaches it to article loads.
 */
package app.blog.ui;

import com.dorravex.model.BlogPost;

import io.reactivex.functions.Consumer;

public final class PostCacheInserter implements Consumer<BlogPost> {
    public final BlogDataSource owner;

    public PostCacheInserter(BlogDataSource blogDataSource) {
        this.owner = blogDataSource;
    }

    @Override
    public void accept(BlogPost blogPost) {
        this.owner.postsById.put(blogPost.id, blogPost);
    }
}
