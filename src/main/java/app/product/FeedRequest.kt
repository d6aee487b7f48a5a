package app.product

sealed class FeedRequest {
    object UnspecifiedRequest : FeedRequest()
    data class Search(val query: String) : FeedRequest()
    data class Category(val category: com.dorravex.model.Category?) : FeedRequest()
    data class Recommended(val tags: List<String>?, val limit: Int = 10) : FeedRequest()
    data class TrendingNow(val tags: List<String>?, val limit: Int = 10) : FeedRequest()
}
