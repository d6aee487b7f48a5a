/*
 * Holds retry settings (a maximum count, a delay, a growth factor and a predicate over LoadResult)
 * together with an atomic attempt counter.
 */
package app.net.paging

import app.net.model.page.PagedItem
import java.util.concurrent.atomic.AtomicInteger

internal class RetryPolicy<T : PagedItem<T>>(
    private val maxRetries: Int,
    private val delayMillis: Long,
    private val factor: Float,
    private val predicate: (LoadResult<T>) -> Boolean,
) {
    private val attempts = AtomicInteger()
}
