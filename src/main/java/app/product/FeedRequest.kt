/*
 * Describes which product feed to request: none, a search query, a category, or recommended or
 * trending items by optional tags, with a limit of 10 unless given.
 */
package app.product

sealed class FeedRequest {
    object UnspecifiedRequest : FeedRequest()
    data class SearchRequest(@JvmField val query: String) : FeedRequest()
    data class CategoryRequest(@JvmField val category: com.dorravex.model.Category?) : FeedRequest() {
        // Java reads the field and the getter both.
        fun getCategory(): com.dorravex.model.Category? = category
    }
    data class RecommendedRequest(val tags: List<String>?, val limit: Int = 10) : FeedRequest()
    data class TrendingNowRequest(val tags: List<String>?, val limit: Int = 10) : FeedRequest()
}
