package app.product

sealed class FeedRequest {
    object UnspecifiedRequest : FeedRequest()
    data class SearchRequest(val query: String) : FeedRequest()
    data class CategoryRequest(val category: com.dorravex.model.Category?) : FeedRequest()
    data class RecommendedRequest(val tags: List<String>?, val limit: Int = 10) : FeedRequest()
    data class TrendingNowRequest(val tags: List<String>?, val limit: Int = 10) : FeedRequest()
}
