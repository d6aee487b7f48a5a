package app.blog.ui

import c0.d.v.Consumer

/**
 * Error handler for the title lookup; hands the throwable to l0.a.a.b.
 */
internal object CategoryErrorLogger : Consumer<Throwable> by Consumer({
    l0.a.a.b(it, "Could not get blog category")
})
