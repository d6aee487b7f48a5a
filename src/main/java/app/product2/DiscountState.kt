/*
 * Marks a price as undiscounted, or as discounted with its original price and percentage kept as
 * strings.
 */
package app.product2

sealed class DiscountState {
    object NoDiscount : DiscountState()

    data class Discounted(
        val originalPrice: String,
        val percentage: String,
    ) : DiscountState()
}
