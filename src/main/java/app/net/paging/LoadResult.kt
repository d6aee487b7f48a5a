/*
 * Represents the outcome of a page load: either a successful d1 source of items or a failure that
 * carries a NetworkException.
 */
package app.net.paging

import app.net.model.page.PagedItem
import z.f.v0.n.d1

sealed class LoadResult<out T : PagedItem<out T>> {
    class Success<out T : PagedItem<T>>(
        val source: d1<T>
    ) : LoadResult<T>()

    class Failure(
        val cause: NetworkException,
    ) : LoadResult<Nothing>()
}
