/*
 * Two row kinds: a wrapped product row, or the single Loading marker.
 */
package app.product.row

import app.productlist.state.ProductListItem

internal sealed class RowState {
    data class ProductRow(val productRow: ProductListItem.ProductRow) : RowState()
    object Loading : RowState()
}
