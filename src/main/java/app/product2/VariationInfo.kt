/*
 * Holds either no variation data, or a known variation's quantity, id and name.
 */
package app.product2

sealed class VariationInfo {
    object Unknown : VariationInfo()

    data class Known(
        @JvmField
        val quantity: Int,
        @JvmField
        val variationId: String,
        val variationName: String,
    ) : VariationInfo()
}
