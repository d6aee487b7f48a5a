package app.product2

sealed class VariationInfo {
    object Unknown : VariationInfo()

    data class Known(
        val quantity: Int,
        val variationId: String,
        val variationName: String,
    ) : VariationInfo()
}
