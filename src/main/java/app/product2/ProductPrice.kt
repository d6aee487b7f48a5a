/*
 * Represents a product price in one of three forms: a lowest variation price with its discount
 * state, an auction's highest bid, or no price.
 */
package app.product2

sealed class ProductPrice {
    data class OriginalPrice(
        val lowestPricedVariationPrice: String,
        val discountState: DiscountState,
    ) : ProductPrice()

    data class Auction(val highestBid: String) : ProductPrice()

    object NoPrice : ProductPrice()
}
