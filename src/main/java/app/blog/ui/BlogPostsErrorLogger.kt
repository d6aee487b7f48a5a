package app.blog.ui

import c0.d.v.Consumer

/**
 * Error handler for the blog post stream; hands the throwable to l0.a.a.b.
 */
internal object BlogPostsErrorLogger : Consumer<Throwable> by Consumer({
    l0.a.a.b(it, "Could not get blog posts")
})
