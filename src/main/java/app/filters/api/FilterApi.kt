/*
 * Declares a Retrofit GET to /filters that sends an auth token and store key as headers plus a
 * category id query, emitting one list of filter groups.
 */
package app.filters.api

import io.reactivex.Single
import com.dorravex.android.ui.data.filterOptions.api.FilterGroup
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query

interface FilterApi {
    @GET("/filters")
    fun fetchFilterGroups(
        @Header("Authorization") authToken: String?,
        @Header("storekey") storeKey: String?,
        @Query("categoryId") categoryId: String?
    ): Single<List<FilterGroup>>
}
