package app.productlist.state

import app.product2.ProductState

/**
 * Represents an element in the product list.
 */
internal sealed class ProductListItem {
    data class ProductRow(val product: ProductState) : ProductListItem()
    object Spacer : ProductListItem()
}
