/*
 * Logs a fixed message when blog posts fail to load; the throwable itself is not passed to the
 * log.
 */
package app.blog.ui;

import app.core.android.logging.Logger;
import c0.d.v.e;

public final class BlogPostsErrorLogger implements e<Throwable> {
    public static final BlogPostsErrorLogger instance = new BlogPostsErrorLogger();

    @Override
    public void a(Throwable th) {
        Logger.log("Failed to get blog posts");
    }
}
