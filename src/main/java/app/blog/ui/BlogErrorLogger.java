package app.blog.ui;

import c0.d.v.e;

/**
 * Shared stateless handler that only logs category fetch failures.
 */
public final class BlogErrorLogger implements e<Throwable> {
    public static final BlogErrorLogger instance = new BlogErrorLogger();

    @Override
    public void a(Throwable th) {
        l0.a.a.b(th, "Could not fetch blog categories");
    }
}
