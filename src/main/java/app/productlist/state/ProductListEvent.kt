/*
 * Carries one-off list events: opening a product by its id, or reporting a basket add result.
 */
package app.productlist.state

import app.basket.BasketManager

internal sealed class ProductListEvent {
    data class GoToProduct(val productId: String) : ProductListEvent()
    data class AddToBasketResult(val result: BasketManager.AddResult) : ProductListEvent()
}
