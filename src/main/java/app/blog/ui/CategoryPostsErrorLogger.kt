package app.blog.ui

import c0.d.v.Consumer

/**
 * Error handler for one category's posts; hands the throwable to l0.a.a.b.
 */
internal object CategoryPostsErrorLogger : Consumer<Throwable> by Consumer({
    l0.a.a.b(it, "Could not get blog category posts")
})
