/*
 * Builds request objects from query parameters and hands each one the client, listener and
 * executor that the factory holds. Single-page and paged requests share those three dependencies.
 * Only paged requests also get the ProductFilters config and the InflightMap store, so that store
 * is shared by every paged request this factory creates.
 */
package app.net.paging

import app.net.paging.request.PagedRequestImpl
import app.net.paging.request.SinglePageRequestImpl
import app.net.paging.request.store.InflightMap
import query.PagedParams
import query.SinglePageParams
import java.util.concurrent.ScheduledExecutorService

internal class RequestFactory(
    private val client: h0.t,
    private val listener: h0.e.a,
    private val config: ProductFilters,
    private val store: InflightMap,
    private val executor: ScheduledExecutorService,
) {
    /**
     * Each call returns a new SinglePageRequestImpl and gets neither config nor store.
     */
    fun createRequest(params: SinglePageParams): SinglePageRequest =
        SinglePageRequestImpl(
            params = params,
            client = client,
            listener = listener,
            executor = executor,
        )

    /**
     * Each paged request gets the same store instance, so all of them share its state.
     */
    fun createPagedRequest(params: PagedParams): PagedRequest =
        PagedRequestImpl(
            params = params,
            client = client,
            listener = listener,
            executor = executor,
            config = config,
            store = store,
        )
}
