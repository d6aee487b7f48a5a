package app.blog.ui

import c0.d.v.Consumer

/**
 * Error handler for the all-posts stream; hands the throwable to l0.a.a.b.
 */
internal object AllPostsErrorLogger : Consumer<Throwable> by Consumer({
    l0.a.a.b(it, "Could not get blog posts")
})
