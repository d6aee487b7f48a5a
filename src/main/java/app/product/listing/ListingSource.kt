/*
 * Lists the parcelable origins a product listing can open from: the default feed, a Nosto feed
 * (trending or recommended) with its tag and title, a search query, recently viewed products or a
 * category id. Being sealed lets a when over it cover every case.
 */
package app.product.listing

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ListingSource : Parcelable {
    @Parcelize
    object Default : ListingSource()

    @Parcelize
    data class Nosto(val type: NostoType, val tag: String, val title: String) : ListingSource() {
        enum class NostoType {
            TRENDING,
            RECOMMENDED,
        }
    }

    @Parcelize
    data class Search(val searchQuery: String) : ListingSource()

    // The recently viewed products; the list resolves them as an unspecified feed.
    @Parcelize
    object RecentlyViewed : ListingSource()

    @Parcelize

    data class Category(val categoryId: String) : ListingSource()
}
